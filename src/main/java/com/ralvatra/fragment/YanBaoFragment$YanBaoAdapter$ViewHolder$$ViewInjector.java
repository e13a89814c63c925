/*
 * Fills and clears the four view fields of one list row holder. inject finds each id within the
 * row's view through the finder, which fails on a missing id, and casts it to the field's type.
 * reset nulls the same four fields. The holder's constructor reaches this class through
 * ButterKnife.inject, once for each inflated row.
 */
package com.ralvatra.fragment;

import butterknife.ButterKnife;

import com.ralvatra.R;

// Generated code from Butter Knife. Do not modify!
public class YanBaoFragment$YanBaoAdapter$ViewHolder$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.ralvatra.fragment.YanBaoFragment.YanBaoAdapter.ViewHolder target, Object source) {
    target.ll_item = ((android.widget.LinearLayout) finder.findRequiredView(source, R.id.ll_item, "field 'll_item'"));
    target.tv_title = ((android.widget.TextView) finder.findRequiredView(source, R.id.tv_title, "field 'tv_title'"));
    target.tv_content = ((android.widget.TextView) finder.findRequiredView(source, R.id.tv_content, "field 'tv_content'"));
    target.iv_shi_fou_xia_zai = ((android.widget.ImageView) finder.findRequiredView(source, R.id.iv_shi_fou_xia_zai, "field 'iv_shi_fou_xia_zai'"));
  }

  public static void reset(com.ralvatra.fragment.YanBaoFragment.YanBaoAdapter.ViewHolder target) {
    target.ll_item = null;
    target.tv_title = null;
    target.tv_content = null;
    target.iv_shi_fou_xia_zai = null;
  }
}
