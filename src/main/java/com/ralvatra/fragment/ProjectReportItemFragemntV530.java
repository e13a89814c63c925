/*
 * Shows one project's statistics report for a single type code: a paged list of records fetched
 * from the server, plus a line chart of counts. Arguments supply the project key, the type code
 * (checked against 100 to 500) and a VIP flag. Only VIP users get the chart, the list and the
 * pickers; other users see a purchase prompt. List loads start in onSwipeRefresh or the scroll
 * listener, go through initData, which posts the page request and records refreshStatus, and end
 * in ProjectListCallback, which replaces or appends list data and advances currentPage. EventBus
 * events from the type and date pop-ups come back in, update typeBean, type and the time labels,
 * and then trigger a fresh page-1 load.
 */
package com.ralvatra.fragment;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.InjectView;

import com.alibaba.fastjson.JSON;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.github.mikephil.charting.utils.Utils;
import com.ralvatra.R;
import com.ralvatra.activity.mine.VipPackageActivity;
import com.ralvatra.adapter.ProjectReportAdapter;
import com.ralvatra.base.BaseStringCallback;
import com.ralvatra.base.ClickViewCallBack;
import com.ralvatra.bean.BeanComment;
import com.ralvatra.bean.BeanProject;
import com.ralvatra.bean.CountRequestBean;
import com.ralvatra.bean.SelectTypeBean;
import com.ralvatra.events.EventCenter;
import com.ralvatra.events.SelectDateSuccessEvent;
import com.ralvatra.events.TypeSelectSuccessEvent;
import com.ralvatra.utils.CommonUtils;
import com.ralvatra.utils.HttpUtils;
import com.ralvatra.view.HeaderAndFooterRecyclerView.EndlessRecyclerOnScrollListener;
import com.ralvatra.view.HeaderAndFooterRecyclerView.HeaderAndFooterRecyclerViewAdapter;
import com.ralvatra.view.HeaderAndFooterRecyclerView.RecyclerViewStateUtils;
import com.ralvatra.view.ImprovedSwipeRefreshLayoutNew;
import com.ralvatra.view.LoadingFooter;
import com.ralvatra.view.RecyclerViewHeader;
import com.ralvatra.view.StringXValueFormater;
import com.ralvatra.view.custompopupwindow.DatePickerAllPopupWindow;
import com.ralvatra.view.custompopupwindow.SelectTypePopupWindow;
import com.ralvatra.view.customswiperefreshlayout.SuperSwipeRefreshLayout;
import com.ralvatra.view.piechart.CircleStatisticalView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

import org.greenrobot.eventbus.Subscribe;

/**
 * 项目报告列表fragment
 */

