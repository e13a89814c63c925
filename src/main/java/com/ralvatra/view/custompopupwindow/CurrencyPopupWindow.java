/*
 * Shows a bottom-anchored pop-up with one wheel of currency names loaded from string resources,
 * and reports the chosen currency's name and value over EventBus. The constructor builds the views
 * through setUpPopupViews. That method fills parallel name and value arrays, places the wheel on
 * the preselected value and keeps the current selection in beanFieldChildItem. The scroll listener
 * replaces that selection whenever the wheel settles, and the save button posts it. The activity
 * window is dimmed as soon as the object is constructed, and the dismiss listener undims it
 * however the pop-up is closed.
 */
package com.ralvatra.view.custompopupwindow;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.ralvatra.R;
import com.ralvatra.bean.BeanFieldChildItem;
import com.ralvatra.events.CurrencySelectSuccessEvent;
import com.ralvatra.utils.PemLog;
import com.ralvatra.view.datepickerwheelview.OnWheelScrollListener;
import com.ralvatra.view.datepickerwheelview.WheelView;
import com.ralvatra.view.datepickerwheelview.adapter.ArrayWheelAdapter;

import org.greenrobot.eventbus.EventBus;

public class CurrencyPopupWindow extends PopupWindow {
    private Activity context;
    /**
     * Display names shown on the wheel; index i here pairs with index i in currencyValueArr, so
     * both resource arrays need the same length and order.
     */
    private String[] currencyNameArr;
    private String[] currencyValueArr;
    private ArrayWheelAdapter wheelAdapter;
    /**
     * Current selection, posted by save. It starts as the caller's item or a blank one, and each
     * finished scroll replaces it with a fresh item.
     */
    private BeanFieldChildItem beanFieldChildItem;

    /**
     * 滚动监听事件，监听当前币种的变化
     */
    private OnWheelScrollListener scrollListener = new OnWheelScrollListener() {
        public void onScrollingStarted(WheelView wheel) {
        }

        // Runs when the wheel stops; the wheel's current index looks up the same slot in both
        // arrays, so the value array must be at least as long as the name array.
        public void onScrollingFinished(WheelView wheel) {
            /**
             * 获取当前币种及币种值
             */
            BeanFieldChildItem item = new BeanFieldChildItem();
            item.name = currencyNameArr[wheel.getCurrentItem()];
            item.value = currencyValueArr[wheel.getCurrentItem()];
            beanFieldChildItem = item;

            PemLog.pLog("currency", wheelAdapter.getItemText(wheel.getCurrentItem()) + "  " + currencyValueArr[wheel.getCurrentItem()]);
        }
    };

    //没有已选币种时，默认选中第一项
    public CurrencyPopupWindow(Activity context) {
        // Passing null makes setUpPopupViews create a blank item, whose empty value selects index
        // 0.
        this(context, null);
    }

    public CurrencyPopupWindow(Activity context, BeanFieldChildItem beanFieldChildItem) {
        this.context = context;
        this.beanFieldChildItem = beanFieldChildItem;

        // 设置外部布局
        View partView = LayoutInflater.from(context).inflate(R.layout.wheel_currency, null);
        // Field initializers run before this constructor body, so scrollListener is already
        // non-null when setUpPopupViews registers it.
        setUpPopupViews(partView);

        this.setContentView(partView);
        this.setWidth(WindowManager.LayoutParams.MATCH_PARENT);
        this.setHeight(WindowManager.LayoutParams.WRAP_CONTENT);
        this.setFocusable(true);
        this.setOutsideTouchable(true);
        this.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        this.update();

        ColorDrawable dw = new ColorDrawable(0xb0000000);
        this.setBackgroundDrawable(dw);
        // Dims the activity at construction rather than when shown; the dismiss listener set in
        // setUpPopupViews restores full opacity.
        backgroundAlpha(0.7f);

        this.setAnimationStyle(R.style.AnimationBottom);
    }

    private void setUpPopupViews(View partView) {
        TextView cancle = (TextView) partView.findViewById(R.id.cancle);
        TextView save = (TextView) partView.findViewById(R.id.save);

        WheelView currencyWheelView = (WheelView) partView.findViewById(R.id.currency);
        currencyWheelView.setShadowColor(0xEFFFFFFF, 0xCFFFFFFF, 0x3FFFFFFF);

        /**
         * 初始化币种名及币种值
         */
        currencyNameArr = context.getResources().getStringArray(R.array.currency_name);
        currencyValueArr = context.getResources().getStringArray(R.array.currency_value);
        wheelAdapter = new ArrayWheelAdapter<String>(context, currencyNameArr);
        wheelAdapter.setTextColor(context.getResources().getColor(R.color.default_text_color_666666));
        currencyWheelView.setViewAdapter(wheelAdapter);
        currencyWheelView.setCyclic(false);
        currencyWheelView.addScrollingListener(scrollListener);
        currencyWheelView.setVisibleItems(7);


        if (beanFieldChildItem == null) {
            beanFieldChildItem = new BeanFieldChildItem();
        }

        if (beanFieldChildItem != null && !TextUtils.isEmpty(beanFieldChildItem.value)) {
            // Linear search by value: if several entries match, the last one wins, and with no
            // match the wheel stays at index 0.
            int currentPosition = 0;
            for (int i = 0; i < currencyValueArr.length; i++) {
                if (beanFieldChildItem.value.equals(currencyValueArr[i])) {
                    currentPosition = i;
                }
            }
            currencyWheelView.setCurrentItem(currentPosition);

            // These writes go to the object the caller passed in, so the caller's item is
            // rewritten with the name and value from the resource arrays.
            beanFieldChildItem.name = currencyNameArr[currentPosition];
            beanFieldChildItem.value = currencyValueArr[currentPosition];
        } else {
            // An empty or missing value defaults to the first currency, so save has a value to
            // post unless that resource entry is itself empty.
            BeanFieldChildItem item = new BeanFieldChildItem();
            item.name = currencyNameArr[0];
            item.value = currencyValueArr[0];
            beanFieldChildItem = item;
            currencyWheelView.setCurrentItem(0);
        }



        setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss() {
                backgroundAlpha(1f);
            }
        });

        cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The posted event carries the current selection object itself; cancel and outside
                // touches close without posting.
                if (!TextUtils.isEmpty(beanFieldChildItem.value)) {

                    EventBus.getDefault().post(new CurrencySelectSuccessEvent(beanFieldChildItem));
                }
                dismiss();
            }
        });
    }

    /**
     * 设置添加屏幕的背景透明度
     */
    public void backgroundAlpha(float bgAlpha) {
        // Changes the alpha of the host activity's whole window; exactly 1 clears the dim flag,
        // and any other value sets it.
        WindowManager.LayoutParams lp = context.getWindow().getAttributes();
        lp.alpha = bgAlpha; // 0.0-1.0
        if (bgAlpha == 1) {
            context.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        } else {
            context.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        }
        context.getWindow().setAttributes(lp);
    }

    public void showAtLocation(View parent) {
        // Anchors to the bottom edge, centered, with no offset, matching the bottom animation
        // style set in the constructor.
        showAtLocation(parent, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
    }
}
