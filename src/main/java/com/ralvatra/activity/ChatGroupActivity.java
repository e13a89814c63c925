/*
 * Runs one chat screen on the Hyphenate IM client, either a one-to-one chat (chatType 1) or a
 * project group chat (chatType 2), chosen from the launching intent. initViewsAndEvents reads the
 * intent and initView wires the input menu. Once toChatUsername holds a conversation id,
 * initChatConfig sets up the local conversation, the message list, pull-to-load and the click
 * handlers, in that order. A group chat without a group id first asks the server for one. If there
 * is none, the first send creates the IM group on a background thread, reports the new id to the
 * server, and sends the held message from ACallback. Project details from getProjectDeatil fill
 * beanProject, which drives the contact buttons, the header card and navigation to project pages.
 */
package com.ralvatra.activity;

import android.Manifest;
import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.InjectView;

import com.alibaba.fastjson.JSON;
import com.app.hubert.guide.NewbieGuide;
import com.app.hubert.guide.model.GuidePage;
import com.app.hubert.guide.model.HighLight;
import com.facebook.drawee.view.SimpleDraweeView;
import com.github.library.bubbleview.BubbleLinearLayout;
import com.hyphenate.EMCallBack;
import com.hyphenate.EMMessageListener;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMGroup;
import com.hyphenate.chat.EMGroupManager;
import com.hyphenate.chat.EMGroupOptions;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.exceptions.HyphenateException;
import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.imagepicker.ui.ImageGridActivity;
import com.ralvatra.BaseActivity;
import com.ralvatra.PemApplication;
import com.ralvatra.R;
import com.ralvatra.activity.investfirm.FADeliverProjectActivity;
import com.ralvatra.activity.mine.WoDeYueJianActivity;
import com.ralvatra.activity.project.EditProjectActivityv3;
import com.ralvatra.activity.project.JsPluginForProjectDetail;
import com.ralvatra.activity.project.ProjectDetailActivityV530;
import com.ralvatra.activity.project.ProjectManagerDetailActivityV300;
import com.ralvatra.activity.project.ProjectManagerDetailUnReleaseActivityV530;
import com.ralvatra.base.BaseAppCompatActivity;
import com.ralvatra.base.BaseStringCallback;
import com.ralvatra.bean.BeanChaoZhaoXMLXFS;
import com.ralvatra.bean.BeanChat;
import com.ralvatra.bean.BeanChatFind;
import com.ralvatra.bean.BeanChatFriend;
import com.ralvatra.bean.BeanChatProejctDetail;
import com.ralvatra.bean.BeanCheckDeliverInfo;
import com.ralvatra.bean.BeanProject;
import com.ralvatra.bean.BeanResult;
import com.ralvatra.bean.BeanTempMessage;
import com.ralvatra.bean.EaseEmojicon;
import com.ralvatra.events.ChatOnProjectItemClickEvent;
import com.ralvatra.events.EventCenter;
import com.ralvatra.events.reddot.GetProjectDeatilReceivedEvent;
import com.ralvatra.events.reddot.GoToOneTabEvent;
import com.ralvatra.events.reddot.NewMessageReceivedEvent2;
import com.ralvatra.network.netstatus.NetUtils;
import com.ralvatra.utils.CommonUtils;
import com.ralvatra.utils.Constants;
import com.ralvatra.utils.DisplayUtils;
import com.ralvatra.utils.FrescoImageLoader;
import com.ralvatra.utils.HttpUtils;
import com.ralvatra.utils.PemLog;
import com.ralvatra.utils.SharedPreferencesUtils;
import com.ralvatra.utils.TimeUtils;
import com.ralvatra.utils.greendao.DaoUtils;
import com.ralvatra.utils.imagepicker.ImagePickerConfig;
import com.ralvatra.view.CustomTitle;
import com.ralvatra.view.chatrow.EaseChatMessageList;
import com.ralvatra.view.chatrow.EaseChatRow;
import com.ralvatra.view.chatrow.EaseCommonUtils;
import com.ralvatra.view.chatrow.EaseCustomChatRowProvider;
import com.ralvatra.view.chatrow.widget.ChatRowDeliverProject;
import com.ralvatra.view.chatrow.widget.ChatRowShareProject;
import com.ralvatra.view.chatrow.widget.ChatRowShareZhuanChang;
import com.ralvatra.view.chatrow.widget.EaseChatExtendMenu;
import com.ralvatra.view.chatrow.widget.EaseChatInputMenu;
import com.ralvatra.view.chatrow.widget.EaseVoiceRecorderView;
import com.ralvatra.view.chatrow.widget.FAChatRowDeliverProject;
import com.ralvatra.view.customdialog.UniversalTipsDialogNew;
import com.ralvatra.view.customswiperefreshlayout.SuperSwipeRefreshLayout;
import com.umeng.analytics.MobclickAgent;
import com.zhy.m.permission.MPermissions;
import com.zhy.m.permission.PermissionDenied;
import com.zhy.m.permission.PermissionGrant;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class ChatGroupActivity extends BaseActivity implements EMMessageListener {
    /**
     * Row type that CustomChatRowProvider returns for text messages whose dataType attribute is
     * "1"; 0 means no custom type.
     */
    private static final int MESSAGE_TYPE_RECEIVE_DELIVER_PROJECT_FOR_ME = 0x01;
    /**
     * Kinds of pending message held in a BeanTempMessage while a group is being created; ACallback
     * switches on them to call sendTextMessage, sendImageMessage or sendVoiceMessage.
     */
    private static final int MSG_IMG=1;
    private static final int MSG_TEXT=0;
    private static final int MSG_VOICE=2;
    public static final String TAG = "ChatGroupActivity";
    /**
     * Intent extra keys: CHAT_SCENE_SINGLE carries the BeanChatFriend of a single chat, CHAT_SCENE
     * the BeanChat of a group chat, and PROJECT an optional BeanProject.
     */
    public static final String CHAT_SCENE_SINGLE = "chatSceneSingle";
    public static final String PROJECT = "project";
    public static final String CHAT_SCENE = "chatScene";

    /**
     * Filled by the view injector's inject method from ids in the activity's layout; its reset
     * method sets them back to null.
     */
    @InjectView(R.id.ctitle)
    CustomTitle ctitle;
    @InjectView(R.id.ll_contact)
    LinearLayout ll_contact;
    @InjectView(R.id.fl_da_dian_hua)
    FrameLayout fl_da_dian_hua;
    @InjectView(R.id.fl_jia_wei_xin)
    FrameLayout fl_jia_wei_xin;
    @InjectView(R.id.fl_yue_jian)
    FrameLayout fl_yue_jian;
    @InjectView(R.id.tv_yue_jian)
    TextView tv_yue_jian;
    @InjectView(R.id.message_list)
    EaseChatMessageList messageList;
    @InjectView(R.id.input_menu)
    EaseChatInputMenu inputMenu;
    @InjectView(R.id.voice_recorder)
    EaseVoiceRecorderView voiceRecorderView;
    @InjectView(R.id.unread_msg_remind)
    TextView unread_msg_remind;

    /**
     * Conversation id. In a single chat it is the peer's IM user name; in a group chat it is the
     * IM group id. While it is empty, sends go through createGroup. It is written on the UI thread
     * and also on createGroup's background thread.
     */
    private String toChatUsername;
    /**
     * 1 for a single chat and 2 for a group chat, read from the "chatType" extra with a default of
     * 1; any other value skips both setups in initView.
     */
    protected int chatType;


    private BeanChatFriend beanChatFriend;
    private BeanChat beanChat;
    /**
     * Project behind the group chat. It is read from the intent only when a group id already
     * exists; otherwise getProjectDeatil sets it. createGroup refuses to run while it is null.
     */
    private BeanProject beanProject;
    /**
     * 是否在加载
     */
    protected boolean isloading;
    protected ListView listView;
    protected SuperSwipeRefreshLayout swipeRefreshLayout;
    protected EMConversation conversation;
    private UniversalTipsDialogNew tipsDialog;
    protected MyItemClickListener extendMenuItemClickListener;
    /**
     * Parallel arrays for the extension menu: entry i of the strings, drawables and ids arrays
     * forms one item, so the arrays must keep equal lengths. Ids 2 and 4 equal ITEM_PICTURE and
     * ITEM_PROJECT, so the FA set adds the project item to the picture item.
     */
    protected int[] itemStrings = {R.string.attach_picture};
    protected int[] itemdrawables = {R.drawable.ease_chat_image_selector};
    protected int[] itemIds = { 2};
    protected int[] itemStringsFA = {R.string.attach_picture,R.string.attach_project};
    protected int[] itemdrawablesFA = {R.drawable.ease_chat_image_selector,R.drawable.ease_chat_project_delever_selector};
    protected int[] itemIdsFA = { 2,4};
    /**
     * Checked before voice recording starts and requested with code 10003, which the permission
     * proxy maps to requestTakePhotoSuccess and requestTakePhotoFailed.
     */
    static final String[] PERMISSIONS_AUDIO = {Manifest.permission.RECORD_AUDIO, Manifest.permission.MODIFY_AUDIO_SETTINGS};
    /**
     * Extension menu ids handled in MyItemClickListener; ITEM_PICTURE is also the request code
     * used to start the image picker.
     */
    static final int ITEM_TAKE_PICTURE = 1;
    static final int ITEM_PICTURE = 2;
    static final int ITEM_LOCATION = 3;
    static final int ITEM_PROJECT = 4;
    /**
     * Set once onMessageListInit has run. Refresh calls from the IM listener, sendMessage and
     * onResume check it, so the list is never refreshed before messageList.init.
     */
    private boolean isMessageListInited;
    protected EaseChatFragmentHelper chatFragmentHelper;
    /**
     * Paging state for local history: each pull loads pagesize messages, and haveMoreData turns
     * false once a load returns fewer, after which pulling is disabled.
     */
    protected boolean haveMoreData = true;
    protected int pagesize = 20;

    /**
     * Header card shown above group messages. It is inflated only for group chats and added to the
     * list only for role 100 on a first-created chat, so it may be null or not attached to the
     * list.
     */
    private LinearLayout ll_headview;
    private View headview;
    /**
     * The "NewbieGuide" preferences file, read in initNextTitle to decide whether to show the
     * appointment guide.
     */
    private SharedPreferences sp;

    /**
     * Keeps this screen when the new intent targets the current conversation, ignoring case;
     * otherwise it finishes this instance and starts a new one with the intent. An intent without
     * a userId does nothing, not even the super call. In a group chat the comparison is against
     * the group id held in toChatUsername.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        String userId = intent.getStringExtra("userId");
        if (!TextUtils.isEmpty(userId)) {
            if (userId.equalsIgnoreCase(toChatUsername)) {
                super.onNewIntent(intent);
            } else {
                finish();
                startActivity(intent);
            }
        }

    }

    @Override
    protected void onNetworkConnected(NetUtils.NetType type) {

    }

    @Override
    protected void onNetworkDisConnected() {

    }

    @Override
    protected void getBundleExtras(Bundle extras) {

    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_chat;
    }

    @Override
    protected boolean isApplyStatusBarTranslucency() {
        return false;
    }

    @Override
    protected void eventComming(EventCenter eventCenter) {

    }

    @Override
    protected View getLoadingTargetView() {
        return null;
    }

    @Override
    protected boolean isBindEventBusHere() {
        return true;
    }



    /**
     * The extras must be read before initView, because registerExtendMenuItem, the title and
     * initChatConfig all use chatType, beanChatFriend and beanChat. A single chat expects the
     * CHAT_SCENE_SINGLE extra and a group chat the CHAT_SCENE extra, and later code dereferences
     * them without null checks.
     */
    @Override
    protected void initViewsAndEvents() {
        sp = context.getSharedPreferences("NewbieGuide", MODE_PRIVATE);
        // get toChatUsername
        toChatUsername = getIntent().getStringExtra("userId");
        this.chatType = getIntent().getIntExtra("chatType", 1);
        if (chatType == 1) {//单聊
            beanChatFriend = ((BeanChatFriend) getIntent().getSerializableExtra(CHAT_SCENE_SINGLE));
        } else if (chatType == 2) {//群聊
            beanChat = ((BeanChat) getIntent().getSerializableExtra(CHAT_SCENE));
        }
        initView();
    }



    /**
     * Builds the screen in a fixed order: the back button, then the list and pull layout taken
     * from messageList, then initChatView, then the per-type setup. A single chat opens its
     * conversation at once; a group chat waits until a group id is known. Both types end by hiding
     * the keyboard when the list is touched and by scrolling to the newest message when the
     * keyboard opens.
     */
    @SuppressLint({"InflateParams", "ClickableViewAccessibility"})
    protected void initView() {


        ctitle.setBackRed(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hideInputMethod();
                finish();
            }
        });
        // listView and swipeRefreshLayout are used by paging and by the unread banner, so they
        // must be set before initChatConfig runs.
        listView = messageList.getListView();
        swipeRefreshLayout = messageList.getSwipeRefreshLayout();
        swipeRefreshLayout.setHeaderViewBackgroundColor(getResources().getColor(R.color.white));
        swipeRefreshLayout.setDefaultLogoHeadverView();
        swipeRefreshLayout.setTargetScrollWithLayout(true);

        // The input menu is wired before any conversation exists, so sending is possible while a
        // group id is still missing.
        initChatView();
        //初始化chat
        if (chatType == 1) {
            // Single chat: the title is the friend's nickname; then the conversation is opened and
            // its unread count cleared.
            ctitle.setTitle(beanChatFriend.getUserNickName());
            initChatConfig();
            conversation.markAllMessagesAsRead();

        } else if (chatType == 2) {
            //群聊
            headview = LayoutInflater.from(context).inflate(R.layout.layout_headview_chat_message, null);
            // Inflated with no parent and hidden. It becomes visible only on the first-created
            // path below, or when paging reaches the oldest message.
            ll_headview = (LinearLayout) headview.findViewById(R.id.ll_headview);
            ll_headview.setVisibility(View.GONE);

            // Role 100 gets its own title, the header above the list when the chat was first
            // created, and the contact bar. Role 200 only gets a different title, and other roles
            // keep the layout's title.
            if (SharedPreferencesUtils.getRole(context) == 100) {
                ctitle.setTitle("项目工场");
                if (beanChat.getFirstCreate()) {
                    listView.addHeaderView(headview);
                }
                ll_contact.setVisibility(View.VISIBLE);
            } else if (SharedPreferencesUtils.getRole(context) == 200) {
                ctitle.setTitle("项目工场 - 融资顾问");
            }


            // No group id yet: the chat is marked read locally, pull-to-load is disabled and the
            // adapter is cleared, and then the server is asked whether a group exists.
            // initChatConfig runs only if it does. If it does not and toChatUsername is empty, the
            // first send creates the group through createGroup.
            if (TextUtils.isEmpty(beanChat.getGroupid())) {//从接口查询有无这个groupid
                beanChat.setReadFlag(true);
                DaoUtils.getjMessageChatSceneManager().updateObject(beanChat);
                swipeRefreshLayout.setEnabled(false);
                if (SharedPreferencesUtils.getRole(context) == 100) {
                    if (beanChat.getFirstCreate()) {
                        //项目工场进来第一次创建
                        ll_headview.setVisibility(View.VISIBLE);
                    }
                }
                listView.setAdapter(null);
                checkGroupidExistInService(SharedPreferencesUtils.getImLoginUsername(context), beanChat.getProjectzj());
            } else {
                // A known group id becomes the conversation id. The project from the intent may be
                // null; getProjectDeatil replaces it.
                beanProject = (BeanProject) getIntent().getSerializableExtra(PROJECT);
                //正常设置
                toChatUsername = beanChat.getGroupid();
                initChatConfig();
                conversation.markAllMessagesAsRead();
            }
            // Runs for every group chat, so beanProject, the contact buttons and the header are
            // refreshed even when the intent already carried a project.
            getProjectDeatil();
        }

        //触摸list就键盘收起
        messageList.getListView().setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                hideInputMethod();
                // Returning false leaves the touch to the list, so scrolling still works after the
                // keyboard closes.
                return false;
            }
        });

        // The keyboard counts as open when the part of the root view hidden from the visible frame
        // exceeds a third of the window height. For example, a 1920-pixel root with a 1000-pixel
        // visible frame gives 920 > 640, so it is open. wasOpened limits the scroll to once per
        // opening instead of every layout pass.
        final View activityRootView = findViewById(R.id.activityRoot);
        activityRootView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            private boolean wasOpened;

            @Override
            public void onGlobalLayout() {
                Rect r = new Rect();
                activityRootView.getWindowVisibleDisplayFrame(r);
                int heightDiff = activityRootView.getRootView().getHeight() - (r.bottom - r.top);
                boolean isOpen = heightDiff > DisplayUtils.getWindowsHeight(context) / 3;
                if (isOpen == wasOpened) {

                    return;
                }
                wasOpened = isOpen;
                if (isOpen) {
                    messageList.refreshSelectLast();
                }
            }
        });
    }

    /**
     * init chat
     */
    private void initChatConfig() {
        // onConversationInit must come first because it sets conversation, which paging and the
        // unread banner use. onMessageListInit then installs the helper before messageList.init
        // reads its row provider. This method runs again from checkGroupidExistInService and
        // ACallback once a group id appears.
        onConversationInit();
        onMessageListInit();
        setRefreshLayoutListener();
        setListItemClickListener();
    }

    private void initChatView() {
        // The listener must exist before registerExtendMenuItem passes it to each menu item.
        extendMenuItemClickListener = new MyItemClickListener();
        registerExtendMenuItem();
        inputMenu.init(null);
        inputMenu.setChatInputMenuListener(new EaseChatInputMenu.ChatInputMenuListener() {
            @Override
            public void onSendMessage(String content) {
                // Empty text is dropped. The message is also dropped while the IM client is
                // disconnected, because checkImIsLogin only starts a login and the user has to
                // send again.
                if (TextUtils.isEmpty(content)) {
                    return;
                }
                //发消息前确认用户登录到环信服务器
                if (!checkImIsLogin()) {
                    return;
                }

                PemApplication.getInstance().buryingPointIdentity(context, "lt_ltxq_01_");


                // No conversation id means a group chat without a group. The text is held in a
                // BeanTempMessage and sent after createGroup and the server update succeed.
                if (TextUtils.isEmpty(toChatUsername)) {
                    BeanTempMessage beanTempMessage=new BeanTempMessage();
                    beanTempMessage.content=content;
                    createGroup(MSG_TEXT,beanTempMessage);
                } else {
                    sendTextMessage(content);
                }


            }

            @Override
            public boolean onPressToSpeakBtnTouch(View v, MotionEvent event) {
                if (!checkImIsLogin()) {
                    return false;
                }
                // Without audio permission the touch is consumed and a request with code 10003 is
                // made; recording starts only on a later press.
                if (permissionsChecker.lacksPermissions(PERMISSIONS_AUDIO)) {
                    MPermissions.requestPermissions(context, 10003, PERMISSIONS_AUDIO);
                    return true;
                }
                return voiceRecorderView.onPressToSpeakBtnTouch(v, event, new EaseVoiceRecorderView.EaseVoiceRecorderCallback() {
                    @Override
                    public void onVoiceRecordComplete(String voiceFilePath, int voiceTimeLength) {
                        // Same rule as for text: with no group yet, the recording is held and sent
                        // after createGroup succeeds.
                        if (TextUtils.isEmpty(toChatUsername)) {
                            BeanTempMessage beanTempMessage=new BeanTempMessage();
                            beanTempMessage.voiceFilePath=voiceFilePath;
                            beanTempMessage.voiceTimeLength=voiceTimeLength;
                            createGroup(MSG_VOICE,beanTempMessage);
                        } else {
                            sendVoiceMessage(voiceFilePath, voiceTimeLength);
                        }
                    }
                });
            }

            @Override
            public void onBigExpressionClicked(EaseEmojicon emojicon) {

            }
        });
    }

    /**
     * 确认用户登录到环信服务器,
     *
     * @return true 已登录,false 未登录
     */
    private boolean checkImIsLogin() {
        // Returns true only when the client is already connected. Otherwise it starts an
        // asynchronous login with the stored credentials and returns false at once, so the caller
        // abandons the current action whatever the login outcome; a successful login is silent.
        if (EMClient.getInstance().isConnected()) {
            return true;
        }
        EMClient.getInstance().login(SharedPreferencesUtils.getImLoginUsername(context), SharedPreferencesUtils.getImLoginPwd(context), new EMCallBack() {
            @Override
            public void onSuccess() {

            }

            @Override
            public void onError(int i, String s) {
                // The toast needs a Looper, so it is posted to the UI thread.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        toast("消息服务连接失败，请稍后重试！");
                    }
                });
            }

            @Override
            public void onProgress(int i, String s) {

            }
        });
        return false;
    }

    /**
     * 根据角色注册扩展菜单项
     */
    protected void registerExtendMenuItem() {
        // Only role 300 with apply status 100 or 200 can get the project item. For example, role
        // 300 with status 100 in a group chat, or in a single chat with a friend whose
        // getOtherUserZj differs from getXXCZUserzj ignoring case, gets picture and project. The
        // same role chatting with that user, or any other role or status, gets picture only.
        if (SharedPreferencesUtils.getRole(context) != 300 ||
                (SharedPreferencesUtils.getRoleApplyStatus(context) != 100 && SharedPreferencesUtils.getRoleApplyStatus(context) != 200)) {
            for (int i = 0; i < itemStrings.length; i++) {
                inputMenu.registerExtendMenuItem(itemStrings[i], itemdrawables[i], itemIds[i], extendMenuItemClickListener);
            }
        } else {
            if (beanChatFriend != null && beanChatFriend.getOtherUserZj().toLowerCase().equals(SharedPreferencesUtils.getXXCZUserzj(context).toLowerCase())) {
                for (int i = 0; i < itemStrings.length; i++) {
                    inputMenu.registerExtendMenuItem(itemStrings[i], itemdrawables[i], itemIds[i], extendMenuItemClickListener);
                }
            } else {
                for (int i = 0; i < itemStringsFA.length; i++) {
                    inputMenu.registerExtendMenuItem(itemStringsFA[i], itemdrawablesFA[i], itemIdsFA[i], extendMenuItemClickListener);
                }
            }
        }
    }

    class MyItemClickListener implements EaseChatExtendMenu.EaseChatExtendMenuItemClickListener {
        @Override
        public void onClick(int itemId, View view) {
            // The helper gets first refusal. It is null until onMessageListInit, and the helper
            // installed there returns false, so the switch below handles the click.
            if (chatFragmentHelper != null) {
                if (chatFragmentHelper.onExtendMenuItemClick(itemId, view)) {
                    return;
                }
            }
            switch (itemId) {
                case ITEM_PICTURE:
                    //选择图片
                    MobclickAgent.onEvent(context,"lt_ltxq_05_1");
                    // Multi-select mode capped at 9 images; the selection comes back in
                    // onActivityResult with RESULT_CODE_ITEMS.
                    ImagePickerConfig.initMutiModeConfig(9);
                    Intent intent = new Intent(context, ImageGridActivity.class);
                    startActivityForResult(intent, ITEM_PICTURE);

                    break;
                // registerExtendMenuItem never registers id 3, so this branch only logs the event.
                case ITEM_LOCATION:
                    //定位
                    MobclickAgent.onEvent(context,"lt_ltxq_05_1");


                    break;
                case ITEM_PROJECT:
                    // Asks the server whether the current user may deliver a project to the chat
                    // partner, and GetDeliverInfo decides what to show. The partner key comes from
                    // beanChatFriend, which is set only in single chats.
                    getDeliverInfo(beanChatFriend.getOtherUserZj());
                    MobclickAgent.onEvent(context,"lt_ltxq_05_1");
                    MobclickAgent.onEvent(context,"lt_ltxq_06_2");
                    break;
                default:
                    MobclickAgent.onEvent(context,"lt_ltxq_05_1");
                    break;
            }
        }

    }

    private void getDeliverInfo(String otherUserZj) {
        // The partner key is sent as corpzj and is also kept in the callback for the delivery
        // screen.
        Map<String, Object> params = new HashMap<>();
        params.put("corpzj", otherUserZj);
        HttpUtils.postJson("http://api.example/api/projectdeliver/checkDeliver_v300", params, new GetDeliverInfo(context, otherUserZj), context);
    }

    /**
     * 处理图片选择结果
     *
     * @param requestCode
     * @param resultCode
     * @param data
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Reacts to the image picker's result code whatever the request code. Each image becomes
        // one message, in picker order. With no group yet, the whole list is held and sent after
        // createGroup. A disconnected IM client drops the selection.
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == ImagePicker.RESULT_CODE_ITEMS) {
            if (data != null) {
                if (!checkImIsLogin()) {
                    return;
                }
                ArrayList<ImageItem> images = (ArrayList<ImageItem>) data.getSerializableExtra("extra_result_items");
                if (TextUtils.isEmpty(toChatUsername)) {
                    BeanTempMessage beanTempMessage =new BeanTempMessage();
                    beanTempMessage.images=images;
                    createGroup(MSG_IMG,beanTempMessage);
                } else {
                    for (ImageItem imageItem : images) {
                        sendImageMessage(imageItem.path);
                    }
                }
            }
        }
    }

    /**
     * Asks the server for this user's chat record on the project. Only resultcode 1 with a
     * non-empty groupid opens the conversation: the id goes into beanChat, the local record and
     * toChatUsername before initChatConfig runs. Any other answer leaves toChatUsername unchanged
     * and pull-to-load disabled.
     */
    private void checkGroupidExistInService(String userzj, String projectzj) {
        Map<String, Object> params = new HashMap<>();
        params.put("userzj", userzj);
        params.put("projectzj", projectzj);
        HttpUtils.postJson("http://api.example/api/chat/findChat", params, new BaseStringCallback(context) {
            @Override
            public void onError(Call call, Exception e, int id) {
                super.onError(call, e, id);
            }

            @Override
            public void onResponse(String response, int id) {
                super.onResponse(response, id);
                if (!CommonUtils.isNormalJsonString(response)) {
                    return;
                }
                BeanChatFind beanChatFind = JSON.parseObject(response, BeanChatFind.class);
                if (beanChatFind.resultcode == 1) {
                    if (beanChatFind.chatInfo != null) {
                        if (!TextUtils.isEmpty(beanChatFind.chatInfo.getGroupid())) {
                            beanChat.setGroupid(beanChatFind.chatInfo.getGroupid());//先从接口取出groupid
                            toChatUsername = beanChatFind.chatInfo.getGroupid();
                            DaoUtils.getjMessageChatSceneManager().updateObject(beanChat);
                            initChatConfig();
                        }
                    }
                }
            }
        }, context);
    }



    /**
     * Opens the conversation for toChatUsername, creating it locally if absent, with the type
     * derived from chatType. Ten or more unread messages show a tappable banner. The in-memory
     * page is then topped up to pagesize from the database when more messages are stored.
     */
    @SuppressLint("SetTextI18n")
    protected void onConversationInit() {
        //获取当前conversation对象
        conversation = EMClient.getInstance().chatManager().getConversation(toChatUsername, EaseCommonUtils.getConversationType(chatType), true);
        swipeRefreshLayout.setEnabled(false);
        //未读消息较多时显示提示，点击后加载未读消息
        final int unReadMsgCnt = conversation.getUnreadMsgCount();
        // With 12 unread, for example, the banner reads "12条新消息". Tapping it slides the banner
        // away and loads 12 more messages from the database relative to the last in-memory
        // message. It then seeks to adapter count plus headers minus 1 minus 12, so 30 rows and 1
        // header give row 18; a negative result is clamped to 0.
        if (unReadMsgCnt >= 10) {
            unread_msg_remind.setVisibility(View.VISIBLE);
            unread_msg_remind.setText(unReadMsgCnt + "条新消息");
            unread_msg_remind.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    objectAnimatorIn(unread_msg_remind);
                    List<EMMessage> unReadMsgList = conversation.getAllMessages();
                    String startMsgId = null;
                    if (unReadMsgList != null && unReadMsgList.size() > 0) {
                        startMsgId = unReadMsgList.get(unReadMsgList.size() - 1).getMsgId();
                    }
                    conversation.loadMoreMsgFromDB(startMsgId, unReadMsgCnt);
                    int index = listView.getAdapter().getCount() + listView.getHeaderViewsCount() - 1 - unReadMsgCnt;
                    if (index < 0)
                        messageList.refreshSeekTo(0);
                    else
                        messageList.refreshSeekTo(index);
                }
            });
        } else {
            unread_msg_remind.setVisibility(View.GONE);
        }


        //获取一页message
        List<EMMessage> messages = conversation.getAllMessages();
        int msgCount = messages != null ? messages.size() : 0;
        //查找到的消息数量不足分页值并且查询到的消息数量小于总消息数时
        if (msgCount < conversation.getAllMsgCount() && msgCount < pagesize) {
            String msgId = null;
            swipeRefreshLayout.setEnabled(true);
            if (messages != null && messages.size() > 0) {
                msgId = messages.get(0).getMsgId();
            }
            conversation.loadMoreMsgFromDB(msgId, pagesize - msgCount);
        } else {
            // Pull-to-load ends up enabled in both branches; loadMoreLocalMessage disables it once
            // history runs out.
            swipeRefreshLayout.setEnabled(true);
        }
    }

    /**
     * init message list, you can new EaseChatMessageList and manually call "init" method
     */
    protected void onMessageListInit() {
        // The helper must be set before messageList.init, which reads onSetCustomChatRowProvider.
        // Its other callbacks do nothing, and onMessageBubbleClick and onExtendMenuItemClick
        // return false.
        setChatFragmentHelper(new EaseChatFragmentHelper() {
            @Override
            public void onSetMessageAttributes(EMMessage message) {
            }

            @Override
            public void onAvatarClick(String userRole) {
            }

            @Override
            public void onAvatarLongClick(String userRole) {
            }

            @Override
            public boolean onMessageBubbleClick(EMMessage message) {
                return false;
            }

            @Override
            public void onMessageBubbleLongClick(EMMessage message) {
            }

            @Override
            public EaseCustomChatRowProvider onSetCustomChatRowProvider() {
                return new CustomChatRowProvider();
            }

            @Override
            public boolean onExtendMenuItemClick(int itemId, View view) {
                return false;
            }

        });
        // Passes CustomChatRowProvider so that project delivery and sharing messages get their own
        // rows.
        messageList.init(toChatUsername, chatType, chatFragmentHelper != null ? chatFragmentHelper.onSetCustomChatRowProvider() : null);
        if(chatType==1) {
            // Single chats also use the friend's logo as the head picture.
            messageList.setSingleChatHeadPic(beanChatFriend.getUserLogo());
        }
        isMessageListInited = true;
    }
    /**
     * set message list item click event
     */
    protected void setListItemClickListener() {
        // Forwards avatar and bubble events to chatFragmentHelper when it is present, and handles
        // resend here through resendMessage. A bubble click also closes the keyboard; it returns
        // the helper's answer, or false without a helper.
        messageList.setItemClickListener(new EaseChatMessageList.MessageListItemClickListener() {

            @Override
            public void onUserAvatarClick(String userRole) {
                if (chatFragmentHelper != null) {
                    chatFragmentHelper.onAvatarClick(userRole);
                }
            }

            @Override
            public void onUserAvatarLongClick(String username) {
                if (chatFragmentHelper != null) {
                    chatFragmentHelper.onAvatarLongClick(username);
                }
            }

            @Override
            public void onResendClick(final EMMessage message) {
                resendMessage(message);
            }

            @Override
            public void onBubbleLongClick(EMMessage message) {
                if (chatFragmentHelper != null) {
                    chatFragmentHelper.onMessageBubbleLongClick(message);
                }
            }

            @Override
            public boolean onBubbleClick(EMMessage message) {
                hideInputMethod();
                if (chatFragmentHelper != null) {
                    return chatFragmentHelper.onMessageBubbleClick(message);
                }
                return false;
            }
        });
    }

    /**
     * Slides the view right by its own width over 500 ms and sets it GONE when the animation ends.
     */
    private void objectAnimatorIn(final View view) {
        ObjectAnimator animator = ObjectAnimator.ofFloat(view, "translationX", 0, view.getWidth()).setDuration(500);
        animator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                view.setVisibility(View.GONE);
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
        animator.start();
    }

    /**
     * 发送text消息
     *
     * @param content message content
     */
    protected void sendTextMessage(String content) {
         //创建一条文本消息，content为消息文字内容，toChatUsername为对方用户或者群聊的id，后文皆是如此
        EMMessage message = EMMessage.createTxtSendMessage(content, toChatUsername.toLowerCase());
        // Callers reach this only with a non-empty toChatUsername. The voice and image senders
        // below also use the lower-cased id as the recipient.
        sendMessage(message);
    }

    /**
     * 发送voice消息
     */
    protected void sendVoiceMessage(String filePath, int length) {
        EMMessage message = EMMessage.createVoiceSendMessage(filePath, length, toChatUsername.toLowerCase());
        sendMessage(message);
    }

    /**
     * 发送图片消息
     */
    protected void sendImageMessage(String filePath) {
        // false sends the compressed image rather than the original file.
        EMMessage message = EMMessage.createImageSendMessage(filePath, false, toChatUsername.toLowerCase());
        sendMessage(message);
    }


    /**
     * send message to server
     *
     * @param message
     */
    protected void sendMessage(EMMessage message) {
        // Null messages are ignored. The helper may add attributes first; the installed helper
        // adds none.
        if (message == null) {
            return;
        }
        if (chatFragmentHelper != null) {
            //set extension
            chatFragmentHelper.onSetMessageAttributes(message);
        }
        // Single-chat messages carry the sender's role, nickname and logo as attributes. The
        // friend record's last message time is updated, and the chat list sorts by it.
        if (chatType == 1) { // single chat message
            message.setChatType(EMMessage.ChatType.Chat);

            message.setAttribute("usertype", SharedPreferencesUtils.getRole(context));
            message.setAttribute("nickname", SharedPreferencesUtils.getUserNickName(context));
            message.setAttribute("userlogo", SharedPreferencesUtils.getUserImage(context));

            //更新单独聊天的项目的时间，用于排序
            BeanChatFriend beanChatFriend = DaoUtils.getFriendsChatSceneManager().queryExitObject(SharedPreferencesUtils.getImLoginUsername(context), toChatUsername);
            if (beanChatFriend != null) {
                beanChatFriend.setLastMsgDate(message.getMsgTime());
                DaoUtils.getFriendsChatSceneManager().updateObject(beanChatFriend);
            }





        } else if (chatType == 2) { // group chat message
            // Group messages carry no sender attributes. The local chat record gets the message
            // time and the current group id, which also stores a group id that createGroup
            // obtained.
            message.setChatType(EMMessage.ChatType.GroupChat);
            //更新群聊天的项目的时间，用于排序
            BeanChat chat = DaoUtils.getjMessageChatSceneManager().queryExitObject(SharedPreferencesUtils.getImLoginUsername(context), beanChat.getProjectzj());
            if (chat != null) {
                chat.setLastMsgDate(message.getMsgTime());
                chat.setGroupid(toChatUsername);
                DaoUtils.getjMessageChatSceneManager().updateObject(chat);
            }


        }
        //send message
        EMClient.getInstance().chatManager().sendMessage(message);
        //refresh ui
        if (isMessageListInited) {
            messageList.refreshSelectLast();
        }
    }

    protected void setRefreshLayoutListener() {
        swipeRefreshLayout.setOnPullRefreshListener(new SuperSwipeRefreshLayout.OnPullRefreshListener() {

            @Override
            public void onRefresh() {
                // Delays loading by 600 ms on the looper of the thread that called onRefresh.
                new Handler().postDelayed(new Runnable() {

                    @Override
                    public void run() {
                        loadMoreLocalMessage();
                    }
                }, 600);
            }

            @Override
            public void onPullDistance(int distance) {
                // 滑动距离distance

            }

            @Override
            public void onPullEnable(boolean enable) {
                // 是否可以下拉

            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * 加载更多历史记录,查询本地记录
     */
    private void loadMoreLocalMessage() {
        // Loads only when the list is scrolled to the top, no load is running and history remains.
        // The query asks for pagesize messages older than the oldest one in memory.
        if (listView.getFirstVisiblePosition() == 0 && !isloading && haveMoreData) {
            List<EMMessage> messages = null;
            try {
                //sdk初始化后可以使用后使用,获取本地聊天记录,防止出错
                messages = conversation.loadMoreMsgFromDB(conversation.getAllMessages().size() == 0 ? "" : conversation.getAllMessages().get(0).getMsgId(), pagesize);
            } catch (Exception e1) {
                // A database error stops the spinner and leaves the paging state as it was.
                swipeRefreshLayout.setRefreshing(false);
                return;
            }
            if (messages.size() > 0) {
                // Seeks to the last newly loaded message, just above the previous top row: 20 new
                // messages and 1 header give row 20.
                messageList.refreshSeekTo(messages.size() + listView.getHeaderViewsCount() - 1);
                // A short page, for example 7 of 20, means the database is exhausted.
                if (messages.size() != pagesize) {
                    haveMoreData = false;
                }
            } else {
                haveMoreData = false;
            }
            // Once history runs out, role 100 in a first-created group chat sees the header card,
            // and pull-to-load is switched off.
            if (!haveMoreData) {
                if (chatType == 2) {
                    if (SharedPreferencesUtils.getRole(context) == 100) {
                        if (beanChat.getFirstCreate()) {
                            //项目工场第一次进来 显示提示信息
                            ll_headview.setVisibility(View.VISIBLE);
                        }
                    }
                }
                swipeRefreshLayout.setEnabled(false);
            }

            isloading = false;


        } else {
            // A pull that cannot load, including one made while the list is not at the top, shows
            // the header under the same condition and disables pull-to-load.
            if (chatType == 2) {
                if (SharedPreferencesUtils.getRole(context) == 100) {
                    if (beanChat.getFirstCreate()) {
                        //项目工场第一次进来 显示提示信息
                        ll_headview.setVisibility(View.VISIBLE);
                    }
                }
            }
            swipeRefreshLayout.setEnabled(false);
        }
        // Stops the spinner on every path except the early error return, which stops it itself.
        swipeRefreshLayout.setRefreshing(false);
    }





    /**
     * resend message
     *
     * @param message
     */
    public void resendMessage(EMMessage message) {
        // Resets the status to CREATE so the SDK sends the existing message again. Unlike
        // sendMessage, it adds no attributes and updates no local chat record.
        message.setStatus(EMMessage.Status.CREATE);
        EMClient.getInstance().chatManager().sendMessage(message);
        messageList.refresh();
    }

    /**
     * 上架项目没有建群，创建群组
     *
     * @param msgtype
     * @param beanTempMessage
     */
    private void createGroup(final int msgtype, final BeanTempMessage beanTempMessage) {
        // The project supplies the member and the description fields. Without it, the send fails
        // with a toast, the project is fetched again, and the held message is dropped.
        if (beanProject == null) {
            toast("消息发送失败，请重试！");
            getProjectDeatil();
            return;
        }
        showRoundProcessDialog(R.string.custom_progress_dialog_tips_empty);
        // Runs on a new thread because groupManager().createGroup blocks until the server answers
        // and throws HyphenateException on failure.
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    // The project's pmzj is the only member passed to the new group.
                    String[] owner = {beanProject.pmzj};
                    EMGroupOptions op = new EMGroupOptions();
                    op.inviteNeedConfirm = false;
                    // A public group anyone can join; invitations need no confirmation.
                    op.style = EMGroupManager.EMGroupStyle.EMGroupStylePublicOpenJoin;
                    String groupLogoCode = "";
                    if (TextUtils.isEmpty(beanChat.getGrouplogo())) {
                        groupLogoCode = "";
                    } else {
                        groupLogoCode = beanChat.getGrouplogo();
                    }
                    String fieldCode = "";
                    if (beanProject.field != null && beanProject.field.size() > 0) {
                        fieldCode = beanProject.field.get(0).fieldcode;
                    }
                    // The description joins projectzj, logo and the first field code with commas,
                    // leaving an empty slot for a missing value. For example, projectzj P1 with no
                    // logo and field F2 gives "P1,,F2".
                    String remark = beanChat.getProjectzj() + "," + groupLogoCode + "," + fieldCode;
                    PemLog.pLog("hx-imlog", "IM_KFZJ = " + (owner.length > 0 ? owner[0] : ""));
                    EMGroup emGroup = EMClient.getInstance().groupManager().createGroup(beanChat.getGroupname(), remark, owner, "", op);
                    // Sets the conversation id from this background thread. updateGroupInfo then
                    // reports it to the server, and the held message is sent only from ACallback.
                    toChatUsername = emGroup.getGroupId();
                    updateGroupInfo(msgtype,beanTempMessage);
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            showRoundProcessDialogCancel();
                        }
                    });
                } catch (final HyphenateException e) {
                    // On failure toChatUsername stays as it was, so while it is empty the next
                    // send tries to create the group again; the held message is discarded.
                    PemLog.pLog("ONE -------", e.getLocalizedMessage());
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            showRoundProcessDialogCancel();
                            toast("消息发送失败，请重试！");
                        }
                    });
                }
            }
        }).start();
    }

    /**
     * 更新服务器groupID
     *
     * @param msgtype
     * @param beanTempMessage
     */
    private void updateGroupInfo(int msgtype, BeanTempMessage beanTempMessage) {
        // Registers the new group id with the server for this project and user, with servicezj set
        // to the project's pmzj. ACallback carries the held message.
        Map<String, Object> params = new HashMap<>();
        params.put("projectzj", beanChat.getProjectzj());
        params.put("userzj", SharedPreferencesUtils.getImLoginUsername(context));
        params.put("groupid", toChatUsername);
        params.put("servicezj", beanProject.pmzj);
        HttpUtils.postJson("http://api.example/api/chat/update", params, new ACallback(context,msgtype,beanTempMessage), context);
    }

    /**
     * Completes the first-send flow. Only a valid JSON answer with resultcode 1, received while
     * the activity is alive, opens the conversation and sends the held message; an error or any
     * other code drops it. Either way toChatUsername is already set, so later sends go straight to
     * the group.
     */
    private class ACallback extends BaseStringCallback {
        private int msgtype;
        private BeanTempMessage beanTempMessage;

        ACallback(Context context,int msgtype,BeanTempMessage beanTempMessage) {
            super(context);
            this.msgtype=msgtype;
            this.beanTempMessage=beanTempMessage;
        }

        @Override
        public void onError(Call call, Exception e, int id) {
            super.onError(call, e, id);
            // Skips the UI work once the activity is finishing.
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
            if(!CommonUtils.isNormalJsonString(response)){
                return;
            }
            if(!continueFlag){return;}

            showRoundProcessDialogCancel();

            BeanResult beanResult = JSON.parseObject(response, BeanResult.class);
            if (beanResult.resultcode == 1) {

                hideInputMethod();
                // initChatConfig has to run before sending so that conversation and the message
                // list point at the new group.
                initChatConfig();

                switch (msgtype) {
                    case MSG_TEXT:
                        sendTextMessage(beanTempMessage.content);
                    break;
                    case MSG_IMG:
                        // Images go out one by one in selection order; an empty list sends
                        // nothing.
                        if (beanTempMessage.images.size() > 0) {
                            for (ImageItem imageItem : beanTempMessage.images) {
                                sendImageMessage(imageItem.path);
                            }
                        }
                    break;
                    case MSG_VOICE:
                        sendVoiceMessage(beanTempMessage.voiceFilePath, beanTempMessage.voiceTimeLength);

                    break;


                }
            } else {
                toast("消息发送失败，请重试！");
            }
        }
    }

    @Override
    public void onMessageReceived(List<EMMessage> messages) {
        // Refreshes the list and marks a message read only if it belongs to the open conversation.
        // The message matches, ignoring case, through the sender for single chats or the recipient
        // for group and chat-room messages, or through its recipient or conversation id. A null
        // toChatUsername matches nothing.
        for (EMMessage message : messages) {
            String username = null;
            // group message
            if (message.getChatType() == EMMessage.ChatType.GroupChat || message.getChatType() == EMMessage.ChatType.ChatRoom) {
                username = message.getTo();
            } else {
                // single chat message
                username = message.getFrom();
            }
            if (username.equalsIgnoreCase(toChatUsername) || message.getTo().equalsIgnoreCase(toChatUsername) || message.conversationId().equalsIgnoreCase(toChatUsername)) {
                messageList.refreshSelectLast();
                // 当前界面如果为与该用户的聊天界面或者群聊界面，取消该用户/群组消息通知
                conversation.markMessageAsRead(message.getMsgId());
            }
        }
    }


    @Override
    public void onCmdMessageReceived(List<EMMessage> messages) {

    }

    @Override
    public void onMessageRead(List<EMMessage> messages) {
        // Read, delivery, recall and change notices only redraw the list, and only after it has
        // been initialized.
        if (isMessageListInited) {
            messageList.refresh();
        }
    }

    @Override
    public void onMessageDelivered(List<EMMessage> message) {
        if (isMessageListInited) {
            messageList.refresh();
        }
    }

    @Override
    public void onMessageRecalled(List<EMMessage> messages) {
        if (isMessageListInited) {
            messageList.refresh();
        }
    }

    @Override
    public void onMessageChanged(EMMessage message, Object change) {
        if (isMessageListInited) {
            messageList.refresh();
        }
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
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onStop() {
        // Paired with onResume: the IM listener is active only between onResume and onStop, so
        // messages that arrive while stopped are not refreshed or marked read by
        // onMessageReceived.
        super.onStop();
        EMClient.getInstance().chatManager().removeMessageListener(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Redraws to show messages that arrived while stopped, then registers as the listener
        // again.
        if (isMessageListInited) {
            messageList.refresh();
        }
        EMClient.getInstance().chatManager().addMessageListener(this);
    }

    /**
     * Fetches the group's project. A successful answer with data stores beanProject, sets up the
     * contact buttons, fills the header if it was added to the list, and updates the logo and
     * industry in the local chat record. It needs beanChat, so it serves group chats only, and
     * answers that arrive while finishing are ignored.
     */
    public void getProjectDeatil() {
        Map<String, Object> params = new HashMap<String, Object>();
        //项目主键
        params.put("projectzj", beanChat.getProjectzj());

        HttpUtils.postJson("http://api.example/api/projectlib/getBasicProject", params, new BaseStringCallback(context){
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
                if(!CommonUtils.isNormalJsonString(response)){
                    return;
                }
                if(!continueFlag){return;}
                BeanChatProejctDetail beanChatProejctDetail = JSON.parseObject(response, BeanChatProejctDetail.class);
                if (beanChatProejctDetail.resultcode == 1) {
                    beanProject = beanChatProejctDetail.data;
                    if (beanProject == null) {
                        return;
                    }
                    initNextTitle();
                    // The header count is non-zero only when initView added the header.
                    if (headview != null && listView.getHeaderViewsCount() != 0) {
                        initHeadView(beanChatProejctDetail.data);
                        messageList.refreshSelectLast();
                    }
                    BeanChat chat = DaoUtils.getjMessageChatSceneManager().queryExitObject(SharedPreferencesUtils.getImLoginUsername(context), beanChat.getProjectzj());
                    if (chat != null) {
                        // The logo is replaced only by a non-empty, different value. A project
                        // without fields falls back to a fixed default code and name.
                        if (!TextUtils.isEmpty(beanProject.logo)) {
                            if (!beanProject.logo.equals(chat.getGrouplogo())) {
                                chat.setGrouplogo(beanProject.logo);
                            }
                        }
                        if (beanProject.field != null && beanProject.field.size() > 0) {
                            chat.setFieldCode(beanProject.field.get(0).fieldcode);
                            chat.setFieldName(beanProject.field.get(0).fieldname);
                        } else {//当该项目的行业信息为空，则默认为其他这个行业
                            chat.setFieldCode("13910");
                            chat.setFieldName("其他");
                        }
                        DaoUtils.getjMessageChatSceneManager().updateObject(chat);
                    }


                }
            }
        }, context);
    }

    private void initNextTitle() {

        // Only role 100 gets the contact actions. Each call sets the click listeners again and
        // reads beanProject when a button is clicked.
        if (SharedPreferencesUtils.getRole(context) == 100) {
            if (TextUtils.isEmpty(beanProject.mobile))
                fl_da_dian_hua.setVisibility(View.GONE);
            else fl_da_dian_hua.setVisibility(View.VISIBLE);

            if (TextUtils.isEmpty(beanProject.wechat))
                fl_jia_wei_xin.setVisibility(View.GONE);
            else fl_jia_wei_xin.setVisibility(View.VISIBLE);

            // Call and WeChat clicks also log the action on the server, with type "100" for the
            // phone number and "200" for the WeChat id, and the value as content.
            fl_da_dian_hua.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    MobclickAgent.onEvent(context, "lt_ltxq_03_2");

                    CommonUtils.callPhone(context, beanProject.mobile);

                    Map<String, Object> params = new HashMap<>();
                    params.put("projectzj", beanProject.projectlibzj);
                    params.put("type", "100");
                    params.put("content", beanProject.mobile);
                    HttpUtils.postJson("http://api.example/api/log/save ", params, new BaseStringCallback(context) {
                    }, context);
                }
            });

            fl_jia_wei_xin.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    MobclickAgent.onEvent(context, "lt_ltxq_04_2");

                    CommonUtils.copy(beanProject.wechat, context);
                    CommonUtils.openWeChat(context);

                    Map<String, Object> params = new HashMap<>();
                    params.put("projectzj", beanProject.projectlibzj);
                    params.put("type", "200");
                    params.put("content", beanProject.wechat);
                    HttpUtils.postJson("http://api.example/api/log/save ", params, new BaseStringCallback(context) {
                    }, context);
                }
            });
            fl_yue_jian.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    MobclickAgent.onEvent(context, "lxxm_yj_01_2");
                    // An existing appointment opens its record. Otherwise the server's remaining
                    // count decides between a confirm dialog leading to YueJianActivity and a
                    // notice that the quota is used up.
                    if (beanProject.isappointment == true) {

                        Intent intent = new Intent(context, WoDeYueJianActivity.class);
                        intent.putExtra("from", "ChatGroupActivity");
                        intent.putExtra("isappointmentid", beanProject.isappointmentid);
                        startActivity(intent);
                    } else {
                        showRoundProcessDialog(R.string.custom_progress_dialog_tips_empty);
                        // The progress dialog closes on both error and response, before the
                        // response is validated.
                        HttpUtils.postJson("http://api.example/api/appointment/getAppointmentCount", new HashMap(), new BaseStringCallback(context) {
                            @Override
                            public void onError(Call call, Exception e, int id) {
                                super.onError(call, e, id);

                                showRoundProcessDialogCancel();
                            }

                            @Override
                            public void onResponse(String response, int id) {
                                super.onResponse(response, id);

                                showRoundProcessDialogCancel();

                                if (!CommonUtils.isNormalJsonString(response)) {
                                    return;
                                }
                                if (!continueFlag) {
                                    return;
                                }
                                final BeanChaoZhaoXMLXFS beanChaoZhaoXMLXFS = JSON.parseObject(response, BeanChaoZhaoXMLXFS.class);
                                if(beanChaoZhaoXMLXFS.resultcode==1) {
                                    // The count is shown in the dialog text; only a positive count
                                    // lets the user go on.
                                    if(beanChaoZhaoXMLXFS.count>0) {
                                        tipsDialog = new UniversalTipsDialogNew.Builder(context)
                                                .setTitle("约见项目")
                                                .setSecondaryMessage("您每天最多可申请3次约见，确定申请约见该项目吗？")
                                                .setPrimaryMessage("剩余"+"<font color='#ffd100'><big><big>" + beanChaoZhaoXMLXFS.count +"</big></big></font>次")
                                                .setPositiveButton("确定", new View.OnClickListener() {
                                                    @Override
                                                    public void onClick(View v) {
                                                        tipsDialog.dismiss();
                                                        Intent intent = new Intent(context, YueJianActivity.class);
                                                        intent.putExtra("projectzj", beanChat.getProjectzj());
                                                        startActivity(intent);
                                                    }
                                                }).setNegativeButton("取消", new View.OnClickListener() {
                                                    @Override
                                                    public void onClick(View v) {
                                                        tipsDialog.dismiss();
                                                    }
                                                })
                                                .create();
                                        tipsDialog.show();

                                    }else {
                                        tipsDialog = new UniversalTipsDialogNew.Builder(context)
                                                .setTitle("约见项目")
                                                .setSecondaryMessage("您今日申请约见次数已用完，明天再来申请吧～")
                                                .setPrimaryMessage("剩余"+"<font color='#ffd100'><big><big>" + beanChaoZhaoXMLXFS.count +"</big></big></font>次")
                                                .setPositiveButton("好的", new View.OnClickListener() {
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
                        }, context);


                    }

                }
            });
            // The guide shows while the value stored under chatYueJianGuide is 0 or missing; the
            // keyboard is hidden first.
            if (sp.getInt("chatYueJianGuide",0) <= 0) {
                hideInputMethod();
                NewbieGuide.with(this).setLabel("chatYueJianGuide").alwaysShow(false).addGuidePage(
                        GuidePage.newInstance().addHighLight(tv_yue_jian, HighLight.Shape.OVAL, 15).setLayoutRes(R.layout.guide_yue_jian)
                ).show();
            }
        }

    }

    /**
     * Fills the header card from the project and the chat record. The round, fund, address and
     * contact views are found through the activity's findViewById, not through the header. Each
     * optional value hides its view, and mostly its separator, when empty.
     */
    @SuppressLint("SetTextI18n")
    private void initHeadView(final BeanProject beanProject) {
        LinearLayout ll_msg_time_tips = (LinearLayout) headview.findViewById(R.id.ll_msg_time_tips);
        TextView msg_time = (TextView) headview.findViewById(R.id.msg_time);
        TextView text = (TextView) headview.findViewById(R.id.text);
        SimpleDraweeView iv_userhead = (SimpleDraweeView) headview.findViewById(R.id.iv_userhead);
        BubbleLinearLayout bll_project = (BubbleLinearLayout) headview.findViewById(R.id.bll_project);
        SimpleDraweeView pro_logo = (SimpleDraweeView) headview.findViewById(R.id.pro_logo);
        TextView pro_name = (TextView) headview.findViewById(R.id.pro_name);
        TextView desc = (TextView) headview.findViewById(R.id.desc);
        final TextView turn = (TextView) findViewById(R.id.layout_turn);
        final View v_turn = findViewById(R.id.v_turn);
        final TextView fund = (TextView) findViewById(R.id.layout_fund);
        final View v_fund = findViewById(R.id.v_fund);
        final TextView address = (TextView) findViewById(R.id.layout_address);
        TextView tv_lian_xi_ren = (TextView) findViewById(R.id.tv_lian_xi_ren);
        final View v_lian_xi = findViewById(R.id.v_lian_xi);
        TextView tv_zhi_wei = (TextView) findViewById(R.id.tv_zhi_wei);
        text.setText(Constants.getAutoChatMessageTips(context, beanChat.getProjectzj(), beanChat.getGroupname()));
        ll_msg_time_tips.setVisibility(View.VISIBLE);
        // createTime is parsed as a long before formatting; an empty value hides the time row.
        if (!TextUtils.isEmpty(beanChat.getCreateTime())) {
            ll_msg_time_tips.setVisibility(View.VISIBLE);
            msg_time.setText(TimeUtils.formatDisplayTime(TimeUtils.parseDateyyyy_MM_dd_HH_mm(Long.parseLong(beanChat.getCreateTime())), "yyyy-MM-dd HH:mm"));
        } else {
            ll_msg_time_tips.setVisibility(View.GONE);
            msg_time.setText("");
        }
        if (!TextUtils.isEmpty(beanProject.name)) {
            pro_name.setText(beanProject.name);
        } else {
            pro_name.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(beanProject.descriptionmemo)) {
            desc.setText(beanProject.descriptionmemo);
        } else {
            desc.setVisibility(View.GONE);
        }

        //默认图片的设置
        iv_userhead.setImageURI(Uri.parse("res:///2131558819"));

        FrescoImageLoader.getInstance().dispaly(beanProject.logo, pro_logo);
        if (!TextUtils.isEmpty(beanProject.turn)) {
            turn.setVisibility(View.VISIBLE);
            v_turn.setVisibility(View.VISIBLE);
            turn.setText(beanProject.turn);
        } else {
            turn.setVisibility(View.GONE);
            v_turn.setVisibility(View.GONE);
            turn.setText("");
        }
        // Status 1 shows the undisclosed text. Otherwise a non-empty amount other than "0" shows
        // currency, amount and the 万 suffix, so currency "USD" with amount "300" gives "USD300万".
        // If neither applies, the fund view and its separator are hidden.
        if (beanProject.raisefundstatus == 1) {
            fund.setVisibility(View.VISIBLE);
            v_fund.setVisibility(View.VISIBLE);

            fund.setText("暂不透露");
        } else {
            if (!TextUtils.isEmpty(beanProject.raisefunds) && !"0".equals(beanProject.raisefunds)) {
                fund.setVisibility(View.VISIBLE);
                v_fund.setVisibility(View.VISIBLE);

                fund.setText(beanProject.currencytype + beanProject.raisefunds + "万");
            } else {
                fund.setVisibility(View.GONE);
                v_fund.setVisibility(View.GONE);
                fund.setText("");
            }
        }
        address.setVisibility(TextUtils.isEmpty(beanProject.address) ? View.GONE : View.VISIBLE);
        // An empty address also hides v_fund.
        if (!TextUtils.isEmpty(beanProject.address)) {
            address.setText(beanProject.address);
        } else {
            v_fund.setVisibility(View.GONE);
            address.setText("");
        }


        tv_lian_xi_ren.setText(beanProject.contacts);
        tv_zhi_wei.setText(beanProject.position);
        tv_lian_xi_ren.setVisibility(TextUtils.isEmpty(beanProject.contacts) ? View.GONE : View.VISIBLE);
        tv_zhi_wei.setVisibility(TextUtils.isEmpty(beanProject.position) ? View.GONE : View.VISIBLE);
        // The contact separator follows the position, not the contact name.
        if (TextUtils.isEmpty(beanProject.position)) {
            v_lian_xi.setVisibility(View.GONE);
        } else {
            v_lian_xi.setVisibility(View.VISIBLE);
        }


        bll_project.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MobclickAgent.onEvent(context, "lt_ltxq_02_2");
                // The card click goes through EventBus with an empty deliverid and is handled by
                // intentToProjectDetail.
                EventBus.getDefault().post(new ChatOnProjectItemClickEvent(""));
            }
        });
    }

    /**
     * Chooses the project screen. For userflag 1 or role 200, fstatus 510 opens the manager detail
     * and any other status the owner preview. For everyone else, publishstatus "300" shows the
     * offline dialog and anything else opens the detail page with the event's deliverid.
     * beanProject has to be loaded by then.
     */
    @Subscribe
    public void intentToProjectDetail(ChatOnProjectItemClickEvent event) {
        if (beanProject.userflag == 1 || SharedPreferencesUtils.getRole(context) == 200) {
            // 项目的没上架，编辑项目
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
            // 项目已经上架，看详情
            if ("300".equals(beanProject.publishstatus)) {//先从这里看是否已下架
                tipsDialog = new UniversalTipsDialogNew.Builder(context).setCanceledOnTouchOutside(true).setTitle(R.string.dialog_universal_offline_tips)
                        .setNegativeButton("关闭", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                tipsDialog.dismiss();
                            }
                        }).create();
                tipsDialog.show();
            } else {
                intentProjectDetail(beanProject, event.deliverid);
            }
        }
    }

    /**
     * 去项目预览
     *
     * @param projectzj    项目主键
     * @param beanProjectV130 项目详情实例
     */
    private void intentToProjectPreview(String projectzj, BeanProject beanProjectV130) {
        // Builds the owner preview with preview set to "true" and attaches the project under the
        // "project" key.
        Map<String, String> params = new HashMap<>();
        params.put("projectzj", projectzj);
        params.put("preview", "true");

        Intent intent = createH5Intent(ProjectManagerDetailUnReleaseActivityV530.class, "project_owndetails.html", params, JsPluginForProjectDetail.class);
        intent.putExtra("project", beanProjectV130);

        startActivity(intent);
    }

    /**
     * 跳转项目详情
     *
     * @param beanProjectV130 项目详情对象
     * @param deliverId   信息流水号
     */
    private void intentProjectDetail(BeanProject beanProjectV130, String deliverId) {
        // deliverid may be empty, as it is for a click on the header card; position marks the chat
        // scene as the entry point.
        Map<String, String> params = new HashMap<>();
        params.put("projectzj", beanProjectV130.projectlibzj);
        params.put("position", "chatscene_project");
        params.put("deliverid", deliverId);

        startActivity(createH5Intent(params, beanProjectV130, JsPluginForProjectDetail.class));

    }

    /**
     * 创建跳转H5公用方法
     *
     * @param params          参数
     * @param beanProjectV130 项目详情
     * @param jsPlugin        js实现类
     * @return intent
     */
    private Intent createH5Intent(Map<String, String> params, BeanProject beanProjectV130, Class<?> jsPlugin) {

        // Fixed extras point ProjectDetailActivityV530 at project_details.html with the given JS
        // plugin, preview off and list position -1. The entries of params are then added as string
        // extras; null params add nothing.
        Intent intent = new Intent(context, ProjectDetailActivityV530.class);
        intent.putExtra("__url__", "project_details.html");
        intent.putExtra("__jspluginclass__", jsPlugin);
        intent.putExtra("project_detail", beanProjectV130);
        intent.putExtra("project_detail_intent_type", "chatscene_project");
        intent.putExtra(ProjectDetailActivityV530.PREVIEW, false);
        intent.putExtra(ProjectDetailActivityV530.LV_POSITION, -1);

        if (params != null) {
            for (Map.Entry<String, String> entry : params.entrySet()) {
                intent.putExtra(entry.getKey(), entry.getValue());
            }
        }

        return intent;
    }

    /**
     * set chat detail optional,you can new EaseChatFragmentHelper() in subclass<br/>
     * 由于onSetCustomChatRowProvider是在onMessageListInit里面调用的，所以所有注册绑定非常有必要在这之前执行
     *
     * @param chatFragmentHelper optional
     */
    public void setChatFragmentHelper(EaseChatFragmentHelper chatFragmentHelper) {
        this.chatFragmentHelper = chatFragmentHelper;
    }

    /**
     * 聊天界面的扩展回调
     */
    public interface EaseChatFragmentHelper {
        /**
         * 设置消息扩展属性
         */
        void onSetMessageAttributes(EMMessage message);

        /**
         * 点击头像事件
         *
         * @param username
         */
        void onAvatarClick(String username);

        /**
         * 长按头像事件
         *
         * @param username //
         */
        void onAvatarLongClick(String username);

        /**
         * 消息Bubble点击事件
         *
         * @param message true已处理，false未处理
         */
        boolean onMessageBubbleClick(EMMessage message);

        /**
         * 消息Bubble长按事件
         *
         * @param message
         */
        void onMessageBubbleLongClick(EMMessage message);

        /**
         * 设置自定义chatrow提供者
         *
         * @return
         */
        EaseCustomChatRowProvider onSetCustomChatRowProvider();

        /**
         * 扩展按钮item点击事件
         *
         * @return //
         */
        boolean onExtendMenuItemClick(int itemId, View view);

    }

    @Subscribe
    public void onNewMessageReceived(NewMessageReceivedEvent2 event) {
        // Closes a single chat whose friend nickname equals the fixed literal whenever
        // NewMessageReceivedEvent2 is posted; other chats ignore the event.
        if (beanChatFriend != null && "小象场长".equals(beanChatFriend.getUserNickName())) {
            finish();
        }

    }
    @Subscribe
    public void onGetProjectDeatilReceived(GetProjectDeatilReceivedEvent event) {
        // Re-fetches the project of a group chat whenever another screen posts
        // GetProjectDeatilReceivedEvent.
        if (beanChat != null) {
            getProjectDeatil();
        }
    }

    /**
     * Targets of the proxy for request code 10003, the audio request. Both do nothing, so after
     * granting the user has to press to speak again.
     */
    @PermissionDenied(10003)
    public void requestTakePhotoFailed() {
    }

    @PermissionGrant(10003)
    public void requestTakePhotoSuccess() {
    }

    /**
     * 自定义消息解析类
     */
    private final class CustomChatRowProvider implements EaseCustomChatRowProvider {

        /**
         * Declares one custom view type. getCustomChatRowType reports type 1 only for text
         * messages with dataType "1", and 0 for everything else.
         */
        @Override
        public int getCustomChatRowTypeCount() {
            return 1;
        }

        @Override
        public int getCustomChatRowType(EMMessage message) {

            if (message.getType() == EMMessage.Type.TXT && "1".equals(message.getStringAttribute("dataType", ""))) {
                return MESSAGE_TYPE_RECEIVE_DELIVER_PROJECT_FOR_ME;
            }

            return 0;
        }

        /**
         * Maps a text message's dataType attribute to a row: "1" ChatRowDeliverProject, "2"
         * FAChatRowDeliverProject, "3" ChatRowShareProject, "4" ChatRowShareZhuanChang. A missing
         * attribute reads as the default; like any other value or a non-text message, it returns
         * null.
         */
        @Override
        public EaseChatRow getCustomChatRow(EMMessage message, int position, BaseAdapter adapter) {
            if (message.getType() == EMMessage.Type.TXT) {
                if ("1".equals(message.getStringAttribute("dataType", ""))) {
                    return new ChatRowDeliverProject(context, message, position, adapter);
                }
                if ("2".equals(message.getStringAttribute("dataType", ""))) {
                    return new FAChatRowDeliverProject(context, message, position, adapter);
                }
                if ("3".equals(message.getStringAttribute("dataType", ""))) {
                    return new ChatRowShareProject(context, message, position, adapter);
                }
                if ("4".equals(message.getStringAttribute("dataType", ""))) {
                    return new ChatRowShareZhuanChang(context, message, position, adapter);
                }
            }
            return null;
        }
    }

    /**
     * 投递定向项目的时候
     */
    class GetDeliverInfo extends BaseStringCallback {
        /**
         * Partner key forwarded to FADeliverProjectActivity.
         */
        private String corpZj;
        GetDeliverInfo(Context context, String corpZj){
            super(context);
            this.corpZj=corpZj;
        }

        @Override
        public void onError(Call call, Exception e, int id) {
            super.onError(call, e, id);
        }

        @Override
        public void onResponse(String response, int id) {
            super.onResponse(response, id);
            if(!CommonUtils.isNormalJsonString(response))return;
            if(!continueFlag)return;

            final BeanCheckDeliverInfo beanCheckDeliverInfo = JSON.parseObject(response, BeanCheckDeliverInfo.class);
            // Acts on the delivery check result. -20 and -18 show notices. 1 and 3 open
            // FADeliverProjectActivity with the raw response, for role 300 only. -15 offers role
            // 300 to claim a project, posting GoToOneTabEvent and finishing, and offers other
            // roles to create one. -17 says the project was already delivered to this friend.
            // Other codes do nothing.
            switch (beanCheckDeliverInfo.resultcode) {
                case -20:
                    tipsDialog =new UniversalTipsDialogNew.Builder(context).setCanceledOnTouchOutside(true).setTitle(R.string.dialog_title_string22).setPositiveButton("我知道了", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            tipsDialog.dismiss();

                        }
                    }).create();
                    tipsDialog.show();
                    break;
                case 1:
                case 3:
                    if (SharedPreferencesUtils.getRole(context) == 300) {
                        Intent intent = new Intent(context, FADeliverProjectActivity.class);
                        intent.putExtra("checkDeliverInfo", response);
                        intent.putExtra("corpZj", corpZj);
                        intent.putExtra("fromChatGroup", "yes");
                        startActivity(intent);
                    }
                    break;
                case -15:
                    if (SharedPreferencesUtils.getRole(context) == 300) {
                        tipsDialog = new UniversalTipsDialogNew.Builder(context).setCanceledOnTouchOutside(true).setTitle(R.string.dialog_title_not_sign_project).setPositiveButton("去认领", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                tipsDialog.dismiss();
                                EventBus.getDefault().post(new GoToOneTabEvent());
                                finish();
                            }
                        }).setNegativeButton("取消", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                tipsDialog.dismiss();
                            }
                        }).create();
                        tipsDialog.show();
                    } else {

                        tipsDialog = new UniversalTipsDialogNew.Builder(context).setCanceledOnTouchOutside(true).setTitle(R.string.dialog_title_string27).setPositiveButton("立即创建", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                tipsDialog.dismiss();
                                Intent intent = new Intent(context, EditProjectActivityv3.class);
                                startActivity(intent);
                            }
                        }).setNegativeButton("取消", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                tipsDialog.dismiss();
                            }
                        }).create();
                        tipsDialog.show();
                    }
                    break;
                case -17:
                    tipsDialog = new UniversalTipsDialogNew.Builder(context).setCanceledOnTouchOutside(true).setTitle("您已向" + beanChatFriend.getUserNickName() + "投递过此项目").setPositiveButton("我知道了", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            tipsDialog.dismiss();

                        }
                    }).create();
                    tipsDialog.show();
                    break;
                case -18:
                    tipsDialog = new UniversalTipsDialogNew.Builder(context).setCanceledOnTouchOutside(true).setTitle(R.string.dialog_title_string4).setPositiveButton("我知道了", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            tipsDialog.dismiss();

                        }
                    }).create();
                    tipsDialog.show();
                    break;
            }
        }
    }
}
