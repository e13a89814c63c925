/*
 * Lists the user's chat partners from a local store, keyed by the IM login name saved in shared
 * preferences, and opens a chat only after the server confirms the partner can still be contacted.
 * onSwipeRefresh is the single reload path: it runs at setup, on pull-to-refresh, on every resume
 * and, moved onto the UI thread, on each NewMessageReceivedEvent. Each run swaps the adapter data
 * and shows either the list or the empty view. Tapping a row shows a progress dialog and posts the
 * partner key. The reply then either starts ChatGroupActivity or shows a closed-account notice.
 */
package com.ralvatra.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.InjectView;

import com.alibaba.fastjson.JSON;
import com.ralvatra.BaseActivity;
import com.ralvatra.R;
import com.ralvatra.adapter.ChatFriendRecyclerAdapter;
import com.ralvatra.base.BaseAppCompatActivity;
import com.ralvatra.base.BaseStringCallback;
import com.ralvatra.bean.BeanChatFriend;
import com.ralvatra.bean.BeanResult;
import com.ralvatra.events.EventCenter;
import com.ralvatra.events.reddot.NewMessageReceivedEvent;
import com.ralvatra.network.netstatus.NetUtils;
import com.ralvatra.utils.CommonUtils;
import com.ralvatra.utils.HttpUtils;
import com.ralvatra.utils.SharedPreferencesUtils;
import com.ralvatra.utils.greendao.DaoUtils;
import com.ralvatra.view.CustomTitle;
import com.ralvatra.view.combinelayout.EmptyUniversalLayout;
import com.ralvatra.view.customdialog.UniversalTipsDialogNew;
import com.ralvatra.view.customswiperefreshlayout.SuperSwipeRefreshLayout;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

import org.greenrobot.eventbus.Subscribe;

public class ChatFriendsActivity extends BaseActivity {


    /**
     * Created empty during setup and refilled by onSwipeRefresh; the click listener reads rows
     * from it by position.
     */
    private ChatFriendRecyclerAdapter adapter;
    /**
     * Held in a field so the dialog's own button listener can dismiss it; a new dialog replaces it
     * on each closed-account reply.
     */
    private UniversalTipsDialogNew tipsDialog;

    @InjectView(R.id.ctitle)
    CustomTitle ctitle;
    @InjectView(R.id.swipe_refresh_layout)
    SuperSwipeRefreshLayout swipe_refresh_layout;
    @InjectView(R.id.chat_recycler_view)
    RecyclerView recyclerView;
    @InjectView(R.id.layout_empty)
    EmptyUniversalLayout layout_empty;


