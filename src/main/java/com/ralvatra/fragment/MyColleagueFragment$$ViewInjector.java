/*
 * Connects a MyColleagueFragment to its layout. inject looks up seven views by id through the
 * ButterKnife Finder, casts each one and stores it in the matching field of the target. reset sets
 * the same seven fields back to null.
 */
package com.ralvatra.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ralvatra.R;
import com.ralvatra.view.ImprovedSwipeRefreshLayoutNew;

public class MyColleagueFragment$$ViewInjector {
  /**
   * The last argument of each findRequiredView call names the field, so a failed lookup can say
   * which binding is missing. Each cast must match the field's declared type, or inject throws a
   * ClassCastException.
   */
  public static void inject(ButterKnife.Finder finder, final com.ralvatra.fragment.MyColleagueFragment target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'");
    target.swipeRefreshLayout = (ImprovedSwipeRefreshLayoutNew) view;
    view = finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'");
    target.recyclerView = (RecyclerView) view;
    view = finder.findRequiredView(source, R.id.layout_empty, "field 'layout_empty'");
    target.layout_empty = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.tv_empty_tips, "field 'tv_empty_tips'");
    target.tv_empty_tips = (TextView) view;
    view = finder.findRequiredView(source, R.id.iv_empty_icon, "field 'iv_empty_icon'");
    target.iv_empty_icon = (ImageView) view;
    view = finder.findRequiredView(source, R.id.create_project, "field 'create_project'");
    target.create_project = (TextView) view;
    view = finder.findRequiredView(source, R.id.ll_view, "field 'll_view'");
    target.ll_view = (LinearLayout) view;
  }

  /**
   * Clears every field that inject set, so the target keeps no reference to the old view tree.
   * Code that runs after this sees null, which is why the fragment's callbacks check their views
   * before using them.
   */
  public static void reset(com.ralvatra.fragment.MyColleagueFragment target) {
    target.swipeRefreshLayout = null;
    target.recyclerView = null;
    target.layout_empty = null;
    target.tv_empty_tips = null;
    target.iv_empty_icon = null;
    target.create_project = null;
    target.ll_view = null;
  }
}
