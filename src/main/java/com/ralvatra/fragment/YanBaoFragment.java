/*
 * Shows a paged list of reports fetched as JSON, with pull-to-refresh and loading more on scroll,
 * and a tap opens a report's file or downloads it first. initViewsAndEvents wires the views and
 * starts a refresh. onSwipeRefresh and the scroll listener both go through initData, which posts
 * the page request. ProjectYanBaoListCallback then replaces the adapter or appends to it.
 * currentPage, refreshStatus, requestSeq, refreshPending and TOTAL_COUNTER are shared between the
 * request side and that callback. The adapter looks for each row's file under the document folder
 * to set the row's mark and to choose between opening and downloading.
 */
package com.ralvatra.fragment;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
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
import com.ralvatra.R;
import com.ralvatra.base.BaseStringCallback;
import com.ralvatra.bean.BeanYanBao;
import com.ralvatra.events.EventCenter;
import com.ralvatra.utils.CommonUtils;
import com.ralvatra.utils.FileUtils;
import com.ralvatra.utils.HttpUtils;
import com.ralvatra.utils.PemLog;
import com.ralvatra.utils.SDCardUtils;
import com.ralvatra.utils.ToastUtil;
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
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

public class YanBaoFragment extends BaseLazyFragment {
	private static final String TAG = "YanBaoFragment";
	@InjectView(R.id.swipeRefreshLayout)
	ImprovedSwipeRefreshLayoutNew swipeRefreshLayout;
	@InjectView(R.id.recyclerView)
	RecyclerView recyclerView;
	@InjectView(R.id.layout_empty)
	LinearLayout layout_empty;
	@InjectView(R.id.layout_progress)
	LinearLayout layout_progress;

	/**
	 * Replaced by initAdapter on every refresh that returns rows, so load-more always appends to
	 * the newest adapter.
	 */
	private YanBaoAdapter yanBaoAdapter;
	/**
	 * Next page to ask for, counting from 1. Example: a refresh asks for page 1, and a reply with
	 * resultcode 1 makes it 2, so the next load-more asks for page 2.
	 */
	private int currentPage = 1;

	/**
	 * The callback reads this to choose between replacing the list and appending to it.
	 */
	private int refreshStatus = TYPE_REFRESH;
	/**
	 * Number of the most recent list request. Replies to earlier requests are ignored.
	 */
	private int requestSeq = 0;
	/**
	 * True while the most recent list request is a refresh that has not been answered yet.
	 */
	private boolean refreshPending = false;
	public static int TYPE_LOAD_MORE = 2;
	public static int TYPE_REFRESH = 1;
	/**
	 * Sent as pageSize and also passed to the footer state calls.
	 */
	public static int ONECE_LOAD_SIZE = 10;
	/**
	 * Total row count from the last reply with resultcode 1; it starts at 0, so no load-more runs
	 * before the first reply.
	 */
	private int TOTAL_COUNTER = 0;


