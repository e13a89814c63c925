/*
 * Connects the view fields of HomeSpecializedAdapter.ViewHolderCommon to the views found under a
 * source object, and clears them again. inject looks up each id through the ButterKnife finder and
 * casts the result to the field's declared type. A layout that lacks one of these ids, or holds a
 * different widget type there, therefore fails when inject runs rather than later during binding.
 * reset sets every field that inject filled back to null.
 */
package com.ralvatra.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.ralvatra.R;

public class HomeSpecializedAdapter$ViewHolderCommon$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final HomeSpecializedAdapter.ViewHolderCommon target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.ll_background, "field 'll_background'");
    target.ll_background = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.logo, "field 'logo'");
    target.logo = (SimpleDraweeView) view;
    view = finder.findRequiredView(source, R.id.sname, "field 'sname'");
    target.sname = (TextView) view;
    view = finder.findRequiredView(source, R.id.desc, "field 'desc'");
    target.desc = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_project_number, "field 'tv_project_number'");
    target.tv_project_number = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_look_number, "field 'tv_look_number'");
    target.tv_look_number = (TextView) view;
    view = finder.findRequiredView(source, R.id.v_line, "field 'v_line'");
    // No cast is needed here because the field is declared as a plain View, so any widget type
    // under v_line is accepted.
    target.v_line = view;
  }

  public static void reset(HomeSpecializedAdapter.ViewHolderCommon target) {
    target.ll_background = null;
    target.logo = null;
    target.sname = null;
    target.desc = null;
    target.tv_project_number = null;
    target.tv_look_number = null;
    target.v_line = null;
  }
}
