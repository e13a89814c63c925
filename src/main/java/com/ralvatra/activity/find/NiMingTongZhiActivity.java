/*
 * Shows a paged list of notices, lets the user open the post behind one, and clears all notices.
 * onSwipeRefresh resets the page to 1, and initData posts the page number and size.
 * NiMingTongZhiListCallback then replaces the adapter list on a refresh or appends to it on a load
 * more, and advances currentPage. Scrolling to the end makes mOnScrollListener request the next
 * page only while the adapter holds fewer items than the server's total. A reply whose captured
 * page no longer matches currentPage is dropped.
 */
package com.ralvatra.activity.find;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.KeyEvent;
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
import com.ralvatra.activity.MainTabActivity;
import com.ralvatra.base.BaseAppCompatActivity;
import com.ralvatra.base.BaseAppManager;
import com.ralvatra.base.BaseStringCallback;
import com.ralvatra.bean.BeanNiMingSheQu;
import com.ralvatra.bean.BeanNiMingTongZhi;
import com.ralvatra.bean.BeanResult;
import com.ralvatra.bean.RefreshNiMingSheQuTongZhiEvent;
import com.ralvatra.events.ChuanDiResultListBeanEvent;
import com.ralvatra.events.EventCenter;
import com.ralvatra.events.reddot.NotifyRefreshHomeLogo;
import com.ralvatra.events.reddot.NotifyRefreshMainTabRedDotEvent;
import com.ralvatra.network.netstatus.NetUtils;
import com.ralvatra.utils.CommonUtils;
import com.ralvatra.utils.EaseSmileUtils;
import com.ralvatra.utils.FrescoImageLoader;
import com.ralvatra.utils.HttpUtils;
import com.ralvatra.view.CustomTitle;
import com.ralvatra.view.HeaderAndFooterRecyclerView.EndlessRecyclerOnScrollListener;
import com.ralvatra.view.HeaderAndFooterRecyclerView.HeaderAndFooterRecyclerViewAdapter;
import com.ralvatra.view.HeaderAndFooterRecyclerView.RecyclerViewStateUtils;
import com.ralvatra.view.ImprovedSwipeRefreshLayoutNew;
import com.ralvatra.view.LoadingFooter;
import com.ralvatra.view.customdialog.UniversalTipsDialogNew;
import com.ralvatra.view.customswiperefreshlayout.SuperSwipeRefreshLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;

/**
 * 匿名通知界面
 */
public class NiMingTongZhiActivity extends BaseActivity {
    /**
     * Sent as pageSize on every list request and passed to the footer state helper; with a server
     * total of 25 the list grows to 10, 20, then 25 over three requests.
     */
    public static int ONECE_LOAD_SIZE = 10;
    private static final String TAG = "NiMingTongZhiActivity";
    /**
     * Mode values given to initData; the list callback compares its captured copy against them to
     * choose append (2) or replace (1).
     */
    public static int TYPE_LOAD_MORE = 2;
    public static int TYPE_REFRESH = 1;
    @InjectView(R.id.ctitle)
    CustomTitle ctitle;
    @InjectView(R.id.layout_empty)
    LinearLayout layout_empty;
    @InjectView(R.id.layout_progress)
    LinearLayout layout_progress;
    private NiMingTongZhiAdapter niMingTongZhiAdapter;
    @InjectView(R.id.recyclerView)
    RecyclerView recyclerView;
    @InjectView(R.id.swipeRefreshLayout)
    ImprovedSwipeRefreshLayoutNew swipeRefreshLayout;
    private UniversalTipsDialogNew tipsDialog;
    private int currentPage = 1;
    /**
     * Set by initData when a request goes out and captured by that request's callback, to choose
     * between replacing and appending.
     */
    private int refreshStatus = TYPE_REFRESH;

    /**
     * Total count from the last successful reply. It starts at 0, so a scroll to the end before
     * any reply compares 0 < 0 and sets the end footer instead of loading.
     */
    private int TOTAL_COUNTER = 0;

