/*
 * A form row that shows an icon and a hint text until tags are supplied, then hides the text and
 * shows the tags in a TagGroup. Construction inflates the layout and binds the children. Only then
 * does it read the hint from index 0 and the icon from index 1 of the styleable, with
 * icon_pro_name as the fallback icon.
 */
package com.ralvatra.view.combinelayout;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.ralvatra.R;
import com.ralvatra.bean.BeanTag;
import com.ralvatra.view.TagGroup;

import java.util.ArrayList;

public class EditProjectTagLayout extends LinearLayout {

    private LayoutInflater inflater;
    private Context context;

    @InjectView(R.id.item_icon)
    ImageView icon;
    @InjectView(R.id.item_hint_icon)
    ImageView hintIcon;
    @InjectView(R.id.value)
    TextView value;
    @InjectView(R.id.tag_group)
    TagGroup tagGroup;


    public EditProjectTagLayout(Context context) {
        this(context, null);
    }

    public EditProjectTagLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        // setUpViews must come before the attribute reads, because value and icon are bound only
        // there.
        setUpViews();
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.EditProjectUniversalLayout);
        value.setHint(typedArray.getString(0));
        icon.setImageResource(typedArray.getResourceId(1, R.mipmap.icon_pro_name));
        typedArray.recycle();
    }

    private void setUpViews() {
        inflater.inflate(R.layout.layout_tag_edit_project, this);
        ButterKnife.inject(this);
    }

    public TagGroup getTagGroup() {
        return tagGroup;
    }

    public void setTagLayout(ArrayList<BeanTag> project_tags) {
        // hintIcon is selected whatever the list holds, even when the list is empty.
        hintIcon.setSelected(true);
        value.setVisibility(View.GONE);
        tagGroup.setVisibility(View.VISIBLE);
        // The list is passed to TagGroup as is; what happens with null or empty input depends on
        // TagGroup.
        tagGroup.setTagsObject(project_tags);
    }
}
