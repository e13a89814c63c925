/*
 * Binds the seven views of the honor screen from the source by id into HonorActivity's
 * package-private fields: the title bar, the score progress bar, the details row, the task list,
 * the two score labels and the rank icon. Each lookup is required, so a layout lacking one of
 * these ids fails at inject time with the field's name. reset nulls all seven so the activity
 * keeps no views after teardown.
 */
package com.ralvatra.activity.mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ralvatra.R;

public class HonorActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.ralvatra.activity.mine.HonorActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.ctitle, "field 'ctitle'");
    target.ctitle = (com.ralvatra.view.CustomTitle) view;
    view = finder.findRequiredView(source, R.id.spb_honor, "field 'spb_honor'");
    target.spb_honor = (com.ralvatra.view.SaundProgressBar) view;
    view = finder.findRequiredView(source, R.id.ll_honor_detiail, "field 'll_honor_detiail'");
    target.ll_honor_detiail = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.rv_honor, "field 'rv_honor'");
    target.rv_honor = (android.support.v7.widget.RecyclerView) view;
    view = finder.findRequiredView(source, R.id.tv_current_score, "field 'tv_current_score'");
    target.tv_current_score = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_after_score, "field 'tv_after_score'");
    target.tv_after_score = (TextView) view;
    view = finder.findRequiredView(source, R.id.iv_rank, "field 'iv_rank'");
    target.iv_rank = (ImageView) view;
  }

  public static void reset(com.ralvatra.activity.mine.HonorActivity target) {
    target.ctitle = null;
    target.spb_honor = null;
    target.ll_honor_detiail = null;
    target.rv_honor = null;
    target.tv_current_score = null;
    target.tv_after_score = null;
    target.iv_rank = null;
  }
}
