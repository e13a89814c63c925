/*
 * Fetches a paged list of BeanHuoDong.ResultListBean items from a server and shows it in a
 * RecyclerView with pull-to-refresh and load-on-scroll. The initial setup and every pull go
 * through onSwipeRefresh, which resets the page to 1; scrolling to the list end calls initData for
 * the next page. Each request's callback keeps the request type that was current when it was
 * built, drops its body if a request of another type has started since, and then either replaces
 * the adapter or appends to it. The paths share currentPage, refreshStatus, refreshPending and
 * TOTAL_COUNTER.
 */
package com.ralvatra.activity.mine;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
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
import com.ralvatra.activity.HuoDongBaoMingActivity;
import com.ralvatra.activity.MainTabActivity;
import com.ralvatra.base.BaseAppCompatActivity;
import com.ralvatra.base.BaseAppManager;
import com.ralvatra.base.BaseStringCallback;
import com.ralvatra.bean.BeanHuoDong;
import com.ralvatra.events.EventCenter;
import com.ralvatra.network.netstatus.NetUtils;
import com.ralvatra.utils.CommonUtils;
import com.ralvatra.utils.FrescoImageLoader;
import com.ralvatra.utils.HttpUtils;
import com.ralvatra.view.CustomTitle;
import com.ralvatra.view.HeaderAndFooterRecyclerView.EndlessRecyclerOnScrollListener;
import com.ralvatra.view.HeaderAndFooterRecyclerView.HeaderAndFooterRecyclerViewAdapter;
import com.ralvatra.view.HeaderAndFooterRecyclerView.RecyclerViewStateUtils;
import com.ralvatra.view.ImprovedSwipeRefreshLayoutNew;
import com.ralvatra.view.LoadingFooter;
import com.ralvatra.view.customswiperefreshlayout.SuperSwipeRefreshLayout;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

public class WoDeHuoDongActivity extends BaseActivity {
	private static final String TAG = "WoDeHuoDongActivity";
	/**
	 * Request kinds stored in refreshStatus: a refresh replaces the list and a load more appends
	 * to it.
	 */
	public static int TYPE_REFRESH = 1, TYPE_LOAD_MORE = 2;
	/**
	 * Sent as pageSize with every request and passed to the footer helper.
	 */
	public static int ONECE_LOAD_SIZE = 10;
	@InjectView(R.id.ctitle)
	CustomTitle ctitle;
	@InjectView(R.id.recyclerView)
	RecyclerView recyclerView;
	@InjectView(R.id.swipeRefreshLayout)
	ImprovedSwipeRefreshLayoutNew swipeRefreshLayout;
	@InjectView(R.id.layout_progress)
	LinearLayout layout_progress;
	@InjectView(R.id.layout_empty)
	LinearLayout layout_empty;
	@InjectView(R.id.tv_bao_ming)
	TextView tv_bao_ming;

	private int currentPage = 1;//当前页数
	/**
	 * Holds the type of whichever request was started last. The callback ignores a response whose
	 * own type differs from it.
	 */
	private int refreshStatus = TYPE_REFRESH;
	/**
	 * True while the request started last is a refresh that has not been answered yet.
	 */
	private boolean refreshPending = false;
	/**
	 * Total row count from the last successful response. Load more stops once the adapter holds
	 * this many rows. It stays 0 until the first success, so reaching the end before then sets the
	 * end footer instead of loading.
	 */
	private int TOTAL_COUNTER = 0;
	/**
	 * A non-empty refresh replaces this with a new instance, so code must read this field each
	 * time rather than keep an earlier reference.
	 */
	private HuoDongAdapter huoDongAdapter;

	@Override
	protected void initViewsAndEvents() {

		//设置title栏
		ctitle.setTitle("我的活动");
		// When BaseAppManager.isMainVis returns true this finishes. Otherwise it calls
		// BaseAppManager.getInstance().clear() and starts MainTabActivity with
		// FLAG_ACTIVITY_NEW_TASK.
		ctitle.setBackRed(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (BaseAppManager.isMainVis(context)) {
					finish();
				} else {
					BaseAppManager.getInstance().clear();
					context.startActivity(new Intent(context, MainTabActivity.class)
							.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
				}
			}
		});

		swipeRefreshLayout.setHeaderViewBackgroundColor(getResources().getColor(R.color.white));
		swipeRefreshLayout.setDefaultLogoHeadverView();
		swipeRefreshLayout.setTargetScrollWithLayout(true);
		// Only onRefresh does any work, and a pull runs the same page-1 request as the initial
		// load.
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

