/*
 * Shows a bottom-anchored wheel picker of items loaded from InvestorListService.getTurnlList and
 * reports the chosen item to EventBus subscribers. The constructor inflates the layout, fills the
 * wheel through setUpPopupViews, and dims the host activity. The field beanFieldChildItem holds
 * the current choice throughout. It starts as the caller's item or the first row, and each
 * finished scroll replaces it. The save button posts it as a TurnSelectSuccessEvent when its value
 * is non-empty. Any dismissal restores the activity's full opacity.
 */
package com.ralvatra.view.custompopupwindow;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.ralvatra.R;
import com.ralvatra.bean.BeanFieldChildItem;
import com.ralvatra.events.TurnSelectSuccessEvent;
import com.ralvatra.service.InvestorListService;
import com.ralvatra.utils.PemLog;
import com.ralvatra.view.datepickerwheelview.OnWheelScrollListener;
import com.ralvatra.view.datepickerwheelview.WheelView;
import com.ralvatra.view.datepickerwheelview.adapter.ArrayWheelAdapter;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class TurnsPopupWindow extends PopupWindow {
    private Activity context;
    private String[] currencyNameArr;
    private String[] currencyValueArr;
    private ArrayWheelAdapter wheelAdapter;
    private BeanFieldChildItem beanFieldChildItem;

    private List<String> currencyNameList = new ArrayList<>();
    private List<String> currencyValueList = new ArrayList<>();

    /**
     * The fields must be assigned before setUpPopupViews runs, because it reads context and
     * beanFieldChildItem. Construction dims the activity at once; the dismiss listener undoes
     * this.
     */
    public TurnsPopupWindow(Activity context, BeanFieldChildItem bean) {
        this.context = context;
        this.beanFieldChildItem = bean;
        View conentView = LayoutInflater.from(context).inflate(R.layout.wheel_currency, null);
        setUpPopupViews(conentView);
        setContentView(conentView);
        // 设置弹出窗体的宽
        this.setWidth(LayoutParams.FILL_PARENT);
        // 设置弹出窗体的高
        this.setHeight(LayoutParams.WRAP_CONTENT);
        // 设置弹出窗体可点击
        this.setFocusable(true);
        // 设置弹出窗体点击外部可消失
        this.setOutsideTouchable(true);
        this.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        this.update();
        ColorDrawable dw = new ColorDrawable(0xb0000000);
        // 设置弹出窗体的背景
        this.setBackgroundDrawable(dw);
        backgroundAlpha(0.7f);
        this.setAnimationStyle(R.style.AnimationBottom);// 设置动画
    }

    /**
     * Field initializers run before the constructor body, so this listener already exists when
     * setUpPopupViews registers it.
     */
    private OnWheelScrollListener scrollListener = new OnWheelScrollListener() {
        @Override
        public void onScrollingStarted(WheelView wheel) {
        }

        @Override
        public void onScrollingFinished(WheelView wheel) {
            // Builds a fresh item from the parallel arrays at the settled index, so save always
            // posts the last row scrolled to.
            BeanFieldChildItem beanFieldChildItem = new BeanFieldChildItem();
            beanFieldChildItem.name = currencyNameArr[wheel.getCurrentItem()];
            beanFieldChildItem.value = currencyValueArr[wheel.getCurrentItem()];
            TurnsPopupWindow.this.beanFieldChildItem = beanFieldChildItem;
            PemLog.pLog("currency", wheelAdapter.getItemText(wheel.getCurrentItem()) + "  " + currencyValueArr[wheel.getCurrentItem()]);
        }
    };

    /**
     * Each name and value is appended in the same loop, so index i of currencyNameArr and index i
     * of currencyValueArr describe the same item. An empty list leaves both arrays at length 0.
     */
    private void setUpPopupViews(View view) {
        TextView cancel = (TextView) view.findViewById(R.id.cancle);
        TextView save = (TextView) view.findViewById(R.id.save);
        WheelView Currency = (WheelView) view.findViewById(R.id.currency);
        Currency.setShadowColor(0xEFFFFFFF, 0xCFFFFFFF, 0x3FFFFFFF);

        List<BeanFieldChildItem> turnsList = InvestorListService.getTurnlList(context);
        for (BeanFieldChildItem beanInvestor : turnsList) {
            currencyNameList.add(beanInvestor.name);
            currencyValueList.add(beanInvestor.value);
        }
        currencyNameArr = currencyNameList.toArray(new String[currencyNameList.size()]);
        currencyValueArr = currencyValueList.toArray(new String[currencyValueList.size()]);


        wheelAdapter = new ArrayWheelAdapter<String>(context, currencyNameArr);
        wheelAdapter.setTextColor(context.getResources().getColor(R.color.default_text_color_666666));
        Currency.setViewAdapter(wheelAdapter);
        Currency.setCyclic(false);
        Currency.addScrollingListener(scrollListener);
        Currency.setVisibleItems(7);
        int lastselect = 0;
        // Replacing null with an empty item keeps the later value checks and the save handler from
        // dereferencing null.
        if (beanFieldChildItem == null) {
            beanFieldChildItem = new BeanFieldChildItem();
        }
        if (beanFieldChildItem != null && !TextUtils.isEmpty(beanFieldChildItem.value)) {
            // Every index is compared, so with duplicate values the last match wins. For example,
            // value "B" held at indexes 1 and 3 gives lastselect 3. With no match, the wheel stays
            // on row 0.
            for (int i = 0; i < currencyValueArr.length; i++) {
                if (beanFieldChildItem.value.equals(currencyValueArr[i])) {
                    lastselect = i;
                }
            }
            Currency.setCurrentItem(lastselect);
        } else if (currencyNameArr.length > 0) {
            BeanFieldChildItem beanFieldChildItem = new BeanFieldChildItem();
            beanFieldChildItem.name = currencyNameArr[0];
            beanFieldChildItem.value = currencyValueArr[0];
            this.beanFieldChildItem = beanFieldChildItem;
            Currency.setCurrentItem(lastselect);
        }


        this.setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss() {
                backgroundAlpha(1f);
            }
        });

        cancel.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The event is posted only for a non-empty value. Dismissal happens either way and
                // fires the listener that restores alpha.
                if (!TextUtils.isEmpty(beanFieldChildItem.value)) {
                    EventBus.getDefault().post(new TurnSelectSuccessEvent(beanFieldChildItem));
                }
                dismiss();
            }
        });
    }

    /**
     * Changes the host activity window's alpha. Exactly 1 clears FLAG_DIM_BEHIND and any other
     * value sets it. setAttributes is required for the edited copy to take effect.
     */
    public void backgroundAlpha(float bgAlpha) {
        WindowManager.LayoutParams lp = context.getWindow().getAttributes();
        lp.alpha = bgAlpha; // 0.0-1.0
        if (bgAlpha == 1) {
            context.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        } else {
            context.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        }
        context.getWindow().setAttributes(lp);
    }

    /**
     * Pins the popup to the bottom centre of the parent's window with no offset.
     */
    public void showAtLocation(View parent) {
        showAtLocation(parent, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
    }
}
