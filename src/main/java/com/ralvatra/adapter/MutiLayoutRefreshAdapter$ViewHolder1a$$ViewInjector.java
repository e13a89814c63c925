/*
 * Connects a ViewHolder1a to its card's background container, icon and two text views, and clears
 * them in reset. Every id must be present under source, or findRequiredView throws and names the
 * missing field.
 */
package com.ralvatra.adapter;

import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.ralvatra.R;

public class MutiLayoutRefreshAdapter$ViewHolder1a$$ViewInjector {
  /**
   * The casts assume ll_background is a LinearLayout and both text ids are TextViews.
   */
  public static void inject(ButterKnife.Finder finder, final MutiLayoutRefreshAdapter.ViewHolder1a target, Object source) {
    target.ll_background = (LinearLayout) finder.findRequiredView(source, R.id.ll_background, "field 'll_background'");
    target.sdv_project_icon = (SimpleDraweeView) finder.findRequiredView(source, R.id.sdv_project_icon, "field 'sdv_project_icon'");
    target.tv_project_name = (TextView) finder.findRequiredView(source, R.id.tv_project_name, "field 'tv_project_name'");
    target.tv_project_number = (TextView) finder.findRequiredView(source, R.id.tv_project_number, "field 'tv_project_number'");
  }

  public static void reset(MutiLayoutRefreshAdapter.ViewHolder1a target) {
    target.ll_background = null;
    target.sdv_project_icon = null;
    target.tv_project_name = null;
    target.tv_project_number = null;
  }
}
