/*
 * Binds the nine views of the education-entry form onto EduExAddActivity's fields by id, and can
 * clear them again. inject looks up each id through the ButterKnife Finder on the given source.
 * findRequiredView throws if an id is missing, and the quoted field name goes into that error.
 * reset nulls every field so the activity no longer holds the views.
 */
package com.ralvatra.activity.mine;

import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ralvatra.R;
import com.ralvatra.view.CustomTitle;

public class EduExAddActivity$$ViewInjector {
  /**
   * Each cast must match the widget type in the layout. If it does not, binding fails here with a
   * ClassCastException rather than later.
   */
  public static void inject(ButterKnife.Finder finder, final com.ralvatra.activity.mine.EduExAddActivity target, Object source) {
    // Like the R.id references below, this id follows changes to the
    // generated resource ids.
    target.ctitle = (CustomTitle) finder.findRequiredView(source, R.id.ctitle, "field 'ctitle'");
    target.layout_schoolname = (LinearLayout) finder.findRequiredView(source, R.id.layout_schoolname, "field 'layout_schoolname'");
    target.layout_majorname = (LinearLayout) finder.findRequiredView(source, R.id.layout_majorname, "field 'layout_majorname'");
    target.layout_enrolledtime = (LinearLayout) finder.findRequiredView(source, R.id.layout_enrolledtime, "field 'layout_enrolledtime'");
    target.layout_graduatetime = (LinearLayout) finder.findRequiredView(source, R.id.layout_graduatetime, "field 'layout_graduatetime'");
    target.et_schoolname = (EditText) finder.findRequiredView(source, R.id.et_schoolname, "field 'et_schoolname'");
    target.et_majorname = (EditText) finder.findRequiredView(source, R.id.et_majorname, "field 'et_majorname'");
    target.tv_enrolledtime = (TextView) finder.findRequiredView(source, R.id.tv_enrolledtime, "field 'tv_enrolledtime'");
    target.tv_graduatetime = (TextView) finder.findRequiredView(source, R.id.tv_graduatetime, "field 'tv_graduatetime'");
  }

  /**
   * This undoes inject for the same nine fields. They stay null until inject runs again.
   */
  public static void reset(com.ralvatra.activity.mine.EduExAddActivity target) {
    target.ctitle = null;
    target.layout_schoolname = null;
    target.layout_majorname = null;
    target.layout_enrolledtime = null;
    target.layout_graduatetime = null;
    target.et_schoolname = null;
    target.et_majorname = null;
    target.tv_enrolledtime = null;
    target.tv_graduatetime = null;
  }
}
