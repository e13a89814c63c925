/*
 * Binds and clears the date, time and content text views of one remark row holder by looking up
 * each id in the row view. The holder's constructor calls ButterKnife.inject for every inflated
 * row, which runs inject here.
 */
package com.ralvatra.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ralvatra.R;

public class WorkbenchRemarkActivity$RemarkAdapter$ViewHolder$$ViewInjector {
  /**
   * All three lookups are required, so a row layout lacking any of these ids fails when the holder
   * is created, not later when a row is bound.
   */
  public static void inject(ButterKnife.Finder finder, final com.ralvatra.activity.WorkbenchRemarkActivity.RemarkAdapter.ViewHolder target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_date, "field 'tv_date'");
    target.tv_date = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_time, "field 'tv_time'");
    target.tv_time = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_content, "field 'tv_content'");
    target.tv_content = (TextView) view;
  }

  public static void reset(com.ralvatra.activity.WorkbenchRemarkActivity.RemarkAdapter.ViewHolder target) {
    target.tv_date = null;
    target.tv_time = null;
    target.tv_content = null;
  }
}
