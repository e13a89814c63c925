/*
 * Binds a ViewHolder2's name text, expandable description and head image from the given root, and
 * nulls them in reset. tv_desc must be an ExpandableTextView, because the adapter calls its
 * updateForRecyclerView on every bind.
 */
package com.ralvatra.adapter;

import android.widget.TextView;

import butterknife.ButterKnife;

import cn.carbs.android.expandabletextview.library.ExpandableTextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.ralvatra.R;

public class MutiLayoutRefreshAdapter$ViewHolder2$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final MutiLayoutRefreshAdapter.ViewHolder2 target, Object source) {
    target.tv_name = (TextView) finder.findRequiredView(source, R.id.tv_name, "field 'tv_name'");
    target.tv_desc = (ExpandableTextView) finder.findRequiredView(source, R.id.tv_desc, "field 'tv_desc'");
    target.headimg = (SimpleDraweeView) finder.findRequiredView(source, R.id.headimg, "field 'headimg'");
  }

  public static void reset(MutiLayoutRefreshAdapter.ViewHolder2 target) {
    target.tv_name = null;
    target.tv_desc = null;
    target.headimg = null;
  }
}
