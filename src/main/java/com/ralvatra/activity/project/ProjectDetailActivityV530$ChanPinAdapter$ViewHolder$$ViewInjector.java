/*
 * Binds the eight views of a ChanPinAdapter row holder and releases them again. inject looks up
 * each view by its resource ID inside source and casts it to the field's widget type. reset nulls
 * the same fields, so the holder no longer keeps references to the row's views.
 */
package com.ralvatra.activity.project;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ralvatra.R;
import com.youth.banner.Banner;

public class ProjectDetailActivityV530$ChanPinAdapter$ViewHolder$$ViewInjector {
  /**
   * Every lookup is required. If source has no view with one of these IDs, the Finder fails with
   * an error naming the field from the description string, instead of leaving that field null.
   */
  public static void inject(ButterKnife.Finder finder, final ProjectDetailActivityV530.ChanPinAdapter.ViewHolder target, Object source) {
    target.tv_title = (TextView) finder.findRequiredView(source, R.id.tv_title, "field 'tv_title'");
    target.tv_content = (TextView) finder.findRequiredView(source, R.id.tv_content, "field 'tv_content'");
    target.b_tu_pian = (Banner) finder.findRequiredView(source, R.id.b_tu_pian, "field 'b_tu_pian'");
    target.ll_four = (LinearLayout) finder.findRequiredView(source, R.id.ll_four, "field 'll_four'");
    target.iv_chanpin_shipin = (ImageView) finder.findRequiredView(source, R.id.iv_chanpin_shipin, "field 'iv_chanpin_shipin'");
    target.iv_chanpin_guanwang = (ImageView) finder.findRequiredView(source, R.id.iv_chanpin_guanwang, "field 'iv_chanpin_guanwang'");
    target.iv_chanpin_iosapp = (ImageView) finder.findRequiredView(source, R.id.iv_chanpin_iosapp, "field 'iv_chanpin_iosapp'");
    target.iv_chanpin_androidapp = (ImageView) finder.findRequiredView(source, R.id.iv_chanpin_androidapp, "field 'iv_chanpin_androidapp'");
  }

  public static void reset(ProjectDetailActivityV530.ChanPinAdapter.ViewHolder target) {
    target.tv_title = null;
    target.tv_content = null;
    target.b_tu_pian = null;
    target.ll_four = null;
    target.iv_chanpin_shipin = null;
    target.iv_chanpin_guanwang = null;
    target.iv_chanpin_iosapp = null;
    target.iv_chanpin_androidapp = null;
  }
}
