package com.ralvatra.activity.project;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.ralvatra.R;
import com.ralvatra.view.CustomTitle;

// Generated code from Butter Knife. Do not modify!
public class DeliveryManActivity$$ViewInjector {
  /**
   * Binds the three activity views and casts them to the field types. findRequiredView fails when
   * an id is missing from the layout.
   */
  public static void inject(ButterKnife.Finder finder, final DeliveryManActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.ctitle, "field 'ctitle'");
    target.ctitle = (CustomTitle) view;
    view = finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'");
    target.recyclerView = (RecyclerView) view;
    view = finder.findRequiredView(source, R.id.layout_progress, "field 'layout_progress'");
    target.layout_progress = (LinearLayout) view;
  }

  /**
   * Drops the view references held by the activity.
   */
  public static void reset(DeliveryManActivity target) {
    target.ctitle = null;
    target.recyclerView = null;
    target.layout_progress = null;
  }
}