    @Override
    protected void initViewsAndEvents() {
        ctitle.setTitle("对话列表");
        ctitle.setBackRed(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        layout_empty.getEmptyTips().setText("暂无对话");
        layout_empty.getEmptyIcon().setImageResource(R.mipmap.iv_chat_empty_state);

        LinearLayoutManager manager = new LinearLayoutManager(context);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(manager);

        swipe_refresh_layout.setHeaderViewBackgroundColor(getResources().getColor(R.color.white));
        swipe_refresh_layout.setDefaultLogoHeadverView();
        swipe_refresh_layout.setTargetScrollWithLayout(true);
        swipe_refresh_layout.setOnPullRefreshListener(new SuperSwipeRefreshLayout.OnPullRefreshListener() {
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

        // Starts with an empty list so the RecyclerView has an adapter before the first
        // onSwipeRefresh fills it.
        adapter = new ChatFriendRecyclerAdapter(context, new ArrayList<BeanChatFriend>());
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickLitener(new ChatFriendRecyclerAdapter.OnItemClickLitener() {
            @Override
            public void onItemClick(View view, int position) {

                // The dialog is closed in both onError and onResponse, so every finished request
                // removes it, including one whose body is not valid JSON.
                showRoundProcessDialog(R.string.custom_progress_dialog_tips_empty);

                MobclickAgent.onEvent(context, "lt_wlgd_01_1");
                // The row is captured before the request because the callback runs later and must
                // act on this partner even if the list is reloaded meanwhile.
                final BeanChatFriend tempChatFriend = adapter.getList().get(position);
                final Map<String, Object> map = new HashMap<>();
                // The partner key is sent as zj; the same key becomes the userId extra of the chat
                // screen.
                map.put("zj", tempChatFriend.getOtherUserZj());
                HttpUtils.postJson("http://app.example/api/chat/getIsCanChat",
                        map,
                        new BaseStringCallback(context) {
                            @Override
                            public void onError(Call call, Exception e, int id) {
                                super.onError(call, e, id);
                                showRoundProcessDialogCancel();
                            }

                            @SuppressLint("SetTextI18n")
                            @Override
                            public void onResponse(String response, int id) {
                                super.onResponse(response, id);
                                showRoundProcessDialogCancel();
                                // Returns quietly on an unusable body; the dialog was already
                                // closed above, so nothing is left to undo.
                                if (!CommonUtils.isNormalJsonString(response)) return;
                                BeanResult beanResult = JSON.parseObject(response, BeanResult.class);
                                // resultcode 1 opens the chat and -12 shows the closed-account
                                // notice. Any other code ends with only the progress dialog
                                // closed.
                                if (beanResult.resultcode == 1) {
                                    //如果可以和投资人聊天

                                    Intent intent = new Intent(context, ChatGroupActivity.class);
                                    // Passes chatType 1 and the whole BeanChatFriend as
                                    // chatSceneSingle along with userId. Putting the bean into an
                                    // Intent requires it to be Serializable or Parcelable.
                                    startActivity(intent.putExtra("userId", tempChatFriend.getOtherUserZj())
                                            .putExtra("chatType", 1)
                                            .putExtra("chatSceneSingle", tempChatFriend));
                                } else if (beanResult.resultcode == -12) {
                                    tipsDialog = new UniversalTipsDialogNew.Builder(context)
                                            .setCanceledOnTouchOutside(true)
                                            .setTitle("该投资人已注销账号，暂不能继续聊天")
                                            .setPositiveButton("好的", new View.OnClickListener() {
                                                @Override
                                                public void onClick(View view) {
                                                    tipsDialog.dismiss();
                                                }
                                            })
                                            .create();
                                    tipsDialog.show();
                                }
                            }
                        }, context);
            }

            @Override
            public void onItemLongClick(View view, int position) {

            }
        });
        // First load, placed after the adapter is set, since onSwipeRefresh dereferences adapter.
        onSwipeRefresh();
    }


    /**
     * Queries all chat scenes for the current IM login name on the calling thread, replaces the
     * adapter data and stops the refresh spinner. It then shows the list when at least one partner
     * exists and the empty layout otherwise; for example, zero rows hides the RecyclerView. It
     * touches views, so it has to run on the UI thread.
     */
    private void onSwipeRefresh() {
        List<BeanChatFriend> beanChatFriends = DaoUtils.getFriendsChatSceneManager()
                .queryAllChatScene(SharedPreferencesUtils.getImLoginUsername(context));
        adapter.setData(beanChatFriends);
        swipe_refresh_layout.setRefreshing(false);
        if (beanChatFriends.size() > 0) {
            layout_empty.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
        } else {
            recyclerView.setVisibility(View.GONE);
            layout_empty.setVisibility(View.VISIBLE);
        }
    }


    @Subscribe
    public void onNewMessageReceived(NewMessageReceivedEvent event) {
        // EventBus delivers a plain @Subscribe on the thread that posted the event, which may not
        // be the UI thread, so the reload is posted to the UI thread.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                onSwipeRefresh();
            }
        });
    }


    @Override
    protected boolean isBindEventBusHere() {
        return true;
    }

    @Override
    protected void eventComming(EventCenter eventCenter) {

    }

    @Override
    protected void getBundleExtras(Bundle extras) {

    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_chat_friends;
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
    protected boolean isApplyStatusBarTranslucency() {
        return false;
    }

    @Override
    protected void onNetworkConnected(NetUtils.NetType type) {

    }

    @Override
    protected void onNetworkDisConnected() {

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading on every resume shows partners and messages stored while another screen, such
        // as the chat, was in front.
        onSwipeRefresh();
    }
}
