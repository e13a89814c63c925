/*
 * A FrameLayout tab made of a title text, a bottom line view and a red-dot image. Construction
 * inflates item_project_manager_tab into this view and binds the three children. The class keeps
 * no selection or badge state of its own, so callers mark the active tab and toggle the dot
 * through getNameText, getBottomline and getRedDot.
 */
package com.ralvatra.view.combinelayout;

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

public class ProManagerTabLayout extends FrameLayout {

    private LayoutInflater inflater;
    @InjectView(R.id.title)
    TextView title;
    @InjectView(R.id.bottomline)
    View bottomline;
    //有新记录时显示的红点
    @InjectView(R.id.iv_red_dot)
    ImageView iv_red_dot;

    public ProManagerTabLayout(Context context) {
        this(context, null);
    }

    public ProManagerTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.inflater = LayoutInflater.from(context);
        setUpViews();
    }

    @SuppressWarnings("ResourceType")
    private void setUpViews() {
        inflater.inflate(R.layout.item_project_manager_tab, this);
        // Must follow inflate, because the bound views are the ones it just attached.
        ButterKnife.inject(this);
    }

    public TextView getNameText() {
        return title;
    }
    public View getBottomline() {
		return bottomline;
	}
    public ImageView getRedDot() {
        return iv_red_dot;
    }
}
