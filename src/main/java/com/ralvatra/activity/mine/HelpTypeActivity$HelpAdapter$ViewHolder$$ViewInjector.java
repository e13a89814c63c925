/*
 * Binds one help-type row: the clickable row container, the logo image and the name label are
 * looked up by id in the item view and written into the holder's package-private fields.
 * findRequiredView fails with the quoted field name if an id is absent, and reset nulls all three.
 */
package com.ralvatra.activity.mine;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ralvatra.R;

public class HelpTypeActivity$HelpAdapter$ViewHolder$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.ralvatra.activity.mine.HelpTypeActivity.HelpAdapter.ViewHolder target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.ll_item, "field 'll_item'");
    target.ll_item = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.pro_logo, "field 'pro_logo'");
    target.pro_logo = (com.facebook.drawee.view.SimpleDraweeView) view;
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tv_name'");
    target.tv_name = (TextView) view;
  }

  public static void reset(com.ralvatra.activity.mine.HelpTypeActivity.HelpAdapter.ViewHolder target) {
    target.ll_item = null;
    target.pro_logo = null;
    target.tv_name = null;
  }
}
