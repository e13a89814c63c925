/*
 * Lets the user move a project to another workflow stage and sends that choice to the server. The
 * constructor uses tab_position to pick the title text and to preselect a button. Tapping one of
 * four choices stores its index in tag. The OK button reads tag: choices 0 and 1 call
 * updateOperStatus at once, while 2 and 3 first ask for confirmation in a dialog. updateOperStatus
 * posts the project key and tag + 1 as the status. A result code of 1 then triggers a refresh
 * event and a toast. The activity is dimmed shortly after construction and restored on any
 * dismissal.
 */
package com.ralvatra.view.custompopupwindow;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.ralvatra.R;
import com.ralvatra.base.BaseStringCallback;
import com.ralvatra.bean.BeanResult;
import com.ralvatra.events.reddot.NotifyRefreshWorkbenchListEvent;
import com.ralvatra.social.SocialApi;
import com.ralvatra.utils.CommonUtils;
import com.ralvatra.utils.HttpUtils;
import com.ralvatra.utils.ToastUtil;
import com.ralvatra.view.customdialog.UniversalTipsDialogNew;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;

public class WorkbenchPopupWindow extends PopupWindow {
    private Activity context;
    private int tab_position;
    private TextView tv_title, tv_talk, tv_follow, tv_accomplish, tv_abandon, tv_ok;
    private List<TextView> textViews = new ArrayList<>();
    /**
     * Holds -1 until selectButton runs. A tab_position outside 0–3 keeps no button selected and
     * leaves OK on its default branch, where it does nothing.
     */
    private int tag = -1;
    private String projectlibzj;
    private UniversalTipsDialogNew tipsDialog;

