package com.ralvatra.activity;

import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ralvatra.R;
import com.ralvatra.view.CustomTitle;

/**
 * Binds the title bar, the note input and the remaining-count text of a YueJianBeiZhuActivity by
 * id through the finder. Each lookup is required and names its field. reset nulls the same three
 * fields again.
 */
public class YueJianBeiZhuActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final YueJianBeiZhuActivity target, Object source) {
    target.ctitle = (CustomTitle) finder.findRequiredView(source, R.id.ctitle, "field 'ctitle'");
    target.et_company_content = (EditText) finder.findRequiredView(source, R.id.et_company_content, "field 'et_company_content'");
    target.tv_size = (TextView) finder.findRequiredView(source, R.id.tv_size, "field 'tv_size'");
  }

  public static void reset(YueJianBeiZhuActivity target) {
    target.ctitle = null;
    target.et_company_content = null;
    target.tv_size = null;
  }
}
