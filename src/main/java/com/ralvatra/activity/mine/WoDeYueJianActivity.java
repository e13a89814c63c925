/*
 * Shows the user's appointments as a paged list with pull-to-refresh and load-more, plus a
 * title-bar action that opens a single chat with a fixed service account. initViewsAndEvents
 * configures the views, reads the from and isappointmentid extras, then calls onSwipeRefresh for
 * the first page, while later pages come from the list's load-more listener. Both paths go through
 * fetchingTab0And1Data, which shares currentPage, requestSeq, refreshPending and refreshStatus
 * with Tab0And1Callback, so only the newest request's reply is applied. The chat action posts to
 * the server first and starts ChatGroupActivity only when the reply's resultcode is 0 or 1.
 */
package com.ralvatra.activity.mine;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.InjectView;

import com.alibaba.fastjson.JSON;
import com.ralvatra.BaseActivity;
import com.ralvatra.R;
import com.ralvatra.activity.ChatGroupActivity;
import com.ralvatra.adapter.WoDeYueJianDiZhiAdapter;
import com.ralvatra.base.BaseAppCompatActivity;
import com.ralvatra.base.BaseStringCallback;
import com.ralvatra.bean.BeanChatFriend;
import com.ralvatra.bean.BeanResult;
import com.ralvatra.bean.BeanWoDeYueJian;
import com.ralvatra.events.EventCenter;
import com.ralvatra.network.netstatus.NetUtils;
import com.ralvatra.utils.CommonUtils;
import com.ralvatra.utils.HttpUtils;
import com.ralvatra.utils.SharedPreferencesUtils;
import com.ralvatra.view.CustomTitle;
import com.ralvatra.view.DefineLoadMoreView;
import com.ralvatra.view.ImprovedSwipeRefreshLayoutNew;
import com.ralvatra.view.combinelayout.EmptyUniversalLayout;
import com.ralvatra.view.customdialog.UniversalTipsDialogNew;
import com.ralvatra.view.customswiperefreshlayout.SuperSwipeRefreshLayout;
import com.umeng.analytics.MobclickAgent;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

/**
 * 我的约见
 */
public class WoDeYueJianActivity extends BaseActivity {

    private static final String TAG = "WoDeYueJianActivity";

    @InjectView(R.id.ct_wo_de_yue_jian)
    CustomTitle ct_wo_de_yue_jian;

    @InjectView(R.id.pro_swipe_refresh_layout)
    ImprovedSwipeRefreshLayoutNew swipeRefreshLayout;
    @InjectView(R.id.pro_financing_project)
    SwipeMenuRecyclerView pro_financing_project;
    @InjectView(R.id.layout_empty)
    EmptyUniversalLayout layout_empty;
    @InjectView(R.id.layout_progress)
    LinearLayout layout_progress;

    /**
     * Holds the rows on screen. A refresh replaces its data and a load-more appends to it.
     */
    private WoDeYueJianDiZhiAdapter woDeYueJianDiZhiAdapter;
    /**
     * The next page to request, starting at 1. onSwipeRefresh resets it, and every response to the
     * latest request with a non-empty body advances it.
     */
    private int currentPage = 1;
    /**
     * Incremented for every request sent. Each callback keeps the value that was current when it
     * was created, and a reply whose copy no longer matches is dropped.
     */
    private int requestSeq;
    /**
     * True while a refresh is in flight. Load-more requests are ignored until the newest request
     * answers or fails.
     */
    private boolean refreshPending;
    public static int TYPE_REFRESH = 1;
    public static int TYPE_LOAD_MORE = 2;
    /**
     * Type of the newest request, read by the callback to decide between replacing and appending
     * rows. Only the newest reply gets past the sequence check, so the two always agree.
     */
    private int refreshStatus = TYPE_REFRESH;
    /**
     * Page size sent with every request.
     */
    public static int ONECE_LOAD_SIZE = 10;
    private UniversalTipsDialogNew tipsDialog;
    /**
     * Appointment id from the starting intent, sent as the id field of each list request. It is
     * null when the extra is absent.
     */
    private String isappointmentid;
    /**
     * Called by the list for the next page. It requests currentPage, which the last accepted reply
     * has already advanced.
     */
    SwipeMenuRecyclerView.LoadMoreListener mLoadMoreListener = new SwipeMenuRecyclerView.LoadMoreListener() {
        @Override
        public void onLoadMore() {
            fetchingTab0And1Data(TYPE_LOAD_MORE);
        }
    };

