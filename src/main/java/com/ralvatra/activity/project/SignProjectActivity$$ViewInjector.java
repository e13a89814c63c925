/*
 * Binds SignProjectActivity's title and web view fields to views found by id through ButterKnife's
 * findRequiredView, which throws if either id is missing; reset clears both fields again.
 */
package com.ralvatra.activity.project;

import butterknife.ButterKnife;

import com.ralvatra.R;
import com.ralvatra.view.AdvancedWebView;
import com.ralvatra.view.CustomTitle;

public class SignProjectActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final SignProjectActivity target, Object source) {
    target.ctitle = ((CustomTitle) finder.findRequiredView(source, R.id.ctitle, "field 'ctitle'"));
    target.webView = ((AdvancedWebView) finder.findRequiredView(source, R.id.webView, "field 'webView'"));
  }

  public static void reset(SignProjectActivity target) {
    target.ctitle = null;
    target.webView = null;
  }
}
