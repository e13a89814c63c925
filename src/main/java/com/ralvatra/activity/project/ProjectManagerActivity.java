/*
 * Shows a paged project list in a pull-to-refresh RecyclerView and sends a tap on a project to an
 * edit, detail or preview screen chosen by its status. A refresh resets currentPage to 1 and posts
 * a page request; it comes from the pull gesture, the first display or either subscribed event.
 * Scrolling to the end posts the next page while the adapter holds fewer items than the server's
 * total. Each request builds a ProjectListCallback that records the request kind and refresh
 * generation. Its response then replaces the adapter, appends to it, or is dropped when a newer
 * refresh has started.
 */
package com.ralvatra.activity.project;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.InjectView;

import com.alibaba.fastjson.JSON;
import com.ralvatra.BaseActivity;
import com.ralvatra.R;
import com.ralvatra.activity.MainTabActivity;
import com.ralvatra.adapter.ProjectManagerRecyclerAdapter;
import com.ralvatra.base.BaseAppCompatActivity;
import com.ralvatra.base.BaseAppManager;
import com.ralvatra.base.BaseStringCallback;
import com.ralvatra.bean.BeanMyProjectList;
import com.ralvatra.bean.BeanProject;
import com.ralvatra.events.EventCenter;
import com.ralvatra.events.RefershMyProjectEvent;
import com.ralvatra.events.RefershProjectEvent;
import com.ralvatra.network.netstatus.NetUtils;
import com.ralvatra.utils.CommonUtils;
import com.ralvatra.utils.HttpUtils;
import com.ralvatra.utils.SharedPreferencesUtils;
import com.ralvatra.view.CustomTitle;
import com.ralvatra.view.HeaderAndFooterRecyclerView.EndlessRecyclerOnScrollListener;
import com.ralvatra.view.HeaderAndFooterRecyclerView.HeaderAndFooterRecyclerViewAdapter;
import com.ralvatra.view.HeaderAndFooterRecyclerView.RecyclerViewStateUtils;
import com.ralvatra.view.ImprovedSwipeRefreshLayoutNew;
import com.ralvatra.view.LoadingFooter;
import com.ralvatra.view.customswiperefreshlayout.SuperSwipeRefreshLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

import org.greenrobot.eventbus.Subscribe;

/**
 * 项目管理
 */
public class ProjectManagerActivity extends BaseActivity {

	/**
	 * The seven view fields below are assigned directly by
	 * ProjectManagerActivity$$ViewInjector.inject and nulled by its reset, so they cannot be
	 * private.
	 */
	@InjectView(R.id.ctitle)
    CustomTitle ctitle;
	@InjectView(R.id.swipe_refresh_layout)
	ImprovedSwipeRefreshLayoutNew swipeRefreshLayout;
    @InjectView(R.id.recycler_view)
    RecyclerView recyclerView;
    @InjectView(R.id.layout_empty)
    LinearLayout layout_empty;
    @InjectView(R.id.create_project)
    TextView create_project;
	@InjectView(R.id.tv_empty_tips)
	TextView tv_empty_tips;
	@InjectView(R.id.ll_view)
	LinearLayout ll_view;


    /**
     * Inner list adapter, replaced by initAdapter on every successful refresh that returns items,
     * so code must read this field afresh rather than keep an old reference.
     */
    private ProjectManagerRecyclerAdapter refreshAdapter;
    /**
     * Value of the packageNum extra, or 0 when it is absent, forwarded unchanged to the detail
     * screens opened from the list.
     */
    private int myPackNum;

    /**
     * Page sent with the next request, reset to 1 before each refresh and advanced by one after
     * every response with resultcode 1. For example, a successful refresh of page 1 makes the next
     * load-more ask for page 2.
     */
    private int currentPage = 1;
    /**
     * Sent as pageSize in each request and also passed to the footer state helper.
     */
    public static int ONECE_LOAD_SIZE = 10;
    /**
     * Set by every request and copied by its callback, so each response is handled as the kind
     * of request that produced it.
     */
    private int refreshStatus = TYPE_REFRESH;
    /**
     * Counts refresh requests, so a load-more sent before the latest refresh can be recognised.
     */
    private int refreshGen = 0;
    public static int TYPE_REFRESH = 1;
    public static int TYPE_LOAD_MORE = 2;

