/*
 * Binds the title bar, the ratio editor and the toggle view of the transfer-ratio screen to
 * EditProjectTransferRatioActivity's fields on inject, and sets those fields back to null on
 * reset.
 */
package com.ralvatra.activity.project;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ralvatra.R;
import com.ralvatra.view.CustomTitle;

/**
 * 项目 出让比例
 */
public class EditProjectTransferRatioActivity$$ViewInjector {
  /**
   * Each id is looked up as a required view, so an absent id fails with the field name in the
   * error message.
   */
  public static void inject(ButterKnife.Finder finder, final com.ralvatra.activity.project.EditProjectTransferRatioActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.ctitle, "field 'ctitle'");
    target.ctitle = (CustomTitle) view;
    view = finder.findRequiredView(source, R.id.et_content, "field 'et_content'");
    target.et_content = (EditText) view;
    view = finder.findRequiredView(source, R.id.tv_switch, "field 'tv_switch'");
    target.tv_switch = (TextView) view;
  }

  public static void reset(com.ralvatra.activity.project.EditProjectTransferRatioActivity target) {
    target.ctitle = null;
    target.et_content = null;
    target.tv_switch = null;
  }
}
