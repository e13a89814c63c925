/*
 * An empty-state view with an icon, two tip texts, a done text and a bottom container, inflated
 * from layout_universal_empty and bound in the constructor. It reads no XML attributes and has no
 * behavior of its own. Callers style and fill each part through the getters, which return the
 * bound views themselves, so changes made through them show directly on screen.
 */
package com.ralvatra.view.combinelayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.ralvatra.R;

/**
 * EmptyUniversalLayout
 */
public class EmptyUniversalLayout extends LinearLayout {

    private LayoutInflater inflater;
    private Context context;

    @InjectView(R.id.iv_empty_icon)
    ImageView empty_icon;
    @InjectView(R.id.tv_empty_tips)
    TextView empty_tips;
    @InjectView(R.id.tv_empty_tips2)
    TextView tv_empty_tips2;
    @InjectView(R.id.tv_done)
    TextView tv_done;
    @InjectView(R.id.layout_bottom)
    FrameLayout layout_bottom;

    public EmptyUniversalLayout(Context context) {
        this(context, null);
    }

    public EmptyUniversalLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        // attrs is passed only to the LinearLayout superclass; the children keep the content from
        // the inflated layout.
        setUpViews();
    }

    private void setUpViews() {
        inflater.inflate(R.layout.layout_universal_empty, this);
        ButterKnife.inject(this);
    }

    public ImageView getEmptyIcon() {
        return empty_icon;
    }

    public TextView getEmptyTips() {
        return empty_tips;
    }

    public TextView getTvEmptyTips2() {
        return tv_empty_tips2;
    }

    public FrameLayout getLayoutBottom() {
        return layout_bottom;
    }

    public TextView getTvDone() {
        return tv_done;
    }

}
