/*
 * Binds the eleven views of one headline row to the row holder's fields by resource id, and reset
 * nulls the same eleven fields. The views form three groups: the unread-count banner (container
 * and text), the clickable news block (title, meta line, tag and image), and the linked-project
 * block (logo, name and summary). The holder's constructor triggers this binding through
 * ButterKnife.inject. The adapter's bind code then reads these fields directly. Every id must
 * exist in the inflated row layout, because findRequiredView throws on a missing view.
 */
package com.ralvatra.fragment;

import butterknife.ButterKnife;

import com.ralvatra.R;

public class FinancingHeadlinesFragment$FinancingHeadlinesAdapter$ViewHolder$$ViewInjector {
  /**
   * Field names and ids must match the holder's annotated fields one for one; the cast types must
   * match the view classes declared in the row layout.
   */
  public static void inject(ButterKnife.Finder finder, final com.ralvatra.fragment.FinancingHeadlinesFragment.FinancingHeadlinesAdapter.ViewHolder target, Object source) {
    target.ll_shua_xin_shu = (android.widget.LinearLayout) finder.findRequiredView(source, R.id.ll_shua_xin_shu, "field 'll_shua_xin_shu'");
    target.tv_shua_xin_shu = (android.widget.TextView) finder.findRequiredView(source, R.id.tv_shua_xin_shu, "field 'tv_shua_xin_shu'");
    target.ll_news = (android.widget.LinearLayout) finder.findRequiredView(source, R.id.ll_news, "field 'll_news'");
    target.tv_news_title = (android.widget.TextView) finder.findRequiredView(source, R.id.tv_news_title, "field 'tv_news_title'");
    target.tv_news_content = (android.widget.TextView) finder.findRequiredView(source, R.id.tv_news_content, "field 'tv_news_content'");
    target.tv_tag = (android.widget.TextView) finder.findRequiredView(source, R.id.tv_tag, "field 'tv_tag'");
    target.sdv_news_image = (com.facebook.drawee.view.SimpleDraweeView) finder.findRequiredView(source, R.id.sdv_news_image, "field 'sdv_news_image'");
    target.ll_project = (android.widget.LinearLayout) finder.findRequiredView(source, R.id.ll_project, "field 'll_project'");
    target.sdv_pro_logo = (com.facebook.drawee.view.SimpleDraweeView) finder.findRequiredView(source, R.id.sdv_pro_logo, "field 'sdv_pro_logo'");
    target.tv_pro_name = (android.widget.TextView) finder.findRequiredView(source, R.id.tv_pro_name, "field 'tv_pro_name'");
    target.tv_pro_content = (android.widget.TextView) finder.findRequiredView(source, R.id.tv_pro_content, "field 'tv_pro_content'");
  }

  /**
   * Only clears the references; the row views themselves are left as they are.
   */
  public static void reset(com.ralvatra.fragment.FinancingHeadlinesFragment.FinancingHeadlinesAdapter.ViewHolder target) {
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
