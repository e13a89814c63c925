/*
 * Shows a two-option sort menu, newest or hottest, that posts a FiltNewHotEvent with the tag and
 * "new" or "hot" on the default EventBus, then dismisses itself. The tag decides the starting
 * highlight and which analytics call each tap makes, so it must be non-null. A backdrop tap posts
 * an event with an empty tag and a null key. The dismiss listener only clears the visibility flag
 * that the showAsDropDown overloads set.
 */
package com.ralvatra.view.custompopupwindow;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.ralvatra.PemApplication;
import com.ralvatra.R;
import com.ralvatra.events.FiltNewHotEvent;
import com.ralvatra.view.PopupWindowS;
import com.umeng.analytics.MobclickAgent;

import org.greenrobot.eventbus.EventBus;

/**
 *
 * 项目/投资人列表筛选器列表筛选器（只有最新，最热菜单）
 */
public class FiltNewHotPopupWindow {

    private PopupWindow popupWindow;

    private TextView tv_new;

    private TextView tv_hot;

    /**
     * 当前popupwindow显示状态
     */
    private boolean isPopupWindowVisible;

    /**
     * Compared against screen names when setting up and on each tap, and copied into every event.
     */
    private String tag;

    public FiltNewHotPopupWindow(Context mContext, String tag) {
        this.tag = tag;

        View view = LayoutInflater.from(mContext).inflate(R.layout.popup_window_filt_new_hot, null);
        setUpPopupViews(view,mContext);

        popupWindow = new PopupWindowS(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);

        popupWindow.setTouchable(true);
        popupWindow.setFocusable(false);
        // Outside touches do not close the popup; the v_bottom backdrop handles that.
        popupWindow.setOutsideTouchable(false);

        popupWindow.setBackgroundDrawable(new BitmapDrawable(mContext.getResources(),(Bitmap) null));

        popupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        popupWindow.update();
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                isPopupWindowVisible = false;
            }
        });
    }

    private void setUpPopupViews(View view, Context context) {
        tv_new = view.findViewById(R.id.tv_new);
        tv_hot = view.findViewById(R.id.tv_hot);
        View transparent = view.findViewById(R.id.v_bottom);
        //设置默认选择效果

        if(tag.equals("FinancingProjectActivity")){
            // Only the "FinancingProjectActivity" tag starts on newest; every other tag starts on
            // hottest.
            tv_new.setSelected(true);
            tv_hot.setSelected(false);
        }else{
            tv_new.setSelected(false);
            tv_hot.setSelected(true);
        }

        //最新
        tv_new.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The "InvestorFragment" tag sends its own analytics event; every other tag
                // records the "sy_px_01_" point instead.
                if (tag.equals("InvestorFragment")) {
                    MobclickAgent.onEvent(context, "tzr_px_01_1");

                } else {
                    PemApplication.getInstance().buryingPointIdentity(context, "sy_px_01_");
                }
                // Newest becomes the only selected option before "new" is posted and the popup
                // closes.
                tv_new.setSelected(true);
                tv_hot.setSelected(false);//重置
                EventBus.getDefault().post(new FiltNewHotEvent(tag, "new"));
                if (popupWindow != null) {
                    popupWindow.dismiss();
                }
            }
        });

        //最热
        tv_hot.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Same tag split as newest, with the "tzr_px_02_1" event or the "sy_px_02_" point.
                if (tag.equals("InvestorFragment")) {
                    MobclickAgent.onEvent(context, "tzr_px_02_1");

                } else {
                    PemApplication.getInstance().buryingPointIdentity(context, "sy_px_02_");
                }

                tv_new.setSelected(false);
                tv_hot.setSelected(true);//重置
                EventBus.getDefault().post(new FiltNewHotEvent(tag, "hot"));
                if (popupWindow != null) {
                    popupWindow.dismiss();
                }
            }
        });



        transparent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Posts an empty tag and a null key, unlike either option, then closes.
                EventBus.getDefault().post(new FiltNewHotEvent("", null));
                dismissIfNeeded();
            }
        });
    }

    /**
     * Dismiss the popup if it is shown
     */
    public void dismissIfNeeded() {
        if (popupWindow != null) {
            popupWindow.dismiss();
        }
    }

    /**
     * Shows the popup in the drop down of the given view like a Spinner
     */
    public void showAsDropDown(View parent) {
        popupWindow.showAsDropDown(parent);
        isPopupWindowVisible = true;
    }

    public void showAsDropDown(View parent, View layout_sift_all) {
        // Top-left placed at x 0 and y equal to the two views' summed heights; for example, 120
        // and 80 give y 200.
        popupWindow.showAtLocation(parent, Gravity.NO_GRAVITY, 0, parent.getHeight()+layout_sift_all.getHeight());
        isPopupWindowVisible = true;
    }

    public PopupWindow getPopupWindow() {
        return popupWindow;
    }

    public boolean isPopupWindowVisible() {
        return isPopupWindowVisible;
    }
}
