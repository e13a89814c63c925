/*
 * A LinearLayout section that hosts one TagCloudLayout. Construction inflates
 * layout_pd_industry_label into this view and binds the tag cloud. industryLabelTagCloudLayout
 * hands it to callers to fill, since this class adds no tags itself.
 */
package com.ralvatra.view.combinelayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.ralvatra.R;
import com.ralvatra.view.TagCloudLayout;

public class ProjectDetialIndustryLabelLayout extends LinearLayout {

	private Context context;
	private LayoutInflater inflater;
	@InjectView(R.id.industry_label_tag_cloud_layout)
	TagCloudLayout industry_label_tag_cloud_layout;

	public ProjectDetialIndustryLabelLayout(Context context) {
        this(context, null);
    }

	public ProjectDetialIndustryLabelLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
		this.inflater = LayoutInflater.from(context);
		setUpViews();
	}

	@SuppressWarnings("ResourceType")
	private void setUpViews() {
		inflater.inflate(R.layout.layout_pd_industry_label, this);
		// Runs after inflate, so the tag cloud is found among the children just attached.
		ButterKnife.inject(this);
	}

	public TagCloudLayout industryLabelTagCloudLayout() {
		return industry_label_tag_cloud_layout;
	}

}