    /**
     * Server-reported total item count, overwritten by each successful response. While it is still
     * 0 the scroll listener never requests another page.
     */
    private int TOTAL_COUNTER = 0;

    /**
     * 网络请求
     *
     * @param type
     */
    private void initData(int type) {
        // Both fields must be set before the callback below is constructed, because its field
        // initialisers copy them at that moment.
        refreshStatus = type;
        if (type == TYPE_REFRESH) refreshGen++;

        Map<String, Object> params = new HashMap<>();
        params.put("currentPage", currentPage);
        params.put("pageSize", ONECE_LOAD_SIZE);
		params.put("version", "5.3.0");
        HttpUtils.postJson("http://app.example/api/projectlib/mylistNew", params, new ProjectListCallback(context), context);
    }


    /**
     * Pull-to-refresh entry point, also called once at the end of initViewsAndEvents to load the
     * first page.
     */
    public void onSwipeRefresh() {
        currentPage = 1;
        initData(TYPE_REFRESH);
    }

    /**
     * 刷新列表
     *
     * @param event
     */
    @Subscribe
    public void notifyData(RefershProjectEvent event) {
        // Only this refresh path shows a progress dialog; the callback's response or error handler
        // dismisses it.
        showRoundProcessDialog(R.string.custom_progress_dialog_tips_empty);
        currentPage = 1;
        initData(TYPE_REFRESH);
    }

    /**
     * 刷新我的列表
     *
     * @param event
     */
    @Subscribe
    public void notifyData2(RefershMyProjectEvent event) {
        currentPage = 1;
        initData(TYPE_REFRESH);
    }

    /**
     * Called when the list is scrolled to its end. Checking the footer state first keeps at most
     * one load-more in flight.
     */
    private EndlessRecyclerOnScrollListener mOnScrollListener = new EndlessRecyclerOnScrollListener() {

        @Override
        public void onLoadNextPage(View view) {
            super.onLoadNextPage(view);
            LoadingFooter.State state = RecyclerViewStateUtils.getFooterViewState(recyclerView);
            if (state == LoadingFooter.State.Loading) return;

            // Example: with 10 items shown and TOTAL_COUNTER at 23, a page is requested. With 23
            // of 23, the footer switches to its end state instead.
            if (refreshAdapter.getItemCount() < TOTAL_COUNTER) {
                RecyclerViewStateUtils.setFooterViewState(context, recyclerView, ONECE_LOAD_SIZE, LoadingFooter.State.Loading, null);

                //load more data
                initData(TYPE_LOAD_MORE);
            } else {
                RecyclerViewStateUtils.setFooterViewState(context, recyclerView, ONECE_LOAD_SIZE, LoadingFooter.State.TheEnd, null);
            }
        }
    };

    /**
     * Only swaps visibility between the list and the empty layout; the adapter's contents are left
     * as they were.
     */
    private void showEmptyView(){
        recyclerView.setVisibility(View.GONE);
        layout_empty.setVisibility(View.VISIBLE);
    }

    private void hideEmptyView(){
        recyclerView.setVisibility(View.VISIBLE);
        layout_empty.setVisibility(View.GONE);
    }

    @Override
    protected void eventComming(EventCenter eventCenter) {

    }

