/*
 * Binds the five views of one delivery list row by id and casts each to its field type on the row
 * holder, and reset sets the same five fields back to null. findRequiredView fails when an id is
 * absent from the inflated row, so the row layout must carry all five ids.
 */
package com.ralvatra.activity.project;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.ralvatra.R;

// Generated code from Butter Knife. Do not modify!
public class DeliveryManActivity$DeliveryManAdapter$ViewHolder$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final DeliveryManActivity.DeliveryManAdapter.ViewHolder target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.ll_item, "field 'll_item'");
    target.ll_item = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.sdv_headview, "field 'sdv_headview'");
    target.sdv_headview = (SimpleDraweeView) view;
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tv_name'");
    target.tv_name = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_time, "field 'tv_time'");
    target.tv_time = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_label, "field 'tv_label'");
    target.tv_label = (TextView) view;
  }

  /**
   * Undoes inject field by field, so the holder no longer keeps references to the row views it was
   * bound to.
   */
  public static void reset(DeliveryManActivity.DeliveryManAdapter.ViewHolder target) {
    target.ll_item = null;
    target.sdv_headview = null;
    target.tv_name = null;
    target.tv_time = null;
    target.tv_label = null;
  }
}
