/*
 * Binds MineUniversalLayout's icon, name, remind image and number text by id, and reset nulls all
 * four. The number field iv_item_num is cast to TextView and looked up by R.id.iv_item_num, not
 * R.id.tv_item_num as in MineUniversalLayout2's injector. Any missing id makes findRequiredView
 * fail with the quoted field description.
 */
package com.ralvatra.view.combinelayout;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ralvatra.R;

public class MineUniversalLayout$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final MineUniversalLayout target, Object source) {
    target.itemIcon = (ImageView) finder.findRequiredView(source, R.id.iv_item_icon, "field 'itemIcon'");
    target.itemName = (TextView) finder.findRequiredView(source, R.id.tv_item_name, "field 'itemName'");
    target.itemRemind = (ImageView) finder.findRequiredView(source, R.id.iv_item_remind, "field 'itemRemind'");
    target.iv_item_num = (TextView) finder.findRequiredView(source, R.id.iv_item_num, "field 'iv_item_num'");
  }

  public static void reset(MineUniversalLayout target) {
    target.itemIcon = null;
    target.itemName = null;
    target.itemRemind = null;
    target.iv_item_num = null;
  }
}
