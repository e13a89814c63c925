/*
 * Wires the news row holder's eleven views from its item view, and reset nulls them again.
 * ViewHolder's constructor runs this through ButterKnife.inject right after super, so every field
 * is set before onBindViewHolder touches it.
 */
package com.ralvatra.activity;

import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.ralvatra.R;

public class TouTiaoActivity$FinancingHeadlinesAdapter$ViewHolder$$ViewInjector {
  /**
   * The fields form three groups that bindViewHolder shows or hides: the update banner
   * (ll_shua_xin_shu, tv_shua_xin_shu), the news block (ll_news, title, type-and-date line, tag,
   * image) and the project block (ll_project, logo, name, summary). Every lookup is required, so
   * an item layout lacking one id fails when the holder is created.
   */
  public static void inject(ButterKnife.Finder finder, final TouTiaoActivity.FinancingHeadlinesAdapter.ViewHolder target, Object source) {
    target.ll_shua_xin_shu = (LinearLayout) finder.findRequiredView(source, R.id.ll_shua_xin_shu, "field 'll_shua_xin_shu'");
    target.tv_shua_xin_shu = (TextView) finder.findRequiredView(source, R.id.tv_shua_xin_shu, "field 'tv_shua_xin_shu'");
    target.ll_news = (LinearLayout) finder.findRequiredView(source, R.id.ll_news, "field 'll_news'");
    target.tv_news_title = (TextView) finder.findRequiredView(source, R.id.tv_news_title, "field 'tv_news_title'");
    target.tv_news_content = (TextView) finder.findRequiredView(source, R.id.tv_news_content, "field 'tv_news_content'");
    target.tv_tag = (TextView) finder.findRequiredView(source, R.id.tv_tag, "field 'tv_tag'");
    target.sdv_news_image = (SimpleDraweeView) finder.findRequiredView(source, R.id.sdv_news_image, "field 'sdv_news_image'");
    target.ll_project = (LinearLayout) finder.findRequiredView(source, R.id.ll_project, "field 'll_project'");
    target.sdv_pro_logo = (SimpleDraweeView) finder.findRequiredView(source, R.id.sdv_pro_logo, "field 'sdv_pro_logo'");
    target.tv_pro_name = (TextView) finder.findRequiredView(source, R.id.tv_pro_name, "field 'tv_pro_name'");
    target.tv_pro_content = (TextView) finder.findRequiredView(source, R.id.tv_pro_content, "field 'tv_pro_content'");
  }

  /**
   * Mirrors inject field for field.
   */
  public static void reset(TouTiaoActivity.FinancingHeadlinesAdapter.ViewHolder target) {
    target.ll_shua_xin_shu = null;
    target.tv_shua_xin_shu = null;
    target.ll_news = null;
    target.tv_news_title = null;
    target.tv_news_content = null;
    target.tv_tag = null;
    target.sdv_news_image = null;
    target.ll_project = null;
    target.sdv_pro_logo = null;
    target.tv_pro_name = null;
    target.tv_pro_content = null;
  }
}
