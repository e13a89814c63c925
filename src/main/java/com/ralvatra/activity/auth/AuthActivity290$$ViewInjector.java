/*
 * Binds AuthActivity290's view fields to views looked up by id in a source object, and later
 * clears them again. inject must run before the activity reads any of these fields. reset must run
 * only once the views are no longer needed, because afterwards every field is null. The two
 * methods touch the same fields, so a field added to one must be added to the other.
 */
package com.ralvatra.activity.auth;

import butterknife.ButterKnife;

import com.ralvatra.R;

public class AuthActivity290$$ViewInjector {
  /**
   * Each lookup uses findRequiredView with the field's description, so a missing id fails at once
   * with a message naming the field. The cast to the field's declared type fails with
   * ClassCastException if the layout uses a different view class for that id.
   */
  @SuppressWarnings("unchecked")
  public static void inject(ButterKnife.Finder finder, final com.ralvatra.activity.auth.AuthActivity290 target, Object source) {
    // Fields are assigned in layout order; the first failing lookup aborts inject and leaves every
    // later field unassigned.
    target.ctitle = (com.ralvatra.view.CustomTitle) finder.findRequiredView(source, R.id.ctitle, "field 'ctitle'");
    target.sv = (android.widget.ScrollView) finder.findRequiredView(source, R.id.sv, "field 'sv'");
    target.ll_auth_tips = (android.widget.RelativeLayout) finder.findRequiredView(source, R.id.ll_auth_tips, "field 'll_auth_tips'");
    target.iv_auth_status = (android.widget.ImageView) finder.findRequiredView(source, R.id.iv_auth_status, "field 'iv_auth_status'");
    target.tv_auth_status = (android.widget.TextView) finder.findRequiredView(source, R.id.tv_auth_status, "field 'tv_auth_status'");
    target.tv_auth_tips = (android.widget.TextView) finder.findRequiredView(source, R.id.tv_auth_tips, "field 'tv_auth_tips'");
    target.tv_title = (android.widget.TextView) finder.findRequiredView(source, R.id.tv_title, "field 'tv_title'");
    target.tv_content = (android.widget.TextView) finder.findRequiredView(source, R.id.tv_content, "field 'tv_content'");
    target.ll_content = (android.widget.LinearLayout) finder.findRequiredView(source, R.id.ll_content, "field 'll_content'");
    target.ll_ji_ben_zi_liao = (android.widget.LinearLayout) finder.findRequiredView(source, R.id.ll_ji_ben_zi_liao, "field 'll_ji_ben_zi_liao'");
    target.ll_jianjie_lvli_jingli = (android.widget.LinearLayout) finder.findRequiredView(source, R.id.ll_jianjie_lvli_jingli, "field 'll_jianjie_lvli_jingli'");
    target.tv_edit = (android.widget.TextView) finder.findRequiredView(source, R.id.tv_edit, "field 'tv_edit'");
    target.tv_bian_ji_jian_jie = (android.widget.TextView) finder.findRequiredView(source, R.id.tv_bian_ji_jian_jie, "field 'tv_bian_ji_jian_jie'");
    target.tv_tian_jia_lv_li = (android.widget.TextView) finder.findRequiredView(source, R.id.tv_tian_jia_lv_li, "field 'tv_tian_jia_lv_li'");
    // The two list fields are SwipeMenuListView instances, so the layout must declare that class
    // for these ids, not a plain ListView.
    target.lsmlv_lv_li = (com.baoyz.swipemenulistview.SwipeMenuListView) finder.findRequiredView(source, R.id.lsmlv_lv_li, "field 'lsmlv_lv_li'");
    target.tv_tian_jia_jing_li = (android.widget.TextView) finder.findRequiredView(source, R.id.tv_tian_jia_jing_li, "field 'tv_tian_jia_jing_li'");
    target.lsmlv_jing_li = (com.baoyz.swipemenulistview.SwipeMenuListView) finder.findRequiredView(source, R.id.lsmlv_jing_li, "field 'lsmlv_jing_li'");
    target.fl_card = (android.widget.FrameLayout) finder.findRequiredView(source, R.id.fl_card, "field 'fl_card'");
    // Image fields like this one are SimpleDraweeView, so they need the Fresco view class in the
    // layout.
    target.iv_cardimg = (com.facebook.drawee.view.SimpleDraweeView) finder.findRequiredView(source, R.id.iv_cardimg, "field 'iv_cardimg'");
    target.ll_upload_card = (android.widget.LinearLayout) finder.findRequiredView(source, R.id.ll_upload_card, "field 'll_upload_card'");
    target.rl_upload_card = (android.widget.RelativeLayout) finder.findRequiredView(source, R.id.rl_upload_card, "field 'rl_upload_card'");
    target.ll_info = (android.widget.LinearLayout) finder.findRequiredView(source, R.id.ll_info, "field 'll_info'");
    // These seven fields all share the AuthUniversalLayoutV29 compound view type; changing that
    // type in the layout means changing each cast here.
    target.layout_name = (com.ralvatra.view.combinelayout.AuthUniversalLayoutV29) finder.findRequiredView(source, R.id.layout_name, "field 'layout_name'");
    target.layout_position = (com.ralvatra.view.combinelayout.AuthUniversalLayoutV29) finder.findRequiredView(source, R.id.layout_position, "field 'layout_position'");
    target.layout_corpname = (com.ralvatra.view.combinelayout.AuthUniversalLayoutV29) finder.findRequiredView(source, R.id.layout_corpname, "field 'layout_corpname'");
    target.layout_email = (com.ralvatra.view.combinelayout.AuthUniversalLayoutV29) finder.findRequiredView(source, R.id.layout_email, "field 'layout_email'");
    target.layout_wxid = (com.ralvatra.view.combinelayout.AuthUniversalLayoutV29) finder.findRequiredView(source, R.id.layout_wxid, "field 'layout_wxid'");
    target.layout_phone = (com.ralvatra.view.combinelayout.AuthUniversalLayoutV29) finder.findRequiredView(source, R.id.layout_phone, "field 'layout_phone'");
    target.layout_address = (com.ralvatra.view.combinelayout.AuthUniversalLayoutV29) finder.findRequiredView(source, R.id.layout_address, "field 'layout_address'");
    target.tv_card_info = (android.widget.TextView) finder.findRequiredView(source, R.id.tv_card_info, "field 'tv_card_info'");
    target.tv_id_card_info = (android.widget.TextView) finder.findRequiredView(source, R.id.tv_id_card_info, "field 'tv_id_card_info'");
    target.fl_id_card = (android.widget.FrameLayout) finder.findRequiredView(source, R.id.fl_id_card, "field 'fl_id_card'");
    target.iv_id_cardimg = (com.facebook.drawee.view.SimpleDraweeView) finder.findRequiredView(source, R.id.iv_id_cardimg, "field 'iv_id_cardimg'");
    target.iv_watermark = (android.widget.ImageView) finder.findRequiredView(source, R.id.iv_watermark, "field 'iv_watermark'");
    target.ll_upload_id_card = (android.widget.LinearLayout) finder.findRequiredView(source, R.id.ll_upload_id_card, "field 'll_upload_id_card'");
    target.rl_upload_id_card = (android.widget.RelativeLayout) finder.findRequiredView(source, R.id.rl_upload_id_card, "field 'rl_upload_id_card'");
    // This block repeats the fl_id_card, iv_id_cardimg, iv_watermark, ll_upload_id_card and
    // rl_upload_id_card group with a 2 suffix. Each id must be distinct in the layout, or both
    // fields would point at the same view.
    target.fl_id_card2 = (android.widget.FrameLayout) finder.findRequiredView(source, R.id.fl_id_card2, "field 'fl_id_card2'");
    target.iv_id_cardimg2 = (com.facebook.drawee.view.SimpleDraweeView) finder.findRequiredView(source, R.id.iv_id_cardimg2, "field 'iv_id_cardimg2'");
    target.iv_watermark2 = (android.widget.ImageView) finder.findRequiredView(source, R.id.iv_watermark2, "field 'iv_watermark2'");
    target.ll_upload_id_card2 = (android.widget.LinearLayout) finder.findRequiredView(source, R.id.ll_upload_id_card2, "field 'll_upload_id_card2'");
    target.rl_upload_id_card2 = (android.widget.RelativeLayout) finder.findRequiredView(source, R.id.rl_upload_id_card2, "field 'rl_upload_id_card2'");
    target.ll_id_info = (android.widget.LinearLayout) finder.findRequiredView(source, R.id.ll_id_info, "field 'll_id_info'");
    // These three fields use the same compound layout type as the earlier group under ll_info.
    target.layout_id_name = (com.ralvatra.view.combinelayout.AuthUniversalLayoutV29) finder.findRequiredView(source, R.id.layout_id_name, "field 'layout_id_name'");
    target.layout_id_number = (com.ralvatra.view.combinelayout.AuthUniversalLayoutV29) finder.findRequiredView(source, R.id.layout_id_number, "field 'layout_id_number'");
    target.layout_id_address = (com.ralvatra.view.combinelayout.AuthUniversalLayoutV29) finder.findRequiredView(source, R.id.layout_id_address, "field 'layout_id_address'");
    // The bottom bar and its two text views are required too, so a layout variant without them
    // cannot be used with this injector.
    target.layout_bottom = (android.widget.LinearLayout) finder.findRequiredView(source, R.id.layout_bottom, "field 'layout_bottom'");
    target.tv_submit = (android.widget.TextView) finder.findRequiredView(source, R.id.tv_submit, "field 'tv_submit'");
    target.tv_submit_company = (android.widget.TextView) finder.findRequiredView(source, R.id.tv_submit_company, "field 'tv_submit_company'");
    target.ll_refuse_flag = (android.widget.LinearLayout) finder.findRequiredView(source, R.id.ll_refuse_flag, "field 'll_refuse_flag'");
    target.tv_refuse_flag = (android.widget.TextView) finder.findRequiredView(source, R.id.tv_refuse_flag, "field 'tv_refuse_flag'");
  }

