/*
 * Binds the five view fields of ChangeEmailActivity from a layout source and later clears them.
 * inject looks up each view by its resource id through ButterKnife's finder and casts it to the
 * field's type. reset sets the same five fields back to null.
 */
package com.ralvatra.activity.mine;

import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ralvatra.R;
import com.ralvatra.view.CustomTitle;
import com.ralvatra.view.TimeRemainTextView;

public class ChangeEmailActivity$$ViewInjector {
  /**
   * findRequiredView throws if a view id is missing from the source, and the quoted field name
   * goes into that error message, so a renamed layout id fails here rather than as a later null.
   */
  public static void inject(ButterKnife.Finder finder, final ChangeEmailActivity target, Object source) {
    target.ctitle = (CustomTitle) finder.findRequiredView(source, R.id.ctitle, "field 'ctitle'");
    target.doneBtn = (TextView) finder.findRequiredView(source, R.id.btn_done, "field 'doneBtn'");
    target.emailEt = (EditText) finder.findRequiredView(source, R.id.et_email, "field 'emailEt'");
    target.vcodeEt = (EditText) finder.findRequiredView(source, R.id.et_vcode, "field 'vcodeEt'");
    target.verifyBtn = (TimeRemainTextView) finder.findRequiredView(source, R.id.btn_verify, "field 'verifyBtn'");
  }

  /**
   * Clears exactly the fields inject set, so the activity stops holding references to the views.
   */
  public static void reset(ChangeEmailActivity target) {
    target.ctitle = null;
    target.doneBtn = null;
    target.emailEt = null;
    target.vcodeEt = null;
    target.verifyBtn = null;
  }
}
