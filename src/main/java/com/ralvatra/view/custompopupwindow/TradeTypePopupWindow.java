/*
 * Bottom wheel picker over a caller-supplied list of name/value items that asks for confirmation
 * before it reports a changed choice. The constructor splits the list into parallel name and value
 * arrays and wires the wheel and buttons. A caller may call setCurrentItem before showAtLocation,
 * which shows the window and then runs initCurrentItem to move the wheel to that item and record
 * its value as originalValue. Each finished scroll replaces currentItem with a new item built from
 * the arrays. If the chosen value differs from originalValue, save opens a tips dialog, and only
 * that dialog's positive button posts a TradeTypeSelectSuccessEvent.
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
import com.ralvatra.events.TradeTypeSelectSuccessEvent;
import com.ralvatra.utils.PemLog;
import com.ralvatra.view.customdialog.UniversalTipsDialogNew;
import com.ralvatra.view.datepickerwheelview.OnWheelScrollListener;
import com.ralvatra.view.datepickerwheelview.WheelView;
import com.ralvatra.view.datepickerwheelview.adapter.ArrayWheelAdapter;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class TradeTypePopupWindow extends PopupWindow {

    private TextView cancle;

    private TextView save;

    private WheelView wheelView;

    private ArrayWheelAdapter wheelAdapter;

    private View view;

    /**
     * Source items for both arrays; initCurrentItem also searches it with indexOf to place a
     * preset item.
     */
    private List<BeanFieldChildItem> list;

    /**
     * Value of the preset item at show time. It stays null when no preset was given, so any
     * non-empty choice then counts as a change.
     */
    private String originalValue;

    // 字段名数组
    private String[] nameArr;

    // 字段值数组
    private String[] valueArr;

    /**
     * Selection shared by initCurrentItem, the scroll listener and save; each scroll replaces the
     * object rather than changing its fields.
     */
    private BeanFieldChildItem currentItem;

    private Activity context;

    /**
     * Kept in a field so the dialog's own button listeners can dismiss it.
     */
    private UniversalTipsDialogNew tipsDialog;

    // 构造方法
    public TradeTypePopupWindow(Activity context, List<BeanFieldChildItem> list) {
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
        nameArr = new String[list.size()];
        valueArr = new String[list.size()];
        for (int i = 0; i < list.size(); i++) {
            nameArr[i] = list.get(i).name;
            valueArr[i] = list.get(i).value;
        }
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
                // currentItem is non-null only after setCurrentItem or initCurrentItem has run, so
                // save relies on the popup having been opened through showAtLocation(View).
                if(!TextUtils.isEmpty(currentItem.value)){
                    // An unchanged value posts nothing and just falls through to dismiss.
                    if(currentItem.value.equals(originalValue)){
                    }else {
                        // The tips dialog is a separate window, so it stays open after this popup
                        // is dismissed below. Closing it or touching outside it sends no event.
                        tipsDialog = new UniversalTipsDialogNew.Builder(context).setCanceledOnTouchOutside(true).setTitle(R.string.dialog_title_string17)
                                .setNegativeButton("关闭", new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        tipsDialog.dismiss();
                                    }
                                }).setPositiveButton("确定", new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        EventBus.getDefault().post(new TradeTypeSelectSuccessEvent(currentItem));
                                        tipsDialog.dismiss();
                                    }
                                }).create();
                        tipsDialog.show();
                    }
                }
                dismiss();
            }
        });
    }

    /**
     * Runs after the window is shown. A preset item with a value moves the wheel to its position
     * in list and records originalValue. Otherwise currentItem takes the first name/value pair,
     * which requires a non-empty list.
     */
    private void initCurrentItem(){
        if(currentItem == null){
            currentItem = new BeanFieldChildItem();
        }
        if(getCurrentItem() != null && !TextUtils.isEmpty(getCurrentItem().value)){
            // indexOf compares using the item's equals, so the preset has to be an element of
            // list, or equal to one, for its position to be found.
            int index = list.indexOf(getCurrentItem());
            wheelView.setCurrentItem(index);// 初始化时显示的数据
            originalValue = getCurrentItem().value;
        } else {//默认选择第一个
            currentItem.name = nameArr[0];
            currentItem.value = valueArr[0];
            wheelView.setCurrentItem(0);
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
            // A new object is built on every finished scroll, so the caller's preset item is never
            // modified.
            BeanFieldChildItem modelItem = new BeanFieldChildItem();
            modelItem.name = nameArr[wheel.getCurrentItem()];
            modelItem.value = valueArr[wheel.getCurrentItem()];
            setCurrentItem(modelItem);
            PemLog.pLog("TradeTypePopupWindow", "name = " + nameArr[wheel.getCurrentItem()] + "  value = " + valueArr[wheel.getCurrentItem()]);
        }
    };

    public void showAtLocation(View parent) {
        // 设置PopupWindow显示在底部
        showAtLocation(parent, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        // initCurrentItem runs only after the window is on screen, so any setCurrentItem call must
        // come before this method to preselect an item.
        initCurrentItem();
    }

    public BeanFieldChildItem getCurrentItem() {
        return currentItem;
    }

    public void setCurrentItem(BeanFieldChildItem currentItem) {
        this.currentItem = currentItem;
    }
}
