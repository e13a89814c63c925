/*
 * Shows a bottom sheet that asks the user to confirm deleting an entry, and on confirmation posts
 * the id pair to a delete endpoint. The constructor inflates the layout, wires the click targets
 * through setUpPopupViews and dims the host activity at once through backgroundAlpha; the dismiss
 * listener removes the dimming. The delete click shows the host's progress dialog and sends the
 * request. The progress dialog is hidden on either outcome, and a success result code posts a
 * refresh event on EventBus. The host activity must be a NiMingSheQuActivity because the click
 * handler and callbacks cast it.
 */
package com.ralvatra.view.custompopupwindow;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.ralvatra.R;
import com.ralvatra.activity.find.NiMingSheQuActivity;
import com.ralvatra.base.BaseStringCallback;
import com.ralvatra.bean.BeanNiMingSheQu;
import com.ralvatra.events.NiMingSheQuActivityRefreshEvent;
import com.ralvatra.utils.CommonUtils;
import com.ralvatra.utils.HttpUtils;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;

public class ShanChuPingLunWindow extends PopupWindow {

    /**
     * Host activity: its window is dimmed and restored here, and it is cast to NiMingSheQuActivity
     * to drive the progress dialog.
     */
    private Activity context;

    /**
     * Both ids are stored only to be sent unchanged as the "id" and "anonymous_id" fields of the
     * delete request.
     */
    private String id;

    private String anonymous_id;

    public ShanChuPingLunWindow(Activity context, String id, String anonymous_id) {
        super();
        this.context = context;
        this.id = id;
        this.anonymous_id = anonymous_id;
        View view = LayoutInflater.from(context).inflate(R.layout.popup_shan_chu, null);
        setUpPopupViews(view);
        setContentView(view);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        setOutsideTouchable(false);
        setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        update();
        // Colour 0 gives a fully transparent background, so only the layout itself is drawn; the
        // dimmed look comes from backgroundAlpha instead.
        setBackgroundDrawable(new ColorDrawable(0));
        // Dimming is applied in the constructor rather than when the popup is shown; only the
        // dismiss listener set in setUpPopupViews restores it.
        backgroundAlpha(0.7f);
        setAnimationStyle(R.style.AnimationBottom);
    }

    private void setUpPopupViews(View view) {
        // The v_hide area, the cancel text and the delete text all dismiss the popup; only the
        // delete text also sends a request.
        view.findViewById(R.id.v_hide).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        final TextView tv_shan_chu = (TextView) view.findViewById(R.id.tv_shan_chu);
        TextView tv_qu_xiao = (TextView) view.findViewById(R.id.tv_qu_xiao);
        tv_shan_chu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismissing first removes the sheet and runs the dismiss listener, which restores
                // the background before the progress dialog appears.
                dismiss();
                ((NiMingSheQuActivity)context).showRoundProcessDialog(com.ralvatra.R.string.custom_progress_dialog_tips_empty);
                Map<String, Object> map = new HashMap<>();
                map.put("id", id);
                map.put("anonymous_id", anonymous_id);
                HttpUtils.postJson("http://community.example/api/anonymous/partake/delete", map, new BaseStringCallback(context) {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // The base callback handles the error first, and then the progress dialog
                        // is closed so a failed request does not leave it spinning.
                        super.onError(call, e, id);
                        ((NiMingSheQuActivity)context).showRoundProcessDialogCancel();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        super.onResponse(response, id);
                        ((NiMingSheQuActivity)context).showRoundProcessDialogCancel();
                        // A response that CommonUtils does not accept as normal JSON stops here
                        // with no event; the progress dialog has already been closed above.
                        if(!CommonUtils.isNormalJsonString(response)){
                            return;
                        }
                        // continueFlag comes from the callback base class and is read after
                        // super.onResponse; when it is false, the parsed result is never looked
                        // at.
                        if(!continueFlag){
                            return;
                        }
                        BeanNiMingSheQu shanChuPingLunRBean = JSON.parseObject(response, BeanNiMingSheQu.class);
                        // Only resultcode 1 counts as success; any other code ends silently
                        // without a refresh event.
                        if(shanChuPingLunRBean.resultcode == 1){
                            EventBus.getDefault().post(new NiMingSheQuActivityRefreshEvent());
                        }
                    }
                }, context);
            }
        });
        tv_qu_xiao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        this.setOnDismissListener(new OnDismissListener() {
            // 在dismiss中恢复透明度
            public void onDismiss() {
                backgroundAlpha(1f);
            }
        });
    }

    /**
     * Writes the alpha into the host window's attributes and toggles FLAG_DIM_BEHIND. Exactly 1
     * clears the flag and any other value, such as 0.7, sets it. The copy from getAttributes only
     * takes effect after setAttributes.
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

    public void showAtLocation(View parent) {
        // Anchors the popup at the bottom centre with zero offsets, which matches the bottom
        // animation style.
        showAtLocation(parent, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
    }
}
