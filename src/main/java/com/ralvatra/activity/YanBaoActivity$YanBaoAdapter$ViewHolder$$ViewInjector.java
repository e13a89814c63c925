/*
 * Fills and clears the four view fields of one report row holder. inject looks up the row
 * container, the title text, the content text and the image by id inside source through the
 * finder, and casts each one to its field's type. reset sets the same four fields back to null.
 */
package com.ralvatra.activity;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ralvatra.R;

public class YanBaoActivity$YanBaoAdapter$ViewHolder$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final YanBaoActivity.YanBaoAdapter.ViewHolder target, Object source) {
    target.ll_item = (LinearLayout) finder.findRequiredView(source, R.id.ll_item, "field 'll_item'");
    target.tv_title = (TextView) finder.findRequiredView(source, R.id.tv_title, "field 'tv_title'");
    target.tv_content = (TextView) finder.findRequiredView(source, R.id.tv_content, "field 'tv_content'");
    target.iv_shi_fou_xia_zai = (ImageView) finder.findRequiredView(source, R.id.iv_shi_fou_xia_zai, "field 'iv_shi_fou_xia_zai'");
  }

  public static void reset(YanBaoActivity.YanBaoAdapter.ViewHolder target) {
    target.ll_item = null;
    target.tv_title = null;
    target.tv_content = null;
    target.iv_shi_fou_xia_zai = null;
  }
}
