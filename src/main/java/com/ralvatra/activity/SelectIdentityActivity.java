/*
 * Lets the user pick one of four identities to be certified as, then starts the authentication
 * screen for it. Four cards (investor, entrepreneur, FA, yk) each open an inner panel with an
 * agreement check icon, an agreement link and a confirm button, and opening one card hides the
 * other three panels. Confirming checks that card's agreement flag, stores the role code in
 * selectVal and hands it to AuthActivity290. The title text fades in as the page scrolls, using
 * the title bar height measured after the first layout. The screen closes itself when an
 * AuthOkEvent arrives.
 */
package com.ralvatra.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.widget.NestedScrollView;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.InjectView;

import com.ralvatra.BaseActivity;
import com.ralvatra.R;
import com.ralvatra.activity.auth.AuthActivity290;
import com.ralvatra.base.BaseAppCompatActivity;
import com.ralvatra.base.BaseAppManager;
import com.ralvatra.events.AuthOkEvent;
import com.ralvatra.events.EventCenter;
import com.ralvatra.network.netstatus.NetUtils;
import com.ralvatra.view.CustomTitle;
import com.umeng.analytics.MobclickAgent;

import org.greenrobot.eventbus.Subscribe;

/**
 * 创客、创投人、FA认证选择activity
 */
public class SelectIdentityActivity extends BaseActivity {
    @InjectView(R.id.ctitle)
    CustomTitle ctitle;
    @InjectView(R.id.nsv_identity)
    NestedScrollView nsv_identity;
    @InjectView(R.id.iv_investor)
    ImageView iv_investor;
    @InjectView(R.id.ll_investor)
    LinearLayout ll_investor;
    @InjectView(R.id.ll_investor_ok)
    LinearLayout ll_investor_ok;

    @InjectView(R.id.iv_investor_check)
    ImageView iv_investor_check;
    @InjectView(R.id.tv_investor_agreement)
    TextView tv_investor_agreement;
    @InjectView(R.id.tv_investor_ok)
    TextView tv_investor_ok;

    @InjectView(R.id.iv_entrepreneur)
    ImageView iv_entrepreneur;
    @InjectView(R.id.ll_entrepreneur)
    LinearLayout ll_entrepreneur;
    @InjectView(R.id.ll_entrepreneur_ok)
    LinearLayout ll_entrepreneur_ok;

    @InjectView(R.id.iv_entrepreneur_check)
    ImageView iv_entrepreneur_check;
    @InjectView(R.id.tv_entrepreneur_agreement)
    TextView tv_entrepreneur_agreement;
    @InjectView(R.id.tv_entrepreneur_ok)
    TextView tv_entrepreneur_ok;

    @InjectView(R.id.iv_fa)
    ImageView iv_fa;
    @InjectView(R.id.ll_fa)
    LinearLayout ll_fa;
    @InjectView(R.id.ll_fa_ok)
    LinearLayout ll_fa_ok;

    @InjectView(R.id.iv_fa_check)
    ImageView iv_fa_check;
    @InjectView(R.id.tv_fa_agreement)
    TextView tv_fa_agreement;
    @InjectView(R.id.tv_fa_ok)
    TextView tv_fa_ok;

    @InjectView(R.id.iv_yk)
    ImageView iv_yk;
    @InjectView(R.id.ll_yk)
    LinearLayout ll_yk;
    @InjectView(R.id.ll_yk_ok)
    LinearLayout ll_yk_ok;

    @InjectView(R.id.iv_yk_check)
    ImageView iv_yk_check;
    @InjectView(R.id.tv_yk_agreement)
    TextView tv_yk_agreement;
    @InjectView(R.id.tv_yk_ok)
    TextView tv_yk_ok;

    /**
     * Static, so it is shared by every instance and outlives any one activity. When true, both the
     * title back button and the hardware back key clear the activity stack held by BaseAppManager
     * and start MainTabActivity in a new task, instead of just finishing.
     */
    public static boolean isRefreshHome=false;
    private int selectVal=0;//用于认证类型0未选择，50 yk，100投资人，200创业者，300第三方

