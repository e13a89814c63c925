/*
 * Shows a popup anchored at the bottom with a year wheel and a month wheel, covering the last
 * hundred years plus one final year entry that is not a number; confirm posts the selection
 * through the default EventBus. The year adapter is built first because initMonth reads its item
 * count. initMonth switches the month wheel between twelve two-digit months and a single empty
 * entry, depending on whether that last year entry is selected. The shared scroll listener calls
 * initMonth and then rebuilds birthday from the item texts of both adapters. Building the window
 * dims the host activity, and dismissing it restores that.
 */
package com.ralvatra.view.custompopupwindow;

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
import com.ralvatra.events.SelectDateSuccessEvent;
import com.ralvatra.utils.PemLog;
import com.ralvatra.view.datepickerwheelview.OnWheelScrollListener;
import com.ralvatra.view.datepickerwheelview.WheelView;
import com.ralvatra.view.datepickerwheelview.adapter.ArrayWheelAdapter;

import java.util.Calendar;

import org.greenrobot.eventbus.EventBus;

public class DatePickerNonePopupWindow extends PopupWindow {
	private int type;
	private WheelView year;
	private WheelView month;
	private int mYear = 0;
	private int mMonth = 0;
	private int mDay = 0;
	private ArrayWheelAdapter monthArryWheelAdapter;
	private ArrayWheelAdapter yearArryWheelAdapter;
	/**
	 * Selected value as the year text, a hyphen, then the month text; set during setup and after
	 * every scroll stops, and read by the confirm button.
	 */
	private String birthday;
	private Activity context;

	public DatePickerNonePopupWindow(final Activity context, int type) {
		this.context = context;
		this.type = type;
		LayoutInflater inflater = LayoutInflater.from(context);
		View popupViews = inflater.inflate(R.layout.wheel_date_picker, null);
		setUpPopupViews(popupViews);
		setContentView(popupViews);
		setWidth(WindowManager.LayoutParams.MATCH_PARENT);
		setHeight(WindowManager.LayoutParams.WRAP_CONTENT);
		setFocusable(true);
		setOutsideTouchable(true);
		setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
		update();
		setBackgroundDrawable(new ColorDrawable(0xb0000000));
		// Dims the activity as soon as the popup is built; the dismiss listener set up in
		// setUpPopupViews restores it.
		backgroundAlpha(0.7f);
		setAnimationStyle(R.style.AnimationBottom);
	}

