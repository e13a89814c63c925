/*
 * An empty-state view that holds only a tip text, inflated from layout_universal_empty_text and
 * bound during construction. It reads no XML attributes, so callers set the tip through the view
 * that getEmptyTips returns.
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

public class EmptyTextUniversalLayout extends LinearLayout {

    private LayoutInflater inflater;
    private Context context;


    @InjectView(R.id.tv_empty_tips)
    TextView empty_tips;

    public EmptyTextUniversalLayout(Context context) {
        this(context, null);
    }

    public EmptyTextUniversalLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        // Nothing from attrs is read, so the tip keeps the text from the inflated layout until a
        // caller changes it.
        setUpViews();
    }

    private void setUpViews() {
        inflater.inflate(R.layout.layout_universal_empty_text, this);
        ButterKnife.inject(this);
    }

    public TextView getEmptyTips() {
        return empty_tips;
    }

}
