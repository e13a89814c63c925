/*
 * Shows statistics for one project and one kind of interaction over a date range: a filled line
 * chart of counts per date, with a paged investor list below it. initViewsAndEvents reads the
 * arguments, sets the default range from the begin date to today and wires up the list. It then
 * calls onSwipeRefresh, which resets the shared state (page number, chart entries, label names)
 * and calls getProjectCount. getProjectCount posts the range read from the two date text views,
 * fills xData, yData, values1 and xShowData from the response, draws them through setLineData, and
 * then calls getInvestors for the first page. Further pages load from the scroll listener, and
 * pickers, date events and pull-to-refresh all rerun the chain through onSwipeRefresh. A result
 * code of -11 ends the chain with a prompt to buy a package.
 */
package com.ralvatra.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.InjectView;

import com.alibaba.fastjson.JSON;
import com.bigkoo.pickerview.TimePickerView;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.IFillFormatter;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.interfaces.dataprovider.LineDataProvider;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.github.mikephil.charting.utils.Utils;
import com.ralvatra.PemApplication;
import com.ralvatra.R;
import com.ralvatra.activity.RegisterActivity;
import com.ralvatra.activity.SelectIdentityActivity;
import com.ralvatra.activity.investfirm.InvestorDetailActivityV490;
import com.ralvatra.activity.mine.MemberPackageActivity;
import com.ralvatra.adapter.InvestorRerportAdapter;
import com.ralvatra.base.BaseStringCallback;
import com.ralvatra.bean.AccRecInvBean;
import com.ralvatra.bean.BeanInvestorV275;
import com.ralvatra.bean.CountRequestBean;
import com.ralvatra.events.EventCenter;
import com.ralvatra.events.SelectDateSuccessEvent;
import com.ralvatra.utils.CommonUtils;
import com.ralvatra.utils.DateUtils;
import com.ralvatra.utils.HttpUtils;
import com.ralvatra.utils.SharedPreferencesUtils;
import com.ralvatra.view.CustomMarkerView;
import com.ralvatra.view.HeaderAndFooterRecyclerView.EndlessRecyclerOnScrollListener;
import com.ralvatra.view.HeaderAndFooterRecyclerView.HeaderAndFooterRecyclerViewAdapter;
import com.ralvatra.view.HeaderAndFooterRecyclerView.RecyclerViewStateUtils;
import com.ralvatra.view.ImprovedSwipeRefreshLayoutNew;
import com.ralvatra.view.LoadingFooter;
import com.ralvatra.view.RecyclerViewHeader;
import com.ralvatra.view.customswiperefreshlayout.SuperSwipeRefreshLayout;
import com.ralvatra.view.piechart.CircleStatisticalView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;

import okhttp3.Call;

import org.greenrobot.eventbus.Subscribe;

public class ProjectReportItemFragemnt extends BaseLazyButterFragment implements View.OnClickListener {

    private static final String TAG = "ProjectReportItemFragemnt";

    @InjectView(R.id.swipe_refresh_widget1)
    ImprovedSwipeRefreshLayoutNew swipeRefreshLayout;
    @InjectView(R.id.swipe_target1)
    RecyclerView recyclerView;
    @InjectView(R.id.layout_empty)
    LinearLayout layout_empty;
    @InjectView(R.id.tv_empty_tips)
    TextView tv_empty_tips;
    @InjectView(R.id.ll_view)
    LinearLayout ll_view;
    @InjectView(R.id.header_recycler)
    RecyclerViewHeader recyelerViewHeader;

    @InjectView(R.id.comment_item_tv)
    TextView commentItemTv;
    @InjectView(R.id.selector_arrow_iv)
    ImageView timeFromIv;
    @InjectView(R.id.selector_arrow_iv1)
    ImageView timeToIv;
    @InjectView(R.id.time_arrow_iv)
    ImageView timeArrowIv;
    @InjectView(R.id.comment_time_to_tv)
    TextView timeToTv;
    @InjectView(R.id.comment_time_from_tv)
    TextView timeFromTv;
    @InjectView(R.id.csv_bing_zhuang_tu)
    CircleStatisticalView csvBingZhuangTu;
    @InjectView(R.id.select_type_tv)
    TextView selectTypeTv;
    @InjectView(R.id.lineChart)
    LineChart lineChart;
    /**
     * Gets its click listener only in the -11 branch of getProjectCount.
     */
    @InjectView(R.id.tv_buy_pack)
    TextView bugPackTv;// 购买套餐

