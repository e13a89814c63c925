/*
 * Binds the views of ProjectDetailActivityV530's layout to its fields and releases them again.
 * inject looks up each view id in source through the given ButterKnife finder, casts the view to
 * the field's widget type and stores it on target. reset sets those same fields back to null. The
 * two methods keep no state of their own and share only the target's fields, so calling reset
 * after inject leaves the activity holding none of the looked-up views. Every lookup is a required
 * one, so a layout missing any listed id makes inject fail partway.
 */
package com.ralvatra.activity.project;

import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ralvatra.R;
import com.ralvatra.view.TagCloudLayout;
import com.ralvatra.view.fresco.MySimpleDraweeView;

public class ProjectDetailActivityV530$$ViewInjector {
  /**
   * target must expose every field below to this class, so none of them can be private. source is
   * typed as Object and passed straight through, which leaves it to the finder to decide how the
   * ids are searched. One method therefore serves any kind of source that finder supports.
   */
  public static void inject(ButterKnife.Finder finder, ProjectDetailActivityV530 target, Object source) {
    // findRequiredView throws an IllegalStateException when an id is absent from source, and the
    // quoted third argument only names the field in that message. Assignments run top to bottom,
    // so a failure here or below leaves every field above it already set and every field after it
    // untouched.
    target.nsv_main = (NestedScrollView) finder.findRequiredView(source, R.id.nsv_main, "field 'nsv_main'");
    target.rl_main = (RelativeLayout) finder.findRequiredView(source, R.id.rl_main, "field 'rl_main'");
    // Toolbar is the support v7 class from the imports, so the layout must declare that class or a
    // subclass of it. A view of another Toolbar type compiles fine but throws ClassCastException
    // at this cast.
    target.toolbar = (Toolbar) finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.rl_ctitle = (RelativeLayout) finder.findRequiredView(source, R.id.rl_ctitle, "field 'rl_ctitle'");
    // Each id comes from the app's R class, so a renamed or deleted layout id breaks compilation
    // here rather than at run time. An id that exists but lives in another layout only fails when
    // this line runs.
    target.ll_back = (LinearLayout) finder.findRequiredView(source, R.id.ll_back, "field 'll_back'");
    target.tv_title = (TextView) finder.findRequiredView(source, R.id.tv_title, "field 'tv_title'");
    target.tv_update = (TextView) finder.findRequiredView(source, R.id.tv_update, "field 'tv_update'");
    target.tv_xiang_mu_ming_cheng = (TextView) finder.findRequiredView(source, R.id.tv_xiang_mu_ming_cheng, "field 'tv_xiang_mu_ming_cheng'");
    target.tv_hang_ye = (TextView) finder.findRequiredView(source, R.id.tv_hang_ye, "field 'tv_hang_ye'");
    // Unlike its neighbours this lookup has no cast, so the field receives the plain View the
    // finder returns and the layout may use any view class for this id.
    target.v_hy_cs = finder.findRequiredView(source, R.id.v_hy_cs, "field 'v_hy_cs'");
    target.tv_cheng_shi = (TextView) finder.findRequiredView(source, R.id.tv_cheng_shi, "field 'tv_cheng_shi'");
    target.tv_lun_ci = (TextView) finder.findRequiredView(source, R.id.tv_lun_ci, "field 'tv_lun_ci'");
    target.tv_jin_e = (TextView) finder.findRequiredView(source, R.id.tv_jin_e, "field 'tv_jin_e'");
    target.tv_bi_li = (TextView) finder.findRequiredView(source, R.id.tv_bi_li, "field 'tv_bi_li'");
    target.ll_biao_qian = (LinearLayout) finder.findRequiredView(source, R.id.ll_biao_qian, "field 'll_biao_qian'");
    // TagCloudLayout is a project view class, and the element under this id must be that class or
    // a subclass of it, or the cast throws.
    target.tcl_biao_qian = (TagCloudLayout) finder.findRequiredView(source, R.id.tcl_biao_qian, "field 'tcl_biao_qian'");
    target.ll_ji_chu_xin_xi = (LinearLayout) finder.findRequiredView(source, R.id.ll_ji_chu_xin_xi, "field 'll_ji_chu_xin_xi'");
    // The description string must be kept equal to the field name by hand. The compiler does not
    // check it, so a mismatch only shows up as a misleading error message.
    target.tv_ji_chu_jiu_cuo = (TextView) finder.findRequiredView(source, R.id.tv_ji_chu_jiu_cuo, "field 'tv_ji_chu_jiu_cuo'");
    target.ll_tui_jian_li_you = (LinearLayout) finder.findRequiredView(source, R.id.ll_tui_jian_li_you, "field 'll_tui_jian_li_you'");
    target.tv_tui_jian_li_you = (TextView) finder.findRequiredView(source, R.id.tv_tui_jian_li_you, "field 'tv_tui_jian_li_you'");
    target.ll_gong_si_jian_jie = (LinearLayout) finder.findRequiredView(source, R.id.ll_gong_si_jian_jie, "field 'll_gong_si_jian_jie'");
    target.tv_gong_si_jian_jie = (TextView) finder.findRequiredView(source, R.id.tv_gong_si_jian_jie, "field 'tv_gong_si_jian_jie'");
    target.ll_ye_wu_miao_shu = (LinearLayout) finder.findRequiredView(source, R.id.ll_ye_wu_miao_shu, "field 'll_ye_wu_miao_shu'");
    target.tv_ye_wu_miao_shu = (TextView) finder.findRequiredView(source, R.id.tv_ye_wu_miao_shu, "field 'tv_ye_wu_miao_shu'");
    target.ll_xiang_mu_liang_dian = (LinearLayout) finder.findRequiredView(source, R.id.ll_xiang_mu_liang_dian, "field 'll_xiang_mu_liang_dian'");
    target.tv_xiang_mu_liang_dian = (TextView) finder.findRequiredView(source, R.id.tv_xiang_mu_liang_dian, "field 'tv_xiang_mu_liang_dian'");
    target.ll_li_cheng_bei = (LinearLayout) finder.findRequiredView(source, R.id.ll_li_cheng_bei, "field 'll_li_cheng_bei'");
    // RecyclerView is the support v7 class, so a RecyclerView from any other package in the layout
    // fails this cast.
    target.rv_li_cheng_bei = (RecyclerView) finder.findRequiredView(source, R.id.rv_li_cheng_bei, "field 'rv_li_cheng_bei'");
    target.ll_chan_pin = (LinearLayout) finder.findRequiredView(source, R.id.ll_chan_pin, "field 'll_chan_pin'");
    target.tv_chan_pin_jiu_cuo = (TextView) finder.findRequiredView(source, R.id.tv_chan_pin_jiu_cuo, "field 'tv_chan_pin_jiu_cuo'");
    target.rv_chan_pin = (RecyclerView) finder.findRequiredView(source, R.id.rv_chan_pin, "field 'rv_chan_pin'");
    target.ll_he_xin_jia_zhi = (LinearLayout) finder.findRequiredView(source, R.id.ll_he_xin_jia_zhi, "field 'll_he_xin_jia_zhi'");
    target.tv_he_xin_jia_zhi = (TextView) finder.findRequiredView(source, R.id.tv_he_xin_jia_zhi, "field 'tv_he_xin_jia_zhi'");
    target.ll_shang_ye_mo_shi = (LinearLayout) finder.findRequiredView(source, R.id.ll_shang_ye_mo_shi, "field 'll_shang_ye_mo_shi'");
    target.tv_shang_ye_mo_shi = (TextView) finder.findRequiredView(source, R.id.tv_shang_ye_mo_shi, "field 'tv_shang_ye_mo_shi'");
    target.ll_ke_bi_gong_si = (LinearLayout) finder.findRequiredView(source, R.id.ll_ke_bi_gong_si, "field 'll_ke_bi_gong_si'");
    target.tv_ke_bi_gong_si = (TextView) finder.findRequiredView(source, R.id.tv_ke_bi_gong_si, "field 'tv_ke_bi_gong_si'");
    target.ll_shi_chang = (LinearLayout) finder.findRequiredView(source, R.id.ll_shi_chang, "field 'll_shi_chang'");
    target.tv_shi_chang_jiu_cuo = (TextView) finder.findRequiredView(source, R.id.tv_shi_chang_jiu_cuo, "field 'tv_shi_chang_jiu_cuo'");
    target.ll_shi_chang_ji_hui = (LinearLayout) finder.findRequiredView(source, R.id.ll_shi_chang_ji_hui, "field 'll_shi_chang_ji_hui'");
    target.tv_shi_chang_ji_hui = (TextView) finder.findRequiredView(source, R.id.tv_shi_chang_ji_hui, "field 'tv_shi_chang_ji_hui'");
    // Every lookup repeats the same pattern and nothing is cached between calls. Calling inject
    // twice simply looks each view up again and overwrites the fields.
    target.ll_gui_mo_qian_li = (LinearLayout) finder.findRequiredView(source, R.id.ll_gui_mo_qian_li, "field 'll_gui_mo_qian_li'");
    target.tv_gui_mo_qian_li = (TextView) finder.findRequiredView(source, R.id.tv_gui_mo_qian_li, "field 'tv_gui_mo_qian_li'");
    target.ll_bi_lei_yao_su = (LinearLayout) finder.findRequiredView(source, R.id.ll_bi_lei_yao_su, "field 'll_bi_lei_yao_su'");
    target.tv_bi_lei_yao_su = (TextView) finder.findRequiredView(source, R.id.tv_bi_lei_yao_su, "field 'tv_bi_lei_yao_su'");
    target.ll_dui_shou_fen_xi = (LinearLayout) finder.findRequiredView(source, R.id.ll_dui_shou_fen_xi, "field 'll_dui_shou_fen_xi'");
    target.tv_dui_shou_fen_xi = (TextView) finder.findRequiredView(source, R.id.tv_dui_shou_fen_xi, "field 'tv_dui_shou_fen_xi'");
    target.ll_jing_zheng_you_shi = (LinearLayout) finder.findRequiredView(source, R.id.ll_jing_zheng_you_shi, "field 'll_jing_zheng_you_shi'");
    target.tv_jing_zheng_you_shi = (TextView) finder.findRequiredView(source, R.id.tv_jing_zheng_you_shi, "field 'tv_jing_zheng_you_shi'");
    target.ll_zhan_lue_ji_hua = (LinearLayout) finder.findRequiredView(source, R.id.ll_zhan_lue_ji_hua, "field 'll_zhan_lue_ji_hua'");
    target.tv_zhan_lue_ji_hua = (TextView) finder.findRequiredView(source, R.id.tv_zhan_lue_ji_hua, "field 'tv_zhan_lue_ji_hua'");
    target.ll_yun_ying_shu_ju = (LinearLayout) finder.findRequiredView(source, R.id.ll_yun_ying_shu_ju, "field 'll_yun_ying_shu_ju'");
    target.tv_yun_ying_shu_ju = (TextView) finder.findRequiredView(source, R.id.tv_yun_ying_shu_ju, "field 'tv_yun_ying_shu_ju'");
    target.ll_gong_shang_xin_xi = (LinearLayout) finder.findRequiredView(source, R.id.ll_gong_shang_xin_xi, "field 'll_gong_shang_xin_xi'");
    // Field names and ids are paired by hand on each line. Swapping two ids of the same type would
    // compile and run without error but bind the wrong views.
    target.tv_geng_duo_gong_shang_xin_xi = (TextView) finder.findRequiredView(source, R.id.tv_geng_duo_gong_shang_xin_xi, "field 'tv_geng_duo_gong_shang_xin_xi'");
    target.ll_gong_si_ming_cheng = (LinearLayout) finder.findRequiredView(source, R.id.ll_gong_si_ming_cheng, "field 'll_gong_si_ming_cheng'");
    target.tv_gong_si_ming_cheng = (TextView) finder.findRequiredView(source, R.id.tv_gong_si_ming_cheng, "field 'tv_gong_si_ming_cheng'");
    target.ll_gong_si_guan_wang = (LinearLayout) finder.findRequiredView(source, R.id.ll_gong_si_guan_wang, "field 'll_gong_si_guan_wang'");
    target.tv_gong_si_guan_wang = (TextView) finder.findRequiredView(source, R.id.tv_gong_si_guan_wang, "field 'tv_gong_si_guan_wang'");
    target.ll_gong_shang_zhu_ce = (LinearLayout) finder.findRequiredView(source, R.id.ll_gong_shang_zhu_ce, "field 'll_gong_shang_zhu_ce'");
    target.tv_gong_shang_zhu_ce = (TextView) finder.findRequiredView(source, R.id.tv_gong_shang_zhu_ce, "field 'tv_gong_shang_zhu_ce'");
    target.ll_zhu_ce_zi_ben = (LinearLayout) finder.findRequiredView(source, R.id.ll_zhu_ce_zi_ben, "field 'll_zhu_ce_zi_ben'");
    target.tv_zhu_ce_zi_ben = (TextView) finder.findRequiredView(source, R.id.tv_zhu_ce_zi_ben, "field 'tv_zhu_ce_zi_ben'");
    target.ll_zhu_ce_di_zhi = (LinearLayout) finder.findRequiredView(source, R.id.ll_zhu_ce_di_zhi, "field 'll_zhu_ce_di_zhi'");
    target.tv_zhu_ce_di_zhi = (TextView) finder.findRequiredView(source, R.id.tv_zhu_ce_di_zhi, "field 'tv_zhu_ce_di_zhi'");
    target.ll_cheng_li_shi_jian = (LinearLayout) finder.findRequiredView(source, R.id.ll_cheng_li_shi_jian, "field 'll_cheng_li_shi_jian'");
    target.tv_cheng_li_shi_jian = (TextView) finder.findRequiredView(source, R.id.tv_cheng_li_shi_jian, "field 'tv_cheng_li_shi_jian'");
    target.ll_fa_ren_dai_biao = (LinearLayout) finder.findRequiredView(source, R.id.ll_fa_ren_dai_biao, "field 'll_fa_ren_dai_biao'");
    target.tv_fa_ren_dai_biao = (TextView) finder.findRequiredView(source, R.id.tv_fa_ren_dai_biao, "field 'tv_fa_ren_dai_biao'");
    target.ll_tuan_dui = (LinearLayout) finder.findRequiredView(source, R.id.ll_tuan_dui, "field 'll_tuan_dui'");
    target.tv_tuan_dui_jiu_cuo = (TextView) finder.findRequiredView(source, R.id.tv_tuan_dui_jiu_cuo, "field 'tv_tuan_dui_jiu_cuo'");
    target.tv_tuan_dui_jie_shao = (TextView) finder.findRequiredView(source, R.id.tv_tuan_dui_jie_shao, "field 'tv_tuan_dui_jie_shao'");
    // Several sections pair a LinearLayout with a TextView and a RecyclerView. Each is looked up
    // separately, so removing one view from the layout breaks only its own line, but that break
    // still stops the whole injection.
    target.rv_tuan_dui = (RecyclerView) finder.findRequiredView(source, R.id.rv_tuan_dui, "field 'rv_tuan_dui'");
    target.ll_rong_zi_shu_ju = (LinearLayout) finder.findRequiredView(source, R.id.ll_rong_zi_shu_ju, "field 'll_rong_zi_shu_ju'");
    target.tv_rong_zi_shu_ju_jiu_cuo = (TextView) finder.findRequiredView(source, R.id.tv_rong_zi_shu_ju_jiu_cuo, "field 'tv_rong_zi_shu_ju_jiu_cuo'");
    target.rv_rong_zi_shu_ju = (RecyclerView) finder.findRequiredView(source, R.id.rv_rong_zi_shu_ju, "field 'rv_rong_zi_shu_ju'");
    target.tv_fen_shu = (TextView) finder.findRequiredView(source, R.id.tv_fen_shu, "field 'tv_fen_shu'");
    target.ll_dian_ping = (LinearLayout) finder.findRequiredView(source, R.id.ll_dian_ping, "field 'll_dian_ping'");
    target.tv_dian_ping_quan_bu = (TextView) finder.findRequiredView(source, R.id.tv_dian_ping_quan_bu, "field 'tv_dian_ping_quan_bu'");
    target.rv_dian_ping = (RecyclerView) finder.findRequiredView(source, R.id.rv_dian_ping, "field 'rv_dian_ping'");
    target.ll_xin_wen = (LinearLayout) finder.findRequiredView(source, R.id.ll_xin_wen, "field 'll_xin_wen'");
    target.rv_xin_wen = (RecyclerView) finder.findRequiredView(source, R.id.rv_xin_wen, "field 'rv_xin_wen'");
    target.ll_xiang_si_xiang_mu = (LinearLayout) finder.findRequiredView(source, R.id.ll_xiang_si_xiang_mu, "field 'll_xiang_si_xiang_mu'");
    target.rv_xiang_si_xiang_mu = (RecyclerView) finder.findRequiredView(source, R.id.rv_xiang_si_xiang_mu, "field 'rv_xiang_si_xiang_mu'");
    target.ll_share = (LinearLayout) finder.findRequiredView(source, R.id.ll_share, "field 'll_share'");
    target.ll_like = (LinearLayout) finder.findRequiredView(source, R.id.ll_like, "field 'll_like'");
    target.tv_like = (TextView) finder.findRequiredView(source, R.id.tv_like, "field 'tv_like'");
    // ImageView casts accept any ImageView subclass, so the layout may use a specialised image
    // view for these ids without changing this class.
    target.iv_like = (ImageView) finder.findRequiredView(source, R.id.iv_like, "field 'iv_like'");
    target.ll_bp = (LinearLayout) finder.findRequiredView(source, R.id.ll_bp, "field 'll_bp'");
    target.tv_bp = (TextView) finder.findRequiredView(source, R.id.tv_bp, "field 'tv_bp'");
    target.ll_chat = (LinearLayout) finder.findRequiredView(source, R.id.ll_chat, "field 'll_chat'");
    target.tv_chat = (TextView) finder.findRequiredView(source, R.id.tv_chat, "field 'tv_chat'");
    target.fl_bottom = (FrameLayout) finder.findRequiredView(source, R.id.fl_bottom, "field 'fl_bottom'");
    target.rl_bottom2 = (RelativeLayout) finder.findRequiredView(source, R.id.rl_bottom2, "field 'rl_bottom2'");
    // The element under this id must be MySimpleDraweeView or a subclass of it, the class imported
    // from the project's own fresco view package.
    target.sdv = (MySimpleDraweeView) finder.findRequiredView(source, R.id.sdv, "field 'sdv'");
    target.ll_comment = (LinearLayout) finder.findRequiredView(source, R.id.ll_comment, "field 'll_comment'");
    target.iv_comment_cha = (ImageView) finder.findRequiredView(source, R.id.iv_comment_cha, "field 'iv_comment_cha'");
    target.iv_comment_show = (ImageView) finder.findRequiredView(source, R.id.iv_comment_show, "field 'iv_comment_show'");
    target.ll_ping_fen = (LinearLayout) finder.findRequiredView(source, R.id.ll_ping_fen, "field 'll_ping_fen'");
    target.ll_bottom1 = (LinearLayout) finder.findRequiredView(source, R.id.ll_bottom1, "field 'll_bottom1'");
    target.ll_bottom2 = (LinearLayout) finder.findRequiredView(source, R.id.ll_bottom2, "field 'll_bottom2'");
    target.ll_get_phone = (LinearLayout) finder.findRequiredView(source, R.id.ll_get_phone, "field 'll_get_phone'");
    target.tv_get_phone = (TextView) finder.findRequiredView(source, R.id.tv_get_phone, "field 'tv_get_phone'");
    // Reaching this line without an exception means every field listed in reset now refers to a
    // view. A field added to the activity needs both a line here and a matching null assignment in
    // reset.
    target.tv_get_more = (TextView) finder.findRequiredView(source, R.id.tv_get_more, "field 'tv_get_more'");
  }

