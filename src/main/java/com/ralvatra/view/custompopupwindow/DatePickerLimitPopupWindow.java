/*
 * Shows a popup anchored at the bottom with year, month and day wheels that start on today's date,
 * and on confirm posts the chosen date as a dot-separated string through the default EventBus.
 * setUpPopupViews builds the three wheels and one scroll listener they share. When the year or
 * month wheel stops, that listener rebuilds the day wheel from getDay and then rewrites the
 * birthday field, which the confirm button reads. Building the window already dims the host
 * activity through backgroundAlpha, and the dismiss listener undoes that.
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

public class DatePickerLimitPopupWindow extends PopupWindow {
	/**
	 * Tag chosen by the caller and passed back unchanged inside SelectDateSuccessEvent, so the
	 * receiver can tell which picker answered.
	 */
	private int type;
	private WheelView year;
	private WheelView month;
	private WheelView days;
	private int mYear = 18;
	private int mMonth = 12;
	private int mDay = 21;
	/**
	 * First value of the year wheel; because it is 0, a year wheel index equals the year itself,
	 * and the wheel runs from 0 to the current year.
	 */
	private int startYear = 0;
	/**
	 * Current selection as the year, a two-digit month and a two-digit day joined by dots; set
	 * once during setup and after each scroll stops, and read by the confirm button.
	 */
	private String birthday;
	private Activity context;

	@SuppressLint("InflateParams")
	public DatePickerLimitPopupWindow(final Activity context, int type) {
		// The activity is kept because backgroundAlpha changes its window, both in this
		// constructor and after dismissal.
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
		// Dims the activity as soon as the popup is built, not when it is shown; the dismiss
		// listener registered in setUpPopupViews restores full opacity.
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
				// birthday is already filled during setup, so this only skips posting if it has
				// been emptied; the popup closes either way.
				if (!TextUtils.isEmpty(birthday)) {
					EventBus.getDefault().post(new SelectDateSuccessEvent(type, birthday));
				}
				dismiss();
			}
		});

		OnWheelScrollListener scrollListener = new OnWheelScrollListener() {
			public void onScrollingStarted(WheelView wheel) {

				int n_year = year.getCurrentItem() + startYear + mYear * 0;// 年

			}

			public void onScrollingFinished(WheelView wheel) {
				// Only a change of year or month can change the month length, so a stop on the day
				// wheel skips the rebuild.
				if (wheel != days) {
					// The new adapter clamps the day, e.g. 31 becomes 28 when February is chosen.
					NumericWheelAdapter dayAdapter = new NumericWheelAdapter(context, 1, getDay(year.getCurrentItem() + startYear, month.getCurrentItem() + 1), "%02d");
					dayAdapter.setLabel("");
					dayAdapter.setTextColor(context.getResources().getColor(R.color.default_text_color_666666));
					days.setViewAdapter(dayAdapter);
				}
				// Rebuilt from the wheel indexes after the day adapter is replaced; month and day
				// are index + 1 with zero padding, e.g. month index 1 and day index 4 give 02 and
				// 05.
				birthday = String.valueOf(year.getCurrentItem() + startYear) + "." + ((month.getCurrentItem() + 1) < 10 ? ("0" + (month.getCurrentItem() + 1)) : (month.getCurrentItem() + 1))
						+ "."
						+ ((days.getCurrentItem() + 1) < 10 ? ("0" + (days.getCurrentItem() + 1)) : (days.getCurrentItem() + 1));

			}
		};

		// Today's year, 1-based month and day set where each wheel starts.
		Calendar calendar = Calendar.getInstance();
		int year_num = calendar.get(Calendar.YEAR);
		int month_num = calendar.get(Calendar.MONTH) + 1;
		int day_num = calendar.get(Calendar.DAY_OF_MONTH);

		year = (WheelView) view.findViewById(R.id.year);
		NumericWheelAdapter numericWheelAdapter1 = new NumericWheelAdapter(context, startYear, year_num);
		numericWheelAdapter1.setLabel("");
		numericWheelAdapter1.setTextColor(context.getResources().getColor(R.color.default_text_color_666666));
		year.setViewAdapter(numericWheelAdapter1);
		year.setCyclic(false);//是否可循环滑动
		year.addScrollingListener(scrollListener);


		month = (WheelView) view.findViewById(R.id.month);
		NumericWheelAdapter numericWheelAdapter2 = new NumericWheelAdapter(context, 1, 12,
				"%02d");
		numericWheelAdapter2.setLabel("");
		numericWheelAdapter2.setTextColor(context.getResources().getColor(R.color.default_text_color_666666));
		month.setViewAdapter(numericWheelAdapter2);
		month.setCyclic(false);
		month.addScrollingListener(scrollListener);

		// day
		days = (WheelView) view.findViewById(R.id.day);
		days.setVisibility(View.VISIBLE);
		// The day range starts from today's year and month; the scroll listener rebuilds it when
		// year or month moves.
		NumericWheelAdapter numericWheelAdapter3 = new NumericWheelAdapter(context, 1, getDay(year_num, month_num), "%02d");
		numericWheelAdapter3.setLabel("");
		numericWheelAdapter3.setTextColor(context.getResources().getColor(R.color.default_text_color_666666));
		days.setViewAdapter(numericWheelAdapter3);
		days.setCyclic(false);
		days.addScrollingListener(scrollListener);

		year.setVisibleItems(7);// 设置显示行数
		month.setVisibleItems(7);
		days.setVisibleItems(7);
		// Wheel positions are indexes: year_num - startYear is the current year's index, and month
		// and day are shifted down by one because those wheels start at 1.
		year.setCurrentItem(year_num - startYear);
		month.setCurrentItem(month_num - 1);
		days.setCurrentItem(day_num - 1);

		// Seeds birthday with today's date, so confirming without scrolling still posts a value.
		birthday = String.valueOf(year.getCurrentItem() + startYear) + "." + ((month.getCurrentItem() + 1) < 10 ? ("0" + (month.getCurrentItem() + 1)) : (month.getCurrentItem() + 1)) + "."
				+ ((days.getCurrentItem() + 1) < 10 ? ("0" + (days.getCurrentItem() + 1)) : (days.getCurrentItem() + 1));
		setOnDismissListener(new OnDismissListener() {
			@Override
			public void onDismiss() {
				// Undoes the dimming applied in the constructor.
				backgroundAlpha(1f);
			}
		});
	}

	/**
	 * Returns the length of a 1-based month: 31 for months 1, 3, 5, 7, 8, 10 and 12; for month 2,
	 * 29 when year is divisible by 4 and 28 otherwise; 30 for any other value, including values
	 * outside 1 to 12.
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

	/**
	 * 设置添加屏幕的背景透明度
	 * 
	 * @param bgAlpha
	 */
	public void backgroundAlpha(float bgAlpha) {
		// Sets the activity window's alpha and toggles FLAG_DIM_BEHIND: exactly 1 clears the flag
		// and any other value adds it; the change only takes effect once the attributes are
		// written back with setAttributes.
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
		// Anchors the popup at the bottom centre of the window that holds parent, with no offset.
		this.showAtLocation(parent, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
	}

}
