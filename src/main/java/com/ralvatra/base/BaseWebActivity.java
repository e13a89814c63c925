/*
 * Shows a web page in a BrowserLayout under a title bar, with an optional share icon and an
 * optional bottom bar that drives sign-up for an event identified by activityId. getBundleExtras
 * fills the fields from the launching Intent, and initViewsAndEvents uses them to load the URL,
 * wire back navigation and, when sign-up is on, ask the server for the user's sign-up status
 * before enabling or disabling the button. The button's click flow branches on the login name and
 * role stored in SharedPreferencesUtils. Event bus handlers turn project-link, sign-up,
 * create-project and sign-up-done events into screen launches, or into server requests whose reply
 * goes back to page JavaScript. One tipsDialog field holds whichever dialog was built last, and
 * every dialog button dismisses it through that field.
 */
package com.ralvatra.base;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.ralvatra.BaseActivity;
import com.ralvatra.R;
import com.ralvatra.activity.RegisterActivity;
import com.ralvatra.activity.SelectIdentityActivity;
import com.ralvatra.activity.TianXieBaoMingXinXiActivity;
import com.ralvatra.activity.auth.AuthActivity290;
import com.ralvatra.activity.project.EditProjectActivityv3;
import com.ralvatra.activity.project.JsPluginForProjectDetail;
import com.ralvatra.activity.project.ProjectDetailActivityV530;
import com.ralvatra.activity.project.ProjectDetailOtherActivity;
import com.ralvatra.activity.project.ProjectManagerDetailActivityV300;
import com.ralvatra.activity.project.ProjectManagerDetailUnReleaseActivityV530;
import com.ralvatra.activity.project.mgmt.JSPluginDefault;
import com.ralvatra.bean.BeanHuoDong;
import com.ralvatra.bean.BeanProject;
import com.ralvatra.bean.BeanUniversalEvent;
import com.ralvatra.bean.ShareContent;
import com.ralvatra.events.BaoMingOkEvent;
import com.ralvatra.events.CreateProjectEvent;
import com.ralvatra.events.EventCenter;
import com.ralvatra.events.IntentToAppEvent;
import com.ralvatra.events.SignUpEventEvent;
import com.ralvatra.network.netstatus.NetUtils;
import com.ralvatra.utils.CommonUtils;
import com.ralvatra.utils.HttpUtils;
import com.ralvatra.utils.PemLog;
import com.ralvatra.utils.SharedPreferencesUtils;
import com.ralvatra.utils.StringUtils;
import com.ralvatra.view.BrowserLayout;
import com.ralvatra.view.CustomTitle;
import com.ralvatra.view.customdialog.UniversalTipsDialogNew;
import com.ralvatra.view.custompopupwindow.SharePopupWindow;
import com.zhy.m.permission.MPermissions;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import okhttp3.Call;

import org.greenrobot.eventbus.Subscribe;

/**
 * 带有底栏的H5页面基础类
 */
public class BaseWebActivity extends BaseActivity implements BrowserLayout.OnTitleChangerListener {
    /**
     * Intent extra keys read in getBundleExtras. Callers must use these exact keys, because a
     * missing string key leaves its field null and a missing boolean key yields false.
     */
    public static final String BUNDLE_KEY_TITLE = "BUNDLE_KEY_TITLE";
    public static final String BUNDLE_KEY_URL = "BUNDLE_KEY_URL";
    public static final String BUNDLE_SHARE_URL = "BUNDLE_SHARE_URL";
    public static final String BUNDLE_SHARE_ID = "BUNDLE_SHARE_ID";
    public static final String BUNDLE_KEY_SHOW_BOTTOM_BAR = "BUNDLE_KEY_SHOW_BOTTOM_BAR";
    public static final String BUNDLE_KEY_CONTENT = "BUNDLE_KEY_CONTENT";
    public static final String BUNDLE_KEY_SHOW_SHARE = "BUNDLE_KEY_SHOW_SHARE";
    public static final String BUNDLE_KEY_SHOW_BAO_MING = "BUNDLE_KEY_SHOW_BAO_MING";
    public static final String BUNDLE_KEY_activityId = "BUNDLE_KEY_activityId";

