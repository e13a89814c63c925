/*
 * A form row with a label, a value text and a required-marker text, built by inflating a fixed
 * layout into this LinearLayout and binding its children. The two-argument constructor takes the
 * label and the hint from the EditProjectUniversalLayout styleable. Callers then fill the value
 * with plain text or with a BeanProjectBp list that is shortened to the first name.
 */
package com.ralvatra.view.combinelayout;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.ralvatra.R;
import com.ralvatra.bean.BeanProjectBp;

import java.util.List;

/**
 * CreateEditProjectUniversalLayout
 */
public class CreateEditProjectUniversalLayout extends LinearLayout {

    private LayoutInflater inflater;

    @InjectView(R.id.tv_isMust)
    TextView tv_isMust;


    @InjectView(R.id.name)
    TextView name;
    @InjectView(R.id.value)
    TextView value;

    public CreateEditProjectUniversalLayout(Context context) {
        // With null attrs no XML values are read for the label or the hint.
        this(context, null);
    }

    @SuppressLint("CustomViewStyleable")
    public CreateEditProjectUniversalLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.inflater = LayoutInflater.from(context);
        // setUpViews must run before the typed array is read, because name and value stay null
        // until ButterKnife.inject binds them.
        setUpViews();
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.EditProjectUniversalLayout);
        // Index 2 supplies the label here and index 0 the hint; index 0 is also the hint in the
        // sibling layouts that share this styleable.
        name.setText(typedArray.getString(2));
        value.setHint(typedArray.getString(0));
        // After recycle the typed array must not be read again.
        typedArray.recycle();
    }

    private void setUpViews() {
        inflater.inflate(R.layout.layout_universal_creatr_edit_project, this);
        ButterKnife.inject(this);
    }

    public void setIsMust() {
        // The marker text becomes two spaces; no method in this class sets it back.
        tv_isMust.setText("  ");
    }


    /**
     * 设置值文字内容
     *
     * @param sequence value
     */
    public void setValueText(CharSequence sequence) {
        value.setText(sequence);
    }


    public void setHintText(CharSequence sequence) {
        value.setHint(sequence);
    }


    /**
     * 清理值文字内容
     */
    public void clearValueText() {
        value.setText("");
    }

    @SuppressLint("SetTextI18n")
    public void setTagsData(List<BeanProjectBp> dataList) {
        // Example: null or an empty list clears the value, a single item named "A" shows "A", and
        // items "A" and "B" show "A...".
        if (dataList == null || dataList.size() == 0) {
            value.setText("");
        } else if (dataList.size() == 1) {
            value.setText(dataList.get(0).name);
        } else if (dataList.size() > 1) {
            value.setText(dataList.get(0).name + "...");
        }

    }
}
