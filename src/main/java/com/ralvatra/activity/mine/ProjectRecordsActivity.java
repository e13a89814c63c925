/*
 * Screen that shows paged project statistics records, each drawn as a five-slice circular chart.
 * It first posts a VIP status request. Members then load page one, and later pages are fetched as
 * the list scrolls; non-members see a purchase prompt instead. `currentPage`, `refreshStatus` and
 * `TOTAL_COUNTER` are shared by the scroll listener, `initData` and the list callback. `initData`
 * must record the request type before the response arrives, so the callback knows whether to
 * replace or append rows.
 */
package com.ralvatra.activity.mine;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.alibaba.fastjson.JSON;
import com.ralvatra.BaseActivity;
import com.ralvatra.R;
import com.ralvatra.base.BaseAppCompatActivity;
import com.ralvatra.base.BaseStringCallback;
import com.ralvatra.bean.BeanResult;
import com.ralvatra.bean.BeanXiangMuQingKuang;
import com.ralvatra.events.EventCenter;
import com.ralvatra.network.netstatus.NetUtils;
import com.ralvatra.utils.CommonUtils;
import com.ralvatra.utils.HttpUtils;
import com.ralvatra.view.CustomTitle;
import com.ralvatra.view.HeaderAndFooterRecyclerView.EndlessRecyclerOnScrollListener;
import com.ralvatra.view.HeaderAndFooterRecyclerView.HeaderAndFooterRecyclerViewAdapter;
import com.ralvatra.view.HeaderAndFooterRecyclerView.RecyclerViewStateUtils;
import com.ralvatra.view.LoadingFooter;
import com.ralvatra.view.piechart.CircleStatisticalView;
import com.ralvatra.view.piechart.StatisticalItem;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

public class ProjectRecordsActivity extends BaseActivity {

    private static final String TAG = ProjectRecordsActivity.class.getSimpleName();

    /**
     * Drives paging. It skips work while the footer already shows Loading, so repeated scroll
     * callbacks do not send duplicate requests for the same page.
     */
    private EndlessRecyclerOnScrollListener mOnScrollListener = new EndlessRecyclerOnScrollListener() {
        @Override
        public void onLoadNextPage(View view) {
            super.onLoadNextPage(view);
            LoadingFooter.State state = RecyclerViewStateUtils.getFooterViewState(recyclerView);
            if (state == LoadingFooter.State.Loading) {
                return;
            }

            // The count comes from the inner adapter, not the wrapper, so footer views are not
            // counted. With 10 rows per page and a total of 25, pages two and three are fetched;
            // at 25 rows the footer switches to TheEnd. While `TOTAL_COUNTER` is still 0, no
            // further page is ever requested.
            if (xiangMuQingKuangJiLuAdapter.getItemCount() < TOTAL_COUNTER) {
                // loading more
                RecyclerViewStateUtils.setFooterViewState(context, recyclerView, ONECE_LOAD_SIZE, LoadingFooter.State.Loading, null);
                initData(TYPE_LOAD_MORE);
            } else {
                //the end
                RecyclerViewStateUtils.setFooterViewState(context, recyclerView, ONECE_LOAD_SIZE, LoadingFooter.State.TheEnd, null);
            }
        }
    };
    private XiangMuQingKuangJiLuAdapter xiangMuQingKuangJiLuAdapter;
    private int currentPage = 1;
    /**
     * Type of the most recent request. The list callback reads it to decide between replacing and
     * appending rows.
     */
    private int refreshStatus = TYPE_REFRESH;
    public static int ONECE_LOAD_SIZE = 10;
    public static int TYPE_REFRESH = 1;
    public static int TYPE_LOAD_MORE = 2;
    /**
     * Total record count reported by the server, updated only by responses with result code 1.
     */
    private int TOTAL_COUNTER = 0;

    private boolean isVip;
    @InjectView(R.id.ctitle)
    CustomTitle ctitle;
    @InjectView(R.id.recycler_view)
    RecyclerView recyclerView;
    @InjectView(R.id.layout_empty)
    LinearLayout layout_empty;
    @InjectView(R.id.layout_progress)
    LinearLayout layout_progress;
    @InjectView(R.id.layout_empty_vip)//空试图
    LinearLayout vipEmptyView;
    @InjectView(R.id.tv_buy_pack)//购买套餐
    TextView buyPack;

