/*
 * Shows one project's detail page as a bundled HTML asset in a WebView, with a native toolbar, a
 * slide-out comment panel and a bottom action bar whose buttons depend on the stored role and
 * role-apply status. initViewsAndEvents reads the intent extras, initWebView loads the page with a
 * script bridge named approot, and, outside preview mode, initEvent wires the buttons and
 * getProjectFiles asks for the business-plan files. getProjectDetails then replaces beanProject
 * with server data and redraws the favourite, comment, claim, contact and update widgets. Script
 * actions on the page reach the activity as EventBus events handled by the @Subscribe methods,
 * which are registered only between onResume and onPause. The shared state is beanProject, the
 * cached bpFiles and email, the flags isCollected, isMove and isLoadingProjectData, and one
 * tipsDialog field reused by every dialog.
 */
package com.ralvatra.activity.project;

import android.Manifest;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.DownloadListener;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.InjectView;

import com.alibaba.fastjson.JSON;
import com.facebook.imagepipeline.common.ResizeOptions;
import com.githang.statusbar.StatusBarCompat;
import com.ralvatra.BaseActivity;
import com.ralvatra.R;
import com.ralvatra.activity.ChatGroupActivity;
import com.ralvatra.activity.RegisterActivity;
import com.ralvatra.activity.SelectIdentityActivity;
import com.ralvatra.activity.auth.AuthActivity290;
import com.ralvatra.activity.commons.JsPluginForH5;
import com.ralvatra.activity.mine.ProjectCommentActivity;
import com.ralvatra.base.BaseAppCompatActivity;
import com.ralvatra.base.BaseStringCallback;
import com.ralvatra.bean.BeanChat;
import com.ralvatra.bean.BeanChatFind;
import com.ralvatra.bean.BeanChatProejctDetail;
import com.ralvatra.bean.BeanClaim;
import com.ralvatra.bean.BeanDeliverProjectMsg;
import com.ralvatra.bean.BeanFile;
import com.ralvatra.bean.BeanMockfav;
import com.ralvatra.bean.BeanProejctContacts;
import com.ralvatra.bean.BeanProject;
import com.ralvatra.bean.BeanResult;
import com.ralvatra.bean.BeanUniversalEvent;
import com.ralvatra.bean.ShareContent;
import com.ralvatra.events.CancleClaimEvent;
import com.ralvatra.events.CheckAllCommentsEvent;
import com.ralvatra.events.CheckErrorCorrectionEvent;
import com.ralvatra.events.CommentRefreshEvent;
import com.ralvatra.events.EventCenter;
import com.ralvatra.events.ProjectDetailBaseEvent;
import com.ralvatra.events.ProjectDetailCallPhoneEvent;
import com.ralvatra.events.ProjectDetailIntentEvent;
import com.ralvatra.events.RefershProjectInListEvent;
import com.ralvatra.events.UpdateCollectProjectOrInvestorEvent;
import com.ralvatra.events.reddot.NewMessageReceivedEvent;
import com.ralvatra.events.reddot.NotifyRefreshHomeLogo;
import com.ralvatra.events.reddot.NotifyRefreshMainTabRedDotEvent;
import com.ralvatra.events.reddot.NotifyRefreshWorkbenchListEvent;
import com.ralvatra.network.netstatus.NetUtils;
import com.ralvatra.utils.BitmapUtils;
import com.ralvatra.utils.CommonUtils;
import com.ralvatra.utils.DisplayUtils;
import com.ralvatra.utils.FrescoImageLoader;
import com.ralvatra.utils.HttpUtils;
import com.ralvatra.utils.PemLog;
import com.ralvatra.utils.SharedPreferencesUtils;
import com.ralvatra.utils.greendao.DaoUtils;
import com.ralvatra.view.LazyWebView;
import com.ralvatra.view.customdialog.EditTextDialog;
import com.ralvatra.view.customdialog.UniversalTipsDialogNew;
import com.ralvatra.view.custompopupwindow.ContactPopupWindow;
import com.ralvatra.view.custompopupwindow.DownloadBpWindow2;
import com.ralvatra.view.custompopupwindow.PingFenWindow;
import com.ralvatra.view.custompopupwindow.SharePopupWindow;
import com.ralvatra.view.fresco.MySimpleDraweeView;
import com.umeng.analytics.MobclickAgent;
import com.zhy.m.permission.MPermissions;
import com.zhy.m.permission.PermissionDenied;
import com.zhy.m.permission.PermissionGrant;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * This activity can be used for two cases:
 * (1) preview the project
 * (2) surf the project detail
 */
public class ProjectDetailActivity extends BaseActivity {

    /**
     * ButterKnife injects each of these views from the layout id in its annotation; they stay null
     * until injection has run against activity_project_detail.
     */
    @InjectView(R.id.ll_like)
    LinearLayout ll_like;
    @InjectView(R.id.ll_share)
    LinearLayout ll_share;
    @InjectView(R.id.ll_bp)
    LinearLayout ll_bp;
    @InjectView(R.id.ll_chat)
    LinearLayout ll_chat;
    @InjectView(R.id.iv_like)
    ImageView iv_like;
    @InjectView(R.id.tv_like)
    TextView tv_like;
    @InjectView(R.id.sdv)
    MySimpleDraweeView sdv;
    @InjectView(R.id.tv_title)
    TextView tv_title;
    @InjectView(R.id.ll_back)
    LinearLayout ll_back;
    @InjectView(R.id.tv_bp)
    TextView tv_bp;
    @InjectView(R.id.tv_chat)
    TextView tv_chat;
    /**
     * fl_bottom is the normal action bar; initEvent hides it and shows rl_bottom2 instead whenever
     * the user may not see the full project.
     */
    @InjectView(R.id.fl_bottom)
    FrameLayout fl_bottom;
    @InjectView(R.id.tv_update)
    TextView tv_update;
    @InjectView(R.id.iv_comment_show)
    ImageView iv_comment_show;
    @InjectView(R.id.ll_comment)
    LinearLayout ll_comment;
    @InjectView(R.id.ll_ping_fen)
    LinearLayout ll_ping_fen;

    //bottom2
    @InjectView(R.id.rl_bottom2)
    RelativeLayout rl_bottom2;
    @InjectView(R.id.tv_get_more)
    TextView tv_get_more;
    @InjectView(R.id.ll_get_phone)
    LinearLayout ll_get_phone;
    @InjectView(R.id.tv_get_phone)
    TextView tv_get_phone;
    @InjectView(R.id.rl_ctitle)
    RelativeLayout rl_ctitle;
    /**
     * Set only by ProjectFilesCallback when a tap started the request; showDownloadBpWindow adds
     * it to the file list as a "send to email" entry, so it is null until that response arrives.
     */
    private String email;
    /**
     * ll_bottom1 and ll_bottom2 are switched by the showcontact flag in the details response;
     * ll_bottom2 holds the "find contact" button.
     */
    @InjectView(R.id.ll_bottom1)
    LinearLayout ll_bottom1;
    @InjectView(R.id.ll_bottom2)
    LinearLayout ll_bottom2;//获取项目联系方式

    @InjectView(R.id.toolbar)
    Toolbar toolbar;

    @InjectView(R.id.webView)
    LazyWebView webView;
    /**
     * Asset prefix shared by the first page load and MyWebViewClient: URLs under it stay in the
     * WebView, and any other URL is handed to an outside browser.
     */
    public static final String preffix = "file:///android_asset/";
    /**
     * Intent extra key for preview mode; initViewsAndEvents reads it with getBoolean, so a missing
     * extra means normal mode.
     */
    public static String PREVIEW = "ispewview";
    private boolean isPreview = false;


    private BeanProject beanProject;
    private BeanChat beanChat;
    private UniversalTipsDialogNew tipsDialog;
    private boolean isCollected = false;
    /**
     * Stays true until the details response returns resultcode 1; the claim button ignores taps
     * while it is true, because faProjectFlag only becomes reliable after that response.
     */
    private boolean isLoadingProjectData = true;
    /**
     * True while the comment panel is slid mostly off screen; the handle tap and the WebView touch
     * listener only slide it back in when this is set.
     */
    private boolean isMove = false;
    private List<BeanFile.FileBean> bpFiles;
    private String intentType;
    /**
     * Any non-empty value hides the chat button for role 100.
     */
    private String noRelation;
    public static String LV_POSITION = "lv_position";
    /**
     * -1 means the page was not opened from a list position; only other values make like() post
     * RefershProjectInListEvent.
     */
    private int lvPos;
    private UniversalTipsDialogNew permissionTipsDialog;

