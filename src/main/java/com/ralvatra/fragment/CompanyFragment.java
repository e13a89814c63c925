/*
 * Shows the user's projects in a pull-to-refresh list. A footer button and a floating image both
 * open the project creation page, and a title search icon opens organization search. onCreateView
 * reuses one cached root view, registers with EventBus once, wires the list and footer and starts
 * an automatic refresh. Each refresh, DataRefreshEvent or InvestRefreshEvent posts currentPage and
 * pageSize to the project list endpoint. initInvestListData then stops the spinner and either
 * shows the empty frame or replaces the rows; onDestroy unregisters, unbinds views and cancels
 * OkHttp requests tagged with this fragment.
 */
package com.ralvatra.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.alibaba.fastjson.JSON;
import com.ralvatra.R;
import com.ralvatra.activity.company.SearchOrganizeActivity;
import com.ralvatra.activity.project.JSPluginForProjectInsertOrUpdate;
import com.ralvatra.bean.BeanMyProject;
import com.ralvatra.bean.BeanMyProjectList;
import com.ralvatra.event.DataRefreshEvent;
import com.ralvatra.event.InvestRefreshEvent;
import com.ralvatra.utils.ApiUrls;
import com.ralvatra.utils.HttpUtils;
import com.ralvatra.view.AutoSwipeRefreshLayout;
import com.ralvatra.view.CustomTitle;
import com.universallist.adapter.BaseListAdapter;
import com.zhy.http.okhttp.OkHttpUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CompanyFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener {


    /**
     * With 1000 rows per request and currentPage left at 1 in this class, a single request covers
     * up to 1000 projects.
     */
    public static int pageSize = 1000;
    public static int defaultPage = 1;
    public static int secondPage = 2;

    private View rootView;

    private View footerView;


    /**
     * Shared with projectAdapter; initInvestListData refills it in place, and notifyDataSetChanged
     * makes the adapter show the change.
     */
    List<BeanMyProject> projects = new ArrayList<>();

    @InjectView(R.id.ctitle)
    CustomTitle ctitle;

    @InjectView(R.id.swipe_refresh_layout)
    AutoSwipeRefreshLayout swipe_refresh_layout;
    @InjectView(R.id.listview)
    ListView listview;
    @InjectView(R.id.create_project)
    ImageView create_project;
    @InjectView(R.id.fl_empty_bg)
    FrameLayout fl_empty_bg;


    private int currentPage = 1;
    private TextView createNewProjectButton;
    private BaseListAdapter<BeanMyProject> projectAdapter;
    private int initialPage = defaultPage;

    public CompanyFragment() {

    }

    /**
     * The index goes into the arguments bundle and also to setIndex; DiscoverFragment creates this
     * fragment with index 1.
     */
    public static CompanyFragment newInstance(int index) {
        CompanyFragment fragment = new CompanyFragment();
        Bundle args = new Bundle();
        args.putInt("index", index);
        fragment.setArguments(args);
        fragment.setIndex(index);
        return fragment;
    }

    /**
     * Both events reload with the same page parameters, and the handlers stay active until
     * onDestroy unregisters this fragment.
     */
    @Subscribe
    public void notifyData(DataRefreshEvent event) {
        loadProjects();
    }

    @Subscribe
    public void notifyData2(InvestRefreshEvent event) {
        loadProjects();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_company, container, false);
        }

        // 缓存的rootView需要判断是否已经被加过parent，如果有parent需要从parent删除，要不然会发生这个rootview已经有parent的错误。
        ViewGroup parent = (ViewGroup) rootView.getParent();
        if (parent != null) {
            parent.removeView(rootView);
        }
        ButterKnife.inject(this, rootView);
        // The view can be recreated while the fragment stays registered
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }


        ctitle.setTitle(R.string.activity_project_manager);
        ctitle.setRightImage(R.mipmap.iv_search_white, new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                Intent intent = new Intent(getActivity(), SearchOrganizeActivity.class);

                startActivity(intent);


            }
        });


        swipe_refresh_layout.setOnRefreshListener(this);


        projectAdapter = new ProjectListAdapter(this,
                getActivity(), projects, R.layout.item_project_manager);
        // listview comes from the cached rootView, so the footer added by an earlier onCreateView
        // is still attached; without removing it, each view recreation would stack another footer.
        if (footerView != null) {
            listview.removeFooterView(footerView);
        }
        footerView = LayoutInflater.from(getActivity()).inflate(
                R.layout.layout_project_manager_footer, null);
        createNewProjectButton = (TextView) footerView
                .findViewById(R.id.create_new_pro);
        listview.setAdapter(projectAdapter);
        listview.addFooterView(footerView);
        listview.setOnItemClickListener(new ProjectItemClickListener(this));

        createNewProjectButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The footer button and create_project open the same creation page with no extra
                // data.
                Intent intent = createH5Intent("project_initInsert.html", null, JSPluginForProjectInsertOrUpdate.class);
                startActivity(intent);
            }
        });
        create_project.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = createH5Intent("project_initInsert.html", null, JSPluginForProjectInsertOrUpdate.class);
                startActivity(intent);
            }
        });


        swipe_refresh_layout.autoRefresh();
        return rootView;

    }


    private void loadProjects() {

        Map<String, Object> params = new HashMap<String, Object>();


        // currentPage is never changed in this class, so every request asks for page 1.
        params.put("currentPage", currentPage);
        params.put("pageSize", pageSize);


        HttpUtils.postJson(ApiUrls.PROJECT_LIST, params, new ProjectListCallback(this, getActivity()), getActivity());

    }


    @Override
    public void onRefresh() {
        loadProjects();
    }

    public void initInvestListData(BeanMyProjectList data) {
        // Stopped before the branch so the spinner ends for both empty and non-empty results.
        swipe_refresh_layout.setRefreshing(false);

        // On an empty result the old rows stay in projects but are hidden, because the whole
        // refresh layout is gone.
        if (data.resultList == null || data.resultList.size() == 0) {
            //获取的数据为空
            showEmptyView();
        } else {

            showProjectList();
            // Clearing first makes each load replace the list instead of appending to it.
            projects.clear();

            // resultList 现为 BeanProject，按同名字段转成本页的 BeanMyProject
            projects.addAll(JSON.parseArray(JSON.toJSONString(data.resultList), BeanMyProject.class));
            projectAdapter.notifyDataSetChanged();
        }
    }

    /**
     * After either helper runs, exactly one of the refresh layout and the empty frame is visible.
     */
    private void showEmptyView() {
        swipe_refresh_layout.setVisibility(View.GONE);
        fl_empty_bg.setVisibility(View.VISIBLE);
    }

    private void showProjectList() {
        swipe_refresh_layout.setVisibility(View.VISIBLE);
        fl_empty_bg.setVisibility(View.GONE);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering here rather than when the view is destroyed pairs with the isRegistered
        // check in onCreateView, which keeps a recreated view from registering twice.
        EventBus.getDefault().unregister(this);
        ButterKnife.reset(this);
        OkHttpUtils.getInstance().cancelTag(this);
    }

}
