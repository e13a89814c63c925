package com.ralvatra.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.InjectView;

import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.ralvatra.R;
import com.ralvatra.activity.ChatFieldActivity;
import com.ralvatra.activity.ChatFriendsActivity;
import com.ralvatra.activity.ChatGroupActivity;
import com.ralvatra.adapter.ChatProjectRecyclerAdapter;
import com.ralvatra.bean.BeanChat;
import com.ralvatra.events.CheckIMLoginEvent;
import com.ralvatra.events.DeleteOneMessageEvent;
import com.ralvatra.events.EventCenter;
import com.ralvatra.events.reddot.NewMessageReceivedEvent;
import com.ralvatra.events.reddot.NotifyRefreshMainTabRedDotByImEvent;
import com.ralvatra.utils.SharedPreferencesUtils;
import com.ralvatra.utils.greendao.DaoUtils;
import com.ralvatra.view.combinelayout.EmptyUniversalLayout;
import com.ralvatra.view.customdialog.UniversalTipsDialogNew;
import com.ralvatra.view.customswiperefreshlayout.SuperSwipeRefreshLayout;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.ArrayList;
import java.util.List;

/**
 * 会话列表：本地数据库里当前用户的项目会话（可按领域过滤），未读数取自 IM 会话，点击进入群聊；
 * 作为消息标签时，上方是对话列表和各行业会话的入口
 */
public class MessageFragment extends BaseLazyFragment {

    private static final String FIELD_VALUE = "field_value";
    private static final String FIELD_NAME = "field_name";

    @InjectView(R.id.swipe_refresh_layout)
    SuperSwipeRefreshLayout swipe_refresh_layout;
    @InjectView(R.id.chat_recycler_view)
    RecyclerView recyclerView;
    @InjectView(R.id.layout_empty)
    EmptyUniversalLayout layout_empty;
    @InjectView(R.id.ll_entries)
    LinearLayout ll_entries;

    private ChatProjectRecyclerAdapter adapter;
    private UniversalTipsDialogNew tipsDialog;

    /**
     * fieldValue 为空时显示全部会话（消息标签），否则只显示该领域的会话
     */
    public static MessageFragment newInstance(String fieldValue, String fieldName) {
        MessageFragment fragment = new MessageFragment();
        Bundle bundle = new Bundle();
        bundle.putString(FIELD_VALUE, fieldValue);
        bundle.putString(FIELD_NAME, fieldName);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.fragment_message;
    }

    @Override
    protected void initViewsAndEvents() {
        layout_empty.getEmptyTips().setText("暂无对话");
        layout_empty.getEmptyIcon().setImageResource(R.mipmap.iv_chat_empty_state);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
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
        adapter = new ChatProjectRecyclerAdapter(mContext, new ArrayList<BeanChat>());
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickLitener(new ChatProjectRecyclerAdapter.OnItemClickLitener() {
            @Override
            public void onItemClick(View view, int position) {
                startActivity(new Intent(mContext, ChatGroupActivity.class)
                        .putExtra(ChatGroupActivity.CHAT_SCENE, adapter.getList().get(position))
                        .putExtra("chatType", 2));
            }

            @Override
            public void onItemLongClick(View view, final int position) {
                tipsDialog = new UniversalTipsDialogNew.Builder(mContext)
                        .setCanceledOnTouchOutside(true)
                        .setTitle("删除该对话？")
                        .setPositiveButton("删除", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                tipsDialog.dismiss();
                                EventBus.getDefault().post(new DeleteOneMessageEvent(position));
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
        onSwipeRefresh();
    }

    /**
     * 从本地数据库重新读取会话，并把未读总数通知主界面
     */
    public void onSwipeRefresh() {
        if (adapter == null) {
            return;
        }
        String user = SharedPreferencesUtils.getImLoginUsername(mContext);
        String fieldValue = getArguments().getString(FIELD_VALUE);
        List<BeanChat> list = TextUtils.isEmpty(fieldValue)
                ? DaoUtils.getjMessageChatSceneManager().queryAllChatScene(user)
                : DaoUtils.getjMessageChatSceneManager().queryAllChatSceneByField(fieldValue, user);
        adapter.setData(list);
        swipe_refresh_layout.setRefreshing(false);
        layout_empty.setVisibility(list.size() > 0 ? View.GONE : View.VISIBLE);
        recyclerView.setVisibility(list.size() > 0 ? View.VISIBLE : View.GONE);
        if (TextUtils.isEmpty(fieldValue)) {
            int unread = 0;
            for (BeanChat chat : list) {
                if (TextUtils.isEmpty(chat.getGroupid())) {
                    unread += chat.getReadFlag() ? 0 : 1;
                } else {
                    EMConversation conversation = EMClient.getInstance().chatManager().getConversation(chat.getGroupid());
                    unread += conversation == null ? 0 : conversation.getUnreadMsgCount();
                }
            }
            EventBus.getDefault().post(new NotifyRefreshMainTabRedDotByImEvent(unread));
            showEntries(list);
        }
    }

    /**
     * 消息标签的入口：一对一的对话列表，及会话所属的每个行业的会话
     */
    private void showEntries(List<BeanChat> list) {
        ll_entries.removeAllViews();
        addEntry("对话列表", new Intent(mContext, ChatFriendsActivity.class));
        List<String> fieldCodes = new ArrayList<>();
        for (BeanChat chat : list) {
            if (!TextUtils.isEmpty(chat.getFieldCode()) && !fieldCodes.contains(chat.getFieldCode())) {
                fieldCodes.add(chat.getFieldCode());
                addEntry(chat.getFieldName(), new Intent(mContext, ChatFieldActivity.class)
                        .putExtra(ChatFieldActivity.FieldValue, chat.getFieldCode())
                        .putExtra(ChatFieldActivity.FieldName, chat.getFieldName()));
            }
        }
    }

    private void addEntry(String name, final Intent intent) {
        TextView entry = new TextView(mContext);
        entry.setText(name);
        entry.setTextSize(15);
        int padding = (int) (12 * getResources().getDisplayMetrics().density);
        entry.setPadding(padding, padding, padding, padding);
        entry.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(intent);
            }
        });
        ll_entries.addView(entry);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDeleteOneMessage(DeleteOneMessageEvent event) {
        if (adapter != null && event.position >= 0 && event.position < adapter.getList().size()) {
            DaoUtils.getjMessageChatSceneManager().deleteObject(adapter.getList().get(event.position));
            onSwipeRefresh();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onNewMessageReceived(NewMessageReceivedEvent event) {
        onSwipeRefresh();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onImLogin(CheckIMLoginEvent event) {
        onSwipeRefresh();
    }

    @Override
    protected void onFirstUserVisible() {
    }

    //切回本页、从聊天页返回时更新未读数
    @Override
    protected void onUserVisible() {
        onSwipeRefresh();
    }

    @Override
    protected void onUserInvisible() {
    }

    @Override
    protected View getLoadingTargetView() {
        return null;
    }

    @Override
    protected boolean isBindEventBusHere() {
        return true;
    }

    @Override
    protected boolean isUnResetButterKnifeHere() {
        return false;
    }

    @Override
    protected void eventComming(EventCenter eventCenter) {
    }
}
