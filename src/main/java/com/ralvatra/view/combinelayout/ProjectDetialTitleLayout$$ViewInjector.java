/*
 * Binds ProjectDetialTitleLayout's single text child from R.id.text, and reset nulls it.
 * findRequiredView fails with the quoted field description if the id is absent.
 */
package com.ralvatra.view.combinelayout;

import android.widget.TextView;

import butterknife.ButterKnife;

import com.ralvatra.R;

public class ProjectDetialTitleLayout$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final ProjectDetialTitleLayout target, Object source) {
    target.text = (TextView) finder.findRequiredView(source, R.id.text, "field 'text'");
  }

  public static void reset(ProjectDetialTitleLayout target) {
    target.text = null;
  }
}
