/*
 * A LinearLayout that pairs an icon with a count text. The initial text, text color and image come
 * from LikeUniversal XML attributes. The two-argument constructor passes attrs on to setUpViews,
 * which inflates layout_universal_like, binds icon and num, and only then applies the styled
 * attributes to them. Afterwards getNumText exposes the count text for later updates.
 */
package com.ralvatra.view.combinelayout;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.ralvatra.R;

public class LikeUniversalLayout extends LinearLayout{

	private Context context;
	private LayoutInflater inflater;
	@InjectView(R.id.icon)
	ImageView icon;
	@InjectView(R.id.num)
	TextView num;
	
	public LikeUniversalLayout(Context context) {
        this(context, null);
    }

	public LikeUniversalLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
		this.inflater = LayoutInflater.from(context);
		setUpViews(attrs);
	}

	@SuppressWarnings("ResourceType")
	private void setUpViews(AttributeSet attrs) {
		inflater.inflate(R.layout.layout_universal_like, this);
		ButterKnife.inject(this);
		
		// Must come after inject, since num and icon stay null until bound.
		TypedArray t = context.obtainStyledAttributes(attrs, R.styleable.LikeUniversal);
		num.setText(t.getString(2));
		int defaultColor = getResources().getColor(R.color.text_color_gray2);
		// If attribute index 1 is not set, the text falls back to text_color_gray2.
		num.setTextColor(t.getColor(1, defaultColor));
		icon.setImageResource(t.getResourceId(0, -1));
		// Hands the TypedArray back to the framework, so t must not be read after this line.
		t.recycle();
	}

	public TextView getNumText() {
		return num;
	}

}
