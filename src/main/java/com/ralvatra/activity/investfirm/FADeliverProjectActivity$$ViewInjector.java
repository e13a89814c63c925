/*
 * Binds the title bar, project list and delivery button of FADeliverProjectActivity to its fields.
 * inject must run before those fields are used, and reset nulls them again so the activity stops
 * referencing its views.
 */
package com.ralvatra.activity.investfirm;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ralvatra.R;
import com.ralvatra.view.CustomTitle;

// Generated code from Butter Knife. Do not modify!
public class FADeliverProjectActivity$$ViewInjector {
  /**
   * findRequiredView reports the quoted field name if the id is absent from the layout, so a
   * missing view fails at bind time rather than as a later null.
   */
  public static void inject(ButterKnife.Finder finder, final com.ralvatra.activity.investfirm.FADeliverProjectActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.ctitle, "field 'ctitle'");
    target.ctitle = (CustomTitle) view;
    view = finder.findRequiredView(source, R.id.rv_project, "field 'rv_project'");
    target.rv_project = (RecyclerView) view;
    view = finder.findRequiredView(source, R.id.tv_delivery, "field 'tv_delivery'");
    target.tv_delivery = (TextView) view;
  }

  /**
   * Clears only the three bound fields and leaves all other state alone.
   */
  public static void reset(com.ralvatra.activity.investfirm.FADeliverProjectActivity target) {
    target.ctitle = null;
    target.rv_project = null;
    target.tv_delivery = null;
  }
}
