/*
 * Bottom wheel picker that offers a time range from four fixed labels and reports the choice
 * through EventBus. The constructor inflates the wheel layout, and setUpPopupViews fills the
 * wheel, preselects the label passed in and wires the buttons. Each time scrolling stops, the
 * scroll listener copies the label under the wheel into time. Save posts that label together with
 * postion in a TimeSelectSuccessEvent and then dismisses. Dimming of the host window starts in the
 * constructor and is undone by the dismiss listener.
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
import com.ralvatra.events.TimeSelectSuccessEvent;
import com.ralvatra.view.datepickerwheelview.OnWheelScrollListener;
import com.ralvatra.view.datepickerwheelview.WheelView;
import com.ralvatra.view.datepickerwheelview.adapter.ArrayWheelAdapter;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class TimePopupWindow extends PopupWindow {

    /**
     * Array copy of timeList that the adapter displays; a wheel index maps straight into it.
     */
    private String[] timeArray;

    private Activity context;

    /**
     * Filled once per instance in setUpPopupViews, which only the constructors call.
     */
    private List<String> timeList = new ArrayList<>();

    /**
     * The chosen label: it starts as the constructor argument, is replaced by timeArray[0] when
     * that argument is empty, and then follows the wheel after each finished scroll.
     */
    private String time;

    /**
     * Returned unchanged in the event; it stays 0 when the two-argument constructor is used.
     */
    private int postion;

    // 构造方法
    public TimePopupWindow(Activity context, String time) {
        super();
        this.context = context;
        this.time = time;
        View view = LayoutInflater.from(context).inflate(R.layout.wheel_currency, null);
        setUpPopupViews(view);
        setContentView(view);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        setOutsideTouchable(true);
        setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        update();
        // 0xb0000000 gives a translucent black background drawable behind the wheel content.
        setBackgroundDrawable(new ColorDrawable(0xb0000000));
        backgroundAlpha(0.7f);
        setAnimationStyle(R.style.AnimationBottom);
    }

    /**
     * Same setup as the first constructor, plus the postion that is echoed back in the event.
     */
    public TimePopupWindow(Activity context, String time, int postion) {
        super();
        this.context = context;
        this.time = time;
        this.postion = postion;
        View view = LayoutInflater.from(context).inflate(R.layout.wheel_currency, null);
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
        TextView cancle = (TextView) view.findViewById(R.id.cancle);
        TextView save = (TextView) view.findViewById(R.id.save);
        // 滚轮
        WheelView wheelView = (WheelView) view.findViewById(R.id.currency);
        wheelView.setShadowColor(0xefffffff, 0xcfffffff, 0x3fffffff);// 设置滑轮颜色
        // 设置数据源
        timeList.add("全部");
        timeList.add("近一周");
        timeList.add("近三个月");
        timeList.add("近半年");
        timeArray = timeList.toArray(new String[timeList.size()]);

        ArrayWheelAdapter adapter = new ArrayWheelAdapter(context, timeArray);
        adapter.setTextColor(context.getResources().getColor(R.color.default_text_color_666666));
        wheelView.setViewAdapter(adapter);// 设置适配器
        wheelView.setCyclic(false);// 是否可以滚动循环
        wheelView.addScrollingListener(scrollListener);


        wheelView.setVisibleItems(7);

        // TextUtils.isEmpty also returns true for null, so this condition holds only for a
        // non-empty string.
        if (time != null && !TextUtils.isEmpty(time)) {
            int index = 0;
            // The loop does not break, so the last matching label wins; a time equal to the third
            // label selects index 2. If nothing matches, the wheel shows index 0 but time keeps
            // the passed string until the wheel is scrolled.
            for (int i = 0; i < timeArray.length; i++) {
                if (time.equals(timeArray[i])) {
                    index = i;
                }
            }
            wheelView.setCurrentItem(index);// 初始化时显示的数据
        } else {// 否则默认选择第一个
            // An empty input is replaced by the first label, so save has a label to post even if
            // the wheel is never touched.
            time = timeArray[0];
            wheelView.setCurrentItem(0);
        }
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
                // No event is posted for an empty time; the popup closes either way.
                if (!TextUtils.isEmpty(time)) {
                    EventBus.getDefault().post(new TimeSelectSuccessEvent(time, postion));
                }
                dismiss();
            }
        });
    }

    /**
     * 设置添加屏幕的背景透明度
     */
    public void backgroundAlpha(float bgAlpha) {
        // Writes the alpha into the host window's attributes; exactly 1 clears FLAG_DIM_BEHIND and
        // any other value, such as 0.7, sets it before the attributes are applied.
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
            // time changes only when a scroll finishes; save reads this field and does not query
            // the wheel position.
            time = timeArray[wheel.getCurrentItem()];
        }
    };

    public void showAtLocation(View parent) {
        // 设置PopupWindow显示在底部
        showAtLocation(parent, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
    }

}
