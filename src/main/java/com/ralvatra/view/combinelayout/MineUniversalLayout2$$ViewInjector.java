/*
 * Binds MineUniversalLayout2's icon, name, remind image and number text, and reset nulls them. It
 * matches MineUniversalLayout's injector except that the number comes from R.id.tv_item_num into
 * itemNum. layout_universal_mine2 must use that id, or findRequiredView fails with the quoted
 * field description.
 */
package com.ralvatra.view.combinelayout;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ralvatra.R;

public class MineUniversalLayout2$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final MineUniversalLayout2 target, Object source) {
    target.itemIcon = (ImageView) finder.findRequiredView(source, R.id.iv_item_icon, "field 'itemIcon'");
    target.itemName = (TextView) finder.findRequiredView(source, R.id.tv_item_name, "field 'itemName'");
    target.itemRemind = (ImageView) finder.findRequiredView(source, R.id.iv_item_remind, "field 'itemRemind'");
    target.itemNum = (TextView) finder.findRequiredView(source, R.id.tv_item_num, "field 'itemNum'");
  }

  public static void reset(MineUniversalLayout2 target) {
    target.itemIcon = null;
    target.itemName = null;
    target.itemRemind = null;
    target.itemNum = null;
  }
}
