/*
 * A FrameLayout bottom-navigation tab that stacks a name, an icon and a red-dot badge with a count
 * text. Construction inflates item_main_tab_bottom into this view and binds the children. Callers
 * style the tab through the getters and drive the badge through setCount, which chooses the
 * badge's visibility, image and text from one count.
 */
package com.ralvatra.view.combinelayout;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.ralvatra.R;

/**
 * 
 * 描述：首页底部导航
 * 	     名称 - 数据 类型
 */
public class MainTabBottomLayout extends FrameLayout {

	private LayoutInflater inflater;
	@InjectView(R.id.name)
	TextView name;
	@InjectView(R.id.icon)
	ImageView icon;

	@InjectView(R.id.iv_red_dot)
	ImageView iv_red_dot;
	@InjectView(R.id.tv_red_dot)
	TextView tv_red_dot;

	public MainTabBottomLayout(Context context) {
		this(context, null);
	}

	public MainTabBottomLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.inflater = LayoutInflater.from(context);
		setUpViews();
	}

	@SuppressWarnings("ResourceType")
	private void setUpViews() {
		inflater.inflate(R.layout.item_main_tab_bottom, this);
		ButterKnife.inject(this);
	}

	public TextView getNameText() {
		return name;
	}

	public ImageView getIcon() {
		return icon;
	}

	public ImageView getRedDot() {
		return iv_red_dot;
	}

	/**
	 * Three cases. data 5 shows the dot with message_reminder and text "5". data 150 shows it with
	 * message_reminder3 and empty text. data 0 or below makes it INVISIBLE, which keeps its layout
	 * space, and clears the text.
	 */
	@SuppressLint("SetTextI18n")
	public void setCount(int data) {
		if (data > 0) {
			iv_red_dot.setVisibility(View.VISIBLE);
		} else {
			iv_red_dot.setVisibility(View.INVISIBLE);
		}
		// Counts above 99 print no digits; only the badge image changes.
		if (data > 99) {
			iv_red_dot.setImageResource(R.mipmap.message_reminder3);
			tv_red_dot.setText("");
		} else if (data <= 0) {
			iv_red_dot.setImageResource(R.mipmap.message_reminder);
			tv_red_dot.setText("");
		} else {
			iv_red_dot.setImageResource(R.mipmap.message_reminder);
			tv_red_dot.setText(data + "");
		}
	}

}
