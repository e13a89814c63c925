/*
 * A LinearLayout heading that holds one TextView. Construction inflates layout_pd_title into this
 * view and binds that child. getText returns it so callers can set the heading; the field is null
 * until the constructor finishes.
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

public class ProjectDetialTitleLayout extends LinearLayout{

	private Context context;
	private LayoutInflater inflater;
	@InjectView(R.id.text)
	TextView text;

	public ProjectDetialTitleLayout(Context context) {
        this(context, null);
    }

	public ProjectDetialTitleLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
		this.inflater = LayoutInflater.from(context);
		setUpViews();
	}

	@SuppressWarnings("ResourceType")
	private void setUpViews() {
		inflater.inflate(R.layout.layout_pd_title, this);
		// Order matters here: inject searches the children that inflate has just added.
		ButterKnife.inject(this);
	}

	public TextView getText() {
		return text;
	}

}