  /**
   * Sets every field that inject assigned back to null, so the activity no longer holds references
   * to the old view tree. Reading any of these fields after this call gives null.
   */
  public static void reset(com.ralvatra.activity.auth.AuthActivity290 target) {
    target.ctitle = null;
    target.sv = null;
    target.ll_auth_tips = null;
    target.iv_auth_status = null;
    target.tv_auth_status = null;
    target.tv_auth_tips = null;
    target.tv_title = null;
    target.tv_content = null;
    target.ll_content = null;
    target.ll_ji_ben_zi_liao = null;
    target.ll_jianjie_lvli_jingli = null;
    target.tv_edit = null;
    target.tv_bian_ji_jian_jie = null;
    target.tv_tian_jia_lv_li = null;
    target.lsmlv_lv_li = null;
    target.tv_tian_jia_jing_li = null;
    target.lsmlv_jing_li = null;
    target.fl_card = null;
    target.iv_cardimg = null;
    target.ll_upload_card = null;
    target.rl_upload_card = null;
    target.ll_info = null;
    target.layout_name = null;
    target.layout_position = null;
    target.layout_corpname = null;
    target.layout_email = null;
    target.layout_wxid = null;
    target.layout_phone = null;
    target.layout_address = null;
    target.tv_card_info = null;
    target.tv_id_card_info = null;
    target.fl_id_card = null;
    target.iv_id_cardimg = null;
    target.iv_watermark = null;
    target.ll_upload_id_card = null;
    target.rl_upload_id_card = null;
    target.fl_id_card2 = null;
    target.iv_id_cardimg2 = null;
    target.iv_watermark2 = null;
    target.ll_upload_id_card2 = null;
    target.rl_upload_id_card2 = null;
    target.ll_id_info = null;
    target.layout_id_name = null;
    target.layout_id_number = null;
    target.layout_id_address = null;
    target.layout_bottom = null;
    target.tv_submit = null;
    target.tv_submit_company = null;
    target.ll_refuse_flag = null;
    // The last field cleared matches the last one bound in inject, which keeps the two field lists
    // in step.
    target.tv_refuse_flag = null;
  }
}
