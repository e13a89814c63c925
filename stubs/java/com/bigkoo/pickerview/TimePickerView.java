// Stand-in for Android-PickerView 3.x (com.bigkoo.pickerview), written from this app's calls.
package com.bigkoo.pickerview;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import java.util.Calendar;
import java.util.Date;

/**
 * A date/time picker shown over the bottom of the screen: a title bar with cancel and confirm,
 * then one NumberPicker wheel for each field enabled by setType (year, month, day, hours,
 * minutes, seconds), kept inside the range given by setRangDate. Confirm calls
 * {@link OnTimeSelectListener#onTimeSelect} with the chosen date and dismisses; cancel or a tap on
 * the shaded area outside dismisses. The panel is added to the given decor view, or to the
 * activity's content view when none is given.
 * NumberPicker draws all rows in one colour, so the centre-row colour is used for every row
 * (API 29+, like the content size and the hidden divider); the out colour and line spacing have
 * no NumberPicker equivalent and are not applied.
 */
public class TimePickerView {

    private static final int[] FIELDS = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH,
            Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.SECOND};

    private final Builder mBuilder;
    private final int[] mValues = new int[6];
    private final NumberPicker[] mPickers = new NumberPicker[6];
    private ViewGroup mDecorView;
    private FrameLayout mRoot;
    private Calendar mStart;
    private Calendar mEnd;

    private TimePickerView(Builder builder) {
        mBuilder = builder;
    }

    public void show() {
        if (mRoot != null && mRoot.getParent() != null) {
            return;
        }
        Context context = mBuilder.mContext;
        mDecorView = mBuilder.mDecorView != null ? mBuilder.mDecorView
                : (ViewGroup) ((Activity) context).findViewById(android.R.id.content);
        Calendar start = mBuilder.mStartDate;
        Calendar end = mBuilder.mEndDate;
        if (start == null) {
            start = Calendar.getInstance();
            start.set(1900, Calendar.JANUARY, 1, 0, 0, 0);
        }
        if (end == null) {
            end = Calendar.getInstance();
            end.set(2100, Calendar.DECEMBER, 31, 23, 59, 59);
        }
        Calendar date = mBuilder.mDate != null ? mBuilder.mDate : Calendar.getInstance();
        for (int i = 0; i < 6; i++) {
            mValues[i] = date.get(FIELDS[i]);
        }

        mRoot = new FrameLayout(context);
        mRoot.setBackgroundColor(mBuilder.mBackgroundColor);
        mRoot.setClickable(true);
        mRoot.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        LinearLayout panel = new LinearLayout(context);
        panel.setOrientation(LinearLayout.VERTICAL);
        panel.setBackgroundColor(0xFFFFFFFF);
        panel.setClickable(true);

        LinearLayout titleBar = new LinearLayout(context);
        titleBar.setBackgroundColor(mBuilder.mTitleBgColor);
        TextView cancel = button(context, "取消", mBuilder.mCancelColor);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        final TextView submit = button(context, "确定", mBuilder.mSubmitColor);
        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Calendar chosen = Calendar.getInstance();
                chosen.clear();
                chosen.set(mValues[0], mValues[1], mValues[2], mValues[3], mValues[4], mValues[5]);
                dismiss();
                if (mBuilder.mListener != null) {
                    // No view was passed to show(), so there is no clicked view to hand on.
                    mBuilder.mListener.onTimeSelect(chosen.getTime(), null);
                }
            }
        });
        titleBar.addView(cancel);
        titleBar.addView(new View(context), new LinearLayout.LayoutParams(0, 1, 1f));
        titleBar.addView(submit);
        panel.addView(titleBar, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT));

        LinearLayout wheels = new LinearLayout(context);
        wheels.setGravity(Gravity.CENTER);
        float density = context.getResources().getDisplayMetrics().density;
        for (int i = 0; i < 6; i++) {
            mPickers[i] = null;
            if (mBuilder.mType == null || i >= mBuilder.mType.length || !mBuilder.mType[i]) {
                continue;
            }
            final int field = i;
            NumberPicker picker = new NumberPicker(context);
            picker.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
            picker.setWrapSelectorWheel(false);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                if (mBuilder.mTextColorCenter != 0) {
                    picker.setTextColor(mBuilder.mTextColorCenter);
                }
                if (mBuilder.mContentSize > 0) {
                    picker.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP,
                            mBuilder.mContentSize, context.getResources().getDisplayMetrics()));
                }
                if (mBuilder.mDividerColor >>> 24 == 0) {
                    picker.setSelectionDividerHeight(0);
                }
            }
            if (mBuilder.mTextXOffset != null && i < mBuilder.mTextXOffset.length) {
                picker.setTranslationX(mBuilder.mTextXOffset[i] * density);
            }
            picker.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
                @Override
                public void onValueChange(NumberPicker p, int oldVal, int newVal) {
                    mValues[field] = field == 1 ? newVal - 1 : newVal;
                    applyRanges();
                }
            });
            mPickers[i] = picker;
            wheels.addView(picker, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f));
            String label = mBuilder.mLabels != null && i < mBuilder.mLabels.length ? mBuilder.mLabels[i] : null;
            if (label != null && label.length() > 0) {
                TextView labelView = new TextView(context);
                labelView.setText(label);
                labelView.setTextColor(mBuilder.mTextColorCenter != 0 ? mBuilder.mTextColorCenter : 0xFF333333);
                wheels.addView(labelView);
            }
        }
        panel.addView(wheels, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT));

        mStart = start;
        mEnd = end;
        applyRanges();
        mRoot.addView(panel, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        mDecorView.addView(mRoot, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
    }

    private void dismiss() {
        if (mRoot != null && mDecorView != null) {
            mDecorView.removeView(mRoot);
        }
    }

    /** Clamps every field to what the range allows given the fields before it, then shows them. */
    private void applyRanges() {
        boolean atStart = true;
        boolean atEnd = true;
        for (int i = 0; i < 6; i++) {
            int lo;
            int hi;
            if (i == 0) {
                lo = mStart.get(Calendar.YEAR);
                hi = Math.max(lo, mEnd.get(Calendar.YEAR));
            } else {
                lo = atStart ? mStart.get(FIELDS[i]) : (i == 2 ? 1 : 0);
                hi = atEnd ? mEnd.get(FIELDS[i]) : maxOf(i);
            }
            if (hi < lo) {
                hi = lo;
            }
            mValues[i] = Math.max(lo, Math.min(hi, mValues[i]));
            atStart = atStart && mValues[i] == mStart.get(FIELDS[i]);
            atEnd = atEnd && mValues[i] == mEnd.get(FIELDS[i]);
            NumberPicker picker = mPickers[i];
            if (picker != null) {
                int shift = i == 1 ? 1 : 0;
                picker.setMinValue(0);
                picker.setMaxValue(hi + shift);
                picker.setMinValue(lo + shift);
                picker.setValue(mValues[i] + shift);
            }
        }
    }

    private int maxOf(int field) {
        switch (field) {
            case 1:
                return Calendar.DECEMBER;
            case 2:
                Calendar c = Calendar.getInstance();
                c.clear();
                c.set(mValues[0], mValues[1], 1);
                return c.getActualMaximum(Calendar.DAY_OF_MONTH);
            case 3:
                return 23;
            default:
                return 59;
        }
    }

    private static TextView button(Context context, String text, int color) {
        TextView view = new TextView(context);
        view.setText(text);
        view.setTextColor(color != 0 ? color : 0xFF057DFF);
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        int pad = (int) (12 * context.getResources().getDisplayMetrics().density);
        view.setPadding(pad + pad / 2, pad, pad + pad / 2, pad);
        return view;
    }

    public interface OnTimeSelectListener {
        void onTimeSelect(Date date, View v);
    }

    /** Collects the settings; build() makes the picker. */
    public static class Builder {
        private final Context mContext;
        private final OnTimeSelectListener mListener;
        private boolean[] mType = {true, true, true, true, true, true};
        private String[] mLabels;
        private int mDividerColor = 0xFFD5D5D5;
        private int mTextColorCenter;
        private int mSubmitColor;
        private int mCancelColor;
        private int mTitleBgColor = 0xFFF5F5F5;
        private int mContentSize;
        private Calendar mDate;
        private int[] mTextXOffset;
        private Calendar mStartDate;
        private Calendar mEndDate;
        private int mBackgroundColor = 0x60000000;
        private ViewGroup mDecorView;

        public Builder(Context context, OnTimeSelectListener listener) {
            mContext = context;
            mListener = listener;
        }

        /** Which of year, month, day, hours, minutes, seconds get a wheel. */
        public Builder setType(boolean[] type) {
            mType = type;
            return this;
        }

        public Builder setLabel(String year, String month, String day, String hours, String mins, String seconds) {
            mLabels = new String[]{year, month, day, hours, mins, seconds};
            return this;
        }

        /** Labels here always sit beside their wheel, so either value shows them the same way. */
        public Builder isCenterLabel(boolean centerLabel) {
            return this;
        }

        public Builder setDividerColor(int dividerColor) {
            mDividerColor = dividerColor;
            return this;
        }

        public Builder setTextColorCenter(int textColorCenter) {
            mTextColorCenter = textColorCenter;
            return this;
        }

        /** NumberPicker has no separate colour for the outer rows; see setTextColorCenter. */
        public Builder setTextColorOut(int textColorOut) {
            return this;
        }

        public Builder setSubmitColor(int submitColor) {
            mSubmitColor = submitColor;
            return this;
        }

        public Builder setCancelColor(int cancelColor) {
            mCancelColor = cancelColor;
            return this;
        }

        public Builder setTitleBgColor(int titleBgColor) {
            mTitleBgColor = titleBgColor;
            return this;
        }

        /** Wheel text size in sp. */
        public Builder setContentSize(int contentSize) {
            mContentSize = contentSize;
            return this;
        }

        /** The date the wheels start on. */
        public Builder setDate(Calendar date) {
            mDate = date;
            return this;
        }

        /** NumberPicker sets its own row spacing. */
        public Builder setLineSpacingMultiplier(float lineSpacingMultiplier) {
            return this;
        }

        /** Horizontal shift of each wheel, in dp. */
        public Builder setTextXOffset(int year, int month, int day, int hours, int mins, int seconds) {
            mTextXOffset = new int[]{year, month, day, hours, mins, seconds};
            return this;
        }

        /** The earliest and latest dates the wheels allow; null leaves a side at 1900 or 2100. */
        public Builder setRangDate(Calendar startDate, Calendar endDate) {
            mStartDate = startDate;
            mEndDate = endDate;
            return this;
        }

        /** Colour of the area around the panel. */
        public Builder setBackgroundId(int backgroundColor) {
            mBackgroundColor = backgroundColor;
            return this;
        }

        /** Where the picker is added; null means the activity's content view. */
        public Builder setDecorView(ViewGroup decorView) {
            mDecorView = decorView;
            return this;
        }

        public TimePickerView build() {
            return new TimePickerView(this);
        }
    }
}
