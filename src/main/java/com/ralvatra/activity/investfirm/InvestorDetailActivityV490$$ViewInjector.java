/*
 * Binds the investor detail activity's layout views to its fields and later clears them. inject
 * looks up each view id in source through the ButterKnife finder, casts the view to the field's
 * declared type and stores it on target. reset sets the same 29 fields back to null. inject must
 * run after the layout is attached to source and before target reads any of these fields. The two
 * methods mirror each other field for field, so a view field added to one has to be added to the
 * other.
 */
package com.ralvatra.activity.investfirm;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.ralvatra.R;
import com.ralvatra.view.LimitListView;

public class InvestorDetailActivityV490$$ViewInjector
{
    /**
     * If an id is absent from source, findRequiredView throws and names the quoted field, so every
     * view here is mandatory in the layout and this method never stores null on target. Each cast
     * fixes the view class the layout must use for that id, and a mismatch fails here with a
     * ClassCastException.
     */
    public static void inject(ButterKnife.Finder finder, final com.ralvatra.activity.investfirm.InvestorDetailActivityV490 target, Object source)
    {
        target.sv_main = (ScrollView)finder.findRequiredView(source, R.id.sv_main, "field 'sv_main'");
        target.toolbar = (LinearLayout)finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
        target.ll_back = (LinearLayout)finder.findRequiredView(source, R.id.ll_back, "field 'll_back'");
        target.iv_back = (ImageView)finder.findRequiredView(source, R.id.iv_back, "field 'iv_back'");
        target.tv_title = (TextView)finder.findRequiredView(source, R.id.tv_title, "field 'tv_title'");
        target.ll_bottom = (LinearLayout)finder.findRequiredView(source, R.id.ll_bottom, "field 'll_bottom'");
        target.deliverProject = (TextView)finder.findRequiredView(source, R.id.deliver_project, "field 'deliverProject'");
        target.ll_deliver_project = (LinearLayout)finder.findRequiredView(source, R.id.ll_deliver_project, "field 'll_deliver_project'");
        target.ll_chat = (LinearLayout)finder.findRequiredView(source, R.id.ll_chat, "field 'll_chat'");
        target.tv_chat = (TextView)finder.findRequiredView(source, R.id.tv_chat, "field 'tv_chat'");
        target.iv_background = (ImageView)finder.findRequiredView(source, R.id.iv_background, "field 'iv_background'");
        target.sdv_headview = (SimpleDraweeView)finder.findRequiredView(source, R.id.sdv_headview, "field 'sdv_headview'");
        target.tv_name = (TextView)finder.findRequiredView(source, R.id.tv_name, "field 'tv_name'");
        target.iv_vip = (ImageView)finder.findRequiredView(source, R.id.iv_vip, "field 'iv_vip'");
        target.tv_position_city = (TextView)finder.findRequiredView(source, R.id.tv_position_city, "field 'tv_position_city'");
        target.ll_xiang_mu = (LinearLayout)finder.findRequiredView(source, R.id.ll_xiang_mu, "field 'll_xiang_mu'");
        target.ll_llxm = (LinearLayout)finder.findRequiredView(source, R.id.ll_llxm, "field 'll_llxm'");
        target.ll_dpxm = (LinearLayout)finder.findRequiredView(source, R.id.ll_dpxm, "field 'll_dpxm'");
        target.tv_liu_lan_shu = (TextView)finder.findRequiredView(source, R.id.tv_liu_lan_shu, "field 'tv_liu_lan_shu'");
        target.tv_dian_ping_shu = (TextView)finder.findRequiredView(source, R.id.tv_dian_ping_shu, "field 'tv_dian_ping_shu'");
        target.layout_invest_prefer = (LinearLayout)finder.findRequiredView(source, R.id.layout_invest_prefer, "field 'layout_invest_prefer'");
        target.lv_invest_prefer = (LimitListView)finder.findRequiredView(source, R.id.lv_invest_prefer, "field 'lv_invest_prefer'");
        target.layout_invest_case = (LinearLayout)finder.findRequiredView(source, R.id.layout_invest_case, "field 'layout_invest_case'");
        target.lv_invest_case = (LimitListView)finder.findRequiredView(source, R.id.lv_invest_case, "field 'lv_invest_case'");
        // Both separator-line fields are declared as plain View, so no cast is applied and any
        // view class in the layout fits them.
        target.line_invest_case = finder.findRequiredView(source, R.id.line_invest_case, "field 'line_invest_case'");
        target.layout_work_ex = (LinearLayout)finder.findRequiredView(source, R.id.layout_work_ex, "field 'layout_work_ex'");
        target.lv_work_ex = (LimitListView)finder.findRequiredView(source, R.id.lv_work_ex, "field 'lv_work_ex'");
        target.line_work_ex = finder.findRequiredView(source, R.id.line_work_ex, "field 'line_work_ex'");
        target.iv_collect = (ImageView)finder.findRequiredView(source, R.id.iv_collect, "field 'iv_collect'");
    }

    /**
     * Drops every view reference that inject stored, so the activity no longer holds the views.
     * After this call each of these fields reads as null, so it has to run after the last use of
     * the views.
     */
    public static void reset(com.ralvatra.activity.investfirm.InvestorDetailActivityV490 target)
    {
        target.sv_main = null;
        target.toolbar = null;
        target.ll_back = null;
        target.iv_back = null;
        target.tv_title = null;
        target.ll_bottom = null;
        target.deliverProject = null;
        target.ll_deliver_project = null;
        target.ll_chat = null;
        target.tv_chat = null;
        target.iv_background = null;
        target.sdv_headview = null;
        target.tv_name = null;
        target.iv_vip = null;
        target.tv_position_city = null;
        target.ll_xiang_mu = null;
        target.ll_llxm = null;
        target.ll_dpxm = null;
        target.tv_liu_lan_shu = null;
        target.tv_dian_ping_shu = null;
        target.layout_invest_prefer = null;
        target.lv_invest_prefer = null;
        target.layout_invest_case = null;
        target.lv_invest_case = null;
        target.line_invest_case = null;
        target.layout_work_ex = null;
        target.lv_work_ex = null;
        target.line_work_ex = null;
        target.iv_collect = null;
    }
}
