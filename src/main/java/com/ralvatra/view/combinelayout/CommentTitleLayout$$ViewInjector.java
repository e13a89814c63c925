/*
 * Binds the "look all" container and the score TextView of a CommentTitleLayout to views found in
 * source, and clears both fields in reset.
 */
package com.ralvatra.view.combinelayout;

import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ralvatra.R;

public class CommentTitleLayout$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.ralvatra.view.combinelayout.CommentTitleLayout target, Object source) {
    // Both lookups are required, so a layout missing ll_look_all or tv_score makes injection fail,
    // naming the missing field.
    target.ll_look_all = (LinearLayout) finder.findRequiredView(source, R.id.ll_look_all, "field 'll_look_all'");
    target.tv_score = (TextView) finder.findRequiredView(source, R.id.tv_score, "field 'tv_score'");
  }

  public static void reset(com.ralvatra.view.combinelayout.CommentTitleLayout target) {
    target.ll_look_all = null;
    target.tv_score = null;
  }
}
