/*
 * Shows one tab of project listings in a RecyclerView with pull-to-refresh; the tab position picks
 * both the project type and the endpoint. The match and preheat tabs page through results with an
 * endless-scroll listener and show an ad banner header. The two hot tabs load one unpaged list.
 * requestPage and requestList post to the endpoint, and their handlers fill the shared adapter,
 * toggle the empty layout and stop the spinner. currentPage, loadState and refreshGen are shared
 * between the scroll listener and the paged callbacks, and the callbacks use the adapter and views
 * that initViews sets up.
 */
package com.ralvatra.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.ralvatra.R;
import com.ralvatra.activity.project.ProjectDetailActivityV530;
import com.ralvatra.adapter.ProjectRefreshAdapter;
import com.ralvatra.base.BaseWebActivity;
import com.ralvatra.bean.BeanAds;
import com.ralvatra.bean.BeanProject;
import com.ralvatra.bean.BeanProjectList;
import com.ralvatra.bean.BeanProjectPage;
import com.ralvatra.event.ActivityEvent;
import com.ralvatra.event.ProjectUpdateEvent;
import com.ralvatra.utils.ApiUrls;
import com.ralvatra.utils.Constants;
import com.ralvatra.utils.HttpUtils;
import com.ralvatra.utils.JSONHttpRespnseHandler;
import com.ralvatra.utils.LogUtils;
import com.ralvatra.utils.ScreenUtils;
import com.ralvatra.view.AutoSwipeRefreshLayout;
import com.ralvatra.view.HeaderAndFooterRecyclerView.EndlessRecyclerOnScrollListener;
import com.ralvatra.view.HeaderAndFooterRecyclerView.HeaderAndFooterAdapter;
import com.ralvatra.view.HeaderAndFooterRecyclerView.HeaderViewHelper;
import com.ralvatra.view.NetworkImageHolderView;
import com.ralvatra.view.convenientbanner.ConvenientBanner;
import com.ralvatra.view.convenientbanner.holder.CBViewHolderCreator;
import com.ralvatra.view.convenientbanner.listener.OnItemClickListener;

import org.greenrobot.eventbus.Subscribe;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

