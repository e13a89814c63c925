/*
 * Shows the user's projects as a row of tabs over a ViewPager, or an empty layout when there are
 * none. initViewsAndEvents sets up the title and the sample image, then starts the list request.
 * ProjectCommentListCallback parses the reply into BeanXiangMuQingKuang. A successful, non-empty
 * reply becomes the pager's pages, linked to the TabLayout through custom tab views whose colors
 * swap on selection. The progress layout is hidden after an error or a parsed reply. The nested
 * adapter renders list rows, each with a five-slice pie chart and a link to a project detail
 * screen.
 */
package com.ralvatra.activity.mine;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.alibaba.fastjson.JSON;
import com.ralvatra.BaseActivity;
import com.ralvatra.R;
import com.ralvatra.adapter.ProjectFragmentPager;
import com.ralvatra.base.BaseAppCompatActivity;
import com.ralvatra.base.BaseStringCallback;
import com.ralvatra.bean.BeanXiangMuQingKuang;
import com.ralvatra.events.EventCenter;
import com.ralvatra.network.netstatus.NetUtils;
import com.ralvatra.utils.CommonUtils;
import com.ralvatra.utils.DesUtils;
import com.ralvatra.utils.HttpUtils;
import com.ralvatra.view.CustomTitle;
import com.ralvatra.view.piechart.CircleStatisticalView;
import com.ralvatra.view.piechart.StatisticalItem;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

/**
 * 项目情况的TAB栏界面
 */
public class ProjectRecordsTabActivity extends BaseActivity {
    private static final String TAG = "ProjectRecordsTabActivity";
    @InjectView(R.id.ctitle)
    CustomTitle ctitle;
    @InjectView(R.id.layout_empty)
    LinearLayout layout_empty;
    @InjectView(R.id.layout_progress)
    LinearLayout layout_progress;
    @InjectView(R.id.sample_iv)
    ImageView sampleIv;
    @InjectView(R.id.no_pack_view)
    NestedScrollView noPackView;
    @InjectView(R.id.purchase_package)
    TextView purchasePackage;
    @InjectView(R.id.projects_tabs)
    TabLayout projectsTabs;
    @InjectView(R.id.report_viewpager)
    ViewPager reportViewpager;

    /**
     * 一次性加载10条数据
     */
    public static int ONECE_LOAD_SIZE = 10;

    /**
     * 加载更多
     */
    public static int TYPE_LOAD_MORE = 2;

