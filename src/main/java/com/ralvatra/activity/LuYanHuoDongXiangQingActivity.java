/*
 * Shows the details of one activity, identified by the activityId intent extra, and lets the user
 * sign up for it. initViewsAndEvents reads the id, sets up the title bar and posts the id to a
 * detail endpoint. The response fills the summary views, hides empty sections and sizes the lower
 * poster. It also sets the sign-up button's label and decides whether the button is clickable.
 * Only the statuses that enable the button attach setClick, which branches on the stored login
 * name, role and role application status. From there it opens registration, identity selection,
 * authentication or the sign-up form, or it shows a tips dialog. The from extra, read in
 * getBundleExtras, makes both back paths post GoOnCheckEvent when its value is splash.
 */
package com.ralvatra.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.InjectView;

import com.alibaba.fastjson.JSON;
import com.facebook.drawee.view.SimpleDraweeView;
import com.ralvatra.BaseActivity;
import com.ralvatra.R;
import com.ralvatra.activity.auth.AuthActivity290;
import com.ralvatra.activity.project.ProjectManagerActivity;
import com.ralvatra.base.BaseAppCompatActivity;
import com.ralvatra.base.BaseStringCallback;
import com.ralvatra.bean.BeanHuoDong;
import com.ralvatra.events.BaoMingOkEvent;
import com.ralvatra.events.EventCenter;
import com.ralvatra.events.GoOnCheckEvent;
import com.ralvatra.network.netstatus.NetUtils;
import com.ralvatra.utils.CommonUtils;
import com.ralvatra.utils.FrescoImageLoader;
import com.ralvatra.utils.HttpUtils;
import com.ralvatra.utils.SharedPreferencesUtils;
import com.ralvatra.view.CustomTitle;
import com.ralvatra.view.customdialog.UniversalTipsDialogNew;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 路演活动详情
 */
public class LuYanHuoDongXiangQingActivity extends BaseActivity{

    /**
     * Intent extra key under which callers pass the activity id that initViewsAndEvents reads.
     */
    public static final String BUNDLE_KEY_activityId = "BUNDLE_KEY_activityId";

    /**
     * The fields below are filled by the matching ViewInjector.inject using these same ids and set
     * back to null by its reset.
     */
    @InjectView(R.id.ctitle)
    CustomTitle ctitle;
    @InjectView(R.id.sdv_shang)
    SimpleDraweeView sdv_shang;// 以下为活动简介部分
    @InjectView(R.id.tv_huo_dong_ming_zi)
    TextView tv_huo_dong_ming_zi;
    @InjectView(R.id.tv_huo_dong_shi_jian)
    TextView tv_huo_dong_shi_jian;
    @InjectView(R.id.tv_huo_dong_di_dian)
    TextView tv_huo_dong_di_dian;
    @InjectView(R.id.iv_huo_dong_jie_shao)
    ImageView iv_huo_dong_jie_shao;
    @InjectView(R.id.tv_huo_dong_jie_shao)
    TextView tv_huo_dong_jie_shao;
    @InjectView(R.id.iv_hui_yi_yi_cheng)
    ImageView iv_hui_yi_yi_cheng;
    @InjectView(R.id.tv_hui_yi_yi_cheng)
    TextView tv_hui_yi_yi_cheng;
    @InjectView(R.id.iv_tou_zi_ji_gou)
    ImageView iv_tou_zi_ji_gou;
    @InjectView(R.id.tv_tou_zi_ji_gou)
    TextView tv_tou_zi_ji_gou;
    @InjectView(R.id.sdv_xia)
    SimpleDraweeView sdv_xia;
    @InjectView(R.id.tv_bao_ming)
    TextView tv_bao_ming;

