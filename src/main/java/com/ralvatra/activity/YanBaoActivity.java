/*
 * Shows a paged list of research reports. The first load and every pull to refresh ask for page 1
 * and, on a non-empty answer, replace the adapter. When the scroll listener reports the bottom,
 * the next page is asked for while fewer rows are held than the last reported total, and that page
 * is appended. Every list request bumps requestSerial, and its callback drops any answer not from
 * the newest request, so only that answer touches the list and currentPage. Each row maps to a
 * file under SDCardUtils.PATH/pem/document, which is opened when present and otherwise downloaded
 * behind a progress dialog.
 */
package com.ralvatra.activity;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.RequiresApi;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.alibaba.fastjson.JSON;
import com.ralvatra.BaseActivity;
import com.ralvatra.R;
import com.ralvatra.base.BaseAppCompatActivity;
import com.ralvatra.base.BaseStringCallback;
import com.ralvatra.bean.BeanYanBao;
import com.ralvatra.bean.BeanYanBao.ResultListBean;
import com.ralvatra.events.EventCenter;
import com.ralvatra.network.netstatus.NetUtils;
import com.ralvatra.utils.CommonUtils;
import com.ralvatra.utils.FileUtils;
import com.ralvatra.utils.HttpUtils;
import com.ralvatra.utils.PemLog;
import com.ralvatra.utils.SDCardUtils;
import com.ralvatra.utils.ToastUtil;
import com.ralvatra.view.CustomTitle;
import com.ralvatra.view.HeaderAndFooterRecyclerView.EndlessRecyclerOnScrollListener;
import com.ralvatra.view.HeaderAndFooterRecyclerView.HeaderAndFooterRecyclerViewAdapter;
import com.ralvatra.view.HeaderAndFooterRecyclerView.RecyclerViewStateUtils;
import com.ralvatra.view.ImprovedSwipeRefreshLayoutNew;
import com.ralvatra.view.LoadingFooter;
import com.ralvatra.view.customswiperefreshlayout.SuperSwipeRefreshLayout;
import com.umeng.analytics.MobclickAgent;
import com.zhy.http.okhttp.callback.FileCallBack;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Request;

import org.jetbrains.annotations.NotNull;

/**
 * 研报界面
 */
public class YanBaoActivity extends BaseActivity {
    private static final String TAG = "YanBaoActivity";
    /**
     * ButterKnife fills these fields by id from the layout and nulls them on reset; the response
     * callbacks test swipeRefreshLayout for null before touching any view.
     */
    @InjectView(R.id.ctitle)
    CustomTitle ctitle;
    @InjectView(R.id.recyclerView)
    RecyclerView recyclerView;
    @InjectView(R.id.swipe_refresh_layout)
    ImprovedSwipeRefreshLayoutNew swipeRefreshLayout;
    @InjectView(R.id.layout_empty)
    LinearLayout layout_empty;
    @InjectView(R.id.layout_progress)
    LinearLayout layout_progress;

