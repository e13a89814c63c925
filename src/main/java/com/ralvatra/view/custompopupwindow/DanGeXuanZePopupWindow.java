/*
 * Shows a bottom pop-up with one wheel listing the names of the given project beans and posts the
 * chosen bean over EventBus. setUpPopupViews copies each bean's name and zj into parallel lists
 * and arrays. It then places the wheel on the bean whose zj matches the preselected one and keeps
 * the selection in projectlistBean. The scroll listener swaps in a new bean when the wheel
 * settles, and save posts it if its zj is non-empty. The activity is dimmed on construction and
 * undimmed by the dismiss listener.
 */
package com.ralvatra.view.custompopupwindow;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.ralvatra.R;
import com.ralvatra.bean.BeanBaoMingXinXi;
import com.ralvatra.events.DanGeSelectSuccessEvent;
import com.ralvatra.utils.PemLog;
import com.ralvatra.view.datepickerwheelview.OnWheelScrollListener;
import com.ralvatra.view.datepickerwheelview.WheelView;
import com.ralvatra.view.datepickerwheelview.adapter.ArrayWheelAdapter;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 单个选择
 */
@SuppressLint("InflateParams")
public class DanGeXuanZePopupWindow extends PopupWindow {

	private Activity context;
	private String[] currencyNameArr;
	private String[] currencyValueArr;
	private ArrayWheelAdapter wheelAdapter;
	private BeanBaoMingXinXi.ProjectlistBean projectlistBean;
	/**
	 * Source beans; read once in setUpPopupViews, where it is iterated directly and so must be
	 * non-null.
	 */
	private List<BeanBaoMingXinXi.ProjectlistBean> projectlist;
	/**
	 * Filled only in setUpPopupViews, which runs once per instance, so entries are not duplicated.
	 */
	private List<String> currencyNameList = new ArrayList<String>();
	private List<String> currencyValueList = new ArrayList<String>();

	public DanGeXuanZePopupWindow(Activity context, List<BeanBaoMingXinXi.ProjectlistBean> projectlist,BeanBaoMingXinXi.ProjectlistBean projectlistBean) {
		this.context = context;
		this.projectlist = projectlist;
		this.projectlistBean = projectlistBean;

		// 设置外部布局
		View partView = LayoutInflater.from(context).inflate(R.layout.wheel_currency, null);
		// Although scrollListener is declared further down, field initializers run before this
		// constructor body, so it is set when setUpPopupViews registers it.
		setUpPopupViews(partView);

		this.setContentView(partView);
		this.setWidth(WindowManager.LayoutParams.MATCH_PARENT);
		this.setHeight(WindowManager.LayoutParams.WRAP_CONTENT);
		this.setFocusable(true);
		this.setOutsideTouchable(true);
		this.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
		this.update();

		ColorDrawable dw = new ColorDrawable(0xb0000000);
		this.setBackgroundDrawable(dw);
		backgroundAlpha(0.7f);

		this.setAnimationStyle(R.style.AnimationBottom);
	}

	/**
	 * 滚动监听事件，监听当前选中项的变化
	 */
	private OnWheelScrollListener scrollListener = new OnWheelScrollListener() {
		public void onScrollingStarted(WheelView wheel) {
		}

		// The bean built here holds only name and zj copied from the arrays, not the other fields
		// of the projectlist bean at that index.
		public void onScrollingFinished(WheelView wheel) {
			/**
			 * 获取当前选中项的名称及值
			 */
			BeanBaoMingXinXi.ProjectlistBean bean = new BeanBaoMingXinXi.ProjectlistBean();
			bean.name = currencyNameArr[wheel.getCurrentItem()];
			bean.zj = currencyValueArr[wheel.getCurrentItem()];
			projectlistBean = bean;

			PemLog.pLog("currency", wheelAdapter.getItemText(wheel.getCurrentItem()) + "  "
					+ currencyValueArr[wheel.getCurrentItem()]);
		}
	};

	private void setUpPopupViews(View partView) {
		TextView cancle = (TextView) partView.findViewById(R.id.cancle);
		TextView save = (TextView) partView.findViewById(R.id.save);

		WheelView currencyWheelView = (WheelView) partView.findViewById(R.id.currency);
		currencyWheelView.setShadowColor(0xEFFFFFFF, 0xCFFFFFFF, 0x3FFFFFFF);

		for (BeanBaoMingXinXi.ProjectlistBean bean : projectlist) {
			this.currencyNameList.add(bean.name);
			this.currencyValueList.add(bean.zj);
		}
		// Arrays keep list order, so wheel index i maps back to projectlist element i.
		currencyNameArr = currencyNameList.toArray(new String[currencyNameList.size()]);
		currencyValueArr = currencyValueList.toArray(new String[currencyValueList.size()]);

		wheelAdapter = new ArrayWheelAdapter<String>(context, currencyNameArr);
		wheelAdapter.setTextColor(context.getResources().getColor(R.color.default_text_color_666666));
		currencyWheelView.setViewAdapter(wheelAdapter);
		currencyWheelView.setCyclic(false);
		currencyWheelView.addScrollingListener(scrollListener);
		currencyWheelView.setVisibleItems(7);

		if (projectlistBean == null) {
			projectlistBean = new BeanBaoMingXinXi.ProjectlistBean();
		}

		// With a preselected zj, the last matching index is selected, or index 0 if none matches.
		// Unlike the other branch, projectlistBean keeps the caller's object unchanged.
		if (!TextUtils.isEmpty(projectlistBean.zj)) {
			int currentPosition = 0;
			for (int i = 0; i < currencyValueArr.length; i++) {
				if (projectlistBean.zj.equals(currencyValueArr[i])) {
					currentPosition = i;
				}
			}
			currencyWheelView.setCurrentItem(currentPosition);

		} else {
			// An empty list leaves projectlistBean as the blank bean, so save then only dismisses.
			if (currencyNameArr.length != 0) {
				BeanBaoMingXinXi.ProjectlistBean bean = new BeanBaoMingXinXi.ProjectlistBean();
				bean.name = currencyNameArr[0];
				bean.zj = currencyValueArr[0];
				projectlistBean = bean;
				currencyWheelView.setCurrentItem(0);
			}
		}

		setOnDismissListener(new OnDismissListener() {
			@Override
			public void onDismiss() {
				backgroundAlpha(1f);
			}
		});

		cancle.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dismiss();
			}
		});

		save.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Posts the selection object itself; an empty zj, whether chosen or preselected,
				// closes without an event.
				if (!TextUtils.isEmpty(projectlistBean.zj)) {

					EventBus.getDefault().post(new DanGeSelectSuccessEvent(projectlistBean));
				}
				dismiss();
			}
		});
	}

	/**
	 * 设置添加屏幕的背景透明度
	 */
	public void backgroundAlpha(float bgAlpha) {
		// Sets the alpha of the host activity window; 1 clears the dim flag, and anything else
		// adds it.
		WindowManager.LayoutParams lp = context.getWindow().getAttributes();
		lp.alpha = bgAlpha; // 0.0-1.0
		if (bgAlpha == 1) {
			context.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
		} else {
			context.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
		}
		context.getWindow().setAttributes(lp);
	}

	public void showAtLocation(View parent) {
		// Bottom edge, horizontally centered, no offset.
		showAtLocation(parent, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
	}
}
