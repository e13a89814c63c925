/*
 * Connects the three TextView fields of HonorAdapter.ViewHolder to views found under a source
 * object, failing when inject runs if an id is missing or holds another widget type; reset nulls
 * the same three fields.
 */
package com.ralvatra.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ralvatra.R;

public class HonorAdapter$ViewHolder$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final HonorAdapter.ViewHolder target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tv_name'");
    target.tv_name = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_content, "field 'tv_content'");
    target.tv_content = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_go, "field 'tv_go'");
    target.tv_go = (TextView) view;
  }

  public static void reset(HonorAdapter.ViewHolder target) {
    target.tv_name = null;
    target.tv_content = null;
    target.tv_go = null;
  }
}
