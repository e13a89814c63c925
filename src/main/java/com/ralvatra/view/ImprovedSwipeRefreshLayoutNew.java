/*
 * Pull-to-refresh layout that adds nothing to SuperSwipeRefreshLayout; its two constructors only
 * pass on the context and the XML attributes.
 */
package com.ralvatra.view;

import android.content.Context;
import android.util.AttributeSet;

import com.ralvatra.view.customswiperefreshlayout.SuperSwipeRefreshLayout;

/**
 * 首页等页面用的下拉刷新布局。
 */
public class ImprovedSwipeRefreshLayoutNew extends SuperSwipeRefreshLayout {

    public ImprovedSwipeRefreshLayoutNew(Context context) {
        super(context);
    }

    public ImprovedSwipeRefreshLayoutNew(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
