/*
 * Binds the four views ShareChaKanLiangActivity uses (back icon, save label, share label and
 * image) by id, and nulls them on reset. Each lookup fails with its quoted field name if the
 * layout lacks the id. inject has to run before initViewsAndEvents registers listeners on these
 * views.
 */
package com.ralvatra.activity;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.ralvatra.R;

public class ShareChaKanLiangActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.ralvatra.activity.ShareChaKanLiangActivity target, Object source) {    
    target.iv_back = (ImageView) finder.findRequiredView(source, R.id.iv_back, "field 'iv_back'");
    target.tv_bao_cun_tu_pian = (TextView) finder.findRequiredView(source, R.id.tv_bao_cun_tu_pian, "field 'tv_bao_cun_tu_pian'");
    // sdv_image is bound here because both the save and share handlers read its drawing cache.
    target.sdv_image = (SimpleDraweeView) finder.findRequiredView(source, R.id.sdv_image, "field 'sdv_image'");
    target.tv_li_ji_fen_xiang = (TextView) finder.findRequiredView(source, R.id.tv_li_ji_fen_xiang, "field 'tv_li_ji_fen_xiang'");
  }

  public static void reset(com.ralvatra.activity.ShareChaKanLiangActivity target) {    
    target.iv_back = null;
    target.tv_bao_cun_tu_pian = null;
    target.sdv_image = null;
    target.tv_li_ji_fen_xiang = null;
  }
}
