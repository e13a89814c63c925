/*
 * Binds an XinWenAdapter row holder, looking up the LinearLayout ll_xinwen and three TextViews in
 * source by resource ID. reset clears all four.
 */
package com.ralvatra.activity.project;

import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ralvatra.R;

public class ProjectDetailActivityV530$XinWenAdapter$ViewHolder$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final ProjectDetailActivityV530.XinWenAdapter.ViewHolder target, Object source) {
    target.ll_xinwen = (LinearLayout) finder.findRequiredView(source, R.id.ll_xinwen, "field 'll_xinwen'");
    target.tv_title = (TextView) finder.findRequiredView(source, R.id.tv_title, "field 'tv_title'");
    target.tv_type = (TextView) finder.findRequiredView(source, R.id.tv_type, "field 'tv_type'");
    target.tv_date = (TextView) finder.findRequiredView(source, R.id.tv_date, "field 'tv_date'");
  }

  /**
   * Leaves every field null, so using the holder's views after reset and before the next inject
   * throws a NullPointerException.
   */
  public static void reset(ProjectDetailActivityV530.XinWenAdapter.ViewHolder target) {
    target.ll_xinwen = null;
    target.tv_title = null;
    target.tv_type = null;
    target.tv_date = null;
  }
}
