/*
 * Binds the RongZiShuJuAdapter row holder: four TextViews plus two line views, each found in
 * source by resource ID. reset drops all six references.
 */
package com.ralvatra.activity.project;

import android.widget.TextView;

import butterknife.ButterKnife;

import com.ralvatra.R;

public class ProjectDetailActivityV530$RongZiShuJuAdapter$ViewHolder$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final ProjectDetailActivityV530.RongZiShuJuAdapter.ViewHolder target, Object source) {
    target.tv_turn = (TextView) finder.findRequiredView(source, R.id.tv_turn, "field 'tv_turn'");
    target.tv_time = (TextView) finder.findRequiredView(source, R.id.tv_time, "field 'tv_time'");
    target.tv_amount = (TextView) finder.findRequiredView(source, R.id.tv_amount, "field 'tv_amount'");
    target.tv_org = (TextView) finder.findRequiredView(source, R.id.tv_org, "field 'tv_org'");
    // The two line fields are plain View, so no cast is applied and any view class with this ID is
    // accepted. The TextView fields above throw a ClassCastException if the layout puts another
    // widget at their ID.
    target.v_topLine = finder.findRequiredView(source, R.id.v_topLine, "field 'v_topLine'");
    target.v_bottomLine = finder.findRequiredView(source, R.id.v_bottomLine, "field 'v_bottomLine'");
  }

  public static void reset(ProjectDetailActivityV530.RongZiShuJuAdapter.ViewHolder target) {
    target.tv_turn = null;
    target.tv_time = null;
    target.tv_amount = null;
    target.tv_org = null;
    target.v_topLine = null;
    target.v_bottomLine = null;
  }
}
