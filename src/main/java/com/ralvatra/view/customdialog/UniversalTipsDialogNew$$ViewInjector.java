/*
 * Binds the seven views of UniversalTipsDialogNew from a layout source into its package-visible
 * fields by resource id. Each lookup passes a field description, and reset sets every bound field
 * back to null.
 */
package com.ralvatra.view.customdialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ralvatra.R;

public class UniversalTipsDialogNew$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, UniversalTipsDialogNew target, Object source) {
    // The same local holds each looked-up view before it is cast. A view of the wrong type fails
    // at the cast.
    View view;
    view = finder.findRequiredView(source, R.id.icon, "field 'iconIv'");
    target.iconIv = (ImageView) view;
    view = finder.findRequiredView(source, R.id.title, "field 'titleTv'");
    target.titleTv = (TextView) view;
    view = finder.findRequiredView(source, R.id.primaryMessage, "field 'primaryMessageTv'");
    target.primaryMessageTv = (TextView) view;
    view = finder.findRequiredView(source, R.id.secondaryMessage, "field 'secondaryMessageTv'");
    target.secondaryMessageTv = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_done, "field 'btnPositive'");
    target.btnPositive = (TextView) view;
    view = finder.findRequiredView(source, R.id.divider_v_line, "field 'divider_v_line'");
    target.divider_v_line = view;
    view = finder.findRequiredView(source, R.id.tv_close, "field 'btnNegative'");
    target.btnNegative = (TextView) view;
  }

  /**
   * After reset, calling show on the target would fail on the cleared view fields until inject
   * runs again.
   */
  public static void reset(UniversalTipsDialogNew target) {
    target.iconIv = null;
    target.titleTv = null;
    target.primaryMessageTv = null;
    target.secondaryMessageTv = null;
    target.btnPositive = null;
    target.divider_v_line = null;
    target.btnNegative = null;
  }
}
