/*
 * Binds the four view fields of MyPackageActivity by resource id through a ButterKnife Finder, and
 * clears them again in reset.
 */
package com.ralvatra.activity.mine;

import android.support.v7.widget.RecyclerView;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.ralvatra.R;
import com.ralvatra.view.CustomTitle;

public class MyPackageActivity$$ViewInjector {
  /**
   * Each field is looked up with findRequiredView, whose description string names the field, so a
   * missing id fails instead of leaving the field null.
   */
  public static void inject(ButterKnife.Finder finder, final com.ralvatra.activity.mine.MyPackageActivity target, Object source) {
    target.ctitle = (CustomTitle) finder.findRequiredView(source, R.id.ctitle, "field 'ctitle'");
    target.recyclerView = (RecyclerView) finder.findRequiredView(source, R.id.recycler_view, "field 'recyclerView'");
    target.layout_empty = (LinearLayout) finder.findRequiredView(source, R.id.layout_empty, "field 'layout_empty'");
    target.layout_progress = (LinearLayout) finder.findRequiredView(source, R.id.layout_progress, "field 'layout_progress'");
  }

  /**
   * After this, the fields must be injected again before the activity uses its views.
   */
  public static void reset(com.ralvatra.activity.mine.MyPackageActivity target) {
    target.ctitle = null;
    target.recyclerView = null;
    target.layout_empty = null;
    target.layout_progress = null;
  }
}
