package com.ralvatra.activity.project;

import android.view.View;

import butterknife.ButterKnife.Finder;

import com.ralvatra.R;

/**
 * Every field is bound with findRequiredView, so the layout must contain all eight ids, including
 * layout_bottom.
 */
public class OrgnizeDetailActivity$$ViewInjector {
  public static void inject(Finder finder, final com.ralvatra.activity.project.OrgnizeDetailActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.btn_back, "field 'btn_back'");
    target.btn_back = (android.widget.ImageView) view;
    view = finder.findRequiredView(source, R.id.webView, "field 'webView'");
    // Each cast must match the field type. A different view class under this id throws
    // ClassCastException.
    target.webView = (android.webkit.WebView) view;
    view = finder.findRequiredView(source, R.id.layout_bottom, "field 'layout_bottom'");
    target.layout_bottom = (android.widget.LinearLayout) view;
    view = finder.findRequiredView(source, R.id.iv_deliver, "field 'iv_deliver'");
    target.iv_deliver = (android.widget.ImageView) view;
    view = finder.findRequiredView(source, R.id.iv_agree, "field 'iv_agree'");
    target.iv_agree = (android.widget.ImageView) view;
    view = finder.findRequiredView(source, R.id.iv_refuse, "field 'iv_refuse'");
    target.iv_refuse = (android.widget.ImageView) view;
    view = finder.findRequiredView(source, R.id.iv_reply, "field 'iv_reply'");
    target.iv_reply = (android.widget.ImageView) view;
    view = finder.findRequiredView(source, R.id.deliver_time, "field 'deliver_time'");
    target.deliver_time = (android.widget.TextView) view;
  }

  /**
   * Clears all eight bindings. Any later access to these views through the activity finds null.
   */
  public static void reset(com.ralvatra.activity.project.OrgnizeDetailActivity target) {
    target.btn_back = null;
    target.webView = null;
    target.layout_bottom = null;
    target.iv_deliver = null;
    target.iv_agree = null;
    target.iv_refuse = null;
    target.iv_reply = null;
    target.deliver_time = null;
  }
}