    /**
     * Read from the arguments and sent as projectzj with every count request.
     */
    private String projectZj;
    /**
     * Report kind from the arguments; initViewsAndEvents maps 100, 200, 300, 400 and 500 to a
     * requestType and an empty-state tip.
     */
    private int type;
    private boolean isvip;
    /**
     * Start date text in yy.MM.dd form. It is shown in timeFromTv and, once parsed, becomes the
     * earliest date the start picker allows.
     */
    private String beginTime;
    private TimePickerView startTimePicker;
    /**
     * Fields of the parsed begin date. startMonth is the zero-based value Calendar returns, so it
     * is passed back into Calendar.set unchanged.
     */
    private int startYear;
    private int startMonth;
    private int startDay;
    private TimePickerView endTimePicker;
    /**
     * Initial date and lower bound of the end picker, set again from the current start text each
     * time that picker opens.
     */
    Calendar calendar = Calendar.getInstance();
    /**
     * Parsed start text for the end picker; if parsing fails it keeps its previous value, which is
     * "now" at first.
     */
    Date newStart=new Date();
    /**
     * Date strings from the last count response. Each one becomes the x value of a chart entry,
     * and its length picks the x label layout in setLineData.
     */
    private String[] xData;
    /**
     * Counts from the last count response, index for index with xData.
     */
    private int[] yData;

    /**
     * Chart entries. onSwipeRefresh clears them and each count response appends to them, so they
     * hold one response's points.
     */
    ArrayList<Entry> values1 = new ArrayList<>();
    /**
     * Lower bound and initial date of the start picker.
     */
    private Calendar startDate;
    private Date beginDate;
    /**
     * Today; the upper bound of both pickers.
     */
    private Calendar endDate;

    /**
     * Next page to request. It is reset to 1 on refresh and advanced only after a list response is
     * applied.
     */
    private int currentPage = 1;
    /**
     * Sent as pageSize and passed to every footer state change.
     */
    public static int ONECE_LOAD_SIZE = 10; // 每次加载的大小

    public static int TYPE_REFRESH = 1;
    public static int TYPE_LOAD_MORE = 2;

    /**
     * 总记录条数
     */
    private int TOTAL_COUNTER = 0;
    /**
     * Keeps the default of 1 when type is none of 100 to 500.
     */
    private int requestType = 1;// 请求类型：1=浏览量；2=查看量；3=点评量；4=约见；5=联系

    /**
     * 数据Adapter，外层由HeaderAndFooterRecyclerViewAdapter包装
     */
    private InvestorRerportAdapter investorRecyclerAdapter;

    /**
     * The keys written here must match the ones read in initViewsAndEvents. beginTime must be in
     * yy.MM.dd form, because initViewsAndEvents parses it with that pattern.
     */
    public static ProjectReportItemFragemnt newInstance(String projectzj, String beginTime, int type, boolean isvip) {
        ProjectReportItemFragemnt listFragment = new ProjectReportItemFragemnt();
        Bundle bundle = new Bundle();
        bundle.putString("projectzj", projectzj);
        bundle.putInt("type", type);
        bundle.putBoolean("isVip", isvip);
        bundle.putString("begintime", beginTime);
        listFragment.setArguments(bundle);
        return listFragment;
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.fragment_project_report;
    }

    @Override
    protected boolean isUnResetButterKnifeHere() {
        return false;
    }

    @Override
    protected boolean isBindEventBusHere() {
        return true;
    }

    @Override
    protected void eventComming(EventCenter eventCenter) {

    }

    /**
     * Set to true by the visibility callbacks and by onSwipeRefresh, and cleared after each
     * successful count response.
     */
    private boolean canRequest = false;
    @Override
    protected void onFirstUserVisible() {

        canRequest = true;
    }

    @Override
    protected void onUserVisible() {

        canRequest = true;
    }

    @Override
    protected void onUserInvisible() {

    }

    @Override
    protected View getLoadingTargetView() {
        return null;
    }

