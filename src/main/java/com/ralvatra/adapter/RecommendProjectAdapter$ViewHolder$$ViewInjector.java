/*
 * Binds the six views of a recommended-project row into RecommendProjectAdapter.ViewHolder and
 * clears them again. inject and reset list the same six fields, so they must change together.
 */
package com.ralvatra.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ralvatra.R;

public class RecommendProjectAdapter$ViewHolder$$ViewInjector {
  /**
   * Every lookup is required, so the row layout must contain all six ids. iv_status is cast to
   * ImageView and the rest to TextView.
   */
  public static void inject(ButterKnife.Finder finder, final RecommendProjectAdapter.ViewHolder target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_projectname, "field 'tv_projectname'");
    target.tv_projectname = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_createtime, "field 'tv_createtime'");
    target.tv_createtime = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_empname, "field 'tv_empname'");
    target.tv_empname = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_mobile, "field 'tv_mobile'");
    target.tv_mobile = (TextView) view;
    view = finder.findRequiredView(source, R.id.iv_status, "field 'iv_status'");
    target.iv_status = (ImageView) view;
    view = finder.findRequiredView(source, R.id.tv_status, "field 'tv_status'");
    target.tv_status = (TextView) view;
  }

  public static void reset(RecommendProjectAdapter.ViewHolder target) {
    target.tv_projectname = null;
    target.tv_createtime = null;
    target.tv_empname = null;
    target.tv_mobile = null;
    target.iv_status = null;
    target.tv_status = null;
  }
}
