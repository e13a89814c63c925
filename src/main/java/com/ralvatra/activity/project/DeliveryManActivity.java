/*
 * Shows the people who delivered to one project and opens a chat with a tapped person. The project
 * arrives as the "project_detail" extra, its projectlibzj is posted to the server, and
 * ProjectCommentListCallback puts the returned list into DeliveryManAdapter. Tapping a row with
 * corptype 300 opens a one-to-one chat, creating a local friend chat scene first if none is
 * stored. Any other row opens the project group chat: a locally stored scene is used directly;
 * otherwise findChat is asked, and either its group id is turned into a local scene or the group
 * is created through submitGroupInfo and SubmitGroupCallback. The beanProject and beanChat fields
 * are shared by all these steps.
 */
package com.ralvatra.activity.project;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.alibaba.fastjson.JSON;
import com.facebook.drawee.view.SimpleDraweeView;
import com.ralvatra.BaseActivity;
import com.ralvatra.R;
import com.ralvatra.activity.ChatGroupActivity;
import com.ralvatra.base.BaseAppCompatActivity;
import com.ralvatra.base.BaseStringCallback;
import com.ralvatra.bean.BeanChat;
import com.ralvatra.bean.BeanChatFind;
import com.ralvatra.bean.BeanChatFriend;
import com.ralvatra.bean.BeanInvestorListV275;
import com.ralvatra.bean.BeanInvestorV275;
import com.ralvatra.bean.BeanProject;
import com.ralvatra.bean.BeanResult;
import com.ralvatra.events.EventCenter;
import com.ralvatra.events.reddot.NewMessageReceivedEvent;
import com.ralvatra.network.netstatus.NetUtils;
import com.ralvatra.utils.CommonUtils;
import com.ralvatra.utils.FrescoImageLoader;
import com.ralvatra.utils.HttpUtils;
import com.ralvatra.utils.SharedPreferencesUtils;
import com.ralvatra.utils.TimeUtils;
import com.ralvatra.utils.greendao.DaoUtils;
import com.ralvatra.view.CustomTitle;
import com.ralvatra.view.HeaderAndFooterRecyclerView.RecyclerViewStateUtils;
import com.ralvatra.view.LoadingFooter;
import com.ralvatra.view.customdialog.UniversalTipsDialogNew;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;

public class DeliveryManActivity extends BaseActivity {

    private static final String TAG = "DeliveryManActivity";
    @InjectView(R.id.ctitle)
    CustomTitle ctitle;
    @InjectView(R.id.recyclerView)
    RecyclerView recyclerView;
    @InjectView(R.id.layout_progress)
    //数据加载的进度
            LinearLayout layout_progress;

    /**
     * Set in initViewsAndEvents before any request. Every request body and both local chat-scene
     * lookups read its projectlibzj, so it must be non-null by then.
     */
    private BeanProject beanProject; //传入-项目详情

    private DeliveryManAdapter deliveryManAdapter;

    @Override
    protected boolean isBindEventBusHere() {
        return false;
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_delivery_man;
    }

    @Override
    protected View getLoadingTargetView() {
        return null;
    }

