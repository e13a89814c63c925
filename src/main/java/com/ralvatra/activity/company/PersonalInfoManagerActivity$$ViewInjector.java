/*
 * Looks up the title bar and six ExUniversalLayout rows of PersonalInfoManagerActivity by id and
 * assigns them to the matching fields; reset nulls the same seven fields. Each lookup uses
 * findRequiredView, so a source missing any of these ids fails during inject with that field's
 * name in the message. Fields assigned before the failing lookup stay set.
 */
package com.ralvatra.activity.company;

import android.view.View;

import butterknife.ButterKnife;

import com.ralvatra.R;
import com.ralvatra.view.CustomTitle;
import com.ralvatra.view.combinelayout.ExUniversalLayout;

public class PersonalInfoManagerActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.ralvatra.activity.company.PersonalInfoManagerActivity target, Object source) {
    View view;
    // Each cast assumes the view with that id is of the stated type; a view of any other type
    // makes the cast throw ClassCastException at that step.
    view = finder.findRequiredView(source, R.id.ctitle, "field 'ctitle'");
    target.ctitle = (CustomTitle) view;
    view = finder.findRequiredView(source, R.id.layout_name, "field 'layout_name'");
    target.layout_name = (ExUniversalLayout) view;
    view = finder.findRequiredView(source, R.id.layout_position, "field 'layout_position'");
    target.layout_position = (ExUniversalLayout) view;
    view = finder.findRequiredView(source, R.id.layout_tel, "field 'layout_tel'");
    target.layout_tel = (ExUniversalLayout) view;
    view = finder.findRequiredView(source, R.id.layout_weixinid, "field 'layout_weixinid'");
    target.layout_weixinid = (ExUniversalLayout) view;
    view = finder.findRequiredView(source, R.id.layout_corpname, "field 'layout_corpname'");
    target.layout_corpname = (ExUniversalLayout) view;
    view = finder.findRequiredView(source, R.id.layout_address, "field 'layout_address'");
    target.layout_address = (ExUniversalLayout) view;
  }

  /**
   * Clears exactly the fields inject assigns, so the activity keeps no references to these views
   * afterwards.
   */
  public static void reset(com.ralvatra.activity.company.PersonalInfoManagerActivity target) {
    target.ctitle = null;
    target.layout_name = null;
    target.layout_position = null;
    target.layout_tel = null;
    target.layout_weixinid = null;
    target.layout_corpname = null;
    target.layout_address = null;
  }
}
