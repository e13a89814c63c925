/*
 * Butter Knife view binding for the project records screen. `inject` looks up each required view
 * in the given source and stores it in the matching field of the activity. `reset` clears those
 * same six fields back to null.
 */
package com.ralvatra.activity.mine;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ralvatra.R;
import com.ralvatra.view.CustomTitle;

// Generated code from Butter Knife. Do not modify!
public class ProjectRecordsActivity$$ViewInjector {
  /**
   * Each lookup uses `findRequiredView`, so a layout that lacks any of these ids fails at binding
   * time. The fields are assigned in declaration order before the activity's own setup code reads
   * them.
   */
  public static void inject(ButterKnife.Finder finder, final com.ralvatra.activity.mine.ProjectRecordsActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.ctitle, "field 'ctitle'");
    target.ctitle = (CustomTitle) view;
    view = finder.findRequiredView(source, R.id.recycler_view, "field 'recyclerView'");
    target.recyclerView = (RecyclerView) view;
    view = finder.findRequiredView(source, R.id.layout_empty, "field 'layout_empty'");
    target.layout_empty = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.layout_progress, "field 'layout_progress'");
    target.layout_progress = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.layout_empty_vip, "field 'vipEmptyView'");
    target.vipEmptyView = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.tv_buy_pack, "field 'buyPack'");
    target.buyPack = (TextView) view;
  }

  /**
   * Nulls exactly the fields that `inject` set, so views are no longer referenced through the
   * activity after unbinding.
   */
  public static void reset(com.ralvatra.activity.mine.ProjectRecordsActivity target) {
    target.ctitle = null;
    target.recyclerView = null;
    target.layout_empty = null;
    target.layout_progress = null;
    target.vipEmptyView = null;
    target.buyPack = null;
  }
}