    /**
     * Fires when the list is scrolled to its end; it either loads the next page or marks the
     * footer as finished.
     */
    private EndlessRecyclerOnScrollListener mOnScrollListener = new EndlessRecyclerOnScrollListener() {
        @Override
        public void onLoadNextPage(View view) {
            super.onLoadNextPage(view);
            LoadingFooter.State state = RecyclerViewStateUtils.getFooterViewState(recyclerView);
            // A request is already running; without this guard, repeated end-of-list callbacks
            // would send duplicate page requests.
            if (state == LoadingFooter.State.Loading) {
                return;
            }

            // Example: total 25 and 20 items shown, so 20 < 25 requests the page currentPage holds
            // (3); once 25 are shown, 25 < 25 fails and the end footer is set.
            if (niMingTongZhiAdapter.getItemCount() < TOTAL_COUNTER) {
                // loading more
                RecyclerViewStateUtils.setFooterViewState(context, recyclerView, ONECE_LOAD_SIZE, LoadingFooter.State.Loading, null);
                initData(TYPE_LOAD_MORE);
            } else {
                //the end
                RecyclerViewStateUtils.setFooterViewState(context, recyclerView,  ONECE_LOAD_SIZE, LoadingFooter.State.TheEnd, null);
            }
        }
    };

    @Override
    protected void initViewsAndEvents() {
        ctitle.setTitle("吐槽通知");


        // The title's back button and the hardware back key share one rule: finish when
        // BaseAppManager.isMainVis reports true, otherwise clear the manager and start
        // MainTabActivity in a new task.
        ctitle.setBackRed(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (BaseAppManager.isMainVis(context)) {
                    finish();
                } else {
                    BaseAppManager.getInstance().clear();
                    context.startActivity(new Intent(context, MainTabActivity.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                }
            }
        });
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

        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(layoutManager);
        // Starts with an empty list, so getItemCount is 0 until the first reply arrives.
        niMingTongZhiAdapter = new NiMingTongZhiAdapter(context, new ArrayList<BeanNiMingTongZhi.ResultListBean>());
        // The row adapter is wrapped, and the recycler view holds the wrapper;
        // RecyclerViewStateUtils sets footer states through this recycler view.
        HeaderAndFooterRecyclerViewAdapter mHeaderAndFooterRecyclerViewAdapter = new HeaderAndFooterRecyclerViewAdapter(niMingTongZhiAdapter);
        recyclerView.setAdapter(mHeaderAndFooterRecyclerViewAdapter);
        recyclerView.addOnScrollListener(mOnScrollListener);

        // Must come after the adapter is created, because the reply handler writes into
        // niMingTongZhiAdapter.
        onSwipeRefresh();
    }

    /**
     * 进行数据加载工作
     */
    public void onSwipeRefresh() {
        // Page numbering starts at 1; a refresh asks for the first page again however far loading
        // had gone.
        currentPage = 1;
        initData(TYPE_REFRESH);
    }

    private void initData(final int refreshStatus) {
        // Has to be set before the callback is built below, because the callback's field
        // initializers copy refreshStatus and currentPage at construction, and later requests may
        // change both fields.
        this.refreshStatus = refreshStatus;
        Map<String, String> params = new HashMap();
        params.put("currentPage", "" + currentPage);
        params.put("pageSize", "" + ONECE_LOAD_SIZE);
        HttpUtils.postJson("http://app-server.example/api/anonymous/notice/mylist", params, new NiMingTongZhiListCallback(context), context);
    }

    /**
     * Handles one list request. status and page are snapshots taken when the request was sent, so
     * a reply is judged by the request it belongs to rather than by the activity's state at reply
     * time.
     */
    private class NiMingTongZhiListCallback extends BaseStringCallback {
        private final int status = refreshStatus;
        private final int page = currentPage;

        NiMingTongZhiListCallback(Context context) {
            super(context);
        }

        @Override
        public void onError(Call call, Exception e, int id) {
            super.onError(call, e, id);
            // An error arriving after the activity is finishing changes nothing.
            if (isFinishing()) return;
            swipeRefreshLayout.setRefreshing(false);
            // currentPage is not advanced on failure, so the next end-of-list scroll asks for the
            // same page again.
            RecyclerViewStateUtils.setFooterViewState(recyclerView, LoadingFooter.State.Normal);
            layout_progress.setVisibility(View.GONE);
        }

