/*
 * Drives the user's profile tab: a personal-info header and rows that open project lists, the
 * invite-code share screen, settings, sharing and feedback. initView labels each row, sets this
 * fragment as the click and pull-to-refresh listener, and then fetches user info. Later fetches
 * also go through requestUserInfo, whether they come from the swipe gesture, an EventBus event or
 * the lazy-load hooks. onClick routes taps by view id, and notifyRefreshRedDot toggles the remind
 * dots of three rows from a RedDotEvent. The injected view fields must be bound before initView
 * runs, because setupViews dereferences them.
 */
package com.ralvatra.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.InjectView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.ralvatra.PemApplication;
import com.ralvatra.R;
import com.ralvatra.activity.InvitationCodeShareActivity;
import com.ralvatra.activity.auth.InvestorAuthSuccessTipsActivity;
import com.ralvatra.activity.mine.FeedBackActivity;
import com.ralvatra.activity.mine.MyLikeProjectActivity;
import com.ralvatra.activity.mine.PersonalInfoActivity;
import com.ralvatra.activity.mine.UniversalSettingsActivity;
import com.ralvatra.activity.project.ManagerAndCreateProjectActivity;
import com.ralvatra.activity.project.ProjectManagerActivity;
import com.ralvatra.bean.ShareContent;
import com.ralvatra.event.ActivityEvent;
import com.ralvatra.event.DataRefreshEvent;
import com.ralvatra.event.ProjectTabEvent;
import com.ralvatra.events.RefreshUserInfoEvent;
import com.ralvatra.event.reddot.RedDotEvent;
import com.ralvatra.utils.ApiUrls;
import com.ralvatra.utils.HttpUtils;
import com.ralvatra.utils.UserPrefs;
import com.ralvatra.view.CustomTitle;
import com.ralvatra.view.combinelayout.MineUniversalLayout;
import com.ralvatra.view.custompopupwindow.SharePopupWindow;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.util.HashMap;

public class MineFragment extends BaseLazyFragment implements SwipeRefreshLayout.OnRefreshListener,View.OnClickListener {
    @InjectView(R.id.ctitle)
    CustomTitle cTitle;
    @InjectView(R.id.ll_personal_info)
    LinearLayout personalInfoLl;
    @InjectView(R.id.headview)
    SimpleDraweeView headview;
    @InjectView(R.id.iv_auth_status)
    ImageView authStatus;
    @InjectView(R.id.tv_username)
    TextView usernameTv;
    @InjectView(R.id.tv_position)
    TextView positionTv;

    /**
     * setupViews gives each project row its icon, label and click listener. Five of these rows
     * open the same MyLikeProjectActivity with different list keys.
     */
    @InjectView(R.id.my_create_project)
    MineUniversalLayout myCreateProjectLayout;
    @InjectView(R.id.ll_investor)
    LinearLayout ll_investor;
    @InjectView(R.id.my_like_project)
    MineUniversalLayout myLikeProjectLayout;
    @InjectView(R.id.my_intention_project)
    MineUniversalLayout myIntentionProjectLayout;
    @InjectView(R.id.my_apply_check_project)
    MineUniversalLayout myApplyCheckProjectLayout;
    @InjectView(R.id.my_sendtome_project)
    MineUniversalLayout mySendtomeProjectLayout;
    @InjectView(R.id.my_giveup_project)
    MineUniversalLayout myGiveupProjectLayout;
    @InjectView(R.id.ll_invite_code)
    LinearLayout inviteCodeLayout;
    @InjectView(R.id.tv_invite_code)
    TextView tv_invite_code;

    @InjectView(R.id.universal_setting)
    MineUniversalLayout universalSettingLayout;
    @InjectView(R.id.share_pem)
    MineUniversalLayout sharePemLayout;
    @InjectView(R.id.feed_back)
    MineUniversalLayout feedBackLayout;

    @InjectView(R.id.swipe_refresh_layout)
    SwipeRefreshLayout swipe_refresh_layout;

    /**
     * Only the invite-code click reads this. While it is null or empty, tapping that row does
     * nothing.
     */
    String inviteCode;

    /**
     * The index goes both into the arguments Bundle under "index" and through setIndex.
     */
    public static MineFragment newInstance(int index) {
        MineFragment homeFragment = new MineFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("index", index);
        homeFragment.setArguments(bundle);
        homeFragment.setIndex(index);
        return homeFragment;
    }


    @Override
    protected void initView() {
        setupViews();
    }

