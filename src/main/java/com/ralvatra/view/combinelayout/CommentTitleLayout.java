/*
 * A comment-section header that inflates its layout, injects a "look all" container and a score
 * text, and sets the score to "5" at construction. Callers attach click handling and later scores
 * through the two accessors.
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

@SuppressWarnings("unused")
public class CommentTitleLayout extends LinearLayout {

	private LayoutInflater inflater;
	private Context context;

	@InjectView(R.id.ll_look_all) LinearLayout ll_look_all;
	@InjectView(R.id.tv_score) TextView tv_score;

	public CommentTitleLayout(Context context) {
		this(context, null);
	}

	public CommentTitleLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
		inflater = LayoutInflater.from(context);
		setUpViews();
		// Must come after setUpViews, because tv_score is null until injection; every new header
		// starts with the score "5" until a caller changes it.
		tv_score.setText("5");
	}

	private void setUpViews() {
		inflater.inflate(R.layout.layout_comment_title, this);
		ButterKnife.inject(this);
	}

	/**
	 * Returns the container so the caller can attach its own click handling; this layout sets no
	 * listener itself.
	 */
	public LinearLayout ll_look_all(){
		return ll_look_all;
	}

	public TextView tv_score(){
		return tv_score;
	}
}
