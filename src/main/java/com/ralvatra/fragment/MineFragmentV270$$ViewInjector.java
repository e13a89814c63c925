/*
 * Binds each view field of MineFragmentV270 to the view with the matching layout id, and clears
 * those fields again. inject looks up every id through the Finder in a fixed order and casts each
 * view to the field's declared type; reset sets the same fields to null. The two lists must name
 * the same fields so that no bound view outlives its layout. The fields are written directly, so
 * they must stay non-private and in the fragment's package.
 */
package com.ralvatra.fragment;

import android.support.v4.view.ViewPager;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.ralvatra.R;
import com.ralvatra.view.combinelayout.MineUniversalLayout;
import com.ralvatra.view.customswiperefreshlayout.SuperSwipeRefreshLayout;
import com.ralvatra.view.fresco.MySimpleDraweeView;

/**
 * Holds no state. Both methods are static and act only on the target passed in, so one injector
 * serves every fragment instance.
 */
public class MineFragmentV270$$ViewInjector
{
    /**
     * Call this once the fragment's layout exists; source is what the Finder searches.
     * findRequiredView throws an exception naming the quoted field when an id is absent, so every
     * id listed here must exist in the inflated layout. A view whose class does not match its cast
     * throws ClassCastException. The first failure stops the method and leaves the later fields
     * unset.
     */
    public static void inject(ButterKnife.Finder finder, final MineFragmentV270 target, Object source)
    {
        // The reused local only carries each lookup result to the next cast. The description
        // string appears only in the error message, so it names the field rather than the id.
        View view = finder.findRequiredView(source, R.id.nsv_mine, "field 'nsv_mine'");
        target.nsv_mine = (NestedScrollView)view;
        view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
        target.toolbar = (LinearLayout)view;
        view = finder.findRequiredView(source, R.id.ll_personal_info, "field 'll_personal_info'");
        target.ll_personal_info = (RelativeLayout)view;
        view = finder.findRequiredView(source, R.id.headview, "field 'headview'");
        target.headview = (SimpleDraweeView)view;
        view = finder.findRequiredView(source, R.id.headview2, "field 'headview2'");
        target.headview2 = (MySimpleDraweeView)view;
        view = finder.findRequiredView(source, R.id.tv_username, "field 'tv_username'");
        target.tv_username = (TextView)view;
        // Despite the iv_ prefix, this view is cast to TextView, so the layout must declare a
        // TextView or a subclass under this id.
        view = finder.findRequiredView(source, R.id.iv_zi_liao_wan_shan_du, "field 'iv_zi_liao_wan_shan_du'");
        target.iv_zi_liao_wan_shan_du = (TextView)view;
        view = finder.findRequiredView(source, R.id.rv_icon, "field 'rv_icon'");
        target.rv_icon = (RecyclerView)view;
        view = finder.findRequiredView(source, R.id.iv_role_auth_status, "field 'iv_role_auth_status'");
        target.iv_role_auth_status = (ImageView)view;
        view = finder.findRequiredView(source, R.id.tv_position, "field 'tv_position'");
        target.tv_position = (TextView)view;
        view = finder.findRequiredView(source, R.id.ll_honor, "field 'll_honor'");
        target.ll_honor = (LinearLayout)view;
        // The container and its number text are bound separately because the fragment hides the
        // container but writes the score into the text view.
        view = finder.findRequiredView(source, R.id.tv_honor_number, "field 'tv_honor_number'");
        target.tv_honor_number = (TextView)view;
        view = finder.findRequiredView(source, R.id.iv_entrepreneur_identification, "field 'iv_entrepreneur_identification'");
        target.iv_entrepreneur_identification = (ImageView)view;
        view = finder.findRequiredView(source, R.id.ll_item, "field 'll_item'");
        target.ll_item = (LinearLayout)view;
        view = finder.findRequiredView(source, R.id.ll_my_favorite, "field 'll_my_favorite'");
        target.ll_my_favorite = (LinearLayout)view;
        view = finder.findRequiredView(source, R.id.tv_my_favorite, "field 'tv_my_favorite'");
        target.tv_my_favorite = (TextView)view;
        view = finder.findRequiredView(source, R.id.ll_my_project, "field 'll_my_project'");
        target.ll_my_project = (LinearLayout)view;
        view = finder.findRequiredView(source, R.id.tv_my_project, "field 'tv_my_project'");
        target.tv_my_project = (TextView)view;
        view = finder.findRequiredView(source, R.id.ll_my_colleague, "field 'll_my_colleague'");
        target.ll_my_colleague = (LinearLayout)view;
        view = finder.findRequiredView(source, R.id.tv_my_colleague, "field 'tv_my_colleague'");
        target.tv_my_colleague = (TextView)view;
        view = finder.findRequiredView(source, R.id.ll_recommend_project, "field 'll_recommend_project'");
        target.ll_recommend_project = (LinearLayout)view;
        view = finder.findRequiredView(source, R.id.tv_recommend_project, "field 'tv_recommend_project'");
        target.tv_recommend_project = (TextView)view;
        view = finder.findRequiredView(source, R.id.ll_sys_msg, "field 'll_sys_msg'");
        target.ll_sys_msg = (LinearLayout)view;
        view = finder.findRequiredView(source, R.id.tv_sys_msg, "field 'tv_sys_msg'");
        target.tv_sys_msg = (TextView)view;
        view = finder.findRequiredView(source, R.id.iv_sys_msg_remind, "field 'iv_sys_msg_remind'");
        target.iv_sys_msg_remind = (ImageView)view;
        // The id share_pem fills sharePemLayout, and the quoted name follows the field, not the
        // id. Keep both in step when renaming either one.
        view = finder.findRequiredView(source, R.id.share_pem, "field 'sharePemLayout'");
        target.sharePemLayout = (MineUniversalLayout)view;
        view = finder.findRequiredView(source, R.id.mul_my_comment, "field 'mul_my_comment'");
        target.mul_my_comment = (MineUniversalLayout)view;
        view = finder.findRequiredView(source, R.id.mul_my_niming, "field 'mul_my_niming'");
        target.mul_my_niming = (MineUniversalLayout)view;
        view = finder.findRequiredView(source, R.id.mul_my_yuejian, "field 'mul_my_yuejian'");
        target.mul_my_yuejian = (MineUniversalLayout)view;
        view = finder.findRequiredView(source, R.id.mul_xiang_mu_qing_kuang, "field 'mul_xiang_mu_qing_kuang'");
        target.mul_xiang_mu_qing_kuang = (MineUniversalLayout)view;
        view = finder.findRequiredView(source, R.id.mul_my_huo_dong, "field 'mul_my_huo_dong'");
        target.mul_my_huo_dong = (MineUniversalLayout)view;
        view = finder.findRequiredView(source, R.id.mul_xi_tong_xiao_xi, "field 'mul_xi_tong_xiao_xi'");
        target.mul_xi_tong_xiao_xi = (MineUniversalLayout)view;
        view = finder.findRequiredView(source, R.id.mul_preference, "field 'mul_preference'");
        target.mul_preference = (MineUniversalLayout)view;
        view = finder.findRequiredView(source, R.id.mul_setting, "field 'mul_setting'");
        target.mul_setting = (MineUniversalLayout)view;
        // The refresh layout is required here. The fragment still null-checks this field inside
        // its network callbacks, which can run after reset has cleared it.
        view = finder.findRequiredView(source, R.id.swipe_refresh_layout, "field 'swipe_refresh_layout'");
        target.swipe_refresh_layout = (SuperSwipeRefreshLayout)view;
        view = finder.findRequiredView(source, R.id.rl_yue_jian_fan_kui, "field 'rl_yue_jian_fan_kui'");
        target.rl_yue_jian_fan_kui = (RelativeLayout)view;
        view = finder.findRequiredView(source, R.id.vp_yue_jian_fan_kui, "field 'vp_yue_jian_fan_kui'");
        target.vp_yue_jian_fan_kui = (ViewPager)view;
        view = finder.findRequiredView(source, R.id.ll_wei_zhi, "field 'll_wei_zhi'");
        target.ll_wei_zhi = (LinearLayout)view;
        // From here on, ids and field names differ: toolbar_msg, ll_my_package, tv_my_package and
        // ll_vip_package fill toolBarLayout, myPackageLayout, myPackageNum and vipPackageLayout.
        view = finder.findRequiredView(source, R.id.toolbar_msg, "field 'toolBarLayout'");
        target.toolBarLayout = (RelativeLayout)view;
        view = finder.findRequiredView(source, R.id.msg_reminder, "field 'msg_reminder'");
        target.msg_reminder = (TextView)view;
        view = finder.findRequiredView(source, R.id.ll_my_package, "field 'myPackageLayout'");
        target.myPackageLayout = (LinearLayout)view;
        view = finder.findRequiredView(source, R.id.tv_my_package, "field 'myPackageNum'");
        target.myPackageNum = (TextView)view;
        view = finder.findRequiredView(source, R.id.ll_vip_package, "field 'vipPackageLayout'");
        target.vipPackageLayout = (LinearLayout)view;
        // This field is bound last here but declared among the other report rows in the fragment;
        // lookup order follows this method, not the declaration order.
        view = finder.findRequiredView(source, R.id.mul_xiang_mu_qing_kuang1, "field 'mul_xiang_mu_qing_kuang1'");
        target.mul_xiang_mu_qing_kuang1 = (MineUniversalLayout)view;
    }

