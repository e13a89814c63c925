/*
 * Shows a popup anchored at the bottom with year and month wheels that start on the current month,
 * and on confirm posts the selection as the year, a hyphen and a two-digit month through the
 * default EventBus. setUpPopupViews wires the buttons and the wheels. The scroll listener, set by
 * a field initialiser, rewrites birthday whenever either wheel stops, and the confirm handler only
 * reads that field. Building the window dims the host activity through backgroundAlpha, and the
 * dismiss listener restores it.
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

public class DatePickerPopupWindow extends PopupWindow {
	private int type;
	private WheelView year;
	private WheelView month;
	private int mYear = 0;
	private int mMonth = 0;
	private int mDay = 0;
	/**
	 * Because the year wheel starts at 0, a year index equals the year, and the wheel runs from 0
	 * to the current year.
	 */
	private int startYear = 0;
	/**
	 * The year and two-digit month joined by a hyphen; read by the confirm button.
	 */
	private String birthday;
	private Activity context;

	@SuppressLint("InflateParams")
	public DatePickerPopupWindow(final Activity context, int type) {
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
		// Dims the activity on construction rather than when the popup is shown.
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
				// birthday is seeded during setup, so a post happens unless the field has been
				// emptied; the popup closes either way.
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

		year = (WheelView) view.findViewById(R.id.year);
		NumericWheelAdapter numericWheelAdapter1 = new NumericWheelAdapter(context, startYear, year_num);
		numericWheelAdapter1.setLabel("");
		numericWheelAdapter1.setTextColor(context.getResources().getColor(R.color.default_text_color_666666));
		year.setViewAdapter(numericWheelAdapter1);
		year.setCyclic(false);// 是否可循环滑动
		// scrollListener is set by a field initialiser, so it is already non-null when the
		// constructor body reaches this call.
		year.addScrollingListener(scrollListener);

		month = (WheelView) view.findViewById(R.id.month);
		NumericWheelAdapter numericWheelAdapter2 = new NumericWheelAdapter(context, 1, 12,
				"%02d");
		numericWheelAdapter2.setLabel("");
		numericWheelAdapter2.setTextColor(context.getResources().getColor(R.color.default_text_color_666666));
		month.setViewAdapter(numericWheelAdapter2);
		month.setCyclic(false);
		month.addScrollingListener(scrollListener);

		year.setVisibleItems(7);// 设置显示行数
		month.setVisibleItems(7);

		// Selects the current year by its index and the current month by its 1-based number minus
		// one.
		year.setCurrentItem(year_num - startYear);
		month.setCurrentItem(month_num - 1);

		// Seeds birthday with the current year and month, e.g. month index 8 gives 09, so
		// confirming without scrolling still posts a value.
		birthday = String.valueOf(year.getCurrentItem() + startYear) + "-" + ((month.getCurrentItem() + 1) < 10 ? ("0" + (month.getCurrentItem() + 1)) : (month.getCurrentItem() + 1));

		setOnDismissListener(new OnDismissListener() {
			@Override
			public void onDismiss() {
				backgroundAlpha(1f);
			}
		});
	}

	/** 滚动监听事件 */
	private OnWheelScrollListener scrollListener = new OnWheelScrollListener() {
		public void onScrollingStarted(WheelView wheel) {
		}

		public void onScrollingFinished(WheelView wheel) {
			int n_year = year.getCurrentItem() + startYear;// 年
			int n_month = month.getCurrentItem() + 1;// 月
			// Same format as the seed: months below 10 get a leading zero.
			birthday = String.valueOf(year.getCurrentItem() + startYear) + "-" + ((month.getCurrentItem() + 1) < 10 ? ("0" + (month.getCurrentItem() + 1)) : (month.getCurrentItem() + 1));
		}

	};

	/**
	 * Month length for a 1-based month: 31 for 1, 3, 5, 7, 8, 10 and 12; 29 or 28 for 2, depending
	 * on whether year divides by 4; 30 for any other value.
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
		// the value is exactly 1; setAttributes applies the change.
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
		// Anchors the popup at the bottom centre of parent's window, with no offset.
		this.showAtLocation(parent, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
	}

}
