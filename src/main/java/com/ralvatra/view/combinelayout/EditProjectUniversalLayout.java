/*
 * A form row with an icon, a value text and a hint icon whose selected state tracks the last call
 * that set the value or the hint. Construction inflates the layout, binds the children, and then
 * reads the hint from index 0 and the icon from index 1 of the styleable, with icon_pro_name as
 * the default icon. setValueText selects the hint icon; setHintText and clearValueText deselect
 * it.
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

/**
 * EditProjectUniversalLayout
 */
public class EditProjectUniversalLayout extends LinearLayout {

    private LayoutInflater inflater;
    private Context context;

    @InjectView(R.id.item_icon)
    ImageView icon;
    @InjectView(R.id.item_hint_icon)
    ImageView hintIcon;
    @InjectView(R.id.value)
    TextView value;

    public EditProjectUniversalLayout(Context context) {
        this(context, null);
    }

    public EditProjectUniversalLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        setUpViews();
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.EditProjectUniversalLayout);
        value.setHint(typedArray.getString(0));
        icon.setImageResource(typedArray.getResourceId(1, R.mipmap.icon_pro_name));
        typedArray.recycle();
    }

    private void setUpViews() {
        inflater.inflate(R.layout.layout_universal_edit_project, this);
        ButterKnife.inject(this);
    }

    public void setValueText(CharSequence sequence) {
        value.setText(sequence);
        // The selection follows the call, not the text, so even an empty sequence selects the
        // icon.
        hintIcon.setSelected(true);
    }

    public void setHintText(CharSequence sequence) {
        value.setHint(sequence);
        // Setting a new hint deselects the icon even if a value text is still showing.
        hintIcon.setSelected(false);
    }

    public void clearValueText() {
        value.setText("");
        // Clearing leaves the hint in place, so the hint shows again with the icon deselected.
        hintIcon.setSelected(false);
    }
}