    /**
     * A new instance replaces this on every successful non-empty refresh, so code must read the
     * field each time rather than keep an old reference.
     */
    private YanBaoAdapter yanBaoAdapter;
    /**
     * 当前页
     */
    private int currentPage = 1;
    /**
     * 一次加载多少条数据
     */
    public static int ONECE_LOAD_SIZE = 10;
    /**
     * 网络请求结果的状态
     * 刷新
     * 加载更多
     * 刷新和加载更多公用一套逻辑，在数据处理的时候，进行判断当前的状态（从而清空数据，避免数据累加）
     */
    private int refreshStatus = TYPE_REFRESH;
    /**
     * refreshStatus above starts from this static, which is set when the class loads, before any
     * instance exists, so its starting value is 1.
     */
    public static int TYPE_REFRESH = 1;
    public static int TYPE_LOAD_MORE = 2;
    /**
     * 网络请求的最新到的总条数
     */
    private int TOTAL_COUNTER = 0;
    /**
     * 每次请求递增，只处理最新一次请求的返回结果
     */
    private int requestSerial = 0;
    /**
     * 最新一次请求是尚未返回的刷新时为true，此时不加载更多
     */
    private boolean refreshPending = false;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_yan_bao;
    }

    @Override
    protected boolean isApplyStatusBarTranslucency() {
        return false;
    }

    @Override
    protected void getBundleExtras(Bundle extras) {

    }

    @Override
    protected void initViewsAndEvents() {
        ctitle.setTitle("研报");
        ctitle.setBackRed(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        ctitle.setRightImage(R.mipmap.icon_right_search, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                MobclickAgent.onEvent(context, "sy_yb_01_1");
                context.startActivity(new Intent(context, SearchYanBaoActivity.class));
            }
        });
        swipeRefreshLayout.setHeaderViewBackgroundColor(getResources().getColor(R.color.white));
        swipeRefreshLayout.setDefaultLogoHeadverView();
        //在下拉和上拉的时候也跟着scrollView一块滑动
        swipeRefreshLayout.setTargetScrollWithLayout(true);

        // A pull runs the same path as the first load: page 1, then TYPE_REFRESH.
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
        // Starts with an empty list so that getItemCount and the scroll listener work before the
        // first answer arrives.
        initAdapter(new ArrayList<ResultListBean>());


        // 设置，滑到底部的监听事件
        recyclerView.addOnScrollListener(mOnScrollListener);
        // Sends the first page request once the views and listeners are set up; it also sets
        // refreshPending, so bottom scrolls are ignored until this request answers.
        onSwipeRefresh();
    }

    /**
     * Each call drops the adapter that was showing, so the list on screen becomes exactly
     * resultList.
     */
    private void initAdapter(List<ResultListBean> resultList) {
        yanBaoAdapter = new YanBaoAdapter(context, resultList);
        HeaderAndFooterRecyclerViewAdapter headerAndFooterRecyclerViewAdapter = new HeaderAndFooterRecyclerViewAdapter(yanBaoAdapter);
        recyclerView.setAdapter(headerAndFooterRecyclerViewAdapter);
    }

    private EndlessRecyclerOnScrollListener mOnScrollListener = new EndlessRecyclerOnScrollListener() {

        @Override
        public void onLoadNextPage(View view) {
            super.onLoadNextPage(view);

            // While a page request is in flight the footer stays Loading, so repeated bottom
            // scrolls send no duplicate request. A pending refresh has reset the page to 1, so none
            // is sent then either.
            LoadingFooter.State state = RecyclerViewStateUtils.getFooterViewState(recyclerView);

            if (state == LoadingFooter.State.Loading || refreshPending) {
                return;
            }

            // More pages exist while the adapter holds fewer rows than the last totalCount. With
            // 20 of 25 rows the next page is requested; with 25 of 25 the footer shows TheEnd
            // instead.
            if (yanBaoAdapter.getItemCount() < TOTAL_COUNTER) {
                // loading more
                RecyclerViewStateUtils.setFooterViewState(context, recyclerView, ONECE_LOAD_SIZE, LoadingFooter.State.Loading, null);
                initData(TYPE_LOAD_MORE);//加载更多

            } else {
                // the end
                RecyclerViewStateUtils.setFooterViewState(context, recyclerView, ONECE_LOAD_SIZE, LoadingFooter.State.TheEnd, null);
            }
        }
    };

    /**
     * The page is reset before initData so that the request asks for page 1; currentPage only
     * moves forward inside a successful response.
     */
    public void onSwipeRefresh() {
        currentPage = 1;
        initData(TYPE_REFRESH);
    }

    /**
     * Shared by refresh and load more. It records the request type, bumps the serial that the new
     * callback will copy, and sets refreshPending only for a refresh. The body sends currentPage
     * and pageSize as strings, for example "3" and "10".
     */
    private void initData(int refreshStatus) {
        this.refreshStatus = refreshStatus;
        // Must come before the callback is built below, because the callback copies requestSerial
        // in its field initializer.
        requestSerial++;
        refreshPending = refreshStatus == TYPE_REFRESH;
        Map<String, String> map = new HashMap<>();
        map.put("currentPage", "" + currentPage);
        map.put("pageSize", "" + ONECE_LOAD_SIZE);
        HttpUtils.postJson("http://research.example/api/index/getReportList", map, new ProjectYanBaoListCallback(context), context);

    }

    /**
     * Callback for one list request. serial is copied from requestSerial when initData creates the
     * callback, so comparing it with the current value shows whether a newer request has been sent
     * since.
     */
    private class ProjectYanBaoListCallback extends BaseStringCallback {
        private final int serial = requestSerial;

        ProjectYanBaoListCallback(Context context) {
            super(context);
        }

        @Override
        public void onError(Call call, Exception e, int id) {
            super.onError(call, e, id);
            // Only the newest request may clear refreshPending; an error from an older refresh
            // must not let load more run while a newer refresh is still out.
            if (serial == requestSerial) {
                refreshPending = false;
            }
            if (swipeRefreshLayout == null) {
                return;
            }
            // Even an error from an older request stops the spinner and sets the footer back to
            // Normal, so the next bottom scroll can send a request again.
            swipeRefreshLayout.setRefreshing(false);
            RecyclerViewStateUtils.setFooterViewState(recyclerView, LoadingFooter.State.Normal);
            layout_progress.setVisibility(View.GONE);
        }

        @Override
        public void onResponse(String response, int id) {
            super.onResponse(response, id);
            // An answer from an older request is dropped whole, so an old page can never replace
            // the newer list or be mixed into it.
            if (swipeRefreshLayout == null || serial != requestSerial) {
                return;
            }
            refreshPending = false;
            swipeRefreshLayout.setRefreshing(false);
            RecyclerViewStateUtils.setFooterViewState(recyclerView, LoadingFooter.State.Normal);
            // Malformed JSON, and a false inherited continueFlag below, end here after the spinner
            // and footer reset; the list, TOTAL_COUNTER and currentPage stay as they were.
            if (!CommonUtils.isNormalJsonString(response)) {
                return;
            }
            if (continueFlag == false) {
                return;
            }
            BeanYanBao beanYanBao = JSON.parseObject(response, BeanYanBao.class);
            // Only resultcode 1 changes the list and the page. Any other code leaves currentPage
            // as it was, so the same page is asked for again next time.
            if (beanYanBao.resultcode == 1) {
                TOTAL_COUNTER = beanYanBao.totalCount;
                // refreshStatus still holds the type of the request this answer belongs to,
                // because answers from older requests were dropped above.
                if (refreshStatus == TYPE_REFRESH) {
                    //判断是否为空
                    if (beanYanBao.resultList != null && beanYanBao.resultList.size() > 0) {
                        hideEmptyView();
                        // A refresh swaps in a new adapter that holds just this page, so earlier
                        // pages are discarded rather than added to.
                        initAdapter(beanYanBao.resultList);
                    } else {
                        // 没有数据显示空白页
                        showEmptyView();
                    }
                } else if (refreshStatus == TYPE_LOAD_MORE) {
                    if (beanYanBao.resultList != null && beanYanBao.resultList.size() > 0) {
                        // Load more appends to the adapter in place. An empty page adds nothing,
                        // but currentPage still moves on below.
                        yanBaoAdapter.addData(beanYanBao.resultList);
                    }
                }
                // Moves to the page the next load more will request: after page 1 succeeds,
                // currentPage is 2.
                currentPage++;
            }
            layout_progress.setVisibility(View.GONE);
        }
    }

    /**
     * 显示空白页
     */
    private void showEmptyView() {
        // Hides the list itself and shows the placeholder; hideEmptyView reverses both steps.
        recyclerView.setVisibility(View.GONE);
        layout_empty.setVisibility(View.VISIBLE);
    }

    /**
     * 隐藏空白页
     */
    private void hideEmptyView() {
        recyclerView.setVisibility(View.VISIBLE);
        layout_empty.setVisibility(View.GONE);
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
    protected void onNetworkConnected(NetUtils.NetType type) {

    }

    @Override
    protected void onNetworkDisConnected() {

    }


    /**
     * Holds the report rows in list, which it keeps by reference, so the activity's adapter and
     * this class share the same list object.
     */
    public static class YanBaoAdapter extends RecyclerView.Adapter<YanBaoAdapter.ViewHolder> {
        private Context mContext;
        private List<ResultListBean> list;

        YanBaoAdapter(Context context, List<ResultListBean> mList) {
            this.mContext = context;
            this.list = mList;
        }

        /**
         * Swaps in a new list and redraws every row; a null argument is ignored and the old list
         * stays.
         */
        public void setData(List<ResultListBean> mList) {
            if (mList == null) {
                return;
            }
            this.list = mList;
            notifyDataSetChanged();

        }

        /**
         * Appends to the held list in place, creating an empty list first if none is held, then
         * redraws every row.
         */
        public void addData(List<ResultListBean> list) {
            if (list == null) {
                return;
            }
            if (this.list == null) {
                this.list = new ArrayList<>();
            }
            this.list.addAll(list);
            notifyDataSetChanged();
        }

        class ViewHolder extends RecyclerView.ViewHolder {
            @InjectView(R.id.ll_item)
            LinearLayout ll_item;
            @InjectView(R.id.tv_title)
            TextView tv_title;
            @InjectView(R.id.tv_content)
            TextView tv_content;
            @InjectView(R.id.iv_shi_fou_xia_zai)
            ImageView iv_shi_fou_xia_zai;

            public ViewHolder(View itemView) {
                super(itemView);
                ButterKnife.inject(this, itemView);
            }
        }


        @NotNull
        @Override
        public ViewHolder onCreateViewHolder(@NotNull ViewGroup parent, int viewType) {
            LayoutInflater inflater = LayoutInflater.from(mContext);
            // attachToRoot is false because RecyclerView adds the row itself; parent is still
            // passed so the row takes its layout params from it.
            View view = inflater.inflate(R.layout.item_yan_bao, parent, false);

            return new ViewHolder(view);
        }

        @SuppressLint({"SetTextI18n", "RecyclerView"})
        @RequiresApi(api = Build.VERSION_CODES.KITKAT)
        @Override
        public void onBindViewHolder(@NotNull final ViewHolder holder, int position) {
            final ResultListBean resultListBean = list.get(position);
            // The title shows the size in brackets, as title(filesize); the content line joins
            // category and date with two spaces.
            holder.tv_title.setText(resultListBean.title + "(" + resultListBean.filesize + ")");
            holder.tv_content.setText(resultListBean.category + "  " + resultListBean.date);
            // Each report gets its own folder named from its id, so id 42 gives
            // PATH/pem/document/id42, and the file in it is "name" followed by filename.
            final String destDir = SDCardUtils.PATH + "/pem/document/id" + resultListBean.id;
            String rawName = "name" + resultListBean.filename;
            final String fileName = new String(rawName.getBytes(), StandardCharsets.UTF_8);
            final File file = new File(destDir + File.separator + fileName);
            // Canonical paths resolve any ".." that comes from the id or filename, so a path that
            // lands outside pem/document is marked as not downloaded and refused on click.
            final boolean inDocumentDir = isInsideDir(new File(SDCardUtils.PATH + "/pem/document"), file);
            // The downloaded mark needs an existing, non-empty regular file, so a zero-length
            // leftover counts as not downloaded.
            if (inDocumentDir && file.exists() && !file.isDirectory() && file.length() > 0) {
                holder.iv_shi_fou_xia_zai.setVisibility(View.VISIBLE);
            } else {
                holder.iv_shi_fou_xia_zai.setVisibility(View.GONE);
            }
            holder.ll_item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    MobclickAgent.onEvent(mContext, "fx_yb_02_1");
                    if (!inDocumentDir) {
                        ToastUtil.toast(mContext, "文件下载出错，请重试！");
                        return;
                    }
                    // The file is checked again at click time, so a file deleted after binding
                    // gets downloaded instead of opened.
                    if (file.exists() && !file.isDirectory() && file.length() > 0) {
                        FileUtils.openFile(mContext, file);

                    } else {
                        downloadFile(mContext, destDir, resultListBean.id, fileName, file, holder);
                    }
                }
            });
        }

        /**
         * Downloads the report into ddestDir/fileName while a dialog shows progress. Back and
         * outside touches cannot close the dialog. Its cancel text only hides the dialog and marks
         * the file not to be opened; isDaKai is a one-element array so the anonymous listeners can
         * change it and read it.
         */
        void downloadFile(final Context context, String ddestDir, String postId, final String fileName, final File file, final ViewHolder holder) {
            final boolean[] isDaKai = {true};
            final Dialog diaNiPro = new Dialog(context, R.style.commonDialog);
            diaNiPro.setContentView(R.layout.dialog_main_huan_cun);
            diaNiPro.setCanceledOnTouchOutside(false);
            diaNiPro.setCancelable(false);

            final ProgressBar pb_jin_du_tiao = (ProgressBar) diaNiPro.findViewById(R.id.pb_jin_du_tiao);
            final TextView tv_jin_du = (TextView) diaNiPro.findViewById(R.id.tv_jin_du);
            TextView tv_qu_xiao = (TextView) diaNiPro.findViewById(R.id.tv_qu_xiao);
            tv_qu_xiao.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    isDaKai[0] = false;
                    diaNiPro.dismiss();

                }
            });

            diaNiPro.show();
            String url = "http://research.example/api/commons/report/download";
            HttpUtils.downloadYBFile(context, url, postId, new FileCallBack(ddestDir, fileName) {
                @SuppressLint("SetTextI18n")
                @Override
                public void inProgress(float progress, long total, int id) {
                    // onBefore already shows 5%, so progress at or below 0.05 is not drawn and the
                    // bar never falls back; a progress of 0.42 shows 42%.
                    if (progress > 0.05) {
                        pb_jin_du_tiao.setProgress((int) (progress * 100));
                        tv_jin_du.setText((int) (progress * 100) + "%");
                    }
                }

                @SuppressLint("SetTextI18n")
                @Override
                public void onBefore(Request request, int id) {
                    super.onBefore(request, id);
                    pb_jin_du_tiao.setProgress(5);
                    tv_jin_du.setText("5" + "%");
                }

                @Override
                public void onError(Call call, Exception e, int id) {
                    // file is built from the same directory and name that were given to
                    // FileCallBack, so this removes whatever the failed download left behind.
                    FileUtils.deleteFile(file);
                    diaNiPro.dismiss();
                    ToastUtil.toast(context, "文件下载出错，请重试！");
                    PemLog.pLog("downloadFileOnError", e.toString());
                }

                @Override
                public void onResponse(File response, int id) {
                    PemLog.pLog("filedownload", "onResponse :" + response.getAbsolutePath());
                    // response 文件路径
                    if (isDaKai[0]) {
                        FileUtils.openFile(context, response);
                        // Sets the mark on the holder that was bound when the click happened,
                        // without rebinding the row.
                        holder.iv_shi_fou_xia_zai.setVisibility(View.VISIBLE);
                        diaNiPro.dismiss();
                    } else {
                        FileUtils.deleteFile(response);
                    }


                }
            });

        }

        /**
         * True when file's canonical path lies below dir. The trailing separator stops a sibling
         * such as document2 from counting as inside document; an IOException while resolving
         * either path counts as outside.
         */
        private static boolean isInsideDir(File dir, File file) {
            try {
                String base = dir.getCanonicalPath() + File.separator;
                return file.getCanonicalPath().startsWith(base);
            } catch (IOException e) {
                return false;
            }
        }

        /**
         * Returns the live list that the adapter draws from, not a copy.
         */
        public List<ResultListBean> getList() {
            return list;
        }

        @Override
        public int getItemCount() {
            // The activity passes a non-null list each time it builds an adapter, and setData
            // ignores null, so list is never null here.
            return list.size();
        }

    }

}
