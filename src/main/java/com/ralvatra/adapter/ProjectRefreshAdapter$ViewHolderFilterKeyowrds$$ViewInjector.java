/*
 * Binds the single GridView field of ProjectRefreshAdapter.ViewHolderFilterKeyowrds by resource id
 * and nulls it again in reset; inject throws if the id is absent from the source.
 */
package com.ralvatra.adapter;

import android.widget.GridView;

import butterknife.ButterKnife;

import com.ralvatra.R;

public class ProjectRefreshAdapter$ViewHolderFilterKeyowrds$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final ProjectRefreshAdapter.ViewHolderFilterKeyowrds target, Object source) {
    target.keywords_tag_layout = (GridView) finder.findRequiredView(source, R.id.keywords_tag_layout, "field 'keywords_tag_layout'");
  }

  public static void reset(ProjectRefreshAdapter.ViewHolderFilterKeyowrds target) {
    target.keywords_tag_layout = null;
  }
}
