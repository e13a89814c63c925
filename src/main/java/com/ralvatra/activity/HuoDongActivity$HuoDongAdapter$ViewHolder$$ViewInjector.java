/*
 * Fills the seven view fields of one list-row holder from its row view, and clears them again.
 * ButterKnife.inject in the holder's constructor leads here, with the inflated item_huo_dong row
 * as source. Each id is looked up, cast to the field's type and assigned; reset sets every field
 * to null.
 */
package com.ralvatra.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.ralvatra.R;

public class HuoDongActivity$HuoDongAdapter$ViewHolder$$ViewInjector {
  /**
   * findRequiredView fails when an id is missing from the row, and the quoted text names the
   * field. sdv_image must be a SimpleDraweeView and the others LinearLayout or TextView, or the
   * cast throws.
   */
  public static void inject(ButterKnife.Finder finder, final com.ralvatra.activity.HuoDongActivity.HuoDongAdapter.ViewHolder target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.ll_item, "field 'll_item'");
    target.ll_item = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tv_title'");
    target.tv_title = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_content, "field 'tv_content'");
    target.tv_content = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_time, "field 'tv_time'");
    target.tv_time = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_zhuang_tai, "field 'tv_zhuang_tai'");
    target.tv_zhuang_tai = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_kai_shi_shi_jian, "field 'tv_kai_shi_shi_jian'");
    target.tv_kai_shi_shi_jian = (TextView) view;
    view = finder.findRequiredView(source, R.id.sdv_image, "field 'sdv_image'");
    target.sdv_image = (SimpleDraweeView) view;
  }

  /**
   * After this call, binding a row through the holder would meet null fields.
   */
  public static void reset(com.ralvatra.activity.HuoDongActivity.HuoDongAdapter.ViewHolder target) {
    target.ll_item = null;
    target.tv_title = null;
    target.tv_content = null;
    target.tv_time = null;
    target.tv_zhuang_tai = null;
    target.tv_kai_shi_shi_jian = null;
    target.sdv_image = null;
  }
}
