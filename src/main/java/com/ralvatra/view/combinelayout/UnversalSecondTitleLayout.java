/*
 * Compound LinearLayout that inflates a title layout into itself and shows one line of text in its
 * name TextView, set from a styled XML attribute at construction or later through setTitle.
 */
package com.ralvatra.view.combinelayout;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.ralvatra.R;

public class UnversalSecondTitleLayout extends LinearLayout {

    private LayoutInflater inflater;
    private Context context;

    @InjectView(R.id.name) TextView name;

    public UnversalSecondTitleLayout(Context context) {
        this(context, null);
    }

    /**
     * Inflation and injection must run before the attribute read, because name stays null until
     * ButterKnife.inject binds it.
     */
    public UnversalSecondTitleLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        inflater = LayoutInflater.from(context);
        setUpViews();
        // Index 0 is the first attribute of the UnversalSecondTitle styleable. getString returns
        // null when it is unset, and a null text leaves the TextView empty.
        TypedArray arr = context.obtainStyledAttributes(attrs, R.styleable.UnversalSecondTitle);
        String name_text = arr.getString(0);
        name.setText(name_text);
        arr.recycle();
    }

    public void setTitle(String title){
        name.setText(title);
    }

    private void setUpViews() {
        // With this as the root, the inflated views are attached directly as children of this
        // LinearLayout.
        inflater.inflate(R.layout.layout_universal_second_title, this);
        ButterKnife.inject(this);
    }

    public TextView getNameText() {
        return name;
    }

}
