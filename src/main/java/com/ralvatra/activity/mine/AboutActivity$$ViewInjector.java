/*
 * Binds six views of AboutActivity into its package-private fields and clears them again. inject
 * looks up each id on the source through the ButterKnife Finder and casts the view to the field's
 * declared type. reset nulls the same fields. The ids and field names here must match the
 * @InjectView annotations in AboutActivity.
 */
package com.ralvatra.activity.mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ralvatra.R;
import com.ralvatra.view.CustomTitle;

public class AboutActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final AboutActivity target, Object source) {
    View view;
    // A missing id fails here, with the description naming the affected field. A view of another
    // type fails at the cast.
    view = finder.findRequiredView(source, R.id.ctitle, "field 'ctitle'");
    target.ctitle = (CustomTitle) view;
    view = finder.findRequiredView(source, R.id.tv_version_code, "field 'tv_version_code'");
    target.tv_version_code = (TextView) view;
    view = finder.findRequiredView(source, R.id.ll_version_update, "field 'll_version_update'");
    target.ll_version_update = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.iv_new_version, "field 'iv_new_version'");
    target.iv_new_version = (ImageView) view;
    view = finder.findRequiredView(source, R.id.ll_kf, "field 'll_kf'");
    target.ll_kf = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.ll_about_us, "field 'll_about_us'");
    target.ll_about_us = (LinearLayout) view;
  }

  public static void reset(AboutActivity target) {
    // Dropping these references lets the views be released once the activity is unbound.
    target.ctitle = null;
    target.tv_version_code = null;
    target.ll_version_update = null;
    target.iv_new_version = null;
    target.ll_kf = null;
    target.ll_about_us = null;
  }
}
