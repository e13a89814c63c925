/*
 * Binds the R.id.next view of CompanyAuthTipsActivity to its next field as an ImageView; reset
 * sets that field back to null so the activity stops holding the view.
 */
package com.ralvatra.activity.company;

import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.ralvatra.R;

public class CompanyAuthTipsActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.ralvatra.activity.company.CompanyAuthTipsActivity target, Object source) {
    View view;
    // findRequiredView fails here, naming field 'next', if the source has no R.id.next view.
    view = finder.findRequiredView(source, R.id.next, "field 'next'");
    target.next = (ImageView) view;
  }

  public static void reset(com.ralvatra.activity.company.CompanyAuthTipsActivity target) {
    target.next = null;
  }
}