    @Override
    protected void initViewsAndEvents() {

        // All four keys must be present. The int and boolean casts unbox the values, so a missing
        // key throws here.
        projectZj = (String) getArguments().get("projectzj");
        type = (int) getArguments().get("type");
        isvip = (boolean) getArguments().get("isVip");
        beginTime = (String) getArguments().get("begintime");

        startDate = Calendar.getInstance();

        try {
            // The next step needs this parsed date. If parsing fails, only the stack trace is
            // printed.
            beginDate = DateUtils.stringToDate(beginTime, "yy.MM.dd");
        } catch (ParseException e) {
            e.printStackTrace();
        }

        startDate.setTime(beginDate);

        // The fields are copied out so that startDate can be rebuilt below from a fresh Calendar.
        startYear = startDate.get(Calendar.YEAR);
        startMonth = startDate.get(Calendar.MONTH);
        startDay = startDate.get(Calendar.DAY_OF_MONTH);

        Date currentDate = new Date(System.currentTimeMillis());
        // Today's year, month and day are read by formatting with a pattern that ends in a space
        // and parsing the text as a number. Double.parseDouble ignores the surrounding whitespace,
        // so "05 " gives 5.
        int currentYear = (int) Double.parseDouble(new SimpleDateFormat("yyyy ").format(currentDate));
        int currentMonth = (int) Double.parseDouble(new SimpleDateFormat("MM ").format(currentDate));
        int currentDay = (int) Double.parseDouble(new SimpleDateFormat("dd ").format(currentDate));

        // Rebuilt with set, so both bounds keep the current time of day from Calendar.getInstance
        // and only the date differs.
        startDate = Calendar.getInstance();
        startDate.set(startYear, startMonth, startDay);
        endDate = Calendar.getInstance();
        // The MM pattern gives a 1-based month and Calendar wants a 0-based one, so 1 is
        // subtracted: text 05 becomes index 4.
        endDate.set(currentYear, (currentMonth - 1), currentDay);// 设置默认结束日期

        // getProjectCount reads these two texts back for every request, so they are the real range
        // state. The start keeps the argument's yy.MM.dd text, while the end is formatted as
        // yyyy.MM.dd.
        timeFromTv.setText(beginTime);
        timeToTv.setText(new SimpleDateFormat("yyyy.MM.dd").format(currentDate));

        // Maps the report kind to the server's request type and to the empty-state tip. The
        // numbers do not run in order: 300 maps to 5 and 400 maps to 3.
        if (type == 100) {
            tv_empty_tips.setText("您的项目没有被浏览");
            requestType = 1;
        } else if (type == 200) {
            requestType = 2;
            tv_empty_tips.setText("您的项目没有被查看");

        } else if (type == 300) {
            requestType = 5;
            tv_empty_tips.setText("您的项目没有被联系");
        } else if (type == 400) {
            requestType = 3;
            tv_empty_tips.setText("您的项目没有被点评");
        } else if (type == 500) {
            requestType = 4;
            tv_empty_tips.setText("您的项目没有被约见");
        }

        // 创建默认的线性LayoutManager
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(mContext);
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(mLayoutManager);
        recyelerViewHeader.attachTo(recyclerView);
        // The adapter starts with an empty list, and the first page from getInvestors replaces it.
        // It is then wrapped for the header and footer.
        investorRecyclerAdapter = new InvestorRerportAdapter(getActivity(), new ArrayList<BeanInvestorV275>());
        HeaderAndFooterRecyclerViewAdapter mHeaderAndFooterRecyclerViewAdapter = new HeaderAndFooterRecyclerViewAdapter(investorRecyclerAdapter);
        recyclerView.setAdapter(mHeaderAndFooterRecyclerViewAdapter);
        investorRecyclerAdapter.setOnItemClickLitener(new InvestorRerportAdapter.OnItemClickLitener() {
            @Override
            public void onItemClick(View view, int position) {

                // Without a stored IM login name the user is sent to registration, and role 1000
                // goes to identity selection. Any other user opens the investor detail, using the
                // zj at that position in the inner adapter's list.
                String imLoginUsername = SharedPreferencesUtils.getImLoginUsername(mContext);
                if (TextUtils.isEmpty(imLoginUsername)){
                    startActivity(new Intent(mContext, RegisterActivity.class));
                }else {
                    if (SharedPreferencesUtils.getRole(mContext) == 1000) {
                        mContext.startActivity(SelectIdentityActivity.newIntent(mContext,true));
                    } else {
                        Intent intent = new Intent(mContext, InvestorDetailActivityV490.class);
                        intent.putExtra("corpzj", investorRecyclerAdapter.getList().get(position).zj);
                        intent.putExtra("intent_from", "investor_list");
                        startActivity(intent);
                        PemApplication.getInstance().buryingPointIdentity(mContext,"tzr_tzrlb_03_");
                    }
                }
            }

            @Override
            public void onItemLongClick(View view, int position) {
            }
        });

        // Starts the first load: the count request, then the chart, then investor page one.
        onSwipeRefresh();

        // The listener asks for more pages only while the adapter holds fewer items than
        // TOTAL_COUNTER.
        recyclerView.addOnScrollListener(mOnScrollListener);

        swipeRefreshLayout.setHeaderViewBackgroundColor(mContext.getResources().getColor(R.color.white));
        swipeRefreshLayout.setDefaultLogoHeadverView();

        swipeRefreshLayout.setTargetScrollWithLayout(true);
        // A pull-to-refresh reruns the whole chain from page one with the current range texts.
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

        // Both range texts open their date picker through onClick.
        timeFromTv.setOnClickListener(this);
        timeToTv.setOnClickListener(this);

        // Styling is set once here; setLineData then only sets the data, the label count and the
        // formatters.
        initLineChart(lineChart);
    }