    private void setupViews() {
        cTitle.setTitle("我的");
        personalInfoLl.setOnClickListener(this);

        myCreateProjectLayout.getIconImageView().setImageResource(R.mipmap.iv_mine_my_create_pro);
        myCreateProjectLayout.getNameText().setText(R.string.fragment_mine_my_create_project);
        myCreateProjectLayout.setOnClickListener(this);

        myLikeProjectLayout.getIconImageView().setImageResource(R.mipmap.iv_mine_my_like_pro);
        myLikeProjectLayout.getNameText().setText(R.string.fragment_mine_my_like_project);
        myLikeProjectLayout.setOnClickListener(this);

        myIntentionProjectLayout.getIconImageView().setImageResource(R.mipmap.iv_mine_my_intention_pro);
        myIntentionProjectLayout.getNameText().setText(R.string.fragment_mine_my_intention_project);
        myIntentionProjectLayout.setOnClickListener(this);

        myApplyCheckProjectLayout.getIconImageView().setImageResource(R.mipmap.iv_mine_my_apply_check_pro);
        myApplyCheckProjectLayout.getNameText().setText(R.string.fragment_mine_my_apply_check_project);
        myApplyCheckProjectLayout.setOnClickListener(this);

        mySendtomeProjectLayout.getIconImageView().setImageResource(R.mipmap.iv_mine_my_sendtome_pro);
        mySendtomeProjectLayout.getNameText().setText(R.string.fragment_mine_my_sendtome_project);
        mySendtomeProjectLayout.setOnClickListener(this);

        myGiveupProjectLayout.getIconImageView().setImageResource(R.mipmap.iv_mine_my_giveup_pro);
        myGiveupProjectLayout.getNameText().setText(R.string.fragment_mine_my_giveup_project);
        myGiveupProjectLayout.setOnClickListener(this);

        inviteCodeLayout.setOnClickListener(this);

        universalSettingLayout.getIconImageView().setImageResource(R.mipmap.iv_mine_universal_setting);
        universalSettingLayout.getNameText().setText(R.string.fragment_mine_universal_setting);
        // The settings remind dot follows the static PemApplication.hasSettingRemind as read at
        // setup time. It hides with GONE, while the project-row dots in notifyRefreshRedDot hide
        // with INVISIBLE.
        if (PemApplication.hasSettingRemind) {
            universalSettingLayout.getRemindImageView().setVisibility(View.VISIBLE);
        } else {
            universalSettingLayout.getRemindImageView().setVisibility(View.GONE);
        }

        // INVISIBLE hides the number but keeps its space in the row. The share and feedback rows
        // do the same, while the project rows leave their number text as the layout defines it.
        universalSettingLayout.getNumberText().setVisibility(View.INVISIBLE);
        universalSettingLayout.setOnClickListener(this);

        sharePemLayout.getIconImageView().setImageResource(R.mipmap.iv_mine_share_pem);
        sharePemLayout.getNameText().setText(R.string.fragment_mine_share_pem);
        sharePemLayout.getNumberText().setVisibility(View.INVISIBLE);
        sharePemLayout.setOnClickListener(this);

        feedBackLayout.getIconImageView().setImageResource(R.mipmap.iv_mine_feed_back);
        feedBackLayout.getNameText().setText(R.string.fragment_mine_feed_back);
        feedBackLayout.getNumberText().setVisibility(View.INVISIBLE);
        feedBackLayout.setOnClickListener(this);

        swipe_refresh_layout.setOnRefreshListener(this);

        requestUserInfo(true);
    }

    /**
     * Sends an empty JSON body to USER_INFO_URL and leaves all handling of the reply to
     * UserInfoCallback, which gets this fragment, the host activity and the refresh flag. Callers
     * pass true from setup, the swipe gesture, RefreshUserInfoEvent and onLazyLoad, and false from
     * DataRefreshEvent and onLazyRefresh.
     */
    private void requestUserInfo(boolean refresh) {
        HashMap<String, Object> maps = new HashMap<>();
        HttpUtils.postJson(ApiUrls.USER_INFO_URL, maps, new UserInfoCallback(this, getActivity(), refresh), getActivity());
    }

    @Override
    public void onRefresh() {
        requestUserInfo(true);
    }

