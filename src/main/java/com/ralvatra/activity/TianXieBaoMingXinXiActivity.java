/*
 * Shows the form for applying to an activity: name, phone, company, position and email, plus a
 * project picker for one user role. On start it reads the activityId extra, sets up the status
 * bar, toolbar fade and click handlers, then calls initData, which posts the activityId to the
 * server and fills the form and the first project from the reply. The picker popup reports a
 * choice back through a DanGeSelectSuccessEvent that turnSelectSuccess receives, and that choice
 * replaces projectlistBean. submit checks each field in turn and posts the form with
 * projectlistBean.zj and activityId. On a success code it shows a dialog that opens
 * WoDeHuoDongActivity, posts BaoMingOkEvent and closes this screen.
 */
package com.ralvatra.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.InjectView;

import com.alibaba.fastjson.JSON;
import com.githang.statusbar.StatusBarCompat;
import com.ralvatra.BaseActivity;
import com.ralvatra.R;
import com.ralvatra.activity.mine.WoDeHuoDongActivity;
import com.ralvatra.base.BaseAppCompatActivity;
import com.ralvatra.base.BaseStringCallback;
import com.ralvatra.bean.BeanBaoMingXinXi;
import com.ralvatra.bean.BeanResult;
import com.ralvatra.events.BaoMingOkEvent;
import com.ralvatra.events.DanGeSelectSuccessEvent;
import com.ralvatra.events.EventCenter;
import com.ralvatra.network.netstatus.NetUtils;
import com.ralvatra.utils.CommonUtils;
import com.ralvatra.utils.HttpUtils;
import com.ralvatra.utils.SharedPreferencesUtils;
import com.ralvatra.view.customdialog.UniversalTipsDialogNew;
import com.ralvatra.view.custompopupwindow.DanGeXuanZePopupWindow;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 填写报名信息界面
 */
public class TianXieBaoMingXinXiActivity extends BaseActivity {

    @InjectView(R.id.toolbar)
    Toolbar toolbar;
    @InjectView(R.id.ll_back)
    LinearLayout ll_back;
    @InjectView(R.id.nsv_bao_ming)
    NestedScrollView nsv_bao_ming;
    @InjectView(R.id.et_xingming)
    EditText et_xingming;
    @InjectView(R.id.et_shouji)
    EditText et_shouji;
    @InjectView(R.id.et_gongsimingcheng)
    EditText et_gongsimingcheng;
    @InjectView(R.id.et_zhiwei)
    EditText et_zhiwei;
    @InjectView(R.id.et_youxiang)
    EditText et_youxiang;
    @InjectView(R.id.tv_bao_ming_xiang_mu_title)
    TextView tv_bao_ming_xiang_mu_title;
    @InjectView(R.id.ll_bao_ming_xiang_mu)
    LinearLayout ll_bao_ming_xiang_mu;
    @InjectView(R.id.tv_xiang_mu_ming_cheng)
    TextView tv_xiang_mu_ming_cheng;
    @InjectView(R.id.tv_comment)
    TextView tv_comment;

    /**
     * Kept in a field so the positive button's click listener can dismiss the same dialog it
     * belongs to.
     */
    private UniversalTipsDialogNew tipsDialog;//提示对话框

    /**
     * Read from the launching Intent in initViewsAndEvents and sent with both the profile request
     * and the submission; it stays null if the extra is missing.
     */
    private String activityId;
    /**
     * Starts empty so the picker has a list even before initData answers; initData replaces it
     * with the server's list, which may be null.
     */
    private List<BeanBaoMingXinXi.ProjectlistBean> projectlist = new ArrayList<>();
    /**
     * Starts as a new empty bean, so a submission made before any project is loaded or chosen
     * sends this bean's default zj.
     */
    private BeanBaoMingXinXi.ProjectlistBean projectlistBean = new BeanBaoMingXinXi.ProjectlistBean();

    @Override
    protected boolean isApplyStatusBarTranslucency() {
        return false;
    }

    @Override
    protected BaseAppCompatActivity.TransitionMode getOverridePendingTransitionMode() {
        // Returning null together with toggleOverridePendingTransition returning false asks for no
        // custom enter or exit animation.
        return null;
    }

    @Override
    protected boolean toggleOverridePendingTransition() {
        return false;
    }

    @Override
    protected void getBundleExtras(Bundle extras) {

    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_tian_xie_bao_ming_xin_xi;
    }