    /**
     * Turns off the description text, legend, grid background, borders, double-tap zoom, axis
     * scaling and the right axis, so only the filled line, the bottom x labels and the left y
     * labels show. The left axis starts at 0 with a granularity of 1, so its steps are never
     * smaller than one count.
     */
    private void initLineChart(LineChart lineChart) {
        Description description = new Description();
        description.setText("");
        description.setTextColor(Color.RED);
        description.setTextSize(0.0f);
        lineChart.setDescription(description);
        lineChart.setNoDataText("");
        lineChart.setDrawGridBackground(false);
        lineChart.setDrawBorders(false);
        lineChart.getLegend().setEnabled(false); // 整个图例的显示隐藏
        lineChart.setDoubleTapToZoomEnabled(false);// 设置双击收缩
        lineChart.setScaleXEnabled(false);// 设置X轴手动缩放
        lineChart.setScaleYEnabled(false);// 设置Y轴手动缩放

        XAxis xAxis = lineChart.getXAxis();
        xAxis.setDrawAxisLine(false);
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setGridColor(getResources().getColor(R.color.transparent));
        xAxis.setTextColor(mContext.getResources().getColor(R.color.default_text_color_a1a1a1));


        YAxis leftYAxis = lineChart.getAxisLeft();
        YAxis rightYAxis = lineChart.getAxisRight();
        leftYAxis.setAxisMinimum(0);
        leftYAxis.setPosition(YAxis.YAxisLabelPosition.OUTSIDE_CHART);// Label位置
        leftYAxis.setGranularityEnabled(true);
        leftYAxis.setGranularity(1.0f);
        leftYAxis.setGridColor(mContext.getResources().getColor(R.color.default_text_color_80DEDEDE));
        leftYAxis.setTextColor(mContext.getResources().getColor(R.color.default_text_color_a1a1a1));
        leftYAxis.setAxisLineColor(mContext.getResources().getColor(R.color.transparent));

        rightYAxis.setAxisLineColor(mContext.getResources().getColor(R.color.transparent));
        rightYAxis.setEnabled(false);

        CustomMarkerView mv = new CustomMarkerView(mContext, R.layout.layout_marker_view);
        mv.setChartView(lineChart); // For bounds control
        lineChart.setMarker(mv); // Set the marker to the chart

    }