        @Override
        public void onResponse(String response, int id) {
            super.onResponse(response, id);
            // Two early exits, for a finishing activity and for a stale page. Example: a load more
            // for page 3 is in flight when a pull refresh sets currentPage to 1; the page-3 reply
            // then has 3 != 1 and is ignored.
            if (isFinishing()) return;
            // A reply for a page other than the one now expected belongs to an earlier request.
            if (page != currentPage) return;
            swipeRefreshLayout.setRefreshing(false);
            RecyclerViewStateUtils.setFooterViewState(recyclerView, LoadingFooter.State.Normal);
            // A reply that is not normal JSON, or one that arrives while continueFlag is false,
            // ends here, after the refresh spinner and footer have been reset.
            if (!CommonUtils.isNormalJsonString(response)) return;
            if (!continueFlag) return;

            BeanNiMingTongZhi bean = JSON.parseObject(response, BeanNiMingTongZhi.class);
            // Only resultcode 1 updates the total, the list and the page; any other code leaves
            // currentPage where it was.
            if (bean.resultcode == 1) {
                TOTAL_COUNTER = bean.totalCount;
                // A refresh replaces the whole list and toggles the empty view; a first page with
                // no items shows the empty layout.
                if (status == TYPE_REFRESH) {

                    if (bean.resultList != null && bean.resultList.size() > 0) {
                        hideEmptyView();
                        niMingTongZhiAdapter.setData(bean.resultList);
                    }else{
                        showEmptyView();
                    }
                } else if (status == TYPE_LOAD_MORE) {
                    // An empty load-more page adds nothing, but currentPage still advances below.
                    if (bean.resultList != null && bean.resultList.size() > 0) {
                        niMingTongZhiAdapter.addData(bean.resultList);
                    }
                }
                // Advanced only after a successful reply, so currentPage names the next page to
                // fetch: 2 after the first refresh, 3 after one load more.
                currentPage++;
                // These three events are posted after every successful list load, whether it was a
                // refresh or a load more.
                EventBus.getDefault().post(new RefreshNiMingSheQuTongZhiEvent());
                EventBus.getDefault().post(new NotifyRefreshHomeLogo());
                EventBus.getDefault().post(new NotifyRefreshMainTabRedDotEvent());
            }


            layout_progress.setVisibility(View.GONE);
        }
    }

    /**
     * 匿名通知适配器
     */
    public class NiMingTongZhiAdapter extends RecyclerView.Adapter<NiMingTongZhiAdapter.ViewHolder> {
        /**
         * getItemCount reads list.size(), so list must not be null; setData ignores a null
         * argument and addData creates a list when needed, and the activity constructs the adapter
         * with an empty ArrayList.
         */
        private Context mContext;
        private List<BeanNiMingTongZhi.ResultListBean> list;

        NiMingTongZhiAdapter(Context context, List<BeanNiMingTongZhi.ResultListBean> list) {
            mContext = context;
            this.list = list;

        }

        /**
         * Adopts the given list object itself rather than copying it, so a later addData appends
         * into the list that came from the reply; a null argument keeps the current list.
         */
        public void setData(List<BeanNiMingTongZhi.ResultListBean> list) {
            if (list == null) return;
            this.list = list;
            notifyDataSetChanged();
        }