  /**
   * reset performs no lookups, so it cannot fail on a missing view and can run after a partial
   * inject or with no inject at all. Only a null target makes it throw, with a
   * NullPointerException on the first assignment.
   */
  public static void reset(ProjectDetailActivityV530 target) {
    // Nulling a field only drops the activity's reference. The view objects, their listeners and
    // their place in the hierarchy are not changed here.
    target.nsv_main = null;
    target.rl_main = null;
    target.toolbar = null;
    target.rl_ctitle = null;
    target.ll_back = null;
    target.tv_title = null;
    target.tv_update = null;
    target.tv_xiang_mu_ming_cheng = null;
    target.tv_hang_ye = null;
    // v_hy_cs is cleared like the cast fields, since null fits any reference type.
    target.v_hy_cs = null;
    target.tv_cheng_shi = null;
    target.tv_lun_ci = null;
    target.tv_jin_e = null;
    target.tv_bi_li = null;
    target.ll_biao_qian = null;
    target.tcl_biao_qian = null;
    target.ll_ji_chu_xin_xi = null;
    target.tv_ji_chu_jiu_cuo = null;
    target.ll_tui_jian_li_you = null;
    target.tv_tui_jian_li_you = null;
    target.ll_gong_si_jian_jie = null;
    target.tv_gong_si_jian_jie = null;
    target.ll_ye_wu_miao_shu = null;
    target.tv_ye_wu_miao_shu = null;
    target.ll_xiang_mu_liang_dian = null;
    // reset takes no source or finder, because it only writes null and never needs to know where
    // the views came from.
    target.tv_xiang_mu_liang_dian = null;
    target.ll_li_cheng_bei = null;
    target.rv_li_cheng_bei = null;
    target.ll_chan_pin = null;
    target.tv_chan_pin_jiu_cuo = null;
    target.rv_chan_pin = null;
    target.ll_he_xin_jia_zhi = null;
    target.tv_he_xin_jia_zhi = null;
    target.ll_shang_ye_mo_shi = null;
    target.tv_shang_ye_mo_shi = null;
    target.ll_ke_bi_gong_si = null;
    // The statements are independent assignments, so their order has no effect. They follow the
    // order of inject only so the two lists are easy to compare.
    target.tv_ke_bi_gong_si = null;
    target.ll_shi_chang = null;
    target.tv_shi_chang_jiu_cuo = null;
    target.ll_shi_chang_ji_hui = null;
    target.tv_shi_chang_ji_hui = null;
    target.ll_gui_mo_qian_li = null;
    target.tv_gui_mo_qian_li = null;
    target.ll_bi_lei_yao_su = null;
    target.tv_bi_lei_yao_su = null;
    target.ll_dui_shou_fen_xi = null;
    target.tv_dui_shou_fen_xi = null;
    target.ll_jing_zheng_you_shi = null;
    target.tv_jing_zheng_you_shi = null;
    target.ll_zhan_lue_ji_hua = null;
    target.tv_zhan_lue_ji_hua = null;
    target.ll_yun_ying_shu_ju = null;
    target.tv_yun_ying_shu_ju = null;
    target.ll_gong_shang_xin_xi = null;
    target.tv_geng_duo_gong_shang_xin_xi = null;
    target.ll_gong_si_ming_cheng = null;
    target.tv_gong_si_ming_cheng = null;
    target.ll_gong_si_guan_wang = null;
    target.tv_gong_si_guan_wang = null;
    target.ll_gong_shang_zhu_ce = null;
    target.tv_gong_shang_zhu_ce = null;
    target.ll_zhu_ce_zi_ben = null;
    target.tv_zhu_ce_zi_ben = null;
    target.ll_zhu_ce_di_zhi = null;
    target.tv_zhu_ce_di_zhi = null;
    target.ll_cheng_li_shi_jian = null;
    target.tv_cheng_li_shi_jian = null;
    target.ll_fa_ren_dai_biao = null;
    target.tv_fa_ren_dai_biao = null;
    target.ll_tuan_dui = null;
    target.tv_tuan_dui_jiu_cuo = null;
    target.tv_tuan_dui_jie_shao = null;
    target.rv_tuan_dui = null;
    target.ll_rong_zi_shu_ju = null;
    target.tv_rong_zi_shu_ju_jiu_cuo = null;
    target.rv_rong_zi_shu_ju = null;
    // After reset, activity code that reads any of these fields before another inject gets null
    // and would throw a NullPointerException on use.
    target.tv_fen_shu = null;
    target.ll_dian_ping = null;
    target.tv_dian_ping_quan_bu = null;
    target.rv_dian_ping = null;
    target.ll_xin_wen = null;
    target.rv_xin_wen = null;
    target.ll_xiang_si_xiang_mu = null;
    target.rv_xiang_si_xiang_mu = null;
    target.ll_share = null;
    target.ll_like = null;
    target.tv_like = null;
    target.iv_like = null;
    target.ll_bp = null;
    target.tv_bp = null;
    target.ll_chat = null;
    target.tv_chat = null;
    target.fl_bottom = null;
    target.rl_bottom2 = null;
    target.sdv = null;
    target.ll_comment = null;
    target.iv_comment_cha = null;
    target.iv_comment_show = null;
    target.ll_ping_fen = null;
    target.ll_bottom1 = null;
    target.ll_bottom2 = null;
    target.ll_get_phone = null;
    target.tv_get_phone = null;
    // This is the last field cleared. This list and the one in inject must name the same fields,
    // or a field left out here keeps its view reachable after reset.
    target.tv_get_more = null;
  }
}
