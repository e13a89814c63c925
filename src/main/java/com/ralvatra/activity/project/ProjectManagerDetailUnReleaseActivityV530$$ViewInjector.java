/*
 * Binds the detail screen's views to the activity's fields and clears them again. inject looks up
 * each id in the source with findRequiredView, casts the result to the field's declared type and
 * assigns it. reset sets the same fields back to null. Both methods must cover the same fields, so
 * a field added to the activity with @InjectView needs a line in each. Nothing is cached here:
 * every call to inject repeats all the lookups.
 */
package com.ralvatra.activity.project;

import butterknife.ButterKnife;

import com.ralvatra.R;

/**
 * Holds two static methods and keeps no reference to the activity between calls.
 */
public class ProjectManagerDetailUnReleaseActivityV530$$ViewInjector {
    /**
     * Assigns every injected field in one pass, in the order the activity declares them.
     * findRequiredView throws when an id is absent from the source, so the layout passed in must
     * contain every id below; the quoted text names the field in that error. Each cast must match
     * the view class used in the layout, otherwise a ClassCastException is thrown. A failure
     * part-way leaves the earlier fields set and the later ones untouched.
     */
    public static void inject(ButterKnife.Finder finder, final com.ralvatra.activity.project.ProjectManagerDetailUnReleaseActivityV530 target, Object source) {
        // Header views: the toolbar, whose background alpha the scroll listener changes; the back
        // button; and the title, which only fills in once the header has been scrolled past.
        target.toolbar = (android.support.v7.widget.Toolbar) finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
        target.ll_back = (android.widget.LinearLayout) finder.findRequiredView(source, R.id.ll_back, "field 'll_back'");
        target.tv_title = (android.widget.TextView) finder.findRequiredView(source, R.id.tv_title, "field 'tv_title'");
        // Bottom bar and its button, both configured by the status switches in setData.
        target.ll_bottom = (android.widget.LinearLayout) finder.findRequiredView(source, R.id.ll_bottom, "field 'll_bottom'");
        target.tv_submit = (android.widget.TextView) finder.findRequiredView(source, R.id.tv_submit, "field 'tv_submit'");
        // The scroll view drives the toolbar fade, and rl_main is the root that takes focus when
        // the screen starts.
        target.nsv_main = (android.support.v4.widget.NestedScrollView) finder.findRequiredView(source, R.id.nsv_main, "field 'nsv_main'");
        target.rl_main = (android.widget.RelativeLayout) finder.findRequiredView(source, R.id.rl_main, "field 'rl_main'");
        // Summary block: name, industry, city, short intro, round, amount and ratio.
        target.tv_xiang_mu_ming_cheng = (android.widget.TextView) finder.findRequiredView(source, R.id.tv_xiang_mu_ming_cheng, "field 'tv_xiang_mu_ming_cheng'");
        target.tv_hang_ye = (android.widget.TextView) finder.findRequiredView(source, R.id.tv_hang_ye, "field 'tv_hang_ye'");
        // No cast here because the field is declared as a plain View. It is the divider between
        // industry and city, hidden when either text is empty.
        target.v_hy_cs = finder.findRequiredView(source, R.id.v_hy_cs, "field 'v_hy_cs'");
        target.tv_cheng_shi = (android.widget.TextView) finder.findRequiredView(source, R.id.tv_cheng_shi, "field 'tv_cheng_shi'");
        target.tv_jian_jie = (android.widget.TextView) finder.findRequiredView(source, R.id.tv_jian_jie, "field 'tv_jian_jie'");
        target.tv_lun_ci = (android.widget.TextView) finder.findRequiredView(source, R.id.tv_lun_ci, "field 'tv_lun_ci'");
        target.tv_jin_e = (android.widget.TextView) finder.findRequiredView(source, R.id.tv_jin_e, "field 'tv_jin_e'");
        target.tv_bi_li = (android.widget.TextView) finder.findRequiredView(source, R.id.tv_bi_li, "field 'tv_bi_li'");
        // Note panel whose heading and body change with the review status.
        target.ll_shuo_ming = (android.widget.LinearLayout) finder.findRequiredView(source, R.id.ll_shuo_ming, "field 'll_shuo_ming'");
        target.tv_shuo_ming_title = (android.widget.TextView) finder.findRequiredView(source, R.id.tv_shuo_ming_title, "field 'tv_shuo_ming_title'");
        target.tv_shuo_ming = (android.widget.TextView) finder.findRequiredView(source, R.id.tv_shuo_ming, "field 'tv_shuo_ming'");
        // From here on, most sections come as a container LinearLayout plus the TextView or
        // RecyclerView inside it. setData mostly hides the inner view rather than the container;
        // this activity container is the exception.
        target.ll_can_yu_huo_dong = (android.widget.LinearLayout) finder.findRequiredView(source, R.id.ll_can_yu_huo_dong, "field 'll_can_yu_huo_dong'");
        target.tv_can_yu_huo_dong = (android.widget.TextView) finder.findRequiredView(source, R.id.tv_can_yu_huo_dong, "field 'tv_can_yu_huo_dong'");
        // Container for the whole basic-information group; setData never changes its visibility.
        target.ll_ji_chu_xin_xi = (android.widget.LinearLayout) finder.findRequiredView(source, R.id.ll_ji_chu_xin_xi, "field 'll_ji_chu_xin_xi'");
        target.ll_tui_jian_li_you = (android.widget.LinearLayout) finder.findRequiredView(source, R.id.ll_tui_jian_li_you, "field 'll_tui_jian_li_you'");
        target.tv_tui_jian_li_you = (android.widget.TextView) finder.findRequiredView(source, R.id.tv_tui_jian_li_you, "field 'tv_tui_jian_li_you'");
        target.ll_gong_si_jian_jie = (android.widget.LinearLayout) finder.findRequiredView(source, R.id.ll_gong_si_jian_jie, "field 'll_gong_si_jian_jie'");
        target.tv_gong_si_jian_jie = (android.widget.TextView) finder.findRequiredView(source, R.id.tv_gong_si_jian_jie, "field 'tv_gong_si_jian_jie'");
        target.ll_ye_wu_miao_shu = (android.widget.LinearLayout) finder.findRequiredView(source, R.id.ll_ye_wu_miao_shu, "field 'll_ye_wu_miao_shu'");
        target.tv_ye_wu_miao_shu = (android.widget.TextView) finder.findRequiredView(source, R.id.tv_ye_wu_miao_shu, "field 'tv_ye_wu_miao_shu'");
        target.ll_xiang_mu_liang_dian = (android.widget.LinearLayout) finder.findRequiredView(source, R.id.ll_xiang_mu_liang_dian, "field 'll_xiang_mu_liang_dian'");
        target.tv_xiang_mu_liang_dian = (android.widget.TextView) finder.findRequiredView(source, R.id.tv_xiang_mu_liang_dian, "field 'tv_xiang_mu_liang_dian'");
        target.ll_li_cheng_bei = (android.widget.LinearLayout) finder.findRequiredView(source, R.id.ll_li_cheng_bei, "field 'll_li_cheng_bei'");
        // The RecyclerViews are cast to the support-library class to match their field types;
        // their adapters are set later in setData, and only when data exists.
        target.rv_li_cheng_bei = (android.support.v7.widget.RecyclerView) finder.findRequiredView(source, R.id.rv_li_cheng_bei, "field 'rv_li_cheng_bei'");
        target.ll_chan_pin = (android.widget.LinearLayout) finder.findRequiredView(source, R.id.ll_chan_pin, "field 'll_chan_pin'");
        target.rv_chan_pin = (android.support.v7.widget.RecyclerView) finder.findRequiredView(source, R.id.rv_chan_pin, "field 'rv_chan_pin'");
        target.ll_he_xin_jia_zhi = (android.widget.LinearLayout) finder.findRequiredView(source, R.id.ll_he_xin_jia_zhi, "field 'll_he_xin_jia_zhi'");
        target.tv_he_xin_jia_zhi = (android.widget.TextView) finder.findRequiredView(source, R.id.tv_he_xin_jia_zhi, "field 'tv_he_xin_jia_zhi'");
        target.ll_shang_ye_mo_shi = (android.widget.LinearLayout) finder.findRequiredView(source, R.id.ll_shang_ye_mo_shi, "field 'll_shang_ye_mo_shi'");
        target.tv_shang_ye_mo_shi = (android.widget.TextView) finder.findRequiredView(source, R.id.tv_shang_ye_mo_shi, "field 'tv_shang_ye_mo_shi'");
        target.ll_ke_bi_gong_si = (android.widget.LinearLayout) finder.findRequiredView(source, R.id.ll_ke_bi_gong_si, "field 'll_ke_bi_gong_si'");
        target.tv_ke_bi_gong_si = (android.widget.TextView) finder.findRequiredView(source, R.id.tv_ke_bi_gong_si, "field 'tv_ke_bi_gong_si'");
        // ll_shi_chang wraps the market group. Like ll_ji_chu_xin_xi and ll_tuan_dui, it is only
        // bound here and not touched by setData.
        target.ll_shi_chang = (android.widget.LinearLayout) finder.findRequiredView(source, R.id.ll_shi_chang, "field 'll_shi_chang'");
        target.ll_shi_chang_ji_hui = (android.widget.LinearLayout) finder.findRequiredView(source, R.id.ll_shi_chang_ji_hui, "field 'll_shi_chang_ji_hui'");
        target.tv_shi_chang_ji_hui = (android.widget.TextView) finder.findRequiredView(source, R.id.tv_shi_chang_ji_hui, "field 'tv_shi_chang_ji_hui'");
        target.ll_gui_mo_qian_li = (android.widget.LinearLayout) finder.findRequiredView(source, R.id.ll_gui_mo_qian_li, "field 'll_gui_mo_qian_li'");
        target.tv_gui_mo_qian_li = (android.widget.TextView) finder.findRequiredView(source, R.id.tv_gui_mo_qian_li, "field 'tv_gui_mo_qian_li'");
        target.ll_bi_lei_yao_su = (android.widget.LinearLayout) finder.findRequiredView(source, R.id.ll_bi_lei_yao_su, "field 'll_bi_lei_yao_su'");
        target.tv_bi_lei_yao_su = (android.widget.TextView) finder.findRequiredView(source, R.id.tv_bi_lei_yao_su, "field 'tv_bi_lei_yao_su'");
        target.ll_dui_shou_fen_xi = (android.widget.LinearLayout) finder.findRequiredView(source, R.id.ll_dui_shou_fen_xi, "field 'll_dui_shou_fen_xi'");
        target.tv_dui_shou_fen_xi = (android.widget.TextView) finder.findRequiredView(source, R.id.tv_dui_shou_fen_xi, "field 'tv_dui_shou_fen_xi'");
        target.ll_jing_zheng_you_shi = (android.widget.LinearLayout) finder.findRequiredView(source, R.id.ll_jing_zheng_you_shi, "field 'll_jing_zheng_you_shi'");
        target.tv_jing_zheng_you_shi = (android.widget.TextView) finder.findRequiredView(source, R.id.tv_jing_zheng_you_shi, "field 'tv_jing_zheng_you_shi'");
        target.ll_zhan_lue_ji_hua = (android.widget.LinearLayout) finder.findRequiredView(source, R.id.ll_zhan_lue_ji_hua, "field 'll_zhan_lue_ji_hua'");
        target.tv_zhan_lue_ji_hua = (android.widget.TextView) finder.findRequiredView(source, R.id.tv_zhan_lue_ji_hua, "field 'tv_zhan_lue_ji_hua'");
        target.ll_yun_ying_shu_ju = (android.widget.LinearLayout) finder.findRequiredView(source, R.id.ll_yun_ying_shu_ju, "field 'll_yun_ying_shu_ju'");
        target.tv_yun_ying_shu_ju = (android.widget.TextView) finder.findRequiredView(source, R.id.tv_yun_ying_shu_ju, "field 'tv_yun_ying_shu_ju'");
        // Team section: intro text plus a list filled by a separate team adapter.
        target.ll_tuan_dui = (android.widget.LinearLayout) finder.findRequiredView(source, R.id.ll_tuan_dui, "field 'll_tuan_dui'");
        target.tv_tuan_dui_jie_shao = (android.widget.TextView) finder.findRequiredView(source, R.id.tv_tuan_dui_jie_shao, "field 'tv_tuan_dui_jie_shao'");
        target.rv_tuan_dui = (android.support.v7.widget.RecyclerView) finder.findRequiredView(source, R.id.rv_tuan_dui, "field 'rv_tuan_dui'");
        target.ll_rong_zi_shu_ju = (android.widget.LinearLayout) finder.findRequiredView(source, R.id.ll_rong_zi_shu_ju, "field 'll_rong_zi_shu_ju'");
        target.rv_rong_zi_shu_ju = (android.support.v7.widget.RecyclerView) finder.findRequiredView(source, R.id.rv_rong_zi_shu_ju, "field 'rv_rong_zi_shu_ju'");
    }

