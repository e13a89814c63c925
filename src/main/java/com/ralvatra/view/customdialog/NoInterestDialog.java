/*
 * Shows a popup of "not interested" reasons fetched from the server, anchored near a vertical
 * position given by the caller. It wraps an AlertDialog rather than extending Dialog, and the
 * constructor builds, shows and wires everything, so creating an instance is enough to display it.
 * Tapping grid items toggles their isSeleccted flag and adds or removes their value in
 * tempValueList, which updates the count label and enables or disables the done button. When the
 * reason list arrives, the content is measured and the window is placed above or below the anchor.
 * Done joins the selected values and hands them to the caller's callback before closing.
 */
package com.ralvatra.view.customdialog;

import android.app.Activity;
import android.app.AlertDialog;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.ralvatra.R;
import com.ralvatra.base.BaseStringCallback;
import com.ralvatra.base.OnPositiveClickCallback;
import com.ralvatra.bean.BeanFieldChildItem;
import com.ralvatra.bean.BeanNoInterestReason;
import com.ralvatra.utils.CommonUtils;
import com.ralvatra.utils.DisplayUtils;
import com.ralvatra.utils.HttpUtils;
import com.ralvatra.utils.PemLog;
import com.ralvatra.view.LimitGridView;
import com.universallist.adapter.ViewHolder;
import com.universallist.adapter.ZTAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

public class NoInterestDialog {
    //Y坐标
    private int y;
    private int iconHeight;

    private AlertDialog ad;
    private LimitGridView gv_nointerest;
    private List<BeanFieldChildItem> datas;
    private LinearLayout ll;
    private LinearLayout top_view;
    private LinearLayout bottom_view;
    /**
     * Assigned once in the constructor, after show(), and reused later for positioning.
     */
    private final Window window;
    private Activity context;
    private OnPositiveClickCallback callback;
    private TextView select_num;
    private ImageView iv_done;
    /**
     * Values of the selected reasons, in the order they were tapped; this is the list that sets
     * the count and the callback string.
     */
    private List<String> tempValueList = new ArrayList<>();

