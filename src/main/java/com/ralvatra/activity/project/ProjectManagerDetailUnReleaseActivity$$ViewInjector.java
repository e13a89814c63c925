/*
 * Binds the activity's seven view fields to views found by id in a source through a ButterKnife
 * Finder, and clears them again. inject must run before any field is read, and reset leaves every
 * field null.
 */
package com.ralvatra.activity.project;

import butterknife.ButterKnife;

import com.ralvatra.R;

public class ProjectManagerDetailUnReleaseActivity$$ViewInjector {
  /**
   * Each lookup is required, so a layout without one of these ids makes the finder fail, and the
   * quoted text names the missing field.
   */
  public static void inject(ButterKnife.Finder finder, final com.ralvatra.activity.project.ProjectManagerDetailUnReleaseActivity target, Object source) {
    target.toolbar = (android.support.v7.widget.Toolbar) finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.rl_ctitle = (android.widget.RelativeLayout) finder.findRequiredView(source, R.id.rl_ctitle, "field 'rl_ctitle'");
    target.ll_back = (android.widget.LinearLayout) finder.findRequiredView(source, R.id.ll_back, "field 'll_back'");
    target.tv_title = (android.widget.TextView) finder.findRequiredView(source, R.id.tv_title, "field 'tv_title'");
    target.webView = (com.ralvatra.view.LazyWebView) finder.findRequiredView(source, R.id.webView, "field 'webView'");
    target.ll_bottom = (android.widget.LinearLayout) finder.findRequiredView(source, R.id.ll_bottom, "field 'll_bottom'");
    target.tv_submit = (android.widget.TextView) finder.findRequiredView(source, R.id.tv_submit, "field 'tv_submit'");
  }

  /**
   * Setting every field to null drops the activity's references to its views.
   */
  public static void reset(com.ralvatra.activity.project.ProjectManagerDetailUnReleaseActivity target) {
    target.toolbar = null;
    target.rl_ctitle = null;
    target.ll_back = null;
    target.tv_title = null;
    target.webView = null;
    target.ll_bottom = null;
    target.tv_submit = null;
  }
}