    /**
     * Nulls every field that inject sets, in the same order, so the fragment stops holding views
     * of a discarded layout. It touches no other state. Afterwards, any use of these fields
     * without a null check throws NullPointerException; the fragment null-checks
     * swipe_refresh_layout and vp_yue_jian_fan_kui in its delayed code for this reason.
     */
    public static void reset(MineFragmentV270 target)
    {
        target.nsv_mine = null;
        target.toolbar = null;
        target.ll_personal_info = null;
        target.headview = null;
        target.headview2 = null;
        target.tv_username = null;
        target.iv_zi_liao_wan_shan_du = null;
        target.rv_icon = null;
        target.iv_role_auth_status = null;
        target.tv_position = null;
        target.ll_honor = null;
        target.tv_honor_number = null;
        target.iv_entrepreneur_identification = null;
        target.ll_item = null;
        target.ll_my_favorite = null;
        target.tv_my_favorite = null;
        target.ll_my_project = null;
        target.tv_my_project = null;
        target.ll_my_colleague = null;
        target.tv_my_colleague = null;
        target.ll_recommend_project = null;
        target.tv_recommend_project = null;
        target.ll_sys_msg = null;
        target.tv_sys_msg = null;
        target.iv_sys_msg_remind = null;
        target.sharePemLayout = null;
        target.mul_my_comment = null;
        target.mul_my_niming = null;
        target.mul_my_yuejian = null;
        target.mul_xiang_mu_qing_kuang = null;
        target.mul_my_huo_dong = null;
        target.mul_xi_tong_xiao_xi = null;
        target.mul_preference = null;
        target.mul_setting = null;
        target.swipe_refresh_layout = null;
        target.rl_yue_jian_fan_kui = null;
        target.vp_yue_jian_fan_kui = null;
        target.ll_wei_zhi = null;
        target.toolBarLayout = null;
        target.msg_reminder = null;
        target.myPackageLayout = null;
        target.myPackageNum = null;
        target.vipPackageLayout = null;
        // This is the last field cleared. Any field added to inject needs a matching line here.
        target.mul_xiang_mu_qing_kuang1 = null;
    }
}