    /**
     * Takes one of two paths. If the chart already has a data set, that set gets the new values
     * and circle flags, and the chart is told its data changed. Otherwise a styled set is built
     * and installed. Both paths install the same y and x formatters, which read xData and
     * xShowData when labels are drawn, not when they are installed.
     */
    public void setLineData(final LineChart lineChart, ArrayList<Entry> values) {
        if (lineChart.getData() != null &&
                lineChart.getData().getDataSetCount() > 0) {
            // The label count follows the number of points. One point gives one centered label,
            // and up to 8 points give one label each. More points give one label per distinct
            // name, so 30 dates with 3 names give 3 labels. The true flag forces that exact count,
            // spread evenly.
            if (xData.length == 1) {
                lineChart.getXAxis().setLabelCount(1, true);
                lineChart.getXAxis().setCenterAxisLabels(true);// X轴标签居中
            } else if (xData.length <= 8) {
                lineChart.getXAxis().setLabelCount(xData.length, true);
            } else {
                lineChart.getXAxis().setLabelCount(xShowData.size(), true);
            }
            LineDataSet set1 = (LineDataSet) lineChart.getData().getDataSetByIndex(0);
            // Circles are drawn only for a single point, which has no line segment to show it;
            // radius 3 with a hole.
            if (xData.length == 1) {
                set1.setDrawCircles(true);
                set1.setCircleRadius(3f);
                set1.setDrawCircleHole(true);
            } else {
                set1.setDrawCircles(false);
            }
            // The existing set is reused. values is values1, already refilled for this response.
            set1.setValues(values);
            // Cuts the label at the dot, dropping the fraction: 2.0 shows as 2, and 2.7 also shows
            // as 2.
            lineChart.getAxisLeft().setValueFormatter(new ValueFormatter() {
                @Override
                public String getFormattedValue(float value) {
                    String vString = String.valueOf(value);
                    if (vString.contains(".")) {
                        return vString.substring(0, vString.indexOf("."));
                    } else {
                        return vString;
                    }
                }
            });
            // The x formatter picks the name in xShowData from the label's position on the axis,
            // wrapping to the start. With names A, B, C the labels give A, B, C, A and so on, on
            // every redraw.
            lineChart.getXAxis().setValueFormatter(new ValueFormatter() {
                @Override
                public String getFormattedValue(float v) {
                    // With one point the label ignores v and shows the date text itself, cut to
                    // two digits after the dot. For example, "20.123" shows as "20.12", while
                    // "20.1" stays as it is.
                    if (xData.length == 1) {
                        String vString = String.valueOf(xData[0]);
                        if (vString.contains(".") && vString.substring(vString.indexOf(".")).length() > 2) {
                            return String.valueOf(vString.substring(0, vString.indexOf(".") + 3));
                        } else {
                            return String.valueOf(vString);
                        }
                    } else {
                        if (xShowData.size() > 0) {
                            return xShowLabel(v);
                        }
                    }
                    // Several points but no names give empty labels.
                    return "";
                }
            });
            // The data object and then the chart are notified, so ranges and label positions are
            // recomputed before the redraw.
            lineChart.getData().notifyDataChanged();
            lineChart.notifyDataSetChanged();
            lineChart.invalidate();

        } else {
            // The set has an empty label, and a value text size of 0 hides the numbers at the
            // points. A transparent highlight color hides the highlight lines when a point is
            // tapped.
            LineDataSet set1 = new LineDataSet(values, "");
            set1.setColor(mContext.getResources().getColor(R.color.default_text_color_FFC131));
            set1.setLineWidth(2f);
            set1.setHighLightColor(mContext.getResources().getColor(R.color.transparent));
            set1.setValueTextSize(0.0f);
            set1.setCircleColor(mContext.getResources().getColor(R.color.default_text_color_FFC131));
            if (xData.length == 1) {
                set1.setDrawCircles(true);
                set1.setCircleRadius(3f);
                set1.setDrawCircleHole(true);
            } else {
                set1.setDrawCircles(false);
            }
            // The fill runs down to the left axis minimum, which initLineChart sets to 0.
            set1.setFillFormatter(new IFillFormatter() {
                @Override
                public float getFillLinePosition(ILineDataSet dataSet, LineDataProvider dataProvider) {
                    return lineChart.getAxisLeft().getAxisMinimum();
                }
            });

            set1.setValueTextColor(mContext.getResources().getColor(R.color.default_text_color_a1a1a1));
            set1.setDrawFilled(true);
            // Drawable fills need API 18 or newer in this chart library, so older devices get a
            // flat color instead.
            if (Utils.getSDKInt() >= 18) {
                // 填充渐变
                set1.setFillDrawable(ContextCompat.getDrawable(mContext, R.drawable.gradint_drawable));
            } else {
                // 填充背景颜色
                set1.setFillColor(mContext.getResources().getColor(R.color.me_toolbar_yellow));
            }

            // Same label count rule as on the update path.
            if (xData.length == 1) {
                lineChart.getXAxis().setLabelCount(1, true);
                lineChart.getXAxis().setCenterAxisLabels(true);// X轴标签居中
            } else if (xData.length <= 8) {
                lineChart.getXAxis().setLabelCount(xData.length, true);
            } else {
                lineChart.getXAxis().setLabelCount(xShowData.size(), true);
            }

            ArrayList<ILineDataSet> dataSets = new ArrayList<>();
            dataSets.add(set1);
            LineData lineChartData = new LineData(dataSets);
            // Once data is installed, later calls take the update path above.
            lineChart.setData(lineChartData);
            lineChart.getAxisLeft().setValueFormatter(new ValueFormatter() {
                @Override
                public String getFormattedValue(float value) {
                    String vString = String.valueOf(value);
                    if (vString.contains(".")) {
                        return vString.substring(0, vString.indexOf("."));
                    } else {
                        return vString;
                    }
                }
            });
            // Same cycling label rule as the update path: the label comes from the position of v
            // on the axis over xShowData.
            lineChart.getXAxis().setValueFormatter(new ValueFormatter() {
                @Override
                public String getFormattedValue(float v) {
                    if (xData.length == 1) {
                        String vString = String.valueOf(xData[0]);
                        if (vString.contains(".") && vString.substring(vString.indexOf(".")).length() > 2) {
                            return String.valueOf(vString.substring(0, vString.indexOf(".") + 3));
                        } else {
                            return String.valueOf(vString);
                        }
                    } else {
                        if (xShowData.size() > 0) {
                            return xShowLabel(v);
                        }
                    }
                    return "";
                }
            });
            lineChart.notifyDataSetChanged();
            lineChart.invalidate();

        }
    }

