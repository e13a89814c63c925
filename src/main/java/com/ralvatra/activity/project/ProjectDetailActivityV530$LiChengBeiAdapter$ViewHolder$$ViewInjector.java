/*
 * Binds the three TextViews of a LiChengBeiAdapter row holder by resource ID in inject, and sets
 * them back to null in reset.
 */
package com.ralvatra.activity.project;

import android.widget.TextView;

import butterknife.ButterKnife;

import com.ralvatra.R;

public class ProjectDetailActivityV530$LiChengBeiAdapter$ViewHolder$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final ProjectDetailActivityV530.LiChengBeiAdapter.ViewHolder target, Object source) {
    target.tv_nian_fen = (TextView) finder.findRequiredView(source, R.id.tv_nian_fen, "field 'tv_nian_fen'");
    target.tv_yue_fen = (TextView) finder.findRequiredView(source, R.id.tv_yue_fen, "field 'tv_yue_fen'");
    target.tv_content = (TextView) finder.findRequiredView(source, R.id.tv_content, "field 'tv_content'");
  }

  /**
   * Must clear exactly the fields that inject fills. A field added to one method needs adding to
   * the other.
   */
  public static void reset(ProjectDetailActivityV530.LiChengBeiAdapter.ViewHolder target) {
    target.tv_nian_fen = null;
    target.tv_yue_fen = null;
    target.tv_content = null;
  }
}