	private void setUpPopupViews(View view) {
		TextView cancel = (TextView) view.findViewById(R.id.cancle);
		TextView confirm = (TextView) view.findViewById(R.id.save);

		cancel.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				dismiss();
			}
		});

		confirm.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				// Posts only when birthday has text; the popup closes either way.
				if (!TextUtils.isEmpty(birthday)) {
					EventBus.getDefault().post(new SelectDateSuccessEvent(type, birthday));
				}
				dismiss();
			}
		});

		Calendar calendar = Calendar.getInstance();
		int year_num = calendar.get(Calendar.YEAR);
		int month_num = calendar.get(Calendar.MONTH) + 1;
		int day_num = calendar.get(Calendar.DAY_OF_MONTH);

		// The year wheel starts a hundred years before the current one.
		int startYear = year_num - 100;
		year = (WheelView) view.findViewById(R.id.year);
		// 102 slots: indexes 0 to 100 hold startYear through year_num, and index 101 holds the
		// non-numeric entry.
		String[] yearArray = new String[102];
		for (int i = 0; i < yearArray.length; i++) {
			if (i == yearArray.length - 1) {
				yearArray[i] = "至今";
			} else {
				yearArray[i] = "" + (i + startYear);
			}
		}
		yearArryWheelAdapter = new ArrayWheelAdapter(context, yearArray);
		year.setViewAdapter(yearArryWheelAdapter);
		year.setCyclic(false);// 是否可循环滑动
		// scrollListener is set by a field initialiser, so it already exists when the constructor
		// body gets here.
		year.addScrollingListener(scrollListener);

		month = (WheelView) view.findViewById(R.id.month);
		// Index 0 is a numeric year, so the first month adapter has twelve months; this call has
		// to come after the year adapter is created.
		initMonth(0);
		month.setCyclic(false);
		month.addScrollingListener(scrollListener);

		year.setVisibleItems(7);// 设置显示行数
		month.setVisibleItems(7);

		// year_num - startYear is always 100, the current year's index, and the month index is the
		// 1-based month minus one.
		year.setCurrentItem(year_num - startYear);
		month.setCurrentItem(month_num - 1);

		// The initial value is worked out from the indexes rather than from item texts, e.g. month
		// index 2 gives the current year followed by -03.
		birthday = String.valueOf(year.getCurrentItem() + startYear) + "-" + ((month.getCurrentItem() + 1) < 10 ? ("0" + (month.getCurrentItem() + 1)) : (month.getCurrentItem() + 1));

		setOnDismissListener(new OnDismissListener() {
			@Override
			public void onDismiss() {
				backgroundAlpha(1f);
			}
		});
	}

	/** 更新月份 */
	private void initMonth(int yearIndex) {
		String[] months = { "01", "02", "03", "04", "05", "06", "07", "08", "09", "10", "11", "12" };
		String[] monthend = { "" };
		// Selecting the last year entry leaves the month wheel with a single empty item; any other
		// index gets the twelve months.
		if (yearIndex == yearArryWheelAdapter.getItemsCount() - 1) {
			monthArryWheelAdapter = new ArrayWheelAdapter(context, monthend);
		} else {
			monthArryWheelAdapter = new ArrayWheelAdapter(context, months);
		}
		month.setViewAdapter(monthArryWheelAdapter);
	}

	/** 滚动监听事件 */
	private OnWheelScrollListener scrollListener = new OnWheelScrollListener() {
		public void onScrollingStarted(WheelView wheel) {
		}

		public void onScrollingFinished(WheelView wheel) {
			// The month adapter is rebuilt on every stop, including stops on the month wheel
			// itself, before the texts are read.
			initMonth(year.getCurrentItem());
			String n_year = String.valueOf(yearArryWheelAdapter.getItemText(year.getCurrentItem()));// 年
			String n_month = String.valueOf(monthArryWheelAdapter.getItemText(month.getCurrentItem()));// 月
			// With the last year entry selected, the month part is the text of the single empty
			// item.
			birthday = n_year + "-" + n_month;
			PemLog.pLog("dada", birthday);
		}

	};

	/**
	 * Month length for a 1-based month: 31 for 1, 3, 5, 7, 8, 10 and 12; 29 or 28 for 2, depending
	 * on whether year divides by 4; 30 otherwise.
	 */
	private int getDay(int year, int month) {
		int days = 0;
		boolean isLeapyear = (year % 4 == 0) ? true : false;
		switch (month) {
		case 1:
		case 3:
		case 5:
		case 7:
		case 8:
		case 10:
		case 12:
			days = 31;
			break;
		case 2:
			if (isLeapyear)
				days = 29;
			else
				days = 28;
			break;
		default:
			days = 30;
			break;
		}
		return days;
	}

	/** 设置添加屏幕的背景透明度 */
	public void backgroundAlpha(float bgAlpha) {
		// Writes the alpha into the activity window and adds FLAG_DIM_BEHIND, or clears it when
		// the value is exactly 1.
		WindowManager.LayoutParams lp = context.getWindow().getAttributes();
		lp.alpha = bgAlpha;
		if (bgAlpha == 1) {
			context.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
		} else {
			context.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
		}
		context.getWindow().setAttributes(lp);
	}

	public void showAtLocation(View parent) {
		// Anchors the popup at the bottom centre of parent's window.
		this.showAtLocation(parent, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
	}

}