    /**
     * The name for the x label at v: the label's position among the evenly spaced labels, over
     * xShowData and wrapping to the start.
     */
    private String xShowLabel(float v) {
        XAxis xAxis = lineChart.getXAxis();
        float range = xAxis.getAxisMaximum() - xAxis.getAxisMinimum();
        int position = 0;
        // With a single label or a zero range every label falls to position 0, the first name.
        if (range > 0 && xAxis.getLabelCount() > 1) {
            // Maps v to its label index. For example, on an axis from 0 to 20 with 3 labels, v =
            // 10 gives 10 / 20 × 2 = 1, the second name, and v = 20 gives 2.
            position = Math.round((v - xAxis.getAxisMinimum()) / range * (xAxis.getLabelCount() - 1));
        }
        // The modulo wraps indexes beyond the list. With 5 labels and 2 names, positions 0 to 4
        // give names 0, 1, 0, 1, 0.
        return String.valueOf(xShowData.get(Math.abs(position) % xShowData.size()));
    }
    /**
     * Distinct non-empty names from the count response, in first-seen order; cleared on every
     * refresh.
     */
    private ArrayList<String> xShowData = new ArrayList<>();

    /**
     * Resets paging, the x label names and the chart points before a new count request. canRequest
     * is set just before the test, so the request always runs from here.
     */
    public void onSwipeRefresh() {
        canRequest = true;

        // Resetting the page makes the next investor response replace the list instead of
        // appending to it.
        currentPage = 1;
        // The count response only appends entries, so the old points must be removed here.
        values1.clear();
        xShowData.clear();
        if(canRequest){
            getProjectCount();
        }
    }

    /**
     * Loads page currentPage of the investor list. The first page replaces the list, later pages
     * are appended, and totalCount decides whether scrolling asks for more.
     */
    private void getInvestors() {
        String getInvestorsUrl = "http://api.example/api/corpinvestor/getLastPublishCorList";
        HashMap<String, Object> params = new HashMap<>();
        // Paging values are sent as strings.
        params.put("currentPage", currentPage + "");
        params.put("pageSize", ONECE_LOAD_SIZE + "");
        HttpUtils.postJson(getInvestorsUrl, params, new BaseStringCallback(mContext) {
            @Override
            public void onError(Call call, Exception e, int id) {
                // On an error only the footer goes back to Normal; currentPage stays the same, so
                // the next scroll asks for the same page again.
                super.onError(call, e, id);
                RecyclerViewStateUtils.setFooterViewState(recyclerView, LoadingFooter.State.Normal);
            }

            @Override
            public void onResponse(String response, int id) {
                super.onResponse(response, id);

                // The spinner is stopped before the activity check, so it also stops when the
                // activity is already finishing.
                if (swipeRefreshLayout != null) {

                    swipeRefreshLayout.setRefreshing(false);
                }

                if (getActivity() == null || getActivity().isFinishing()) {
                    return;
                }
                RecyclerViewStateUtils.setFooterViewState(recyclerView, LoadingFooter.State.Normal);

                // A response that fails the JSON check is dropped without advancing currentPage.
                if (!CommonUtils.isNormalJsonString(response)) return;
                AccRecInvBean retBean = JSON.parseObject(response, AccRecInvBean.class);
                // TOTAL_COUNTER is the limit the scroll listener compares the item count against.
                TOTAL_COUNTER = retBean.totalCount;// 更新总的记录数
                recyclerView.setVisibility(View.VISIBLE);

                if (currentPage == 1) {
                    investorRecyclerAdapter.setData(retBean.resultList);
                } else {
                    investorRecyclerAdapter.addData(retBean.resultList);
                }
                investorRecyclerAdapter.notifyDataSetChanged();
                // Advanced only after a page is applied, so the next call asks for the following
                // page.
                currentPage++;
            }
        }, mContext);
    }

