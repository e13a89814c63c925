/*
 * Binds the five views of the team editing screen to the fields of EditProjectTeamActivity: the
 * title bar, the introduction editor and its counter, the member list, and the add-member row.
 * reset clears them again.
 */
package com.ralvatra.activity.project;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ralvatra.R;
import com.ralvatra.view.CustomTitle;

/**
 * 项目 团队
 */
public class EditProjectTeamActivity$$ViewInjector {
  /**
   * Each view is fetched as a required view by resource id and cast to its field's type. A missing
   * id therefore stops binding with an error that names the field, instead of leaving the field
   * null.
   */
  public static void inject(ButterKnife.Finder finder, final com.ralvatra.activity.project.EditProjectTeamActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.ctitle, "field 'ctitle'");
    target.ctitle = (CustomTitle) view;
    view = finder.findRequiredView(source, R.id.et_introduction, "field 'et_introduction'");
    target.et_introduction = (EditText) view;
    view = finder.findRequiredView(source, R.id.tv_introduction_size, "field 'tv_introduction_size'");
    target.tv_introduction_size = (TextView) view;
    view = finder.findRequiredView(source, R.id.rv_team, "field 'rv_team'");
    target.rv_team = (RecyclerView) view;
    view = finder.findRequiredView(source, R.id.ll_add_member, "field 'll_add_member'");
    target.ll_add_member = (LinearLayout) view;
  }

  /**
   * Drops every reference taken by inject, in the same order, so the activity no longer holds the
   * views.
   */
  public static void reset(com.ralvatra.activity.project.EditProjectTeamActivity target) {
    target.ctitle = null;
    target.et_introduction = null;
    target.tv_introduction_size = null;
    target.rv_team = null;
    target.ll_add_member = null;
  }
}
