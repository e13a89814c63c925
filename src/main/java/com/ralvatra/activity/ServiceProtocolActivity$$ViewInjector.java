/*
 * Binds the two views ServiceProtocolActivity reads from its layout and nulls them again on reset;
 * inject must run before initViewsAndEvents touches webView or ctitle.
 */
package com.ralvatra.activity;

import butterknife.ButterKnife;

import com.ralvatra.R;
import com.ralvatra.view.AdvancedWebView;
import com.ralvatra.view.CustomTitle;

public class ServiceProtocolActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.ralvatra.activity.ServiceProtocolActivity target, Object source) {    
    target.webView = (AdvancedWebView) finder.findRequiredView(source, R.id.webView, "field 'webView'");
    target.ctitle = (CustomTitle) finder.findRequiredView(source, R.id.ctitle, "field 'ctitle'");
  }

  /**
   * After reset the activity holds no references to either view.
   */
  public static void reset(com.ralvatra.activity.ServiceProtocolActivity target) {    
    target.webView = null;
    target.ctitle = null;
  }
}
