/*
 * Shows one of several investor lists, chosen by the index given to newInstance, with paging, an
 * empty state and a batch-delivery button. initViewsAndEvents sets the request url and empty text
 * for that index and builds the adapter; for index 0 it sets them only once the server reports
 * VIP. onSwipeRefresh and the scroll listener call fetchingNewData, whose OrgnizeListCallback
 * replaces or appends rows. refershNumber receives the selection count by event bus and gates the
 * button. A click checks the batch with the server and confirms in a dialog; deliveryGo then
 * submits it, sends one chat message per investor and records each contact locally.
 */
package com.ralvatra.fragment;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.InjectView;

import com.alibaba.fastjson.JSON;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMMessage;
import com.ralvatra.R;
import com.ralvatra.activity.mine.MemberPackageActivity;
import com.ralvatra.adapter.InvestorInPMDRecyclerAdapter;
import com.ralvatra.base.BaseStringCallback;
import com.ralvatra.bean.BeanChatFriend;
import com.ralvatra.bean.BeanDeliverProjectMsg;
import com.ralvatra.bean.BeanInvestorV275;
import com.ralvatra.bean.BeanManagerProDetailInvestorList;
import com.ralvatra.bean.BeanProject;
import com.ralvatra.bean.BeanResult;
import com.ralvatra.events.EventCenter;
import com.ralvatra.events.RefershNumberEvent;
import com.ralvatra.events.RefershOrgnizeListEvent;
import com.ralvatra.utils.CommonUtils;
import com.ralvatra.utils.HttpUtils;
import com.ralvatra.utils.SharedPreferencesUtils;
import com.ralvatra.utils.greendao.DaoUtils;
import com.ralvatra.view.HeaderAndFooterRecyclerView.EndlessRecyclerOnScrollListener;
import com.ralvatra.view.HeaderAndFooterRecyclerView.HeaderAndFooterRecyclerViewAdapter;
import com.ralvatra.view.HeaderAndFooterRecyclerView.RecyclerViewStateUtils;
import com.ralvatra.view.LoadingFooter;
import com.ralvatra.view.customdialog.UniversalTipsDialogNew;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

import org.greenrobot.eventbus.Subscribe;

/**
 * 投资人在PMD
 * 项目详情中的投资人tab页面(推荐投资人，投递记录，浏览记录)
 * /api/projectlib/getMatchInvestorList  推荐投资人接口
 */

public class InvestorInPMDFragment extends BaseLazyFragment{

    /**
     * These fields are assigned by InvestorInPMDFragment$$ViewInjector.inject, which casts each
     * found view to the type declared here. A type change must therefore match the layout, and the
     * fields stay null until injection.
     */
    @InjectView(R.id.org_recycler_view)
    RecyclerView recyclerView;
    @InjectView(R.id.ll_empty_tips)
    LinearLayout ll_empty_tips;
    @InjectView(R.id.iv_empty_tips)
    ImageView iv_empty_tips;
    @InjectView(R.id.tv_empty_tips)
    TextView tv_empty_tips;
    @InjectView(R.id.ll_delivery)
    LinearLayout ll_delivery;
    @InjectView(R.id.tv_delivery)
    TextView tv_delivery;
    @InjectView(R.id.layout_progress)
    LinearLayout layout_progress;

    @InjectView(R.id.empty_package_layout)
    LinearLayout empty_package_layout;
    @InjectView(R.id.buy_package)
    TextView buy_package;

    /**
     * Set only in the getUserVipStatus callback and false until then, so onSwipeRefresh on index 0
     * skips loading before that reply arrives.
     */
    private boolean isVip;

    //批量投递
    private int number;
    /**
     * Rebuilt on each delivery click with the zj of every selected row, in list order.
     * beanInvestorV275s holds the same rows at the same positions, and deliveryGo reads both lists
     * by a shared index.
     */
    private List<String> corpzjs;
    private List<BeanInvestorV275> beanInvestorV275s;