    /**
     * Taken from the intent. It is sent in the detail request and forwarded to the sign-up form as
     * the activityId extra.
     */
    private String activityId;
    /**
     * Holds the dialog most recently built in setClick or in the project check callback. Its
     * button listeners dismiss through this field, so each new dialog replaces the reference they
     * act on.
     */
    private UniversalTipsDialogNew tipsDialog;
    /**
     * Only the exact value splash changes what happens when the user leaves the screen.
     */
    private String from;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_lu_yan_huo_dong_xiang_qing;
    }

    @Override
    protected boolean isBindEventBusHere() {
        return false;
    }

    @Override
    protected boolean isApplyStatusBarTranslucency() {
        return false;
    }

    @Override
    protected View getLoadingTargetView() {
        return null;
    }

    @Override
    protected boolean toggleOverridePendingTransition() {
        return false;
    }

    @Override
    protected BaseAppCompatActivity.TransitionMode getOverridePendingTransitionMode() {
        return null;
    }

    @Override
    protected void getBundleExtras(Bundle extras) {
        // A missing from key leaves from null. Both back paths treat null the same as any value
        // other than splash.
        from = extras.getString("from");
    }

    @Override
    public void onBackPressed() {
        // Posts GoOnCheckEvent on the default bus before finishing, so any subscriber to that
        // event hears of the exit. The title bar back listener repeats this check, so both ways
        // out behave alike.
        if (from != null && from.equals("splash")) { // 从splash跳转过来
            EventBus.getDefault().post(new GoOnCheckEvent());
        }
        finish();
    }

    @Override
    protected void eventComming(EventCenter eventCenter) {

    }

    @Override
    protected void onNetworkConnected(NetUtils.NetType type) {

    }

    @Override
    protected void onNetworkDisConnected() {

    }

    @Override
    protected void initViewsAndEvents() {
        activityId = getIntent().getStringExtra(BUNDLE_KEY_activityId);
        // A missing or empty id triggers a toast and a finish request.
        if (TextUtils.isEmpty(activityId)) {
            toast("活动id为空");
            finish();
        }
        ctitle.setTitle("活动详情");
        ctitle.setBackRed(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same check as onBackPressed, repeated here so the title bar arrow matches the
                // system back key.
                if (from != null && from.equals("splash")) { // 从splash跳转过来
                    EventBus.getDefault().post(new GoOnCheckEvent());
                }
                finish();
            }
        });

        // The progress dialog opened here is closed in both onError and onResponse, but only while
        // the activity is not finishing.
        showRoundProcessDialog(R.string.custom_progress_dialog_tips_empty);
        Map<String, Object> param = new HashMap<>();
        param.put("activityId", activityId);
        // The request body carries only activityId. Before any view is touched, the callback
        // checks in order that the activity is not finishing, that the JSON is well formed, and
        // that continueFlag from BaseStringCallback is set.
        HttpUtils.postJson("http://app.example/api/activity/detail", param, new BaseStringCallback(context) {
            @Override
            public void onError(Call call, Exception e, int id) {
                super.onError(call, e, id);
                // When the screen is already closing, the callback returns before cancelling the
                // dialog or touching any view.
                if (isFinishing()) {
                    return;
                }
                showRoundProcessDialogCancel();
            }

            @SuppressLint("SetTextI18n")
            @Override
            public void onResponse(String response, int id) {
                super.onResponse(response, id);
                if (isFinishing()) {
                    return;
                }
                showRoundProcessDialogCancel();
                // A response that fails isNormalJsonString, or that leaves continueFlag false,
                // stops here. The progress dialog is already closed and the views keep their
                // layout state.
                if (!CommonUtils.isNormalJsonString(response)) {
                    return;
                }
                if (!continueFlag) {
                    return;
                }
                // The whole response is parsed as BeanHuoDong.ResultListBean. Only resultcode 1
                // updates the screen; any other code leaves the views as the layout defines them.
                BeanHuoDong.ResultListBean model = JSON.parseObject(response, BeanHuoDong.ResultListBean.class);
                if (model.resultcode == 1) {
                    // Only statuses 100 and 500 make the button clickable and attach the setClick
                    // handler. Statuses 200, 300, 400, 600 and 700 each get their own grey,
                    // non-clickable label. Any other value, for example 800, gets the generic
                    // non-clickable label. Since setClick is called only on this branch, the
                    // handler is attached only for those two statuses.
                    if (model.status == 100 || model.status == 500) {
                        tv_bao_ming.setClickable(true);
                        tv_bao_ming.setText("我要报名");
                        tv_bao_ming.setBackgroundResource(R.drawable.btn_submit_selector);
                        setClick();
                    } else if (model.status == 200) {
                        tv_bao_ming.setClickable(false);
                        tv_bao_ming.setText("报名审核中");
                        tv_bao_ming.setBackgroundResource(R.drawable.circle_button_gray3);
                    } else if (model.status == 300) {
                        tv_bao_ming.setClickable(false);
                        tv_bao_ming.setText("已报名");
                        tv_bao_ming.setBackgroundResource(R.drawable.circle_button_gray3);
                    } else if (model.status == 400) {
                        tv_bao_ming.setClickable(false);
                        tv_bao_ming.setText("报名审核失败");
                        tv_bao_ming.setBackgroundResource(R.drawable.circle_button_gray3);
                    } else if (model.status == 600) {
                        tv_bao_ming.setClickable(false);
                        tv_bao_ming.setText("活动已结束");
                        tv_bao_ming.setBackgroundResource(R.drawable.circle_button_gray3);
                    } else if (model.status == 700) {
                        tv_bao_ming.setClickable(false);
                        tv_bao_ming.setText("活动进行中");
                        tv_bao_ming.setBackgroundResource(R.drawable.circle_button_gray3);
                    } else {
                        tv_bao_ming.setClickable(false);
                        tv_bao_ming.setText("无法报名");
                        tv_bao_ming.setBackgroundResource(R.drawable.circle_button_gray3);
                    }

                    // 以下为活动简介部分
                    FrescoImageLoader.getInstance().dispaly(model.pic, sdv_shang);
                    tv_huo_dong_ming_zi.setText(model.title);
                    // The time range joins begintime and endtime with a spaced dash, so values
                    // 10:00 and 12:00 show as "10:00 - 12:00".
                    tv_huo_dong_shi_jian.setText(model.begintime + " - " + model.endtime);
                    tv_huo_dong_di_dian.setText(model.address);

                    // Each of the three optional sections shows its icon and its text together
                    // only when the text is non-empty. Null or empty text hides both with GONE, so
                    // the section takes no space.
                    if (!TextUtils.isEmpty(model.introduce)) {
                        tv_huo_dong_jie_shao.setVisibility(View.VISIBLE);
                        iv_huo_dong_jie_shao.setVisibility(View.VISIBLE);

                        tv_huo_dong_jie_shao.setText(model.introduce);
                    } else {
                        tv_huo_dong_jie_shao.setVisibility(View.GONE);
                        iv_huo_dong_jie_shao.setVisibility(View.GONE);
                    }

                    if (!TextUtils.isEmpty(model.agenda)) {
                        tv_hui_yi_yi_cheng.setVisibility(View.VISIBLE);
                        iv_hui_yi_yi_cheng.setVisibility(View.VISIBLE);

                        tv_hui_yi_yi_cheng.setText(model.agenda);
                    } else {
                        tv_hui_yi_yi_cheng.setVisibility(View.GONE);
                        iv_hui_yi_yi_cheng.setVisibility(View.GONE);
                    }

                    if (!TextUtils.isEmpty(model.institution)) {
                        tv_tou_zi_ji_gou.setVisibility(View.VISIBLE);
                        iv_tou_zi_ji_gou.setVisibility(View.VISIBLE);

                        tv_tou_zi_ji_gou.setText(model.institution);
                    } else {
                        tv_tou_zi_ji_gou.setVisibility(View.GONE);
                        iv_tou_zi_ji_gou.setVisibility(View.GONE);
                    }

                    // 动态计算出下方海报的宽高
                    LinearLayout.LayoutParams linearParams = (LinearLayout.LayoutParams) sdv_xia.getLayoutParams();
                    // The poster height follows the server's width-to-height ratio at the view's
                    // current pixel width. For width 750 and height 1000 the ratio is 0.75, so a
                    // 600 px wide view gets a height of 600 / 0.75 = 800. The float casts matter,
                    // because integer division of 750 by 1000 would give 0.
                    float aspectRatio = (float) model.width / (float) model.height;
                    float widthPixels = sdv_xia.getWidth();
                    linearParams.width = ((int) widthPixels); // control width
                    linearParams.height = ((int) (widthPixels / aspectRatio)); // control height
                    sdv_xia.setLayoutParams(linearParams);
                    FrescoImageLoader.getInstance().dispaly(model.poster, sdv_xia);
                }
            }
        }, context);
    }

    /**
     * Attaches the sign-up handler. The handler reads the login name, role and application status
     * from SharedPreferencesUtils on every click, so changes made in the screens it opens show up
     * on the next tap without reloading this page.
     */
    private void setClick() {
        tv_bao_ming.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An empty stored login name counts as not logged in and sends the user to
                // RegisterActivity before any role is checked.
                if (TextUtils.isEmpty(SharedPreferencesUtils.getImLoginUsername(context))) { // 未登录
                    startActivity(new Intent(context, RegisterActivity.class));
                } else { // 已登录
                    // The role is read again for each comparison. Roles 50, 100, 200, 300 and 1000
                    // each have a branch, and any other value falls through to RegisterActivity.
                    if (SharedPreferencesUtils.getRole(context) == 50) {// 游客身份
                        // A new dialog is built on each click and stored in tipsDialog. Both of
                        // its buttons dismiss it through that field before doing anything else.
                        tipsDialog = new UniversalTipsDialogNew.Builder(context)
                                .setCanceledOnTouchOutside(true)
                                .setTitle("游客身份暂不能报名")
                                .setNegativeButton("暂不报名", new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        tipsDialog.dismiss();
                                    }
                                })
                                .setPositiveButton("选择身份", new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        tipsDialog.dismiss();
                                        // This call passes false to newIntent, while the role 1000
                                        // branch below passes true. That flag is the only
                                        // difference between the two calls.
                                        startActivity(SelectIdentityActivity.newIntent(context, false));
                                    }
                                })
                                .create();
                        tipsDialog.show();
                    } else if (SharedPreferencesUtils.getRole(context) == 100) {// 投资人身份
                        // Application statuses 0, 500 and 1000 share the not-submitted dialog, and
                        // 400 and 300 each get their own dialog. Any other status, for example
                        // 200, goes straight to the sign-up form with activityId.
                        if (SharedPreferencesUtils.getRoleApplyStatus(context) == 0 ||
                                SharedPreferencesUtils.getRoleApplyStatus(context) == 500 ||
                                SharedPreferencesUtils.getRoleApplyStatus(context) == 1000) { // 未提交认证
                            tipsDialog = new UniversalTipsDialogNew.Builder(context)
                                    .setCanceledOnTouchOutside(true)
                                    .setTitle("未提交认证，通过投资人认证即可报名")
                                    .setPositiveButton("去认证", new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            tipsDialog.dismiss();
                                            context.startActivity(new Intent(context, AuthActivity290.class));
                                        }
                                    })
                                    .setNegativeButton("暂不报名", new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            tipsDialog.dismiss();
                                        }
                                    })
                                    .create();
                            tipsDialog.show();
                        } else if (SharedPreferencesUtils.getRoleApplyStatus(context) == 400) { // 认证失败
                            tipsDialog = new UniversalTipsDialogNew.Builder(context)
                                    .setCanceledOnTouchOutside(true)
                                    .setTitle("投资人认证失败，通过投资人认证即可报名")
                                    .setPositiveButton("重新认证", new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            tipsDialog.dismiss();
                                            context.startActivity(new Intent(context, AuthActivity290.class));
                                        }
                                    })
                                    .setNegativeButton("暂不报名", new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            tipsDialog.dismiss();
                                        }
                                    })
                                    .create();
                            tipsDialog.show();
                        } else if (SharedPreferencesUtils.getRoleApplyStatus(context) == 300) { // 认证审核中
                            // Only a positive button is set, so this dialog closes through that
                            // button or by a touch outside it.
                            tipsDialog = new UniversalTipsDialogNew.Builder(context)
                                    .setCanceledOnTouchOutside(true)
                                    .setTitle("认证审核中，通过投资人认证即可报名")
                                    .setPositiveButton("好的", new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            tipsDialog.dismiss();
                                        }
                                    })
                                    .create();
                            tipsDialog.show();
                        } else {
                            // This path opens the form but keeps this screen open, unlike the role
                            // 200 path, which finishes it.
                            Intent intent = new Intent(context, TianXieBaoMingXinXiActivity.class);
                            intent.putExtra("activityId", activityId);
                            startActivity(intent);
                        }
                    } else if (SharedPreferencesUtils.getRole(context) == 200) { // 融资人身份
                        // Asks the server whether the user has a published project before allowing
                        // sign-up. An empty parameter map is posted, and the progress dialog is
                        // handled the same way as in the detail request.
                        showRoundProcessDialog(R.string.custom_progress_dialog_tips_empty);
                        // 是否有已发布的项目
                        Map<String, Object> param = new HashMap<>();
                        HttpUtils.postJson("http://app.example/api/activity/apply/ishaveproject", param, new BaseStringCallback(context) {
                            @Override
                            public void onError(Call call, Exception e, int id) {
                                super.onError(call, e, id);
                                if (isFinishing()) {
                                    return;
                                }
                                showRoundProcessDialogCancel();
                            }

                            @Override
                            public void onResponse(String response, int id) {
                                super.onResponse(response, id);
                                if (isFinishing()) {
                                    return;
                                }
                                showRoundProcessDialogCancel();
                                // Runs the same order of checks as the detail callback: finishing
                                // state, JSON shape, then continueFlag.
                                if (!CommonUtils.isNormalJsonString(response)) {
                                    return;
                                }
                                if (!continueFlag) {
                                    return;
                                }
                                // Only resultcode is read from the parsed bean. A value of 1 opens
                                // the form, -11 offers the project upload dialog, and any other
                                // code does nothing beyond having closed the progress dialog.
                                BeanHuoDong.ResultListBean model = JSON.parseObject(response, BeanHuoDong.ResultListBean.class);
                                if (model.resultcode == 1) { // code值=1,代表有已发布的项目，可报名
                                    Intent intent = new Intent(context, TianXieBaoMingXinXiActivity.class);
                                    intent.putExtra("activityId", activityId);
                                    startActivity(intent);
                                    // Finishing here takes this screen off the back stack, so
                                    // pressing back on the form does not return to these details.
                                    finish();
                                } else if (model.resultcode == -11) { // code值=-11, 代表暂无已发布的项目，不可报名
                                    tipsDialog = new UniversalTipsDialogNew.Builder(context)
                                            .setCanceledOnTouchOutside(true)
                                            .setTitle("您还没有已发布的项目，暂不可报名")
                                            .setPositiveButton("上传项目", new View.OnClickListener() {
                                                @Override
                                                public void onClick(View v) {
                                                    tipsDialog.dismiss();
                                                    // Opens ProjectManagerActivity without finishing
                                                    // this screen, so the user comes back here after
                                                    // uploading.
                                                    Intent intent = new Intent(context, ProjectManagerActivity.class);
                                                    startActivity(intent);
                                                }
                                            })
                                            .setNegativeButton("暂不报名", new View.OnClickListener() {
                                                @Override
                                                public void onClick(View v) {
                                                    tipsDialog.dismiss();
                                                }
                                            })
                                            .create();
                                    tipsDialog.show();
                                }
                            }
                        }, context);
                    } else if (SharedPreferencesUtils.getRole(context) == 300) {// 财务顾问身份
                        // Signing up is refused with a toast only; no dialog or navigation
                        // follows.
                        toast("财务顾问身份暂不能报名");
                    } else if (SharedPreferencesUtils.getRole(context) == 1000) {// 选择身份
                        // Passes true to newIntent, unlike the guest branch above, which passes
                        // false.
                        startActivity(SelectIdentityActivity.newIntent(context, true));
                    } else { // 未知身份／无身份
                        startActivity(new Intent(context, RegisterActivity.class));
                    }
                }
            }
        });
    }

    @Subscribe
    public void baoMingOk(BaoMingOkEvent e) {
        finish();
    }
}