    public static final int REQUEST_CALL_PERMISSION_CODE = 11014;

    /**
     * Target page URL. It is set from the extras, then overwritten in onPageFinished whenever a
     * finished page's URL contains the consult marker.
     */
    private String mWebUrl = null;
    private String mShareUrl = null;
    private String mId = null;
    private String mWebTitle = null;
    private String mWebContent = null;
    /**
     * This true default never survives getBundleExtras: getBoolean returns false for a missing
     * key, so a caller that omits BUNDLE_KEY_SHOW_BOTTOM_BAR gets the controller hidden.
     */
    private boolean isShowBottomBar = true;
    private boolean isShowShare = false;
    private boolean isShowBaoMing = false;
    /**
     * Share image taken from the "bitmap" Parcelable extra. It stays null when the extra is
     * absent, and the share content then carries no image.
     */
    private Bitmap bitmap;
    private String activityId;
    private TextView tv_bao_ming;
    private CustomTitle ctitle = null;
    private BrowserLayout mBrowserLayout = null;

    /**
     * Shared by every dialog in this class. Each button handler dismisses whatever this field
     * holds when it runs, so it assumes only one dialog is open at a time.
     */
    private UniversalTipsDialogNew tipsDialog;

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    /**
     * Strings come back null when their key is absent, and booleans come back false. activityId
     * can therefore be null, and it is still sent as-is in the sign-up status request.
     */
    @Override
    protected void getBundleExtras(Bundle extras) {
        mWebTitle = extras.getString(BUNDLE_KEY_TITLE);
        mWebContent = extras.getString(BUNDLE_KEY_CONTENT);
        mWebUrl = extras.getString(BUNDLE_KEY_URL);
        mShareUrl = extras.getString(BUNDLE_SHARE_URL);
        mId = extras.getString(BUNDLE_SHARE_ID);
        isShowBottomBar = extras.getBoolean(BUNDLE_KEY_SHOW_BOTTOM_BAR);
        isShowShare = extras.getBoolean(BUNDLE_KEY_SHOW_SHARE);
        isShowBaoMing = extras.getBoolean(BUNDLE_KEY_SHOW_BAO_MING);
        activityId = extras.getString(BUNDLE_KEY_activityId);
    }