    /**
     * Reads the range from the two text views, refuses a start after the end, then posts the count
     * request. A request error and any result code other than -11 both continue to getInvestors;
     * -11 shows the package prompt instead.
     */
    private void getProjectCount() {
        // 总数量统计，resultcode 为 -11 时表示没有套餐

        String strFrom = "";
        // Missing text becomes an empty string before the comparison.
        if (timeFromTv.getText() != null) {
            strFrom = timeFromTv.getText().toString();
        }

        String strTo = "";
        if (timeToTv.getText() != null) {
            strTo = timeToTv.getText().toString();
        }

        // A result of -1 is taken as start after end. The dialog and spinner are closed and no
        // request is sent.
        int compare_date = DateUtils.compare_date(strFrom, strTo);
        if (compare_date == -1) {
            showToast("开始时间不能大于结束时间哦！");
            showRoundProcessDialogCancel();
            if (swipeRefreshLayout != null) {
                swipeRefreshLayout.setRefreshing(false);
            }
            return;
        }

        String url = "http://api.example/api/projectstatistics/vip/count";
        HashMap<String, Object> params = new HashMap<>();
        params.put("projectzj", projectZj);
        params.put("begintime", strFrom);
        params.put("endtime", strTo);
        // The type is sent as an int, while the dates are sent as the displayed strings.
        params.put("type", requestType);

        HttpUtils.postJson(url, params, new BaseStringCallback(getActivity()) {
            @Override
            public void onError(Call call, Exception e, int id) {
                super.onError(call, e, id);

                showRoundProcessDialogCancel();

                if (swipeRefreshLayout != null && swipeRefreshLayout.isRefreshing()) {
                    swipeRefreshLayout.setRefreshing(false);
                }
                getInvestors();
            }

            @Override
            public void onResponse(String response, int id) {
                super.onResponse(response, id);

                showRoundProcessDialogCancel();
                // canRequest is cleared only on a response, not on an error.
                canRequest = false;
                if (swipeRefreshLayout != null) {
                    swipeRefreshLayout.setRefreshing(false);
                }

                CountRequestBean countRequestBean = JSON.parseObject(response, CountRequestBean.class);
                showRoundProcessDialogCancel();
                if (!countRequestBean.resultcode.equals("-11")) {
                    // With a null or empty list, xData and yData keep the values from an earlier
                    // response, and the chart is drawn only if such a response set them.
                    if (countRequestBean.resultList != null && countRequestBean.resultList.size() > 0) {

                        if ((yData != null && yData.length > 0) || (xData != null && xData.length > 0)){
                            yData = null;
                            xData = null;
                        }

                        // The arrays are sized to the list and filled in order, so index i in
                        // xData, yData and values1 refers to the same day of this response.
                        yData = new int[countRequestBean.resultList.size()];
                        xData = new String[countRequestBean.resultList.size()];
                        for (int i = 0; i < countRequestBean.resultList.size(); i++) {
                            yData[i] = countRequestBean.resultList.get(i).getCount();
                            xData[i] = countRequestBean.resultList.get(i).getDate();

                            // Each name is kept once, in first-seen order: names A, A, B, A give
                            // [A, B].
                            if (countRequestBean.resultList.get(i).getName() != null && !countRequestBean.resultList.get(i).getName().equals("")) {
                                if (!xShowData.contains(countRequestBean.resultList.get(i).getName())) {
                                    xShowData.add(countRequestBean.resultList.get(i).getName());
                                }
                            }

                            // The date text becomes the x value, so it must parse as a float; a
                            // text of "12.05" gives x = 12.05.
                            Entry item1 = new Entry(Float.parseFloat(xData[i]), yData[i]);
                            values1.add(item1);
                        }
                    }

                    // 尚无统计数据时不绘制折线
                    if (xData != null) {
                        // setLineData reads xData and xShowData, so both must be filled before
                        // this call.
                        setLineData(lineChart, values1);
                    }


                    // 结束之后进行投资机构请求
                    getInvestors();

                } else {
                    showRoundProcessDialogCancel();

                    // Only types 3, 4 and 5 get a purchase tip, so types 1 and 2 keep the tip set
                    // in initViewsAndEvents. The list and header are then hidden, and the empty
                    // layout with its buy button is shown.
                    if (requestType == 3) {  // 点评次数
                        tv_empty_tips.setText("购买套餐后可查看项目被点评次数");
                    }
                    else if(requestType == 4){  // 约见次数
                        tv_empty_tips.setText("购买套餐后可查看项目被约见次数");
                    }else if(requestType == 5){  // 联系次数
                        tv_empty_tips.setText("购买套餐后可查看项目被联系次数");
                    }
                    // INVISIBLE keeps the list's space in the layout, unlike the GONE used by
                    // showEmptyView.
                    recyclerView.setVisibility(View.INVISIBLE);
                    recyelerViewHeader.setVisibility(View.INVISIBLE);
                    layout_empty.setVisibility(View.VISIBLE);
                    // Set again each time this branch runs, replacing the previous listener.
                    bugPackTv.setOnClickListener( new View.OnClickListener(){
                        @Override
                        public void onClick(View v) {
                            startActivity(new Intent(getContext(), MemberPackageActivity.class));

                        }});
                }
            }
        }, getActivity());

    }

    @Override
    public void onClick(View v) {
        // Each tap builds a new picker that shows year, month and day only. The chosen date is
        // written to the matching text in DateUtils.getTime format, and onSwipeRefresh reloads
        // everything.
        switch (v.getId()) {
            case R.id.comment_time_from_tv:// 开始时间选择
                // Opens at startDate and limits the choice to the range from startDate to endDate
                // (today).
                startTimePicker = new TimePickerView.Builder(getActivity(), new TimePickerView.OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View v) {

                        timeFromTv.setText(DateUtils.getTime(date));

                        onSwipeRefresh();
                    }
                })
                        .setType(new boolean[]{true, true, true, false, false, false})
                        .setLabel("", "", "", "", "", "")
                        .isCenterLabel(false)
                        .setDividerColor(0)
                        .setTextColorCenter(getResources().getColor(R.color.default_text_color_666666))
                        .setTextColorOut(getResources().getColor(R.color.default_text_color_a7a7a7))
                        .setSubmitColor(getResources().getColor(R.color.default_text_color_202020))//确定按钮文字颜色
                        .setCancelColor(getResources().getColor(R.color.default_text_color_202020))//取消按钮文字颜色
                        .setTitleBgColor(getResources().getColor(R.color.transparent))
                        .setContentSize(18)
                        .setDate(startDate)
                        .setLineSpacingMultiplier(1.5f)
                        .setTextXOffset(-10, 0, 10, 0, 0, 0)
                        .setRangDate(startDate, endDate)
                        .setBackgroundId(0xFFFFFF)
                        .setDecorView(null)
                        .build();
                startTimePicker.show();