		tv_bao_ming.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				// Logs an analytics event with MobclickAgent before opening
				// HuoDongBaoMingActivity.
				MobclickAgent.onEvent(context, "wd_wdhd_02_1");
				startActivity(new Intent(context, HuoDongBaoMingActivity.class));
			}
		});

		LinearLayoutManager layoutManager = new LinearLayoutManager(context);
		recyclerView.setHasFixedSize(true);
		recyclerView.setLayoutManager(layoutManager);

		List<BeanHuoDong.ResultListBean> data = new ArrayList<>();
		// Starts with an empty list so the RecyclerView has a wrapped adapter before the first
		// response arrives.
		initAdapter(data);
		recyclerView.addOnScrollListener(mOnScrollListener);

		// Initial load. It sets refreshPending to true, so the scroll listener cannot start a load
		// more until this request is answered.
		onSwipeRefresh();

	}

	/**
	 * The row adapter is wrapped in HeaderAndFooterRecyclerViewAdapter before it is set.
	 * huoDongAdapter keeps the inner adapter, and addData later appends to the list passed in
	 * here.
	 */
	private void initAdapter(List<BeanHuoDong.ResultListBean> data) {
		huoDongAdapter = new HuoDongAdapter(context, data);
		HeaderAndFooterRecyclerViewAdapter lAddHeaderAdapter = new HeaderAndFooterRecyclerViewAdapter(huoDongAdapter);
		recyclerView.setAdapter(lAddHeaderAdapter);
	}

	/**
	 * Page 1 must be set before initData runs, because initData sends currentPage as it stands.
	 */
	public void onSwipeRefresh() {
		currentPage = 1;
		initData(TYPE_REFRESH);
	}

	// 请求我的活动列表
	private void initData(int type) {
		// Must be set before the callback below is built, because the callback copies
		// refreshStatus into requestType at construction.
		refreshStatus = type;
		refreshPending = type == TYPE_REFRESH;

		// Both values are sent as strings; for example, page 3 with size 10 becomes "3" and "10".
		Map<String, String> map = new HashMap<>();
		map.put("currentPage", currentPage + "");
		map.put("pageSize", ONECE_LOAD_SIZE + "");
		HttpUtils.postJson("http://shop.example/api/activity/getMyActivityList", map,
				new ProjectHuoDongListCallback(context), context);
	}

	private class ProjectHuoDongListCallback extends BaseStringCallback {
		/**
		 * Captured once at construction. Example: a load more is in flight (refreshStatus 2) when
		 * a pull sets refreshStatus to 1 and the page to 1. When the load more answers,
		 * requestType 2 differs from 1, so its rows are ignored and only the footer is reset.
		 */
		private final int requestType = refreshStatus;

		ProjectHuoDongListCallback(Context context) {
			super(context);
		}

		@Override
		public void onError(Call call, Exception e, int id) {
			super.onError(call, e, id);
			// Clears the pending flag only if this request is still the latest one. A failing
			// stale load more therefore cannot unblock scrolling while a refresh is pending.
			if (requestType == refreshStatus) refreshPending = false;
			// Returns before touching any view when the injected fields are null, as they are
			// after the injector's reset.
			if (swipeRefreshLayout == null) return;
			swipeRefreshLayout.setRefreshing(false);
			RecyclerViewStateUtils.setFooterViewState(recyclerView, LoadingFooter.State.Normal);
			layout_progress.setVisibility(View.GONE);
		}

		@Override
		public void onResponse(String response, int id) {
			super.onResponse(response, id);
			// A response that arrives after finish() changes nothing, not even the footer.
			if (isFinishing()) return;
			// Runs before the stale check, so even a dropped response ends the Loading footer of
			// the load more it belonged to.
			RecyclerViewStateUtils.setFooterViewState(recyclerView, LoadingFooter.State.Normal);
			if (requestType != refreshStatus) return;
			refreshPending = false;
			// A malformed body hides the refresh indicator and progress layout, then returns.
			if (!CommonUtils.isNormalJsonString(response)) {
				swipeRefreshLayout.setRefreshing(false);
				layout_progress.setVisibility(View.GONE);
				return;
			}
			// continueFlag comes from BaseStringCallback. When it is false, the refresh indicator
			// and the progress layout stay as they are.
			if (!continueFlag) return;
			swipeRefreshLayout.setRefreshing(false);

			BeanHuoDong beanHuoDong = JSON.parseObject(response, BeanHuoDong.class);
			// Only resultcode 1 counts as success. Any other code leaves the list, the page and
			// the total unchanged and only hides the progress layout.
			if (beanHuoDong.resultcode == 1) {
				TOTAL_COUNTER = beanHuoDong.totalCount;

				// refreshStatus equals requestType here, because a response with a different type
				// returned earlier.
				if (refreshStatus == TYPE_REFRESH) {
					if (beanHuoDong.resultList != null && beanHuoDong.resultList.size() > 0) {
						hideEmptyView();
						// A refresh installs a new adapter over the returned list instead of
						// clearing the old one, which also drops rows appended from earlier pages.
						initAdapter(beanHuoDong.resultList);
					} else {
						showEmptyView();
					}
				} else if (refreshStatus == TYPE_LOAD_MORE) {
					if (beanHuoDong.resultList != null && beanHuoDong.resultList.size() > 0) {
						huoDongAdapter.addData(beanHuoDong.resultList);
					}
				}
				// Advances even when a load more returns no rows. Example: a refresh answers page
				// 1, so currentPage becomes 2 and the next load more asks for page 2.
				currentPage += 1;
			}

			layout_progress.setVisibility(View.GONE);
		}
	}

	private void showEmptyView() {
		recyclerView.setVisibility(View.GONE);
		layout_empty.setVisibility(View.VISIBLE);
	}

	private void hideEmptyView() {
		recyclerView.setVisibility(View.VISIBLE);
		layout_empty.setVisibility(View.GONE);
	}

	//	设置控件的监听,滑动recyclerview加载
	private EndlessRecyclerOnScrollListener mOnScrollListener = new EndlessRecyclerOnScrollListener() {
		@Override
		public void onLoadNextPage(View view) {
			super.onLoadNextPage(view);

			// The footer state works as the in-flight flag for load more: it is set to Loading
			// below and set back to Normal by either callback.
			LoadingFooter.State state = RecyclerViewStateUtils.getFooterViewState(recyclerView);
			// Loading means a request is in flight. Returning here avoids asking for the same page
			// twice. A pending refresh has reset the page to 1, so it blocks a load-more too.
			if (state == LoadingFooter.State.Loading || refreshPending) {
				return;
			}

			// Example with TOTAL_COUNTER 23 and 10 rows per page: after two pages the adapter
			// holds 20 rows, and 20 < 23, so page 3 is requested. Once it holds 23 rows, the
			// footer switches to TheEnd.
			if (huoDongAdapter.getItemCount() < TOTAL_COUNTER) {
				// loading more
				RecyclerViewStateUtils.setFooterViewState(context, recyclerView, ONECE_LOAD_SIZE, LoadingFooter.State.Loading, null);
				initData(TYPE_LOAD_MORE);
			} else {
				//the end
				RecyclerViewStateUtils.setFooterViewState(context, recyclerView, ONECE_LOAD_SIZE, LoadingFooter.State.TheEnd, null);
			}
		}
	};

	@Override
	protected int getContentViewLayoutID() {
		return R.layout.activity_wo_de_huo_dong;
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Handles back the same way as the title's back button. It returns true so the default
		// back handling does not also run.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			if (BaseAppManager.isMainVis(context)) {
				finish();
			} else {
				BaseAppManager.getInstance().clear();
				context.startActivity(new Intent(context, MainTabActivity.class)
						.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
			}
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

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
	protected boolean isBindEventBusHere() {
		return false;
	}

	@Override
	protected void onNetworkConnected(NetUtils.NetType type) {
	}

	@Override
	protected void onNetworkDisConnected() {
	}

	@Override
	protected void getBundleExtras(Bundle extras) {
	}

	@Override
	protected void eventComming(EventCenter eventCenter) {
	}

	@Override
	protected View getLoadingTargetView() {
		return null;
	}

	/**
	 * Row adapter over a list it shares with whoever passed it in. getItemCount calls list.size(),
	 * so the constructor must not receive null; setData and addData ignore null.
	 */
	public static class HuoDongAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
		private Context mContext;
		private List<BeanHuoDong.ResultListBean> list;

		HuoDongAdapter(Context context, List<BeanHuoDong.ResultListBean> list) {
			mContext = context;
			this.list = list;
		}

		/**
		 * A null argument is ignored and the current rows stay.
		 */
		public void setData(List<BeanHuoDong.ResultListBean> list) {
			if (list == null) return;

			this.list = list;
			notifyDataSetChanged();
		}

		public void addData(List<BeanHuoDong.ResultListBean> list) {
			if (list == null) return;

			// Creates a list only when none is held. Otherwise rows are added in place to the list
			// given at construction or by setData, so the holder of that reference sees them too.
			if (this.list == null) this.list = new ArrayList<>();
			this.list.addAll(list);
			notifyDataSetChanged();
		}

		@Override
		public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
			View view = LayoutInflater.from(mContext).inflate(R.layout.item_wo_de_huo_dong, parent, false);

			return new ViewHolder(view);
		}

		@Override
		public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
			// The cast holds because onCreateViewHolder only creates this class's ViewHolder.
			bindViewHolder((ViewHolder) holder, position);
		}

		@SuppressLint("SetTextI18n")
		private void bindViewHolder(ViewHolder holder, int position) {

			// position indexes the list directly, so it must be below getItemCount.
			final BeanHuoDong.ResultListBean resultListBean = list.get(position);
			holder.tv_title.setText(resultListBean.title);
			holder.tv_content.setText(resultListBean.location);
			holder.tv_time.setText(resultListBean.date);
			// differday is shown as it is; for example, 5 gives "距离开始：5天".
			holder.tv_kai_shi_shi_jian.setText("距离开始：" + resultListBean.differday + "天");
			FrescoImageLoader.getInstance().dispaly(resultListBean.filename, holder.sdv_image);

			//活动状态.status 100未开始、200进行中、300已结束
			if (resultListBean.status == 100) {
				// Each of statuses 100, 200 and 300 shows tv_zhuang_tai with its own background.
				// The countdown stays visible only for 100, and any other value hides both views.
				// Both are set on every bind because a recycled row keeps the previous row's
				// visibility.
				holder.tv_zhuang_tai.setVisibility(View.VISIBLE);
				holder.tv_zhuang_tai.setBackgroundResource(R.mipmap.huo_dong_wei_kai_shi);
				holder.tv_kai_shi_shi_jian.setVisibility(View.VISIBLE);
			} else if (resultListBean.status == 200) {
				holder.tv_zhuang_tai.setVisibility(View.VISIBLE);
				holder.tv_zhuang_tai.setBackgroundResource(R.mipmap.huo_dong_jin_xing_zhong);
				holder.tv_kai_shi_shi_jian.setVisibility(View.GONE);
			} else if (resultListBean.status == 300) {
				holder.tv_zhuang_tai.setVisibility(View.VISIBLE);
				holder.tv_zhuang_tai.setBackgroundResource(R.mipmap.huo_dong_yi_jie_shu);
				holder.tv_kai_shi_shi_jian.setVisibility(View.GONE);
			} else {
				holder.tv_zhuang_tai.setVisibility(View.GONE);
				holder.tv_kai_shi_shi_jian.setVisibility(View.GONE);
			}

			//已经报名活动状态
			if (resultListBean.applystatus == 200) {
				// Apply statuses 200, 300, 400 and 500 each get their own badge background; any
				// other value hides the badge. Setting visibility on every bind again keeps
				// recycled rows correct.
				holder.tv_bao_ming_zhuang_tai.setVisibility(View.VISIBLE);
				holder.tv_bao_ming_zhuang_tai.setBackgroundResource(R.mipmap.baoming_shenhezhong);
			} else if (resultListBean.applystatus == 300) {
				holder.tv_bao_ming_zhuang_tai.setVisibility(View.VISIBLE);
				holder.tv_bao_ming_zhuang_tai.setBackgroundResource(R.mipmap.baoming_baomingchenggong);
			} else if (resultListBean.applystatus == 400) {
				holder.tv_bao_ming_zhuang_tai.setVisibility(View.VISIBLE);
				holder.tv_bao_ming_zhuang_tai.setBackgroundResource(R.mipmap.baoming_weitongguo);
			} else if (resultListBean.applystatus == 500) {
				holder.tv_bao_ming_zhuang_tai.setVisibility(View.VISIBLE);
				holder.tv_bao_ming_zhuang_tai.setBackgroundResource(R.mipmap.baoming_yiquxiao);
			} else {
				holder.tv_bao_ming_zhuang_tai.setVisibility(View.GONE);
			}


			// The listener captures this row's item, so BaoMingXiangQingActivity receives its id
			// as the "id" extra. Rebinding the row replaces the listener.
			holder.ll_item.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					MobclickAgent.onEvent(mContext, "wd_wdhd_03_1");
					Intent intent = new Intent(mContext, BaoMingXiangQingActivity.class);
					intent.putExtra("id", resultListBean.id);
					mContext.startActivity(intent);
				}
			});
		}

		public List<BeanHuoDong.ResultListBean> getList() {
			return list;
		}

		@Override
		public int getItemCount() {
			return list.size();
		}

		class ViewHolder extends RecyclerView.ViewHolder {
			@InjectView(R.id.ll_item)
			LinearLayout ll_item;
			@InjectView(R.id.tv_title)
			TextView tv_title;
			@InjectView(R.id.tv_content)
			TextView tv_content;
			@InjectView(R.id.tv_time)
			TextView tv_time;
			@InjectView(R.id.tv_zhuang_tai)
			TextView tv_zhuang_tai;
			@InjectView(R.id.tv_kai_shi_shi_jian)
			TextView tv_kai_shi_shi_jian;
			@InjectView(R.id.sdv_image)
			SimpleDraweeView sdv_image;
			@InjectView(R.id.tv_bao_ming_zhuang_tai)
			TextView tv_bao_ming_zhuang_tai;

			/**
			 * Binds the annotated fields from the row view right away, so they are ready before
			 * the first onBindViewHolder.
			 */
			ViewHolder(View view) {
				super(view);
				ButterKnife.inject(this, view);
			}
		}
	}
}
