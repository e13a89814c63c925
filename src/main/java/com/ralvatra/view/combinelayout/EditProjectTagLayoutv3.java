/*
 * A label-and-value row that shows tag names joined into one string, not as tag chips. The
 * constructor inflates and binds the children before it reads the label from index 0 of the
 * styleable. setTagLayout builds the joined text and writes it into value.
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
import com.ralvatra.bean.BeanTag;

import java.util.ArrayList;

public class EditProjectTagLayoutv3 extends LinearLayout {

    private LayoutInflater inflater;
    private Context context;
    @InjectView(R.id.value)
    TextView value;
    @InjectView(R.id.name)
    TextView name;

    public EditProjectTagLayoutv3(Context context) {
        this(context, null);
    }

    public EditProjectTagLayoutv3(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        setUpViews();
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.EditProjectUniversalLayout);
        // Unlike the sibling rows, index 0 becomes the label here, not the hint.
        name.setText(typedArray.getString(0));
        typedArray.recycle();
    }

    private void setUpViews() {
        inflater.inflate(R.layout.layout_tag_edit_projectv3, this);
        ButterKnife.inject(this);
    }

    public void setTagLayout(ArrayList<BeanTag> project_tags) {
        // A null list leaves the earlier value text unchanged, while an empty list sets empty
        // text.
        if (project_tags == null) {
            return;
        }
        StringBuilder sb = new StringBuilder();
        // Example: tag names "a", "b" and "c" give "a、b、c", because the separator follows every
        // name except the last. A null tagname is appended as "null".
        for (int i = 0; i < project_tags.size(); i++) {
            if (i == project_tags.size() - 1) {
                sb.append(project_tags.get(i).tagname);
            } else {
                sb.append(project_tags.get(i).tagname);
                sb.append("、");
            }
        }
        value.setText(sb);
    }
}
