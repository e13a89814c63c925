/*
 * A LinearLayout list row with an icon, a name, a number text and a remind image. Construction
 * inflates layout_universal_mine into this view and binds the four children. The getters hand the
 * children to callers, who set their content and visibility. Nothing in this class changes them
 * after binding.
 */
package com.ralvatra.view.combinelayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.ralvatra.R;

public class MineUniversalLayout extends LinearLayout {

	private LayoutInflater inflater;
	@InjectView(R.id.iv_item_icon)
	ImageView itemIcon;
	@InjectView(R.id.tv_item_name)
	TextView itemName;
	/**
	 * Bound from R.id.iv_item_num, so layout_universal_mine must declare a TextView under that id.
	 */
	@InjectView(R.id.iv_item_num)
	TextView iv_item_num;
	@InjectView(R.id.iv_item_remind)
	ImageView itemRemind;

	public MineUniversalLayout(Context context) {
		this(context, null);
	}

	public MineUniversalLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.inflater = LayoutInflater.from(context);
		setUpViews();
	}

	@SuppressWarnings("ResourceType")
	private void setUpViews() {
		inflater.inflate(R.layout.layout_universal_mine, this);
		// Must follow inflate, because the four ids are searched only among the children it just
		// attached.
		ButterKnife.inject(this);
	}

	public ImageView getIconImageView() {
		return itemIcon;
	}

	public ImageView getRemindImageView() {
		return itemRemind;
	}

	public TextView getNameText() {
		return itemName;
	}

	public TextView getNumberText() {
		return iv_item_num;
	}
}
