/*
 * Lists the user's work experiences in a swipe-menu list inside a pull-to-refresh layout, and
 * swaps in an empty-state panel when there are none. initView wires the title bar, adapter, swipe
 * menu and item listeners, registers on the default EventBus and starts the refresh layout.
 * Pull-to-refresh and each RefershExEvent both lead to loadWorkExList. initInvestListData then
 * stops the refresh indicator and either shows the empty panel or refills the list shared with the
 * adapter.
 */
package com.ralvatra.activity.mine;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.InjectView;

import com.baoyz.swipemenulistview.SwipeMenuListView;
import com.ralvatra.BaseActivity;
import com.ralvatra.R;
import com.ralvatra.base.BaseAppCompatActivity;
import com.ralvatra.bean.BeanWorkEx;
import com.ralvatra.bean.BeanWorkExList;
import com.ralvatra.event.ActivityEvent;
import com.ralvatra.events.RefershExEvent;
import com.ralvatra.network.WorkExListCallback;
import com.ralvatra.network.netstatus.NetUtils;
import com.ralvatra.utils.ApiUrls;
import com.ralvatra.utils.HttpUtils;
import com.ralvatra.view.AutoSwipeRefreshLayout;
import com.ralvatra.view.CustomTitle;
import com.universallist.adapter.i;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Class Note:
 *	个人简历-工作经历列表页面
 */
public class WorkExActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener {
	@InjectView(R.id.ctitle)
	CustomTitle ctitle;
	@InjectView(R.id.swipe_refresh_layout)
	AutoSwipeRefreshLayout swipe_refresh_layout;
	@InjectView(R.id.layout_empty)
	LinearLayout layout_empty;
	@InjectView(R.id.tv_empty_tips)
	TextView tv_empty_tips;
	@InjectView(R.id.investcase_swipe_listview)
	SwipeMenuListView mSwipeMenuListView;

	private i<BeanWorkEx> adapter;
	/**
	 * Only cleared and refilled in place, never reassigned, so it stays the same list object
	 * handed to WorkExAdapter.
	 */
	List<BeanWorkEx> workExList = new ArrayList<BeanWorkEx>();

	public static int PAGE_SIZE = 10;
	public static int FIRST_PAGE = 1;
	public static int MODE_LOAD_MORE = 2;
	/**
	 * Sent as the currentPage parameter by loadWorkExList, and it starts at 1.
	 */
	private int currentPage = 1;			// 当前页
	private int startPage = FIRST_PAGE;

	@Override
	protected int getLayoutId() {
		return R.layout.activity_edu_or_work_ex;
	}

	@Override
	protected boolean isTitleBarEnabled() {
		return true;
	}

	@Override
	protected void initView() {
		ctitle.setTitle(R.string.activity_personla_resume_work_ex);
		ctitle.setBackRed(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				finish();
			}
		});
		// Opens WorkExAddActivity in add mode, with no ex_info extra.
		ctitle.setRightImage(R.mipmap.icon_add_red, new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent intent = new Intent(context, WorkExAddActivity.class);
				intent.putExtra("intent_type", WorkExAddActivity.intentType_Add);
				startActivity(intent);
			}
		});
		swipe_refresh_layout.setOnRefreshListener(this);
		adapter = new WorkExAdapter(this, context, workExList, R.layout.item_work_or_edu);
		mSwipeMenuListView.setAdapter(adapter);
		initMenuCreator();
		mSwipeMenuListView.setOnMenuItemClickListener(new WorkExMenuItemClickListener(this));
		mSwipeMenuListView.setOnItemClickListener(new WorkExItemClickListener(this));
		// 侧滑监听
		mSwipeMenuListView.setOnSwipeListener(new WorkExSwipeListener(this));
		// Lets notifyData receive RefershExEvent posts, so other screens can make this list
		// reload.
		EventBus.getDefault().register(this);
		// initView sends no request itself, so the first load is left to the refresh layout
		// started here.
		swipe_refresh_layout.autoRefresh();
	}

	@Override
	protected void initListener() {

	}

	@Override
	protected void initData(Bundle savedInstanceState) {

	}

	@Override
	protected void onEvent(ActivityEvent event) {
	}

	@Override
	protected View getCustomView() {
		return null;
	}

	@Override
	protected void onNetworkChanged(NetUtils.NetType type) {

	}

	@Override
	protected boolean isTransparentStatusBar() {
		return false;
	}

	@Override
	protected boolean isStatusBarTintEnabled() {
		return false;
	}

	@Override
	protected BaseAppCompatActivity.TransitionMode getTransitionMode() {
		return null;
	}

	private void initMenuCreator() {
		WorkExMenuCreator menuCreator = new WorkExMenuCreator(this);
		mSwipeMenuListView.setMenuCreator(menuCreator);
	}

	/**
	 * METHOD NOTE:
	 * 获取工作经历列表
	 */
	final void loadWorkExList() {
		// Posts the page number as JSON to the list endpoint. The reply goes to a
		// WorkExListCallback, and initInvestListData is the method here that accepts a
		// BeanWorkExList.
		Map<String, Object> paramsMap = new HashMap<>();
		paramsMap.put("currentPage", currentPage);
		HttpUtils.postJson(ApiUrls.WORK_EX_LIST, paramsMap, new WorkExListCallback(context),
				context);
	}

	@Override
	public void onRefresh() {
		loadWorkExList();
	}

	/**
	 * 按主键提交工作经历请求
	 */
	void loadWorkExListByKey(String zj) {
		// Unlike the list request, this uses the inherited postRequest with only the key zj. Its
		// reply goes to WorkExSearchCallback, which receives this activity.
		Map<String, Object> paramsMap = new HashMap<>();
		paramsMap.put("zj", zj);
		postRequest(ApiUrls.WORK_EX_KEY, paramsMap,
				new WorkExSearchCallback(this, context));
	}

	/**
	 * METHOD NOTE:
	 * 处理工作经历列表数据
	 */
	public void initInvestListData(BeanWorkExList workExList) {
		// A reply can arrive once the screen is finishing, and this guard skips every view update
		// in that case. The indicator stops before the empty check, so both branches end it.
		if (!isFinishing()) {
			swipe_refresh_layout.setRefreshing(false);
			// Null or empty results show the empty panel without clearing workExList, so older
			// rows stay in the adapter, hidden.
			if (workExList.resultList == null || workExList.resultList.size() == 0) {
				showEmptyView();
				return;
			}
			showListView();
			// The parameter shadows the field, hence this.workExList. For example, 3 returned rows
			// over 10 shown leave exactly those 3.
			this.workExList.clear();
			this.workExList.addAll(workExList.resultList);
			adapter.notifyDataSetChanged();
		}
	}

	/**
	 * METHOD NOTE:
	 * 更新列表
	 */
	@Subscribe
	public void notifyData(RefershExEvent event) {
		// Any RefershExEvent reloads the current page, and the event's content is not read.
		loadWorkExList();
	}

	private void showEmptyView() {
		swipe_refresh_layout.setVisibility(View.GONE);
		layout_empty.setVisibility(View.VISIBLE);
		tv_empty_tips.setText(R.string.activity_personla_resume_work_ex_empty_tips);
	}

	private void showListView() {
		swipe_refresh_layout.setVisibility(View.VISIBLE);
		layout_empty.setVisibility(View.GONE);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}
}
