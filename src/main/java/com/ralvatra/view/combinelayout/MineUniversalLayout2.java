/*
 * A LinearLayout row with the same four parts as MineUniversalLayout (an icon, a name, a number
 * text and a remind image), inflated from layout_universal_mine2 instead. Both constructors reach
 * setUpViews, which attaches the layout and then binds the children. The four getters return live
 * views right after construction.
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

public class MineUniversalLayout2 extends LinearLayout {

	private Context context;
	private LayoutInflater inflater;
	@InjectView(R.id.iv_item_icon)
	ImageView itemIcon;
	@InjectView(R.id.tv_item_name)
	TextView itemName;
	@InjectView(R.id.tv_item_num)
	TextView itemNum;
	@InjectView(R.id.iv_item_remind)
	ImageView itemRemind;
	
	public MineUniversalLayout2(Context context) {
        this(context, null);
    }

	public MineUniversalLayout2(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
		this.inflater = LayoutInflater.from(context);
		setUpViews();
	}

	@SuppressWarnings("ResourceType")
	private void setUpViews() {
		inflater.inflate(R.layout.layout_universal_mine2, this);
		// Only valid after inflate has attached the children this call searches.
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
	
	public TextView getNumText() {
		return itemNum;
	}
}
