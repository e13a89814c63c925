/*
 * Binds the three views of ZiDingYiHuaMingActivity from its inflated layout and releases them
 * again. inject must run before the activity touches those fields, and reset afterwards clears
 * them so the activity no longer holds its views.
 */
package com.ralvatra.activity.find;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ralvatra.R;
import com.ralvatra.view.CustomTitle;

// Generated code from Butter Knife. Do not modify!
public class ZiDingYiHuaMingActivity$$ViewInjector {
  /**
   * Each lookup uses findRequiredView, so a layout without one of these ids fails at bind time
   * with the quoted field name, not later with a null field. The cast then fixes each field's view
   * type.
   */
  public static void inject(ButterKnife.Finder finder, final com.ralvatra.activity.find.ZiDingYiHuaMingActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.ct_title, "field 'ct_title'");
    target.ct_title = (CustomTitle) view;
    view = finder.findRequiredView(source, R.id.et_hua_ming, "field 'et_hua_ming'");
    target.et_hua_ming = (EditText) view;
    view = finder.findRequiredView(source, R.id.tv_que_ren, "field 'tv_que_ren'");
    target.tv_que_ren = (TextView) view;
  }

  /**
   * Sets every bound field back to null and changes nothing else.
   */
  public static void reset(com.ralvatra.activity.find.ZiDingYiHuaMingActivity target) {
    target.ct_title = null;
    target.et_hua_ming = null;
    target.tv_que_ren = null;
  }
}