    /**
     * Upper bound shown in the button text as number/batchnum. It starts at 10 and is replaced by
     * the batchnum of each accepted list response.
     */
    private int batchnum = 10;
    /**
     *
     * Fragment type 0-4
     *  数字对应的type
     * 0 ：推荐投资人 (/api/vip/recommendinvester,是vip)
     * 1 ：投递记录
     * 2 ：推荐投资人
     * 3 ：浏览记录
     * 4 ：投递记录
     */

    private int currentPage = 1;
    /**
     * Mode of the most recent fetchingNewData call. Each OrgnizeListCallback copies it when
     * constructed, so a response is applied in the mode of its own request.
     */
    private int refreshStatus = TYPE_REFRESH;
    /**
     * Incremented on every refresh request. A callback whose copied value no longer matches drops
     * its reply, so a late reply to an older refresh cannot overwrite a newer one, and a pending
     * load-more is dropped once a refresh starts.
     */
    private int refreshSeq = 0;

    /**
     * Overwritten for indexes 1 to 4 in initViewsAndEvents, and for index 0 in the VIP callback.
     * Every list request posts to whatever this holds at call time.
     */
    private String url = "http://app.example/api/projectlib/getMatchInvestorList";

    /**
     * Created in initView with an empty list. The recycler view sees it only through the
     * header/footer wrapper.
     */
    private InvestorInPMDRecyclerAdapter refreshAdapter;

    /**
     * Server-reported total for the current list. The scroll listener requests another page only
     * while the adapter holds fewer rows than this.
     */
    private int TOTAL_COUNTER = 0;
    /**
     * Page size sent as pageSize with each request, and also passed to the footer state helper.
     */
    public static int ONECE_LOAD_SIZE = 10;
    public static int TYPE_REFRESH = 1;
    public static int TYPE_LOAD_MORE = 2;


    /**
     * Read from the "project" argument in initViewsAndEvents. Its projectlibzj identifies the
     * project in every request, so it must be set before any fetch.
     */
    private BeanProject myProject;

    /**
     * Holds whichever dialog the delivery check showed last. deliveryGo dismisses this reference
     * after a successful delivery.
     */
    private UniversalTipsDialogNew tipsDialog;

    /**
     * The index is stored both in the arguments bundle and through setIndex. getIndex later
     * selects the url, the empty text and the reload rules, and the project is read back from the
     * bundle in initViewsAndEvents.
     */
    public static InvestorInPMDFragment newInstance(int index, BeanProject project) {
        InvestorInPMDFragment fragment = new InvestorInPMDFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("index", index);
        bundle.putSerializable("project",project);
        fragment.setArguments(bundle);
        fragment.setIndex(index);
        return fragment;
    }

    /**
     * The first time the fragment is shown it loads page 1. For index 0 this returns early until
     * the VIP callback has set isVip, and that callback then starts the load itself.
     */
    @Override
    protected void onFirstUserVisible() {
        onSwipeRefresh();
    }

    @Override
    protected void onUserVisible() {
        // Only the two delivery-record lists reload each time the fragment is shown again. The
        // other lists keep what they already loaded.
        if(getIndex() == 1 || getIndex() == 4){
            onSwipeRefresh();
        }
    }

    @Override
    protected void onUserInvisible() {

    }

    @Override
    protected boolean isBindEventBusHere() {
        // Registration is needed for the two @Subscribe handlers below to receive events.
        return true;
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.fragment_investor_in_pmd;
    }

    @Override
    protected boolean isUnResetButterKnifeHere() {
        return false;
    }

