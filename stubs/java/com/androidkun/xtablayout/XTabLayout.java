// Stand-in for XTabLayout (com.androidkun.xtablayout), written from this app's calls.
package com.androidkun.xtablayout;

import android.content.Context;
import android.database.DataSetObserver;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * A scrollable strip of text tabs tied to a ViewPager: {@link #setupWithViewPager} makes one tab
 * per page, titled with the adapter's getPageTitle, rebuilds them when the adapter's data
 * changes, selects the tab of the current page, and moves the pager when a tab is tapped.
 * Few tabs share the width equally; many tabs scroll. No custom XML attributes are read.
 */
public class XTabLayout extends HorizontalScrollView {

    /**
     * The tab text colours, the indicator colour and its fixed 2dp height (see drawIndicator) are
     * constants in this stub and cannot be changed, whereas XTabLayout takes them from its XML
     * attributes.
     */
    private static final int COLOR_SELECTED = 0xFF202020;
    private static final int COLOR_UNSELECTED = 0xFF999999;
    private static final int COLOR_INDICATOR = 0xFFFFC131;

    private final LinearLayout mStrip;
    private final List<Tab> mTabs = new ArrayList<>();
    private final List<OnTabSelectedListener> mListeners = new ArrayList<>();
    private final Paint mIndicatorPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private ViewPager mViewPager;
    private PagerAdapter mAdapter;
    private Tab mSelected;

    private final DataSetObserver mAdapterObserver = new DataSetObserver() {
        @Override
        public void onChanged() {
            populateFromAdapter();
        }
    };

    private final ViewPager.OnPageChangeListener mPageListener = new ViewPager.SimpleOnPageChangeListener() {
        @Override
        public void onPageSelected(int position) {
            if (position < mTabs.size()) {
                selectTab(mTabs.get(position));
            }
        }
    };

    public XTabLayout(Context context) {
        this(context, null);
    }

    public XTabLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public XTabLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setHorizontalScrollBarEnabled(false);
        setFillViewport(true);
        mStrip = new LinearLayout(context) {
            @Override
            protected void dispatchDraw(Canvas canvas) {
                super.dispatchDraw(canvas);
                drawIndicator(this, canvas);
            }
        };
        mStrip.setOrientation(LinearLayout.HORIZONTAL);
        addView(mStrip, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
        mIndicatorPaint.setColor(COLOR_INDICATOR);
    }

    public void setupWithViewPager(ViewPager viewPager) {
        if (mViewPager != null) {
            mViewPager.removeOnPageChangeListener(mPageListener);
        }
        if (mAdapter != null) {
            mAdapter.unregisterDataSetObserver(mAdapterObserver);
        }
        mViewPager = viewPager;
        mAdapter = viewPager != null ? viewPager.getAdapter() : null;
        if (viewPager == null) {
            populateFromAdapter();
            return;
        }
        if (mAdapter == null) {
            throw new IllegalArgumentException("The ViewPager needs its adapter before setupWithViewPager");
        }
        mAdapter.registerDataSetObserver(mAdapterObserver);
        viewPager.addOnPageChangeListener(mPageListener);
        populateFromAdapter();
    }

    public void addOnTabSelectedListener(OnTabSelectedListener listener) {
        if (listener != null && !mListeners.contains(listener)) {
            mListeners.add(listener);
        }
    }

    private void populateFromAdapter() {
        mTabs.clear();
        mStrip.removeAllViews();
        mSelected = null;
        int count = mAdapter != null ? mAdapter.getCount() : 0;
        for (int i = 0; i < count; i++) {
            final Tab tab = new Tab(i, mAdapter.getPageTitle(i));
            TextView view = new TextView(getContext());
            view.setText(tab.mText);
            view.setGravity(Gravity.CENTER);
            view.setSingleLine();
            // The 14sp text size and the 12dp side padding are fixed here, whereas XTabLayout
            // takes tab text size and padding from its XML attributes.
            view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            int pad = (int) (12 * getResources().getDisplayMetrics().density);
            view.setPadding(pad, 0, pad, 0);
            view.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (tab == mSelected) {
                        for (OnTabSelectedListener l : new ArrayList<>(mListeners)) {
                            l.onTabReselected(tab);
                        }
                    } else if (mViewPager != null) {
                        mViewPager.setCurrentItem(tab.mPosition);
                    }
                }
            });
            tab.mView = view;
            mTabs.add(tab);
            mStrip.addView(view, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.MATCH_PARENT, 1f));
        }
        if (!mTabs.isEmpty()) {
            int current = mViewPager != null ? mViewPager.getCurrentItem() : 0;
            selectTab(mTabs.get(Math.min(Math.max(current, 0), mTabs.size() - 1)));
        }
    }

    private void selectTab(Tab tab) {
        Tab old = mSelected;
        if (old == tab) {
            return;
        }
        mSelected = tab;
        for (Tab t : mTabs) {
            t.mView.setTextColor(t == tab ? COLOR_SELECTED : COLOR_UNSELECTED);
        }
        mStrip.invalidate();
        final View view = tab.mView;
        post(new Runnable() {
            @Override
            public void run() {
                smoothScrollTo(view.getLeft() - (getWidth() - view.getWidth()) / 2, 0);
            }
        });
        for (OnTabSelectedListener l : new ArrayList<>(mListeners)) {
            if (old != null) {
                l.onTabUnselected(old);
            }
            l.onTabSelected(tab);
        }
    }

    private void drawIndicator(LinearLayout strip, Canvas canvas) {
        if (mSelected == null) {
            return;
        }
        View view = mSelected.mView;
        float density = getResources().getDisplayMetrics().density;
        canvas.drawRect(view.getLeft() + view.getPaddingLeft(), strip.getHeight() - 2 * density,
                view.getRight() - view.getPaddingRight(), strip.getHeight(), mIndicatorPaint);
    }

    /** One tab: the page it stands for and its title. */
    public static final class Tab {
        private final int mPosition;
        private final CharSequence mText;
        private TextView mView;

        Tab(int position, CharSequence text) {
            mPosition = position;
            mText = text;
        }
    }

    public interface OnTabSelectedListener {
        void onTabSelected(Tab tab);

        void onTabUnselected(Tab tab);

        void onTabReselected(Tab tab);
    }
}
