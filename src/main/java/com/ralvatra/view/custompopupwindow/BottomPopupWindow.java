/*
 * A bottom popup listing the names of BeanFieldChildItem entries. Tapping a row posts that item in
 * an InvestorFilterChooseEvent on the EventBus and closes the popup. The constructor inflates the
 * layout, binds the list and dims the host activity window. The dismiss listener set in
 * setUpPopupViews brings the window back to full alpha.
 */
package com.ralvatra.view.custompopupwindow;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.ralvatra.R;
import com.ralvatra.bean.BeanFieldChildItem;
import com.ralvatra.events.InvestorFilterChooseEvent;
import com.universallist.adapter.ViewHolder;
import com.universallist.adapter.ZTAdapter;

import org.greenrobot.eventbus.EventBus;

import java.util.List;

/**
 * 类名 BottomPopupWindow
 * 类的介绍 屏幕底部弹窗
 */
public class BottomPopupWindow extends PopupWindow {
    private Activity context;
    private List<BeanFieldChildItem> list;
    private String type;

    private ListView filterChooseListView;
    private ZTAdapter<BeanFieldChildItem> adapter;

    public BottomPopupWindow(Activity context, List<BeanFieldChildItem> list, String type) {
        this.context = context;
        this.list = list;
        this.type = type;
        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(R.layout.popup_bottom_type, null);
        setUpPopupViews(view);
        setContentView(view);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        setOutsideTouchable(true);
        setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        update();
        setBackgroundDrawable(new ColorDrawable(0xb0000000));
        // The host window is dimmed to 0.6 as soon as the popup is constructed, not when it is
        // shown.
        backgroundAlpha(0.6f);
        setAnimationStyle(R.style.AnimationBottom);
    }

    private void setUpPopupViews(View view) {
        filterChooseListView = (ListView) view.findViewById(R.id.list_view);

        // Each row shows only the item's name. The adapter calls convert for each row it displays.
        adapter = new ZTAdapter<BeanFieldChildItem>(context, list, R.layout.item_bottom_popup) {
            @Override
            public void convert(ViewHolder helper, BeanFieldChildItem bean, int position) {
                helper.setText(R.id.tv_choose_choice, bean.name);
            }
        };
        filterChooseListView.setAdapter(adapter);
        filterChooseListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The clicked position indexes the same list that was given to the adapter, so
                // tapping the third row posts list.get(2).
                EventBus.getDefault().post(new InvestorFilterChooseEvent(list.get(position)));
                dismiss();
            }
        });
        setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss() {
                backgroundAlpha(1f);
            }
        });
    }

    public void backgroundAlpha(float bgAlpha) {
        // This sets the alpha of the host activity window. A value of 1 clears FLAG_DIM_BEHIND,
        // and any other value adds it.
        WindowManager.LayoutParams lp = context.getWindow().getAttributes();
        lp.alpha = bgAlpha;
        if (bgAlpha == 1) {
            context.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        } else {
            context.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        }
        context.getWindow().setAttributes(lp);
    }


    public void showAtLocation(View view) {
        // The popup is anchored to the bottom, centred horizontally, with no offset.
        showAtLocation(view, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
    }
}
