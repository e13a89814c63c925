/*
 * Binds the activity's view fields to views in its layout and later releases them. inject looks up
 * each of six ids through the finder, casts the view to the field's type and stores it on the
 * target; reset sets the same six fields back to null.
 */
package com.ralvatra.activity.mine;

import android.support.v7.widget.RecyclerView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ralvatra.R;
import com.ralvatra.view.CustomTitle;
import com.ralvatra.view.ImprovedSwipeRefreshLayoutNew;

public class WoDeHuoDongActivity$$ViewInjector {
  /**
   * The string given with each id names the field, so a required lookup that finds no view reports
   * which field stayed unbound.
   */
  public static void inject(ButterKnife.Finder finder, final WoDeHuoDongActivity target, Object source) {
    target.ctitle = (CustomTitle) finder.findRequiredView(source, R.id.ctitle, "field 'ctitle'");
    target.swipeRefreshLayout = (ImprovedSwipeRefreshLayoutNew) finder.findRequiredView(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'");
    target.recyclerView = (RecyclerView) finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'");
    target.layout_empty = (LinearLayout) finder.findRequiredView(source, R.id.layout_empty, "field 'layout_empty'");
    target.layout_progress = (LinearLayout) finder.findRequiredView(source, R.id.layout_progress, "field 'layout_progress'");
    target.tv_bao_ming = (TextView) finder.findRequiredView(source, R.id.tv_bao_ming, "field 'tv_bao_ming'");
  }

  public static void reset(WoDeHuoDongActivity target) {
    target.ctitle = null;
    target.swipeRefreshLayout = null;
    target.recyclerView = null;
    target.layout_empty = null;
    target.layout_progress = null;
    target.tv_bao_ming = null;
  }
}