public class ProjectReportItemFragemntV530 extends BaseLazyFragment
    implements ClickViewCallBack, View.OnClickListener {

  private static final String TAG = "ProjectReportItemFragemntV530";
  @InjectView(R.id.swipe_refresh_layout)
  ImprovedSwipeRefreshLayoutNew swipeRefreshLayout;

  @InjectView(R.id.recyclerview)
  RecyclerView recyclerView;
  @InjectView(R.id.layout_empty) LinearLayout layout_empty;
  @InjectView(R.id.tv_empty_tips) TextView tv_empty_tips;
  @InjectView(R.id.ll_view) LinearLayout ll_view;
  @InjectView(R.id.header_recycler) RecyclerViewHeader recyelerViewHeader;
  @InjectView(R.id.comment_item_tv) TextView commentItemTv;
  @InjectView(R.id.selector_arrow_iv) ImageView timeFromIv;
  @InjectView(R.id.selector_arrow_iv1) ImageView timeToIv;
  @InjectView(R.id.time_arrow_iv) ImageView timeArrowIv;
  @InjectView(R.id.comment_time_to_tv) TextView timeToTv;
  @InjectView(R.id.comment_time_from_tv) TextView timeFromTv;
  @InjectView(R.id.csv_bing_zhuang_tu) CircleStatisticalView csvBingZhuangTu;
  @InjectView(R.id.select_type_tv) TextView selectTypeTv;
  @InjectView(R.id.lineChart) LineChart lineChart;
  @InjectView(R.id.tv_buy_pack) TextView bugPackTv;

  /**
   * Project key taken from the arguments and sent with each list request.
   */
  private String projectZj;
  /**
   * Report type code sent with list requests; onTypeSelectSuccessEvent rewrites it from the
   * selector code.
   */
  private int type;
  private ProjectReportAdapter reportAdapter;
  /**
   * Page size for list requests and for the footer helper. It is public, static and not final, so
   * any assignment changes it for every instance.
   */
  public static int ONECE_LOAD_SIZE = 10;
  public static int TYPE_REFRESH = 1;   //首次加载或者下拉刷新数据
  public static int TYPE_LOAD_MORE = 2;   //加载更多
  /**
   * Next page to request. It is reset to 1 on refresh and incremented only after a successful
   * response, so a failed request is retried on the same page.
   */
  private int currentPage = 1;
  /**
   * Mode of the latest request. ProjectListCallback reads it to choose between replacing the
   * adapter and appending to it.
   */
  private int refreshStatus = TYPE_REFRESH;
  /**
   * Total count reported by the server. Load-more continues while the adapter holds fewer items
   * than this.
   */
  private int TOTAL_COUNTER = 0;
  /**
   * Filled by initSelectTypes with selector codes 1 to 5. typeBean is the current choice; it is
   * passed to the pop-ups and its code is sent with count requests.
   */
  private ArrayList<SelectTypeBean> typeBeans = new ArrayList<>();
  private SelectTypeBean typeBean = new SelectTypeBean();
  /**
   * Counts and date strings from the last count response, one per result, stored at matching
   * indexes.
   */
  private int[] yData;
  private String[] xData;
  /**
   * Packs the arguments into a Bundle; the keys used here must match the ones read in
   * initViewsAndEvents.
   */
  public static ProjectReportItemFragemntV530 newInstance(String zj, int type, boolean isVip) {
    ProjectReportItemFragemntV530 reportItemFragemnt =
        new ProjectReportItemFragemntV530();

    Bundle bundle = new Bundle();
    bundle.putString("projectzj", zj);
    bundle.putInt("type", type);
    bundle.putBoolean("isVip", isVip);
    reportItemFragemnt.setArguments(bundle);

    return reportItemFragemnt;
  }

  /**
   * 是否是vip
   */
  private boolean isvip;

  @Override protected void eventComming(EventCenter center) {

  }

  @Override protected int getContentViewLayoutID() {
    return R.layout.fragment_project_report;
  }

  @Override protected boolean isBindEventBusHere() {
    return true;
  }

  /**
   * Reads the arguments, then branches on isvip. All three keys must be present: a missing type or
   * isVip unboxes null and throws NullPointerException.
   */
  @Override protected void initViewsAndEvents() {

    projectZj = (String) getArguments().get("projectzj");
    type = (int) getArguments().get("type");
    isvip = (boolean) getArguments().get("isVip");
    // A type code outside 100 to 500 leaves the empty tip at its layout default.
    if (isvip) {
      if (type == 100) {
        tv_empty_tips.setText("您的项目没有被浏览");
      } else if (type == 200) {
        tv_empty_tips.setText("您的项目没有被查看");
      } else if (type == 300) {
        tv_empty_tips.setText("您的项目没有被联系");
      } else if (type == 400) {
        tv_empty_tips.setText("您的项目没有被约见");
      } else if (type == 500) {
        tv_empty_tips.setText("您的项目没有被点评");
      }
      // Fixed entries for values1. Each x is parsed from a decimal string, so "3.15" becomes
      // 3.15f, which lies between the 3.1 and 4.1 points.
      values1.add(new Entry(Float.parseFloat("2.10"), 4f));
      values1.add(new Entry(Float.parseFloat("3.10"), 6f));
      values1.add(new Entry(Float.parseFloat("3.15"), 9f));
      values1.add(new Entry(Float.parseFloat("4.10"), 10f));
      values1.add(new Entry(Float.parseFloat("5.10"), 2f));
      values1.add(new Entry(Float.parseFloat("6.10"), 12f));
      values1.add(new Entry(Float.parseFloat("7.10"), 6f));

      xShowData.add("Jan");
      xShowData.add("Feb");
      xShowData.add("Mar");
      xShowData.add("Apr");
      xShowData.add("May");
      xShowData.add("Jun");
      xShowData.add("Jul");
      xShowData.add("Aug");
      xShowData.add("Sep");
      xShowData.add("Dec");
      initSelectTypes();
      // This must run after initSelectTypes fills the list; get(0) selects code 1.
      typeBean = typeBeans.get(0);
      swipeRefreshLayout.setHeaderViewBackgroundColor(getResources().getColor(R.color.white));
      swipeRefreshLayout.setDefaultLogoHeadverView();
      swipeRefreshLayout.setTargetScrollWithLayout(true);
      // Only onRefresh does anything: a pull restarts at page 1 through onSwipeRefresh.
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

      LinearLayoutManager manager = new LinearLayoutManager(mContext);
      recyclerView.setHasFixedSize(true);
      recyclerView.setLayoutManager(manager);
      recyelerViewHeader.attachTo(recyclerView);
      // Installs an empty adapter so the list already has one before the first response arrives.
      initAdapter(new ArrayList<BeanProject>());
      onSwipeRefresh();

      // Must run after values1 is filled, because initLineChart passes that list to setLineData.
      initLineChart(lineChart);
      commentItemTv.setOnClickListener(this);
      timeFromTv.setOnClickListener(this);
      timeToTv.setOnClickListener(this);
    } else {
      // Non-VIP path. No request is made; the list and header are hidden and the empty layout
      // shows the purchase tip.
      if (type == 100) {
        tv_empty_tips.setText("购买套餐后可查看项目被浏览次数");
      } else if (type == 200) {
        tv_empty_tips.setText("购买套餐后可查看项目被查看次数");
      } else if (type == 300) {
        tv_empty_tips.setText("购买套餐后可查看项目被联系次数");
        commentItemTv.setText("联系详情");
      } else if (type == 400) {
        tv_empty_tips.setText("购买套餐后可查看项目被约见次数");
      } else if (type == 500) {
        tv_empty_tips.setText("购买套餐后可查看项目被点评次数");
      }
      recyclerView.setVisibility(View.INVISIBLE);//空内容时在屏幕中间显示内容
      recyelerViewHeader.setVisibility(View.INVISIBLE);
      layout_empty.setVisibility(View.VISIBLE);
      // Opens the package screen and finishes the host activity, so going back does not return to
      // this locked report.
      bugPackTv.setOnClickListener(new View.OnClickListener() {
        @Override public void onClick(View v) {
          startActivity(new Intent(getContext(), VipPackageActivity.class));
          getActivity().finish();
        }
      });
    }
  }

  /**
   * Styles the chart with an empty description, no legend, transparent grid and axis lines, the
   * right axis off, and labels at the bottom and outside on the left. It then loads values1
   * through setLineData.
   */
  private void initLineChart(LineChart mChart) {
    // no description text
    Description description = new Description();
    description.setText("");
    description.setTextColor(Color.RED);
    description.setTextSize(0);
    mChart.setDescription(description);
    mChart.setNoDataText("没有数据熬");
    mChart.setNoDataTextColor(Color.BLUE);

    mChart.setDrawGridBackground(false);
    mChart.setDrawBorders(false);
    //不显示图表的说明
    Legend l = mChart.getLegend();
    l.setEnabled(false);

    XAxis xAxis = mChart.getXAxis();
    xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);

    xAxis.setGridColor(getResources().getColor(R.color.transparent));
    xAxis.setTextColor(getResources().getColor(R.color.default_text_color_a1a1a1));

    YAxis leftAxis = mChart.getAxisLeft();
    YAxis rightAxis = mChart.getAxisRight();
    leftAxis.setPosition(YAxis.YAxisLabelPosition.OUTSIDE_CHART);

    leftAxis.setGridColor(getResources().getColor(R.color.transparent));
    leftAxis.setTextColor(getResources().getColor(R.color.default_text_color_a1a1a1));

    xAxis.setAxisLineColor(getResources().getColor(R.color.transparent));
    leftAxis.setAxisLineColor(getResources().getColor(R.color.transparent));
    rightAxis.setAxisLineColor(getResources().getColor(R.color.transparent));

    rightAxis.setEnabled(false);

    // The later setValueFormatter call replaces this one. Once the method returns, x labels show
    // the raw value as text; for example, 2.1 becomes "2.1".
    xAxis.setValueFormatter(new ValueFormatter() {
      @Override public String getFormattedValue(float value) {
        return xShowData.get((int) value);
      }
    });
    setLineData(mChart, values1);
    //自定义X轴信息显示
    xAxis.setValueFormatter(new ValueFormatter() {
      @Override public String getFormattedValue(float value) {
        // value + "" uses Java float formatting, so 2.0 shows as "2.0".
        return value + "";
      }
    });
  }

  /**
   * Entries drawn by the chart. They are filled in initViewsAndEvents and appended to by
   * getProjectCount; nothing in this class clears them.
   */
  ArrayList<Entry> values1 = new ArrayList<Entry>();
  ArrayList<Entry> values2 = new ArrayList<Entry>();
  private StringXValueFormater formater;
  /**
   * Axis label list, appended to in initViewsAndEvents and in getProjectCount.
   */
  private ArrayList<String> xShowData = new ArrayList<>();

  /**
   * When the chart already has a dataset, its first dataset takes the new values, both axes switch
   * to String.valueOf labels, and the data and chart are notified. Otherwise a styled dataset is
   * built from the list and set on the chart.
   */
  public void setLineData(LineChart chart, ArrayList<Entry> values1) {
    LineDataSet set1;

    if (chart.getData() != null && chart.getData().getDataSetCount() > 0) {
      set1 = (LineDataSet) chart.getData().getDataSetByIndex(0);
      set1.setValues(values1);
      chart.getAxisLeft().setValueFormatter(new ValueFormatter() {
        @Override public String getFormattedValue(float value) {
          return String.valueOf(value);
        }
      });
      chart.getXAxis().setValueFormatter(new ValueFormatter() {
        @Override public String getFormattedValue(float value) {
          return String.valueOf(value);
        }
      });
      // notifyDataChanged recomputes the data's min and max; notifyDataSetChanged then lets the
      // chart recompute its axes from those values.
      chart.getData().notifyDataChanged();

      chart.notifyDataSetChanged();
    } else {
      // create a dataset and give it a type
      set1 = new LineDataSet(values1, "");
      //设置折线图表色值
      set1.setColor(getResources().getColor(R.color.default_text_color_FFC131));
      //设置圆点入口的色值
      set1.setCircleColor(getResources().getColor(R.color.default_text_color_FFC131));

      set1.setLineWidth(1f);
      //设置点入口的圆的半径大小
      set1.setCircleRadius(3f);

      // Highlight line drawn as 10-unit dashes with 5-unit gaps and no phase offset.
      set1.enableDashedHighlightLine(10f, 5f, 0f);
      set1.setHighlightLineWidth(2f);
      set1.setHighlightEnabled(true);
      set1.setHighLightColor(Color.RED);

      set1.setValueTextSize(9f);
      set1.setValueTextColor(getResources().getColor(R.color.default_text_color_a1a1a1));

      // Filling is off, so the drawable or color chosen below is stored but only drawn if
      // setDrawFilled is turned on.
      set1.setDrawFilled(false);
      if (Utils.getSDKInt() >= 18) {
        // fill drawable only supported on api level 18 and above
        set1.setFillDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.gradint_drawable));
      } else {
        set1.setFillColor(Color.BLACK);
      }

      ArrayList<ILineDataSet> dataSets = new ArrayList<>();
      dataSets.add(set1); // add the datasets

      //设置数据
      LineData data = new LineData(dataSets);

      chart.setData(data);
      chart.invalidate();

    }
  }

  /**
   * List order fixes the selector: index 0 is code 1, which initViewsAndEvents uses as the
   * default. onTypeSelectSuccessEvent maps codes, not positions, to report types, so 3 maps to 500
   * and 5 maps to 300.
   */
  private void initSelectTypes() {
    typeBeans.add(new SelectTypeBean(1, "浏览次数"));
    typeBeans.add(new SelectTypeBean(2, "查看BP"));
    typeBeans.add(new SelectTypeBean(3, "点评次数"));
    typeBeans.add(new SelectTypeBean(4, "约见次数"));
    typeBeans.add(new SelectTypeBean(5, "联系次数"));
  }

  @Override protected boolean isUnResetButterKnifeHere() {
    return false;
  }

  @Override protected void onFirstUserVisible() {

  }

  @Override protected void onUserVisible() {

  }

  @Override protected void onUserInvisible() {

  }

  /**
   * Builds a new adapter from dataList, wraps it so the loading footer can be shown, sets it on
   * the list, and registers mOnScrollListener. The string "3" and the type code are passed to
   * ProjectReportAdapter unchanged.
   */
  private void initAdapter(List<BeanProject> dataList) {
    reportAdapter = new ProjectReportAdapter(mContext, dataList, "3", type + "");
    HeaderAndFooterRecyclerViewAdapter headerAndFooterRecyclerViewAdapter =
        new HeaderAndFooterRecyclerViewAdapter(reportAdapter);
    recyclerView.setAdapter(headerAndFooterRecyclerViewAdapter);
    recyclerView.addOnScrollListener(mOnScrollListener);
  }

  /**
   * Starts over at page 1; the callback then replaces the adapter instead of appending to it.
   */
  public void onSwipeRefresh() {
    currentPage = 1;
    initData(TYPE_REFRESH);
  }

  /**
   * @param status 某些操作会刷新数据 对应刷新的状态
   */
  private void initData(int status) {
    // Stored before the request is sent so the callback, which has no other link to this call,
    // knows which mode it is answering.
    this.refreshStatus = status;
    Map<String, Object> params = new HashMap<>();
    params.put("currentPage", currentPage + "");
    params.put("pageSize", ONECE_LOAD_SIZE + "");
    params.put("projectzj", projectZj);
    params.put("type", type + "");

    // The null check covers a call made after reset has cleared the injected views.
    if (swipeRefreshLayout != null) {
      swipeRefreshLayout.setRefreshing(true);
    }

    HttpUtils.postJson("http://api.example/api/projectstatistics/detail", params,
        new ProjectListCallback(mContext), mContext);
  }

  /**
   * Requests counts for the project, the selector code in typeBean (1 to 5, not the 100 to 500
   * report type), and the begin and end times. The times are whatever text selectDateSuccess last
   * wrote into the two labels.
   */
  private void getProjectCount() {
    HashMap<String, Object> hashMap = new HashMap<>();
    hashMap.put("prjectzj", projectZj);
    hashMap.put("begintime", timeFromTv.getText() != null ? timeFromTv.getText().toString() : "");
    hashMap.put("endtime", timeToTv.getText() != null ? timeToTv.getText().toString() : "");
    hashMap.put("type", typeBean.getType());
    HttpUtils.postJson("http://api.example/api/projectstatistics/vip/count", hashMap, new BaseStringCallback(getContext()) {

      @Override public void onError(Call call, Exception e, int id) {
        super.onError(call, e, id);
      }

      @Override public void onResponse(String response, int id) {
        super.onResponse(response, id);
        CountRequestBean countRequestBean = JSON.parseObject(response,CountRequestBean.class);
        // Arrays are sized to the result count, and each result fills yData, xData and one Entry
        // at the same index. A null resultList throws before the loop, and each date string must
        // parse as a float or Float.parseFloat throws. Labels are added only for non-empty names,
        // so xShowData can grow by fewer items than values1. Neither list is cleared first, so
        // results are appended after earlier entries, and the chart is not redrawn here.
        yData = new int[countRequestBean.resultList.size()];
        xData = new String[countRequestBean.resultList.size()];
        for (int i =0 ;i<countRequestBean.resultList.size();i++){
          yData[i] = countRequestBean.resultList.get(i).getCount();
          xData[i] = countRequestBean.resultList.get(i).getDate();
          if (countRequestBean.resultList.get(i).getName()!=null && !countRequestBean.resultList.get(i).getName().equals("")){
            xShowData.add(countRequestBean.resultList.get(i).getName());
          }
          Entry e = new Entry(Float.parseFloat(xData[i]),yData[i]);
          values1.add(e);
        }
      }
    }, getContext());
  }

  /**
   * Handles list responses for both refresh and load-more, using refreshStatus to tell them apart.
   */
  private class ProjectListCallback extends BaseStringCallback {

    ProjectListCallback(Context mContext) {
      super(mContext);
    }

    @Override public void onError(Call call, Exception e, int id) {
      super.onError(call, e, id);
      if (swipeRefreshLayout != null) {
        swipeRefreshLayout.setRefreshing(false);
      }

      if (recyclerView == null) {
        return;
      }

      // Resetting the footer to Normal matters: onLoadNextPage ignores scrolls while the footer
      // reads Loading, so leaving it in that state would block further paging.
      RecyclerViewStateUtils.setFooterViewState(recyclerView, LoadingFooter.State.Normal);
      ll_view.setVisibility(View.GONE);

    }

    @Override public void onResponse(String response, int id) {
      super.onResponse(response, id);
      if (swipeRefreshLayout != null) {
        swipeRefreshLayout.setRefreshing(false);
      }

      RecyclerViewStateUtils.setFooterViewState(recyclerView, LoadingFooter.State.Normal);

      // The spinner and footer are reset before these early returns, so invalid JSON or a false
      // continueFlag still leaves the spinner stopped and the footer idle.
      if (!CommonUtils.isNormalJsonString(response)) {
        return;
      }

      if (!continueFlag) {
        return;
      }

      if (recyclerView == null) {
        return;
      }

      BeanComment comment = JSON.parseObject(response, BeanComment.class);
      // Only resultcode 1 updates the total, the list and the page. Any other code just hides
      // ll_view, so the next request asks for the same page again.
      if (comment.resultcode == 1) {// 如果成功
        TOTAL_COUNTER = comment.totalCount;
        // A refresh replaces the adapter; an empty page 1 installs an empty adapter and shows the
        // empty layout. Load-more appends, and an empty page adds nothing but still advances
        // currentPage.
        if (refreshStatus == TYPE_REFRESH) {
          if (comment.resultList != null && comment.resultList.size() > 0) {
            hideEmptyView();
            initAdapter(comment.resultList);
          } else {
            initAdapter(new ArrayList<BeanProject>());
            showEmptyView();
          }
        } else if (refreshStatus == TYPE_LOAD_MORE) {
          if (comment.resultList != null && comment.resultList.size() > 0) {
            reportAdapter.addData(comment.resultList);
          }
        }

        currentPage++;
      }
      ll_view.setVisibility(View.GONE);
    }
  }

  /**
   * While the footer reads Loading, a new scroll is ignored, which prevents overlapping loads.
   * Otherwise the listener either requests the next page or marks the end.
   */
  private EndlessRecyclerOnScrollListener mOnScrollListener = new EndlessRecyclerOnScrollListener() {
    @Override
    public void onLoadNextPage(View view) {
      super.onLoadNextPage(view);
      LoadingFooter.State state = RecyclerViewStateUtils.getFooterViewState(recyclerView);
      if (state == LoadingFooter.State.Loading) {

        return;
      }

      // Example: with TOTAL_COUNTER at 25 and 20 items loaded, 20 < 25, so the next page is
      // requested; once the adapter reports 25, the footer switches to TheEnd. TOTAL_COUNTER stays
      // 0 until the first successful response, so a scroll before then shows TheEnd.
      if (reportAdapter.getItemCount() < TOTAL_COUNTER) {
        // loading more
        RecyclerViewStateUtils.setFooterViewState(getActivity(), recyclerView, ONECE_LOAD_SIZE,
            LoadingFooter.State.Loading, null);
        initData(TYPE_LOAD_MORE);
      } else {
        // the end
        RecyclerViewStateUtils.setFooterViewState(getActivity(), recyclerView, ONECE_LOAD_SIZE,
            LoadingFooter.State.TheEnd, null);
      }
    }
  };

  /**
   * Only the "selector" tag reacts, opening the same type pop-up as a tap on commentItemTv; other
   * tags do nothing.
   */
  @Override public void shareClick(View view, int position, String tag) {
    switch (tag) {
      case "selector":
        SelectTypePopupWindow selectTypePopupWindow = new SelectTypePopupWindow(getActivity(),typeBean,typeBeans);
        selectTypePopupWindow.showAtLocation(view);
        break;
    }
  }

  /**
   * Writes the picked time into the label matching the event type and ignores other types.
   * getProjectCount reads these labels as the begin and end times.
   */
  @Subscribe public void selectDateSuccess(SelectDateSuccessEvent event) {
    if (event.type == SelectDateSuccessEvent.Type_ProjectStartTime) {
      timeFromTv.setText(event.timeStr);
    } else if (event.type == SelectDateSuccessEvent.Type_ProjectEndTime) {
      timeToTv.setText(event.timeStr);
    }
  }

  /**
   * Only shows the empty layout; the list keeps whatever visibility it had, and hideEmptyView is
   * what sets it to VISIBLE.
   */
  private void showEmptyView() {
    layout_empty.setVisibility(View.VISIBLE);
  }

  private void hideEmptyView() {
    recyclerView.setVisibility(View.VISIBLE);
    layout_empty.setVisibility(View.GONE);
  }

  @Override public void setUserVisibleHint(boolean isVisibleToUser) {
    super.setUserVisibleHint(isVisibleToUser);
  }

  /**
   * Maps the selector code to the report type code: 1→100, 2→200, 3→500, 4→400, 5→300. Picking the
   * third entry therefore sets type 500. An unknown code keeps the old type and tip, but the
   * labels are still updated and the list still reloads.
   */
  @Subscribe public void onTypeSelectSuccessEvent(TypeSelectSuccessEvent event) {
    typeBean = event.bean;
    if (typeBean.getType() == 1) {
      type = 100;
    } else if (typeBean.getType() == 2) {
      type = 200;
    } else if (typeBean.getType() == 3) {
      type = 500;
    } else if (typeBean.getType() == 4) {
      type = 400;
    } else if (typeBean.getType() == 5) {
      type = 300;
    }
    if (typeBean.getType() == 1) {
      tv_empty_tips.setText("您的项目暂没有被查看");
    } else if (typeBean.getType() == 2) {
      tv_empty_tips.setText("您的BP暂没有被查看");
    } else if (typeBean.getType() == 5) {
      tv_empty_tips.setText("您的项目暂没有被联系");
    } else if (typeBean.getType() == 4) {
      tv_empty_tips.setText("您的项目暂没有被约见");
    } else if (typeBean.getType() == 3) {
      tv_empty_tips.setText("您的项目暂没有被点评");
    }
    commentItemTv.setText(typeBean.getName());
    selectTypeTv.setText(typeBean.getName()+"详情");
    // The chart is redrawn from values1 before the list is refreshed for the new type.
    setLineData(lineChart, values1);
    onSwipeRefresh();
  }

  @Override protected View getLoadingTargetView() {
    return null;
  }

  /**
   * Handles taps on the three labels registered in the VIP branch. commentItemTv opens the type
   * pop-up, and the two time labels open date pickers whose results come back through
   * selectDateSuccess. The input method is hidden first so no keyboard stays open over the picker.
   */
  @Override
  public void onClick(View v) {
    switch (v.getId()){
      case R.id.comment_item_tv:
        SelectTypePopupWindow selectTypePopupWindow = new SelectTypePopupWindow(getActivity(),typeBean,typeBeans);
        selectTypePopupWindow.showAtLocation(v);
        break;
      case R.id.comment_time_from_tv:
        hideInputMethod();
        DatePickerAllPopupWindow datePickerAllPopupWindow = new DatePickerAllPopupWindow(getActivity(), SelectDateSuccessEvent.Type_ProjectStartTime);
        datePickerAllPopupWindow.showAtLocation(v);
        break;
      case R.id.comment_time_to_tv:
        hideInputMethod();
        DatePickerAllPopupWindow datePickerAllPopupWindow2 = new DatePickerAllPopupWindow(getActivity(), SelectDateSuccessEvent.Type_ProjectEndTime);
        datePickerAllPopupWindow2.showAtLocation(v);
        break;
    }
  }
}