    /**
     * There is one agreement flag per card. Each starts true, is forced back to true whenever its
     * card is opened, and is flipped by the matching check icon. The confirm button refuses to
     * continue while its flag is false.
     */
    private boolean isInvestorAgree=true;
    private boolean isEntrepreneurAgree=true;
    private boolean isFAAgree=true;
    private boolean isYKAgree=true;

    /**
     * Title bar height in pixels, used as the scroll distance over which the title fades in. It
     * stays 0 until the first global layout records it.
     */
    private int height = 0;


    /**
     * Builds the launch intent, putting isPopup into an extras bundle under the key "isPopup".
     */
    public static Intent newIntent(Context context,boolean isPopup) {
        Intent i=new Intent(context, SelectIdentityActivity.class);
        Bundle bundle = new Bundle();
        bundle.putBoolean("isPopup", isPopup);
        i.putExtras(bundle);
        return i;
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
    protected int getContentViewLayoutID() {
        return R.layout.activity_select_identity;
    }

    @Override
    protected void onNetworkConnected(NetUtils.NetType type) {

    }

    @Override
    protected void onNetworkDisConnected() {

    }

    @Override
    protected View getLoadingTargetView() {
        return null;
    }

    @Override
    protected void initViewsAndEvents() {
        ctitle.setTitle("选择身份");
        // Alpha 0 makes the title text invisible at first; the scroll listener below raises it.
        ctitle.setTitleColor(Color.argb(0, 65, 64, 62));

        ctitle.setBackRed(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Uses the same branching as onKeyDown, so the on-screen back and the hardware
                // back key behave alike.
                if(isRefreshHome){
                    BaseAppManager.getInstance().clear();

                    startActivity(new Intent(context, MainTabActivity.class).setFlags(
                            Intent.FLAG_ACTIVITY_NEW_TASK));
                }else {
                    finish();
                }
            }
        });
        ctitle.setLineGone();
        // Each card click shows only that card's panel and switches the four card images so that
        // only the clicked card uses its highlighted variant. It also re-ticks that card's
        // agreement, so a box unticked earlier is ticked again whenever the card is reopened.
        ll_investor.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ll_investor_ok.setVisibility(View.VISIBLE);
                iv_investor.setImageResource(R.mipmap.icon_identity_investors_a1);
                ll_entrepreneur_ok.setVisibility(View.GONE);
                iv_entrepreneur.setImageResource(R.mipmap.icon_identity_pioneer_b);
                ll_fa_ok.setVisibility(View.GONE);
                iv_fa.setImageResource(R.mipmap.icon_identity_fa_c);
                ll_yk_ok.setVisibility(View.GONE);
                iv_yk.setImageResource(R.mipmap.icon_identity_fa_d);
                isInvestorAgree = true;
                iv_investor_check.setImageResource(R.mipmap.icon_agreement_selected);
            }
        });
        ll_entrepreneur.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ll_investor_ok.setVisibility(View.GONE);
                iv_investor.setImageResource(R.mipmap.icon_identity_investors_a);
                ll_entrepreneur_ok.setVisibility(View.VISIBLE);
                iv_entrepreneur.setImageResource(R.mipmap.icon_identity_pioneer_b1);
                ll_fa_ok.setVisibility(View.GONE);
                iv_fa.setImageResource(R.mipmap.icon_identity_fa_c);
                ll_yk_ok.setVisibility(View.GONE);
                iv_yk.setImageResource(R.mipmap.icon_identity_fa_d);
                isEntrepreneurAgree=true;
                iv_entrepreneur_check.setImageResource(R.mipmap.icon_agreement_selected);
            }
        });
        ll_fa.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ll_investor_ok.setVisibility(View.GONE);
                iv_investor.setImageResource(R.mipmap.icon_identity_investors_a);
                ll_entrepreneur_ok.setVisibility(View.GONE);
                iv_entrepreneur.setImageResource(R.mipmap.icon_identity_pioneer_b);
                ll_fa_ok.setVisibility(View.VISIBLE);
                iv_fa.setImageResource(R.mipmap.icon_identity_fa_c1);
                ll_yk_ok.setVisibility(View.GONE);
                iv_yk.setImageResource(R.mipmap.icon_identity_fa_d);
                isFAAgree = true;
                iv_fa_check.setImageResource(R.mipmap.icon_agreement_selected);
                // The 20 ms delay lets the panel just made visible be laid out first, so
                // fullScroll(FOCUS_DOWN) reaches the new bottom that includes it. Scrolling at
                // once could stop at the old bottom.
                new Handler().postDelayed(new Runnable() {//延时滚动--选FA认证时更好的查看下面信息
                    public void run() {
                        nsv_identity.fullScroll(NestedScrollView.FOCUS_DOWN);
                    }
                }, 20);
            }
        });
        ll_yk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ll_investor_ok.setVisibility(View.GONE);
                iv_investor.setImageResource(R.mipmap.icon_identity_investors_a);
                ll_entrepreneur_ok.setVisibility(View.GONE);
                iv_entrepreneur.setImageResource(R.mipmap.icon_identity_pioneer_b);
                ll_fa_ok.setVisibility(View.GONE);
                iv_fa.setImageResource(R.mipmap.icon_identity_fa_c);
                ll_yk_ok.setVisibility(View.VISIBLE);
                iv_yk.setImageResource(R.mipmap.icon_identity_fa_d1);
                isYKAgree = true;
                iv_yk_check.setImageResource(R.mipmap.icon_agreement_selected);
                // Delayed for the same reason as on the FA card, so the opened yk panel scrolls
                // into view.
                new Handler().postDelayed(new Runnable() {//延时滚动--更好的查看下面信息
                    public void run() {
                        nsv_identity.fullScroll(NestedScrollView.FOCUS_DOWN);
                    }
                }, 20);
            }
        });
        // Each confirm button stops with a toast while its agreement is unticked. Otherwise it
        // sets selectVal before calling intentToAuth, which reads it, and then records an
        // analytics event.
        tv_investor_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(!isInvestorAgree){
                    toast("您还未同意投资人协议");
                    return;
                }
                selectVal=100;
                intentToAuth();
                MobclickAgent.onEvent(context, "rz_xzsf_01_1");
            }
        });
        tv_entrepreneur_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(!isEntrepreneurAgree){
                    toast("您还未同意创业者协议");
                    return;
                }
                selectVal=200;
                intentToAuth();
                MobclickAgent.onEvent(context, "rz_xzsf_02_1");
            }
        });
        tv_fa_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(!isFAAgree){
                    toast("您还未同意财务顾问协议");
                    return;
                }
                selectVal=300;
                intentToAuth();
                MobclickAgent.onEvent(context, "rz_xzsf_03_1");
            }
        });
        tv_yk_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!isYKAgree) {
                    toast("您还未同意用户协议");
                    return;
                }
                selectVal = 50;
                intentToAuth();
                MobclickAgent.onEvent(context, "rz_xzsf_03_1");
            }
        });

        // Each check icon toggles its card's flag and swaps between the selected and unselected
        // icons, keeping the icon and the flag in step.
        iv_investor_check.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(isInvestorAgree){
                    isInvestorAgree = false;
                    iv_investor_check.setImageResource(R.mipmap.icon_agreement_nselected);
                }else {
                    isInvestorAgree = true;
                    iv_investor_check.setImageResource(R.mipmap.icon_agreement_selected);
                }
            }
        });
        iv_entrepreneur_check.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(isEntrepreneurAgree){
                    isEntrepreneurAgree = false;
                    iv_entrepreneur_check.setImageResource(R.mipmap.icon_agreement_nselected);
                }else {
                    isEntrepreneurAgree = true;
                    iv_entrepreneur_check.setImageResource(R.mipmap.icon_agreement_selected);
                }
            }
        });
        iv_fa_check.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(isFAAgree){
                    isFAAgree = false;
                    iv_fa_check.setImageResource(R.mipmap.icon_agreement_nselected);
                }else {
                    isFAAgree = true;
                    iv_fa_check.setImageResource(R.mipmap.icon_agreement_selected);
                }
            }
        });
        iv_yk_check.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(isYKAgree){
                    isYKAgree = false;
                    iv_yk_check.setImageResource(R.mipmap.icon_agreement_nselected);
                }else {
                    isYKAgree = true;
                    iv_yk_check.setImageResource(R.mipmap.icon_agreement_selected);
                }
            }
        });
        // Agreement links open ServiceProtocolActivity. The investor, entrepreneur and yk links
        // all pass "agreement" as intentType; only the FA link passes "faagreement".
        tv_investor_agreement.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intentAgr = new Intent(context, ServiceProtocolActivity.class);
                intentAgr.putExtra("intentType","agreement");//投资人服务协议
                context.startActivity(intentAgr);
            }
        });
        tv_entrepreneur_agreement.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intentAgr = new Intent(context, ServiceProtocolActivity.class);
                intentAgr.putExtra("intentType","agreement");//创业者服务协议
                context.startActivity(intentAgr);
            }
        });
        tv_fa_agreement.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intentAgr = new Intent(context, ServiceProtocolActivity.class);
                intentAgr.putExtra("intentType","faagreement");//FA服务协议
                context.startActivity(intentAgr);
            }
        });
        tv_yk_agreement.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intentAgr = new Intent(context, ServiceProtocolActivity.class);
                intentAgr.putExtra("intentType", "agreement");
                context.startActivity(intentAgr);
            }
        });

        // The title's height is still 0 before layout, so it is read in a global layout callback.
        // The listener removes itself first, so height is recorded once, from the first layout
        // pass.
        ctitle.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                ctitle.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                height = ctitle.getHeight();//记录标题栏高度
            }
        });

        nsv_identity.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // Maps the scroll offset to title alpha: 0 at the top, a linear ramp over the
                // first height pixels, then fully opaque. For example, with height 120 and scrollY
                // 30, scale is 0.25 and alpha is 63.75, cast to 63. While height is still 0, any
                // positive scrollY skips the ramp and goes straight to opaque, so the division
                // never runs with height 0.
                if (scrollY <= 0) {
                    ctitle.setTitleColor(Color.argb(0, 65, 64, 62));//title不可见
                } else if (scrollY <= height) {
                    float scale = (float) scrollY / height;
                    float alpha = (255 * scale);
                    ctitle.setTitleColor(Color.argb((int) alpha, 65, 64, 62));//title逐渐显示
                } else {
                    ctitle.setTitleColor(Color.argb(255, 65, 64, 62));//完全显示
                }
            }
        });
    }

    /**
     * Starts AuthActivity290 with the chosen role code under "Role" and the marker
     * "SelectIdentityActivity" set to "yes". This screen stays on the stack and is closed later by
     * refershUserInfo.
     */
    private void intentToAuth(){
        Intent i=new Intent(context, AuthActivity290.class);
        i.putExtra("Role",selectVal);
        i.putExtra("SelectIdentityActivity","yes");
        startActivity(i);
    }

    @Override
    protected void eventComming(EventCenter eventCenter) {

    }

    /**
     * Finishes this screen when an AuthOkEvent is delivered, so it is not left behind the
     * authentication flow.
     */
    @Subscribe
    public void refershUserInfo(AuthOkEvent userEvent) {
        finish();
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
    protected void getBundleExtras(Bundle extras) {
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the back key is intercepted, and only while isRefreshHome is set. Returning true
        // consumes the key so the default finish does not also run. All other keys fall through to
        // the base handler.
        if (keyCode == KeyEvent.KEYCODE_BACK && isRefreshHome) {
            BaseAppManager.getInstance().clear();
            startActivity(new Intent(context, MainTabActivity.class).setFlags(
                    Intent.FLAG_ACTIVITY_NEW_TASK));
            return  true;
        }
        return super.onKeyDown(keyCode, event);
    }

}
