/*
 * Binds the activity's web view and back button from the layout by resource id into its fields,
 * and reset clears both fields again so the views are no longer referenced.
 */
package com.ralvatra.activity.commons;

import android.widget.ImageView;

import butterknife.ButterKnife;

import com.ralvatra.R;
import com.ralvatra.view.AdvancedWebView;

public class H5Activity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.ralvatra.activity.commons.H5Activity target, Object source) {
    target.webView = (AdvancedWebView) finder.findRequiredView(source, R.id.webView, "field 'webView'");
    target.btn_back = (ImageView) finder.findRequiredView(source, R.id.btn_back, "field 'btn_back'");
  }

  public static void reset(com.ralvatra.activity.commons.H5Activity target) {
    target.webView = null;
    target.btn_back = null;
  }
}
