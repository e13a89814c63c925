/*
 * Shows a sort menu with newest, hottest and distance options. Each tap marks the chosen option,
 * posts a FiltNewHotEvent on the default EventBus with the tag and a sort key, and dismisses the
 * popup. Selection lives only in the three TextViews' selected state and starts on newest. The
 * distance option first checks fine location permission. Without it, a dialog offers to open the
 * app's system settings, the event carries "distanceNo" and the highlight stays unchanged. Tapping
 * the backdrop posts an event with an empty tag and a null key before dismissing.
 */
package com.ralvatra.view.custompopupwindow;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Process;
import android.provider.Settings;
import android.support.v4.content.PermissionChecker;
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
import com.ralvatra.view.customdialog.UniversalTipsDialogNew;

import org.greenrobot.eventbus.EventBus;

/**
 *
 * 首页项目列表筛选器
 */
public class FiltNewHotDistancePopupWindow {

    private PopupWindow popupWindow;

    private Context context;

    /**
     * 当前popupwindow显示状态
     */
    private boolean isPopupWindowVisible;

    private TextView tv_new;

    private TextView tv_hot;

    private TextView tv_distance;

    /**
     * Copied into every event an option tap posts.
     */
    private String tag;

    /**
     * Held in a field so the dialog's own button listeners can dismiss it; each tap without
     * permission builds and shows a new dialog.
     */
    private UniversalTipsDialogNew permissionTipsDialog;

    public FiltNewHotDistancePopupWindow(Context mContext, String tag) {
        this.tag = tag;
        context = mContext;

        View view = LayoutInflater.from(context).inflate(R.layout.popup_window_filt_new_hot2, null);
        setUpPopupViews(view,mContext);

        popupWindow = new PopupWindowS(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);

        popupWindow.setTouchable(true);
        popupWindow.setFocusable(false);
        // Outside touches do not close the popup; the v_bottom backdrop view handles closing
        // instead.
        popupWindow.setOutsideTouchable(false);

        popupWindow.setBackgroundDrawable(new BitmapDrawable(mContext.getResources(),(Bitmap) null));

        popupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        popupWindow.update();
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            // Only resets the visibility flag and posts no event, so choosing an option produces
            // just that option's event.
            @Override
            public void onDismiss() {
                isPopupWindowVisible = false;
            }
        });
    }

    private void setUpPopupViews(View view, Context context) {
        tv_new = view.findViewById(R.id.tv_new);
        tv_hot = view.findViewById(R.id.tv_hot);
        tv_distance = view.findViewById(R.id.tv_distance);
        View transparent = view.findViewById(R.id.v_bottom);
        //设置默认选择效果

        tv_new.setSelected(true);
        tv_hot.setSelected(false);
        tv_distance.setSelected(false);

        //最新
        tv_new.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Records an analytics point, then makes newest the only selected option before
                // posting "new".
                PemApplication.getInstance().buryingPointIdentity(context,"sy_px_01_");
                tv_new.setSelected(true);
                tv_hot.setSelected(false); //重置
                tv_distance.setSelected(false);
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
                // Same steps as newest, with hottest selected and the key "hot".
                PemApplication.getInstance().buryingPointIdentity(context,"sy_px_02_");
                tv_new.setSelected(false);
                tv_hot.setSelected(true);//重置
                tv_distance.setSelected(false);
                EventBus.getDefault().post(new FiltNewHotEvent(tag, "hot"));
                if (popupWindow != null) {
                    popupWindow.dismiss();
                }
            }
        });

        //距离
        tv_distance.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                PemApplication.getInstance().buryingPointIdentity(context,"sy_px_03_");
                // True when ACCESS_FINE_LOCATION is granted to this process.
                boolean isNoWritePermission=PermissionChecker.checkPermission(context, Manifest.permission.ACCESS_FINE_LOCATION, Process.myPid(), Process.myUid(), context.getPackageName()) ==PackageManager.PERMISSION_GRANTED;
                // The selection is not touched on this path, so the previously chosen option stays
                // highlighted while the event carries "distanceNo".
                if(!isNoWritePermission){//地理位置权限没开启，需要开启
                    showJuLiTiShi();
                    EventBus.getDefault().post(new FiltNewHotEvent(tag, "distanceNo"));
                    if (popupWindow != null) {
                        popupWindow.dismiss();
                    }
                }else{
                    // With permission, distance becomes the only selected option and the key is
                    // "distance".
                    tv_new.setSelected(false);
                    tv_hot.setSelected(false);
                    tv_distance.setSelected(true);
                    EventBus.getDefault().post(new FiltNewHotEvent(tag, "distance"));
                    if (popupWindow != null) {
                        popupWindow.dismiss();
                    }
                }
            }
        });

        transparent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Unlike any option tap, this posts an empty tag and a null key before closing.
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
        // Top-left placed at x 0 and y equal to the two views' summed heights, measured in the
        // window.
        popupWindow.showAtLocation(parent, Gravity.NO_GRAVITY, 0, parent.getHeight()+layout_sift_all.getHeight());
        isPopupWindowVisible = true;
    }

    public PopupWindow getPopupWindow() {
        return popupWindow;
    }

    public boolean isPopupWindowVisible() {
        return isPopupWindowVisible;
    }

    /**
     * 提升请打开地理位置权限
     */
    private void showJuLiTiShi(){
        // The permission tips template is filled with the app name, passed twice.
        String secondaryMessage = String.format(context.getString(R.string.dialog_no_rw_permission_tips_3), context.getString(R.string.app_name), context.getString(R.string.app_name));
        permissionTipsDialog = new UniversalTipsDialogNew.Builder(context)
                .setCanceledOnTouchOutside(false)
                .setTitle(R.string.dialog_title_string10)
                .setSecondaryMessage(secondaryMessage)
                .setPositiveButton("立即设置", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        //打开设置
                        try {
                            //跳到某一个特定页面的方法
                            Uri packageURI = Uri.parse("package:"+context.getPackageName());
                            // Opens this app's details page in system settings; if starting it
                            // throws, the general settings screen opens instead, and the dialog is
                            // dismissed either way.
                            Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,packageURI);
                            context.startActivity(intent);
                        } catch (Exception e) {
                            context.startActivity(new Intent(Settings.ACTION_SETTINGS));//如果上面跳不过去，可以跳到设置界面再手动设置一下
                        }
                        permissionTipsDialog.dismiss();
                    }
                })
                .setNegativeButton("关闭", new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        permissionTipsDialog.dismiss();
                    }
                })
                .create();
        permissionTipsDialog.show();
    }
}