    @Override
    protected boolean isBindEventBusHere() {
        return true;
    }

    @Override
    protected void initViewsAndEvents() {
        activityId = getIntent().getStringExtra("activityId");

        // From API 23 on, lets the layout draw under the status bar and makes the bar transparent,
        // so the toolbar's own fading background shows through it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            Window window = getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.setStatusBarColor(Color.TRANSPARENT);
            StatusBarCompat.setStatusBarColor(this, Color.parseColor("#00000000"), true);
        }

        ll_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        ll_bao_ming_xiang_mu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A new popup is built on every click with the current projectlist and
                // projectlistBean, so it sees whatever initData or the last selection left in
                // them.
                DanGeXuanZePopupWindow danGeXuanZePopupWindow = new DanGeXuanZePopupWindow(context, projectlist, projectlistBean);
                danGeXuanZePopupWindow.showAtLocation(v);
            }
        });

        // 工具栏背景随滚动距离由透明渐变为不透明
        nsv_bao_ming.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // Example: for a 200 px toolbar the half height is 100; at scrollY 50, scale is
                // 0.5 and alpha 127.5, cast to 127. Because the half height is integer division, a
                // toolbar 0 or 1 px tall gives 0, and any positive scroll falls to the opaque
                // branch, so it never divides by zero.
                if (scrollY <= 0) {
                    toolbar.setBackgroundColor(Color.argb(0, 255, 200, 62));
                } else if (scrollY < toolbar.getHeight() / 2) {
                    float scale = (float) scrollY / (toolbar.getHeight() / 2);
                    float alpha = 255 * scale;
                    toolbar.setBackgroundColor(Color.argb((int) alpha, 255, 200, 62));
                } else {
                    toolbar.setBackgroundColor(Color.argb(255, 255, 200, 62));
                }
            }
        });

        tv_comment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Logs an analytics event before validation runs, so the tap is counted even when
                // submit rejects the form.
                MobclickAgent.onEvent(context, "sy_hd_08_1");
                submit();
            }
        });

        // The project title and picker are shown only when the stored role equals 200; otherwise
        // they are hidden, but projectlistBean.zj is still sent on submit.
        if (SharedPreferencesUtils.getRole(context) == 200) {
            tv_bao_ming_xiang_mu_title.setVisibility(View.VISIBLE);
            ll_bao_ming_xiang_mu.setVisibility(View.VISIBLE);
        } else {
            tv_bao_ming_xiang_mu_title.setVisibility(View.GONE);
            ll_bao_ming_xiang_mu.setVisibility(View.GONE);
        }

        // Runs last, after all listeners are attached and the role-based visibility is set.
        initData();
    }

    @Override
    protected void eventComming(EventCenter eventCenter) {

    }

    /**
     * Validates the fields in screen order and stops at the first failure, so only one toast
     * appears per tap; the request is sent only when every check passes.
     */
    private void submit() {
        if (TextUtils.isEmpty(et_xingming.getText().toString().trim())) {
            toast("请填写姓名！");
            return;
        }
        // The length is taken from the untrimmed text, so leading and trailing spaces count toward
        // the 10-character limit even though the emptiness check above trims them.
        if (et_xingming.getText().toString().length() > 10) {
            toast("姓名字数不能超过10个！");
            return;
        }
        if (TextUtils.isEmpty(et_shouji.getText().toString().trim())) {
            toast("请填写手机！");
            return;
        }
        if (!CommonUtils.checkMobile(et_shouji.getText().toString().trim())) {
            toast("手机号格式错误！");
            return;
        }
        if (TextUtils.isEmpty(et_gongsimingcheng.getText().toString().trim())) {
            toast("请填写公司名称！");
            return;
        }
        if (TextUtils.isEmpty(et_zhiwei.getText().toString().trim())) {
            toast("请填写职位！");
            return;
        }
        if (TextUtils.isEmpty(et_youxiang.getText().toString().trim())) {
            toast("请填写邮箱！");
            return;
        }
        if (!CommonUtils.checkEmail(et_youxiang.getText().toString().trim())) {
            toast("邮箱格式错误！");
            return;
        }
        // The progress dialog opened here is closed in both onError and onResponse, unless the
        // activity is already finishing.
        showRoundProcessDialog(R.string.custom_progress_dialog_tips_empty);
        Map<String, Object> params = new HashMap<>();
        params.put("name", et_xingming.getText().toString().trim());
        params.put("phone", et_shouji.getText().toString().trim());
        params.put("company", et_gongsimingcheng.getText().toString().trim());
        params.put("position", et_zhiwei.getText().toString().trim());
        params.put("email", et_youxiang.getText().toString().trim());
        params.put("projectzj", projectlistBean.zj);
        params.put("activityId", activityId);
        // Every value is trimmed again, so the server gets the same strings that passed
        // validation.
        HttpUtils.postJson("http://api.example/api/activity/apply/submit", params,
                new BaseStringCallback(context) {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        super.onError(call, e, id);
                        // The reply can arrive after the user has left; returning early keeps it
                        // from touching a closing activity's dialog or views.
                        if (isFinishing()) return;
                        showRoundProcessDialogCancel();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        super.onResponse(response, id);
                        if (isFinishing()) return;
                        showRoundProcessDialogCancel();
                        BeanResult beanResult = JSON.parseObject(response, BeanResult.class);
                        // Only resultcode 1 leads to the success dialog; any other code only
                        // passes through super.onResponse here.
                        if (beanResult.resultcode == 1) {
                            tipsDialog = new UniversalTipsDialogNew.Builder(context)
                                    .setCanceledOnTouchOutside(false)
                                    .setTitle("报名信息提交成功")
                                    .setSecondaryMessage("工作人员会在2~3个工作日内审核您的报名；您可在【我的活动】中查看审核进度")
                                    .setPositiveButton("好的", new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            // Dismisses the dialog first, then opens the activity
                                            // list, then posts BaoMingOkEvent to other
                                            // subscribers, and closes this screen last.
                                            tipsDialog.dismiss();
                                            startActivity(new Intent(context, WoDeHuoDongActivity.class));
                                            BaoMingOkEvent baoMingOkEvent = new BaoMingOkEvent();
                                            EventBus.getDefault().post(baoMingOkEvent);
                                            finish();
                                        }
                                    }).create();
                            tipsDialog.show();
                        }
                    }
                }, context);
    }

    /**
     * Loads the user's saved details and the activity's project list, with the same
     * progress-dialog and isFinishing handling as submit.
     */
    private void initData() {
        showRoundProcessDialog(R.string.custom_progress_dialog_tips_empty);
        Map<String, Object> params = new HashMap<>();
        params.put("activityId", activityId);
        HttpUtils.postJson("http://api.example/api/activity/apply/getMyInfo", params,
                new BaseStringCallback(context) {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        super.onError(call, e, id);
                        if (isFinishing()) return;
                        showRoundProcessDialogCancel();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        super.onResponse(response, id);
                        if (isFinishing()) return;
                        showRoundProcessDialogCancel();
                        BeanBaoMingXinXi beanBaoMingXinXi = JSON.parseObject(response, BeanBaoMingXinXi.class);
                        if (beanBaoMingXinXi.resultcode == 1) {
                            et_xingming.setText(beanBaoMingXinXi.name);
                            // The phone field is filled from the reply's username value.
                            et_shouji.setText(beanBaoMingXinXi.username);
                            et_gongsimingcheng.setText(beanBaoMingXinXi.corpname);
                            et_zhiwei.setText(beanBaoMingXinXi.position);
                            et_youxiang.setText(beanBaoMingXinXi.email);
                            // The server list replaces the field outright, so a null list from the
                            // server becomes the list the picker receives on the next click.
                            projectlist = beanBaoMingXinXi.projectlist;
                            // Picks the first project as the default only when the list has at
                            // least one entry; otherwise projectlistBean and its label keep their
                            // earlier values.
                            if (!(projectlist == null || projectlist.size() <= 0)) {
                                projectlistBean = projectlist.get(0);
                                tv_xiang_mu_ming_cheng.setText(projectlistBean.name);
                            }
                        }
                    }
                }, context);
    }

    @Subscribe
    public void turnSelectSuccess(DanGeSelectSuccessEvent danGeSelectSuccessEvent) {
        projectlistBean = danGeSelectSuccessEvent.projectlistBean;
        tv_xiang_mu_ming_cheng.setText(projectlistBean.name);
    }

    @Override
    protected void onNetworkConnected(NetUtils.NetType type) {

    }

    @Override
    protected void onNetworkDisConnected() {

    }

    @Override
    protected View getLoadingTargetView() {
        // Returns null, so no view is offered for the base activity's loading display.
        return null;
    }

}
