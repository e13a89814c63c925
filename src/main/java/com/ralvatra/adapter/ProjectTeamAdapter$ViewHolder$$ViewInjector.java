/*
 * Binds the avatar SimpleDraweeView and the three TextViews of ProjectTeamAdapter.ViewHolder by
 * resource id, and reset nulls them. It runs when that holder's constructor calls
 * ButterKnife.inject with the inflated item view, so every id must exist in that item layout or
 * construction throws.
 */
package com.ralvatra.adapter;

import android.widget.TextView;

import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.ralvatra.R;

public class ProjectTeamAdapter$ViewHolder$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final ProjectTeamAdapter.ViewHolder target, Object source) {
    target.headview = (SimpleDraweeView) finder.findRequiredView(source, R.id.headview, "field 'headview'");
    target.tv_name = (TextView) finder.findRequiredView(source, R.id.tv_name, "field 'tv_name'");
    target.tv_position = (TextView) finder.findRequiredView(source, R.id.tv_position, "field 'tv_position'");
    target.tv_desc = (TextView) finder.findRequiredView(source, R.id.tv_desc, "field 'tv_desc'");
  }

  public static void reset(ProjectTeamAdapter.ViewHolder target) {
    target.headview = null;
    target.tv_name = null;
    target.tv_position = null;
    target.tv_desc = null;
  }
}
