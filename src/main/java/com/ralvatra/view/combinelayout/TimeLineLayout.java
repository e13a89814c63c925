/*
 * A LinearLayout entry that pairs a TimelineView with a content text. Construction inflates
 * layout_timeline into this view and binds both children. The getters expose them so callers
 * configure the timeline and set the text, because this class holds no entry data of its own.
 */
package com.ralvatra.view.combinelayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.ralvatra.R;
import com.ralvatra.view.timelineview.TimelineView;

public class TimeLineLayout extends LinearLayout{

	private Context context;
	private LayoutInflater inflater;
	@InjectView(R.id.timeline)
	TimelineView timeline;
	@InjectView(R.id.tv_content)
	TextView tvContent;

	public TimeLineLayout(Context context) {
        this(context, null);
    }

	public TimeLineLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
		this.inflater = LayoutInflater.from(context);
		setUpViews();
	}

	@SuppressWarnings("ResourceType")
	private void setUpViews() {
		inflater.inflate(R.layout.layout_timeline, this);
		// Must follow inflate, since the ids resolve only among the children it attached.
		ButterKnife.inject(this);
	}

	public TimelineView getTimeline() {
		return timeline;
	}

	public TextView getTvContent() {
		return tvContent;
	}

}