    @Override
    public void onClick(View v) {
        // Each case matches a row whose listener was set in setupViews. Ids without a case are
        // ignored.
        switch (v.getId()) {
            case R.id.ll_personal_info:
                startActivity(new Intent(getActivity(), PersonalInfoActivity.class));
                break;
            case R.id.my_create_project:
                // The create-project entry behaves differently per user role
                if (UserPrefs.getRole(getActivity()) == 100) {
                    // For role 100 the stored preference picks ManagerAndCreateProjectActivity or
                    // ProjectManagerActivity. For role 200 no screen opens and a
                    // ProjectTabEvent(0, 0) is posted instead. Any other role does nothing.
                    if (UserPrefs.getFirstToManagerAndCreateProject(getActivity())) {
                        startActivity(new Intent(getActivity(), ManagerAndCreateProjectActivity.class));
                    } else {
                        startActivity(new Intent(getActivity(), ProjectManagerActivity.class));
                    }
                } else if (UserPrefs.getRole(getActivity()) == 200) {
                    EventBus.getDefault().post(new ProjectTabEvent(0, 0));
                }
                break;
            case R.id.my_like_project:
                // These five rows open the same activity and differ only in the key given to
                // newIntent, for example "favorite_project" here and "abandon_project" for the
                // give-up row.
                startActivity(MyLikeProjectActivity.newIntent(getActivity(), "favorite_project"));
                break;
            case R.id.my_intention_project:
                startActivity(MyLikeProjectActivity.newIntent(getActivity(), "intent_project"));
                break;
            case R.id.my_apply_check_project:
                startActivity(MyLikeProjectActivity.newIntent(getActivity(), "apply_project"));
                break;
            case R.id.my_sendtome_project:
                startActivity(MyLikeProjectActivity.newIntent(getActivity(), "deliver_project"));
                break;
            case R.id.my_giveup_project:
                startActivity(MyLikeProjectActivity.newIntent(getActivity(), "abandon_project"));
                break;
            case R.id.ll_invite_code:
                // TextUtils.isEmpty is true for null and for "", so the share screen opens only
                // once inviteCode holds text. The code goes under EXTRA_VALID_CODE, with FROM_HOME
                // under intentFromKey.
                if (!TextUtils.isEmpty(inviteCode)) {
                    Intent intent = new Intent(getActivity(), InvitationCodeShareActivity.class);
                    intent.putExtra(InvestorAuthSuccessTipsActivity.EXTRA_VALID_CODE, inviteCode);
                    intent.putExtra(InvitationCodeShareActivity.intentFromKey, InvitationCodeShareActivity.FROM_HOME);
                    startActivity(intent);
                }
                break;
            case R.id.universal_setting:
                startActivity(new Intent(getActivity(), UniversalSettingsActivity.class));
                break;
            case R.id.share_pem:
                // Each tap builds a new ShareContent and popup with a fixed title, message and
                // SHARE_URL, and anchors the popup to the tapped row v.
                ShareContent shareContent = new ShareContent();
                shareContent.title = "汇投通";
                shareContent.content = "亲，我已经入驻汇投通平台，上面项目还不错，你也可以过来看看。" +
                        "汇投通下载地址";
                shareContent.url = ApiUrls.SHARE_URL;
                SharePopupWindow sharePopupWindow = new SharePopupWindow(getActivity(), shareContent, 200);
                sharePopupWindow.showAtLocation(v);
                break;
            case R.id.feed_back:
                startActivity(new Intent(getActivity(), FeedBackActivity.class));
                break;
        }
    }

    /**
     * EventBus calls these handlers only while this fragment is registered with the default bus.
     * Both handlers end in requestUserInfo and differ only in the refresh flag.
     */
    @Subscribe
    public void refershUserInfo(RefreshUserInfoEvent event) {
        requestUserInfo(true);
    }

    @Subscribe
    public void notifyData(DataRefreshEvent event) {
        requestUserInfo(false);
    }

    /**
     * A flag equal to 1 shows its row's dot, and any other value hides it with INVISIBLE. For
     * example, projectflag 1, applyflag 0 and deliverflag 2 leave only the create-project dot
     * visible. The handler touches views directly, so the fields must be bound and redDotInfo must
     * be non-null.
     */
    @Subscribe
    public void notifyRefreshRedDot(RedDotEvent redDotEvent) {
        if (redDotEvent.redDotInfo.projectflag == 1) {
            myCreateProjectLayout.getRemindImageView().setVisibility(View.VISIBLE);
        } else {
            myCreateProjectLayout.getRemindImageView().setVisibility(View.INVISIBLE);
        }
        if (redDotEvent.redDotInfo.applyflag == 1) {
            myApplyCheckProjectLayout.getRemindImageView().setVisibility(View.VISIBLE);
        } else {
            myApplyCheckProjectLayout.getRemindImageView().setVisibility(View.INVISIBLE);
        }
        if (redDotEvent.redDotInfo.deliverflag == 1) {
            mySendtomeProjectLayout.getRemindImageView().setVisibility(View.VISIBLE);
        } else {
            mySendtomeProjectLayout.getRemindImageView().setVisibility(View.INVISIBLE);
        }
    }

    @Override
    protected void onFragmentEvent(ActivityEvent event) {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_mine;
    }

    /**
     * Reports that lazy loading is wanted. Both hooks below end in requestUserInfo, with refresh
     * true on load and false on refresh.
     */
    @Override
    protected boolean needLazyLoad() {
        return true;
    }

    @Override
    protected void onLazyLoad() {
        requestUserInfo(true);
    }

    @Override
    protected void onLazyRefresh() {
        requestUserInfo(false);
    }

    /**
     * Empty: the injected view fields are nulled only through MineFragment$$ViewInjector.reset,
     * not here.
     */
    @Override
    protected void onLazyDestroy() {

    }

    @Override
    protected View getLazyView() {
        return null;
    }
}