	@Override
	protected void initViewsAndEvents() {
		swipeRefreshLayout.setHeaderViewBackgroundColor(getResources().getColor(R.color.white));
		swipeRefreshLayout.setDefaultLogoHeadverView();
		swipeRefreshLayout.setTargetScrollWithLayout(true);
		// Only onRefresh acts; the other callbacks are left empty.
		swipeRefreshLayout.setOnPullRefreshListener(new SuperSwipeRefreshLayout.OnPullRefreshListener() {
			@Override
			public void onRefresh() {
				// start refresh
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

		LinearLayoutManager mLayoutManager = new LinearLayoutManager(mContext);
		recyclerView.setHasFixedSize(true);
		recyclerView.setLayoutManager(mLayoutManager);
		// An empty list gives getItemCount something to count before the first reply arrives.
		List<BeanYanBao.ResultListBean> data = new ArrayList<>();
		initAdapter(data);
		recyclerView.addOnScrollListener(mOnScrollListener);
		// The first page is loaded at once, through the same path as a pull.
		onSwipeRefresh();
	}


	/**
	 * Builds a new adapter around the given list and wraps it for header and footer views; the
	 * previous adapter and its rows are dropped.
	 */
	private void initAdapter(List<BeanYanBao.ResultListBean> data) {
		yanBaoAdapter = new YanBaoAdapter(mContext, data);
		HeaderAndFooterRecyclerViewAdapter adapter = new HeaderAndFooterRecyclerViewAdapter(yanBaoAdapter);
		recyclerView.setAdapter(adapter);
	}

	private EndlessRecyclerOnScrollListener mOnScrollListener = new EndlessRecyclerOnScrollListener() {

		@Override
		public void onLoadNextPage(View view) {
			super.onLoadNextPage(view);

			// loading more
			LoadingFooter.State state1 = RecyclerViewStateUtils.getFooterViewState(recyclerView);
			// Skips while a page is already loading, so one scroll burst sends only one request,
			// and while a refresh (which reset the page to 1) is pending.
			if (state1 == LoadingFooter.State.Loading || refreshPending) {
				return;
			}

			// Example: 20 rows shown of a total of 23 asks for one more page; 23 of 23 shows the
			// end footer instead.
			if (yanBaoAdapter.getItemCount() < TOTAL_COUNTER) {
				// loading more
				RecyclerViewStateUtils.setFooterViewState(getActivity(), recyclerView, ONECE_LOAD_SIZE, LoadingFooter.State.Loading, null);
				initData(TYPE_LOAD_MORE);

			} else {
				// the end
				RecyclerViewStateUtils.setFooterViewState(getActivity(), recyclerView, ONECE_LOAD_SIZE, LoadingFooter.State.TheEnd, null);
			}
		}
	};

	/**
	 * Resets to page 1 before the request, so the reply's page advance starts again from 1.
	 */
	public void onSwipeRefresh() {
		currentPage = 1;
		initData(TYPE_REFRESH);
	}

	private void initData(int refreshStatus) {
		// Only the reply to the most recent request is handled, and it reads this field rather
		// than the argument.
		this.refreshStatus = refreshStatus;
		// The increment must come before the callback is built below, because the callback copies
		// requestSeq into requestNo when it is constructed.
		requestSeq++;
		// A load-more clears the flag as well, since any newer request makes an older pending
		// refresh's reply ignored.
		refreshPending = refreshStatus == TYPE_REFRESH;
		Map<String, String> map = new HashMap<String, String>();
		map.put("currentPage", currentPage + "");
		map.put("pageSize", ONECE_LOAD_SIZE + "");
		HttpUtils.postJson("http://reports.example/api/index/getReportList", map,
				new ProjectYanBaoListCallback(mContext), mContext);
	}

	/**
	 * The empty layout and the list are shown in turn, never both.
	 */
	private void showEmptyView() {
		recyclerView.setVisibility(View.GONE);
		layout_empty.setVisibility(View.VISIBLE);

	}

	private void hideEmptyView() {
		recyclerView.setVisibility(View.VISIBLE);
		layout_empty.setVisibility(View.GONE);
	}

	private class ProjectYanBaoListCallback extends BaseStringCallback {
		/**
		 * Set from requestSeq at construction, so it holds this request's number.
		 */
		private final int requestNo = requestSeq;

		ProjectYanBaoListCallback(Context mContext) {
			super(mContext);
		}

		@Override
		public void onError(Call call, Exception e, int id) {
			super.onError(call, e, id);
			// Returns when the view fields are cleared or a newer request has been sent, so a
			// stale reply never touches the views or the shared state.
			if (swipeRefreshLayout == null || requestNo != requestSeq) {
				return;
			}
			// Lets the scroll listener load pages again after a failed refresh.
			refreshPending = false;

			swipeRefreshLayout.setRefreshing(false);
			RecyclerViewStateUtils.setFooterViewState(recyclerView, LoadingFooter.State.Normal);
			layout_progress.setVisibility(View.GONE);
		}

		@Override
		public void onResponse(String response, int id) {
			super.onResponse(response, id);

			if (swipeRefreshLayout == null || requestNo != requestSeq) {
				return;
			}
			refreshPending = false;
			// The spinner, footer and progress layout are reset before the checks below, so they
			// stop even when the reply is not usable.
			swipeRefreshLayout.setRefreshing(false);
			RecyclerViewStateUtils.setFooterViewState(recyclerView, LoadingFooter.State.Normal);
			layout_progress.setVisibility(View.GONE);

			// Either check stops here, with no change to the list, TOTAL_COUNTER or currentPage.
			if (!CommonUtils.isNormalJsonString(response)) {
				return;
			}else if(!continueFlag){
				return;
			}

			BeanYanBao beanYanBao = JSON.parseObject(response, BeanYanBao.class);
			// Only resultcode 1 changes the data; any other code leaves everything as it was.
			if (beanYanBao.resultcode == 1) {
				TOTAL_COUNTER = beanYanBao.totalCount;
				// A refresh with no rows shows the empty view but keeps the old adapter.
				if(refreshStatus == TYPE_REFRESH){
					if (beanYanBao.resultList != null && beanYanBao.resultList.size() > 0) {
						hideEmptyView();
						initAdapter(beanYanBao.resultList);
					} else {
						showEmptyView();
					}
				}else if(refreshStatus == TYPE_LOAD_MORE){
					if (beanYanBao.resultList != null && beanYanBao.resultList.size() > 0) {
						yanBaoAdapter.addData(beanYanBao.resultList);
					}
				}
				// Advances the page even when a load-more page came back empty.
				currentPage += 1;
			}
		}
	}

	/**
	 * @desc 适配器
	 */

	public class YanBaoAdapter extends RecyclerView.Adapter<YanBaoAdapter.ViewHolder> {
		private Context mContext;
		/**
		 * For the first adapter this is the empty list built in initViewsAndEvents; later it is
		 * the list from the reply, which addData then grows in place.
		 */
		private List<BeanYanBao.ResultListBean> list;

		YanBaoAdapter(Context mContext, List<BeanYanBao.ResultListBean> list) {
			this.mContext = mContext;
			this.list = list;
		}

		/**
		 * A null list is ignored and the current rows stay.
		 */
		public void setData(List<BeanYanBao.ResultListBean> data) {
			if (data == null) {
				return;
			}
			list = data;
			notifyDataSetChanged();
		}

		/**
		 * Appends in place and creates a list only if none exists.
		 */
		public void addData(List<BeanYanBao.ResultListBean> data) {
			if (data == null) return;
			if (list == null) list = new ArrayList<>();
			list.addAll(data);
			notifyDataSetChanged();
		}


		@Override
		public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
			return new ViewHolder(LayoutInflater.from(mContext)
					.inflate(R.layout.item_yan_bao, parent, false));
		}

		@Override
		@SuppressLint({"RecyclerView", "SetTextI18n"})
		public void onBindViewHolder(final ViewHolder holder, int position) {
			final BeanYanBao.ResultListBean resultListBean = list.get(position);

			holder.tv_title.setText(resultListBean.title + "(" + resultListBean.filesize + ")");
			holder.tv_content.setText(resultListBean.category + "  " + resultListBean.date);

			// Each report gets its own folder, named after its id, under the document folder.
			final String filePath = SDCardUtils.PATH+"/pem/document/id"+resultListBean.id;
			try {
				String fileNameReal = "name"+resultListBean.filename;
				final String fileName = new String(fileNameReal.getBytes(), "UTF-8");
				final File file = new File(filePath + File.separator + fileName);
				File documentDir = new File(SDCardUtils.PATH + "/pem/document");
				// Rows whose id or filename resolves outside the document folder, for example
				// through ".." segments, get no mark, and their click listener is cleared so that
				// a recycled row keeps no old handler.
				if (!isInside(documentDir, new File(filePath)) || !isInside(documentDir, file)) {
					holder.iv_shi_fou_xia_zai.setVisibility(View.GONE);
					holder.ll_item.setOnClickListener(null);
					return;
				}
				// The mark shows only for a regular file that is not empty.
				if (file.exists() && !file.isDirectory() && file.length() > 0) {
					holder.iv_shi_fou_xia_zai.setVisibility(View.VISIBLE);
				} else {
					holder.iv_shi_fou_xia_zai.setVisibility(View.GONE);
				}
				holder.ll_item.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						MobclickAgent.onEvent(mContext, "fx_yb_02_1");
						// The file is checked again at click time, because a download may have
						// finished after the row was bound.
						if (file.exists() && !file.isDirectory() && file.length() > 0) {
							FileUtils.openFile(mContext, file);
						} else {
							downloadFile(mContext, filePath, resultListBean.id, fileName, file, holder);
						}
					}
				});
			} catch (UnsupportedEncodingException e) {
				e.printStackTrace();
			}
		}