    @Override
    protected void initViewsAndEvents() {
        // The caller must supply the project under this key, because initData dereferences it
        // right after.
        beanProject = (BeanProject) getIntent().getSerializableExtra("project_detail");
        ctitle.setTitle("投递人");
        ctitle.setBackRed(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DeliveryManActivity.this.finish();
            }
        });
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(linearLayoutManager);
        // Starts with an empty list rather than null, because getItemCount calls list.size()
        // before any reply arrives.
        deliveryManAdapter = new DeliveryManAdapter(context, new ArrayList<BeanInvestorV275>());
        recyclerView.setAdapter(deliveryManAdapter);
        // Runs after the adapter is attached, because the reply callback writes into
        // deliveryManAdapter and recyclerView.
        initData();
    }

    private void initData() {
        // The body carries only the project key; the reply is parsed as BeanInvestorListV275.
        Map<String, Object> map = new HashMap();
        map.put("projectzj", beanProject.projectlibzj);
        HttpUtils.postJson("http://app-server.example/api/projectdeliver/selectInvestorListByProzjAndCorpzj", map,
                new ProjectCommentListCallback(context), context);
    }

    @Override
    protected void getBundleExtras(Bundle extras) {

    }

    @Override
    protected void onNetworkConnected(NetUtils.NetType type) {

    }

    @Override
    protected void onNetworkDisConnected() {

    }

    @Override
    protected void eventComming(EventCenter eventCenter) {
    }

    @Override
    protected boolean isApplyStatusBarTranslucency() {
        return false;
    }

    @Override
    protected BaseAppCompatActivity.TransitionMode getOverridePendingTransitionMode() {
        return null;
    }

    @Override
    protected boolean toggleOverridePendingTransition() {
        return false;
    }

    /**
     * Written by the row click lookup, by the findChat reply and by SubmitGroupCallback, then
     * handed to startChatActivity. The local variable of the same name in localCheckChatSceneExist
     * shadows it.
     */
    private BeanChat beanChat;

    /**
     * Opens ChatGroupActivity in group mode (chatType 2) with the given scene and the current
     * project. One-to-one chats use chatType 1 with different extras, built in the row click
     * handler.
     */
    public void startChatActivity(BeanChat beanChat) {
        Intent intent = new Intent();
        intent.putExtra("chatScene", beanChat);
        intent.putExtra("project", beanProject);
        intent.putExtra("chatType", 2);
        intent.setClass(context, ChatGroupActivity.class);
        startActivity(intent);
    }

    /**
     * <h1>检查群和聊天场景是否存在于业务层</h1>
     * 存在则进入聊天，否则向服务器提交群组信息
     */
    private void checkGroupidExistInService() {
        // The callback closes this dialog on error, on a dropped reply or a failing resultcode, or
        // before opening the chat. When the group has to be created, it stays open until
        // SubmitGroupCallback closes it.
        showRoundProcessDialog(R.string.custom_progress_dialog_tips_empty);
        // Asks whether the server already has a chat group for this IM user and project pair.
        Map<String, Object> map = new HashMap<>();
        map.put("userzj", SharedPreferencesUtils.getImLoginUsername(context));
        map.put("projectzj", beanProject.projectlibzj);
        HttpUtils.postJson("http://app-server.example/api/chat/findChat", map, new BaseStringCallback(context) {
            @Override
            public void onError(Call call, Exception e, int id) {
                super.onError(call, e, id);
                if (!isFinishing()) {
                    showRoundProcessDialogCancel();
                }
            }

            @Override
            public void onResponse(String response, int id) {
                super.onResponse(response, id);
                // Once the activity is finishing, the reply is dropped before it touches the
                // dialog or starts another activity.
                if (isFinishing()) {
                    return;
                }
                if (!CommonUtils.isNormalJsonString(response)) {
                    showRoundProcessDialogCancel();
                    return;
                }
                if (!continueFlag) {
                    showRoundProcessDialogCancel();
                    return;
                }
                BeanChatFind beanChatFind = JSON.parseObject(response, BeanChatFind.class);
                if (beanChatFind.resultcode == 1) {
                    // A known group id goes through localCheckChatSceneExist with isFirstCreate
                    // false, so a newly built scene is not marked as first created.
                    if (beanChatFind.chatInfo != null && !TextUtils.isEmpty(beanChatFind.chatInfo.getGroupid())) {
                        beanChat = localCheckChatSceneExist(beanChatFind.chatInfo.getGroupid(), false);
                        showRoundProcessDialogCancel();
                        startChatActivity(beanChat);
                    } else {
                        // The progress dialog is left open here; SubmitGroupCallback closes it
                        // when the create request answers.
                        submitGroupInfo();
                    }
                } else {
                    showRoundProcessDialogCancel();
                }
            }
        }, context);
    }

    /**
     * <h1>本地检查聊天会话是否存在</h1>
     * 不存在时新建本地项目聊天场景
     *
     * @param groupId
     *         群组id
     * @param isFirstCreate
     *         是否是首次创建群聊-
     *         true-新建项目聊天场景、false--项目聊天场景已经存在了
     */
    private BeanChat localCheckChatSceneExist(String groupId, boolean isFirstCreate) {
        // Returns the stored scene for this user and project when there is one. Otherwise a new
        // scene is built and stored only when the intent carries no non-empty "isCreateGroup"
        // extra; when it does carry one and nothing is stored, null is returned.
        BeanChat beanChat = DaoUtils.getjMessageChatSceneManager()
                .queryExitObject(SharedPreferencesUtils.getImLoginUsername(context), beanProject.projectlibzj);
        if (beanChat == null && TextUtils.isEmpty(getIntent().getStringExtra("isCreateGroup"))) {
            beanChat = new BeanChat();
            beanChat.setGroupid(groupId);
            beanChat.setGrouplogo(beanProject.logo);
            beanChat.setGroupname(beanProject.name);
            beanChat.setUserzj(SharedPreferencesUtils.getImLoginUsername(context));
            beanChat.setProjectzj(beanProject.projectlibzj);
            beanChat.setCreateTime("" + System.currentTimeMillis());
            beanChat.setLastMsgDate(System.currentTimeMillis());
            // The first field of the project supplies the scene's field code and name. A project
            // without fields gets a fixed fallback code and name.
            if (beanProject.field != null && beanProject.field.size() > 0) {
                beanChat.setFieldCode(beanProject.field.get(0).fieldcode);
                beanChat.setFieldName(beanProject.field.get(0).fieldname);
            } else {
                beanChat.setFieldCode("13910");
                beanChat.setFieldName("其他");
            }
            //是否是第一次创建该群
            if (TextUtils.isEmpty(groupId)) {
                beanChat.setFirstCreate(true);
            } else {
                beanChat.setFirstCreate(isFirstCreate);
            }
            // The event is posted only when a new scene was inserted, not when an existing one was
            // found.
            DaoUtils.getjMessageChatSceneManager().insertObject(beanChat);
            EventBus.getDefault().post(new NewMessageReceivedEvent());
        }
        return beanChat;
    }

    /**
     * Handles the reply to the group-create request. Only resultcode 1 opens the chat; every path
     * that gets past the finishing check closes the progress dialog.
     */
    private class SubmitGroupCallback extends BaseStringCallback {
        SubmitGroupCallback(Context context) {
            super(context);
        }

        @Override
        public void onError(Call call, Exception e, int id) {
            super.onError(call, e, id);
            if (!isFinishing()) {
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
                showRoundProcessDialogCancel();
                return;
            }
            if (!continueFlag) {
                showRoundProcessDialogCancel();
                return;
            }
            BeanResult beanResult = JSON.parseObject(response, BeanResult.class);
            if (beanResult.resultcode == 1) {
                // No group id is read from the reply; passing null makes the new local scene
                // firstCreate true.
                beanChat = localCheckChatSceneExist(null, true);
                startChatActivity(beanChat);
                showRoundProcessDialogCancel();
            } else {
                showRoundProcessDialogCancel();
            }
        }
    }

    /**
     * 提交群组信息
     */
    private void submitGroupInfo() {
        // Creates the project group on the server, using the project name and logo as the group
        // name and logo, and the project's pmzj as servicezj.
        Map<String, Object> map = new HashMap<>();
        map.put("projectzj", beanProject.projectlibzj);
        map.put("groupname", beanProject.name);
        map.put("userzj", SharedPreferencesUtils.getImLoginUsername(context));
        map.put("grouplogo", beanProject.logo);
        map.put("servicezj", beanProject.pmzj);
        HttpUtils.postJson("http://app-server.example/api/chat/create", map, new SubmitGroupCallback(context), context);
    }

    /**
     * Fills the list. The progress view is hidden on error and on every reply, including an empty
     * result.
     */
    private class ProjectCommentListCallback extends BaseStringCallback {

        ProjectCommentListCallback(Context context) {
            super(context);
        }

        @Override
        public void onError(Call call, Exception e, int id) {
            super.onError(call, e, id);
            if (isFinishing()) {
                return;
            }
            // The footer is reset to Normal before the response is checked, so it is reset on
            // every reply that arrives while the activity is open.
            RecyclerViewStateUtils.setFooterViewState(recyclerView, LoadingFooter.State.Normal);
            layout_progress.setVisibility(View.GONE);
        }

        @Override
        public void onResponse(String response, int id) {
            super.onResponse(response, id);
            if (isFinishing()) {
                return;
            }
            RecyclerViewStateUtils.setFooterViewState(recyclerView, LoadingFooter.State.Normal);
            if (!CommonUtils.isNormalJsonString(response)) {
                layout_progress.setVisibility(View.GONE);
                return;
            }
            if (!continueFlag) {
                layout_progress.setVisibility(View.GONE);
                return;
            }
            BeanInvestorListV275 beanInvestorListV275 = JSON.parseObject(response, BeanInvestorListV275.class);
            // The list is replaced only for resultcode 1 with a non-empty list. Otherwise the
            // initial empty list stays and the screen shows no rows.
            if (beanInvestorListV275.resultcode == 1) {
                if (beanInvestorListV275.resultList != null && beanInvestorListV275.resultList.size() > 0) {
                    deliveryManAdapter.setData(beanInvestorListV275.resultList);
                }
            }
            layout_progress.setVisibility(View.GONE);
        }
    }

    /**
     * Renders one row per BeanInvestorV275 and routes each row tap to a one-to-one or a project
     * group chat, using the outer activity's beanProject, beanChat and chat helpers.
     */
    public class DeliveryManAdapter extends RecyclerView.Adapter<DeliveryManAdapter.ViewHolder> {
        private Context context;
        private List<BeanInvestorV275> list;
        private UniversalTipsDialogNew tipsDialog;

        DeliveryManAdapter(Context context, List<BeanInvestorV275> list) {
            this.context = context;
            this.list = list;
        }

        /**
         * Keeps the passed list itself as its backing list and redraws all rows; a null list is
         * ignored, so the backing list never becomes null here.
         */
        public void setData(List<BeanInvestorV275> list) {
            if (list == null) {
                return;
            }
            this.list = list;
            notifyDataSetChanged();
        }

        /**
         * Appends to the current list, creating one if none is held, then redraws all rows; a null
         * argument changes nothing.
         */
        public void addData(List<BeanInvestorV275> list) {
            if (list == null) {
                return;
            }
            if (this.list == null) {
                this.list = new ArrayList<BeanInvestorV275>();
            }
            this.list.addAll(list);
            notifyDataSetChanged();
        }


        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(context).inflate(R.layout.item_delivery_man, parent, false);
            return new ViewHolder(view);
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, final int position) {
            // position is within 0 to list.size() - 1, because getItemCount reports list.size().
            final BeanInvestorV275 beanInvestorV275 = list.get(position);
            FrescoImageLoader.getInstance().dispalyInvestorImg(beanInvestorV275.logo, holder.sdv_headview, beanInvestorV275.zj);
            if (!TextUtils.isEmpty(beanInvestorV275.name)) {
                holder.tv_name.setText(beanInvestorV275.name);
            } else {
                holder.tv_name.setText("");
            }
            // A createtime of 0 is shown as blank. Any other value is first formatted as a
            // yyyy-MM-dd HH:mm string, and formatDisplayTime then reads it back with the same
            // pattern.
            if (beanInvestorV275.createtime != 0) {
                final String time = TimeUtils.parseDateyyyy_MM_dd_HH_mm(beanInvestorV275.createtime);
                holder.tv_time.setText(TimeUtils.formatDisplayTime(time, "yyyy-MM-dd HH:mm"));
            } else {
                holder.tv_time.setText("");
            }
            //投资人 100 创业者200     财务顾问300
            final int usertype = Integer.parseInt(beanInvestorV275.corptype);
            switch (usertype) {
                case 100:
                    holder.tv_label.setText("  [投资人]  ");
                    holder.tv_label.setVisibility(View.VISIBLE);
                    break;
                case 200:
                    holder.tv_label.setText("  [创业者]  ");
                    holder.tv_label.setVisibility(View.VISIBLE);
                    break;
                case 300:
                    holder.tv_label.setText("  [财务顾问]  ");
                    holder.tv_label.setVisibility(View.VISIBLE);
                    break;
                default:
                    holder.tv_label.setVisibility(View.GONE);
                    break;
            }
            // The listener captures this row's bean and usertype, so each tap acts on the row as
            // it was bound.
            holder.ll_item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    MobclickAgent.onEvent(context, "lt_xmsjx_03_2");
                    // Type 300 chats one-to-one with this person, keyed by their zj; every other
                    // type opens the shared project group chat.
                    if (300 == usertype) {//财务顾问
                        BeanChatFriend beanChatFriend = DaoUtils.getFriendsChatSceneManager()
                                .queryExitObject(SharedPreferencesUtils.getImLoginUsername(context), beanInvestorV275.zj);
                        // 第一次创建好友聊天场景到本地
                        if (beanChatFriend == null) {
                            beanChatFriend = new BeanChatFriend();
                            beanChatFriend.setCreateTime(System.currentTimeMillis());
                            beanChatFriend.setLastMsgDate(System.currentTimeMillis());
                            beanChatFriend.setUserZj(SharedPreferencesUtils.getImLoginUsername(context));
                            // The other user's key is stored upper-cased, while the lookup above
                            // passes zj unchanged.
                            beanChatFriend.setOtherUserZj(beanInvestorV275.zj.toUpperCase());
                            beanChatFriend.setUserLogo(beanInvestorV275.logo);
                            beanChatFriend.setUserType(beanInvestorV275.corptype);
                            beanChatFriend.setUserNickName(beanInvestorV275.name);
                            DaoUtils.getFriendsChatSceneManager().insertObject(beanChatFriend);
                        }
                        // 直接跳转到聊天界面
                        startActivity(new Intent(context, ChatGroupActivity.class).putExtra("userId", beanInvestorV275.zj)
                                .putExtra("chatType", 1).putExtra("chatSceneSingle", beanChatFriend));
                    } else {
                        // Writes the activity's beanChat field. A locally stored project scene
                        // opens the chat at once; otherwise the server check decides whether the
                        // group has to be created.
                        beanChat = DaoUtils.getjMessageChatSceneManager()
                                .queryExitObject(SharedPreferencesUtils.getImLoginUsername(context), beanProject.projectlibzj);
                        if (beanChat != null) {
                            startChatActivity(beanChat);
                        } else {
                            checkGroupidExistInService();
                        }
                    }
                }
            });
        }

        public List<BeanInvestorV275> getList() {
            return list;
        }


        @Override
        public int getItemCount() {
            // list is never null here: the constructor receives an empty list, and setData ignores
            // null.
            return list.size();
        }

        /**
         * Its views are bound by the generated ViewHolder injector when the holder is built, so
         * the row layout must contain all five ids.
         */
        class ViewHolder extends RecyclerView.ViewHolder {
            @InjectView(R.id.ll_item)
            LinearLayout ll_item;
            @InjectView(R.id.sdv_headview)
            SimpleDraweeView sdv_headview;
            @InjectView(R.id.tv_name)
            TextView tv_name;
            @InjectView(R.id.tv_time)
            TextView tv_time;
            @InjectView(R.id.tv_label)
            TextView tv_label;

            public ViewHolder(View view) {
                super(view);
                ButterKnife.inject(this, view);
            }
        }
    }

}