    @Override
    protected boolean isBindEventBusHere() {
        return false;
    }

    @Override
    protected BaseAppCompatActivity.TransitionMode getOverridePendingTransitionMode() {
        return null;
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_wo_de_yue_jian;
    }

    @Override
    protected boolean isApplyStatusBarTranslucency() {
        return false;
    }

    @Override
    protected boolean toggleOverridePendingTransition() {
        return false;
    }

    @Override
    protected void getBundleExtras(Bundle extras) {

    }

    @Override
    protected void initViewsAndEvents() {
        ct_wo_de_yue_jian.setTitle("我的约见");
        ct_wo_de_yue_jian.setBackRed(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // The right title text starts the chat flow through checkIsSeduced rather than navigating
        // directly.
        ct_wo_de_yue_jian.setRightText("小象场长", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                checkIsSeduced();
            }
        });
        swipeRefreshLayout.setHeaderViewBackgroundColor(getResources().getColor(R.color.white));
        swipeRefreshLayout.setDefaultLogoHeadverView();
        swipeRefreshLayout.setTargetScrollWithLayout(true);
        swipeRefreshLayout.setOnPullRefreshListener(new SuperSwipeRefreshLayout.OnPullRefreshListener() {
            @Override
            public void onRefresh() {
                onSwipeRefresh();
            }

            @Override
            public void onPullDistance(int distance) {

            }

            @Override
            public void onPullEnable(boolean enable) {

            }

            @Override
            public void onComplete() {
            }
        });

        layout_empty.getEmptyIcon().setImageResource(R.mipmap.mine_yuejian_kong);
        // Role 100 gets the first empty-state tip and every other role gets the second.
        if(SharedPreferencesUtils.getRole(context) == 100) {
            layout_empty.getEmptyTips().setText("赶快去和项目负责人面聊吧！");
        } else {
            layout_empty.getEmptyTips().setText("小象目测前方有大批投资人要约见您，耐心等待约见消息吧～");
        }

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        pro_financing_project.setLayoutManager(linearLayoutManager);
        pro_financing_project.setHasFixedSize(true);

        // The same DefineLoadMoreView serves as the footer and as the load-more view, so load-more
        // progress shows at the end of the list.
        DefineLoadMoreView loadMoreView = new DefineLoadMoreView(context);
        pro_financing_project.addFooterView(loadMoreView);
        pro_financing_project.setLoadMoreView(loadMoreView);
        pro_financing_project.setLoadMoreListener(mLoadMoreListener);
        woDeYueJianDiZhiAdapter = new WoDeYueJianDiZhiAdapter(context, new ArrayList<>());
        pro_financing_project.setAdapter(woDeYueJianDiZhiAdapter);
        // Sets the state before any data arrives: not empty and more to load, following
        // loadMoreFinish(dataEmpty, hasMore).
        pro_financing_project.loadMoreFinish(false, true);

        // The progress layout stays visible until the first reply is applied or the request fails.
        layout_progress.setVisibility(View.VISIBLE);

        String from = getIntent().getStringExtra("from");
        isappointmentid = getIntent().getStringExtra("isappointmentid");