		/**
		 * Compares canonical paths, which resolve ".." and links. The added separator keeps a
		 * sibling such as "document2" from matching "document", and makes the base folder itself
		 * count as outside. An IOException counts as outside.
		 */
		private boolean isInside(File base, File target) {
			try {
				String basePath = base.getCanonicalPath();
				String targetPath = target.getCanonicalPath();
				return targetPath.startsWith(basePath + File.separator);
			} catch (IOException e) {
				return false;
			}
		}

		void downloadFile(final Context context, String path, String id, final String fileName, final File file, final ViewHolder holder) {
			// A one-element array, so that the listeners below can change the value.
			final boolean[] isDaKai = {true};
			final Dialog diaNiPro = new Dialog(context, R.style.commonDialog);
			diaNiPro.setContentView(R.layout.dialog_main_huan_cun);
			diaNiPro.setCanceledOnTouchOutside(false);
			// The dialog can only be closed by the cancel text or by the download callbacks.
			diaNiPro.setCancelable(false);
			final ProgressBar pb_jin_du_tiao = (ProgressBar) diaNiPro.findViewById(R.id.pb_jin_du_tiao);
			final TextView tv_jin_du = (TextView) diaNiPro.findViewById(R.id.tv_jin_du);
			final TextView tv_qu_xiao = (TextView) diaNiPro.findViewById(R.id.tv_qu_xiao);
			tv_qu_xiao.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// Cancelling does not stop the transfer; the reply then deletes the file it
					// receives.
					isDaKai[0] = false;
					diaNiPro.dismiss();
				}
			});
			diaNiPro.show();
			HttpUtils.downloadYBFile(context, "http://reports.example/api/commons/report/download", id, new FileCallBack(path, fileName) {

				@SuppressLint("SetTextI18n")
				@Override
				public void inProgress(float progress, long total, int id) {
					super.inProgress(progress, total, id);
					// Progress arrives as a fraction; for example, 0.425 becomes 42 on the bar and
					// in the text.
					pb_jin_du_tiao.setProgress((int) (progress * 100.0F));
					tv_jin_du.setText("" + (int) (progress * 100.0F));
				}

				@Override
				public void onError(Call call, Exception e, int id) {
					// Deletes the partial file, so the row will not be marked or opened later.
					FileUtils.deleteFile(file);
					diaNiPro.dismiss();
					ToastUtil.toast(context, "文件下载出错，请重试！");
					PemLog.pLog("downloadFileOnError", e.toString());
				}

				@Override
				public void onResponse(File response, int id) {
					PemLog.pLog("filedownload", "onResponse :" + response.getAbsolutePath());
					if (isDaKai[0]) {
						FileUtils.openFile(context, response);
						// Rebinds the rows so that this row's mark shows the new file.
						notifyDataSetChanged();
						diaNiPro.dismiss();
					} else {
						// The dialog was already dismissed by the cancel click, so only the file
						// is removed.
						FileUtils.deleteFile(response);
					}
				}
			});
		}

		public List<BeanYanBao.ResultListBean> getList() {
			return list;
		}

		@Override
		public int getItemCount() {
			// The list must not be null; it starts empty, and initAdapter is only given non-empty
			// lists.
			return list.size();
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
				// Fills the four fields from the inflated row view.
				ButterKnife.inject(this, itemView);
			}
		}
	}

	@Override
	protected int getContentViewLayoutID() {
		return R.layout.fragment_yan_bao;
	}

	@Override
	protected boolean isBindEventBusHere() {
		// No event bus, so eventComming is never used here.
		return false;
	}

	@Override
	protected void eventComming(EventCenter eventCenter) {

	}

	@Override
	protected View getLoadingTargetView() {
		return null;
	}

	@Override
	protected boolean isUnResetButterKnifeHere() {
		return false;
	}

	/**
	 * The visibility hooks do nothing; loading starts in initViewsAndEvents instead.
	 */
	@Override
	protected void onFirstUserVisible() {

	}

	@Override
	protected void onUserVisible() {

	}

	@Override
	protected void onUserInvisible() {

	}

}
