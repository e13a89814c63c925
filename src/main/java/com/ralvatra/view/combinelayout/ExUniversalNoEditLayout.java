/*
 * A LinearLayout row that shows a name and a value as plain TextViews, the non-editable
 * counterpart of ExUniversalLayout. Construction inflates layout_universal_ex_noedit into this
 * view and binds both children. getNameText and getValueText return live views once the
 * constructor finishes.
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

/**
 * 
 * 描述：通用布局
 *         名称 - 数据 类型
 */
public class ExUniversalNoEditLayout extends LinearLayout {

    private Context context;
    private LayoutInflater inflater;
    @InjectView(R.id.name)
    TextView name;
    /**
     * Typed as TextView here, while ExUniversalLayout casts the same id to EditText, so
     * layout_universal_ex_noedit only needs a TextView under R.id.value.
     */
    @InjectView(R.id.value)
    TextView value;

    public ExUniversalNoEditLayout(Context context) {
        this(context, null);
    }

    public ExUniversalNoEditLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        setUpViews();
    }

    @SuppressWarnings("ResourceType")
    private void setUpViews() {
        inflater.inflate(R.layout.layout_universal_ex_noedit, this);
        // Runs after inflate so the lookup finds the children that call just attached.
        ButterKnife.inject(this);
    }

    public TextView getNameText() {
        return name;
    }

    public TextView getValueText() {
        return value;
    }
}
