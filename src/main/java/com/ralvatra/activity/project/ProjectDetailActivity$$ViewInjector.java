/*
 * Binds twenty-five views of the ProjectDetailActivity layout to the fields of that activity and
 * clears them again. inject looks up each id through the finder in a fixed order and casts the
 * result to the field's type. reset sets the same twenty-five fields to null, so the two methods
 * must be kept in step whenever a field is added or removed.
 */
package com.ralvatra.activity.project;

import android.view.View;

import butterknife.ButterKnife;

import com.ralvatra.R;

public class ProjectDetailActivity$$ViewInjector {
  /**
   * source is whatever the finder searches, such as an activity or a root view. findRequiredView
   * throws when an id is absent and puts the quoted field description in its message, so the first
   * missing id stops injection and leaves every later field unset.
   */
  public static void inject(ButterKnife.Finder finder, final com.ralvatra.activity.project.ProjectDetailActivity target, Object source) {
    View view;
    // The single local view is reused for every lookup, and each value is cast right after it is
    // found. A layout view of another class fails with ClassCastException at that cast.
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = (android.support.v7.widget.Toolbar) view;
    view = finder.findRequiredView(source, R.id.rl_ctitle, "field 'rl_ctitle'");
    target.rl_ctitle = (android.widget.RelativeLayout) view;
    view = finder.findRequiredView(source, R.id.ll_back, "field 'll_back'");
    target.ll_back = (android.widget.LinearLayout) view;
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tv_title'");
    target.tv_title = (android.widget.TextView) view;
    // The webView id must resolve to a LazyWebView in the layout, not a plain WebView, or this
    // cast fails.
    view = finder.findRequiredView(source, R.id.webView, "field 'webView'");
    target.webView = (com.ralvatra.view.LazyWebView) view;
    view = finder.findRequiredView(source, R.id.ll_share, "field 'll_share'");
    target.ll_share = (android.widget.LinearLayout) view;
    view = finder.findRequiredView(source, R.id.ll_like, "field 'll_like'");
    target.ll_like = (android.widget.LinearLayout) view;
    view = finder.findRequiredView(source, R.id.tv_like, "field 'tv_like'");
    target.tv_like = (android.widget.TextView) view;
    view = finder.findRequiredView(source, R.id.iv_like, "field 'iv_like'");
    target.iv_like = (android.widget.ImageView) view;
    view = finder.findRequiredView(source, R.id.ll_bp, "field 'll_bp'");
    target.ll_bp = (android.widget.LinearLayout) view;
    view = finder.findRequiredView(source, R.id.tv_bp, "field 'tv_bp'");
    target.tv_bp = (android.widget.TextView) view;
    view = finder.findRequiredView(source, R.id.ll_chat, "field 'll_chat'");
    target.ll_chat = (android.widget.LinearLayout) view;
    view = finder.findRequiredView(source, R.id.tv_chat, "field 'tv_chat'");
    target.tv_chat = (android.widget.TextView) view;
    view = finder.findRequiredView(source, R.id.fl_bottom, "field 'fl_bottom'");
    target.fl_bottom = (android.widget.FrameLayout) view;
    view = finder.findRequiredView(source, R.id.rl_bottom2, "field 'rl_bottom2'");
    target.rl_bottom2 = (android.widget.RelativeLayout) view;
    // In the same way, sdv must be a MySimpleDraweeView from the com.ralvatra.view.fresco package.
    view = finder.findRequiredView(source, R.id.sdv, "field 'sdv'");
    target.sdv = (com.ralvatra.view.fresco.MySimpleDraweeView) view;
    view = finder.findRequiredView(source, R.id.ll_comment, "field 'll_comment'");
    target.ll_comment = (android.widget.LinearLayout) view;
    view = finder.findRequiredView(source, R.id.iv_comment_show, "field 'iv_comment_show'");
    target.iv_comment_show = (android.widget.ImageView) view;
    view = finder.findRequiredView(source, R.id.ll_ping_fen, "field 'll_ping_fen'");
    target.ll_ping_fen = (android.widget.LinearLayout) view;
    // ll_bottom1 and ll_bottom2 are LinearLayouts while rl_bottom2 above is a RelativeLayout, so
    // each id must keep its own layout class.
    view = finder.findRequiredView(source, R.id.ll_bottom1, "field 'll_bottom1'");
    target.ll_bottom1 = (android.widget.LinearLayout) view;
    view = finder.findRequiredView(source, R.id.ll_bottom2, "field 'll_bottom2'");
    target.ll_bottom2 = (android.widget.LinearLayout) view;
    view = finder.findRequiredView(source, R.id.ll_get_phone, "field 'll_get_phone'");
    target.ll_get_phone = (android.widget.LinearLayout) view;
    view = finder.findRequiredView(source, R.id.tv_get_phone, "field 'tv_get_phone'");
    target.tv_get_phone = (android.widget.TextView) view;
    view = finder.findRequiredView(source, R.id.tv_get_more, "field 'tv_get_more'");
    target.tv_get_more = (android.widget.TextView) view;
    view = finder.findRequiredView(source, R.id.tv_update, "field 'tv_update'");
    target.tv_update = (android.widget.TextView) view;
  }

  /**
   * reset drops every reference that inject took, so the activity no longer holds the views. Each
   * field then reads null until inject runs again.
   */
  public static void reset(com.ralvatra.activity.project.ProjectDetailActivity target) {
    target.toolbar = null;
    target.rl_ctitle = null;
    target.ll_back = null;
    target.tv_title = null;
    target.webView = null;
    target.ll_share = null;
    target.ll_like = null;
    target.tv_like = null;
    target.iv_like = null;
    target.ll_bp = null;
    target.tv_bp = null;
    target.ll_chat = null;
    target.tv_chat = null;
    target.fl_bottom = null;
    target.rl_bottom2 = null;
    target.sdv = null;
    target.ll_comment = null;
    target.iv_comment_show = null;
    target.ll_ping_fen = null;
    target.ll_bottom1 = null;
    target.ll_bottom2 = null;
    target.ll_get_phone = null;
    target.tv_get_phone = null;
    target.tv_get_more = null;
    target.tv_update = null;
  }
}