    @Override
    protected void getBundleExtras(Bundle extras) {

    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_project_detail;
    }

    /**
     * Registration is paired with unregistration in onPause, so page events are handled only while
     * this activity is in the foreground, and EventBus never sees the same subscriber registered
     * twice.
     */
    @Override
    protected void onResume() {
        super.onResume();
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Order matters here: initWebView reads __url__ and the plugin class before anything else, and
     * the intent must carry a BeanProject under "project_detail" because getProjectFiles and
     * getProjectDetails read its projectlibzj at once.
     */
    @Override
    protected void initViewsAndEvents() {
        // From Android M on, the content is laid out under the status bar. FLAG_TRANSLUCENT_STATUS
        // is added and then cleared, so the final state draws the bar background itself with a
        // transparent colour.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            Window window = getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.setStatusBarColor(Color.TRANSPARENT);
            StatusBarCompat.setStatusBarColor(this, Color.parseColor("#00000000"), true);
        }
        initWebView();


        ll_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // getExtras() must be non-null here; every intent built by createH5Intent carries extras.
        isPreview = getIntent().getExtras().getBoolean(PREVIEW);
        lvPos = getIntent().getIntExtra(LV_POSITION, -1);

        beanProject = (BeanProject) getIntent().getSerializableExtra("project_detail");

        noRelation = getIntent().getStringExtra("noRelation");
        // Preview mode hides both bottom bars and skips initEvent and the file request, but still
        // loads the project details below.
        if (isPreview) {
            fl_bottom.setVisibility(View.GONE);
            rl_bottom2.setVisibility(View.GONE);
        } else {
            intentType = getIntent().getStringExtra("project_detail_intent_type");
            // The drawing cache lets shareProject take a bitmap of the displayed logo, and the
            // 500×500 resize options cap the decoded size of that logo.
            sdv.setDrawingCacheEnabled(true);
            sdv.setResizeOptions(new ResizeOptions(500,500));
            initEvent();
            getProjectFiles(false);
        }

        // Runs in both modes; the response fills the favourite state, comment panel, claim button
        // and contact rows.
        getProjectDetails();
    }