    @Override
    protected void getBundleExtras(Bundle extras) {
        myPackNum = extras.getInt("packageNum", 0);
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
    protected boolean isBindEventBusHere() {
        return true;
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_project_manager;
    }

    @Override
    protected void initViewsAndEvents() {
        ctitle.setTitle(R.string.activity_my_project);
        // Finishes when BaseAppManager.isMainVis reports true; otherwise clears BaseAppManager's
        // instance and starts MainTabActivity in a new task. onKeyDown repeats this for the
        // hardware back key.
        ctitle.setBackRed(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (BaseAppManager.isMainVis(context)) {
                    finish();
                } else {
                    BaseAppManager.getInstance().clear();
                    ProjectManagerActivity.this.context.startActivity(new Intent(ProjectManagerActivity.this.context, MainTabActivity.class)
                            .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                }
            }
        });

        // The title's add button appears only for role 300, while the create_project button in the
        // empty layout opens the same editor for any role.
        if(SharedPreferencesUtils.getRole(context)==300) {
            ctitle.setRightImage(R.mipmap.icon_add_red, new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(context, EditProjectActivityv3.class);
                    startActivity(intent);
                }
            });
        }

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

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(linearLayoutManager);
        List<BeanProject> dataList = new ArrayList<>();
        // An empty adapter is installed first so refreshAdapter is non-null before the scroll
        // listener or a response can use it.
        initAdapter(dataList);
        recyclerView.addOnScrollListener(mOnScrollListener);
        create_project.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, EditProjectActivityv3.class);
                startActivity(intent);
            }
        });
        // Runs last, after the adapter and scroll listener exist, to fetch the first page.
        onSwipeRefresh();
    }

    private void initAdapter(List<BeanProject> dataList) {
        // Each call builds a new inner adapter and header/footer wrapper and sets it on the
        // RecyclerView, dropping the previous list. This is how a refresh replaces the displayed
        // items.
        refreshAdapter = new ProjectManagerRecyclerAdapter(context, dataList);
        HeaderAndFooterRecyclerViewAdapter adapter = new HeaderAndFooterRecyclerViewAdapter(refreshAdapter);
        recyclerView.setAdapter(adapter);

        refreshAdapter.setOnItemClickLitener(new ProjectManagerRecyclerAdapter.OnItemClickLitener()
        {
            @Override
            public void onItemClick(View view, int position) {
                // position indexes the list of whichever adapter is current at click time.
                BeanProject project = refreshAdapter.getList().get(position);
                // For status 510 or 300, role 300 opens the H5 detail page with a BeanProject
                // carrying only projectlibzj, and other roles open the native detail screen with
                // the full project. Status 100 opens the editor, and any other status opens the
                // preview page.
                if(project.fstatus == 510 || project.fstatus==300){
                    if(SharedPreferencesUtils.getRole(context)==300){
                        Intent intent = new Intent(context, ProjectDetailActivityV530.class);
                        intent.putExtra("__url__", "project_details.html");
                        intent.putExtra("__jspluginclass__", JsPluginForProjectDetail.class);
                        BeanProject beanProject = new BeanProject();
                        beanProject.projectlibzj = project.projectlibzj;
                        intent.putExtra("project_detail", beanProject);
                        intent.putExtra("project_detail_intent_type", "ProjectManager");
                        intent.putExtra(ProjectDetailActivityV530.PREVIEW, false);
                        intent.putExtra(ProjectDetailActivityV530.LV_POSITION, position);

                        intent.putExtra("projectzj", project.projectlibzj);
                        intent.putExtra("position", "ProjectManager");
                        intent.putExtra("packageNum", myPackNum);
                        context.startActivity(intent);
                    }else {
                        Intent mIntent = new Intent(context, ProjectManagerDetailActivityV300.class);
                        mIntent.putExtra("project", project);
                        mIntent.putExtra("packageNum", myPackNum);
                        mIntent.putExtra("intent_from_my_pro_list", true);
                        startActivity(mIntent);
                    }
                }else if(project.fstatus == 100){
                    Intent mIntent = new Intent(context, EditProjectActivityv3.class);
                    mIntent.putExtra("projectzj", project.projectlibzj);
                    startActivity(mIntent);
                }else {
                    //项目预览
                    intentToProjectPreview(project.projectlibzj, project);
                }

            }
        });
    }

    /**
     * Builds an H5 intent for project_owndetails.html with projectzj and preview=true as its
     * parameters, then attaches the full project as an extra.
     */
    private void intentToProjectPreview(String projectzj, BeanProject project) {
        Map<String, String> params = new HashMap<>();
        params.put("projectzj", projectzj);
        params.put("preview", "true");
        Intent intent = createH5Intent(ProjectManagerDetailUnReleaseActivityV530.class,
                "project_owndetails.html", params, JsPluginForProjectDetail.class);
        intent.putExtra("project", project);
        startActivity(intent);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning true consumes the back key, so the default handling does not also run.
        if(keyCode == KeyEvent.KEYCODE_BACK){ //监听手机返回键

            if (BaseAppManager.isMainVis(context)) {
                finish();
            } else {
                BaseAppManager.getInstance().clear();
                ProjectManagerActivity.this.context.startActivity(new Intent(ProjectManagerActivity.this.context, MainTabActivity.class)
                        .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
            }
            return true;
        }else{
            return super.onKeyDown(keyCode, event);
        }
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


    /**
     * Handles the reply to one request. It touches the activity's views and fields directly, so
     * both handlers stop first when the activity is finishing.
     */
    private class ProjectListCallback extends BaseStringCallback {

        /**
         * These initialisers copy refreshStatus and refreshGen when initData creates the callback,
         * fixing the request kind and generation for this reply.
         */
        private final int type = refreshStatus;
        private final int gen = refreshGen;

        ProjectListCallback(Context context) {
            super(context);
        }

        @Override
        public void onError(Call call, Exception e, int id) {
            super.onError(call, e, id);
            if(isFinishing()) return;
            // Errors do not advance currentPage, so the next request asks for the same page again.
            showRoundProcessDialogCancel();
            swipeRefreshLayout.setRefreshing(false);
            RecyclerViewStateUtils.setFooterViewState(recyclerView, LoadingFooter.State.Normal);
			ll_view.setVisibility(View.GONE);
        }

        @Override
        public void onResponse(String response, int id) {
            super.onResponse(response, id);
            if(isFinishing()) return;
            // Example: a load-more sent at generation 3 is dropped if a refresh has since raised
            // refreshGen to 4, so an old page is not appended to the new list. A dropped reply
            // leaves the dialog, spinner and footer untouched.
            if (type == TYPE_LOAD_MORE && gen != refreshGen) return;
            showRoundProcessDialogCancel();
            swipeRefreshLayout.setRefreshing(false);
            RecyclerViewStateUtils.setFooterViewState(recyclerView, LoadingFooter.State.Normal);
            // A reply that fails the JSON check or continueFlag stops here, after the loading
            // indicators are reset but before ll_view is hidden.
            if(!CommonUtils.isNormalJsonString(response)) return;
            if (!continueFlag) return;
            BeanMyProjectList dataInfo = JSON.parseObject(response, BeanMyProjectList.class);
            if (dataInfo.resultcode == 1) {
                // TOTAL_COUNTER and currentPage change only when resultcode is 1; any other code
                // leaves the paging state as it was.
                TOTAL_COUNTER = dataInfo.totalCount;
                if (type == TYPE_REFRESH) {

                    // A refresh with a null or empty resultList shows the empty layout and keeps
                    // the old adapter hidden behind it.
                    if(dataInfo.resultList!=null && dataInfo.resultList.size()>0){
                        hideEmptyView();
                        initAdapter(dataInfo.resultList);
                    }else {
                        //无数据
                        showEmptyView();
                    }
                } else if (type == TYPE_LOAD_MORE) {
                    // Appends to the current adapter. An empty page adds nothing but still
                    // advances currentPage below.
                    if (null != dataInfo.resultList && dataInfo.resultList.size() > 0){
                        refreshAdapter.addData(dataInfo.resultList);
                    }

                }
                currentPage++;
            }
			ll_view.setVisibility(View.GONE);
        }
    }


}