    @Override
    protected void getBundleExtras(Bundle extras) {
        // Only an initial value; the server's answer in `getUserVipStatus` overwrites it.
        isVip = extras.getBoolean("isVip");
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_xiang_mu_qing_kuang_ji_lu;
    }

    @Override
    protected boolean isBindEventBusHere() {
        return false;
    }

    @Override
    protected void initViewsAndEvents() {
        ctitle.setTitle("项目情况报告");
        ctitle.setBackRed(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(linearLayoutManager);
        // The adapter starts with an empty list, so the screen shows no rows until the first
        // response arrives.
        xiangMuQingKuangJiLuAdapter = new XiangMuQingKuangJiLuAdapter(context, new ArrayList<BeanXiangMuQingKuang.ResultListBean>());
        // The recycler holds this wrapping adapter, and footer state is set on the recycler
        // through `RecyclerViewStateUtils`.
        HeaderAndFooterRecyclerViewAdapter mHeaderAndFooterRecyclerViewAdapter = new HeaderAndFooterRecyclerViewAdapter(xiangMuQingKuangJiLuAdapter);
        recyclerView.setAdapter(mHeaderAndFooterRecyclerViewAdapter);
        recyclerView.addOnScrollListener(mOnScrollListener);
        //查看用户是否是Vip
        getUserVipStatus();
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
    protected boolean toggleOverridePendingTransition() {
        return false;
    }

    @Override
    protected BaseAppCompatActivity.TransitionMode getOverridePendingTransitionMode() {
        return null;
    }

    @Override
    protected boolean isApplyStatusBarTranslucency() {
        return false;
    }

    @Override
    protected View getLoadingTargetView() {
        return null;
    }

    //获取用户状况
    public void getUserVipStatus(){
        // Loading of any records waits for this response; only a member reply starts the first
        // page request.
        HttpUtils.postJson("http://app.example/api/vip/getIsVip", "", new BaseStringCallback(context) {
            @Override
            public void onError(Call call, Exception e, int id) {
                super.onError(call, e, id);
                // Skips UI updates once the activity is finishing, since its views may no longer
                // be on screen.
                if (isFinishing()) {
                    return;
                }
                layout_progress.setVisibility(View.GONE);
                showEmptyView();
            }

            @Override
            public void onResponse(String response, int id) {
                super.onResponse(response, id);

                BeanResult result = JSON.parseObject(response, BeanResult.class);
                // Only an `isvip` value of exactly 1 counts as a member; any other number takes
                // the purchase-prompt branch.
                isVip = result.isvip == 1;
                if(isVip){
                    onSwipeRefresh();
                }else{
                    //非会员时展示购买套餐视图
                    layout_progress.setVisibility(View.GONE);
                    // Shows the purchase prompt alone and hides the list and the normal empty
                    // view.
                    vipEmptyView.setVisibility(View.VISIBLE);
                    recyclerView.setVisibility(View.GONE);
                    layout_empty.setVisibility(View.GONE);

                    buyPack.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent intent = new Intent(ProjectRecordsActivity.this,MemberPackageActivity.class);
                            startActivity(intent);
                            // Finishing here removes this screen from the back stack, so returning
                            // from the package screen does not land on the prompt again.
                            finish();
                        }
                    });
                }
            }
        },context);

    }

    public void onSwipeRefresh() {
        // A refresh always restarts from page one. The callback advances `currentPage` after each
        // successful response.
        currentPage = 1;
        initData(TYPE_REFRESH);
    }

    private void initData(int type) {
        // Must be set before the request is sent, because the callback reads it to choose between
        // replace and append.
        refreshStatus = type;
        Map<String, String> map = new HashMap<>();
        // Both paging values are sent as strings, for example `currentPage` "1" and `pageSize`
        // "10".
        map.put("currentPage", currentPage + "");
        map.put("pageSize", ONECE_LOAD_SIZE + "");
        HttpUtils.postJson("http://app.example/api/projectstatistics/list/540", map, new ProjectCommentListCallback(context), context);
    }

    private class ProjectCommentListCallback extends BaseStringCallback{

        public ProjectCommentListCallback(Context context) {
            super(context);
        }

        @Override
        public void onError(Call call, Exception e, int id) {
            super.onError(call, e, id);
            if (isFinishing()) {
                return;
            }
            // Resets the footer so that a later scroll can send the request again. `currentPage`
            // was not advanced, so the same page is retried.
            RecyclerViewStateUtils.setFooterViewState(recyclerView, LoadingFooter.State.Normal);
            layout_progress.setVisibility(View.GONE);
        }

        @Override
        public void onResponse(String response, int id) {
            super.onResponse(response, id);

            if (isFinishing()) {
                return;
            }
            // The footer goes back to Normal before any parsing, so a response that returns early
            // still leaves the footer usable for another scroll.
            RecyclerViewStateUtils.setFooterViewState(recyclerView, LoadingFooter.State.Normal);
            if (!CommonUtils.isNormalJsonString(response)) {
                return;
            }

            if (!continueFlag) {
                return;
            }

            BeanXiangMuQingKuang beanXiangMuQingKuang = JSON.parseObject(response, BeanXiangMuQingKuang.class);
            // Any other result code leaves the rows, the total and the page number untouched.
            if (beanXiangMuQingKuang.resultcode == 1) {
                TOTAL_COUNTER = beanXiangMuQingKuang.totalCount;
                // On refresh, an empty or null result list shows the empty view instead of the
                // list.
                if (refreshStatus == TYPE_REFRESH) {
                    if (beanXiangMuQingKuang.resultList != null && beanXiangMuQingKuang.resultList.size() > 0) {
                        hideEmptyView();
                        xiangMuQingKuangJiLuAdapter.setData(beanXiangMuQingKuang.resultList);
                    } else {
                        showEmptyView();
                    }
                } else if (refreshStatus == TYPE_LOAD_MORE) {
                    // On load-more, an empty page adds nothing, and the existing rows stay.
                    if (beanXiangMuQingKuang.resultList != null && beanXiangMuQingKuang.resultList.size() > 0) {
                        xiangMuQingKuangJiLuAdapter.addData(beanXiangMuQingKuang.resultList);
                    }
                }
                // Advances even when the page held no rows, so the next request asks for the
                // following page.
                currentPage++;
            }
            layout_progress.setVisibility(View.GONE);
        }
    }

    /**
     * Holds the rows for the list. Each row is bound to a name, a chart built from five counts,
     * and a link to the detail screen.
     */
    public class XiangMuQingKuangJiLuAdapter extends RecyclerView.Adapter<XiangMuQingKuangJiLuAdapter.ViewHolder> {

        private Context context;
        private List<BeanXiangMuQingKuang.ResultListBean> list;

        XiangMuQingKuangJiLuAdapter(Context context, List<BeanXiangMuQingKuang.ResultListBean> list) {
            this.context = context;
            this.list = list;
        }

        public void setData(List<BeanXiangMuQingKuang.ResultListBean> data) {
            if (data == null) {
                return;
            }
            // Keeps the given list itself, so later `addData` calls append into the list that came
            // from the response.
            list = data;
            notifyDataSetChanged();
        }

        public void addData(List<BeanXiangMuQingKuang.ResultListBean> data) {
            if (data == null) {
                return;
            }
            // Creates a list when none exists yet, so appending after a null list does not fail.
            if (list == null) {
                list = new ArrayList<>();
            }
            list.addAll(data);
            notifyDataSetChanged();
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
            // Inflates with `attachToRoot` false, leaving it to the RecyclerView to add the row.
            return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_xiang_mu_qing_kuang_ji_lu, viewGroup, false));
        }

        @Override
        public void onBindViewHolder(ViewHolder viewHolder, int i) {
            // The five counts are added in a fixed order that must match the titles and colours in
            // `initPieChart`. The comment below lists the meaning of each one.
            final BeanXiangMuQingKuang.ResultListBean resultListBean = list.get(i);
            viewHolder.tv_xiang_mu_ming_zi.setText(resultListBean.name);
            List<Float> data = new ArrayList<>();
            data.add(Float.valueOf(resultListBean.viewBPCount));
            data.add(Float.valueOf(resultListBean.contactCount));
            data.add(Float.valueOf(resultListBean.commCount));
            data.add(Float.valueOf(resultListBean.appointCount));
            data.add(Float.valueOf(resultListBean.visitCount));
            //bp被查看,被联系,被点评,被约见,项目被查看
            initPieChart(viewHolder.csv_bing_zhuang_tu, data);
            viewHolder.ll_cha_kan_xiang_qing.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    MobclickAgent.onEvent(context, "wd_xmqkjl_02_3");//点击详情 统计项目情况记录详情被单击次数
                    Intent intent = new Intent(context, XiangMuQingKuangXiangQingActivity.class);
                    // The detail screen receives the record's `zj` value under the key
                    // "projectzj".
                    intent.putExtra("projectzj",resultListBean.zj);
                    startActivity(intent);
                }
            });
        }

        /**
         * Builds one chart item per count. A zero count gets a share of 0; any other count gets
         * its fraction of the total plus 0.2. For counts 2, 0, 3, 0, 5 the total is 10, giving
         * 0.4, 0, 0.5, 0, 0.7. The total is zero only when every count is zero, and then the
         * division branch is never reached.
         */
        private void initPieChart(CircleStatisticalView view, List<Float> data) {
            float total = 0;
            for (Float f : data) {
                total += f;
            }
            List<String> centerMarkTexts = new ArrayList<>();
            List<Float> mPercents = new ArrayList<>();
            int[] colors = new int[5];
            colors[0] = Color.parseColor("#33A0F1");//蓝色
            colors[1] = Color.parseColor("#61CEE3");//青色
            colors[2] = Color.parseColor("#F5EC7F");//黄色
            colors[3] = Color.parseColor("#FBC56E");//橘色
            colors[4] = Color.parseColor("#A680FD");//紫色
            String[] titles = {"BP被查看", "被联系", "被点评", "被约见", "项目被查看"};
            for (int index = 0; index < data.size(); index++) {
                // The label drops any fraction through `intValue`; for example, 3.0 becomes "3次".
                centerMarkTexts.add(data.get(index).intValue() + "次");
                if (data.get(index) == 0F) {
                    mPercents.add(data.get(index));
                } else {
                    mPercents.add((data.get(index) / total) + 0.2f);
                }
            }
            List<StatisticalItem> items = new ArrayList<>();
            // Both `data` and `titles` have five entries here, so the indexes into `mPercents`,
            // `colors` and `centerMarkTexts` stay in range.
            for (int index = 0; index < titles.length; index++) {
                StatisticalItem item = new StatisticalItem();
                item.setPercent(mPercents.get(index));
                item.setColor(colors[index]);
                item.setTopMarkText(centerMarkTexts.get(index));
                item.setBottomMarkText(titles[index]);
                items.add(item);
            }
            view.setStatisticalItems(items);
        }

        public List<BeanXiangMuQingKuang.ResultListBean> getList() {
            return list;
        }

        @Override
        public int getItemCount() {
            // The list is never null here: the constructor receives a new ArrayList, and `setData`
            // and `addData` ignore null input.
            return list.size();
        }

        class ViewHolder extends RecyclerView.ViewHolder {

            @InjectView(R.id.tv_xiang_mu_ming_zi)
            TextView tv_xiang_mu_ming_zi;
            @InjectView(R.id.csv_bing_zhuang_tu)
            CircleStatisticalView csv_bing_zhuang_tu;
            @InjectView(R.id.ll_cha_kan_xiang_qing)
            LinearLayout ll_cha_kan_xiang_qing;

            public ViewHolder(View itemView) {
                super(itemView);
                // Binds the three row views through the generated injector for this holder.
                ButterKnife.inject(this, itemView);
            }
        }
    }

    //隐藏空试图
    private void hideEmptyView() {
        // Called when a refresh returns rows. It shows the list and hides both the empty view and
        // the purchase prompt.
        recyclerView.setVisibility(View.VISIBLE);
        layout_empty.setVisibility(View.GONE);
        vipEmptyView.setVisibility(View.GONE);
    }

    //显示空试图
    private void showEmptyView() {
        // Used for an empty refresh result and for a failed VIP request. The purchase prompt stays
        // hidden in both cases.
        recyclerView.setVisibility(View.GONE);
        vipEmptyView.setVisibility(View.GONE);
        layout_empty.setVisibility(View.VISIBLE);
    }

}