        // 约见
        if ("YueJianActivity".equals(from)) {
            // When opened from YueJianActivity, the screen confirms the submitted request in a
            // dialog that closes on its button or on a tap outside. From ChatGroupActivity only
            // the title changes, and any other or missing from value keeps the default title.
            ct_wo_de_yue_jian.setTitle("约见");

            tipsDialog = new UniversalTipsDialogNew.Builder(context).
                    setCanceledOnTouchOutside(true)
                    .setTitle("提交成功！稍后小象场长会与您确认，请注意查看消息～")
                    .setPositiveButton("好的", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            tipsDialog.dismiss();

                        }
                    })
                    .create();
            tipsDialog.show();
        }

        // 群聊
        if ("ChatGroupActivity".equals(from)) {
            ct_wo_de_yue_jian.setTitle("约见");
        }


        // Loads page 1 after setup, so the adapter and the load-more view already exist when the
        // reply arrives.
        onSwipeRefresh();
    }

    public void onSwipeRefresh() {
        // Resetting before the call means a refresh always asks for page 1, whatever page
        // load-more had reached.
        currentPage = 1;
        fetchingTab0And1Data(TYPE_REFRESH);
    }

    private void fetchingTab0And1Data(final int type) {
        // For example, if a refresh is pending and the user scrolls to the bottom, the load-more
        // returns here without sending, so no page can be appended before the refreshed first page
        // arrives.
        if (type == TYPE_LOAD_MORE && refreshPending) return;
        // A refresh marks itself pending. A load-more that gets this far leaves the flag false.
        refreshPending = type == TYPE_REFRESH;
        // This must run before the callback is built below, because the callback copies requestSeq
        // when it is constructed.
        requestSeq++;
        this.refreshStatus = type;
        Map<String, Object> map = new HashMap<>();
        // Values are sent as strings; for example, currentPage 2 gives "2" and pageSize gives
        // "10".
        map.put("currentPage", currentPage + "");
        map.put("pageSize", ONECE_LOAD_SIZE + "");
        map.put("id", isappointmentid);
        HttpUtils.postJson("http://app.example/api/appointment/list", map, new Tab0And1Callback(context), context);
    }

    /**
     * Swaps the list for the empty-state layout, and hideEmptyView does the reverse.
     */
    private void showEmptyView() {
        if (pro_financing_project != null) {
            pro_financing_project.setVisibility(View.GONE);
            layout_empty.setVisibility(View.VISIBLE);
        }
    }

    private void hideEmptyView() {
        if (pro_financing_project != null) {
            pro_financing_project.setVisibility(View.VISIBLE);
            layout_empty.setVisibility(View.GONE);
        }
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
    protected void eventComming(EventCenter eventCenter) {

    }

    /**
     * Applies one list reply. Instances built for older requests ignore both success and failure.
     */
    private class Tab0And1Callback extends BaseStringCallback {
        /**
         * Captured at construction from requestSeq, after fetchingTab0And1Data has already
         * incremented it.
         */
        private final int seq = requestSeq;

        Tab0And1Callback(Context context) {
            super(context);
        }

        @Override
        public void onError(Call call, Exception e, int id) {
            super.onError(call, e, id);
            // A stale failure, or one arriving while finishing, changes nothing. Otherwise the
            // spinners stop and load-more is left open, so scrolling can retry.
            if (isFinishing() || seq != requestSeq) return;
            refreshPending = false;
            swipeRefreshLayout.setRefreshing(false);
            layout_progress.setVisibility(View.GONE);
            pro_financing_project.loadMoreFinish(false, true);
        }

        @Override
        public void onResponse(String response, int id) {
            super.onResponse(response, id);
            // For example, a load-more is sent as sequence 3 and then a pull-to-refresh as 4. The
            // reply for 3 returns here, so it cannot append old rows to the refreshed list.
            if (isFinishing() || seq != requestSeq) return;
            refreshPending = false;
            swipeRefreshLayout.setRefreshing(false);

            // Replies that fail the JSON check or continueFlag return before the progress layout
            // is hidden and before currentPage moves.
            if (!CommonUtils.isNormalJsonString(response)) return;
            if (!continueFlag) return;
            if (!TextUtils.isEmpty(response)) {
                BeanWoDeYueJian beanWoDeYueJian = JSON.parseObject(response, BeanWoDeYueJian.class);
                if (refreshStatus == TYPE_REFRESH) {
                    // A non-empty first page scrolls to the top and replaces the rows. An empty
                    // one shows the empty state, clears the rows and reports no more data.
                    if (beanWoDeYueJian.resultList != null && beanWoDeYueJian.resultList.size() > 0) {
                        if (pro_financing_project != null) {
                            pro_financing_project.smoothScrollToPosition(0);
                            hideEmptyView();
                            woDeYueJianDiZhiAdapter.setData(beanWoDeYueJian.resultList);
                        }
                        pro_financing_project.loadMoreFinish(false, true);
                    } else {
                        showEmptyView();
                        woDeYueJianDiZhiAdapter.setData(new ArrayList<>());
                        pro_financing_project.loadMoreFinish(true, false);
                    }
                } else if (refreshStatus == TYPE_LOAD_MORE) {
                    // An empty later page leaves the rows as they are and stops further load-more.
                    if (beanWoDeYueJian.resultList != null && beanWoDeYueJian.resultList.size() > 0) {
                        woDeYueJianDiZhiAdapter.addData(beanWoDeYueJian.resultList);
                        pro_financing_project.loadMoreFinish(false, true);
                    } else {
                        pro_financing_project.loadMoreFinish(true, false);
                    }
                }
                // Advances even when resultList was empty. For example, after page 1 with 10 rows,
                // the next load-more asks for page 2.
                currentPage++;
            }
            layout_progress.setVisibility(View.GONE);
        }
    }

    /**
     * 创建与小象场长的单聊，成功后进入聊天
     */
    private void checkIsSeduced() {
        // Logs the analytics event before sending. The request pairs the IM login username with
        // the service account id.
        MobclickAgent.onEvent(context, "lt_xxcz_01_1");
        Map<String, Object> map = new HashMap<>();

        map.put("userzj", SharedPreferencesUtils.getImLoginUsername(context));
        map.put("servicezj", SharedPreferencesUtils.getXXCZUserzj(context));

        HttpUtils.postJson("http://app.example/api/chat/createSingleChat", map, new BaseStringCallback(context) {
            @Override
            public void onResponse(String response, int id) {
                super.onResponse(response, id);
                if (isFinishing()) return;

                if (!CommonUtils.isNormalJsonString(response)) return;
                BeanResult beanResult = JSON.parseObject(response, BeanResult.class);
                // Both 0 and 1 lead into the chat, and any other code does nothing visible here.
                switch (beanResult.resultcode) {
                    case 1:
                    case 0:
                        startChatActivity();
                        break;
                }
            }
        }, context);
    }

    /**
     * 点击小象场长进入聊天
     */
    private void startChatActivity() {

        // The scene's other-user id is upper-cased, while the userId extra carries the stored
        // value unchanged.
        BeanChatFriend beanChatFriend = localCheckChatSceneExist();
        startActivity(new Intent(context, ChatGroupActivity.class).
                putExtra("userId", SharedPreferencesUtils.getXXCZUserzj(context)).
                putExtra("chatType", 1).
                putExtra("chatSceneSingle", beanChatFriend));
    }

    /**
     * 构建与小象场长的单聊场景
     */
    private BeanChatFriend localCheckChatSceneExist() {
        // Builds a new scene on every call from stored preferences, without looking up any
        // existing chat.
        BeanChatFriend beanChatFriend = new BeanChatFriend();
        beanChatFriend.setUserZj(SharedPreferencesUtils.getImLoginUsername(context));
        beanChatFriend.setOtherUserZj(SharedPreferencesUtils.getXXCZUserzj(context).toUpperCase());
        beanChatFriend.setUserLogo(SharedPreferencesUtils.getXXCZUserlogo(context));
        beanChatFriend.setUserNickName(SharedPreferencesUtils.getXXCZNickname(context));
        return beanChatFriend;
    }


}
