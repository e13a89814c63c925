/*
 * Finds three required views in a source through a ButterKnife finder and stores them in
 * EmptyHolder's fields, and reset clears those fields again.
 */
package com.ralvatra.adapter;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ralvatra.R;

public class ProjectReportAdapter$EmptyHolder$$ViewInjector {
  /**
   * Each lookup passes a field description that ButterKnife puts in its error message when the id
   * is absent from source.
   */
  public static void inject(ButterKnife.Finder finder, final ProjectReportAdapter.EmptyHolder target, Object source) {
    target.ivEmptyIcon = (ImageView) finder.findRequiredView(source, R.id.iv_empty_icon, "field 'ivEmptyIcon'");
    target.tvEmptyTips = (TextView) finder.findRequiredView(source, R.id.tv_empty_tips, "field 'tvEmptyTips'");
    target.layoutEmpty = (LinearLayout) finder.findRequiredView(source, R.id.layout_empty, "field 'layoutEmpty'");
  }

  /**
   * Drops the holder's view references, so the holder keeps nothing from the layout it was bound
   * to.
   */
  public static void reset(ProjectReportAdapter.EmptyHolder target) {
    target.ivEmptyIcon = null;
    target.tvEmptyTips = null;
    target.layoutEmpty = null;
  }
}
