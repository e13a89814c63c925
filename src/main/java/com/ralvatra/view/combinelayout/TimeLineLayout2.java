/*
 * The FrameLayout counterpart of TimeLineLayout. It inflates layout_timeline_project_detail into
 * this view and binds the same pair of children: a TimelineView and a content text. Callers reach
 * both through getTimeline and getTvContent once construction returns, and the class itself stores
 * no entry data.
 */
package com.ralvatra.view.combinelayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.ralvatra.R;
import com.ralvatra.view.timelineview.TimelineView;

public class TimeLineLayout2 extends FrameLayout {

	private Context context;
	private LayoutInflater inflater;
	@InjectView(R.id.timeline)
	TimelineView timeline;
	@InjectView(R.id.tv_content)
	TextView tvContent;

	public TimeLineLayout2(Context context) {
        this(context, null);
    }

	public TimeLineLayout2(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
		this.inflater = LayoutInflater.from(context);
		setUpViews();
	}

	@SuppressWarnings("ResourceType")
	private void setUpViews() {
		inflater.inflate(R.layout.layout_timeline_project_detail, this);
		// Must follow inflate, or the lookup cannot find the attached children and throws.
		ButterKnife.inject(this);
	}

	public TimelineView getTimeline() {
		return timeline;
	}

	public TextView getTvContent() {
		return tvContent;
	}

}
