/*
 * Binds the title bar and zoomable photo view that SinglePhotoViewActivity uses, failing if the
 * layout lacks either id, and clears both on reset.
 */
package com.ralvatra.activity;

import butterknife.ButterKnife;

import com.ralvatra.R;
import com.ralvatra.view.CustomTitle;
import com.ralvatra.view.photodraweeview.PhotoDraweeView;

public class SinglePhotoViewActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.ralvatra.activity.SinglePhotoViewActivity target, Object source) {    
    target.ctitle = (CustomTitle) finder.findRequiredView(source, R.id.ctitle, "field 'ctitle'");
    target.photoDraweeView = (PhotoDraweeView) finder.findRequiredView(source, R.id.photo_drawee_view, "field 'photoDraweeView'");
  }

  /**
   * After reset the activity holds no view references, and the image listener's null check relies
   * on that.
   */
  public static void reset(com.ralvatra.activity.SinglePhotoViewActivity target) {    
    target.ctitle = null;
    target.photoDraweeView = null;
  }
}