public class ProjectsItemFragment extends BaseLazyFragment implements
        SwipeRefreshLayout.OnRefreshListener {

    private int tabPosition;// Tab位置
    private ConvenientBanner banner;
    /**
     * Sent as the pageSize parameter of every paged request.
     */
    public static int pageSize = 10;
    /**
     * The two modes decide whether a page reply replaces the adapter list with setData or appends
     * to it with addData.
     */
    public static int MODE_REFRESH = 1;
    public static int MODE_LOAD_MORE = 2;
    /**
     * Indexed by the tab position in newInstance, so positions 0 to 3 map in order to these names;
     * every other branch in the fragment compares projectType against them.
     */
    private static String[] PROJECT_TYPES = {"match_project", "preheat_project", "todayhot_project", "sevenhot_project"}; //项目类型

    LinearLayout headEmptyLayout;//空白提示层

    @InjectView(R.id.pro_swipe_refresh_layout)
    AutoSwipeRefreshLayout swipeRefreshLayout;
    @InjectView(R.id.pro_recycler_view)
    RecyclerView recyclerView;
    @InjectView(R.id.layout_empty)
    LinearLayout layout_empty;//空白布局

    ProjectRefreshAdapter adapter;

    int currentPage = 1;//当前分页页码
    int requestMode = MODE_REFRESH;//默认刷新请求
    /**
     * Besides the callbacks, only the scroll listener changes this: 1 makes the next scroll retry
     * the same page, and 2 stops further page requests.
     */
    int loadState = 0;// 0:正在加载,1:加载失败，2:没有更多数据
    int refreshGen = 0;// counts the refreshes sent, so a load-more reply a later refresh overtook is dropped
    /**
     * Replaced in onCreate by the intent_type argument that newInstance stored.
     */
    String projectType = "type_default"; //项目类型
    /**
     * Set only for the match and preheat tabs, where the header banner is needed.
     */
    HeaderAndFooterAdapter wrapperAdapter = null;
    View headerView;

    String url;//请求URL

    /**
     * The position must lie in 0..3, because it indexes PROJECT_TYPES; any other value throws
     * ArrayIndexOutOfBoundsException before the fragment exists.
     */
    public static ProjectsItemFragment newInstance(int position) {
        ProjectsItemFragment fragment = new ProjectsItemFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("tab_position", position);
        bundle.putString("intent_type", PROJECT_TYPES[position]);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * 重写初始方法
     *
     * @param savedInstanceState
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Both values come from the bundle built in newInstance, so a fragment created without it
        // has no arguments to read here.
        tabPosition = getArguments().getInt("tab_position");
        projectType = getArguments().getString("intent_type");
        //设置请求路径
        switch (tabPosition) {
            case 0:
                url = "http://api.example/api/pushproject/getMyPushproject";
                break;
            case 1:
                url = "http://api.example/api/projectlib/getPreheatProList";
                break;
            case 2:
                url = "http://api.example/api/projectlib/getHotList";
                break;
            case 3:
                url = "http://api.example/api/projectlib/getSevenHotList";
                break;
        }
    }

    @Override
    protected void onFirstVisible() {
        // 先刷新数据
        swipeRefreshLayout.autoRefresh();
        if (projectType.equals("match_project") || projectType.equals("preheat_project")) {
            banner.startTurning(5000);
            LogUtils.pLog("banner", projectType + " first start ");
        }
    }

    @Override
    protected void onVisible() {
        // Pairs with onInvisible, so the banner only turns while this tab is on screen.
        if (projectType.equals("match_project") || projectType.equals("preheat_project")) {
            banner.startTurning(5000);
            LogUtils.pLog("banner", projectType + " start ");
        }
    }

    @Override
    protected void onInvisible() {
        if (projectType.equals("match_project") || projectType.equals("preheat_project")) {
            banner.stopTurning();
            LogUtils.pLog("banner", projectType + " stop ");
        }
    }

    @Override
    protected View createLoadingView() {
        return null;
    }

    @Override
    protected void initViews() {
        swipeRefreshLayout.setColorSchemeResources(R.color.google_blue,
                R.color.google_green, R.color.google_red,
                R.color.google_yellow);
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(
                getActivity());
        // The layout manager and the adapter both have to be set before any request callback calls
        // notifyDataSetChanged.
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(mLayoutManager);
        adapter = new ProjectRefreshAdapter(new ArrayList<BeanProject>(), getActivity(), projectType);

        // The paged tabs wrap the adapter so a header can be added, fetch their banner ads, and
        // listen for scrolling to the end; the hot tabs use the plain adapter and never page.
        if (projectType.equals("match_project") || projectType.equals("preheat_project")) {
            wrapperAdapter = new HeaderAndFooterAdapter(adapter);
            recyclerView.setAdapter(wrapperAdapter);
            //填充广告栏
            if (projectType.equals("match_project")) {
                requestAds(500, projectType);
            }
            if (projectType.equals("preheat_project")) {
                requestAds(600, projectType);
            }

            // The paged reply removes this listener once the last page is reached, and onRefresh
            // adds it back.
            recyclerView.addOnScrollListener(scrollListener);
        } else if (projectType.equals("todayhot_project") || projectType.equals("sevenhot_project")) {
            recyclerView.setAdapter(adapter);
        }
        // The header is inflated for every tab, so banner is never null, but it is attached to the
        // list only for the paged tabs.
        initHeaderView();

        swipeRefreshLayout.setOnRefreshListener(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_projects_view;
    }

    @Override
    protected void onEvent(ActivityEvent event) {
    }

    @Subscribe
    public void refresh(ProjectUpdateEvent event) {
        if (projectType.equals(event.type)) {
            adapter.getList().set(event.position, event.bean);
            adapter.notifyItemChanged(event.position);
            LogUtils.pLog("---updatelistview---", "position = " + event.position + " intentflag = " + adapter.getList().get(event.position).intentflag);
        }
    }

    @Override
    protected boolean isLazyLoadEnabled() {
        return true;
    }

    @Override
    public void onRefresh() {
        //刷新项目库
        if (projectType.equals("match_project") || projectType.equals("preheat_project")) {
            // A refresh restarts at page 1; removing the listener before adding it keeps it
            // registered at most once, whether or not the last page had removed it.
            currentPage = 1;
            recyclerView.removeOnScrollListener(scrollListener);
            recyclerView.addOnScrollListener(scrollListener);
            requestPage(url, MODE_REFRESH);
        } else if (projectType.equals("todayhot_project") || projectType.equals("sevenhot_project")) {
            requestList(url);
        }
    }

    /**
     * 请求数据
     */
    private void requestPage(String url, final int mode) {
        // Also stored in the field. The asynchronous callback reads its own mode, so a newer
        // request cannot change how an older one's answer is applied.
        this.requestMode = mode;
        // A refresh takes a new generation number, and a load-more reuses the current one.
        // Example: refreshGen is 3 and a load-more sends with gen 3; a pull-to-refresh then raises
        // it to 4, so when the load-more reply arrives, gen 3 differs from 4 and the reply is
        // ignored.
        final int gen = mode == MODE_REFRESH ? ++refreshGen : refreshGen;

        Map<String, String> params = new HashMap<>();
        params.put("currentPage", currentPage + "");
        params.put("pageSize", pageSize + "");
        HttpUtils.postJson(url, params,
                new JSONHttpRespnseHandler(getActivity()) {

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        super.onError(call, e, id);
                        // Only a failed load-more from the current generation marks the page as
                        // failed, so the next scroll asks for the same page number again.
                        if (mode == MODE_LOAD_MORE && gen == refreshGen) {
                            loadState = 1;
                        }
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        super.onResponse(response, id);
                        // Uses continueFlag from the base handler; when it is false for a current
                        // load-more, the page is treated as failed in the same way as onError.
                        if (!continueFlag && mode == MODE_LOAD_MORE && gen == refreshGen) {
                            loadState = 1;
                        }
                    }

                    @Override
                    public void onSuccess(JSONObject response) {
                        // Refresh replies are never dropped here, only load-more replies that a
                        // later refresh has overtaken.
                        if (mode == MODE_LOAD_MORE && gen != refreshGen) {
                            return;
                        }
                        Gson gson = new Gson();
                        // The page object is read from the prooeList key; a normal code without
                        // that key changes neither the list nor loadState.
                        if (response.optInt(Constants.API_RESP_CODE) == Constants.API_CODE_NORMAL) {
                            if (response.has("prooeList")) {
                                JSONObject prooeList = response.optJSONObject("prooeList");
                                BeanProjectPage projectPage = gson.fromJson(prooeList.toString(), BeanProjectPage.class);
                                if (projectPage != null) {
                                    List<BeanProject> datas = projectPage.getProjects();
                                    if (null != datas && datas.size() > 0) {
                                        // The mode captured by this call decides replace or
                                        // append, not the requestMode field, which a newer request
                                        // may already have changed.
                                        if (mode == MODE_REFRESH) {
                                            adapter.setData(datas);
                                        } else if (mode == MODE_LOAD_MORE) {
                                            adapter.addData(datas);
                                        }
                                        hideEmpty();
                                        // total page
                                        if (currentPage >= projectPage.getTotalPage()) {
                                            loadState = 2;
                                            recyclerView.removeOnScrollListener(scrollListener);
                                        } else {
                                            loadState = 0;
                                        }
                                    } else {
                                        // An empty or missing page list hides the recycler view
                                        // even on a load-more, and sets loadState to 1, so the
                                        // next scroll retries the same page.
                                        loadState = 1;
                                        showEmpty();
                                    }
                                } else {
                                    loadState = 1;
                                    showEmpty();
                                }
                            }
                        } else {
                            // A non-normal code marks the load as failed, but only a refresh
                            // replaces the list with the empty layout; a failed load-more keeps
                            // the rows already shown.
                            loadState = 1;
                            if (mode == MODE_REFRESH) {
                                showEmpty();
                            }
                        }
                    }

                    @Override
                    public void onFinish() {
                        // Runs in onFinish so that the spinner stops and the list redraws whatever
                        // the reply was, including replies dropped above.
                        swipeRefreshLayout.setRefreshing(false);
                        adapter.notifyDataSetChanged();
                    }
                }, getActivity());
    }

    /**
     * 今日热点，7日热点无分页
     *
     * @param url
     */
    private void requestList(String url) {
        Map<String, String> params = new HashMap<>();
        HttpUtils.postJson(url, params,
                new JSONHttpRespnseHandler(getActivity()) {

                    @Override
                    public void onSuccess(JSONObject response) {
                        Gson gson = new Gson();
                        if (response.optInt(Constants.API_RESP_CODE) == Constants.API_CODE_NORMAL) {
                            JSONObject obj = response.optJSONObject("prooeList");
                            if (obj != null) {
                                BeanProjectList projectList = gson.fromJson(obj.toString(), BeanProjectList.class);
                                if (projectList != null) {
                                    List<BeanProject> datas = projectList.resultList;
                                    if (null != datas && datas.size() > 0) {
                                        // Reads the shared requestMode field, which onRefresh
                                        // never sets for the hot tabs, so it holds its initial
                                        // MODE_REFRESH value and the reply replaces the list.
                                        if (requestMode == MODE_REFRESH) {
                                            adapter.setData(datas);
                                        } else if (requestMode == MODE_LOAD_MORE) {
                                            adapter.addData(datas);
                                        }
                                        hideEmpty();
                                    }else {
                                        showEmpty();
                                    }
                                }else {
                                    showEmpty();
                                }

                            }
                        } else {
                            showEmpty();
                        }
                    }

                    @Override
                    public void onFinish() {
                        swipeRefreshLayout.setRefreshing(false);
                        adapter.notifyDataSetChanged();
                    }
                }, getActivity());
    }

    //显示异常空白层
    final void showEmpty() {
        // Shows the empty layout in place of the list; hideEmpty below is its exact inverse, and
        // each successful fill calls it.
        recyclerView.setVisibility(View.GONE);
        layout_empty.setVisibility(View.VISIBLE);
    }

    //隐藏异常空白层
    final void hideEmpty() {
        recyclerView.setVisibility(View.VISIBLE);
        layout_empty.setVisibility(View.GONE);
    }

    private EndlessRecyclerOnScrollListener scrollListener = new EndlessRecyclerOnScrollListener() {
        @Override
        public void onLoadState(String state) {
            // Only the loading state triggers a request; other states passed in by the listener
            // are ignored.
            if (state.equals(EndlessRecyclerOnScrollListener.STATE_LOADING)) {
                // The page number advances unless the previous page failed, so a failed page is
                // requested again with the same number.
                // Clears a previous failure so the load is retried instead of blocked.
                if (loadState == 1) {
                    loadState = 0;
                } else {
                    // When loadState is 2, the page number still advances here, but the check
                    // below sends no request.
                    currentPage++;
                }
                //判断需要加载的
                if (loadState != 2) {
                    requestPage(url, MODE_LOAD_MORE);
                }
            }
        }
    };

    private void initHeaderView() {
        headerView = LayoutInflater.from(getActivity()).inflate(R.layout.view_header, recyclerView, false);
        FrameLayout frameLayout = (FrameLayout) headerView.findViewById(R.id.frame);
        LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) frameLayout.getLayoutParams();
        // The banner frame spans the window width at a 2:1 ratio, for example 1080 pixels wide
        // gives 540 high.
        lp.width = ScreenUtils.getWindowsWidth(getActivity());
        lp.height = lp.width / 2;
        frameLayout.setLayoutParams(lp);
        //空白提示布局
        headEmptyLayout = (LinearLayout) headerView.findViewById(R.id.layout_headempty);
        TextView tv_empty_tips = ButterKnife.findById(headerView, R.id.tv_empty_tips);
        if (projectType.equals("match_project")) {
            tv_empty_tips.setText(R.string.empty_tips_match_pro);
        } else if (projectType.equals("preheat_project")) {
            tv_empty_tips.setText(R.string.empty_tips_preheat_pro);
        }
        banner = (ConvenientBanner) headerView.findViewById(R.id.convenientBanner);
        if (projectType.equals("match_project") || projectType.equals("preheat_project")) {
            // The header is added only for the paged tabs, which matches where wrapperAdapter was
            // installed in initViews.
            HeaderViewHelper.setHeaderView(recyclerView, headerView);
        }
    }

    /**
     * 匹配项目和预热项目banner
     *
     * @param list
     * @param type
     */
    public void setHeadViewData(final List<BeanAds> list, String type) {
        // Called from the ads reply with a list of at least one item; the type argument is not
        // used by the body.
        banner.setPages(
                new CBViewHolderCreator() {
                    @Override
                    public NetworkImageHolderView createHolder() {
                        return new NetworkImageHolderView();
                    }
                }, list)
                .setPageIndicator(new int[]{R.mipmap.icon_dot_normal, R.mipmap.icon_dot_focus})
                .setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.CENTER_HORIZONTAL);

        //广告栏焦点图跳转
        banner.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // The position indexes the same list given to setPages, so it lines up with the
                // page that was clicked.
                if (null != list && list.size() > 0) {
                    BeanAds bean = list.get(position);
                    if (bean != null) {
                        // Type 3 opens the project detail screen with the ad's url as the project
                        // id, type 4 opens the web screen with it as a news id, and any other type
                        // passes the whole ad bean to the web screen.
                        if (bean.getType() == 3) {
                            Intent intent = new Intent(getActivity(), ProjectDetailActivityV530.class);
                            intent.putExtra("projectid", bean.getUrl());
                            startActivity(intent);
                        } else if (bean.getType() == 4) {
                            Intent intent = new Intent(getActivity(), BaseWebActivity.class);
                            intent.putExtra("newsid", bean.getUrl());
                            startActivity(intent);
                        } else {
                            Intent intent = new Intent(getActivity(), BaseWebActivity.class);
                            intent.putExtra(BaseWebActivity.BUNDLE_KEY_URL, bean);
                            startActivity(intent);
                        }
                    }
                }
            }
        });
    }

    /**
     * 获取匹配项目和预热项目广告列表
     *
     * @param code
     */
    private void requestAds(int code, final String projectType) {
        Map<String, String> params = new HashMap<>();
        // The code sent is 500 for the match tab and 600 for the preheat tab, as chosen in
        // initViews.
        params.put("code", code + "");
        HttpUtils.postJson(ApiUrls.ADVERTISEMENT_GET, params,
                new JSONHttpRespnseHandler(getActivity()) {
                    @Override
                    public void onSuccess(JSONObject response) {
                        Gson gson = new Gson();
                        if (response.optInt(Constants.API_RESP_CODE) == Constants.API_CODE_NORMAL) {
                            List<BeanAds> adsList = gson.fromJson(response
                                    .optJSONArray("data").toString(), new TypeToken<List<BeanAds>>() {
                            }.getType());
                            // An empty or missing ad list leaves the banner without pages instead
                            // of calling setHeadViewData.
                            if (adsList != null && adsList.size() > 0) {
                                setHeadViewData(adsList, projectType);
                            }
                        }
                    }

                    // Both hooks are empty, so this request shows no progress and does not touch
                    // the swipe spinner.
                    @Override
                    public void onStart() {

                    }

                    @Override
                    public void onFinish() {

                    }

                }, getActivity());
    }

}
