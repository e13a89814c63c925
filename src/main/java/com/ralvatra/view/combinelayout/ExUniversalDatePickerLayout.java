/*
 * A name-and-value row inflated from layout_universal_ex_datepicker and bound in the constructor.
 * It reads no XML attributes; callers set both texts and any click handling through the two
 * getters, which return the bound views.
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

public class ExUniversalDatePickerLayout extends LinearLayout {

    private LayoutInflater inflater;
    private Context context;


    @InjectView(R.id.name)
    TextView name;
    @InjectView(R.id.value)
    TextView value;

    public ExUniversalDatePickerLayout(Context context) {
        this(context, null);
    }

    public ExUniversalDatePickerLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        setUpViews();
    }

    private void setUpViews() {
        inflater.inflate(R.layout.layout_universal_ex_datepicker, this);
        ButterKnife.inject(this);
    }

    public TextView getNameText() {
        return name;
    }

    public TextView getValueText() {
        return value;
    }

}
