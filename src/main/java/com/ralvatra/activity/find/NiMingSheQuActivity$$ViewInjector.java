/*
 * Connects seven views of NiMingSheQuActivity to its fields. inject looks up each id in source
 * through the finder, passing the field name used to report an id that cannot be found. It casts
 * each result to the field's declared type, for example the RecyclerView rv_ping_lun and the
 * EaseEmojiconMenuBase eem_icon.
 */
package com.ralvatra.activity.find;

import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ralvatra.view.CustomTitle;
import com.ralvatra.view.chatrow.emojicon.EaseEmojiconMenuBase;

public class NiMingSheQuActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.ralvatra.activity.find.NiMingSheQuActivity target, Object source) {
    target.ctitle = (CustomTitle) finder.findRequiredView(source, com.ralvatra.R.id.ctitle, "field 'ctitle'");
    target.rv_ping_lun = (RecyclerView) finder.findRequiredView(source, com.ralvatra.R.id.rv_ping_lun, "field 'rv_ping_lun'");
    target.ll_jia_zai = (LinearLayout) finder.findRequiredView(source, com.ralvatra.R.id.ll_jia_zai, "field 'll_jia_zai'");
    target.et_ping_lun = (EditText) finder.findRequiredView(source, com.ralvatra.R.id.et_ping_lun, "field 'et_ping_lun'");
    target.tv_fa_biao = (TextView) finder.findRequiredView(source, com.ralvatra.R.id.tv_fa_biao, "field 'tv_fa_biao'");
    target.iv_biao_qing = (ImageView) finder.findRequiredView(source, com.ralvatra.R.id.iv_biao_qing, "field 'iv_biao_qing'");
    target.eem_icon = (EaseEmojiconMenuBase) finder.findRequiredView(source, com.ralvatra.R.id.eem_icon, "field 'eem_icon'");
  }

  /**
   * Undoes inject field for field, nulling the same seven references so the activity no longer
   * holds those views.
   */
  public static void reset(com.ralvatra.activity.find.NiMingSheQuActivity target) {
    target.ctitle = null;
    target.rv_ping_lun = null;
    target.ll_jia_zai = null;
    target.et_ping_lun = null;
    target.tv_fa_biao = null;
    target.iv_biao_qing = null;
    target.eem_icon = null;
  }
}