    /**
     * Sets up the WebView, the script bridge, the toolbar fade tied to scrolling, and the
     * behaviour of the comment panel.
     */
    @SuppressLint({"AddJavascriptInterface", "SetJavaScriptEnabled", "ClickableViewAccessibility"})
    private void initWebView() {
        // Clearing cache and history and using LOAD_NO_CACHE makes each opening fetch the page's
        // resources again instead of reusing a WebView cache.
        webView.clearCache(true);
        webView.clearHistory();
        WebSettings webSettings = webView.getSettings();
        //设置支持缩放
        webSettings.setSupportZoom(false);
        webSettings.setBuiltInZoomControls(false);
        //开启JavaScript支持
        webSettings.setJavaScriptEnabled(true);
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        // 开启 database storage API 功能
        webSettings.setDatabaseEnabled(true);
        //设置数据库缓存路径
        String cacheDirPath = getApplicationContext().getCacheDir().getAbsolutePath() + "/webcache";
        webSettings.setAppCachePath(cacheDirPath);
        webSettings.setDatabasePath(cacheDirPath);
        webSettings.setAppCacheEnabled(false);
        // 开启 DOM storage API 功能
        webSettings.setDomStorageEnabled(true);
        webView.setWebViewClient(new MyWebViewClient());
        // The chrome client adds nothing but skips the default progress handling once the activity
        // is finishing.
        WebChromeClient wvcc = new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                if (isFinishing()) {
                    return;
                }
                super.onProgressChanged(view, newProgress);
            }
        };
        webView.setWebChromeClient(wvcc);
        webView.setDownloadListener(new MyWebViewDownLoadListener());
        // Every extra whose key does not start with "__" is passed to the plugin as a string. For
        // an intent from createH5Intent that gives projectzj, position,
        // project_detail_intent_type="projectdetail", ispewview="false", lv_position="-1", and
        // project_detail as the string form of the BeanProject.
        Bundle extras = getIntent().getExtras();
        String url = null;
        if (extras != null) {
            url = extras.getString("__url__");
        }
        // __jspluginclass__ must name a JsPluginForH5 subclass with a public no-argument
        // constructor. If instantiation throws one of the caught exceptions, the trace is printed
        // and the page loads without the approot bridge.
        Class jsPluginCls = (Class) extras.get("__jspluginclass__");
        JsPluginForH5 jsPlugin = null;
        try {
            jsPlugin = (JsPluginForH5) jsPluginCls.newInstance();
            jsPlugin.setContext(context);
            Map<String, String> parameterMap = new HashMap<String, String>();
            for (String key : extras.keySet()) {
                if (!key.startsWith("__")) {
                    parameterMap.put(key, extras.get(key) + "");
                }
            }
            // setParameterMap is called only when at least one non-reserved extra was found.
            if (parameterMap.entrySet().size() > 0) {
                jsPlugin.setParameterMap(parameterMap);
            }
        } catch (InstantiationException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
        if (jsPlugin != null) {
            webView.addJavascriptInterface(jsPlugin, "approot");
        }
        webView.loadUrl(preffix + url);
        webView.requestFocus();
        //Bitmap位图的高度
        final int height = BitmapFactory.decodeResource(getResources(), R.mipmap.iv_mine_top_bg).getHeight();
        // Toolbar opacity follows the scroll offset. With an image height of 600 px and a toolbar
        // of 150 px the range is 450 px, so y=225 gives scale 0.5 and alpha 127 (127.5 truncated).
        // The page title appears only at 450 px or more.
        webView.setOnScrollChangeListener(new LazyWebView.OnScrollChangeListener() {
            @Override
            public void onScrollChanged(int x, int y, int oldx, int oldy) {
                //y为0时，webView已经滑动到顶部了
                if (y <= 0) {
                    toolbar.setBackgroundColor(Color.argb(0, 255, 255, 255));
                    tv_title.setText("");
                } else if (y < height - toolbar.getHeight()) {
                    float scale = (float) y / (height - toolbar.getHeight());
                    float alpha = (255 * scale);
                    tv_title.setText("");
                    //Toolbar的颜色背景一定要设在Toolbar上，设在AppBarLayout上无效
                    toolbar.setBackgroundColor(Color.argb((int) alpha, 255, 255, 255));
                } else {
                    toolbar.setBackgroundColor(Color.argb(255, 255, 255, 255));
                    tv_title.setText(webView.getTitle());
                }
            }

            @Override
            public void onPageEnd(int x, int y, int oldx, int oldy) {
            }

            @Override
            public void onPageTop(int x, int y, int oldx, int oldy) {
            }
        });

        // Tapping the visible handle slides the panel back in, but only when it is currently
        // hidden.
        iv_comment_show.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (isMove){
                    showCommentView();
                }
            }
        });
        // Opens the rating window for the current project key; after the details response this
        // uses the server copy of beanProject.
        ll_ping_fen.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new PingFenWindow(ProjectDetailActivity.this, beanProject.projectlibzj,"1").showAtLocation(rl_ctitle);
            }
        });
        //当手指在WebView上面滑动的时候，恢复评价框原来的位置
        webView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                if (motionEvent.getAction() == MotionEvent.ACTION_MOVE && isMove) {
                    showCommentView();
                }
                return false;
            }
        });

        // The first hide waits 10 ms instead of running inline. hideCommentView reads ll_comment's
        // width at that moment, and a width of 0 would give a negative offset.
        Handler h=new Handler();
        h.postDelayed(new Runnable() {
            @Override
            public void run() {
                hideCommentView();

            }
        },10);
    }

    /**
     * Slides the comment panel right by its width minus the 26-dip value from DisplayUtils.dip2px,
     * so a strip of that size stays visible. For example, a width of 300 px and a 52 px result
     * give a shift of 248 px. The 10 ms duration makes the move look instant, and isMove is set as
     * soon as the animation starts.
     */
    private void hideCommentView() {
        iv_comment_show.setVisibility(View.VISIBLE);
        float llWidth = ll_comment.getWidth() - DisplayUtils.dip2px(context, 26f);
        ObjectAnimator rotateInAnim = ObjectAnimator.ofFloat(ll_comment, "translationX", 0.0f, llWidth);
        AnimatorSet set = new AnimatorSet();
        set.playTogether(rotateInAnim);
        set.setDuration(10);
        set.start();
        isMove=true;
    }

    /**
     * Reverses hideCommentView over 300 ms, from the same offset back to 0, and hides the handle.
     * isMove is cleared at once, so a second drag during the animation does not restart it.
     */
    private void showCommentView() {
        iv_comment_show.setVisibility(View.GONE);
        float llWidth = ll_comment.getWidth() - DisplayUtils.dip2px(context, 26f);

        ObjectAnimator rotateInAnim = ObjectAnimator.ofFloat(ll_comment, "translationX", llWidth, 0.0f);
        AnimatorSet set = new AnimatorSet();
        set.playTogether(rotateInAnim);
        set.setDuration(300);
        set.start();

        isMove = false;
    }

    @Override
    protected void eventComming(EventCenter eventCenter) {

    }

    /**
     * No loading overlay view is provided; requests on this page show the round progress dialog
     * instead.
     */
    @Override
    protected View getLoadingTargetView() {
        return null;
    }

    /**
     * Returning false leaves EventBus registration to onResume and onPause.
     */
    @Override
    protected boolean isBindEventBusHere() {
        return false;
    }

    @Override
    protected BaseAppCompatActivity.TransitionMode getOverridePendingTransitionMode() {
        return null;
    }

    @Override
    protected boolean isApplyStatusBarTranslucency() {
        return true;
    }

    @Override
    protected boolean toggleOverridePendingTransition() {
        return false;
    }

    @Override
    protected void onNetworkConnected(NetUtils.NetType type) {

    }

    @Override
    protected void onNetworkDisConnected() {

    }

    /**
     * Wires the bottom-bar actions, and is called only outside preview mode. Roles 100 and 300
     * keep fl_bottom when the role-apply status is 100 or 200. Statuses 400 and 300, and any other
     * value, swap in rl_bottom2 with a matching certification dialog. Every other role always gets
     * rl_bottom2 with a dialog to change identity.
     */
    @SuppressLint("SetTextI18n")
    private void initEvent() {

        // like() lets the server toggle the favourite. The analytics event id only depends on
        // whether the role is 300.
        ll_like.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                like(beanProject.projectlibzj);
                if (SharedPreferencesUtils.getRole(context) == 300) {
                    MobclickAgent.onEvent(context, "sy_fazcxmlb_06_4");
                } else {
                    MobclickAgent.onEvent(context, "sy_k1xmxq_04_2");

                }
            }
        });

        ll_share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                shareProject(v);
                if (SharedPreferencesUtils.getRole(context) == 300) {
                    MobclickAgent.onEvent(context, "sy_fazcxmlb_07_4");
                } else {
                    MobclickAgent.onEvent(context, "sy_k1xmxq_05_2");
                }
            }
        });

        // Uses the cached file list when one exists. Otherwise it asks again with isClick true, so
        // the download window opens when the response arrives.
        ll_bp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (SharedPreferencesUtils.getRole(context) == 300) {
                    MobclickAgent.onEvent(context, "sy_fazcxmlb_04_4");
                } else {
                    MobclickAgent.onEvent(context, "sy_k1xmxq_02_2");
                }
                if (bpFiles != null && bpFiles.size() > 0) {
                    showDownloadBpWindow(bpFiles, email);
                } else {
                    getProjectFiles(true);
                }
            }
        });

        // For role 100 the chat button means "contact". The tap checks for the user's own project
        // first, then a local chat record, and only then asks the server.
        if (SharedPreferencesUtils.getRole(context) == 100) {
            fl_bottom.setVisibility(View.VISIBLE);
            rl_bottom2.setVisibility(View.GONE);
            tv_chat.setText("联系");
            ll_chat.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (SharedPreferencesUtils.getRole(context) == 100) {
                        MobclickAgent.onEvent(context, "sy_k1xmxq_01_2");
                        if (SharedPreferencesUtils.getRole(context) == 200 || beanProject.userflag == 1) {
                            toast("自己项目不能发起聊天");
                            return;
                        }
                        // A local record keyed by the IM login name and the project key opens the
                        // chat straight away, with no network request.
                        beanChat = DaoUtils.getjMessageChatSceneManager().queryExitObject(SharedPreferencesUtils.getImLoginUsername(context), beanProject.projectlibzj);
                        if (beanChat != null) {
                            startChatActivity(beanChat);
                        } else {
                            checkGroupidExistInService();
                        }
                    }

                }
            });
            if (!TextUtils.isEmpty(noRelation)) {
                ll_chat.setVisibility(View.GONE);
            }
            // Each branch sets its own click action on tv_get_more, because the dialog text and
            // target differ for each status.
            if (SharedPreferencesUtils.getRoleApplyStatus(context) == 400) {
                fl_bottom.setVisibility(View.GONE);
                rl_bottom2.setVisibility(View.VISIBLE);
                tv_get_more.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Every dialog is stored in the one tipsDialog field so its own button
                        // listeners can dismiss it. Opening another dialog replaces that
                        // reference.
                        tipsDialog = new UniversalTipsDialogNew.Builder(context).setCanceledOnTouchOutside(true).setTitle("投资人认证失败，暂不可查看全部项目详情").setPositiveButton("重新认证", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                tipsDialog.dismiss();
                                context.startActivity(new Intent(context, AuthActivity290.class));
                            }
                        }).setNegativeButton("取消", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                tipsDialog.dismiss();
                            }
                        }).create();
                        tipsDialog.show();
                    }
                });

            } else if (SharedPreferencesUtils.getRoleApplyStatus(context) == 300) {
                fl_bottom.setVisibility(View.GONE);
                rl_bottom2.setVisibility(View.VISIBLE);
                tv_get_more.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        tipsDialog = new UniversalTipsDialogNew.Builder(context)
                                .setCanceledOnTouchOutside(true)
                                .setTitle("认证审核中").setSecondaryMessage("投资人认证审核中，请耐心等待或联系客服：010-55550100转1000")
                                .setPositiveButton("联系客服", new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        // Dials the support number written in the dialog message;
                                        // the two strings must be kept in step by hand.
                                        CommonUtils.callPhone(context, "01055550100");
                                        tipsDialog.dismiss();
                                    }
                                })
                                .setNegativeButton("取消", new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        tipsDialog.dismiss();
                                    }
                                }).create();
                        tipsDialog.show();
                    }
                });
            } else if ((SharedPreferencesUtils.getRoleApplyStatus(context) != 100) && (SharedPreferencesUtils.getRoleApplyStatus(context) != 200)) {
                fl_bottom.setVisibility(View.GONE);
                rl_bottom2.setVisibility(View.VISIBLE);
                tv_get_more.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        tipsDialog = new UniversalTipsDialogNew.Builder(context).setCanceledOnTouchOutside(true).setTitle("通过投资人认证，即可查看详情").setPositiveButton("立即认证", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                tipsDialog.dismiss();
                                context.startActivity(new Intent(context, AuthActivity290.class));
                            }
                        }).setNegativeButton("取消", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                tipsDialog.dismiss();
                            }
                        }).create();
                        tipsDialog.show();
                    }
                });
            }
        } else if (SharedPreferencesUtils.getRole(context) == 300) {
            // For role 300 the two buttons swap jobs: tv_chat opens the business plan and tv_bp
            // becomes the claim button, with the primary style moved to tv_bp.
            fl_bottom.setVisibility(View.VISIBLE);
            rl_bottom2.setVisibility(View.GONE);
            tv_chat.setText("查看BP");
            tv_bp.setText("认领");
            tv_chat.setBackgroundDrawable(ContextCompat.getDrawable(context, R.drawable.circle_background_whie2_gray_stroke));
            tv_bp.setBackgroundDrawable(ContextCompat.getDrawable(context, R.drawable.btn_submit_selector));

            // Taps are ignored until the details have loaded. faProjectFlag 2 offers to cancel the
            // claim, 3 offers to claim, and any other value does nothing.
            tv_bp.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (isLoadingProjectData) {
                        return;
                    }
                    if (beanProject.faProjectFlag == 2) {
                        tipsDialog = new UniversalTipsDialogNew.Builder(context)
                                .setCanceledOnTouchOutside(true)
                                .setTitle("您确定将该项目取消认领吗？").setSecondaryMessage("取消认领会将项目移动至工作台-已放弃")
                                .setNegativeButton("取消", new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        tipsDialog.dismiss();
                                    }
                                })
                                .setPositiveButton("确定", new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        MobclickAgent.onEvent(context, "sy_fazcxmlb_10_4");
                                        // The dialog is dismissed right after the request is sent;
                                        // claimProject's response updates tv_bp on its own.
                                        claimProject(false);
                                        tipsDialog.dismiss();
                                    }
                                }).create();
                        tipsDialog.show();
                    } else if (beanProject.faProjectFlag == 3) {
                        MobclickAgent.onEvent(context, "sy_fazcxmlb_02_4");
                        tipsDialog = new UniversalTipsDialogNew.Builder(context)
                                .setCanceledOnTouchOutside(true)
                                .setTitle("您确定申请认领该项目吗？").setSecondaryMessage("通过审核后，项目会认领成功")
                                .setNegativeButton("取消", new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        tipsDialog.dismiss();
                                    }
                                })
                                .setPositiveButton("确定", new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        MobclickAgent.onEvent(context, "sy_fazcxmlb_03_4");
                                        claimProject(true);
                                        tipsDialog.dismiss();
                                    }
                                }).create();
                        tipsDialog.show();
                    }
                }
            });
            // Same business-plan logic as ll_bp above, reached through tv_chat for this role.
            tv_chat.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (SharedPreferencesUtils.getRole(context) == 300) {
                        MobclickAgent.onEvent(context, "sy_fazcxmlb_04_4");

                    } else {
                        MobclickAgent.onEvent(context, "sy_k1xmxq_02_2");
                    }
                    if (bpFiles != null && bpFiles.size() > 0) {
                        showDownloadBpWindow(bpFiles, email);
                    } else {
                        getProjectFiles(true);
                    }
                }
            });

            if (SharedPreferencesUtils.getRoleApplyStatus(context) == 400) {
                fl_bottom.setVisibility(View.GONE);
                rl_bottom2.setVisibility(View.VISIBLE);
                tv_get_more.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        tipsDialog = new UniversalTipsDialogNew.Builder(context).setCanceledOnTouchOutside(true).setTitle("财务顾问认证失败，暂不可查看全部项目详情").setPositiveButton("重新认证", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                tipsDialog.dismiss();
                                context.startActivity(new Intent(context, AuthActivity290.class));
                            }
                        }).setNegativeButton("取消", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                tipsDialog.dismiss();
                            }
                        }).create();
                        tipsDialog.show();
                    }
                });

            } else if (SharedPreferencesUtils.getRoleApplyStatus(context) == 300) {
                fl_bottom.setVisibility(View.GONE);
                rl_bottom2.setVisibility(View.VISIBLE);
                tv_get_more.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        tipsDialog = new UniversalTipsDialogNew.Builder(context)
                                .setCanceledOnTouchOutside(true)
                                .setTitle("认证审核中").setSecondaryMessage("财务顾问认证审核中，请耐心等待或联系客服：010-55550100转1000")
                                .setPositiveButton("联系客服", new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        CommonUtils.callPhone(context, "01055550100");
                                        tipsDialog.dismiss();
                                    }
                                })
                                .setNegativeButton("取消", new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        tipsDialog.dismiss();
                                    }
                                }).create();
                        tipsDialog.show();
                    }
                });
            } else if ((SharedPreferencesUtils.getRoleApplyStatus(context) != 100) && (SharedPreferencesUtils.getRoleApplyStatus(context) != 200)) {
                fl_bottom.setVisibility(View.GONE);
                rl_bottom2.setVisibility(View.VISIBLE);
                tv_get_more.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        tipsDialog = new UniversalTipsDialogNew.Builder(context).setCanceledOnTouchOutside(true).setTitle("通过财务顾问认证，即可查看详情").setPositiveButton("立即认证", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                tipsDialog.dismiss();
                                context.startActivity(new Intent(context, AuthActivity290.class));
                            }
                        }).setNegativeButton("取消", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                tipsDialog.dismiss();
                            }
                        }).create();
                        tipsDialog.show();
                    }
                });
            }
        } else {
            // Roles other than 100 and 300 never see fl_bottom. Their dialog offers
            // SelectIdentityActivity instead of certification.
            fl_bottom.setVisibility(View.GONE);
            rl_bottom2.setVisibility(View.VISIBLE);
            tv_get_more.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    tipsDialog = new UniversalTipsDialogNew.Builder(context).setCanceledOnTouchOutside(true).setTitle("游客身份暂不能查看完整项目，您可以修改身份再查看").setNegativeButton("取消", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            tipsDialog.dismiss();
                        }
                    }).setPositiveButton("修改身份", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            tipsDialog.dismiss();
                            MobclickAgent.onEvent(context, "sy_xm_03_5");
                            startActivity(SelectIdentityActivity.newIntent(context, false));
                        }
                    }).create();
                    tipsDialog.show();
                }
            });
        }

        // Asks the service to look for the project's contact details by hand. The positive button
        // does not dismiss the dialog itself; feedback closes it only when the server reports
        // success.
        ll_get_phone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MobclickAgent.onEvent(context, "sy_k2xmxq_01_2");
                tipsDialog = new UniversalTipsDialogNew.Builder(context)
                        .setTitle("查找项目联系方式")
                        .setSecondaryMessage("我们将为您人工查找该项目的联系方式，若成功找到，会以短信的方式通知您。")
                        .setPositiveButton("确定", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                feedback(beanProject.name);
                                MobclickAgent.onEvent(context, "sy_k2xmxq_02_2");
                            }
                        })
                        .setNegativeButton("取消", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                tipsDialog.dismiss();
                            }
                        })
                        .create();
                tipsDialog.show();
            }
        });
    }

    /**
     * Sends the project name as keywords. On resultcode 1 it greys the button and makes it
     * unclickable, matching what the details response does when findFlag is set. The dialog it
     * dismisses is whatever tipsDialog holds at that moment.
     */
    private void feedback(String name) {
        showRoundProcessDialog(R.string.custom_progress_dialog_tips_empty);
        Map<String, Object> map = new HashMap<>();
        map.put("keywords", name);
        HttpUtils.postJson("http://service.example/api/projectclue/insertSelectPhone", map, new BaseStringCallback(context) {
            @Override
            public void onError(Call call, Exception e, int id) {
                super.onError(call, e, id);
                showRoundProcessDialogCancel();
            }

            @Override
            public void onResponse(String response, int id) {
                super.onResponse(response, id);
                // The progress dialog is closed before the isFinishing check, so it is never left
                // open, even when the rest of the response is dropped.
                showRoundProcessDialogCancel();
                if (isFinishing()) {
                    return;
                }
                if (!CommonUtils.isNormalJsonString(response)) {
                    return;
                }
                // continueFlag is inherited from BaseStringCallback and read after its onResponse
                // runs; when it is false the response is not parsed.
                if (!continueFlag) {
                    return;
                }

                BeanResult result = JSON.parseObject(response, BeanResult.class);
                if (result.resultcode == 1) {
                    toast("操作成功");
                    tv_get_phone.setBackgroundResource(R.drawable.circle_background_gray_stroke2);
                    ll_get_phone.setClickable(false);
                    tipsDialog.dismiss();
                }
            }
        }, context);
    }

    /**
     * Builds a JSON summary of the project plus the user's stored mobile and WeChat id, and gives
     * it to SharePopupWindow with type 100.
     */
    private void shareProject(View v) {
        BeanDeliverProjectMsg msg = new BeanDeliverProjectMsg();
        msg.name = beanProject.name;
        msg.logo = beanProject.logo;
        msg.turn = beanProject.turn;
        msg.currencytype = beanProject.currencytype;
        msg.raisefunds = beanProject.raisefunds;
        msg.address = beanProject.address;
        msg.descriptionmemo = beanProject.descriptionmemo;
        msg.mobile = SharedPreferencesUtils.getUserName(context);
        msg.wechat = SharedPreferencesUtils.getWxId(context);
        msg.projectzj = beanProject.projectlibzj;
        msg.raisefundstatus = beanProject.raisefundstatus;
        String msgJson = JSON.toJSONString(msg);
        ShareContent content = new ShareContent();
        Bitmap bitmap = null;
        // Only when the project has a logo does it take a snapshot of the drawn logo. The
        // colour-changed bitmap is taken a second time if the first result is already recycled.
        // Without a logo the share has no bitmap.
        if (!TextUtils.isEmpty(beanProject.logo)) {
            bitmap = BitmapUtils.changeColor(sdv.getDrawingCache());
            if (bitmap.isRecycled()) {
                bitmap = BitmapUtils.changeColor(sdv.getDrawingCache());
            }
            content.shareBitmap = bitmap;
        }
        content.title = beanProject.name;
        content.projectzj = beanProject.projectlibzj;
        SharePopupWindow shareView = new SharePopupWindow(context, content, 100, msgJson);
        shareView.showAtLocation(v);
    }


    /**
     * With isClick false, as at startup, the response only shows or hides the BP buttons. With
     * isClick true it also caches the list and opens the download window.
     */
    private void getProjectFiles(boolean isClick) {
        Map<String, Object> map = new HashMap<>();
        map.put("projectzj", beanProject.projectlibzj);
        HttpUtils.postJson("http://service.example/api/projectlib/getProjectFile", map, new ProjectFilesCallback(context, isClick), context);

    }

    @SuppressLint("InlinedApi")
    private void showDownloadBpWindow(List<BeanFile.FileBean> bpFiles, String email) {
        BeanFile.FileBean bean = new BeanFile.FileBean();
        bean.filename = email;
        bean.suffix = "email";
        bean.name = "发送到邮箱：" + email;
        if (!this.bpFiles.get(this.bpFiles.size() - 1).suffix.equals("email")) {
            this.bpFiles.add(bean);
        }

        // Storage permission is requested with code 10002 each time the window opens. The window
        // is shown whatever the answer, and a denial leads to requestRWSFailed.
        MPermissions.requestPermissions(this, 10002
                , Manifest.permission.WRITE_EXTERNAL_STORAGE
                , Manifest.permission.READ_EXTERNAL_STORAGE);
        new DownloadBpWindow2(this, bpFiles, beanProject.projectlibzj, beanProject.name).showAtLocation(rl_ctitle);

    }

    /**
     * Creates the server-side chat group, named and styled after the project. It is reached only
     * when findChat returned no group id, and the button and progress dialog stay locked until
     * ACallback runs.
     */
    private void submitGroupInfo() {
        Map<String, Object> map = new HashMap<>();
        map.put("projectzj", beanProject.projectlibzj);
        map.put("groupname", beanProject.name);
        map.put("userzj", SharedPreferencesUtils.getImLoginUsername(context));
        map.put("grouplogo", beanProject.logo);
        map.put("servicezj", beanProject.pmzj);

        HttpUtils.postJson("http://service.example/api/chat/create", map, new ACallback(context), context);
    }


    /**
     * Ends the chat-creation flow. Every failure path re-enables ll_chat, which
     * checkGroupidExistInService disabled, and closes the progress dialog.
     */
    private class ACallback extends BaseStringCallback {
        ACallback(Context context) {
            super(context);
        }

        @Override
        public void onError(Call call, Exception e, int id) {
            super.onError(call, e, id);
            if (!isFinishing()) {
                ll_chat.setEnabled(true);
                showRoundProcessDialogCancel();
            }
        }

        @Override
        public void onResponse(String response, int id) {
            super.onResponse(response, id);
            if (isFinishing()) {
                return;
            }
            if (!CommonUtils.isNormalJsonString(response)) {
                ll_chat.setEnabled(true);
                showRoundProcessDialogCancel();
                return;
            }
            if (!continueFlag) {
                ll_chat.setEnabled(true);
                showRoundProcessDialogCancel();
                return;
            }
            BeanResult result = JSON.parseObject(response, BeanResult.class);
            if (result.resultcode == 1) {
                // A null groupId makes localCheckChatSceneExist mark a newly created local record
                // as firstCreate.
                beanChat = localCheckChatSceneExist(null, true);

                startChatActivity(beanChat);
                showRoundProcessDialogCancel();
            } else {
                ll_chat.setEnabled(true);
                showRoundProcessDialogCancel();
            }
        }
    }

    /**
     * 查询本地会话，不存在时新建并保存
     *
     * @param groupId     会话的唯一标识
     * @param firstCreate groupId 不为空时使用的 firstCreate 值
     */
    private BeanChat localCheckChatSceneExist(String groupId, boolean firstCreate) {
        // Returns the stored chat record for this user and project. A record is created only when
        // none exists and the intent has no isCreateGroup extra; in any other case the lookup
        // result is returned, which may be null.
        BeanChat bc = DaoUtils.getjMessageChatSceneManager().queryExitObject(SharedPreferencesUtils.getImLoginUsername(context), beanProject.projectlibzj);

        if (bc == null && TextUtils.isEmpty(getIntent().getStringExtra("isCreateGroup"))) {
            bc = new BeanChat();
            bc.setGroupid(groupId);
            bc.setGrouplogo(beanProject.logo);
            bc.setGroupname(beanProject.name);
            bc.setUserzj(SharedPreferencesUtils.getImLoginUsername(context));
            bc.setProjectzj(beanProject.projectlibzj);
            bc.setCreateTime("" + System.currentTimeMillis());
            bc.setLastMsgDate(System.currentTimeMillis());
            // The first field of the project labels the chat. A project with no fields gets the
            // fixed code and name in the else branch.
            if (beanProject.field != null && beanProject.field.size() > 0) {
                bc.setFieldCode(beanProject.field.get(0).fieldcode);
                bc.setFieldName(beanProject.field.get(0).fieldname);
            } else {
                bc.setFieldCode("13910");
                bc.setFieldName("其他");
            }
            // An empty groupId forces firstCreate to true whatever was passed. ACallback's call
            // (null, true) gives true, and findChat's call (id, false) gives false.
            if (TextUtils.isEmpty(groupId)) {
                bc.setFirstCreate(true);
            } else {
                bc.setFirstCreate(firstCreate);
            }
            DaoUtils.getjMessageChatSceneManager().insertObject(bc);
            // The event lets other subscribers pick up the new conversation.
            EventBus.getDefault().post(new NewMessageReceivedEvent());
        }
        return bc;
    }

    /**
     * Disables ll_chat and shows progress so a second tap cannot start a parallel lookup. A group
     * id found on the server is stored locally and opened. If no id comes back, the flow moves on
     * to submitGroupInfo. Any other resultcode restores the button.
     */
    private void checkGroupidExistInService() {
        ll_chat.setEnabled(false);
        showRoundProcessDialog(R.string.custom_progress_dialog_tips_empty);
        Map<String, Object> map = new HashMap<>();
        map.put("userzj", SharedPreferencesUtils.getImLoginUsername(context));
        map.put("projectzj", beanProject.projectlibzj);
        HttpUtils.postJson("http://service.example/api/chat/findChat", map, new BaseStringCallback(context) {
            @Override
            public void onError(Call call, Exception e, int id) {
                super.onError(call, e, id);
                if (!isFinishing()) {
                    ll_chat.setEnabled(true);
                    showRoundProcessDialogCancel();
                }
            }

            @Override
            public void onResponse(String response, int id) {
                super.onResponse(response, id);
                if (isFinishing()) {
                    return;
                }
                if (!CommonUtils.isNormalJsonString(response)) {
                    ll_chat.setEnabled(true);
                    showRoundProcessDialogCancel();
                    return;
                }
                if (!continueFlag) {
                    ll_chat.setEnabled(true);
                    showRoundProcessDialogCancel();
                    return;
                }
                BeanChatFind result = JSON.parseObject(response, BeanChatFind.class);
                if (result.resultcode == 1) {
                    if (result.chatInfo != null && !TextUtils.isEmpty(result.chatInfo.getGroupid())) {

                        beanChat = localCheckChatSceneExist(result.chatInfo.getGroupid(), false);

                        showRoundProcessDialogCancel();
                        startChatActivity(beanChat);
                    } else {
                        submitGroupInfo();
                    }
                } else {
                    ll_chat.setEnabled(true);
                    showRoundProcessDialogCancel();
                }
            }
        }, context);
    }

    /**
     * Re-enables ll_chat, because the lookup and create paths left it disabled, then opens the
     * group chat with the chat record, the project and chatType 2.
     */
    public void startChatActivity(BeanChat beanChat) {
        ll_chat.setEnabled(true);
        Intent intent = new Intent();
        intent.putExtra("chatScene", beanChat);
        intent.putExtra("project", beanProject);
        intent.putExtra("chatType", 2);
        intent.setClass(context, ChatGroupActivity.class);
        startActivity(intent);
    }


    private void getProjectDetails() {
        Map<String, Object> map = new HashMap<>();
        map.put("projectzj", beanProject.projectlibzj);
        HttpUtils.postJson("http://service.example/api/projectlib/getBasicProject", map, new ProjectDetailsCallback(context), context);
    }


    /**
     * On resultcode 1 it clears isLoadingProjectData and, when data is present, replaces
     * beanProject with the server copy, so every later handler uses the full record. A resultcode
     * other than 1 leaves the loading flag set, so the claim button stays inert.
     */
    public class ProjectDetailsCallback extends BaseStringCallback {

        ProjectDetailsCallback(Context context) {
            super(context);
        }

        @SuppressLint("SetTextI18n")
        @Override
        public void onResponse(String response, int id) {
            super.onResponse(response, id);
            if (isFinishing()) {
                return;
            }
            if (!CommonUtils.isNormalJsonString(response)) {
                return;
            }
            if (!continueFlag) {
                return;
            }
            BeanChatProejctDetail result = JSON.parseObject(response, BeanChatProejctDetail.class);
            if (result.resultcode == 1) {
                isLoadingProjectData = false;
                if (result.data != null) {
                    beanProject = result.data;
                    FrescoImageLoader.getInstance().dispaly(beanProject.logo, sdv);
                    // Any non-empty favoriteflag counts as already collected.
                    isCollected = !TextUtils.isEmpty(beanProject.favoriteflag);
                    if (isCollected) {
                        iv_like.setImageResource(R.mipmap.icon_already_collected);
                        tv_like.setText("已收藏");
                    } else {
                        iv_like.setImageResource(R.mipmap.icon_collection);
                        tv_like.setText("收藏");
                    }
                    // The comment panel shows only when commentFlag is false, the role is not 50
                    // and the role-apply status is 100 or 200.
                    if (beanProject.commentFlag) {
                        ll_comment.setVisibility(View.GONE);
                    } else {
                        if (SharedPreferencesUtils.getRole(context) == 50) {
                            ll_comment.setVisibility(View.GONE);
                        } else {
                            if (SharedPreferencesUtils.getRoleApplyStatus(context) == 100 ||
                                    SharedPreferencesUtils.getRoleApplyStatus(context) == 200) {
                                ll_comment.setVisibility(View.VISIBLE);
                            } else {
                                ll_comment.setVisibility(View.GONE);
                            }
                        }
                    }
                    // For role 300 outside preview, faProjectFlag sets the claim button: 1 for
                    // applied (disabled), 2 for claimed (cancel offered), 3 for unclaimed, and 4
                    // for claimed by another (disabled). Any other value hides ll_bp and gives
                    // tv_chat the primary style.
                    if (!isPreview) {
                        if (SharedPreferencesUtils.getRole(context) == 300) {
                            if (beanProject.faProjectFlag == 1) {
                                tv_bp.setText("申请中");
                                tv_bp.setBackgroundDrawable(ContextCompat.getDrawable(context, R.drawable.circle_background_gray_stroke2));
                                ll_bp.setEnabled(false);
                            } else if (beanProject.faProjectFlag == 2) {
                                tv_bp.setText("取消认领");
                                ll_bp.setEnabled(true);
                            } else if (beanProject.faProjectFlag == 3) {
                                tv_bp.setText("认领");
                                ll_bp.setEnabled(true);
                            } else if (beanProject.faProjectFlag == 4) {
                                tv_bp.setText("已被认领");
                                tv_bp.setBackgroundDrawable(ContextCompat.getDrawable(context, R.drawable.circle_background_gray_stroke2));
                                ll_bp.setEnabled(false);
                            } else {
                                ll_bp.setVisibility(View.GONE);
                                tv_chat.setBackgroundDrawable(ContextCompat.getDrawable(context, R.drawable.btn_submit_selector));
                            }
                        }
                    }
                    // showcontact swaps the normal row for the find-contact row. findFlag means a
                    // search was already requested, so the button is greyed and made unclickable.
                    if (beanProject.showcontact) {
                        ll_bottom1.setVisibility(View.GONE);
                        ll_bottom2.setVisibility(View.VISIBLE);
                        if (beanProject.findFlag) {
                            tv_get_phone.setBackgroundResource(R.drawable.circle_background_gray_stroke2);
                            ll_get_phone.setClickable(false);
                        } else {
                            tv_get_phone.setBackgroundResource(R.drawable.btn_submit_selector);
                            ll_get_phone.setClickable(true);
                        }
                    } else {
                        ll_bottom1.setVisibility(View.VISIBLE);
                        ll_bottom2.setVisibility(View.GONE);
                    }
                    // The update button shows only when the project is marked "1" for update and
                    // the page was opened with intentType "ProjectManager".
                    if ("1".equals(beanProject.isupdate) && "ProjectManager".equals(intentType)) {
                        tv_update.setVisibility(View.VISIBLE);
                    } else {
                        tv_update.setVisibility(View.GONE);
                    }
                    tv_update.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            MobclickAgent.onEvent(context, "wd_wdxm_07_3");
                            // updatestate "200" or "400" opens the preview page; any other state
                            // opens the editor in update mode.
                            if ("200".equals(beanProject.updatestate) || "400".equals(beanProject.updatestate)) {
                                intentToProjectPreview(beanProject.projectlibzj, beanProject);
                            } else {
                                Intent intent = new Intent(context, EditProjectActivityv3.class);
                                intent.putExtra("projectzj", beanProject.projectlibzj);
                                intent.putExtra("isUpdate", "yes");
                                startActivity(intent);
                            }
                        }
                    });
                } else {
                    // A response with resultcode 1 but no data still clears the loading flag,
                    // while the favourite state resets to not collected.
                    isCollected = false;
                }
            }
        }
    }

    /**
     * The server toggles the favourite. resultcode 1 means now collected and 2 means now removed;
     * any other code keeps the previous isCollected but still redraws the icon and posts
     * UpdateCollectProjectOrInvestorEvent. intentType is sent as position.
     */
    private void like(final String projectZj) {
        Map<String, Object> map = new HashMap<>();
        map.put("projectzj", projectZj);
        map.put("position", intentType);
        HttpUtils.postJson("http://service.example/api/myfavorite/insertFavorite", map, new BaseStringCallback(context) {
            @Override
            public void onError(Call call, Exception e, int id) {
                super.onError(call, e, id);
            }

            @Override
            public void onResponse(String response, int id) {
                super.onResponse(response, id);
                PemLog.pLog("like", response);
                // A response that fails the JSON check or is empty is dropped before any state
                // changes.
                if (!CommonUtils.isNormalJsonString(response)) return;
                if (TextUtils.isEmpty(response)) {
                    return;
                }
                if (!continueFlag) {
                    return;
                }
                if (isFinishing()) {
                    return;
                }
                BeanMockfav beanMockfav = JSON.parseObject(response, BeanMockfav.class);
                if (beanMockfav.resultcode == 1) {
                    isCollected = true;
                    if (lvPos != -1) {
                        EventBus.getDefault().post(new RefershProjectInListEvent());
                    }
                } else if (beanMockfav.resultcode == 2) {
                    isCollected = false;
                    if (lvPos != -1) {
                        EventBus.getDefault().post(new RefershProjectInListEvent());
                    }

                }
                if (isCollected) {
                    iv_like.setImageResource(R.mipmap.icon_already_collected);
                    tv_like.setText("已收藏");
                } else {
                    iv_like.setImageResource(R.mipmap.icon_collection);
                    tv_like.setText("收藏");
                }
                EventBus.getDefault().post(new UpdateCollectProjectOrInvestorEvent());
            }
        }, context);
    }

    /**
     * 认领或取消认领项目
     *
     * @param isClaim 是否为认领
     */
    private void claimProject(final boolean isClaim) {
        // true posts to the claim endpoint and false to the cancel endpoint; both send only the
        // project key.
        String url;
        if (isClaim) {
            url = "http://service.example/api/projectclaim/insert";
        } else {
            url = "http://service.example/api/projectclaim/cancel";
        }
        Map<String, Object> map = new HashMap<>();
        map.put("projectzj", beanProject.projectlibzj);
        HttpUtils.postJson(url, map, new BaseStringCallback(context) {
            @Override
            public void onError(Call call, Exception e, int id) {
                super.onError(call, e, id);
            }

            @Override
            public void onResponse(String response, int id) {
                super.onResponse(response, id);
                if (!CommonUtils.isNormalJsonString(response)) return;
                if (TextUtils.isEmpty(response)) {
                    return;
                }
                if (isFinishing()) {
                    return;
                }
                BeanClaim beanClaim = JSON.parseObject(response, BeanClaim.class);
                // On success the local faProjectFlag is changed to match the server (1 after
                // applying, 3 after cancelling), so a later tap on tv_bp picks the right dialog
                // without reloading.
                if (beanClaim.resultcode == 1) {
                    EventBus.getDefault().post(new NotifyRefreshWorkbenchListEvent());
                    if (isClaim) {
                        toast("申请成功，预计2个工作日内审核完毕，请注意查看【我的-未读通知】");
                        beanProject.faProjectFlag = 1;
                        tv_bp.setText("申请中");
                        tv_bp.setBackgroundDrawable(ContextCompat.getDrawable(context, R.drawable.circle_background_gray_stroke2));
                        ll_bp.setEnabled(false);
                    } else {
                        beanProject.faProjectFlag = 3;
                        EventBus.getDefault().post(new CancleClaimEvent());
                        toast("取消认领成功");
                        tv_bp.setText("认领");
                        ll_bp.setEnabled(true);
                    }
                }
                // -12 means the project is already claimed when claiming, so the flag becomes 4
                // and the button is disabled; when cancelling it means there was no claim to
                // cancel.
                if (beanClaim.resultcode == -12) {
                    if (isClaim) {
                        beanProject.faProjectFlag = 4;
                        tv_bp.setText("已被认领");
                        tv_bp.setBackgroundDrawable(ContextCompat.getDrawable(context, R.drawable.circle_background_gray_stroke2));
                        ll_bp.setEnabled(false);
                    } else {
                        toast("您没有已认领的项目");
                    }
                }
                if (beanClaim.resultcode == -13) {
                    toast("您已认领该项目");
                }
                // -14 and -15 report a limit using claimnum from the response. For example,
                // claimnum 5 makes the title "您最多认领 5 个项目" (you may claim at most 5 projects).
                if (beanClaim.resultcode == -14) {
                    tipsDialog = new UniversalTipsDialogNew.Builder(context)
                            .setCanceledOnTouchOutside(true)
                            .setTitle("您最多认领 " + beanClaim.claimnum + " 个项目")
                            .setPositiveButton("我知道了", new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    tipsDialog.dismiss();
                                }
                            }).create();
                    tipsDialog.show();
                }
                if (beanClaim.resultcode == -15) {
                    tipsDialog = new UniversalTipsDialogNew.Builder(context)
                            .setCanceledOnTouchOutside(true)
                            .setTitle("一周最多认领 " + beanClaim.claimnum + " 个项目")
                            .setPositiveButton("我知道了", new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    tipsDialog.dismiss();
                                }
                            }).create();
                    tipsDialog.show();
                }
            }
        }, context);
    }


    /**
     * 拼装数据，新的intent，跳转界面
     *
     * @param project
     */
    private void intentProjectDetail(BeanProject project) {
        // Opens another copy of this activity for a different project; projectzj and
        // position="projectdetail" reach its page as plugin parameters.
        Map<String, String> parametes = new HashMap<>();
        parametes.put("projectzj", project.projectlibzj);
        parametes.put("position", "projectdetail");
        Intent intent = createH5Intent(parametes, project, JsPluginForProjectDetail.class);
        startActivity(intent);
    }

    /**
     * 创建打开项目详情页的 intent，附带参数
     *
     * @param parameter   参数
     * @param project     项目
     * @param jsPluginCls js绑定类
     */
    private Intent createH5Intent(Map<String, String> parameter, BeanProject project, Class<?> jsPluginCls) {
        // The "__" keys are the reserved ones that initWebView reads. PREVIEW false and
        // LV_POSITION -1 give the new page a normal bottom bar and stop it from posting list
        // refreshes. Parameter entries are written last, so they overwrite an extra with the same
        // key.
        Intent intent = new Intent(context, ProjectDetailActivity.class);
        intent.putExtra("__url__", "project_details.html");
        intent.putExtra("__jspluginclass__", jsPluginCls);
        intent.putExtra("project_detail", project);
        intent.putExtra("project_detail_intent_type", "projectdetail");
        intent.putExtra(PREVIEW, false);
        intent.putExtra(LV_POSITION, -1);
        if (parameter != null) {
            for (Map.Entry<String, String> entry : parameter.entrySet()) {
                intent.putExtra(entry.getKey(), entry.getValue());
            }
        }
        return intent;
    }

    /**
     * 启动预览页面
     *
     * @param project
     */

    private void intentToProjectPreview(String projectZj, BeanProject project) {
        // Opens the owner's preview page with updatePreview "true" and also passes the whole
        // project under the extra "project".
        Map<String, String> preview = new HashMap<>();
        preview.put("projectzj", projectZj);
        preview.put("updatePreview", "true");
        Intent intent = createH5Intent(ProjectManagerDetailUnReleaseActivityV530.class, "project_owndetails.html", preview, JsPluginForProjectDetail.class);
        intent.putExtra("project", project);
        startActivity(intent);
    }

    /**
     * Decides where link clicks go. Asset URLs under preffix load in place, while any other URL,
     * null included, is passed to CommonUtils.openInBrowser. Returning true in both cases stops
     * the WebView from navigating by itself.
     */
    private class MyWebViewClient extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
            // The default request-based overload hands the URL string to the overload below, so
            // both entry points end in the same rule.
            return super.shouldOverrideUrlLoading(view, request);
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            PemLog.pLog("--------MyWebViewClient----2--", "url=" + url);
            if (url != null && url.startsWith(preffix)) {
                view.loadUrl(url);
                return true;
            }
            CommonUtils.openInBrowser(ProjectDetailActivity.this, url);
            return true;
        }

        /**
         * The progress dialog opens at every page start, including in-place asset loads, and
         * closes when the page finishes.
         */
        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            if (!isFinishing()) {
                showRoundProcessDialog(R.string.custom_progress_dialog_tips_empty);
            }
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            if (!isFinishing()) {
                showRoundProcessDialogCancel();
                // For pages opened as "deliver_project", each finished load also asks the main tab
                // and the home logo to refresh their red dots.
                if ("deliver_project".equals(intentType)) {
                    EventBus.getDefault().post(new NotifyRefreshMainTabRedDotEvent());
                    EventBus.getDefault().post(new NotifyRefreshHomeLogo());
                }
            }
        }
    }

    /**
     * Downloads are not handled in the WebView; the URL is sent to another app through an
     * ACTION_VIEW intent.
     */
    private class MyWebViewDownLoadListener implements DownloadListener {

        @Override
        public void onDownloadStart(String url, String userAgent, String contentDisposition,
                                    String mimetype, long contentLength) {

            Uri uri = Uri.parse(url);
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            startActivity(intent);

        }
    }

    /**
     * The page raises this event when a related project is tapped.
     */
    @Subscribe
    public void pdaintentTo(ProjectDetailIntentEvent event) {
        onInterestedProItemClick(event.project);

    }

    /**
     * 点击感兴趣的项目
     *
     * @param project
     */
    private void onInterestedProItemClick(BeanProject project) {

        if (project.userflag == 0) {
            startActivity(new Intent(context, RegisterActivity.class));
        } else if (project.userflag == 1) {
            tipsDialog = new UniversalTipsDialogNew.Builder(context)
                    .setCanceledOnTouchOutside(true)
                    .setTitle(R.string.dialog_title_string37)
                    .setPositiveButton("我知道了", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            tipsDialog.dismiss();
                        }
                    }).create();
            tipsDialog.show();
        } else if (SharedPreferencesUtils.getRole(context) == 1000) {
            context.startActivity(SelectIdentityActivity.newIntent(context, true));
        } else if (SharedPreferencesUtils.getRole(context) == 100 || SharedPreferencesUtils.getRole(context) == 300 || SharedPreferencesUtils.getRole(context) == 50) {
            intentProjectDetail(project);
            return;
        } else if (SharedPreferencesUtils.getRole(context) == 200) {
            tipsDialog = new UniversalTipsDialogNew.Builder(context)
                    .setCanceledOnTouchOutside(true)
                    .setTitle(R.string.dialog_title_string37)
                    .setPositiveButton("我知道了", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            tipsDialog.dismiss();
                        }
                    }).create();
            tipsDialog.show();
        } else {
            startActivity(new Intent(context, RegisterActivity.class));
        }

    }

    /**
     * Raised by the page to open the full comment list for the current project.
     */
    @Subscribe
    public void checkAllComments(CheckAllCommentsEvent e) {
        Intent intent = new Intent(context, ProjectCommentActivity.class);
        intent.putExtra("projectzj", beanProject.projectlibzj);
        startActivity(intent);
        MobclickAgent.onEvent(context, "sy_k1xmxq_09_2");
    }

    /**
     * project detail comment Event
     *
     * @param e
     */
    @Subscribe
    public void commentRefresh(CommentRefreshEvent e) {
        // After a comment is posted, the page's refreshComment function reloads the comments and
        // the native comment panel is hidden.
        webView.loadUrl("javascript:refreshComment('')");
        ll_comment.setVisibility(View.GONE);
    }

    @Subscribe
    public void projectDetailUniversal(final ProjectDetailBaseEvent e) {
        // Generic bridge: the page supplies a path under the service's api root plus optional JSON
        // parameters, and the raw response goes back to the named script function. Empty
        // parameters mean a null body map.
        Map map = null;
        if (!TextUtils.isEmpty(e.universalEvent.parameters)) {
            map = CommonUtils.parseJsonObject2Map(e.universalEvent.parameters);
        }
        HttpUtils.postJson("http://service.example/api/" + e.universalEvent.URLString, map, new ProjectDetailBaseCallback(context, e.universalEvent), context);

    }

    /**
     * Holds the page's event so the response can be sent to its callBack; without a callBack the
     * response is discarded.
     */
    public class ProjectDetailBaseCallback extends BaseStringCallback {
        BeanUniversalEvent event;

        ProjectDetailBaseCallback(Context context, BeanUniversalEvent event) {
            super(context);
            this.event = event;
        }

        @Override
        public void onError(Call call, Exception e, int id) {
            super.onError(call, e, id);

        }

        @Override
        public void onResponse(String response, int id) {
            super.onResponse(response, id);
            if (!CommonUtils.isNormalJsonString(response)) return;
            if (!continueFlag) {
                return;
            }
            if (isFinishing()) {
                return;
            }
            if (!TextUtils.isEmpty(event.callBack)) {
                // 转义后再放入 JS 单引号字符串，防止内容跳出字符串
                String escaped = response.replace("\\", "\\\\").replace("'", "\\'")
                        .replace("\n", "\\n").replace("\r", "\\r")
                        .replace("\u2028", "\\u2028").replace("\u2029", "\\u2029")
                        .replace("%", "%25");
                // For a response {"a":"it's"} and callBack cb, the loaded URL is
                // javascript:cb('{"a":"it\'s"}'). Each % becomes %25, so the percent sign survives
                // URL decoding of the javascript: URL.
                webView.loadUrl("javascript:" + event.callBack + "('" + escaped + "')");
            }
        }
    }

    /**
     * Opens the error-correction input for the project and error type that the page sent.
     */
    @Subscribe
    public void projectDetailUniversal(final CheckErrorCorrectionEvent e) {
        // error correction dialog
        EditTextDialog editTextDialog = new EditTextDialog(context, R.style.edittextdialog, e.projectZj, e.errorType);
        editTextDialog.show();

    }

    /**
     * The page's call-contact action first records the visit on the server; contact details appear
     * only through that response.
     */
    @Subscribe
    public void callPhone(final ProjectDetailCallPhoneEvent e) {
        // pop window
        getHonorScroe();

    }

    /**
     * Records the contact visit. On resultcode 1 it shows the returned mobile, WeChat id and name:
     * phone dials the mobile, and wechat copies the id and opens WeChat. context must be an
     * Activity for the cast.
     */
    public void getHonorScroe() {
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("projectzj", beanProject.projectlibzj);

        HttpUtils.postJson("http://service.example/api/projectlib/insertContactVisit", map, new BaseStringCallback(context) {
            @Override
            public void onResponse(String response, int id) {
                super.onResponse(response, id);
                if (isFinishing()) {
                    return;
                }
                if (!CommonUtils.isNormalJsonString(response)) {
                    return;
                }
                if (!continueFlag) {
                    return;
                }
                final BeanProejctContacts pContacts = JSON.parseObject(response, BeanProejctContacts.class);
                if (pContacts.resultcode == 1) {
                    ContactPopupWindow contactPopupWindow = new ContactPopupWindow((Activity) context, pContacts.mobile, pContacts.wechat, pContacts.name, new ContactPopupWindow.OnContactPopupItemClickListener() {
                        @Override
                        public void phone() {
                            CommonUtils.callPhone(context, pContacts.mobile);
                        }

                        @Override
                        public void wechat() {
                            CommonUtils.copy(pContacts.wechat, context);
                            CommonUtils.openWeChat(context);
                        }
                    });
                    contactPopupWindow.showAtLocation(rl_ctitle);
                }
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                super.onError(call, e, id);
            }
        }, context);
    }

    /**
     * For a non-empty file list, role 100 shows ll_bp and other roles show ll_chat, which for role
     * 300 hosts the BP viewer. For an empty list the other button is given the primary style. The
     * list and email are cached only when isClick is true, so the first tap after the startup
     * fetch requests the files again.
     */
    private class ProjectFilesCallback extends BaseStringCallback {
        private boolean isClick;

        ProjectFilesCallback(Context context, boolean isClick) {
            super(context);
            this.isClick = isClick;
        }

        @Override
        public void onError(Call call, Exception e, int id) {
            super.onError(call, e, id);

        }

        @Override
        public void onResponse(String response, int id) {
            super.onResponse(response, id);
            if (isFinishing()) {
                return;
            }
            if (!CommonUtils.isNormalJsonString(response)) {
                return;
            }
            if (!continueFlag) {
                return;
            }
            BeanFile beanFile = JSON.parseObject(response, BeanFile.class);
            if (beanFile.resultcode == 1) {
                if ((beanFile.file != null && beanFile.file.size() != 0)) {
                    if (SharedPreferencesUtils.getRole(context) == 100) {
                        ll_bp.setVisibility(View.VISIBLE);
                        tv_chat.setBackgroundDrawable(ContextCompat.getDrawable(context, R.drawable.circle_background_whie2_gray_stroke));
                    } else {
                        ll_chat.setVisibility(View.VISIBLE);
                    }
                    if (isClick) {
                        bpFiles = beanFile.file;
                        email = beanFile.email;
                        showDownloadBpWindow(beanFile.file, email);
                    }
                } else {
                    if (SharedPreferencesUtils.getRole(context) == 100) {
                        ll_bp.setVisibility(View.GONE);
                        tv_chat.setBackgroundDrawable(ContextCompat.getDrawable(context, R.drawable.btn_submit_selector));
                    } else {
                        ll_chat.setVisibility(View.GONE);
                        tv_bp.setBackgroundDrawable(ContextCompat.getDrawable(context, R.drawable.btn_submit_selector));
                    }
                }
            }
        }
    }

    /**
     * Permission 10002 only affects the log; the download window was already shown.
     */
    @PermissionGrant(10002)
    public void requestRWSSuccess() {
        PemLog.pLog("--RW--", "requestRWSSuccess");
    }

    /**
     * 若拒绝，给出提示
     */
    @PermissionDenied(10002)
    public void requestRWSFailed() {
        PemLog.pLog("--RW--", "requestRWSFailed");
        String text_sub_string_tip = String.format(getString(R.string.dialog_no_rw_permission_tips_2), getString(R.string.app_name));
        permissionTipsDialog = new UniversalTipsDialogNew.Builder(context).setCanceledOnTouchOutside(false)
                .setTitle(R.string.dialog_title_string10)
                .setSecondaryMessage(text_sub_string_tip)
                .setPositiveButton("立即设置", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            Uri packageURI = Uri.parse("package:" + context.getPackageName());
                            Intent intentSetting = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, packageURI);
                            startActivity(intentSetting);
                        } catch (Exception e) {
                            startActivity(new Intent(Settings.ACTION_SETTINGS));
                        }
                        permissionTipsDialog.dismiss();
                    }
                })
                .setNegativeButton("关闭", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        permissionTipsDialog.dismiss();
                    }
                }).create();
        permissionTipsDialog.show();
    }

}
