/*
 * Replaces the layout's children with one rounded, bordered TextView per tag, showing its tagname.
 * The views are added directly, not through an adapter, and are arranged in lines by
 * TagCloudLayout.
 */
package com.ralvatra.view;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.TextView;

import com.ralvatra.bean.BeanTag;

import java.util.ArrayList;

/**
 * 项目标签：每个标签名一个带边框的小标签，按行排列（同 TagCloudLayout）。
 */
public class TagGroup extends TagCloudLayout {

    public TagGroup(Context context) {
        super(context);
    }

    public TagGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setTagsObject(ArrayList<BeanTag> tags) {
        // The earlier tags are removed first; a null list leaves the group empty.
        removeAllViews();
        if (tags == null) {
            return;
        }
        // Example at density 2: padding of 20 by 6 px, a corner radius of 24 px and a border 2 px
        // wide.
        float density = getResources().getDisplayMetrics().density;
        for (BeanTag tag : tags) {
            TextView tv = new TextView(getContext());
            tv.setText(tag.tagname);
            tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
            tv.setTextColor(0xff666666);
            tv.setPadding((int) (10 * density), (int) (3 * density), (int) (10 * density), (int) (3 * density));
            GradientDrawable background = new GradientDrawable();
            background.setCornerRadius(12 * density);
            // The border is at least 1 px: at density 0.75, (int) 0.75 is 0 and is raised to 1.
            background.setStroke(Math.max(1, (int) density), 0xffcccccc);
            tv.setBackground(background);
            addView(tv);
        }
    }
}
