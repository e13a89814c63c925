/*
 * Binds 27 views of EditProjectActivityv3's layout into its fields, and reset sets them all back
 * to null. Most fields are CreateEditProjectUniversalLayout rows. The rest are the title, the
 * ll_logo area with its SimpleDraweeView, the ll_can_yu_huo_dong container with its RecyclerView,
 * five image views and three text views. inject has to run before the activity touches any of
 * these fields, and the activity's code relies on them being non-null until reset.
 */
package com.ralvatra.activity.project;

import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.ralvatra.R;
import com.ralvatra.view.CustomTitle;
import com.ralvatra.view.combinelayout.CreateEditProjectUniversalLayout;

public class EditProjectActivityv3$$ViewInjector
{
    /**
     * Every lookup is required, so an id missing from source fails the whole injection. Each
     * result is cast to the field's type, so a view of another class also fails. Field names and
     * ids differ in places, so match by id when changing the layout.
     */
    public static void inject(ButterKnife.Finder finder, EditProjectActivityv3 activity, Object source)
    {
        activity.ctitle = ((CustomTitle)finder.findRequiredView(source, R.id.ctitle, "field 'ctitle'"));
        activity.ll_logo = ((RelativeLayout)finder.findRequiredView(source, R.id.ll_logo, "field 'll_logo'"));
        // proLogo is read from the id simpleDraweeView.
        activity.proLogo = ((SimpleDraweeView)finder.findRequiredView(source, R.id.simpleDraweeView, "field 'proLogo'"));
        activity.proNameLayout = ((CreateEditProjectUniversalLayout)finder.findRequiredView(source, R.id.layout_pro_name, "field 'proNameLayout'"));
        activity.compnayIndustryLayout = ((CreateEditProjectUniversalLayout)finder.findRequiredView(source, R.id.layout_compnay_industry, "field 'compnayIndustryLayout'"));
        activity.compnayCountoryLayout = ((CreateEditProjectUniversalLayout)finder.findRequiredView(source, R.id.layout_compnay_countory, "field 'compnayCountoryLayout'"));
        activity.compnayProfileLayout = ((CreateEditProjectUniversalLayout)finder.findRequiredView(source, R.id.layout_compnay_profile, "field 'compnayProfileLayout'"));
        activity.originatorProfileLayout = ((CreateEditProjectUniversalLayout)finder.findRequiredView(source, R.id.layout_originator_profile, "field 'originatorProfileLayout'"));
        // The field proTurnLayout2 is read from the id layout_pro_turn, and its failure message
        // names proTurnLayout, so a missing view is reported under that name.
        activity.proTurnLayout2 = ((CreateEditProjectUniversalLayout)finder.findRequiredView(source, R.id.layout_pro_turn, "field 'proTurnLayout'"));
        // The two amount rows come from separate ids: proAmountLayout2 from layout_pro_amount2 and
        // proAmountLayout from layout_pro_amount.
        activity.proAmountLayout2 = ((CreateEditProjectUniversalLayout)finder.findRequiredView(source, R.id.layout_pro_amount2, "field 'proAmountLayout2'"));
        activity.proAmountLayout = ((CreateEditProjectUniversalLayout)finder.findRequiredView(source, R.id.layout_pro_amount, "field 'proAmountLayout'"));
        activity.proRatioLayout = ((CreateEditProjectUniversalLayout)finder.findRequiredView(source, R.id.layout_pro_ratio, "field 'proRatioLayout'"));
        activity.layout_pro_introduce = ((CreateEditProjectUniversalLayout)finder.findRequiredView(source, R.id.layout_pro_introduce, "field 'layout_pro_introduce'"));
        activity.layout_pro_businessModel = ((CreateEditProjectUniversalLayout)finder.findRequiredView(source, R.id.layout_pro_businessModel, "field 'layout_pro_businessModel'"));
        activity.layout_pro_team = ((CreateEditProjectUniversalLayout)finder.findRequiredView(source, R.id.layout_pro_team, "field 'layout_pro_team'"));
        activity.proBpLayout = ((CreateEditProjectUniversalLayout)finder.findRequiredView(source, R.id.layout_pro_bp, "field 'proBpLayout'"));
        activity.layout_pro_mark = ((CreateEditProjectUniversalLayout)finder.findRequiredView(source, R.id.layout_pro_mark, "field 'layout_pro_mark'"));
        activity.ll_can_yu_huo_dong = ((LinearLayout)finder.findRequiredView(source, R.id.ll_can_yu_huo_dong, "field 'll_can_yu_huo_dong'"));
        activity.rv_can_yu_huo_dong = ((RecyclerView)finder.findRequiredView(source, R.id.rv_can_yu_huo_dong, "field 'rv_can_yu_huo_dong'"));
        activity.iv_product = ((ImageView)finder.findRequiredView(source, R.id.iv_product, "field 'iv_product'"));
        activity.iv_operationData = ((ImageView)finder.findRequiredView(source, R.id.iv_operationData, "field 'iv_operationData'"));
        activity.iv_market = ((ImageView)finder.findRequiredView(source, R.id.iv_market, "field 'iv_market'"));
        activity.iv_financing = ((ImageView)finder.findRequiredView(source, R.id.iv_financing, "field 'iv_financing'"));
        activity.iv_milepost = ((ImageView)finder.findRequiredView(source, R.id.iv_milepost, "field 'iv_milepost'"));
        activity.tv_go1 = ((TextView)finder.findRequiredView(source, R.id.tv_go1, "field 'tv_go1'"));
        activity.tv_go2 = ((TextView)finder.findRequiredView(source, R.id.tv_go2, "field 'tv_go2'"));
        activity.tv_txsm = ((TextView)finder.findRequiredView(source, R.id.tv_txsm, "field 'tv_txsm'"));
    }

    /**
     * Clears the same 27 fields that inject sets. After this, the activity must not use them until
     * inject runs again.
     */
    public static void reset(EditProjectActivityv3 activity)
    {
        activity.ctitle = null;
        activity.ll_logo = null;
        activity.proLogo = null;
        activity.proNameLayout = null;
        activity.compnayIndustryLayout = null;
        activity.compnayCountoryLayout = null;
        activity.compnayProfileLayout = null;
        activity.originatorProfileLayout = null;
        activity.proTurnLayout2 = null;
        activity.proAmountLayout2 = null;
        activity.proAmountLayout = null;
        activity.proRatioLayout = null;
        activity.layout_pro_introduce = null;
        activity.layout_pro_businessModel = null;
        activity.layout_pro_team = null;
        activity.proBpLayout = null;
        activity.layout_pro_mark = null;
        activity.ll_can_yu_huo_dong = null;
        activity.rv_can_yu_huo_dong = null;
        activity.iv_product = null;
        activity.iv_operationData = null;
        activity.iv_market = null;
        activity.iv_financing = null;
        activity.iv_milepost = null;
        activity.tv_go1 = null;
        activity.tv_go2 = null;
        activity.tv_txsm = null;
    }
}
