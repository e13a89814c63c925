/*
 * Binds FeedBackActivity's title bar, feedback text box and remaining-count label by id through
 * the ButterKnife Finder. reset clears the same three fields.
 */
package com.ralvatra.activity.mine;

import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ralvatra.R;
import com.ralvatra.view.CustomTitle;

public class FeedBackActivity$$ViewInjector {
  /**
   * A missing id makes findRequiredView throw, naming the quoted field.
   */
  public static void inject(ButterKnife.Finder finder, final com.ralvatra.activity.mine.FeedBackActivity target, Object source) {
    target.ctitle = (CustomTitle) finder.findRequiredView(source, R.id.ctitle, "field 'ctitle'");
    target.et_content = (EditText) finder.findRequiredView(source, R.id.et_content, "field 'et_content'");
    target.tv_size = (TextView) finder.findRequiredView(source, R.id.tv_size, "field 'tv_size'");
  }

  public static void reset(com.ralvatra.activity.mine.FeedBackActivity target) {
    target.ctitle = null;
    target.et_content = null;
    target.tv_size = null;
  }
}