                break;
            case R.id.comment_time_to_tv:// 结束时间选择
                // The end picker's lower bound follows the current start text, so no end before
                // the chosen start can be picked. If the text is empty, calendar keeps its
                // previous date.
                if (timeFromTv.getText()!=null&&timeFromTv.getText().length()>0) {
                    String newStartString = timeFromTv.getText().toString();
                    try {
                        newStart = DateUtils.stringToDate(newStartString, "yy.MM.dd");
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                    calendar.setTime(newStart);

                }


                // Opens at calendar and limits the choice to the range from calendar to endDate.
                endTimePicker = new TimePickerView.Builder(getActivity(), new TimePickerView.OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View v) {
                        timeToTv.setText(DateUtils.getTime(date));

                        onSwipeRefresh();
                    }
                })
                        .setType(new boolean[]{true, true, true, false, false, false})
                        .setLabel("", "", "", "", "", "")
                        .isCenterLabel(false)
                        .setDividerColor(0)
                        .setTitleBgColor(getResources().getColor(R.color.transparent))
                        .setTextColorCenter(getResources().getColor(R.color.default_text_color_666666))
                        .setTextColorOut(getResources().getColor(R.color.default_text_color_a7a7a7))
                        .setSubmitColor(getResources().getColor(R.color.default_text_color_202020))//确定按钮文字颜色
                        .setCancelColor(getResources().getColor(R.color.default_text_color_202020))//取消按钮文字颜色
                        .setContentSize(18)
                        .setDate(calendar)
                        .setLineSpacingMultiplier(1.5f)
                        .setTextXOffset(-10, 0, 10, 0, 0, 0)
                        .setRangDate(calendar, endDate)
                        .setBackgroundId(0xFFFFFF)
                        .setDecorView(null)
                        .build();
                endTimePicker.show();

                break;
            default:
                break;
        }
    }

    @Subscribe()
    public void selectDateSuccess(SelectDateSuccessEvent event) {
        // Event-driven path to the same texts as the pickers. An event of any other type changes
        // no text but still triggers the refresh.
        if (event.type == SelectDateSuccessEvent.Type_ProjectStartTime){
            timeFromTv.setText(event.timeStr);
        }else if (event.type == SelectDateSuccessEvent.Type_ProjectEndTime){
            timeToTv.setText(event.timeStr);
        }

        onSwipeRefresh();
    }

    private void showEmptyView() {
        // GONE gives the list's space to the empty layout.
        recyclerView.setVisibility(View.GONE);
        layout_empty.setVisibility(View.VISIBLE);
    }

    private void hideEmptyView() {
        recyclerView.setVisibility(View.VISIBLE);
        layout_empty.setVisibility(View.GONE);
    }

    @Override
    public void setUserVisibleHint( boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
    }

    /**
     * Runs when the list nears its end. It returns while a load is pending, loads the next page
     * while the adapter has fewer than TOTAL_COUNTER items, and otherwise shows the end footer.
     * For example, 20 items out of 25 after two pages loads page 3.
     */
    private EndlessRecyclerOnScrollListener mOnScrollListener = new EndlessRecyclerOnScrollListener() {

        @Override
        public void onLoadNextPage(View view) {
            super.onLoadNextPage(view);

            // 1.设置底部loadmore
            LoadingFooter.State state = RecyclerViewStateUtils.getFooterViewState(recyclerView);

            // The Loading check prevents a second request for the same page; both getInvestors
            // handlers set the footer back to Normal.
            if (state == LoadingFooter.State.Loading) {
                return;
            }

            // 2.上拉加载更多数据
            if (investorRecyclerAdapter.getItemCount() < TOTAL_COUNTER) {
                // loading more
                RecyclerViewStateUtils.setFooterViewState(getActivity(), recyclerView, ONECE_LOAD_SIZE, LoadingFooter.State.Loading, null);

                getInvestors();
            } else {
                //the end
                RecyclerViewStateUtils.setFooterViewState(getActivity(), recyclerView, ONECE_LOAD_SIZE, LoadingFooter.State.TheEnd, null);
                return;
            }
        }
    };
}