    public NoInterestDialog(Activity context, OnPositiveClickCallback goodCallback, int y, int iconHeight) {
        this.context = context;
        this.callback = goodCallback;
        this.y = y;
        this.iconHeight = iconHeight;
        // show() runs before setContentView and the lookups, so the dialog window exists and holds
        // the custom layout when the views are looked up through it.
        ad = new AlertDialog.Builder(context, R.style.dialog_default_style).create();
        ad.setCancelable(true);
        ad.setCanceledOnTouchOutside(true);
        ad.show();
        ad.setContentView(R.layout.dialog_no_interest);
        window = ad.getWindow();

        ll = (LinearLayout) window.findViewById(R.id.ll);
        top_view = (LinearLayout) window.findViewById(R.id.top_view);
        bottom_view = (LinearLayout) window.findViewById(R.id.bottom_view);
        iv_done = (ImageView) window.findViewById(R.id.iv_done);
        gv_nointerest = (LimitGridView) window.findViewById(R.id.gv_nointerest);
        select_num = (TextView) window.findViewById(R.id.select_num);

        // The count stays hidden until reasons load, and done stays disabled until at least one
        // reason is picked.
        select_num.setVisibility(View.INVISIBLE);
        iv_done.setEnabled(false);

        datas = new ArrayList<>();
        // The adapter wraps the same datas list that the network reply later fills, so
        // notifyDataSetChanged is enough to refresh the grid.
        adapter = new ZTAdapter<BeanFieldChildItem>(context, datas, R.layout.item_nointerest_reason) {
            @Override
            public void convert(ViewHolder holder, BeanFieldChildItem item, int position) {
                TextView textView = holder.getView(R.id.tv_reason);
                textView.setText(item.name);
                // The selected state lets the item's selector drawables show the highlight; it is
                // set both ways because grid cells are recycled.
                if (item.isSeleccted) {
                    textView.setSelected(true);
                } else {
                    textView.setSelected(false);
                }
            }
        };

        gv_nointerest.setAdapter(adapter);
        gv_nointerest.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Each tap flips the item's flag and keeps tempValueList matched to it, so tapping
                // twice returns to the starting state.
                if (datas.get(position).isSeleccted) {
                    datas.get(position).isSeleccted = false;
                    tempValueList.remove(datas.get(position).value);
                } else {
                    datas.get(position).isSeleccted = true;
                    tempValueList.add(datas.get(position).value);
                }

                if (tempValueList.size() > 0) {
                    String num = "已选" + tempValueList.size() + "个理由";
                    SpannableString spanString = new SpannableString(num);
                    ForegroundColorSpan span = new ForegroundColorSpan(Color.parseColor("#f8a900"));
                    // Colours only the character at index 2, which is the first digit of the
                    // count; with 3 selected the "3" is coloured, and with 12 only the "1".
                    spanString.setSpan(span, 2, 3, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    select_num.setText(spanString);
                    iv_done.setImageResource(R.mipmap.iv_dialog_nointerest_done);
                    iv_done.setEnabled(true);

                } else if (tempValueList.size() == 0) {
                    select_num.setText("可选理由，精准屏蔽");
                    iv_done.setImageResource(R.mipmap.iv_dialog_nointerest_done_normal);
                    iv_done.setEnabled(false);
                }

                adapter.notifyDataSetChanged();
            }
        });

        iv_done.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                StringBuilder builder = new StringBuilder();
                // Every value gets a trailing comma; selecting values "a" and "b" gives "a,b,". An
                // empty string cannot reach the callback because done is disabled with no
                // selection.
                for (int i = 0; i < tempValueList.size(); i++) {
                    builder.append(tempValueList.get(i) + ",");
                }

                callback.doClick(builder.toString());
                dismiss();
            }
        });
        initNoInterestReason();

    }

    /**
     * 判断位置  计算屏幕高度，决定topview或bottomview的显示
     */
    private void calculateDialogHeightAndPosition() {
        WindowManager.LayoutParams lp = window.getAttributes();
        // Measuring with UNSPECIFIED specs gives the content's natural height, so the placement
        // test can run before layout.
        int w = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        int h = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        ll.measure(w, h);

        int height = ll.getMeasuredHeight();
        int screenheight = DisplayUtils.getWindowsHeight(context);
        // If the content plus 100 would pass the screen bottom, the popup is placed from the
        // bottom edge instead. For example, with a 1920 screen, y of 1500 and a height of 400,
        // 2000 exceeds 1920, so gravity becomes BOTTOM and lp.y becomes 420, which puts the
        // popup's lower edge at the anchor.
        if (y + height + 100 > screenheight) {
            //如果y+llheight超过屏幕高度
            window.setGravity(Gravity.BOTTOM);
            bottom_view.setVisibility(View.VISIBLE);
            lp.y = screenheight - y;
        } else {
            //如果没有，则gradity改为top显示
            top_view.setVisibility(View.VISIBLE);
            window.setGravity(Gravity.TOP);
            lp.y = y;
        }


        PemLog.pLog("icon", "screenheight = " + screenheight + " , Y = " + y + ",ll.height = " + height + ",lp.y = " + lp.y + "  ,  y + height + iconHeight = " + (y + height + iconHeight));
        // The offset and gravity take effect only once these attributes are written back.
        window.setAttributes(lp);
    }

    private ZTAdapter<BeanFieldChildItem> adapter;

    private void initNoInterestReason() {
        // The request sends an empty body; the endpoint returns the full reason list.
        Map<String, Object> pMap = new HashMap<>();
        HttpUtils.postJson("http://api.example/api/pushproject/getReasonList", pMap, new BaseStringCallback(context) {
            @Override
            public void onError(Call call, Exception e, int id) {
                super.onError(call, e, id);
            }

            @Override
            public void onResponse(String response, int id) {
                super.onResponse(response, id);
                if (!CommonUtils.isNormalJsonString(response)) return;
                if (TextUtils.isEmpty(response)) return;
                if (!continueFlag) return;
                BeanNoInterestReason result = JSON.parseObject(response, BeanNoInterestReason.class);
                // An empty or missing list leaves the grid empty, but the count is still shown and
                // the window is still positioned.
                if (result.reasonlist != null && result.reasonlist.size() > 0) {
                    datas.addAll(result.reasonlist);
                    adapter.notifyDataSetChanged();
                }
                select_num.setVisibility(View.VISIBLE);
                // This runs only after a reply passes the checks, so after an error or rejected
                // reply the popup keeps its default placement and the count stays hidden.
                calculateDialogHeightAndPosition();
            }
        }, context);

    }

    public void dismiss() {
        ad.dismiss();
    }
}
