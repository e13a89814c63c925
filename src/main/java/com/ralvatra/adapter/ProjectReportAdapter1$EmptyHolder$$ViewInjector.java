/*
 * Looks up the three views of an EmptyHolder by id through the finder and stores them in its
 * fields, and reset sets those same fields back to null. The holder's constructor calls
 * ButterKnife.inject, which leads here, so the fields are filled before any bind reads them.
 */
package com.ralvatra.adapter;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ralvatra.R;

public class ProjectReportAdapter1$EmptyHolder$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.ralvatra.adapter.ProjectReportAdapter1.EmptyHolder target, Object source) {
    target.ivEmptyIcon = (ImageView) finder.findRequiredView(source, R.id.iv_empty_icon, "field 'ivEmptyIcon'");
    target.tvEmptyTips = (TextView) finder.findRequiredView(source, R.id.tv_empty_tips, "field 'tvEmptyTips'");
    target.layoutEmpty = (LinearLayout) finder.findRequiredView(source, R.id.layout_empty, "field 'layoutEmpty'");
  }

  public static void reset(com.ralvatra.adapter.ProjectReportAdapter1.EmptyHolder target) {
    target.ivEmptyIcon = null;
    target.tvEmptyTips = null;
    target.layoutEmpty = null;
  }
}
