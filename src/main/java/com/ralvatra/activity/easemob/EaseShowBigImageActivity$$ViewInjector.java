/*
 * Binds the two views of the big-image screen and releases them again: inject looks each id up in
 * source through the finder and casts it into the activity's field, and reset sets both fields
 * back to null.
 */
package com.ralvatra.activity.easemob;

import butterknife.ButterKnife;

import com.ralvatra.view.CustomTitle;
import com.ralvatra.view.photodraweeview.PhotoDraweeView;

public class EaseShowBigImageActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.ralvatra.activity.easemob.EaseShowBigImageActivity target, Object source) {
    target.ctitle = (CustomTitle) finder.findRequiredView(source, com.ralvatra.R.id.ctitle, "field 'ctitle'");
    target.photoDraweeView = (PhotoDraweeView) finder.findRequiredView(source, com.ralvatra.R.id.photo_drawee_view, "field 'photoDraweeView'");
  }

  public static void reset(com.ralvatra.activity.easemob.EaseShowBigImageActivity target) {
    target.ctitle = null;
    target.photoDraweeView = null;
  }
}