    @Override
    protected void initViewsAndEvents() {
        // The arguments must carry "project". initView, called below, passes myProject to the
        // adapter, so this read has to come first.
        myProject = (BeanProject) getArguments().getSerializable("project");
        switch (getIndex()){
            // No url or empty text is set here. getUserVipStatus runs asynchronously and either
            // sets the VIP endpoint and loads, or shows the purchase layout.
            case 0:
                //需要判断当前用户是否是vip会员
                //初始化url，由获取是否是vip的回调中赋值url
                getUserVipStatus();
                break;
            case 1:
                //设置url
                url = "http://app.example/api/projectlib/getDeliverInvestorList";
                tv_empty_tips.setText("暂无投递记录");
                iv_empty_tips.setBackgroundResource(R.mipmap.icon_delivery_record);
                ll_delivery.setVisibility(View.GONE);
                break;
            case 2:
                url = "http://app.example/api/projectlib/getMatchInvestorList";
                tv_empty_tips.setText("暂无推荐投资人");
                iv_empty_tips.setBackgroundResource(R.mipmap.icon_delivery_record);
                // Only index 2 shows the delivery bar here. Indexes 1, 3 and 4 hide it, and index
                // 0 hides it in the VIP callback.
                ll_delivery.setVisibility(View.VISIBLE);
                break;
            case 3:
                url = "http://app.example/api/projectlib/getVisitInvestorList";
                tv_empty_tips.setText("暂无浏览记录");
                iv_empty_tips.setBackgroundResource(R.mipmap.icon_delivery_record);
                ll_delivery.setVisibility(View.GONE);
                break;
            case 4:
                url = "http://app.example/api/projectlib/getDeliverInvestorList";
                tv_empty_tips.setText("暂无投递记录");
                iv_empty_tips.setBackgroundResource(R.mipmap.icon_delivery_record);
                ll_delivery.setVisibility(View.GONE);
                break;
            default:
                break;
        }
        // Builds the adapter and the scroll listener. The click handler below reads
        // refreshAdapter, so this must run before any click.
        initView();
        //一键投递
        tv_delivery.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MobclickAgent.onEvent(mContext,"wd_xmxq_04_4");
                //批量投递
                corpzjs = new ArrayList<>();
                beanInvestorV275s = new ArrayList<>();
                for (BeanInvestorV275 item : refreshAdapter.getList()) {
                    if(item.isSelected){
                        corpzjs.add(item.zj);
                        beanInvestorV275s.add(item);
                    }
                }

                // The batch is checked first, and the confirm dialog opens only if the server
                // accepts it.
                final Map<String,Object> map1 = new HashMap<>();
                map1.put("projectzj",myProject.projectlibzj);
                map1.put("corpzjs",corpzjs);

                HttpUtils.postJson("http://app.example/api/projectdeliver/checkDeliverBatchInvestorByPro", map1, new BaseStringCallback(mContext) {

                    @Override
                    public void onResponse(String response, int id) {
                        super.onResponse(response, id);
                        // A reply that is not usable JSON, or a false continueFlag, ends handling
                        // without any message.
                        if(!CommonUtils.isNormalJsonString(response))
                            return;
                        if(!continueFlag)
                            return;
                        BeanResult result = JSON.parseObject(response,BeanResult.class);
                        // resultcode 1 opens a confirm dialog whose positive button calls
                        // deliveryGo. -11 and -12 each show a toast, and -13 shows a dialog that
                        // can only be dismissed. Any other code does nothing.
                        if(result.resultcode == 1){
                            //可一键投递
                            tipsDialog = new UniversalTipsDialogNew.Builder(context)
                                    .setCanceledOnTouchOutside(true)
                                    .setTitle("您确定一键投递给所有选中的投资人吗？")
                                    .setPositiveButton("确定", new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            deliveryGo();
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
                        }else if(result.resultcode == -11){
                            toastInFragment("项目zj为空");
                        }else if(result.resultcode == -12){
                            toastInFragment("未选择投资人");
                        }else if(result.resultcode == -13){
                            tipsDialog = new UniversalTipsDialogNew.Builder(context)
                                    .setCanceledOnTouchOutside(true)
                                    .setTitle("该项目向投资人投递次数已用完")
                                    .setPositiveButton("我知道了", new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            tipsDialog.dismiss();
                                        }
                                    })
                                    .create();
                            tipsDialog.show();
                        }
                    }
                },mContext);
            }
        });
        // Disabled until refershNumber reports at least one selected row.
        tv_delivery.setClickable(false);
    }


    /**
     * Posts an empty body and sets isVip to true only when the reply has isvip == 1. For a VIP it
     * sets the recommendation url and empty text, shows the list and loads page 1, which now
     * passes the check in onSwipeRefresh. Otherwise it hides the list, tips and delivery bar and
     * shows the purchase layout, whose button opens MemberPackageActivity. An error reply changes
     * nothing, so isVip stays false.
     */
    public void getUserVipStatus(){
        HttpUtils.postJson("http://app.example/api/vip/getIsVip", "", new BaseStringCallback(getContext()) {
            @Override
            public void onError(Call call, Exception e, int id) {
                super.onError(call, e, id);
            }

            @Override
            public void onResponse(String response, int id) {
                super.onResponse(response, id);
                // The reply can arrive after the activity is gone or the views have been cleared,
                // hence these checks before any view is touched.
                if(getActivity() == null || getActivity().isFinishing())
                    return;
                if(!CommonUtils.isNormalJsonString(response))
                    return;
                if(!continueFlag)
                    return;
                BeanResult result = JSON.parseObject(response,BeanResult.class);
                if(result == null || tv_empty_tips == null)
                    return;
                isVip = result.isvip == 1;
                // onSwipeRefresh must run after isVip is set, because it returns early for index 0
                // while isVip is false.
                if(isVip){
                    url = "http://app.example/api/vip/recommendinvester";
                    tv_empty_tips.setText("暂无推荐投资人");
                    iv_empty_tips.setBackgroundResource(R.mipmap.icon_reference);
                    ll_delivery.setVisibility(View.GONE);
                    empty_package_layout.setVisibility(View.GONE);
                    recyclerView.setVisibility(View.VISIBLE);
                    //接口请求数据
                    onSwipeRefresh();
                }else {
                    //不是VIP,显示购买套餐界面
                    ll_empty_tips.setVisibility(View.GONE);
                    recyclerView.setVisibility(View.GONE);
                    ll_delivery.setVisibility(View.GONE);
                    empty_package_layout.setVisibility(View.VISIBLE);
                    //去购买
                    buy_package.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent intent = new Intent(getActivity(), MemberPackageActivity.class);
                            startActivity(intent);
                        }
                    });
                }
            }
        },getContext());
    }

    /**
     * Posts the project zj and the corpzjs captured by the last click. On resultcode 1 it marks
     * selected rows delivered and unselected, and resets the counter and button to 0/batchnum. It
     * then sends each investor a chat message carrying the sender's details and the project as
     * JSON, and updates or inserts a local chat-contact record. -11 and -12 show toasts; other
     * codes do nothing.
     */
    private void deliveryGo(){
        final Map<String,Object> map = new HashMap<>();
        map.put("projectzj",myProject.projectlibzj);
        map.put("corpzjs",corpzjs);

        HttpUtils.postJson("http://app.example/api/projectdeliver/insertBatchDeliver", map, new BaseStringCallback(mContext) {
            @SuppressLint("SetTextI18n")
            @Override
            public void onResponse(String response, int id) {
                super.onResponse(response, id);
                if(!CommonUtils.isNormalJsonString(response))
                    return;
                if(!continueFlag)
                    return;
                BeanResult result = JSON.parseObject(response,BeanResult.class);
                if(result.resultcode == 1){
                    // Walks the adapter's current rows rather than corpzjs, so every row that is
                    // selected when the reply arrives gets marked.
                    for (BeanInvestorV275 item : refreshAdapter.getList()) {
                        if(item.isSelected){
                            item.isDeliver = true;
                            item.isSelected = false;
                        }
                    }
                    refreshAdapter.notifyDataSetChanged();
                    // The adapter's own selection count is reset together with the button, so the
                    // next selections count from zero.
                    refreshAdapter.setNumber(0);
                    tv_delivery.setBackgroundResource(R.drawable.circle_button_gray3);
                    tv_delivery.setClickable(false);
                    tv_delivery.setText("一键投递（0/"+batchnum+"）");
                    toastInFragment("投递成功，已生成与投资人的聊天对话");

                    tipsDialog.dismiss();

                    // corpzjs and beanInvestorV275s were filled together in the click handler, so
                    // index i names the same investor in both. For example, with two selected
                    // rows, i = 1 pairs the second zj with the second row's logo and name.
                    for (int i = 0 ; i < corpzjs.size();i++) {
                        // The message goes to the zj in lowercase, while a new contact record
                        // below stores it in uppercase.
                        EMMessage msg = EMMessage.createTxtSendMessage("自定义项目信息", corpzjs.get(i).toLowerCase());
                        msg.setChatType(EMMessage.ChatType.Chat);
                        msg.setAttribute("usertype", SharedPreferencesUtils.getRole(context));    //用户身份，角色
                        msg.setAttribute("nickname",SharedPreferencesUtils.getUserNickName(context));    //用户昵称
                        msg.setAttribute("userlogo",SharedPreferencesUtils.getUserImage(context));    //用户头像
                        msg.setAttribute("dataType", "2");
                        BeanDeliverProjectMsg project = new BeanDeliverProjectMsg();
                        project.name = myProject.name;
                        project.logo = myProject.logo;
                        project.turn = myProject.turn;
                        project.currencytype = myProject.currencytype;
                        project.raisefunds = myProject.raisefunds;
                        project.address = myProject.address;
                        project.descriptionmemo = myProject.descriptionmemo;
                        //项目联系方式,手机+微信
                        project.mobile = SharedPreferencesUtils.getUserName(context);
                        project.wechat = SharedPreferencesUtils.getWxId(context);
                        project.projectzj = myProject.projectlibzj;
                        //融资状态
                        project.raisefundstatus = myProject.raisefundstatus;
                        msg.setAttribute("data", JSON.toJSONString(project));
                        EMClient.getInstance().chatManager().sendMessage(msg);

                        //对方是否已经是好友
                        BeanChatFriend chatFriend = DaoUtils.getFriendsChatSceneManager().queryExitObject(SharedPreferencesUtils.getImLoginUsername(context), corpzjs.get(i));
                        if (chatFriend != null) {
                            //已经存在对话，只要更新上次消息时间
                            chatFriend.setLastMsgDate(msg.getMsgTime());
                            DaoUtils.getFriendsChatSceneManager().updateObject(chatFriend);
                        } else {
                            //首次添加好友，需要新增一个好友对象
                            chatFriend = new BeanChatFriend();
                            chatFriend.setCreateTime(System.currentTimeMillis());
                            chatFriend.setLastMsgDate(System.currentTimeMillis());
                            //我的环信用户名
                            chatFriend.setUserZj(SharedPreferencesUtils.getImLoginUsername(context));
                            chatFriend.setOtherUserZj(corpzjs.get(i).toUpperCase());
                            chatFriend.setUserLogo(beanInvestorV275s.get(i).logo);
                            // Every new contact is stored with user type "300", and with the logo
                            // and name of the matching selected row.
                            chatFriend.setUserType("300");
                            chatFriend.setUserNickName(beanInvestorV275s.get(i).name);
                            DaoUtils.getFriendsChatSceneManager().insertObject(chatFriend);
                        }
                    }
                }else if(result.resultcode == -11){
                    toastInFragment("项目zj为空");
                }else if(result.resultcode == -12){
                    toastInFragment("未选择投资人");
                }
            }
        },mContext);
    }

    @Subscribe
    public void refershOrgnizeList(RefershOrgnizeListEvent orunEvent){
        // Only the fragment whose index matches the event reloads. Unlike onSwipeRefresh, it
        // restarts at page 1 without showing progress and without the VIP check.
        if(getIndex() == orunEvent.index){
            currentPage = 1;
            fetchingNewData(url,TYPE_REFRESH);
        }

    }

    @Subscribe
    @SuppressLint("SetTextI18n")
    public void refershNumber(RefershNumberEvent refershNumberEvent) {
        //刷新按钮
        number = refershNumberEvent.number;
        // For example, number 3 with batchnum 10 enables the button and shows 3/10 in its text.
        // Zero or less disables it but still shows the count.
        if(number > 0){
            tv_delivery.setBackgroundResource(R.drawable.btn_submit_selector);
            tv_delivery.setClickable(true);
            tv_delivery.setText("一键投递（" + number+"/"+batchnum+"）");
        }else {
            tv_delivery.setBackgroundResource(R.drawable.circle_button_gray3);
            tv_delivery.setClickable(false);
            tv_delivery.setText("一键投递（" + number+"/"+batchnum+"）");
        }
    }

    @Override
    protected View getLoadingTargetView() {
        return null;
    }

    @Override
    protected void eventComming(EventCenter eventCenter) {
    }

    private void showTipsView() {
        ll_empty_tips.setVisibility(View.VISIBLE);
        recyclerView.setVisibility(View.GONE);
    }

    private void hideTipsView() {
        ll_empty_tips.setVisibility(View.GONE);
        recyclerView.setVisibility(View.VISIBLE);
    }

    /**
     * The header/footer wrapper is what the recycler view displays, so footer state changes act on
     * it while rows go into refreshAdapter. The scroll listener added last drives paging.
     */
    protected void initView() {

        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(mLayoutManager);

        refreshAdapter = new InvestorInPMDRecyclerAdapter(getActivity(), new ArrayList<BeanInvestorV275>(),getIndex(),myProject);
        HeaderAndFooterRecyclerViewAdapter mHeaderAndFooterRecyclerViewAdapter = new HeaderAndFooterRecyclerViewAdapter(refreshAdapter);
        recyclerView.setAdapter(mHeaderAndFooterRecyclerViewAdapter);

        recyclerView.addOnScrollListener(mOnScrollListener);
    }

    private EndlessRecyclerOnScrollListener mOnScrollListener = new EndlessRecyclerOnScrollListener() {

        @Override
        public void onLoadNextPage(View view) {
            super.onLoadNextPage(view);
            //正在加载中则不重复请求
            if (RecyclerViewStateUtils.getFooterViewState(recyclerView) == LoadingFooter.State.Loading) {
                return;
            }

            // For example, 20 rows with TOTAL_COUNTER at 35 requests the next page. At 35 rows or
            // more the footer shows TheEnd instead.
            if(refreshAdapter.getItemCount() < TOTAL_COUNTER){
                // loading more
                RecyclerViewStateUtils.setFooterViewState(getActivity(), recyclerView, ONECE_LOAD_SIZE, LoadingFooter.State.Loading,
                        null);
                fetchingNewData(url, TYPE_LOAD_MORE);
            } else {
                //the end
                RecyclerViewStateUtils.setFooterViewState(getActivity(), recyclerView, ONECE_LOAD_SIZE, LoadingFooter.State.TheEnd,
                        null);
            }
        }

    };

    /**
     * Resets to page 1 and shows progress. For index 0 without VIP it hides the progress view
     * again and sends no request.
     */
    public void onSwipeRefresh() {
        currentPage = 1;
        layout_progress.setVisibility(View.VISIBLE);
        //非VIP不请求数据
        if (getIndex() == 0 && !isVip){
            layout_progress.setVisibility(View.INVISIBLE);
            return;
        }
        fetchingNewData(url, TYPE_REFRESH);
    }

    /**
     * Copies refreshStatus and refreshSeq in its field initializers. It is constructed inside
     * fetchingNewData after both are updated, so each instance carries its own request's mode and
     * sequence.
     */
    class OrgnizeListCallback extends BaseStringCallback{
        private final int status = refreshStatus;
        private final int seq = refreshSeq;
        OrgnizeListCallback(Context context) {
            super(context);
        }

        @Override
        public void onError(Call call, Exception e, int id) {
            super.onError(call, e, id);
            if(getActivity() == null || getActivity().isFinishing())
                return;
            // On error only the loading state is cleared; the rows and currentPage stay as they
            // were, so the same page is requested next time.
            RecyclerViewStateUtils.setFooterViewState(recyclerView, LoadingFooter.State.Normal);
            layout_progress.setVisibility(View.GONE);
        }

        @SuppressLint("SetTextI18n")
        @Override
        public void onResponse(String response, int id) {
            super.onResponse(response, id);
            if(getActivity() == null || getActivity().isFinishing())
                return;
            // Footer and progress are reset before any validity check, so even a rejected or stale
            // reply ends the loading state and lets the scroll listener request again.
            RecyclerViewStateUtils.setFooterViewState(recyclerView, LoadingFooter.State.Normal);
            layout_progress.setVisibility(View.GONE);
            if(!CommonUtils.isNormalJsonString(response))
                return;
            if(!continueFlag)
                return;
            if(TextUtils.isEmpty(response)){
                return;
            }
            // A stale reply is dropped before parsing, leaving batchnum, TOTAL_COUNTER and
            // currentPage untouched.
            if(seq != refreshSeq)
                return;
            BeanManagerProDetailInvestorList data = JSON.parseObject(response,BeanManagerProDetailInvestorList.class);
            // batchnum and TOTAL_COUNTER are taken from every accepted reply, refresh or
            // load-more, and the button is redrawn with the current selection count.
            batchnum = data.batchnum;
            tv_delivery.setText("一键投递（" + number+"/"+batchnum+"）");
            refreshAdapter.setBatchnum(batchnum);
            TOTAL_COUNTER = data.totalCount;
            // A refresh replaces the rows, showing the empty tips when the list is null or empty.
            // A load-more appends rows and leaves the view alone on an empty page. currentPage
            // then advances on every accepted reply, so after page 1 is refreshed the next load
            // asks for page 2.
            if(status == TYPE_REFRESH){
                if(data.resultList != null && data.resultList.size() > 0){
                    hideTipsView();
                    refreshAdapter.setData(data.resultList);
                }else {
                    refreshAdapter.setData(new ArrayList<BeanInvestorV275>());
                    showTipsView();
                }
            }else if(status == TYPE_LOAD_MORE){
                if(data.resultList != null && data.resultList.size() > 0){
                    refreshAdapter.addData(data.resultList);
                }
            }
            //下次请求下一页
            currentPage++;
        }
    }

    /**
     * 网络请求，获取投资人列表
     * @param loadMoreData
     */
    private void fetchingNewData(String url, int loadMoreData) {
        // Both values must be updated before the callback is constructed below, because
        // OrgnizeListCallback copies them when it is created.
        this.refreshStatus = loadMoreData;
        if(loadMoreData == TYPE_REFRESH)
            refreshSeq++;
        // The body sends the project zj, currentPage and pageSize as strings. Only the callback
        // advances currentPage.
        Map<String,String> customMap = new HashMap<>();
        customMap.put("zj",myProject.projectlibzj);
        customMap.put("currentPage",currentPage+"");
        customMap.put("pageSize",ONECE_LOAD_SIZE+"");
        HttpUtils.postJson(url, customMap, new OrgnizeListCallback(getActivity()), getActivity());
    }

}
