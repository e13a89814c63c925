/*
 * Binds the seven annotated view fields of SpecializedActivity to views looked up by resource ID
 * in a given source, and sets them back to null. inject must run before any code reads those
 * fields, and reset undoes exactly what inject set.
 */
package com.ralvatra.activity;

import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ralvatra.R;
import com.ralvatra.view.combinelayout.EmptyUniversalLayout;
import com.ralvatra.view.customswiperefreshlayout.SuperSwipeRefreshLayout;

public class SpecializedActivity$$ViewInjector {
  /**
   * Each lookup goes through findRequiredView, whose last argument names the field in the error
   * ButterKnife raises when the ID is absent from source; the cast then requires the view for that
   * ID to be of the field's class.
   */
  public static void inject(ButterKnife.Finder finder, final com.ralvatra.activity.SpecializedActivity target, Object source) {
    target.empty_layout = (EmptyUniversalLayout) finder.findRequiredView(source, R.id.empty_layout, "field 'empty_layout'");
    target.swipeRefreshLayout = (SuperSwipeRefreshLayout) finder.findRequiredView(source, R.id.swipe_refresh_layout, "field 'swipeRefreshLayout'");
    target.recyclerView = (RecyclerView) finder.findRequiredView(source, R.id.org_recycler_view, "field 'recyclerView'");
    target.layout_progress = (LinearLayout) finder.findRequiredView(source, R.id.layout_progress, "field 'layout_progress'");
    target.iv_back = (ImageView) finder.findRequiredView(source, R.id.iv_back, "field 'iv_back'");
    target.tv_title = (TextView) finder.findRequiredView(source, R.id.tv_title, "field 'tv_title'");
    target.toolbar = (LinearLayout) finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
  }

  /**
   * Nulls the same seven fields that inject assigns, so the activity stops holding references to
   * its views.
   */
  public static void reset(com.ralvatra.activity.SpecializedActivity target) {
    target.empty_layout = null;
    target.swipeRefreshLayout = null;
    target.recyclerView = null;
    target.layout_progress = null;
    target.iv_back = null;
    target.tv_title = null;
    target.toolbar = null;
  }
}
