/*
 * Connects the eight view fields of HomeSpecializedAdapter.ViewHolderSpecial to views found under
 * a source object, and clears them again. inject resolves each id through the ButterKnife finder,
 * which fails when an id is missing, then casts the view to the field's type. The item layout must
 * therefore hold both logo views and the ll_address_time container. reset nulls each field that
 * inject set.
 */
package com.ralvatra.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.ralvatra.R;

public class HomeSpecializedAdapter$ViewHolderSpecial$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final HomeSpecializedAdapter.ViewHolderSpecial target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.logo, "field 'logo'");
    target.logo = (SimpleDraweeView) view;
    // Both logo and logo2 must exist in the layout even though the adapter shows only one of them
    // per row.
    view = finder.findRequiredView(source, R.id.logo2, "field 'logo2'");
    target.logo2 = (SimpleDraweeView) view;
    view = finder.findRequiredView(source, R.id.sname, "field 'sname'");
    target.sname = (TextView) view;
    view = finder.findRequiredView(source, R.id.active_state, "field 'active_state'");
    target.active_state = (TextView) view;
    view = finder.findRequiredView(source, R.id.desc, "field 'desc'");
    target.desc = (TextView) view;
    view = finder.findRequiredView(source, R.id.address, "field 'address'");
    target.address = (TextView) view;
    view = finder.findRequiredView(source, R.id.time, "field 'time'");
    target.time = (TextView) view;
    view = finder.findRequiredView(source, R.id.ll_address_time, "field 'll_address_time'");
    target.ll_address_time = (LinearLayout) view;
  }

  public static void reset(HomeSpecializedAdapter.ViewHolderSpecial target) {
    target.logo = null;
    target.logo2 = null;
    target.sname = null;
    target.active_state = null;
    target.desc = null;
    target.address = null;
    target.time = null;
    target.ll_address_time = null;
  }
}
