/*
 * List screen for education entries, with pull-to-refresh and a swipe menu on each row. initViews
 * wires the title buttons, binds an EduExAdapter to the shared eduExList, installs the menu
 * creator and the click and swipe listeners, and registers with EventBus. A refresh calls
 * loadData, which posts the current page to EDU_EX_LIST. The response comes back through
 * initInvestListData, which either fills the list or shows the empty view. A RefershExEvent
 * reloads the data in the same way. searchByZj sends a separate lookup handled by
 * EduExSearchCallback.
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
import com.ralvatra.event.ActivityEvent;
import com.ralvatra.events.RefershExEvent;
import com.ralvatra.base.BaseAppCompatActivity;
import com.ralvatra.bean.BeanEduEx;
import com.ralvatra.bean.BeanEduExList;
import com.ralvatra.network.EduListApiCallback;
import com.ralvatra.network.netstatus.NetUtils;
import com.ralvatra.utils.ApiUrls;
import com.ralvatra.utils.HttpUtils;
import com.ralvatra.view.AutoSwipeRefreshLayout;
import com.ralvatra.view.CustomTitle;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class EduExActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener {

	@InjectView(R.id.ctitle)
	CustomTitle ctitle;
	@InjectView(R.id.investcase_swipe_listview)
	SwipeMenuListView mSwipeMenuListView;

	@InjectView(R.id.swipe_refresh_layout)
	AutoSwipeRefreshLayout swipe_refresh_layout;
	@InjectView(R.id.layout_empty)
	LinearLayout layout_empty;

	/**
	 * The same list object is given to the adapter, so it is cleared and refilled in place, never
	 * replaced.
	 */
	List<BeanEduEx> eduExList = new ArrayList<BeanEduEx>();

	/**
	 * Never changed in this class, so every load asks for page 1.
	 */
	private int currentPage = 1;
	public static int PAGE_SIZE = 10;
	public static int FIRST_PAGE = 1;
	public static int PAGE_STEP = 2;
	private int startPage = FIRST_PAGE;
	private com.universallist.adapter.i<BeanEduEx> adapter;

	@Override
	protected int getLayoutId() {
		return R.layout.activity_edu_or_work_ex;
	}

	@Override
	protected View getHeaderView() {
		return null;
	}

	@Override
	protected void restoreState(Bundle savedInstanceState) {

	}

	@Override
	protected void initViews() {
		ctitle.setTitle(R.string.activity_personla_resume_edu_ex);
		ctitle.setBackRed(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		ctitle.setRightImage(R.mipmap.icon_add_red, new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Opens the add screen, passing intentType_Add under the intent_type key.
				Intent intent = new Intent(mContext, EduExAddActivity.class);
				intent.putExtra("intent_type", EduExAddActivity.intentType_Add);
				startActivity(intent);
			}
		});
		swipe_refresh_layout.setOnRefreshListener(this);
		adapter = new EduExAdapter(this, mContext, eduExList, R.layout.item_work_or_edu);
		mSwipeMenuListView.setAdapter(adapter);
		initMenu();
		mSwipeMenuListView.setOnMenuItemClickListener(new EduExMenuItemClickListener(this));
		mSwipeMenuListView.setOnItemClickListener(new EduExItemClickListener(this));
		mSwipeMenuListView.setOnSwipeListener(new EduExSwipeListener(this));
		// Registration is balanced by the unregister in onDestroy. notifyData is the subscriber
		// method that receives events here.
		EventBus.getDefault().register(this);
		// The refresh listener is set earlier in this method, so any refresh started here reaches
		// onRefresh.
		swipe_refresh_layout.autoRefresh();
	}

	private void initMenu() {
		// 实例化一个item设计对象,并将当前上下文传入
		EduExMenuCreator creator = new EduExMenuCreator(this);
		// 为ListView设置菜单创建者,每一个item都拥有同样的侧滑菜单
		mSwipeMenuListView.setMenuCreator(creator);
	}

	@Override
	protected void onStartHook() {

	}

	@Override
	protected boolean isTransparentStatus() {
		return false;
	}

	@Override
	protected boolean isNetworkAware() {
		return true;
	}

	@Override
	protected boolean isEventAware() {
		return false;
	}

	@Override
	protected void onNetworkChanged(NetUtils.NetType type) {

	}

	@Override
	protected void onEventReceived(ActivityEvent event) {

	}

	@Override
	protected BaseAppCompatActivity.TransitionMode getTransitionMode() {
		return null;
	}

	protected void loadData() {
		// The request carries only currentPage, so it is posted through HttpUtils rather than with
		// getBaseParams.
		Map<String, Object> params = new HashMap<String, Object>();
		params.put("currentPage", currentPage);
		HttpUtils.postJson(ApiUrls.EDU_EX_LIST, params, new EduListApiCallback(mContext), mContext);
	}

	@Override
	protected void onDestroy() {
		// Unregisters before the base teardown so events stop reaching a destroyed activity.
		EventBus.getDefault().unregister(this);
		super.onDestroy();
	}

	@Override
	public void onRefresh() {
		loadData();
	}

	/**
	 * Posts the zj value to EDU_EX_BY_ZJ. EduExSearchCallback receives this activity along with
	 * the context.
	 */
	void searchByZj(String zj) {
		Map<String, Object> params = new HashMap<String, Object>();
		params.put("zj", zj);
		EduExSearchCallback callback = new EduExSearchCallback(this, mContext);
		post(ApiUrls.EDU_EX_BY_ZJ, params, callback);
	}

	public void initInvestListData(BeanEduExList data) {
		// A response can arrive after the screen has begun finishing, and in that case the views
		// are left alone.
		if (!isFinishing()) {
			swipe_refresh_layout.setRefreshing(false);
			// A null or empty result shows the empty view and leaves the old entries in eduExList.
			// Otherwise the list is cleared and refilled; for example, three returned entries
			// replace whatever was there with exactly those three.
			if (data.resultList == null || data.resultList.size() == 0) {
				showEmpty();
			} else {
				showList();
				eduExList.clear();
				eduExList.addAll(data.resultList);
				adapter.notifyDataSetChanged();
			}
		}
	}

	@Subscribe
	public void notifyData(RefershExEvent refreshEvent) {
		loadData();
	}

	private void showEmpty() {
		// The refresh layout is hidden entirely, so pull-to-refresh is unavailable from the empty
		// state; only an event or a new screen reloads.
		swipe_refresh_layout.setVisibility(View.GONE);
		layout_empty.setVisibility(View.VISIBLE);
		// The tips text is looked up inside the empty layout and set each time the empty state is
		// shown.
		TextView tv_empty_tips = (TextView) layout_empty.findViewById(R.id.tv_empty_tips);
		tv_empty_tips.setText(R.string.activity_personla_resume_edu_ex_empty_tips);
	}

	private void showList() {
		swipe_refresh_layout.setVisibility(View.VISIBLE);
		layout_empty.setVisibility(View.GONE);
	}

}
