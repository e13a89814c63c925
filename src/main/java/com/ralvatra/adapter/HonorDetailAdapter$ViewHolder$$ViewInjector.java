/*
 * Binds the three text views of a honor detail row holder to their views by resource id, and
 * clears them again; the holder's constructor calls the inject step.
 */
package com.ralvatra.adapter;

import android.widget.TextView;

import butterknife.ButterKnife;

import com.ralvatra.R;

public class HonorDetailAdapter$ViewHolder$$ViewInjector {
  /**
   * Each lookup must succeed, and the quoted field name is passed along so a missing view can be
   * reported by name.
   */
  public static void inject(ButterKnife.Finder finder, final HonorDetailAdapter.ViewHolder target, Object source) {
    target.tv_name = (TextView) finder.findRequiredView(source, R.id.tv_name, "field 'tv_name'");
    target.tv_time = (TextView) finder.findRequiredView(source, R.id.tv_time, "field 'tv_time'");
    target.tv_content = (TextView) finder.findRequiredView(source, R.id.tv_content, "field 'tv_content'");
  }

  /**
   * Nulling the fields lets a holder drop its views once its layout is gone.
   */
  public static void reset(HonorDetailAdapter.ViewHolder target) {
    target.tv_name = null;
    target.tv_time = null;
    target.tv_content = null;
  }
}
