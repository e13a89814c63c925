/*
 * Shows a bottom pop-up with year, month and day wheels and posts the picked date over EventBus as
 * a "yyyy.MM.dd" string together with the caller's type. setUpPopupViews wires the buttons, builds
 * the three wheels, selects today and computes birthday. The shared scroll listener rebuilds the
 * day wheel when year or month settles and recomputes birthday after any wheel stops. Wheel
 * indexes map to values by offset: year is index plus startYear, and month and day are index plus
 * 1. The activity is dimmed on construction and undimmed on dismiss.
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
import com.ralvatra.events.SelectDateSuccessEvent;
import com.ralvatra.view.datepickerwheelview.OnWheelScrollListener;
import com.ralvatra.view.datepickerwheelview.WheelView;
import com.ralvatra.view.datepickerwheelview.adapter.NumericWheelAdapter;

import java.util.Calendar;

import org.greenrobot.eventbus.EventBus;

@SuppressLint("InflateParams")
public class DatePickerAllPopupWindow extends PopupWindow {
	private Activity context;
	private WheelView year;
	private WheelView month;
	private WheelView days;

	/**
	 * Passed through unchanged in SelectDateSuccessEvent, so a receiver can tell which caller the
	 * date belongs to.
	 */
	private int type;
	/**
	 * Formatted date last computed from the wheels; it is set at the end of setUpPopupViews, so it
	 * is non-empty by the time save can be tapped.
	 */
	private String birthday;
	private int mYear = 0;
	private int mMonth = 0;
	private int mDay = 0;
	/**
	 * Lower bound of the year wheel; with 0 the wheel runs from 0 to the current year, and every
	 * index-to-year conversion adds this offset.
	 */
	private int startYear = 0; // 起始年份

	/**
	 * @param type 控件类型
	 */
	public DatePickerAllPopupWindow(Activity context, int type) {
		this.context = context;
		this.type = type;

		// 设置外部布局
		View partView = LayoutInflater.from(context).inflate(R.layout.wheel_date_picker, null);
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

	private void setUpPopupViews(View partView) {
		TextView cancle = (TextView) partView.findViewById(R.id.cancle);
		TextView save = (TextView) partView.findViewById(R.id.save);

		cancle.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dismiss();
			}
		});

		save.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (!TextUtils.isEmpty(birthday)) {
					EventBus.getDefault().post(new SelectDateSuccessEvent(type, birthday));
				}
				dismiss();
			}
		});

		Calendar c = Calendar.getInstance();
		mYear = c.get(Calendar.YEAR);
		// Calendar months are zero-based, so adding one gives 1 to 12.
		mMonth = c.get(Calendar.MONTH) + 1;
		mDay = c.get(Calendar.DAY_OF_MONTH);

		year = (WheelView) partView.findViewById(R.id.year);
		// The year range ends at the current year, so later years cannot be picked.
		NumericWheelAdapter numericWheelAdapter1 = new NumericWheelAdapter(context, startYear, mYear);
		numericWheelAdapter1.setLabel("");
		numericWheelAdapter1.setTextColor(context.getResources().getColor(R.color.default_text_color_666666));
		year.setViewAdapter(numericWheelAdapter1);
		year.setCyclic(false);
		year.addScrollingListener(scrollListener);

		month = (WheelView) partView.findViewById(R.id.month);
		NumericWheelAdapter numericWheelAdapter2 = new NumericWheelAdapter(context, 1, 12, "%02d");
		numericWheelAdapter2.setLabel("");
		numericWheelAdapter2.setTextColor(context.getResources().getColor(R.color.default_text_color_666666));
		month.setViewAdapter(numericWheelAdapter2);
		month.setCyclic(false);
		month.addScrollingListener(scrollListener);

		days = (WheelView) partView.findViewById(R.id.day);
		days.setVisibility(View.VISIBLE);
		// The day count starts from today's year and month; scrolling year or month rebuilds it.
		NumericWheelAdapter numericWheelAdapter3 = new NumericWheelAdapter(context, 1, getDay(mYear, mMonth), "%02d");
		numericWheelAdapter3.setLabel("");
		numericWheelAdapter3.setTextColor(context.getResources().getColor(R.color.default_text_color_666666));
		days.setViewAdapter(numericWheelAdapter3);
		days.setCyclic(false);
		days.addScrollingListener(scrollListener);

		year.setVisibleItems(7);
		month.setVisibleItems(7);
		days.setVisibleItems(7);

		// Selects today; for the year wheel that is the last item, at index mYear minus startYear.
		year.setCurrentItem(mYear - startYear);
		month.setCurrentItem(mMonth - 1);
		days.setCurrentItem(mDay - 1);
		// Pads month and day below 10 with a leading zero, e.g. month index 2 gives "03" and day
		// index 11 gives "12".
		birthday = String.valueOf(year.getCurrentItem() + startYear) + "."
				+ (month.getCurrentItem() + 1 < 10 ? "0" + (month.getCurrentItem() + 1) : month.getCurrentItem() + 1)
				+ "." + (days.getCurrentItem() + 1 < 10 ? "0" + (days.getCurrentItem() + 1) : days.getCurrentItem() + 1);

		setOnDismissListener(new OnDismissListener() {
			@Override
			public void onDismiss() {
				backgroundAlpha(1f);
			}
		});
	}

	/**
	 * 滚动监听事件
	 */
	private OnWheelScrollListener scrollListener = new OnWheelScrollListener() {
		public void onScrollingStarted(WheelView wheel) {
		}

		public void onScrollingFinished(WheelView wheel) {
			// Scrolling the day wheel cannot change the month's length, so only year and month
			// rebuild the day adapter.
			if (wheel != days) {
				// The new adapter clamps the day, e.g. 31 becomes 28 when February is chosen.
				NumericWheelAdapter dayAdapter = new NumericWheelAdapter(context, 1, getDay(year.getCurrentItem() + startYear, month.getCurrentItem() + 1), "%02d");
				dayAdapter.setLabel("");
				dayAdapter.setTextColor(context.getResources().getColor(R.color.default_text_color_666666));
				days.setViewAdapter(dayAdapter);
			}
			// Recomputed after every scroll of any wheel, so birthday always matches the three
			// current indexes.
			birthday = String.valueOf(year.getCurrentItem() + startYear) + "."
					+ (month.getCurrentItem() + 1 < 10 ? "0" + (month.getCurrentItem() + 1) : month.getCurrentItem() + 1) + "."
					+ (days.getCurrentItem() + 1 < 10 ? "0" + (days.getCurrentItem() + 1) : days.getCurrentItem() + 1);
		}
	};

	/**
	 * 返回月份天数
	 */
	private int getDay(int year, int month) {
		int day = 30;
		boolean flag = false;
		// Treats every year divisible by 4 as a leap year, e.g. getDay(8, 2) returns 29 and
		// getDay(9, 2) returns 28.
		switch (year % 4) {
		case 0:
			flag = true;
			break;
		default:
			flag = false;
			break;
		}
		switch (month) {
		case 1:
		case 3:
		case 5:
		case 7:
		case 8:
		case 10:
		case 12:
			day = 31;
			break;
		case 2:
			day = flag ? 29 : 28;
			break;
		// Months 4, 6, 9 and 11, and any value outside 1 to 12, give 30.
		default:
			day = 30;
			break;
		}
		return day;
	}

	/**
	 * 设置添加屏幕的背景透明度
	 */
	public void backgroundAlpha(float bgAlpha) {
		// Applies alpha to the host activity window; 1 clears the dim flag, and other values add
		// it.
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
		// Bottom edge, horizontally centered, no offset, matching the bottom animation style.
		showAtLocation(parent, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
	}
}
