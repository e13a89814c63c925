/*
 * Copies views found by id in source into thirteen package-visible fields of FAProjectActivity,
 * and clears the same fields again. inject has to run before the activity reads any of them. After
 * reset every field is null, and the activity's network callbacks test swipeRefreshLayout for that
 * to skip work once the views are gone.
 */
package com.ralvatra.activity.project;

import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.ralvatra.R;
import com.ralvatra.view.ImprovedSwipeRefreshLayoutNew;
import com.ralvatra.view.combinelayout.EmptyUniversalLayout;

// Generated code from Butter Knife. Do not modify!
public class FAProjectActivity$$ViewInjector {
  /**
   * Each lookup goes through findRequiredView, which fails with the quoted field description when
   * the layout has no view with that id. A renamed id therefore breaks at injection rather than
   * later as a null field. The casts assume the layout declares each view with the matching class.
   */
  public static void inject(ButterKnife.Finder finder, final com.ralvatra.activity.project.FAProjectActivity target, Object source) {
    target.swipeRefreshLayout = (ImprovedSwipeRefreshLayoutNew) finder.findRequiredView(source, R.id.pro_swipe_refresh_layout, "field 'swipeRefreshLayout'");
    target.recyclerView = (RecyclerView) finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'");
    target.layout_empty = (EmptyUniversalLayout) finder.findRequiredView(source, R.id.layout_empty, "field 'layout_empty'");
    target.layout_progress = (LinearLayout) finder.findRequiredView(source, R.id.layout_progress, "field 'layout_progress'");
    target.ll_back = (LinearLayout) finder.findRequiredView(source, R.id.ll_back, "field 'll_back'");
    target.ll_drl = (LinearLayout) finder.findRequiredView(source, R.id.ll_drl, "field 'll_drl'");
    target.ll_sqz = (LinearLayout) finder.findRequiredView(source, R.id.ll_sqz, "field 'll_sqz'");
    target.ll_yrl = (LinearLayout) finder.findRequiredView(source, R.id.ll_yrl, "field 'll_yrl'");
    target.ll_ylw = (LinearLayout) finder.findRequiredView(source, R.id.ll_ylw, "field 'll_ylw'");
    target.iv_drl = (ImageView) finder.findRequiredView(source, R.id.iv_drl, "field 'iv_drl'");
    target.iv_sqz = (ImageView) finder.findRequiredView(source, R.id.iv_sqz, "field 'iv_sqz'");
    target.iv_yrl = (ImageView) finder.findRequiredView(source, R.id.iv_yrl, "field 'iv_yrl'");
    target.iv_ylw = (ImageView) finder.findRequiredView(source, R.id.iv_ylw, "field 'iv_ylw'");
  }

  /**
   * Sets exactly the fields that inject filled back to null, so both lists must stay in step when
   * a view is added or removed.
   */
  public static void reset(com.ralvatra.activity.project.FAProjectActivity target) {
    target.swipeRefreshLayout = null;
    target.recyclerView = null;
    target.layout_empty = null;
    target.layout_progress = null;
    target.ll_back = null;
    target.ll_drl = null;
    target.ll_sqz = null;
    target.ll_yrl = null;
    target.ll_ylw = null;
    target.iv_drl = null;
    target.iv_sqz = null;
    target.iv_yrl = null;
    target.iv_ylw = null;
  }
}
