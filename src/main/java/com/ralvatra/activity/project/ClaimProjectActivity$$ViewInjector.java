/*
 * Binds the six widgets of ClaimProjectActivity's layout to its fields, and later clears them.
 * inject looks up each view by id in the source through the Finder and casts it to the field's
 * type; findRequiredView fails, naming the quoted field, if an id is missing from the layout.
 * reset sets every field back to null so the views are no longer held by the activity.
 */
package com.ralvatra.activity.project;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.ralvatra.R;
import com.ralvatra.view.CustomTitle;

// Generated code from Butter Knife. Do not modify!
public class ClaimProjectActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.ralvatra.activity.project.ClaimProjectActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.ctitle, "field 'ctitle'");
    target.ctitle = (CustomTitle) view;
    view = finder.findRequiredView(source, R.id.iv_cardimg, "field 'iv_cardimg'");
    target.iv_cardimg = (SimpleDraweeView) view;
    view = finder.findRequiredView(source, R.id.ll_add_image, "field 'll_add_image'");
    target.ll_add_image = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.et_content, "field 'et_content'");
    target.et_content = (EditText) view;
    view = finder.findRequiredView(source, R.id.tv_length, "field 'tv_length'");
    target.tv_length = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_submit, "field 'tv_submit'");
    target.tv_submit = (TextView) view;
  }

  /**
   * Call only after inject; afterwards the activity's view fields are null and must not be
   * touched.
   */
  public static void reset(com.ralvatra.activity.project.ClaimProjectActivity target) {
    target.ctitle = null;
    target.iv_cardimg = null;
    target.ll_add_image = null;
    target.et_content = null;
    target.tv_length = null;
    target.tv_submit = null;
  }
}
