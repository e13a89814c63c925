/*
 * Binds the four views of WoDeNiMingXinXiActivity to its fields and clears them again. inject
 * looks up each id in the given source and casts the view to the field's type, and reset sets the
 * same four fields back to null, so the two mirror each other field for field.
 */
package com.ralvatra.activity.mine;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.ralvatra.R;
import com.ralvatra.view.CustomTitle;

public class WoDeNiMingXinXiActivity$$ViewInjector {
  /**
   * Each lookup fails with the quoted field name if the id is absent, and a view of another type
   * raises ClassCastException at the cast.
   */
  public static void inject(ButterKnife.Finder finder, final com.ralvatra.activity.mine.WoDeNiMingXinXiActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.ct_wdnmxx, "field 'ct_wdnmxx'");
    target.ct_wdnmxx = (CustomTitle) view;
    view = finder.findRequiredView(source, R.id.ll_wo_fa_bu_de, "field 'll_wo_fa_bu_de'");
    target.ll_wo_fa_bu_de = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.ll_wo_can_yu_de, "field 'll_wo_can_yu_de'");
    target.ll_wo_can_yu_de = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.ll_ni_ming_tong_zhi, "field 'll_ni_ming_tong_zhi'");
    target.ll_ni_ming_tong_zhi = (LinearLayout) view;
  }

  public static void reset(com.ralvatra.activity.mine.WoDeNiMingXinXiActivity target) {
    target.ct_wdnmxx = null;
    target.ll_wo_fa_bu_de = null;
    target.ll_wo_can_yu_de = null;
    target.ll_ni_ming_tong_zhi = null;
  }
}
