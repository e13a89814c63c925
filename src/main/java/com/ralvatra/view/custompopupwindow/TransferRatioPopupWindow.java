/*
 * Bottom wheel picker for a ratio. Its labels and values come from the turn_name and turn_value
 * string array resources rather than from the list passed in. Showing the window runs
 * initCurrentItem, which places the wheel on a preset item or on the first entry. Each finished
 * scroll replaces currentItem with the pair at the wheel index. Save posts that pair in a
 * TransferRatioSelectSuccessEvent when its value is non-empty, with no confirmation step and no
 * stored original value. Host dimming starts in the constructor and ends on dismiss.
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
import com.ralvatra.bean.BeanFieldChildItem;
import com.ralvatra.events.TransferRatioSelectSuccessEvent;
import com.ralvatra.utils.PemLog;
import com.ralvatra.view.datepickerwheelview.OnWheelScrollListener;
import com.ralvatra.view.datepickerwheelview.WheelView;
import com.ralvatra.view.datepickerwheelview.adapter.ArrayWheelAdapter;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class TransferRatioPopupWindow extends PopupWindow {

    private TextView cancle;

    private TextView save;

    private WheelView wheelView;

    private ArrayWheelAdapter wheelAdapter;

    private View view;

    /**
     * Used only by indexOf when placing a preset item, and the index found is applied to the wheel
     * that shows the resource arrays.
     */
    private List<BeanFieldChildItem> list;

    // 字段名数组
    private String[] nameArr;

    // 字段值数组
    private String[] valueArr;

    /**
     * Selection read by save; it stays null until setCurrentItem or initCurrentItem sets it.
     */
    private BeanFieldChildItem currentItem;

    private Activity context;

    // 构造方法
    public TransferRatioPopupWindow(Activity context, List<BeanFieldChildItem> list) {
        super();
        this.context = context;
        this.list = list;
        view = LayoutInflater.from(context).inflate(R.layout.wheel_trade_type, null);
        setUpPopupViews(view);
        setContentView(view);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        setOutsideTouchable(true);
        setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        update();
        setBackgroundDrawable(new ColorDrawable(0xb0000000));
        // Dimming begins at construction; the dismiss listener below restores full opacity.
        backgroundAlpha(0.7f);
        setAnimationStyle(R.style.AnimationBottom);
    }

    private void setUpPopupViews(View view) {
        cancle = (TextView) view.findViewById(R.id.cancle);
        save = (TextView) view.findViewById(R.id.save);
        // 滚轮
        wheelView = (WheelView) view.findViewById(R.id.wheelview);
        wheelView.setShadowColor(0xefffffff, 0xcfffffff, 0x3fffffff);// 设置滑轮颜色
        // 设置数据源
        nameArr = context.getResources().getStringArray(R.array.turn_name);
        valueArr = context.getResources().getStringArray(R.array.turn_value);
        wheelAdapter = new ArrayWheelAdapter(context, nameArr);
        wheelAdapter.setTextColor(context.getResources().getColor(R.color.default_text_color_666666));
        wheelView.setViewAdapter(wheelAdapter);// 设置适配器
        wheelView.setCyclic(false);// 是否可以滚动循环
        wheelView.addScrollingListener(scrollListener);
        wheelView.setVisibleItems(7);


        this.setOnDismissListener(new OnDismissListener() {
            // 在dismiss中恢复透明度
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
                // Reads currentItem.value, so save relies on showAtLocation(View) or
                // setCurrentItem having created currentItem.
                if(!TextUtils.isEmpty(currentItem.value)){
                    EventBus.getDefault().post(new TransferRatioSelectSuccessEvent(currentItem));
                }
                dismiss();
            }
        });
    }

    /**
     * A preset item that has a value moves the wheel to its position in list; otherwise the first
     * resource pair becomes the selection.
     */
    private void initCurrentItem(){
        if(currentItem == null){
            currentItem = new BeanFieldChildItem();
        }
        if(getCurrentItem() != null && !TextUtils.isEmpty(getCurrentItem().value)){
            int index = list.indexOf(getCurrentItem());
            wheelView.setCurrentItem(index);// 初始化时显示的数据
        } else {//默认选择第一个
            // With empty resource arrays, currentItem keeps no value and the wheel is set to 0, so
            // save posts nothing.
            if(nameArr.length>0){
                currentItem.name = nameArr[0];
                currentItem.value = valueArr[0];
                wheelView.setCurrentItem(0);
            } else {
                wheelView.setCurrentItem(0);
            }
        }
    }

    /**
     * 设置添加屏幕的背景透明度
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
     * 滚轮停下时的监听
     */
    OnWheelScrollListener scrollListener = new OnWheelScrollListener() {
        @Override
        public void onScrollingStarted(WheelView wheel) {
        }

        @Override
        public void onScrollingFinished(WheelView wheel) {
            // A new item on every finished scroll, so a preset object supplied by the caller is
            // left untouched.
            BeanFieldChildItem modelItem = new BeanFieldChildItem();
            modelItem.name = nameArr[wheel.getCurrentItem()];
            modelItem.value = valueArr[wheel.getCurrentItem()];
            setCurrentItem(modelItem);
            PemLog.pLog("wheelview", "name = " + nameArr[wheel.getCurrentItem()] + "  value = " + valueArr[wheel.getCurrentItem()]);
        }
    };

    public void showAtLocation(View parent) {
        // 设置PopupWindow显示在底部
        showAtLocation(parent, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        // initCurrentItem runs after the window is shown, so setCurrentItem must be called before
        // this method to preselect an item.
        initCurrentItem();
    }

    public BeanFieldChildItem getCurrentItem() {
        return currentItem;
    }

    public void setCurrentItem(BeanFieldChildItem currentItem) {
        this.currentItem = currentItem;
    }
}
