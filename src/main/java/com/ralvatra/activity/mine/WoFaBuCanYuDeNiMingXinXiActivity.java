/*
 * Shows the user's own anonymous posts as a paged, pull-to-refresh list in one of two modes chosen
 * by the "type" intent extra: posts the user published, or posts the user took part in.
 * initViewsAndEvents picks the list and delete endpoints for the mode and starts a refresh.
 * initData sends a page request whose callback records the request type and page when it is
 * created, then replaces or appends adapter data and advances currentPage. The endless scroll
 * listener asks for the next page while the adapter holds fewer rows than the server's totalCount.
 * The inner adapter binds each post and sends like, dislike and delete requests that update the
 * shared bean list in place. EventBus events close the screen, redraw the list, or raise the share
 * count of the row at sharePosition.
 */
package com.ralvatra.activity.mine;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.alibaba.fastjson.JSON;
import com.facebook.drawee.view.SimpleDraweeView;
import com.ralvatra.BaseActivity;
import com.ralvatra.R;
import com.ralvatra.activity.RegisterActivity;
import com.ralvatra.activity.SelectIdentityActivity;
import com.ralvatra.activity.find.FindPhotoViewActivity;
import com.ralvatra.activity.find.NiMingSheQuActivity;
import com.ralvatra.activity.project.JsPluginForProjectDetail;
import com.ralvatra.activity.project.ProjectDetailActivityV530;
import com.ralvatra.activity.project.ProjectManagerDetailUnReleaseActivityV530;
import com.ralvatra.base.BaseAppCompatActivity;
import com.ralvatra.base.BaseStringCallback;
import com.ralvatra.bean.BeanNiMingSheQu;
import com.ralvatra.bean.BeanProject;
import com.ralvatra.bean.ShareContent;
import com.ralvatra.events.ChuanDiResultListBeanEvent;
import com.ralvatra.events.EventCenter;
import com.ralvatra.events.NiMingSheQuNotifyDataSetChangedEvent;
import com.ralvatra.events.ShareOkEvent;
import com.ralvatra.events.reddot.GoNiMingSheQuEvent;
import com.ralvatra.network.netstatus.NetUtils;
import com.ralvatra.utils.BitmapUtils;
import com.ralvatra.utils.CommonUtils;
import com.ralvatra.utils.DisplayUtils;
import com.ralvatra.utils.EaseSmileUtils;
import com.ralvatra.utils.FrescoImageLoader;
import com.ralvatra.utils.HttpUtils;
import com.ralvatra.utils.SharedPreferencesUtils;
import com.ralvatra.view.CustomTitle;
import com.ralvatra.view.HeaderAndFooterRecyclerView.EndlessRecyclerOnScrollListener;
import com.ralvatra.view.HeaderAndFooterRecyclerView.HeaderAndFooterRecyclerViewAdapter;
import com.ralvatra.view.HeaderAndFooterRecyclerView.RecyclerViewStateUtils;
import com.ralvatra.view.ImprovedSwipeRefreshLayoutNew;
import com.ralvatra.view.LoadingFooter;
import com.ralvatra.view.customdialog.UniversalTipsDialogNew;
import com.ralvatra.view.custompopupwindow.SharePopupWindow;
import com.ralvatra.view.customswiperefreshlayout.SuperSwipeRefreshLayout;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class WoFaBuCanYuDeNiMingXinXiActivity extends BaseActivity {
	@InjectView(R.id.ctitle)
	CustomTitle ctitle;
	@InjectView(R.id.recyclerView)
	RecyclerView recyclerView;
	@InjectView(R.id.swipeRefreshLayout)
	ImprovedSwipeRefreshLayoutNew swipeRefreshLayout;
	@InjectView(R.id.layout_empty)
	LinearLayout layout_empty;
	@InjectView(R.id.tv_empty)
	TextView tv_empty;
	@InjectView(R.id.tv_qu_kan_kan)
	TextView tv_qu_kan_kan;
	@InjectView(R.id.layout_progress)
	LinearLayout layout_progress;

	private static final String TAG = WoFaBuCanYuDeNiMingXinXiActivity.class
			.getSimpleName();
	/**
	 * Holds the "type" extra, which is both the title text and the mode switch; only the exact
	 * string 我发布的 selects published mode, and any other value selects participated mode.
	 */
	private String fromType;
	/**
	 * The single inner adapter instance; the scroll listener, the response callbacks and the
	 * EventBus handlers all read or change its list.
	 */
	private WoFaBuCanYuDeNiMingXinXiAdapter woFaBuCanYuDeNiMingXinXiAdapter;
	private int currentPage = 1;						// 页面页数
	public static int ONECE_LOAD_SIZE = 10;			// 每次加载数据的条数
	public static int TYPE_REFRESH = 1;					// 下拉刷新类型标识
	public static int TYPE_LOAD_MORE = 2;					// 上拉加载类型标识
	private int refreshStatus = TYPE_REFRESH;				// 刷新状态；默认是下拉刷新
	private UniversalTipsDialogNew tipsDialog;
	private String deleteUrl;							// 删除的网络请求地址
	private String titleString;						// 删除dialog提示
	private String contentString;						// 删除dialog提示补充说明
	/**
	 * Server-reported total row count from the latest successful page response; the scroll
	 * listener compares the adapter's row count against it to decide whether another page exists.
	 */
	private int TOTAL_COUNTER = 0;	// 列表的总条数
	/**
	 * Row index set when a row or its share button is tapped; shareOkSuccess adds one to the share
	 * count of the row at this index. It stays -1 until the first such tap.
	 */
	private int sharePosition = -1;

	/**
	 * The overrides down to eventComming answer BaseActivity configuration hooks with fixed
	 * values: no custom transition, no translucent status bar, no loading target view, no bundle
	 * or network handling.
	 */
	@Override
	protected BaseAppCompatActivity.TransitionMode getOverridePendingTransitionMode() {
		return null;
	}

	@Override
	protected boolean toggleOverridePendingTransition() {
		return false;
	}

	@Override
	protected boolean isApplyStatusBarTranslucency() {
		return false;
	}

	@Override
	protected View getLoadingTargetView() {
		return null;
	}

	@Override
	protected void getBundleExtras(Bundle bundle) {

	}

	@Override
	protected int getContentViewLayoutID() {
		return R.layout.activity_wo_fa_bu_can_yu_de_ni_ming_xin_xi;
	}

	@Override
	protected boolean isBindEventBusHere() {
		return true;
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
	protected void initViewsAndEvents() {
		// The activity is expected to be started with a "type" extra; fromType is dereferenced
		// right below and again in initData and onBindViewHolder.
		Intent intent = getIntent();
		fromType = intent.getStringExtra("type");
		ctitle.setTitle(fromType);
		ctitle.setBackRed(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});

		// Mode selection: published mode deletes through the publish endpoint with a one-line
		// prompt, while participated mode uses the partake endpoint and adds a second line to the
		// confirmation dialog. shanchu later reads deleteUrl, titleString and contentString, so
		// they must be set before any row is bound.
		if(fromType.equals("我发布的")){
			tv_empty.setText("快去发布吐槽信息吧，一大波圈内人在等您");
			deleteUrl = "https://service.example/api/anonymous/publish/delete";
			titleString = "确定要删除您发布的吐槽信息？";
			contentString = "";
		}else {
			tv_empty.setText("圈内人都在玩吐槽，快去参与互动吧~");
			deleteUrl = "https://service.example/api/anonymous/partake/delete";
			titleString = "确定要删除您参与的吐槽信息？";
			contentString = "删除后您的评论也会被删除，且不会再收到吐槽通知";
		}

		tv_qu_kan_kan.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Posts GoNiMingSheQuEvent rather than starting an activity; this class's own
				// subscriber for that event finishes the screen.
				EventBus.getDefault().post(new GoNiMingSheQuEvent());
			}
		});

		// 设置刷新样式
		swipeRefreshLayout.setHeaderViewBackgroundColor(getResources().getColor(R.color.white));
		swipeRefreshLayout.setDefaultLogoHeadverView();
		swipeRefreshLayout.setTargetScrollWithLayout(true);
		// Only onRefresh does work; pulling down runs the same path as the first load, resetting
		// to page 1.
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
		});//swipeRefreshLayout的刷新监听事件

		//recyclerView
		LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
		// The inner adapter starts with an empty list so getItemCount returns 0 before the first
		// response arrives.
		recyclerView.setHasFixedSize(true);
		recyclerView.setLayoutManager(linearLayoutManager);
		woFaBuCanYuDeNiMingXinXiAdapter = new WoFaBuCanYuDeNiMingXinXiAdapter(context, new ArrayList<BeanNiMingSheQu.ResultListBean>());
		// Wrapping the adapter in HeaderAndFooterRecyclerViewAdapter lets RecyclerViewStateUtils
		// attach and switch the loading footer used by the scroll listener and the callbacks.
		HeaderAndFooterRecyclerViewAdapter mHeaderAndFooterRecyclerViewAdapter = new HeaderAndFooterRecyclerViewAdapter(woFaBuCanYuDeNiMingXinXiAdapter);
		recyclerView.setAdapter(mHeaderAndFooterRecyclerViewAdapter);
		// Registered before the first load so scrolling to the end can trigger paging as soon as
		// rows appear.
		recyclerView.addOnScrollListener(mOnScrollListener);
		// Initial load: page 1 as a refresh, which replaces adapter data or shows the empty
		// layout.
		onSwipeRefresh();
	}

	/**
	 * 刷新
	 */
	public void onSwipeRefresh() {
		currentPage = 1;
		initData(TYPE_REFRESH);
	}

	/**
	 *  实现上拉加载重要监听器
	 */
	private EndlessRecyclerOnScrollListener mOnScrollListener = new EndlessRecyclerOnScrollListener() {
		@Override
		public void onLoadNextPage(View view) {
			super.onLoadNextPage(view);
			LoadingFooter.State state = RecyclerViewStateUtils.getFooterViewState(recyclerView);
			// While the footer shows Loading a page request is still pending, so a second
			// end-of-list event does nothing; the callbacks reset the footer to Normal on success
			// or error, allowing the next trigger.
			if (state == LoadingFooter.State.Loading) {
				return;
			}
			// getItemCount here is the inner adapter's row count, not counting header or footer.
			// Example: totalCount 23 with 20 rows loaded asks for page 3; with 23 rows loaded the
			// footer switches to TheEnd and no request is sent.
			if (woFaBuCanYuDeNiMingXinXiAdapter.getItemCount() < TOTAL_COUNTER) {
				// 设置正在加载更多
				RecyclerViewStateUtils.setFooterViewState(context, recyclerView, ONECE_LOAD_SIZE,
						LoadingFooter.State.Loading, null);
				initData(TYPE_LOAD_MORE);
			} else {
				// 没有更多数据
				RecyclerViewStateUtils.setFooterViewState(context, recyclerView, ONECE_LOAD_SIZE,
						LoadingFooter.State.TheEnd, null);
			}
		}
	};

	/**
	 * Builds the list request from the current page and the fixed page size of 10, chooses the
	 * endpoint by mode, and posts it with a new callback. The callback's field initializers run
	 * inside this method, after refreshStatus is updated, so each callback carries its own request
	 * type and page.
	 */
	private void initData(int refreshStatus) {
		// Only the latest request's type is kept here. The response callback branches on the
		// type and page its own request was sent with.
		this.refreshStatus = refreshStatus;
		Map<String, String> params = new HashMap<>();
		// Both values are sent as strings; currentPage is 1-based, matching the reset in
		// onSwipeRefresh.
		params.put("currentPage", ""+currentPage);
		params.put("pageSize", ""+ONECE_LOAD_SIZE);
		String httpUrl;
		if(fromType.equals("我发布的")){
			httpUrl = "https://service.example/api/anonymous/publish/mylist";
		}else{
			httpUrl = "https://service.example/api/anonymous/partake/mylist";
		}
		HttpUtils.postJson(
				httpUrl,
				params,
				new ProjectWoFaBuCanYuDeNiMingXinXiListCallback(context),
				context);
	}

	/**
	 * The empty layout and the list swap visibility; the adapter data itself is left as is.
	 */
	private void showEmptyView(){
		recyclerView.setVisibility(View.GONE);
		layout_empty.setVisibility(View.VISIBLE);
	}

	private void hideEmptyView(){
		recyclerView.setVisibility(View.VISIBLE);
		layout_empty.setVisibility(View.GONE);
	}

	/**
	 * Response handler for one list request. requestStatus and requestPage record the activity's
	 * refreshStatus and currentPage at the moment initData creates it, so later requests cannot
	 * change how this response is applied.
	 */
	private class ProjectWoFaBuCanYuDeNiMingXinXiListCallback extends BaseStringCallback{
		private final int requestStatus = WoFaBuCanYuDeNiMingXinXiActivity.this.refreshStatus;
		private final int requestPage = WoFaBuCanYuDeNiMingXinXiActivity.this.currentPage;
		ProjectWoFaBuCanYuDeNiMingXinXiListCallback(Context context) {
			super(context);
		}

		@Override
		public void onError(Call call, Exception e, int id) {
			super.onError(call, e, id);
			// After finish() the views are no longer touched; the network callback can still
			// arrive after the user leaves.
			if (isFinishing()) {
				return;
			}
			// On failure the spinner stops and the footer goes back to Normal, so scrolling to the
			// end again retries the same page because currentPage was not advanced.
			swipeRefreshLayout.setRefreshing(false);
			RecyclerViewStateUtils.setFooterViewState(recyclerView, LoadingFooter.State.Normal);
			layout_progress.setVisibility(View.GONE);
		}

		@Override
		public void onResponse(String response, int id) {
			super.onResponse(response, id);
			if (isFinishing()) {
				return;
			}
			// A response for a page that is no longer the next one to load is dropped.
			if (requestPage != WoFaBuCanYuDeNiMingXinXiActivity.this.currentPage) {
				return;
			}
			// The refresh spinner and footer are reset before the JSON checks, so a malformed or
			// rejected body still clears the loading indicators.
			swipeRefreshLayout.setRefreshing(false);
			RecyclerViewStateUtils.setFooterViewState(recyclerView, LoadingFooter.State.Normal);
			if (!CommonUtils.isNormalJsonString(response)) {
				return;
			}
			if (!continueFlag) {
				return;
			}
			// The list response is parsed as BeanNiMingSheQu, whose resultcode, totalCount and
			// resultList drive the branches below; any resultcode other than 1 changes nothing
			// except hiding the progress layout.
			BeanNiMingSheQu mBean = JSON.parseObject(response, BeanNiMingSheQu.class);
			if (mBean.resultcode == 1) {
				TOTAL_COUNTER = mBean.totalCount;
				// A refresh replaces all rows with page 1, or shows the empty layout when the page
				// is empty; a load-more appends, or marks the footer TheEnd when the page came
				// back empty.
				if (requestStatus == TYPE_REFRESH) {
					if (mBean.resultList != null && mBean.resultList.size() > 0) {
						hideEmptyView();
						woFaBuCanYuDeNiMingXinXiAdapter.setData(mBean.resultList);
					} else {
						showEmptyView();
					}
				} else if (requestStatus == TYPE_LOAD_MORE) {
					if (mBean.resultList != null && mBean.resultList.size() > 0) {
						woFaBuCanYuDeNiMingXinXiAdapter.addData(mBean.resultList);
					} else {
						RecyclerViewStateUtils.setFooterViewState((BaseActivity) context, recyclerView, ONECE_LOAD_SIZE,
								LoadingFooter.State.TheEnd, null);
					}
				}
				// The page advances only after a resultcode of 1, whatever branch ran. Example:
				// the first refresh sends page 1 and leaves currentPage at 2; the next load-more
				// sends 2 and leaves 3.
				currentPage++;
			}
			// The progress layout is hidden on every non-finishing response that passes the page
			// check, whether or not the body was usable.
			layout_progress.setVisibility(View.GONE) ;
		}
	}

	/**去匿名社区时关闭页面*/
	@Subscribe
	public void GoNiMingSheQu(GoNiMingSheQuEvent event) {
		// Finishes this screen whenever any sender posts GoNiMingSheQuEvent, including the
		// empty-state button above.
		finish();
	}

	/**通知刷新页面*/
	@Subscribe
	public void NotifyDataSetChangedSuccess(NiMingSheQuNotifyDataSetChangedEvent event) {
		// Redraws every row from the beans already held; no request is made.
		woFaBuCanYuDeNiMingXinXiAdapter.notifyDataSetChanged();
	}

	/**通知刷新转发数*/
	@SuppressLint("SetTextI18n")
	@Subscribe
	public void shareOkSuccess(ShareOkEvent event) {
		// Increments the share count directly on the bean in the adapter's live list at
		// sharePosition, then redraws; the count is not fetched again from the server.
		woFaBuCanYuDeNiMingXinXiAdapter.getList().get(sharePosition).sharecount++;
		woFaBuCanYuDeNiMingXinXiAdapter.notifyDataSetChanged();
	}

	/**
	 * Binds one post per row and owns the row actions: opening the post, opening the attached
	 * project, deleting, liking, disliking, sharing and viewing images. It is an inner class, so
	 * it reads and writes the activity's fields (fromType, sharePosition, tipsDialog, deleteUrl)
	 * directly.
	 */
	public class WoFaBuCanYuDeNiMingXinXiAdapter
			extends RecyclerView.Adapter<WoFaBuCanYuDeNiMingXinXiAdapter.ViewHolder> {
		private Context mContext;
		private List<BeanNiMingSheQu.ResultListBean> list;

		WoFaBuCanYuDeNiMingXinXiAdapter(Context mContext, List<BeanNiMingSheQu.ResultListBean> list) {
			this.mContext = mContext;
			this.list = list;
		}
		/**
		 * Stores the given list itself, not a copy, so later removals and count changes act on the
		 * list the response produced; a null list is ignored and the previous rows stay.
		 */
		public void setData(List<BeanNiMingSheQu.ResultListBean> list) {
			if (list == null) {
				return;
			}
			this.list = list;
			notifyDataSetChanged();
		}
		/**
		 * Appends to the current list in place; a null argument is ignored, and a null current
		 * list is replaced with a new one first.
		 */
		public void addData(List<BeanNiMingSheQu.ResultListBean> list) {
			if (list == null) {
				return;
			}
			if (this.list == null) {
				this.list = new ArrayList<>();
			}
			this.list.addAll(list);
			notifyDataSetChanged();
		}

		@Override
		public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
			View view = LayoutInflater.from(mContext).inflate(R.layout.item_ni_ming_she_qu, parent, false);
			return new ViewHolder(view);
		}

		@SuppressLint({"RecyclerView", "SetTextI18n"})
		@Override
		public void onBindViewHolder(final ViewHolder holder, final int position) {
			// The bean is captured by every listener below, so each action works on this row's
			// object even if rows are later rebound.
			final BeanNiMingSheQu.ResultListBean resultListBean = list.get(position);

			holder.ll_item.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// Recording the position here makes a later ShareOkEvent raise this row's
					// share count.
					sharePosition = position;
					Intent intent = new Intent(mContext, NiMingSheQuActivity.class);
					// The post is passed both as an intent extra and, 50 ms after startActivity,
					// as a ChuanDiResultListBeanEvent on the default EventBus.
					intent.putExtra("BeanNiMingSheQu.ResultListBean", resultListBean);
					mContext.startActivity(intent);
					new Handler().postDelayed(new Runnable() {
						@Override
						public void run() {
							EventBus.getDefault().post(new ChuanDiResultListBeanEvent(resultListBean));
						}
					}, 50);
				}
			});

			holder.tv_fa_bu_ren.setText(resultListBean.name);

			if (TextUtils.isEmpty(resultListBean.content)) {
				holder.tv_zheng_wen.setVisibility(View.GONE);
			} else {
				holder.tv_zheng_wen.setVisibility(View.VISIBLE);
				holder.tv_zheng_wen.setText(EaseSmileUtils.getSmiledText(context, resultListBean.content));
			}

			//项目
			if (resultListBean.project != null
					&& !TextUtils.isEmpty(resultListBean.project.name)) {
				holder.ll_project_item.setVisibility(View.VISIBLE);

				if (!TextUtils.isEmpty(resultListBean.project.name)) {
					holder.tv_pro_name.setText(resultListBean.project.name);
				} else {
					holder.tv_pro_name.setText("");
				}

				FrescoImageLoader.getInstance().dispaly(resultListBean.project.logo, holder.sdv_pro_logo);

				if (!TextUtils.isEmpty(resultListBean.project.turn)) {
					holder.tv_turn.setVisibility(View.VISIBLE);
					holder.v_turn.setVisibility(View.VISIBLE);
					holder.tv_turn.setText(resultListBean.project.turn);
				} else {
					holder.tv_turn.setVisibility(View.GONE);
					holder.v_turn.setVisibility(View.GONE);
					holder.tv_turn.setText("");
				}

				// A fund value of "0" is treated the same as an empty one, so the fund label and
				// its separator are hidden.
				if (!TextUtils.isEmpty(resultListBean.project.raisefunds)
						&& !"0".equals(resultListBean.project.raisefunds)) {
					holder.tv_fund.setVisibility(View.VISIBLE);
					holder.v_fund.setVisibility(View.VISIBLE);
					holder.tv_fund.setText(resultListBean.project.raisefunds);
				} else {
					holder.tv_fund.setVisibility(View.GONE);
					holder.v_fund.setVisibility(View.GONE);
					holder.tv_fund.setText("");
				}

				if (!TextUtils.isEmpty(resultListBean.project.city)) {
					holder.tv_address.setText(resultListBean.project.city);
				} else {
					holder.v_fund.setVisibility(View.GONE);
					holder.tv_address.setText("");
				}

				holder.ll_project_item.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						// A user with no stored IM login name is sent to registration before any
						// routing by project flag or role.
						if (TextUtils.isEmpty(SharedPreferencesUtils.getImLoginUsername(mContext))) {
							mContext
									.startActivity(new Intent(mContext, RegisterActivity.class));
							return;
						}

						// 按项目的userflag和用户角色决定跳转
						if (resultListBean.project.userflag == 0) {
							mContext.startActivity(new Intent(mContext, RegisterActivity.class));
						} else if (resultListBean.project.userflag == 1) {
							if (SharedPreferencesUtils.getRole(context) == 300) {
								investorAuthSuccessCheckNew(resultListBean.project);
							} else {
								// The preview is keyed by projectlibzj, so it is copied from zj
								// before the call.
								resultListBean.project.projectlibzj = resultListBean.project.zj;
								intentToProjectPreview(resultListBean.project.projectlibzj, resultListBean.project);
							}
						} else {
							if (SharedPreferencesUtils.getRole(mContext) == 1000) {
								mContext.startActivity(SelectIdentityActivity.newIntent(mContext,
										true));
							} else if (SharedPreferencesUtils.getRole(mContext) == 100) {
								investorAuthSuccessCheckNew(resultListBean.project);
							} else if (SharedPreferencesUtils.getRole(mContext) == 300) {
								investorAuthSuccessCheckNew(resultListBean.project);
							} else if (SharedPreferencesUtils.getRole(mContext) == 50) {
								investorAuthSuccessCheckNew(resultListBean.project);
							} else if (SharedPreferencesUtils.getRole(mContext) == 200) {
								// The dialog is kept in the shared tipsDialog field so the button
								// listener can dismiss it; the delete and offline dialogs reuse
								// the same field.
								tipsDialog = new UniversalTipsDialogNew.Builder(mContext)
										.setCanceledOnTouchOutside(true)
										.setTitle(R.string.dialog_title_string37)
										.setPositiveButton("我知道了",
												new View.OnClickListener() {
													@Override
													public void onClick(View v) {
														tipsDialog.dismiss();
													}
												})
										.create();
								tipsDialog.show();
							} else {
								mContext.startActivity(new Intent(mContext, RegisterActivity.class));
							}
						}
					}
				});
			} else {
				holder.ll_project_item.setVisibility(View.GONE);
			}

			// The image grid and its visibility are rebuilt on every bind, because recycled
			// holders keep the previous row's state.
			xianshitupian(holder, resultListBean.image, resultListBean);

			holder.tv_shi_jian.setText(resultListBean.createtime);

			// The delete button shows only in published mode; its listener is still attached in
			// both modes.
			if(fromType.equals("我发布的")){
				holder.tv_shan_chu.setVisibility(View.VISIBLE);
			}else{
				holder.tv_shan_chu.setVisibility(View.GONE);
			}

			holder.tv_shan_chu.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// The two analytics events mark opening the delete dialog and confirming it;
					// the delete request runs only after the dialog's positive button.
					MobclickAgent.onEvent(context, "wd_wdnmdt_03_1");
					tipsDialog = new UniversalTipsDialogNew.Builder(context)
							.setCanceledOnTouchOutside(true)
							.setTitle(titleString)
							.setSecondaryMessage(contentString)
							.setPositiveButton("确定", new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							MobclickAgent.onEvent(context, "wd_wdnmdt_04_1");
							tipsDialog.dismiss();
							shanchu(holder, resultListBean);
						}
					}).setNegativeButton("取消",
							new View.OnClickListener() {
								@Override
								public void onClick(View v) {
									tipsDialog.dismiss();
								}
							}).create();
					tipsDialog.show();
				}
			});

			holder.ll_zan.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// Like and dislike each require a stored IM login name, and send a request
					// without changing the row locally first.
					if (TextUtils.isEmpty(SharedPreferencesUtils.getImLoginUsername(mContext))) {
						startActivity(new Intent(mContext, RegisterActivity.class));
						return;
					}
					like(resultListBean);
				}
			});

			// islike and isunlike are read as flags: 0 shows the unselected icon, any other value
			// the selected one.
			if (resultListBean.islike == 0) {
				holder.iv_zan.setImageResource(R.mipmap.icon_zan_u);
			} else {
				holder.iv_zan.setImageResource(R.mipmap.icon_zan_s);
			}
			holder.tv_zan.setText(""+resultListBean.likecount);

			holder.ll_cai.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					if (TextUtils.isEmpty(SharedPreferencesUtils.getImLoginUsername(mContext))) {
						startActivity(new Intent(mContext, RegisterActivity.class));
						return;
					}
					cai(resultListBean);
				}
			});
			if (resultListBean.isunlike == 0) {
				holder.iv_cai.setImageResource(R.mipmap.icon_cai_u);
			} else {
				holder.iv_cai.setImageResource(R.mipmap.icon_cai_s);
			}
			holder.tv_cai.setText(""+resultListBean.unlikecount);

			holder.tv_zhuan.setText(""+resultListBean.sharecount);

			holder.tv_ping.setText(""+resultListBean.commentcount);
			// At most two comments are previewed; commentcount is shown separately as the total.
			xianshipinglun(holder, resultListBean.comment);

			holder.ll_zhuan.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					MobclickAgent.onEvent(mContext, "fx_nmsq_03_1");
					if (TextUtils.isEmpty(SharedPreferencesUtils.getImLoginUsername(mContext))) {
						startActivity(new Intent(mContext, RegisterActivity.class));
						return;
					}

					// Sharing records the row so the later ShareOkEvent updates the right count,
					// and the post id is also stored through setShareNiMingId.
					sharePosition = position;

					ShareContent mShareContent = new ShareContent();
					// The share image is the drawing cache of the single large image view for one
					// image, or of the first grid slot for two or more; with no images no bitmap
					// is set.
					if (resultListBean.image != null) {
						if (resultListBean.image.size() == 1) {
							mShareContent.shareBitmap = BitmapUtils.changeColor(holder.sdv_tu_pian0.getDrawingCache());
						} else if (resultListBean.image.size() > 1) {
							mShareContent.shareBitmap = BitmapUtils.changeColor(holder.sdv_tu_pian1.getDrawingCache());
						}
					}
					// Title falls back to a fixed phrase when the post has no text, and the
					// description uses the first previewed comment or a fixed phrase.
					if (TextUtils.isEmpty(resultListBean.content)) {
						mShareContent.title = "快看！竟然还有这种事，有图有真相啊";
					} else {
						mShareContent.title = resultListBean.content;
					}
					if (resultListBean.comment != null
							&& resultListBean.comment.size() > 0) {
						mShareContent.content = "热评：" + resultListBean.comment.get(0).comment;
					} else {
						mShareContent.content = "这条吐槽有点意思！";
					}
					mShareContent.url = resultListBean.url;
					mShareContent.id = resultListBean.id+"";

					// The popup gets this activity, the assembled content and the value 600, and
					// is shown anchored on the tapped share view.
					SharePopupWindow sharePopWindow = new SharePopupWindow(WoFaBuCanYuDeNiMingXinXiActivity.this, mShareContent, 600);
					sharePopWindow.showAtLocation(v);

					SharedPreferencesUtils.setShareNiMingId(mContext,resultListBean.id+"");
				}
			});

			// Image taps open the viewer on a copy of the full URL list. sdv_tu_pian0
			// (single-image view) and sdv_tu_pian1 (first grid slot) both open index 0, and
			// sdv_tu_pianN for N from 2 to 9 opens index N-1.
			holder.sdv_tu_pian0.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					ArrayList<String> mUrls = new ArrayList<>(resultListBean.image);
					Intent intent = new Intent(mContext, FindPhotoViewActivity.class);
					intent.putExtra("selected_image_position", 0);
					intent.putExtra("extra_image_items", mUrls);
					mContext.startActivity(intent);
				}
			});
			holder.sdv_tu_pian1.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					ArrayList<String> mUrls = new ArrayList<>(resultListBean.image);
					Intent intent = new Intent(mContext, FindPhotoViewActivity.class);
					intent.putExtra("selected_image_position", 0);
					intent.putExtra("extra_image_items", mUrls);
					mContext.startActivity(intent);
				}
			});

			holder.sdv_tu_pian2.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					ArrayList<String> mUrls = new ArrayList<>(resultListBean.image);
					Intent intent = new Intent(mContext, FindPhotoViewActivity.class);
					intent.putExtra("selected_image_position", 1);
					intent.putExtra("extra_image_items", mUrls);
					mContext.startActivity(intent);
				}
			});
			holder.sdv_tu_pian3.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					ArrayList<String> mUrls = new ArrayList<>(resultListBean.image);
					Intent intent = new Intent(mContext, FindPhotoViewActivity.class);
					intent.putExtra("selected_image_position", 2);
					intent.putExtra("extra_image_items", mUrls);
					mContext.startActivity(intent);
				}
			});
			holder.sdv_tu_pian4.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					ArrayList<String> mUrls = new ArrayList<>(resultListBean.image);
					Intent intent = new Intent(mContext, FindPhotoViewActivity.class);
					intent.putExtra("selected_image_position", 3);
					intent.putExtra("extra_image_items", mUrls);
					mContext.startActivity(intent);
				}
			});
			holder.sdv_tu_pian5.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					ArrayList<String> mUrls = new ArrayList<>(resultListBean.image);
					Intent intent = new Intent(mContext, FindPhotoViewActivity.class);
					intent.putExtra("selected_image_position", 4);
					intent.putExtra("extra_image_items", mUrls);
					mContext.startActivity(intent);
				}
			});
			holder.sdv_tu_pian6.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					ArrayList<String> mUrls = new ArrayList<>(resultListBean.image);
					Intent intent = new Intent(mContext, FindPhotoViewActivity.class);
					intent.putExtra("selected_image_position", 5);
					intent.putExtra("extra_image_items", mUrls);
					mContext.startActivity(intent);
				}
			});
			holder.sdv_tu_pian7.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					ArrayList<String> mUrls = new ArrayList<>(resultListBean.image);
					Intent intent = new Intent(mContext, FindPhotoViewActivity.class);
					intent.putExtra("selected_image_position", 6);
					intent.putExtra("extra_image_items", mUrls);
					mContext.startActivity(intent);
				}
			});
			holder.sdv_tu_pian8.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					ArrayList<String> mUrls = new ArrayList<>(resultListBean.image);
					Intent intent = new Intent(mContext, FindPhotoViewActivity.class);
					intent.putExtra("selected_image_position", 7);
					intent.putExtra("extra_image_items", mUrls);
					mContext.startActivity(intent);
				}
			});
			holder.sdv_tu_pian9.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					ArrayList<String> mUrls = new ArrayList<>(resultListBean.image);
					Intent intent = new Intent(mContext, FindPhotoViewActivity.class);
					intent.putExtra("selected_image_position", 8);
					intent.putExtra("extra_image_items", mUrls);
					mContext.startActivity(intent);
				}
			});
		}

		/**
		 * Holds every view of item_ni_ming_she_qu; ButterKnife fills the fields from the inflated
		 * row in the constructor.
		 */
		class ViewHolder extends RecyclerView.ViewHolder {
			@InjectView(R.id.ll_item)
			LinearLayout ll_item;
			@InjectView(R.id.tv_fa_bu_ren)
			TextView tv_fa_bu_ren;
			@InjectView(R.id.tv_zheng_wen)
			TextView tv_zheng_wen;
			@InjectView(R.id.ll_project_item)
			LinearLayout ll_project_item;
			@InjectView(R.id.sdv_pro_logo)
			SimpleDraweeView sdv_pro_logo;
			@InjectView(R.id.tv_pro_name)
			TextView tv_pro_name;
			@InjectView(R.id.tv_turn)
			TextView tv_turn;
			@InjectView(R.id.tv_fund)
			TextView tv_fund;
			@InjectView(R.id.tv_address)
			TextView tv_address;
			@InjectView(R.id.v_turn)
			View v_turn;
			@InjectView(R.id.v_fund)
			View v_fund;
			@InjectView(R.id.sdv_tu_pian0)
			SimpleDraweeView sdv_tu_pian0;
			@InjectView(R.id.ll_tu_pian1)
			LinearLayout ll_tu_pian1;
			@InjectView(R.id.sdv_tu_pian1)
			SimpleDraweeView sdv_tu_pian1;
			@InjectView(R.id.sdv_tu_pian2)
			SimpleDraweeView sdv_tu_pian2;
			@InjectView(R.id.ll_tu_pian2)
			LinearLayout ll_tu_pian2;
			@InjectView(R.id.sdv_tu_pian3)
			SimpleDraweeView sdv_tu_pian3;
			@InjectView(R.id.sdv_tu_pian4)
			SimpleDraweeView sdv_tu_pian4;
			@InjectView(R.id.ll_tu_pian3)
			LinearLayout ll_tu_pian3;
			@InjectView(R.id.sdv_tu_pian5)
			SimpleDraweeView sdv_tu_pian5;
			@InjectView(R.id.sdv_tu_pian6)
			SimpleDraweeView sdv_tu_pian6;
			@InjectView(R.id.sdv_tu_pian7)
			SimpleDraweeView sdv_tu_pian7;
			@InjectView(R.id.sdv_tu_pian8)
			SimpleDraweeView sdv_tu_pian8;
			@InjectView(R.id.sdv_tu_pian9)
			SimpleDraweeView sdv_tu_pian9;
			@InjectView(R.id.tv_shi_jian)
			TextView tv_shi_jian;
			@InjectView(R.id.tv_shan_chu)
			TextView tv_shan_chu;
			@InjectView(R.id.ll_zan)
			LinearLayout ll_zan;
			@InjectView(R.id.iv_zan)
			ImageView iv_zan;
			@InjectView(R.id.tv_zan)
			TextView tv_zan;
			@InjectView(R.id.ll_cai)
			LinearLayout ll_cai;
			@InjectView(R.id.iv_cai)
			ImageView iv_cai;
			@InjectView(R.id.tv_cai)
			TextView tv_cai;
			@InjectView(R.id.ll_zhuan)
			LinearLayout ll_zhuan;
			@InjectView(R.id.iv_zhuan)
			ImageView iv_zhuan;
			@InjectView(R.id.tv_zhuan)
			TextView tv_zhuan;
			@InjectView(R.id.ll_ping)
			LinearLayout ll_ping;
			@InjectView(R.id.iv_ping)
			ImageView iv_ping;
			@InjectView(R.id.tv_ping)
			TextView tv_ping;
			@InjectView(R.id.ll_ping_lun)
			LinearLayout ll_ping_lun;
			@InjectView(R.id.ll_ping_lun1)
			LinearLayout ll_ping_lun1;
			@InjectView(R.id.tv_ping_lun1)
			TextView tv_ping_lun1;
			@InjectView(R.id.ll_ping_lun2)
			LinearLayout ll_ping_lun2;
			@InjectView(R.id.tv_ping_lun2)
			TextView tv_ping_lun2;
			@InjectView(R.id.tv_cha_kan_ping_lun)
			TextView tv_cha_kan_ping_lun;

			public ViewHolder(View itemView) {
				super(itemView);
				ButterKnife.inject(this, itemView);
			}
		}

		/**
		 * Opens the unreleased-project screen in preview mode with the project_owndetails.html
		 * page, passing the project key as projectzj, preview as "true" and the project bean as an
		 * extra.
		 */
		private void intentToProjectPreview(String zj, BeanProject project) {
			Map<String, String> params = new HashMap<>();
			params.put("projectzj", zj);
			params.put("preview", "true");
			Intent intent = createH5Intent(
					ProjectManagerDetailUnReleaseActivityV530.class,
					"project_owndetails.html", params,
					JsPluginForProjectDetail.class);
			intent.putExtra("project", project);
			startActivity(intent);
		}

		/**
		 * Shared by several roles in the routing above. A publishstatus of "300" shows a closable
		 * dialog instead of navigating; any other status opens the project detail.
		 */
		private void investorAuthSuccessCheckNew(final BeanProject project) {
			// Copied before the branch because intentProjectDetailNew reads projectlibzj, not zj.
			project.projectlibzj = project.zj;

			if ("300".equals(project.publishstatus)) {
				tipsDialog = new UniversalTipsDialogNew.Builder(mContext)
						.setCanceledOnTouchOutside(true)
						.setTitle(R.string.dialog_universal_offline_tips)
						.setNegativeButton("关闭", new View.OnClickListener() {
							@Override
							public void onClick(View v) {
								tipsDialog.dismiss();
							}
						}).create();
				tipsDialog.show();
			} else {
				intentProjectDetailNew(project);
			}
		}

		/**
		 * Passes the project key, a fixed "Type_TuCao" position and the layout project id as
		 * extras on the detail intent.
		 */
		private void intentProjectDetailNew(BeanProject project) {
			Map<String, String> params = new HashMap<>();
			params.put("projectzj", project.projectlibzj);
			params.put("position", "Type_TuCao");
			params.put("layoutprojectid", project.layoutprojectid);

			Intent intent = createH5Intent2(params, project, JsPluginForProjectDetail.class);
			mContext.startActivity(intent);
		}

		/**
		 * Builds the detail intent with a fixed page name, the JS plugin class, the project bean,
		 * preview false and list position -1, then copies each params entry as a string extra.
		 * Entries are applied last, so a params key equal to one of the fixed keys would replace
		 * that extra.
		 */
		private Intent createH5Intent2(Map<String, String> params, BeanProject project,
									   Class<?> jsPluginClass) {
			Intent intent = new Intent(mContext, ProjectDetailActivityV530.class);
			intent.putExtra("__url__", "project_details.html");
			intent.putExtra("__jspluginclass__", jsPluginClass);
			intent.putExtra("project_detail", project);
			intent.putExtra("project_detail_intent_type", "Type_TuCao");

			intent.putExtra(ProjectDetailActivityV530.PREVIEW, false);
			intent.putExtra(ProjectDetailActivityV530.LV_POSITION, -1);
			intent.putExtra("deliverid", project.deliverid);

			if (params != null) {
				Iterator<Map.Entry<String, String>> it = params.entrySet().iterator();
				while (it.hasNext()) {
					Map.Entry<String, String> entry = it.next();
					intent.putExtra(entry.getKey(), entry.getValue());
				}
			}
			return intent;
		}

		/**删除*/
		private void shanchu(final ViewHolder holder, final BeanNiMingSheQu.ResultListBean resultListBean){
			showRoundProcessDialog(R.string.custom_progress_dialog_tips_empty);
			Map<String, String> params = new HashMap<>();
			params.put("id", resultListBean.id+"");
			HttpUtils.postJson(
					deleteUrl,
					params,
					new BaseStringCallback(mContext) {

						@Override
						public void onError(Call call, Exception e, int id) {
							super.onError(call, e, id);
							if (isFinishing())
								return;
							showRoundProcessDialogCancel();
						}

						@Override
						public void onResponse(String response, int id) {
							super.onResponse(response, id);
							if (isFinishing())
								return;

							showRoundProcessDialogCancel();
							if (!CommonUtils.isNormalJsonString(response)) {
								return;
							}
							if (!continueFlag) {
								return;
							}
							BeanNiMingSheQu mBean = JSON.parseObject(response, BeanNiMingSheQu.class);
							if (mBean.resultcode == 1) {
								// On resultcode 1 the bean is removed from the live list, then the
								// empty layout is shown if that was the last row; on any other
								// code the row stays.
								list.remove(resultListBean);
								if(list!=null && list.size() > 0){
									hideEmptyView();
								}else{
									showEmptyView();
								}
								notifyDataSetChanged();
							}
						}
					},
					mContext);
		}

		/**点赞*/
		private void like(final BeanNiMingSheQu.ResultListBean resultListBean){
			showRoundProcessDialog(R.string.custom_progress_dialog_tips_empty);
			Map<String, String> params = new HashMap<>();
			params.put("id", resultListBean.id+"");
			HttpUtils.postJson(
					"https://service.example/api/anonymous/like",
					params,
					new BaseStringCallback(mContext) {

						@Override
						public void onError(Call call, Exception e, int id) {
							super.onError(call, e, id);
							if (isFinishing())
								return;
							showRoundProcessDialogCancel();
						}

						@Override
						public void onResponse(String response, int id) {
							super.onResponse(response, id);
							if (isFinishing())
								return;

							showRoundProcessDialogCancel();
							if (!CommonUtils.isNormalJsonString(response)) {
								return;
							}
							if (!continueFlag) {
								return;
							}
							BeanNiMingSheQu mBean = JSON.parseObject(response, BeanNiMingSheQu.class);
							if (mBean.resultcode == 1) {
								resultListBean.likecount = mBean.likecount;
								resultListBean.unlikecount = mBean.unlikecount;
								resultListBean.islike = mBean.islike;
								resultListBean.isunlike = mBean.isunlike;
								notifyDataSetChanged();
							}
						}
					},
					mContext);
		}

		/**踩*/
		private void cai(final BeanNiMingSheQu.ResultListBean resultListBean){
			showRoundProcessDialog(R.string.custom_progress_dialog_tips_empty);
			Map<String, String> params = new HashMap<>();
			params.put("id", resultListBean.id+"");
			HttpUtils.postJson(
					"https://service.example/api/anonymous/unlike",
					params,
					new BaseStringCallback(mContext) {

						@Override
						public void onError(Call call, Exception e, int id) {
							super.onError(call, e, id);
							if (isFinishing())
								return;
							showRoundProcessDialogCancel();
						}

						@Override
						public void onResponse(String response, int id) {
							super.onResponse(response, id);
							showRoundProcessDialogCancel();
							if (isFinishing())
								return;
							if (!CommonUtils.isNormalJsonString(response)) {
								return;
							}
							if (!continueFlag) {
								return;
							}
							BeanNiMingSheQu mBean = JSON.parseObject(response, BeanNiMingSheQu.class);
							if (mBean.resultcode == 1) {
								resultListBean.likecount = mBean.likecount;
								resultListBean.unlikecount = mBean.unlikecount;
								resultListBean.islike = mBean.islike;
								resultListBean.isunlike = mBean.isunlike;
								notifyDataSetChanged();
							}
						}
					},
					mContext);
		}

		/**显示图片*/
		private void xianshitupian(ViewHolder holder, List<String> mUrls, BeanNiMingSheQu.ResultListBean bean) {
			if(mUrls==null || mUrls.size()==0){
				holder.sdv_tu_pian0.setVisibility(View.GONE);
				holder.ll_tu_pian1.setVisibility(View.GONE);
				holder.ll_tu_pian2.setVisibility(View.GONE);
				holder.ll_tu_pian3.setVisibility(View.GONE);
				// Unused grid slots are INVISIBLE rather than GONE, so they still occupy space in
				// a visible row, while whole unused rows are GONE and take no space.
				holder.sdv_tu_pian1.setVisibility(View.INVISIBLE);
				holder.sdv_tu_pian2.setVisibility(View.INVISIBLE);
				holder.sdv_tu_pian3.setVisibility(View.INVISIBLE);
				holder.sdv_tu_pian4.setVisibility(View.INVISIBLE);
				holder.sdv_tu_pian5.setVisibility(View.INVISIBLE);
				holder.sdv_tu_pian6.setVisibility(View.INVISIBLE);
				holder.sdv_tu_pian7.setVisibility(View.INVISIBLE);
				holder.sdv_tu_pian8.setVisibility(View.INVISIBLE);
				holder.sdv_tu_pian9.setVisibility(View.INVISIBLE);
				return;
			}
			if(mUrls.size()==1){
				holder.sdv_tu_pian0.setVisibility(View.VISIBLE);
				holder.ll_tu_pian1.setVisibility(View.GONE);
				holder.ll_tu_pian2.setVisibility(View.GONE);
				holder.ll_tu_pian3.setVisibility(View.GONE);

				LinearLayout.LayoutParams parms = (LinearLayout.LayoutParams)holder.sdv_tu_pian0.getLayoutParams();
				// The single image keeps a fixed 144 dp height and takes its width from the bean's
				// width-to-height ratio. Example: width 300 and height 200 give a ratio of 1.5, so
				// the width is 216 dp; the cast truncates any fraction.
				float q = bean.width / (float)bean.height;
				float w = 144 * q;
				int w2 = (int) w;
				// Both sizes are converted from dp to pixels before being set on the layout
				// params.
				parms.width = DisplayUtils.dip2px(mContext, w2);
				parms.height = DisplayUtils.dip2px(mContext, 144);
				holder.sdv_tu_pian0.setLayoutParams(parms);
				FrescoImageLoader.getInstance().dispaly(mUrls.get(0), holder.sdv_tu_pian0);
				holder.sdv_tu_pian1.setVisibility(View.INVISIBLE);
				holder.sdv_tu_pian2.setVisibility(View.INVISIBLE);
				holder.sdv_tu_pian3.setVisibility(View.INVISIBLE);
				holder.sdv_tu_pian4.setVisibility(View.INVISIBLE);
				holder.sdv_tu_pian5.setVisibility(View.INVISIBLE);
				holder.sdv_tu_pian6.setVisibility(View.INVISIBLE);
				holder.sdv_tu_pian7.setVisibility(View.INVISIBLE);
				holder.sdv_tu_pian8.setVisibility(View.INVISIBLE);
				holder.sdv_tu_pian9.setVisibility(View.INVISIBLE);
			}else if(mUrls.size()==2){
				holder.sdv_tu_pian0.setVisibility(View.GONE);
				holder.ll_tu_pian1.setVisibility(View.VISIBLE);
				holder.ll_tu_pian2.setVisibility(View.GONE);
				holder.ll_tu_pian3.setVisibility(View.GONE);

				FrescoImageLoader.getInstance().dispaly(mUrls.get(0), holder.sdv_tu_pian1);
				FrescoImageLoader.getInstance().dispaly(mUrls.get(1), holder.sdv_tu_pian2);
				holder.sdv_tu_pian1.setVisibility(View.VISIBLE);
				holder.sdv_tu_pian2.setVisibility(View.VISIBLE);
				holder.sdv_tu_pian3.setVisibility(View.INVISIBLE);
				holder.sdv_tu_pian4.setVisibility(View.INVISIBLE);
				holder.sdv_tu_pian5.setVisibility(View.INVISIBLE);
				holder.sdv_tu_pian6.setVisibility(View.INVISIBLE);
				holder.sdv_tu_pian7.setVisibility(View.INVISIBLE);
				holder.sdv_tu_pian8.setVisibility(View.INVISIBLE);
				holder.sdv_tu_pian9.setVisibility(View.INVISIBLE);
			}else if(mUrls.size()==3){
				holder.sdv_tu_pian0.setVisibility(View.GONE);
				holder.ll_tu_pian1.setVisibility(View.VISIBLE);
				holder.ll_tu_pian2.setVisibility(View.GONE);
				holder.ll_tu_pian3.setVisibility(View.GONE);

				FrescoImageLoader.getInstance().dispaly(mUrls.get(0), holder.sdv_tu_pian1);
				FrescoImageLoader.getInstance().dispaly(mUrls.get(1), holder.sdv_tu_pian2);
				FrescoImageLoader.getInstance().dispaly(mUrls.get(2), holder.sdv_tu_pian3);
				holder.sdv_tu_pian1.setVisibility(View.VISIBLE);
				holder.sdv_tu_pian2.setVisibility(View.VISIBLE);
				holder.sdv_tu_pian3.setVisibility(View.VISIBLE);
				holder.sdv_tu_pian4.setVisibility(View.INVISIBLE);
				holder.sdv_tu_pian5.setVisibility(View.INVISIBLE);
				holder.sdv_tu_pian6.setVisibility(View.INVISIBLE);
				holder.sdv_tu_pian7.setVisibility(View.INVISIBLE);
				holder.sdv_tu_pian8.setVisibility(View.INVISIBLE);
				holder.sdv_tu_pian9.setVisibility(View.INVISIBLE);
			}else if(mUrls.size()==4){
				holder.sdv_tu_pian0.setVisibility(View.GONE);
				holder.ll_tu_pian1.setVisibility(View.VISIBLE);
				holder.ll_tu_pian2.setVisibility(View.VISIBLE);
				holder.ll_tu_pian3.setVisibility(View.GONE);

				FrescoImageLoader.getInstance().dispaly(mUrls.get(0), holder.sdv_tu_pian1);
				FrescoImageLoader.getInstance().dispaly(mUrls.get(1), holder.sdv_tu_pian2);
				FrescoImageLoader.getInstance().dispaly(mUrls.get(2), holder.sdv_tu_pian3);
				FrescoImageLoader.getInstance().dispaly(mUrls.get(3), holder.sdv_tu_pian4);
				holder.sdv_tu_pian1.setVisibility(View.VISIBLE);
				holder.sdv_tu_pian2.setVisibility(View.VISIBLE);
				holder.sdv_tu_pian3.setVisibility(View.VISIBLE);
				holder.sdv_tu_pian4.setVisibility(View.VISIBLE);
				holder.sdv_tu_pian5.setVisibility(View.INVISIBLE);
				holder.sdv_tu_pian6.setVisibility(View.INVISIBLE);
				holder.sdv_tu_pian7.setVisibility(View.INVISIBLE);
				holder.sdv_tu_pian8.setVisibility(View.INVISIBLE);
				holder.sdv_tu_pian9.setVisibility(View.INVISIBLE);
			}else if(mUrls.size()==5){
				holder.sdv_tu_pian0.setVisibility(View.GONE);
				holder.ll_tu_pian1.setVisibility(View.VISIBLE);
				holder.ll_tu_pian2.setVisibility(View.VISIBLE);
				holder.ll_tu_pian3.setVisibility(View.GONE);

				FrescoImageLoader.getInstance().dispaly(mUrls.get(0), holder.sdv_tu_pian1);
				FrescoImageLoader.getInstance().dispaly(mUrls.get(1), holder.sdv_tu_pian2);
				FrescoImageLoader.getInstance().dispaly(mUrls.get(2), holder.sdv_tu_pian3);
				FrescoImageLoader.getInstance().dispaly(mUrls.get(3), holder.sdv_tu_pian4);
				FrescoImageLoader.getInstance().dispaly(mUrls.get(4), holder.sdv_tu_pian5);
				holder.sdv_tu_pian1.setVisibility(View.VISIBLE);
				holder.sdv_tu_pian2.setVisibility(View.VISIBLE);
				holder.sdv_tu_pian3.setVisibility(View.VISIBLE);
				holder.sdv_tu_pian4.setVisibility(View.VISIBLE);
				holder.sdv_tu_pian5.setVisibility(View.VISIBLE);
				holder.sdv_tu_pian6.setVisibility(View.INVISIBLE);
				holder.sdv_tu_pian7.setVisibility(View.INVISIBLE);
				holder.sdv_tu_pian8.setVisibility(View.INVISIBLE);
				holder.sdv_tu_pian9.setVisibility(View.INVISIBLE);
			}else if(mUrls.size()==6){
				holder.sdv_tu_pian0.setVisibility(View.GONE);
				holder.ll_tu_pian1.setVisibility(View.VISIBLE);
				holder.ll_tu_pian2.setVisibility(View.VISIBLE);
				holder.ll_tu_pian3.setVisibility(View.GONE);

				FrescoImageLoader.getInstance().dispaly(mUrls.get(0), holder.sdv_tu_pian1);
				FrescoImageLoader.getInstance().dispaly(mUrls.get(1), holder.sdv_tu_pian2);
				FrescoImageLoader.getInstance().dispaly(mUrls.get(2), holder.sdv_tu_pian3);
				FrescoImageLoader.getInstance().dispaly(mUrls.get(3), holder.sdv_tu_pian4);
				FrescoImageLoader.getInstance().dispaly(mUrls.get(4), holder.sdv_tu_pian5);
				FrescoImageLoader.getInstance().dispaly(mUrls.get(5), holder.sdv_tu_pian6);
				holder.sdv_tu_pian1.setVisibility(View.VISIBLE);
				holder.sdv_tu_pian2.setVisibility(View.VISIBLE);
				holder.sdv_tu_pian3.setVisibility(View.VISIBLE);
				holder.sdv_tu_pian4.setVisibility(View.VISIBLE);
				holder.sdv_tu_pian5.setVisibility(View.VISIBLE);
				holder.sdv_tu_pian6.setVisibility(View.VISIBLE);
				holder.sdv_tu_pian7.setVisibility(View.INVISIBLE);
				holder.sdv_tu_pian8.setVisibility(View.INVISIBLE);
				holder.sdv_tu_pian9.setVisibility(View.INVISIBLE);
			}else if(mUrls.size()==7){
				holder.sdv_tu_pian0.setVisibility(View.GONE);
				holder.ll_tu_pian1.setVisibility(View.VISIBLE);
				holder.ll_tu_pian2.setVisibility(View.VISIBLE);
				holder.ll_tu_pian3.setVisibility(View.VISIBLE);

				FrescoImageLoader.getInstance().dispaly(mUrls.get(0), holder.sdv_tu_pian1);
				FrescoImageLoader.getInstance().dispaly(mUrls.get(1), holder.sdv_tu_pian2);
				FrescoImageLoader.getInstance().dispaly(mUrls.get(2), holder.sdv_tu_pian3);
				FrescoImageLoader.getInstance().dispaly(mUrls.get(3), holder.sdv_tu_pian4);
				FrescoImageLoader.getInstance().dispaly(mUrls.get(4), holder.sdv_tu_pian5);
				FrescoImageLoader.getInstance().dispaly(mUrls.get(5), holder.sdv_tu_pian6);
				FrescoImageLoader.getInstance().dispaly(mUrls.get(6), holder.sdv_tu_pian7);
				holder.sdv_tu_pian1.setVisibility(View.VISIBLE);
				holder.sdv_tu_pian2.setVisibility(View.VISIBLE);
				holder.sdv_tu_pian3.setVisibility(View.VISIBLE);
				holder.sdv_tu_pian4.setVisibility(View.VISIBLE);
				holder.sdv_tu_pian5.setVisibility(View.VISIBLE);
				holder.sdv_tu_pian6.setVisibility(View.VISIBLE);
				holder.sdv_tu_pian7.setVisibility(View.VISIBLE);
				holder.sdv_tu_pian8.setVisibility(View.INVISIBLE);
				holder.sdv_tu_pian9.setVisibility(View.INVISIBLE);
			}else if(mUrls.size()==8){
				holder.sdv_tu_pian0.setVisibility(View.GONE);
				holder.ll_tu_pian1.setVisibility(View.VISIBLE);
				holder.ll_tu_pian2.setVisibility(View.VISIBLE);
				holder.ll_tu_pian3.setVisibility(View.VISIBLE);

				FrescoImageLoader.getInstance().dispaly(mUrls.get(0), holder.sdv_tu_pian1);
				FrescoImageLoader.getInstance().dispaly(mUrls.get(1), holder.sdv_tu_pian2);
				FrescoImageLoader.getInstance().dispaly(mUrls.get(2), holder.sdv_tu_pian3);
				FrescoImageLoader.getInstance().dispaly(mUrls.get(3), holder.sdv_tu_pian4);
				FrescoImageLoader.getInstance().dispaly(mUrls.get(4), holder.sdv_tu_pian5);
				FrescoImageLoader.getInstance().dispaly(mUrls.get(5), holder.sdv_tu_pian6);
				FrescoImageLoader.getInstance().dispaly(mUrls.get(6), holder.sdv_tu_pian7);
				FrescoImageLoader.getInstance().dispaly(mUrls.get(7), holder.sdv_tu_pian8);
				holder.sdv_tu_pian1.setVisibility(View.VISIBLE);
				holder.sdv_tu_pian2.setVisibility(View.VISIBLE);
				holder.sdv_tu_pian3.setVisibility(View.VISIBLE);
				holder.sdv_tu_pian4.setVisibility(View.VISIBLE);
				holder.sdv_tu_pian5.setVisibility(View.VISIBLE);
				holder.sdv_tu_pian6.setVisibility(View.VISIBLE);
				holder.sdv_tu_pian7.setVisibility(View.VISIBLE);
				holder.sdv_tu_pian8.setVisibility(View.VISIBLE);
				holder.sdv_tu_pian9.setVisibility(View.INVISIBLE);
			}else if(mUrls.size()==9){
				holder.sdv_tu_pian0.setVisibility(View.GONE);
				holder.ll_tu_pian1.setVisibility(View.VISIBLE);
				holder.ll_tu_pian2.setVisibility(View.VISIBLE);
				holder.ll_tu_pian3.setVisibility(View.VISIBLE);

				FrescoImageLoader.getInstance().dispaly(mUrls.get(0), holder.sdv_tu_pian1);
				FrescoImageLoader.getInstance().dispaly(mUrls.get(1), holder.sdv_tu_pian2);
				FrescoImageLoader.getInstance().dispaly(mUrls.get(2), holder.sdv_tu_pian3);
				FrescoImageLoader.getInstance().dispaly(mUrls.get(3), holder.sdv_tu_pian4);
				FrescoImageLoader.getInstance().dispaly(mUrls.get(4), holder.sdv_tu_pian5);
				FrescoImageLoader.getInstance().dispaly(mUrls.get(5), holder.sdv_tu_pian6);
				FrescoImageLoader.getInstance().dispaly(mUrls.get(6), holder.sdv_tu_pian7);
				FrescoImageLoader.getInstance().dispaly(mUrls.get(7), holder.sdv_tu_pian8);
				FrescoImageLoader.getInstance().dispaly(mUrls.get(8), holder.sdv_tu_pian9);
				holder.sdv_tu_pian1.setVisibility(View.VISIBLE);
				holder.sdv_tu_pian2.setVisibility(View.VISIBLE);
				holder.sdv_tu_pian3.setVisibility(View.VISIBLE);
				holder.sdv_tu_pian4.setVisibility(View.VISIBLE);
				holder.sdv_tu_pian5.setVisibility(View.VISIBLE);
				holder.sdv_tu_pian6.setVisibility(View.VISIBLE);
				holder.sdv_tu_pian7.setVisibility(View.VISIBLE);
				holder.sdv_tu_pian8.setVisibility(View.VISIBLE);
				holder.sdv_tu_pian9.setVisibility(View.VISIBLE);
			}else{
				holder.sdv_tu_pian0.setVisibility(View.GONE);
				holder.ll_tu_pian1.setVisibility(View.GONE);
				holder.ll_tu_pian2.setVisibility(View.GONE);
				holder.ll_tu_pian3.setVisibility(View.GONE);
				holder.sdv_tu_pian1.setVisibility(View.INVISIBLE);
				holder.sdv_tu_pian2.setVisibility(View.INVISIBLE);
				holder.sdv_tu_pian3.setVisibility(View.INVISIBLE);
				holder.sdv_tu_pian4.setVisibility(View.INVISIBLE);
				holder.sdv_tu_pian5.setVisibility(View.INVISIBLE);
				holder.sdv_tu_pian6.setVisibility(View.INVISIBLE);
				holder.sdv_tu_pian7.setVisibility(View.INVISIBLE);
				holder.sdv_tu_pian8.setVisibility(View.INVISIBLE);
				holder.sdv_tu_pian9.setVisibility(View.INVISIBLE);
			}
		}

		/**显示评论*/
		@SuppressLint("SetTextI18n")
		private void xianshipinglun(ViewHolder holder, List<BeanNiMingSheQu.ResultListBean.CommentBean> comment) {
			if(comment==null || comment.size()==0){
				holder.ll_ping_lun.setVisibility(View.GONE);
				holder.ll_ping_lun1.setVisibility(View.GONE);
				holder.tv_ping_lun1.setVisibility(View.GONE);

				holder.ll_ping_lun2.setVisibility(View.GONE);
				holder.tv_ping_lun2.setVisibility(View.GONE);

				holder.tv_cha_kan_ping_lun.setVisibility(View.GONE);
				return;
			}
			if(comment.size()==1){
				holder.ll_ping_lun.setVisibility(View.VISIBLE);
				holder.ll_ping_lun1.setVisibility(View.VISIBLE);
				holder.tv_ping_lun1.setVisibility(View.VISIBLE);

				holder.ll_ping_lun2.setVisibility(View.GONE);
				holder.tv_ping_lun2.setVisibility(View.GONE);

				holder.tv_cha_kan_ping_lun.setVisibility(View.GONE);


				// Each line is "name：comment" with smiley text applied, and the colour span runs
				// from 0 to name length plus 1, covering the name and the full-width colon.
				// Example: name "AB" colours "AB：".
				Spannable spannable = EaseSmileUtils.getSmiledText(mContext, comment.get(0).name+"："+comment.get(0).comment);
				spannable.setSpan(new ForegroundColorSpan(Color.parseColor("#293a68")), 0, comment.get(0).name.length()+1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
				holder.tv_ping_lun1.setText(spannable);
			}else if(comment.size()==2){
				holder.ll_ping_lun.setVisibility(View.VISIBLE);
				holder.ll_ping_lun1.setVisibility(View.VISIBLE);
				holder.tv_ping_lun1.setVisibility(View.VISIBLE);

				holder.ll_ping_lun2.setVisibility(View.VISIBLE);
				holder.tv_ping_lun2.setVisibility(View.VISIBLE);

				holder.tv_cha_kan_ping_lun.setVisibility(View.GONE);

				Spannable spannable1 = EaseSmileUtils.getSmiledText(mContext, comment.get(0).name+"："+comment.get(0).comment);
				spannable1.setSpan(new ForegroundColorSpan(Color.parseColor("#293a68")), 0, comment.get(0).name.length()+1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
				holder.tv_ping_lun1.setText(spannable1);

				Spannable spannable2 = EaseSmileUtils.getSmiledText(mContext, comment.get(1).name+"："+comment.get(1).comment);
				spannable2.setSpan(new ForegroundColorSpan(Color.parseColor("#293a68")), 0, comment.get(1).name.length()+1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
				holder.tv_ping_lun2.setText(spannable2);
			}else{
				comment.size();
				holder.ll_ping_lun.setVisibility(View.VISIBLE);
				holder.ll_ping_lun1.setVisibility(View.VISIBLE);
				holder.tv_ping_lun1.setVisibility(View.VISIBLE);

				holder.ll_ping_lun2.setVisibility(View.VISIBLE);
				holder.tv_ping_lun2.setVisibility(View.VISIBLE);

				holder.tv_cha_kan_ping_lun.setVisibility(View.VISIBLE);

				Spannable spannable1 = EaseSmileUtils.getSmiledText(mContext, comment.get(0).name+"："+comment.get(0).comment);
				spannable1.setSpan(new ForegroundColorSpan(Color.parseColor("#293a68")), 0, comment.get(0).name.length()+1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
				holder.tv_ping_lun1.setText(spannable1);

				Spannable spannable2 = EaseSmileUtils.getSmiledText(mContext, comment.get(1).name+"："+comment.get(1).comment);
				spannable2.setSpan(new ForegroundColorSpan(Color.parseColor("#293a68")), 0, comment.get(1).name.length()+1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
				holder.tv_ping_lun2.setText(spannable2);
			}
		}

		/**
		 * Returns the live list, not a copy, so callers such as shareOkSuccess change the
		 * adapter's beans directly.
		 */
		public List<BeanNiMingSheQu.ResultListBean> getList() {
			return list;
		}

		@Override
		public int getItemCount() {
			// Counts only this adapter's list; the wrapping header and footer adapter adds its own
			// views on top.
			return list.size();
		}
	}
}
