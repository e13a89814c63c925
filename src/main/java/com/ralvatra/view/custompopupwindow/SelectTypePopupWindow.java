/*
 * A bottom wheel picker for choosing one SelectTypeBean from a list; saving posts a
 * TypeSelectSuccessEvent carrying the choice. Names and type codes are copied into two parallel
 * arrays that share the list's indexes. The wheel starts on the entry whose type matches the
 * incoming bean, or on the first entry when that type is 0. Each finished scroll replaces bean
 * with one built from the wheel's current index. Save posts bean and cancel only dismisses, and
 * both close the window, which restores the host's alpha.
 */
package com.ralvatra.view.custompopupwindow;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.ralvatra.R;
import com.ralvatra.bean.SelectTypeBean;
import com.ralvatra.events.TypeSelectSuccessEvent;
import com.ralvatra.utils.PemLog;
import com.ralvatra.view.datepickerwheelview.OnWheelScrollListener;
import com.ralvatra.view.datepickerwheelview.WheelView;
import com.ralvatra.view.datepickerwheelview.adapter.ArrayWheelAdapter;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

public class SelectTypePopupWindow extends PopupWindow {

    private Activity context;
    private ArrayList<SelectTypeBean> types;
    /**
     * bean holds the current pick. It is rebuilt by scrollListener and posted by the save button.
     */
    private SelectTypeBean bean;//选中的货币

    /**
     * types must have at least one entry, because index 0 is read when there is no prior
     * selection.
     */
    public SelectTypePopupWindow(Activity context,SelectTypeBean bean , ArrayList<SelectTypeBean> types) {
        this.context = context;
        this.bean = bean;
        this.types = types;
        View view = LayoutInflater.from(context).inflate(R.layout.wheel_currency, null);
        setUpPopupViews(view);
        setContentView(view);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        setOutsideTouchable(true);
        setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        update();
        // Unlike the other popups, this background is partly opaque black, on top of dimming the
        // host window.
        ColorDrawable dw = new ColorDrawable(0xB0000000);
        setBackgroundDrawable(dw);
        backgroundAlpha(0.7f);
        setAnimationStyle(R.style.AnimationBottom);
    }

    private String[] currencyNameArr;
    private int[] currencyValueArr;
    private ArrayWheelAdapter wheelAdapter;

    /**
     * 初始化
     *
     * @param view
     */
    private void setUpPopupViews(View view) {
        TextView cancelView = view.findViewById(R.id.cancle);
        TextView saveView = view.findViewById(R.id.save);
        WheelView currencyWheel = view.findViewById(R.id.currency);
        currencyWheel.setShadowColor(0xEFFFFFFF, 0xCFFFFFFF, 0x3FFFFFFF);

        // Both arrays have one slot per list entry, so wheel index i maps to types.get(i) in both.
        currencyValueArr = new int[types.size()];
        currencyNameArr = new String[types.size()];

        for (int i = 0; i < types.size(); i++) {
            currencyNameArr[i] = types.get(i).getName();
            currencyValueArr[i] = types.get(i).getType();
        }
        wheelAdapter = new ArrayWheelAdapter(context, currencyNameArr);
        wheelAdapter.setTextColor(context.getResources().getColor(R.color.default_text_color_666666));
        currencyWheel.setViewAdapter(wheelAdapter);
        currencyWheel.setCyclic(false);
        // scrollListener is a field initializer, so it is already assigned when the constructor
        // calls this method.
        currencyWheel.addScrollingListener(scrollListener);

        //设置可见条目
        currencyWheel.setVisibleItems(7);
        if (bean == null){
            bean = new SelectTypeBean();
        }
        // A type of 0 selects the first entry. For example, with types [A(3), B(7)], bean becomes
        // a new bean for A with type 3.
        if (bean == null || bean.getType() == 0) {//等于0表示上级页面没有选中的币种
            SelectTypeBean selectBean = new SelectTypeBean();
            selectBean.setName(currencyNameArr[0]);
            selectBean.setType(currencyValueArr[0]);
            bean = selectBean;
            currencyWheel.setCurrentItem(0);
        } else {
            // The loop keeps the last match, so with duplicate types the later index wins. With no
            // match curId stays 0. For example, incoming type 7 with types [3, 7] gives curId 1.
            int curId = 0;
            for (int i = 0; i < types.size(); i++) {
                if (bean.getType() == types.get(i).getType()) {
                    curId = i;
                }
            }
            currencyWheel.setCurrentItem(curId);
            // This updates the passed-in bean itself, so the caller's object gets the list's name
            // and type.
            bean.setName(currencyNameArr[curId]);
            bean.setType(currencyValueArr[curId]);
        }
        setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss() {
                backgroundAlpha(1.0f);
            }
        });
        cancelView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        saveView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A pick with an empty name posts nothing, but the window still closes.
                if (!TextUtils.isEmpty(bean.getName()))
                    EventBus.getDefault().post(new TypeSelectSuccessEvent(bean));
                dismiss();
            }
        });
    }

    /**
     * 设置添加屏幕的背景透明度
     *
     * @param bgAlpha
     */
    public void backgroundAlpha(float bgAlpha) {
        // Exactly 1 clears FLAG_DIM_BEHIND and any other value sets it. The new alpha only applies
        // through setAttributes.
        WindowManager.LayoutParams lp = context.getWindow().getAttributes();
        lp.alpha = bgAlpha; //0.0-1.0
        if (bgAlpha == 1) {
            context.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        } else {
            context.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        }
        context.getWindow().setAttributes(lp);
    }

    public void showAtLocation(View rootView) {
        showAtLocation(rootView, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
    }

    private OnWheelScrollListener scrollListener = new OnWheelScrollListener() {
        @Override
        public void onScrollingStarted(WheelView wheel) {
        }

        @Override
        public void onScrollingFinished(WheelView wheel) {
            // A fresh bean is built on each scroll, so the object first passed in is not changed
            // after construction. Both arrays are read at the wheel's current index.
            SelectTypeBean bean = new SelectTypeBean();
            bean.setName(currencyNameArr[wheel.getCurrentItem()]);
            bean.setType(currencyValueArr[wheel.getCurrentItem()]);
            SelectTypePopupWindow.this.bean = bean;
            PemLog.pLog("currency", wheelAdapter.getItemText(wheel.getCurrentItem()) + "  " + currencyValueArr[wheel.getCurrentItem()]);
        }
    };
}