        /**
         * Appends the page and redraws every row; a null argument is ignored.
         */
        public void addData(List<BeanNiMingTongZhi.ResultListBean> list) {
            if (list == null) return;
            if (this.list == null) {
                this.list = new ArrayList<>();
            }
            this.list.addAll(list);
            notifyDataSetChanged();
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_ni_ming_tong_zhi, parent, false));
        }

        @SuppressLint({"RecyclerView", "SetTextI18n"})
        @Override
        public void onBindViewHolder(ViewHolder holder, int position) {
            // The click listener closes over this row's bean, so each rebind attaches a listener
            // for whatever item is now at this position.
            final BeanNiMingTongZhi.ResultListBean resultListBean = list.get(position);
            holder.ll_item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Opens the post behind the notice by looking it up with anonymous_id, with a
                    // progress dialog shown until the reply or the error arrives.
                    showRoundProcessDialog(R.string.custom_progress_dialog_tips_empty);
                    Map<String, Object> params = new HashMap<String, Object>();
                    params.put("id", resultListBean.anonymous_id);

                    HttpUtils.postJson("http://app-server.example/api/anonymous/detail", params, new BaseStringCallback(context) {
                                @Override
                                public void onError(Call call, Exception e, int id) {
                                    super.onError(call, e, id);
                                    if (isFinishing()) return;
                                    showRoundProcessDialogCancel();
                                }

                                @Override
                                public void onResponse(String response, int id) {
                                    super.onResponse(response, id);
                                    showRoundProcessDialogCancel();
                                    if (isFinishing()) return;
                                    if (!CommonUtils.isNormalJsonString(response)) return;
                                    if (!continueFlag) return;

                                    final BeanNiMingSheQu.ResultListBean BeanNiMingSheQuResultListBean = JSON.parseObject(response, BeanNiMingSheQu.ResultListBean.class);
                                    // resultcode 1 opens the post screen, 2 shows a toast that the
                                    // post was deleted, and any other value shows a generic error
                                    // toast.
                                    if (1 == BeanNiMingSheQuResultListBean.resultcode) {

                                        Intent intent = new Intent(mContext, NiMingSheQuActivity.class);
                                        intent.putExtra("BeanNiMingSheQu.ResultListBean", BeanNiMingSheQuResultListBean);
                                        // The notice's own id travels with the parsed post bean.
                                        intent.putExtra("id", resultListBean.id);

                                        mContext.startActivity(intent);

                                        // The same bean is also posted as an event 50 ms after the
                                        // start request, rather than synchronously inside this
                                        // callback.
                                        new Handler().postDelayed(new Runnable() {
                                            @Override
                                            public void run() {
                                                EventBus.getDefault().post(new ChuanDiResultListBeanEvent(BeanNiMingSheQuResultListBean));
                                            }

                                        }, 50);
                                    } else if (2 == BeanNiMingSheQuResultListBean.resultcode) {
                                        toast("该吐槽信息已删除，无法查看");
                                    } else {
                                        toast("系统异常");
                                    }
                                }
                            }, context
                    );
                }
            });
            FrescoImageLoader.getInstance().dispaly(resultListBean.logo, holder.sdv_tou_xiang);
            holder.tv_ming_zi.setText(resultListBean.name);
            holder.tv_ping_lun.setText(EaseSmileUtils.getSmiledText(mContext, resultListBean.comment));
            holder.tv_shi_jian.setText(resultListBean.createtime);
            // Each bind sets both visibilities, so a recycled row never keeps the other layout:
            // empty text content shows the image, otherwise the text is shown with smileys
            // rendered.
            if (TextUtils.isEmpty(resultListBean.content)) {
                holder.sdv_nei_rong_tu.setVisibility(View.VISIBLE);
                holder.tv_nei_rong_zi.setVisibility(View.GONE);
                FrescoImageLoader.getInstance().dispaly(resultListBean.image, holder.sdv_nei_rong_tu);

            } else {
                holder.sdv_nei_rong_tu.setVisibility(View.GONE);
                holder.tv_nei_rong_zi.setVisibility(View.VISIBLE);
                holder.tv_nei_rong_zi.setText(EaseSmileUtils.getSmiledText(mContext, resultListBean.content));
            }
        }

        /**
         * Returns the live list the adapter renders, the same object setData adopted.
         */
        public List<BeanNiMingTongZhi.ResultListBean> getList() {
            return list;
        }

        class ViewHolder extends RecyclerView.ViewHolder {
            @InjectView(R.id.ll_item)
            LinearLayout ll_item;
            @InjectView(R.id.sdv_nei_rong_tu)
            SimpleDraweeView sdv_nei_rong_tu;
            @InjectView(R.id.sdv_tou_xiang)
            SimpleDraweeView sdv_tou_xiang;
            @InjectView(R.id.tv_ming_zi)
            TextView tv_ming_zi;
            @InjectView(R.id.tv_nei_rong_zi)
            TextView tv_nei_rong_zi;
            @InjectView(R.id.tv_ping_lun)
            TextView tv_ping_lun;
            @InjectView(R.id.tv_shi_jian)
            TextView tv_shi_jian;

            public ViewHolder(View itemView) {
                super(itemView);
                // Resolves the row's views through the generated row injector; onBindViewHolder
                // relies on all of these fields being set here.
                ButterKnife.inject(this, itemView);

            }
        }


        @Override
        public int getItemCount() {
            return list.size();
        }
    }

    /*
     * 显示空的布局
     * */
    private void showEmptyView() {
        // The clear button stays visible but gets a null listener, so it does nothing while the
        // list is empty, and it is recoloured grey.
        recyclerView.setVisibility(View.GONE);
        layout_empty.setVisibility(View.VISIBLE);
        ctitle.setRightText("清空", null);
        ctitle.setRightTextColor(context.getResources().getColor(R.color.default_text_color_9f9f9f));
    }

    /**
     * Called on a non-empty refresh; it re-arms the clear button with a confirmation dialog.
     */
    private void hideEmptyView() {
        recyclerView.setVisibility(View.VISIBLE);
        layout_empty.setVisibility(View.GONE);
        ctitle.setRightText("清空", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // tipsDialog is kept in a field so that both button handlers can dismiss the
                // dialog built here.
                tipsDialog = new UniversalTipsDialogNew.Builder(context).setCanceledOnTouchOutside(true)
                        .setTitle("是否清空所有通知？")
                        .setNegativeButton("取消", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                tipsDialog.dismiss();
                            }
                        })
                        .setPositiveButton("确定", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                tipsDialog.dismiss();

                                showRoundProcessDialog(R.string.custom_progress_dialog_tips_empty);
                                Map<String, Object> params = new HashMap<String, Object>();
                                // Sends the clear request with no parameters; on resultcode 1 the
                                // list is reloaded from page 1, which shows the empty layout if
                                // the server then returns no items.
                                HttpUtils.postJson("http://app-server.example/api/anonymous/clearAnonymous", params, new BaseStringCallback(context) {
                                    @Override
                                    public void onResponse(String response, int id) {
                                        super.onResponse(response, id);
                                        showRoundProcessDialogCancel();
                                        if (isFinishing()) return;
                                        if (!CommonUtils.isNormalJsonString(response)) return;
                                        if (!continueFlag) return;

                                        BeanResult clearResult = JSON.parseObject(response, BeanResult.class);
                                        if (1 == clearResult.resultcode) {
                                            onSwipeRefresh();
                                        }
                                    }

                                    @Override
                                    public void onError(Call call, Exception e, int id) {
                                        super.onError(call, e, id);
                                        if (isFinishing()) return;
                                        showRoundProcessDialogCancel();
                                    }
                                }, context);
                            }
                        })
                        .create();
                tipsDialog.show();
            }
        });
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is always consumed here by returning true, and it follows the same
        // finish-or-restart rule as the title's back button.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (BaseAppManager.isMainVis(context)) {
                finish();
            } else {
                BaseAppManager.getInstance().clear();
                context.startActivity(new Intent(context, MainTabActivity.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_ni_ming_tong_zhi;
    }

    @Override
    protected void onNetworkConnected(NetUtils.NetType type) {

    }

    @Override
    protected void onNetworkDisConnected() {

    }

    @Override
    protected boolean toggleOverridePendingTransition() {
        return false;
    }

    @Override
    protected BaseAppCompatActivity.TransitionMode getOverridePendingTransitionMode() {
        return null;
    }

    /**
     * The activity answers false, and eventComming below ignores every event it receives.
     */
    @Override
    protected boolean isBindEventBusHere() {
        return false;
    }

    @Override
    protected void getBundleExtras(Bundle extras) {

    }

    @Override
    protected View getLoadingTargetView() {
        return null;
    }

    @Override
    protected void eventComming(EventCenter eventCenter) {

    }

    @Override
    protected boolean isApplyStatusBarTranslucency() {
        return false;
    }
}
