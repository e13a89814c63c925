/*
 * Binds the three view fields of InvitationCodeActivity by looking each up by id in the given
 * source, and clears them again on reset; inject must run before the activity reads those fields.
 */
package com.ralvatra.activity;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife.Finder;

import com.ralvatra.R;
import com.ralvatra.view.gridpasswordview.GridPasswordView;

public class InvitationCodeActivity$$ViewInjector {
  /**
   * findRequiredView fails at once if the layout lacks the id, so a missing view shows up here
   * rather than as a null later.
   */
  public static void inject(Finder finder, final InvitationCodeActivity target, Object source) {
    target.gpv_invatation_code = (GridPasswordView) finder.findRequiredView(source, R.id.gpv_invatation_code, "field 'gpv_invatation_code'");
    target.skip = (ImageView) finder.findRequiredView(source, R.id.skip, "field 'skip'");
    target.btn_done = (TextView) finder.findRequiredView(source, R.id.btn_done, "field 'btn_done'");
  }

  /**
   * Drops the view references so that the torn-down layout is no longer held by the activity.
   */
  public static void reset(InvitationCodeActivity target) {
    target.gpv_invatation_code = null;
    target.skip = null;
    target.btn_done = null;
  }
}