    /**
     * 下拉刷新
     */
    public static int TYPE_REFRESH = 1;
    /**
     * listview 填充数据
     */
    private XiangMuQingKuangJiLuAdapter xiangMuQingKuangJiLuAdapter;
    /**
     * 当前页数
     */
    private int currentPage = 1;
    /**
     * 表示当前是刷新还是加载更多
     */
    private int refreshStatus = TYPE_REFRESH;
    /**
     * 总条数
     */
    private int TOTAL_COUNTER = 0;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_project_redords;
    }

    @Override
    protected void onNetworkConnected(NetUtils.NetType type) {

    }

    @Override
    protected void onNetworkDisConnected() {

    }

    @Override
    protected boolean isApplyStatusBarTranslucency() {
        return false;
    }

    @Override
    protected void eventComming(EventCenter eventCenter) {

    }

    @Override
    protected boolean isBindEventBusHere() {
        return false;
    }

    @Override
    protected View getLoadingTargetView() {
        return null;
    }

    @Override
    protected void getBundleExtras(Bundle paramBundle) {

    }

    @Override
    protected void initViewsAndEvents() {

        ctitle.setTitle("项目情况报告");
        // The title's back action simply closes this screen.
        ctitle.setBackRed(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                finish();
            }
        });
        new LinearLayoutManager(context);

        // Resets currentPage to 1 and sends the request. The pager and empty view are filled only
        // later, when the callback runs.
        onSwipeRefresh();

        Bitmap bitmap = BitmapFactory.decodeResource(this.getResources(), R.drawable.sample_report);

        // Example: on a 1080-pixel-wide screen, a 720×1440 bitmap gives 1080 * 1440 / 720 = 2160.
        // Multiplying before dividing keeps integer precision.
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        // 按屏幕宽度等比缩放示例图的高度
        int scaledHeight = DesUtils.getScreenWidth(this) * height / width;
        ViewGroup.LayoutParams lp = sampleIv.getLayoutParams();
        lp.height = scaledHeight;
        sampleIv.setLayoutParams(lp);

        // With a zero-height indicator the underline disappears, so selection is shown only by the
        // custom tab views' colors set below.
        projectsTabs.setSelectedTabIndicatorHeight(0);
    }


    /**
     * Called from onResponse only with a non-empty list. It builds the fragment pager, attaches
     * the TabLayout to it, gives every tab a custom view and restyles tabs as selection changes.
     */
    private void initViewPagerData(List<BeanXiangMuQingKuang.ResultListBean> list) {

        ProjectFragmentPager mAdapter = new ProjectFragmentPager(list, getSupportFragmentManager(), this);
        reportViewpager.setAdapter(mAdapter);
        // Keeps one page on each side of the current one alive.
        reportViewpager.setOffscreenPageLimit(1);
        mAdapter.notifyDataSetChanged();
        // setupWithViewPager rebuilds the tabs, one per adapter page. Custom views must therefore
        // be set after this call, not before.
        projectsTabs.setupWithViewPager(reportViewpager);
        for (int i = 0; i < projectsTabs.getTabCount(); i++) {
            TabLayout.Tab tab = projectsTabs.getTabAt(i);
            if (tab != null) {
                tab.setCustomView(mAdapter.getTabView(i));
            }
        }

        // The selection listener is attached only below, after tab 0 is already selected, so the
        // first tab's selected look is applied by hand here.
        TextView project_name_tab = (TextView) projectsTabs.getTabAt(0).getCustomView().findViewById(R.id.project_name_tab);
        project_name_tab.setTextColor(getResources().getColor(R.color.default_text_color_41403E));
        project_name_tab.setBackground(getResources().getDrawable(R.drawable.circle_background_yellow_stroke));

        // Selected tabs get the yellow-stroke background and dark text; unselected tabs get the
        // gray-stroke background and gray text. Reselecting changes nothing.
        projectsTabs.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Every tab was given a custom view containing project_name_tab in the loop above,
                // which this lookup relies on.
                View customView = tab.getCustomView();
                TextView project_name_tab = (TextView) customView.findViewById(R.id.project_name_tab);
                project_name_tab.setBackground(getResources().getDrawable(R.drawable.circle_background_yellow_stroke));
                project_name_tab.setTextColor(getResources().getColor(R.color.default_text_color_41403E));
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                View customView = tab.getCustomView();
                TextView project_name_tab = (TextView) customView.findViewById(R.id.project_name_tab);
                project_name_tab.setBackground(getResources().getDrawable(R.drawable.circle_background_whie_graya7_stroke));
                project_name_tab.setTextColor(getResources().getColor(R.color.default_text_color_a7a7a7));
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    public void onSwipeRefresh() {
        currentPage = 1;
        initData(TYPE_REFRESH);
    }

    /**
     * Posts an empty body to the project-list endpoint. The reply is handled on the activity
     * context by ProjectCommentListCallback.
     */
    private void initData(int type) {
        HttpUtils.postJson("http://projects.example/api/projectlib/getEmpCreateProjectList", "",
                new ProjectCommentListCallback(context), context);
    }

    /**
     * 项目列表接口回调
     */
    private class ProjectCommentListCallback extends BaseStringCallback {

        public ProjectCommentListCallback(Context context) {
            super(context);
        }

        /**
         * The base callback's handling runs first. The views are touched only if the activity is
         * still open.
         */
        @Override
        public void onError(Call call, Exception e, int id) {
            super.onError(call, e, id);
            // A reply can arrive after the screen is closing; returning here avoids updating views
            // of a finishing activity.
            if (isFinishing()) {
                return;
            }
            layout_progress.setVisibility(View.GONE);
            showEmptyView();
        }

        @Override
        public void onResponse(String response, int id) {
            super.onResponse(response, id);

            if (isFinishing()) {
                return;
            }
            // These early returns leave layout_progress as it was, since the hide at the end of
            // the method is skipped.
            if (!CommonUtils.isNormalJsonString(response)) {
                return;
            }
            // continueFlag comes from BaseStringCallback and is set there, after super.onResponse.
            if (!continueFlag) {
                return;
            }


            BeanXiangMuQingKuang beanXiangMuQingKuang = JSON.parseObject(response, BeanXiangMuQingKuang.class);

            // A resultcode other than 1 leaves both the empty view and the pager untouched; only
            // the progress layout is hidden.
            if (beanXiangMuQingKuang.resultcode == 1) {
                if (beanXiangMuQingKuang.resultList != null && beanXiangMuQingKuang.resultList.size() > 0) {
                    hideEmptyView();
                    initViewPagerData(beanXiangMuQingKuang.resultList);
                } else {
                    showEmptyView();
                }
            }

            layout_progress.setVisibility(View.GONE);

        }

    }

    /**
     * The annotated fields are bound here through ButterKnife, after the base class's onCreate.
     */
    @Override
    protected void onCreate(Bundle paramBundle) {
        super.onCreate(paramBundle);
        ButterKnife.inject(this);
    }

    /**
     * Only toggles visibility. An existing pager is not cleared, so an error after a successful
     * load shows the empty layout without removing the pager.
     */
    private void showEmptyView() {
        layout_empty.setVisibility(View.VISIBLE);
    }

    private void hideEmptyView() {
        layout_empty.setVisibility(View.GONE);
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
     * Renders one row per ResultListBean: the project name, a pie chart of its five counts and a
     * detail link. The list is kept by reference, not copied.
     */
    public class XiangMuQingKuangJiLuAdapter extends RecyclerView.Adapter<XiangMuQingKuangJiLuAdapter.ViewHolder> {

        private Context context;
        private List<BeanXiangMuQingKuang.ResultListBean> list;

        XiangMuQingKuangJiLuAdapter(Context context, List<BeanXiangMuQingKuang.ResultListBean> list) {
            this.context = context;
            this.list = list;
        }

        /**
         * A null list is ignored, so the previous data stays. Otherwise the given list replaces
         * the old one and the whole view is refreshed.
         */
        public void setData(List<BeanXiangMuQingKuang.ResultListBean> list) {
            if (list == null) {
                return;
            }
            this.list = list;
            notifyDataSetChanged();
        }

        /**
         * Appends to the current list, creating one if none exists. A null argument is ignored.
         */
        public void addData(List<BeanXiangMuQingKuang.ResultListBean> list) {
            if (list == null) {
                return;
            }
            if (this.list == null) {
                this.list = new ArrayList<BeanXiangMuQingKuang.ResultListBean>();
            }
            this.list.addAll(list);
            notifyDataSetChanged();
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // The parent is passed only for layout parameters. attachToRoot is false because
            // RecyclerView adds the row itself.
            return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_xiang_mu_qing_kuang_ji_lu, parent, false));
        }


        @Override
        public void onBindViewHolder(final ViewHolder holder, final int position) {
            final BeanXiangMuQingKuang.ResultListBean resultListBean = list.get(position);
            holder.tv_xiang_mu_ming_zi.setText(resultListBean.name);
            // The order of these five counts must match the label and color order in initPieChart,
            // because the two are paired by index.
            List<Float> floatList = new ArrayList<>();
            floatList.add((float) resultListBean.viewBPCount);
            floatList.add((float) resultListBean.contactCount);
            floatList.add((float) resultListBean.commCount);
            floatList.add((float) resultListBean.appointCount);
            floatList.add((float) resultListBean.visitCount);
            initPieChart(holder.csv_bing_zhuang_tu, floatList);

            // A new listener is set on each bind so that it captures this row's bean. It records
            // an analytics event, then opens the detail screen with the row's zj as the
            // "projectzj" extra.
            holder.ll_cha_kan_xiang_qing.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    MobclickAgent.onEvent(context, "wd_xmqkjl_02_3");
                    Intent intent = new Intent(context, XiangMuQingKuangXiangQingActivity.class);
                    intent.putExtra("projectzj", resultListBean.zj);
                    startActivity(intent);
                }
            });
        }

        /**
         * 加载饼状图表
         *
         * @param csv_bing_zhuang_tu
         * @param floatList
         */
        private void initPieChart(CircleStatisticalView csv_bing_zhuang_tu, List<Float> floatList) {
            // The total of all counts, used as the divisor below.
            float total = 0;
            for (Float f : floatList) {
                total += f;
            }

            List<String> countList = new ArrayList<>();
            List<Float> percentList = new ArrayList<>();
            int[] colcolors = new int[]{Color.parseColor("#33A0F1"), Color.parseColor("#61CEE3"), Color.parseColor("#F5EC7F"), Color.parseColor("#FBC56E"), Color.parseColor("#A680FD")};
            String[] strings = new String[]{"BP被查看", "被联系", "被点评", "被约见", "项目被查看"};
            // Zero counts keep a percent of 0. Any other count gets its share of the total plus
            // 0.2. Example: counts 2, 0, 3, 0, 5 give a total of 10 and percents 0.4, 0, 0.5, 0,
            // 0.7. When the total is 0 every count is 0, so the division branch is never reached.
            for (int j = 0; j < floatList.size(); j++) {
                countList.add(floatList.get(j).intValue() + "次");
                if (floatList.get(j) == 0) {
                    percentList.add(floatList.get(j));
                } else {
                    percentList.add((floatList.get(j) / total) + 0.2f);
                }
            }

            List<StatisticalItem> items = new ArrayList<>();
            // The loop runs over the five labels and uses the same index into percentList,
            // countList and colcolors. floatList therefore needs at least five entries, which
            // onBindViewHolder always supplies.
            for (int j = 0; j < strings.length; j++) {
                StatisticalItem statisticalItem = new StatisticalItem();

                statisticalItem.setPercent(percentList.get(j));
                statisticalItem.setColor(colcolors[j]);
                statisticalItem.setTopMarkText(countList.get(j));
                statisticalItem.setBottomMarkText(strings[j]);

                items.add(statisticalItem);

            }
            csv_bing_zhuang_tu.setStatisticalItems(items);
        }

        public List<BeanXiangMuQingKuang.ResultListBean> getList() {
            return list;
        }

        @Override
        public int getItemCount() {
            return list.size();
        }

        class ViewHolder extends RecyclerView.ViewHolder {
            @InjectView(R.id.tv_xiang_mu_ming_zi)
            TextView tv_xiang_mu_ming_zi;
            @InjectView(R.id.csv_bing_zhuang_tu)
            CircleStatisticalView csv_bing_zhuang_tu;
            @InjectView(R.id.ll_cha_kan_xiang_qing)
            LinearLayout ll_cha_kan_xiang_qing;

            /**
             * Binds the three row views through ButterKnife as soon as the holder is created.
             */
            public ViewHolder(View view) {
                super(view);
                ButterKnife.inject(this, view);
            }
        }
    }
}