    /**
     * Drops every reference set by inject. It does no lookups, so it cannot fail on a missing
     * view. Calling it before inject is harmless, and any field read after it is null until inject
     * runs again.
     */
    public static void reset(com.ralvatra.activity.project.ProjectManagerDetailUnReleaseActivityV530 target) {
        target.toolbar = null;
        target.ll_back = null;
        target.tv_title = null;
        target.ll_bottom = null;
        target.tv_submit = null;
        target.nsv_main = null;
        target.rl_main = null;
        target.tv_xiang_mu_ming_cheng = null;
        target.tv_hang_ye = null;
        // The divider is cleared like the typed views; reset treats every field the same
        // regardless of its type.
        target.v_hy_cs = null;
        target.tv_cheng_shi = null;
        target.tv_jian_jie = null;
        target.tv_lun_ci = null;
        target.tv_jin_e = null;
        target.tv_bi_li = null;
        target.ll_shuo_ming = null;
        target.tv_shuo_ming_title = null;
        target.tv_shuo_ming = null;
        target.ll_can_yu_huo_dong = null;
        target.tv_can_yu_huo_dong = null;
        target.ll_ji_chu_xin_xi = null;
        target.ll_tui_jian_li_you = null;
        target.tv_tui_jian_li_you = null;
        target.ll_gong_si_jian_jie = null;
        target.tv_gong_si_jian_jie = null;
        target.ll_ye_wu_miao_shu = null;
        target.tv_ye_wu_miao_shu = null;
        target.ll_xiang_mu_liang_dian = null;
        target.tv_xiang_mu_liang_dian = null;
        target.ll_li_cheng_bei = null;
        target.rv_li_cheng_bei = null;
        target.ll_chan_pin = null;
        target.rv_chan_pin = null;
        target.ll_he_xin_jia_zhi = null;
        target.tv_he_xin_jia_zhi = null;
        target.ll_shang_ye_mo_shi = null;
        target.tv_shang_ye_mo_shi = null;
        target.ll_ke_bi_gong_si = null;
        target.tv_ke_bi_gong_si = null;
        target.ll_shi_chang = null;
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
        target.ll_tuan_dui = null;
        target.tv_tuan_dui_jie_shao = null;
        target.rv_tuan_dui = null;
        target.ll_rong_zi_shu_ju = null;
        target.rv_rong_zi_shu_ju = null;
    }
}