    public WorkbenchPopupWindow(Activity context, int tab_position, String projectlibzj) {
        this.context = context;
        this.tab_position = tab_position;
        this.projectlibzj = projectlibzj;
        // 设置弹出窗体的宽
        this.setWidth(LayoutParams.MATCH_PARENT);
        // 设置弹出窗体的高
        this.setHeight(LayoutParams.WRAP_CONTENT);
        // 设置弹出窗体可点击
        this.setFocusable(true);
        // 设置弹出窗体点击外部可消失
        this.setOutsideTouchable(true);
        this.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        this.update();
        ColorDrawable dw = new ColorDrawable(0x00000000);
        // 设置弹出窗体的背景
        this.setBackgroundDrawable(dw);
        this.setAnimationStyle(R.style.AnimationBottom);// 设置动画
        // 设置弹出窗体的布局
        View conentView = LayoutInflater.from(context).inflate(R.layout.popup_workbench, null);

        setContentView(conentView);
        initView(conentView);
        initData();
        selectButton(tab_position);
        // Handler() binds to the constructing thread's Looper, so the window is dimmed on that
        // thread's queue 10 ms after construction rather than inside the constructor.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                //弹窗后 设置阴影
                backgroundAlpha(0.7f);
            }
        }, 10);
    }

    private void initView(View view) {
        tv_title = (TextView) view.findViewById(R.id.tv_title);
        tv_talk = (TextView) view.findViewById(R.id.tv_talk);
        tv_follow = (TextView) view.findViewById(R.id.tv_follow);
        tv_accomplish = (TextView) view.findViewById(R.id.tv_accomplish);
        tv_abandon = (TextView) view.findViewById(R.id.tv_abandon);
        tv_ok = (TextView) view.findViewById(R.id.tv_ok);

        textViews.add(tv_talk);
        textViews.add(tv_follow);
        textViews.add(tv_accomplish);
        textViews.add(tv_abandon);

        // The list order fixes the indexes: talk 0, follow 1, accomplish 2, abandon 3. finalI is a
        // per-iteration copy that the anonymous listener can capture.
        for (int i = 0; i < textViews.size(); i++) {
            final int finalI = i;
            textViews.get(i).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    selectButton(finalI);
                }
            });
        }

        tv_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // tag is read at click time, so it reflects the last button tapped, or
                // tab_position if none was tapped.
                switch (tag) {
                    case 0:
                        dismiss();
                        updateOperStatus();
                        break;
                    case 1:
                        dismiss();
                        updateOperStatus();
                        break;
                    case 2:
                        dismiss();
                        // The dialog is stored in a field so its own button listeners can dismiss
                        // it. The status is sent only from the positive button; cancelling or
                        // touching outside sends nothing.
                        tipsDialog = new UniversalTipsDialogNew.Builder(context)
                                .setCanceledOnTouchOutside(true)
                                .setTitle("您确定要将该项目操作成“已完成”吗？")
                                .setNegativeButton("取消", new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        tipsDialog.dismiss();
                                    }
                                })
                                .setPositiveButton("确定", new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        tipsDialog.dismiss();
                                        updateOperStatus();
                                    }
                                }).create();
                        tipsDialog.show();
                        break;
                    case 3:
                        dismiss();
                        tipsDialog = new UniversalTipsDialogNew.Builder(context)
                                .setCanceledOnTouchOutside(true)
                                .setTitle("确定将该项目操作成“已放弃”吗？操作成“已放弃”会同时取消认领")
                                .setNegativeButton("取消", new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        tipsDialog.dismiss();
                                    }
                                })
                                .setPositiveButton("确定", new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        tipsDialog.dismiss();
                                        updateOperStatus();
                                    }
                                }).create();
                        tipsDialog.show();
                        dismiss();
                        break;
                    default:
                        break;
                }
            }
        });

        this.setOnDismissListener(new OnDismissListener() {

            @Override
            public void onDismiss() {
                backgroundAlpha(1f);
            }
        });

    }

    private void updateOperStatus() {
        MobclickAgent.onEvent(context, "gzt_gl_02_4");
        Map<String, String> param = new HashMap<>();
        param.put("projectzj", projectlibzj);
        // Integer addition happens before string concatenation. With tag 2, this gives 3 and then
        // "3", so the server receives statuses 1–4 for indexes 0–3.
        param.put("status", tag + 1 + "");
        HttpUtils.postJson("http://app-server.example/api/projectclaim/updateOperStatus", param, new BaseStringCallback(context) {
            @Override
            public void onError(Call call, Exception e, int id) {
                super.onError(call, e, id);
            }

            @Override
            public void onResponse(String response, int id) {
                super.onResponse(response, id);
                // Malformed responses are ignored, and continueFlag, inherited from
                // BaseStringCallback, can stop processing before parsing.
                if (CommonUtils.isNormalJsonString(response)) {
                    if (!continueFlag) {
                        return;
                    }
                    int resultcode = JSON.parseObject(response, BeanResult.class).resultcode;
                    // Only code 1 has a visible effect: subscribers refresh the workbench list and
                    // the user sees a toast. Code -10 and all other codes do nothing here.
                    switch (resultcode) {
                        case -10:
                            break;
                        case 1:
                            //刷新界面
                            EventBus.getDefault().post(new NotifyRefreshWorkbenchListEvent());
                            ToastUtil.toast(context, "操作成功");
                            break;

                    }
                }
            }
        }, context);
    }

    /**
     * Any tab_position other than 0–3 leaves the title as the layout defines it.
     */
    private void initData() {
        switch (tab_position) {
            case 0:
                tv_title.setText("项目当前工作流为“待约谈”，请选择更改");
                break;
            case 1:
                tv_title.setText("项目当前工作流为“跟进中”，请选择更改");
                break;
            case 2:
                tv_title.setText("项目当前工作流为“已完成”，请选择更改");
                break;
            case 3:
                tv_title.setText("项目当前工作流为“已放弃”，请选择更改");
                break;
        }
    }

    /**
     * The parameter shadows the field it assigns. Exactly one button ends up selected for an index
     * of 0–3, and none for any other value.
     */
    private void selectButton(int tag) {
        this.tag = tag;
        for (int i = 0; i < textViews.size(); i++) {
            if (tag == i) {
                textViews.get(i).setSelected(true);
            } else {
                textViews.get(i).setSelected(false);
            }
        }

    }

    /**
     * Alpha exactly 1 clears the dim flag and any other value sets it. The changes apply only once
     * setAttributes is called.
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
        showAtLocation(parent, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
    }

    /**
     * Passes activity results to the current SocialApi instance when there is one. getCurrent is
     * called twice, once for the null check and once for the call.
     */
    public void onActivityResult(int requestCode, int resultCode,
                                 Intent data) {
        if (null != SocialApi.getCurrent(context)) {
            SocialApi.getCurrent(context).onActivityResult(context,
                    requestCode, resultCode, data);
        }
    }
}
