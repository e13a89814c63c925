package com.ralvatra.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ralvatra.R;
import com.ralvatra.view.fresco.MySimpleDraweeView;

/**
 * Binds org_logo, org_name, org_field and iv_deliver from the item_orgnize row. Each id must be
 * present, or findRequiredView fails.
 */
public class SearchOrgnizeRecyclerAdapter$ViewHolder$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final SearchOrgnizeRecyclerAdapter.ViewHolder target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.org_logo, "field 'org_logo'");
    target.org_logo = (MySimpleDraweeView) view;
    view = finder.findRequiredView(source, R.id.org_name, "field 'org_name'");
    target.org_name = (TextView) view;
    view = finder.findRequiredView(source, R.id.org_field, "field 'org_field'");
    target.org_field = (TextView) view;
    view = finder.findRequiredView(source, R.id.iv_deliver, "field 'iv_deliver'");
    target.iv_deliver = (ImageView) view;
  }

  /**
   * Drops all four view references from the holder.
   */
  public static void reset(SearchOrgnizeRecyclerAdapter.ViewHolder target) {
    target.org_logo = null;
    target.org_name = null;
    target.org_field = null;
    target.iv_deliver = null;
  }
}