    /**
     * Builds the screen from the fields set in getBundleExtras, so those must already hold the
     * extras when this runs. It also looks up the views from activity_common_web, and the later
     * handlers keep references to them.
     */
    @SuppressLint("AddJavascriptInterface")
    @Override
    protected void initViewsAndEvents() {
        bitmap = getIntent().getParcelableExtra("bitmap");
        ctitle = ButterKnife.findById(this, R.id.common_web_titlebar);
        mBrowserLayout = ButterKnife.findById(this,R.id.common_web_browser_layout);
        LinearLayout ll_bao_ming = ButterKnife.findById(this,R.id.ll_bao_ming);
        tv_bao_ming = ButterKnife.findById(this,R.id.tv_bao_ming);

        // The title bar's back action follows the same rule as the hardware back key in onKeyDown:
        // step back in web history while possible, and close the screen only at the first page.
        ctitle.setBackRed(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mBrowserLayout.canGoBack()) {
                    mBrowserLayout.goBack();
                } else {
                    finish();
                }
            }
        });

        // A null or empty title shows as blank rather than keeping any earlier text. A title
        // pushed later by the page through setTitle replaces it.
        if (!StringUtils.isEmpty(mWebTitle))
            ctitle.setTitle(mWebTitle);
        else
            ctitle.setTitle("");
        // The "approot" JavaScript interface is installed only when a URL was given. With no URL
        // nothing loads and the page has no bridge object.
        if (!StringUtils.isEmpty(mWebUrl)) {
            mBrowserLayout.loadUrl(mWebUrl);
            mBrowserLayout.getWebView().addJavascriptInterface(new JSPluginDefault(context), "approot");
        }
        // Shows or hides the controller strip inside BrowserLayout; this is separate from the
        // sign-up bar ll_bao_ming.
        if (!isShowBottomBar) {
            mBrowserLayout.hideBrowserController();
        } else {
            mBrowserLayout.showBrowserController();
        }

        mBrowserLayout.setTitleChangerListener(this);
        // The share icon exists only when the flag is set. The content is built at click time, so
        // it reflects the field values at that moment: mShareUrl rather than mWebUrl, plus mId and
        // the optional bitmap.
        if (isShowShare) {
            ctitle.setRightImage(R.mipmap.icon_share2, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ShareContent content = new ShareContent();
                    content.title = mWebTitle;//分享标题
                    content.content = mWebContent;//分享内容
                    content.shareBitmap = bitmap;
                    content.url = mShareUrl;
                    content.id = mId;
                    SharePopupWindow dialog = new SharePopupWindow(context, content, 500);
                    dialog.showAtLocation(v);
                }
            });
        }
        // Sign-up mode shows the bar at once, blocks with a progress dialog, and posts
        // {"activityId": activityId}. The reply decides whether the button stays clickable.
        if (isShowBaoMing) {
            ll_bao_ming.setVisibility(View.VISIBLE);
            showRoundProcessDialog(R.string.custom_progress_dialog_tips_empty);
            Map<String,Object> map = new HashMap<>();
            map.put("activityId",activityId);
            HttpUtils.postJson("http://app-api.example/api/activity/detail", map, new BaseStringCallback(context) {
                @Override
                public void onError(Call call, Exception e, int id) {
                    super.onError(call, e, id);

                    // The callback can arrive after the user has left. Once the activity is
                    // finishing, the views and the progress dialog are not touched.
                    if (isFinishing())return;
                    showRoundProcessDialogCancel();
                }

                @Override
                public void onResponse(String response, int id) {
                    super.onResponse(response, id);
                    if (isFinishing())return;
                    showRoundProcessDialogCancel();
                    // Replies that are not normal JSON, or that leave the base callback's
                    // continueFlag false, end here with the button untouched.
                    if (!CommonUtils.isNormalJsonString(response))
                        return;
                    if (!continueFlag)
                        return;

                    BeanHuoDong.ResultListBean bean = JSON.parseObject(response,BeanHuoDong.ResultListBean.class);
                    // Only resultcode 1 changes the button. Status 100 or 500 makes it clickable
                    // and attaches the sign-up flow through setClick. Every other status disables
                    // it with a fixed label, for example 300 gives the grey "已报名" button, and any
                    // unlisted value falls to the last branch with "无法报名".
                    if (bean.resultcode == 1) {
                        if (bean.status == 100 || bean.status == 500) {
                            tv_bao_ming.setClickable(true);
                            tv_bao_ming.setText("我要报名");
                            tv_bao_ming.setBackgroundResource(R.drawable.btn_submit_selector);
                            setClick();
                        } else {
                            if(bean.status == 200){
                                tv_bao_ming.setClickable(false);
                                tv_bao_ming.setText("报名审核中");
                                tv_bao_ming.setBackgroundResource(R.drawable.circle_button_gray3);
                            }else if(bean.status == 300){
                                tv_bao_ming.setClickable(false);
                                tv_bao_ming.setText("已报名");
                                tv_bao_ming.setBackgroundResource(R.drawable.circle_button_gray3);
                            }else if(bean.status == 400){
                                tv_bao_ming.setClickable(false);
                                tv_bao_ming.setText("报名审核失败");
                                tv_bao_ming.setBackgroundResource(R.drawable.circle_button_gray3);
                            }else if(bean.status == 600){
                                tv_bao_ming.setClickable(false);
                                tv_bao_ming.setText("活动已结束");
                                tv_bao_ming.setBackgroundResource(R.drawable.circle_button_gray3);
                            }else if(bean.status == 700){
                                tv_bao_ming.setClickable(false);
                                tv_bao_ming.setText("活动进行中");
                                tv_bao_ming.setBackgroundResource(R.drawable.circle_button_gray3);
                            }else{
                                tv_bao_ming.setClickable(false);
                                tv_bao_ming.setText("无法报名");
                                tv_bao_ming.setBackgroundResource(R.drawable.circle_button_gray3);
                            }
                        }
                    }
                }
            }, context);
        }else{
            ll_bao_ming.setVisibility(View.GONE);
        }
        // Runs after every finished page load, including the first one. A URL containing
        // "finance-custom-details" turns the bar into a consult button and stores the URL in
        // mWebUrl. Any other URL hides the bar, so after a load its visibility follows the URL
        // rather than isShowBaoMing.
        mBrowserLayout.getWebView().setWebViewClient(new WebViewClient(){
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                if(url.contains("finance-custom-details")){
                    mWebUrl = url;
                    ll_bao_ming.setVisibility(View.VISIBLE);
                    tv_bao_ming.setText("立即咨询");
                    tv_bao_ming.setBackgroundColor(getResources().getColor(R.color.vip_package_text_color));
                    tv_bao_ming.setTextColor(getResources().getColor(R.color.default_text_color_503A21));
                    // A view holds one click listener, so this replaces any sign-up listener that
                    // setClick attached to the same button.
                    tv_bao_ming.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            tipsDialog = new UniversalTipsDialogNew.Builder(context)
                                    .setCanceledOnTouchOutside(true)
                                    .setTitle("您可联系客服咨询，购买服务")
                                    .setPrimaryMessage("客服：010-55501234转1000")
                                    .setNegativeButton("取消", new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            tipsDialog.dismiss();
                                        }
                                    })
                                    .setPositiveButton("联系客服", new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            tipsDialog.dismiss();
                                            //点击拨电话
                                            if (!permissionsChecker.lacksPermissions(Manifest.permission.CALL_PHONE)) {
                                                Intent intent = new Intent();
                                                intent.setAction("android.intent.action.CALL");
                                                intent.setData(Uri.parse("tel:" + "010-55501234"));
                                                context.startActivity(intent);
                                            }else{
                                                MPermissions.requestPermissions(context, 10007,
                                                        Manifest.permission.CALL_PHONE);
                                            }
                                        }
                                    })
                                    .create();
                            tipsDialog.show();
                        }
                    });
                }else{
                    ll_bao_ming.setVisibility(View.GONE);
                }
            }
        });
    }

    /**
     * Decides what a sign-up tap does, checked in this order. A missing IM login name sends the
     * user to registration. Role 50 offers identity selection, role 100 checks investor
     * verification, role 200 asks the server about published projects, and role 300 only gets a
     * toast. Role 1000 opens identity selection with true, and any other role goes to
     * registration. getRole is read again in each branch, so the role used is the stored value at
     * tap time.
     */
    private void setClick() {
        tv_bao_ming.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (TextUtils.isEmpty(SharedPreferencesUtils.getImLoginUsername(context))) {
                    //未登录
                    startActivity(new Intent(context, RegisterActivity.class));
                } else if (SharedPreferencesUtils.getRole(context) == 50) {
                    //游客身份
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
                                    startActivity(SelectIdentityActivity.newIntent(context, false));
                                }
                            })
                            .create();
                    tipsDialog.show();
                } else if (SharedPreferencesUtils.getRole(context) == 100) {
                    //投资人
                    if(SharedPreferencesUtils.getRoleApplyStatus(context) == 0
                            || SharedPreferencesUtils.getRoleApplyStatus(context) == 500
                            || SharedPreferencesUtils.getRoleApplyStatus(context) == 1000){
                        tipsDialog = new UniversalTipsDialogNew.Builder(context)
                                .setCanceledOnTouchOutside(true)
                                .setTitle("未提交认证，通过投资人认证即可报名")
                                .setPositiveButton("去认证", new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        tipsDialog.dismiss();
                                        context.startActivity(new Intent(context,AuthActivity290.class));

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
                    }else if(SharedPreferencesUtils.getRoleApplyStatus(context) == 400){
                        tipsDialog = new UniversalTipsDialogNew.Builder(context)
                                .setCanceledOnTouchOutside(true)
                                .setTitle("投资人认证失败，通过投资人认证即可报名")
                                .setPositiveButton("重新认证", new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        tipsDialog.dismiss();
                                        context.startActivity(new Intent(context,AuthActivity290.class));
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
                    }else if(SharedPreferencesUtils.getRoleApplyStatus(context) == 300){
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
                    } else{
                        // The form screen receives the same activityId that this screen was opened
                        // with.
                        Intent intent = new Intent(context,TianXieBaoMingXinXiActivity.class);
                        intent.putExtra("activityId", activityId);
                        startActivity(intent);
                    }
                } else if (SharedPreferencesUtils.getRole(context) == 200) {
                    //项目

                    showRoundProcessDialog(R.string.custom_progress_dialog_tips_empty);
                    // Project-role check posts an empty JSON body. resultcode 1 opens the sign-up
                    // form and -11 offers to upload a project. Any other code just closes the
                    // progress dialog and does nothing else.
                    HttpUtils.postJson("http://app-api.example/api/activity/apply/ishaveproject", new HashMap<String, Object>(), new BaseStringCallback(context) {
                        @Override
                        public void onError(Call call, Exception e, int id) {
                            super.onError(call, e, id);
                            if (isFinishing())return;
                            showRoundProcessDialogCancel();
                        }
                        @Override
                        public void onResponse(String response, int id) {
                            super.onResponse(response, id);
                            if (isFinishing())return;
                            showRoundProcessDialogCancel();
                            if (!CommonUtils.isNormalJsonString(response))
                                return;
                            if (!continueFlag)
                                return;

                            BeanHuoDong.ResultListBean bean = JSON.parseObject(response,BeanHuoDong.ResultListBean.class);
                            if (bean.resultcode == 1) {
                                Intent intent = new Intent(context, TianXieBaoMingXinXiActivity.class);
                                intent.putExtra("activityId", activityId);
                                startActivity(intent);
                            } else if (bean.resultcode == -11) {
                                tipsDialog = new UniversalTipsDialogNew.Builder(context)
                                        .setCanceledOnTouchOutside(true)
                                        .setTitle("您还没有已发布的项目，暂不可报名")
                                        .setPositiveButton("上传项目", new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {
                                                tipsDialog.dismiss();
                                                Intent intent = new Intent(context, EditProjectActivityv3.class);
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
                } else if (SharedPreferencesUtils.getRole(context) == 300) {
                    //财务顾问
                    toast("财务顾问身份暂不能报名");
                } else if (SharedPreferencesUtils.getRole(context) == 1000) {
                    startActivity(SelectIdentityActivity.newIntent(context,true));
                } else {
                    //新用户注册
                    startActivity(new Intent(context, RegisterActivity.class));
                }
            }
        });
    }

    /**
     * EventBus's default mode delivers on the posting thread, so the work is moved to the UI
     * thread before starting screens. Roles 100, 200, 300 and 50 go on to intentToPDA only when
     * jsonStr is non-empty, and an empty payload does nothing. Role 1000 opens identity selection,
     * and any other role goes to registration.
     */
    @Subscribe
    public void intentToApp(IntentToAppEvent IntentEvent) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (TextUtils.isEmpty(SharedPreferencesUtils.getImLoginUsername(context))) {
                    //未登录
                    startActivity(new Intent(context, RegisterActivity.class));
                } else if (SharedPreferencesUtils.getRole(context) == 100
                        || SharedPreferencesUtils.getRole(context) == 200
                        || SharedPreferencesUtils.getRole(context) == 300
                        || SharedPreferencesUtils.getRole(context) == 50) {
                    //投资人、项目、财务顾问、游客
                    if (!TextUtils.isEmpty(IntentEvent.jsonStr)) {
                        intentToPDA(IntentEvent);
                    }
                } else if (SharedPreferencesUtils.getRole(context) == 1000) {
                    startActivity(SelectIdentityActivity.newIntent(context,true));
                } else {
                    //新用户注册
                    startActivity(new Intent(context, RegisterActivity.class));
                }
            }
        });
    }

    /**
     * Expects {"type": n, "data": {...}}. With type 100, the data is parsed as a BeanProject, but
     * a role-200 user gets an information dialog instead. With type 200, data.projectzj opens the
     * other-project screen. A missing type reads as 0 and, like any other value, is ignored. Any
     * exception, such as malformed JSON or absent data with type 100, is caught and dropped, so
     * the tap then has no visible effect.
     */
    private void intentToPDA(IntentToAppEvent IntentEvent) {
        try {
            JSONObject jsonObject = JSON.parseObject(IntentEvent.jsonStr);
            int type = jsonObject.getIntValue("type");
            JSONObject data = jsonObject.getJSONObject("data");
            if (type == 100) {
                if (SharedPreferencesUtils.getRole(context) != 200) {
                    checkIntentToPDA(JSON.parseObject(data.toJSONString(), BeanProject.class));
                } else {
                    tipsDialog = new UniversalTipsDialogNew.Builder(context)
                            .setCanceledOnTouchOutside(true)
                            .setTitle(R.string.dialog_title_string37)
                            .setPositiveButton("我知道了", new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    tipsDialog.dismiss();
                                }
                            })
                            .create();
                    tipsDialog.show();
                }
            } else if (type == 200) {
                String projectRelationZJ = data.getString("projectzj");
                Intent intent = new Intent(context, ProjectDetailOtherActivity.class);
                intent.putExtra("projectzj", projectRelationZJ);
                context.startActivity(intent);
            }
        } catch (Exception e) {

        }
    }

    /**
     * A project with userflag 1 opens the manager detail screen when fstatus is 510, and the
     * preview for every other fstatus (the 511 branch does the same as the else). Other projects
     * open the detail page only when publishstatus is the string "200"; otherwise the offline
     * notice appears. Comparing from the literal means a null publishstatus counts as not
     * published.
     */
    private void checkIntentToPDA(final BeanProject beanProject) {
        if (beanProject.userflag == 1) {
            if (beanProject.fstatus == 510) {
                Intent intent = new Intent(context, ProjectManagerDetailActivityV300.class);
                intent.putExtra("project", beanProject);
                intent.putExtra("intent_from_my_pro_list", true);
                startActivity(intent);
            } else if (beanProject.fstatus == 511) {
                intentToProjectPreview(beanProject.projectlibzj, beanProject);
            } else {
                intentToProjectPreview(beanProject.projectlibzj, beanProject);
            }
        } else {
            if ("200".equals(beanProject.publishstatus)) {
                intentProjectDetail(beanProject);
            } else {
                tipsDialog = new UniversalTipsDialogNew.Builder(context)
                        .setCanceledOnTouchOutside(true)
                        .setTitle(R.string.dialog_universal_offline_tips)
                        .setNegativeButton("关闭", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                tipsDialog.dismiss();
                            }
                        })
                        .create();
                tipsDialog.show();
            }
        }
    }

    /**
     * Parameters, when present, are parsed from JSON into a map; otherwise null is passed. The
     * request path is the base API prefix plus the event's URLString, and the callback keeps the
     * event so the reply can reach the page's named callback function.
     */
    @Subscribe
    public void signUp(final SignUpEventEvent signUpEvent) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                PemLog.pLog("signUpEvent", "开始报名请求");
                Map map = null;
                if (!TextUtils.isEmpty(signUpEvent.universalEvent.parameters)) {
                    map = CommonUtils.parseJsonObject2Map(signUpEvent.universalEvent.parameters);
                }
                HttpUtils.check("http://app-api.example/api/" + signUpEvent.universalEvent.URLString, map, new SignUpEventCallback(context, signUpEvent.universalEvent), context);
            }
        });
    }

    /**
     * Carries the originating event so onResponse knows which JavaScript function in the current
     * page should receive the raw reply.
     */
    class SignUpEventCallback extends BaseStringCallback {
        BeanUniversalEvent universalEvent;

        SignUpEventCallback(Context context, BeanUniversalEvent universalEvent) {
            super(context);
            this.universalEvent = universalEvent;
        }

        @Override
        public void onError(Call call, Exception e, int id) {
            super.onError(call, e, id);
        }

        @Override
        public void onResponse(String response, int id) {
            super.onResponse(response, id);
            if (!CommonUtils.isNormalJsonString(response))
                return;
            if (!continueFlag)
                return;
            PemLog.pLog("signUpEvent", "SignUpEventCallback--->>" + response);
            // 以转义后的字符串字面量传给页面回调，避免响应内容破坏或注入脚本
            mBrowserLayout.getWebView().loadUrl("javascript:" + universalEvent.callBack + "(" + JSON.toJSONString(response).replace("%", "%25") + ")");
        }
    }

    /**
     * Events from the base class's event center are received but ignored here.
     */
    @Override
    protected void eventComming(EventCenter eventCenter) {
    }

    /**
     * This layout must contain common_web_titlebar, common_web_browser_layout, ll_bao_ming and
     * tv_bao_ming, which initViewsAndEvents looks up without null checks.
     */
    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_common_web;
    }

    @Override
    protected View getLoadingTargetView() {
        return null;
    }

    @Override
    protected BaseAppCompatActivity.TransitionMode getOverridePendingTransitionMode() {
        return null;
    }

    @Override
    protected boolean toggleOverridePendingTransition() {
        return false;
    }

    @Override
    protected boolean isApplyStatusBarTranslucency() {
        return false;
    }

    @Override
    protected boolean isBindEventBusHere() {
        return true;
    }

    @Override
    protected void onNetworkConnected(NetUtils.NetType type) {

    }

    @Override
    protected void onNetworkDisConnected() {

    }

    /**
     * Called by BrowserLayout when the page reports a title. A non-empty title replaces the one
     * from the extras, and an empty one blanks the bar.
     */
    @Override
    public void setTitle(String title) {
        if (!TextUtils.isEmpty(title))
            ctitle.setTitle(title);
        else
            ctitle.setTitle("");
    }

    /**
     * Opens the unreleased-project screen on project_owndetails.html. It passes projectzj and
     * preview=true as page parameters and also attaches the bean under "project".
     */
    private void intentToProjectPreview(String projectRelationZJ, BeanProject beanProject) {
        Map<String, String> params = new HashMap<>();
        params.put("projectzj", projectRelationZJ);
        params.put("preview", "true");
        Intent intent = createH5Intent(ProjectManagerDetailUnReleaseActivityV530.class, "project_owndetails.html", params, JsPluginForProjectDetail.class);
        intent.putExtra("project", beanProject);
        startActivity(intent);
    }

    //进入项目详情页
    private void intentProjectDetail(BeanProject data) {
        Map<String, String> params = new HashMap<>();
        params.put("projectzj", data.projectlibzj);
        params.put("position", "chatscene_project");
        Intent detailIntent = createH5Intent(params, data, JsPluginForProjectDetail.class, -1);
        startActivity(detailIntent);
    }

    /**
     * Always targets ProjectDetailActivityV530 with project_details.html, preview off and intent
     * type "chatscene_project". The params are copied after the fixed extras, so a param whose key
     * matches one of those extra names replaces the fixed value. Null params are skipped.
     */
    private Intent createH5Intent(Map<String, String> params, BeanProject beanProject, Class<?> jsPluginClass, int position) {

        Intent intent = new Intent(context, ProjectDetailActivityV530.class);
        intent.putExtra("__url__", "project_details.html");
        intent.putExtra("__jspluginclass__", jsPluginClass);
        intent.putExtra("project_detail", beanProject);
        intent.putExtra("project_detail_intent_type", "chatscene_project");
        intent.putExtra(ProjectDetailActivityV530.PREVIEW, false);
        intent.putExtra(ProjectDetailActivityV530.LV_POSITION, position);
        if (params != null) {
            Iterator<Map.Entry<String, String>> entryIterator = params.entrySet().iterator();
            while (entryIterator.hasNext()) {
                Map.Entry<String, String> entry = entryIterator.next();
                intent.putExtra(entry.getKey(), entry.getValue());
            }
        }
        return intent;
    }

    /**
     * Opens the project editor on every such event; unlike the sign-up paths, no login or role
     * check is made.
     */
    @Subscribe
    public void CreateProject(CreateProjectEvent CreateProjectEvent) {
        Intent intent = new Intent(context, EditProjectActivityv3.class);
        startActivity(intent);
    }

    /**
     * Closes this screen when a sign-up completes elsewhere.
     */
    @Subscribe
    public void baoMingOk(BaoMingOkEvent event){
        finish();
    }

    /**
     * The back key first walks back through web history and closes the screen only when no history
     * remains. It never reaches super, so the system's default back handling does not run; every
     * other key goes to super.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (mBrowserLayout.canGoBack()) {
                mBrowserLayout.goBack();
            } else {
                finish();
            }
            return false;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

}
