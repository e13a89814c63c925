/*
 * Binds the eight view fields of WorkbenchRemarkActivity to their layout views by id, and clears
 * them again. inject looks up each id in source through the finder and casts the view to the
 * field's type. reset nulls the same eight fields so the activity no longer holds those views.
 */
package com.ralvatra.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ralvatra.R;
import com.ralvatra.view.CustomTitle;
import com.ralvatra.view.TagCloudLayout;

public class WorkbenchRemarkActivity$$ViewInjector {
  /**
   * Each lookup is required, and its description string names the field, so a layout missing one
   * of these ids fails with the name of the field that could not be bound.
   */
  public static void inject(ButterKnife.Finder finder, final com.ralvatra.activity.WorkbenchRemarkActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.ctitle, "field 'ctitle'");
    target.ctitle = (CustomTitle) view;
    view = finder.findRequiredView(source, R.id.tcl_remark, "field 'tcl_remark'");
    target.tcl_remark = (TagCloudLayout) view;
    view = finder.findRequiredView(source, R.id.tv_add, "field 'tv_add'");
    target.tv_add = (TextView) view;
    view = finder.findRequiredView(source, R.id.rv_remark, "field 'rv_remark'");
    target.rv_remark = (RecyclerView) view;
    view = finder.findRequiredView(source, R.id.ll_empty, "field 'll_empty'");
    target.ll_empty = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.tv_empty_add, "field 'tv_empty_add'");
    target.tv_empty_add = (TextView) view;
    view = finder.findRequiredView(source, R.id.ll_tag, "field 'll_tag'");
    target.ll_tag = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.v_line, "field 'v_line'");
    target.v_line = (View) view;
  }

  /**
   * Must clear exactly the fields that inject sets; a field bound there but left out here would
   * keep its view reference.
   */
  public static void reset(com.ralvatra.activity.WorkbenchRemarkActivity target) {
    target.ctitle = null;
    target.tcl_remark = null;
    target.tv_add = null;
    target.rv_remark = null;
    target.ll_empty = null;
    target.tv_empty_add = null;
    target.ll_tag = null;
    target.v_line = null;
  }
}
