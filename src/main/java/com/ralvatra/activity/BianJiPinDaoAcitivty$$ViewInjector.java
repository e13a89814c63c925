/*
 * Binds the activity's two annotated view fields to the views found by their resource ids, and
 * findRequiredView fails when either is missing. reset sets both fields back to null, so inject
 * must run before the fields are used.
 */
package com.ralvatra.activity;

import butterknife.ButterKnife;

import com.ralvatra.R;
import com.ralvatra.view.CustomTitle;
import com.ralvatra.view.easytagdragview.EasyTipDragView;

public class BianJiPinDaoAcitivty$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.ralvatra.activity.BianJiPinDaoAcitivty target, Object source) {
    target.ctitle = (CustomTitle) finder.findRequiredView(source, R.id.ctitle, "field 'ctitle'");
    target.easyTipDragView = (EasyTipDragView) finder.findRequiredView(source, R.id.easy_tip_drag_view, "field 'easyTipDragView'");
  }

  public static void reset(com.ralvatra.activity.BianJiPinDaoAcitivty target) {
    target.ctitle = null;
    target.easyTipDragView = null;
  }
}
