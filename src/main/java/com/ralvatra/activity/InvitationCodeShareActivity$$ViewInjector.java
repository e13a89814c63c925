/*
 * Binds the layout container, the title bar and the web view of InvitationCodeShareActivity by id,
 * and nulls them on reset; inject must run before the activity uses these fields.
 */
package com.ralvatra.activity;

import android.widget.LinearLayout;

import butterknife.ButterKnife.Finder;

import com.ralvatra.R;
import com.ralvatra.view.AdvancedWebView;
import com.ralvatra.view.CustomTitle;

public class InvitationCodeShareActivity$$ViewInjector {
  public static void inject(Finder finder, final InvitationCodeShareActivity target, Object source) {
    // The share popup is anchored to ll, so a missing id fails here rather than at share time.
    target.ll = (LinearLayout) finder.findRequiredView(source, R.id.ll, "field 'll'");
    target.customTitle = (CustomTitle) finder.findRequiredView(source, R.id.ctitle, "field 'customTitle'");
    target.webView = (AdvancedWebView) finder.findRequiredView(source, R.id.webView, "field 'webView'");
  }

  public static void reset(InvitationCodeShareActivity target) {
    target.ll = null;
    target.customTitle = null;
    target.webView = null;
  }
}
