/*
 * Binds the project manager detail screen's views onto its fields and clears them again. inject
 * looks up each view id in source through the ButterKnife Finder, casts the view to the field's
 * type and stores it on the target. The four tab layouts are gathered into one list in match,
 * apply, intention, deliver id order, which fixes their indices 0 to 3. reset nulls every field
 * that inject set.
 */
package com.ralvatra.activity.company;

import android.support.v4.view.ViewPager;
import android.support.v4.widget.DrawerLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife.Finder;

import com.facebook.drawee.view.SimpleDraweeView;
import com.ralvatra.R;
import com.ralvatra.view.combinelayout.ProManagerTabLayout;
import com.ralvatra.view.fresco.FrescoBlurDraweeView;
import com.ralvatra.view.viewpagerindicator.UnderlinePageIndicator;

public class ProjectManagerDetailActivity$$ViewInjector {
    /**
     * findRequiredView fails with the quoted field description when an id is missing from source,
     * so the layout must contain all seventeen ids. Each cast must also match the real view class,
     * or the lookup throws.
     */
    public static void inject(Finder finder, final com.ralvatra.activity.company.ProjectManagerDetailActivity target, Object source) {

        target.drawerLayout = (DrawerLayout)finder.findRequiredView(source, R.id.drawer, "field 'drawerLayout'");
        target.btn_back = (ImageView)finder.findRequiredView(source, R.id.btn_back, "field 'btn_back'");
        target.btn_open_drawer = (ImageView)finder.findRequiredView(source, R.id.btn_open_drawer, "field 'btn_open_drawer'");
        target.btn_preview = (TextView)finder.findRequiredView(source, R.id.btn_preview, "field 'btn_preview'");
        target.btn_edit = (TextView)finder.findRequiredView(source, R.id.btn_edit, "field 'btn_edit'");
        target.ll_undo_audit = (LinearLayout)finder.findRequiredView(source, R.id.ll_undo_audit, "field 'll_undo_audit'");
        target.ll_undo_release = (LinearLayout)finder.findRequiredView(source, R.id.ll_undo_release, "field 'll_undo_release'");
        target.simpleDraweeView = (SimpleDraweeView)finder.findRequiredView(source, R.id.simpleDraweeView, "field 'simpleDraweeView'");
        target.name = (TextView)finder.findRequiredView(source, R.id.name, "field 'name'");
        target.viewPager = (ViewPager)finder.findRequiredView(source, R.id.pager, "field 'viewPager'");
        target.status = (TextView)finder.findRequiredView(source, R.id.status, "field 'status'");
        target.view_top = (FrescoBlurDraweeView)finder.findRequiredView(source, R.id.view_top, "field 'view_top'");
        target.underlinePageIndicator = (UnderlinePageIndicator)finder.findRequiredView(source, R.id.underlineindicator, "field 'underlinePageIndicator'");
        // The argument order sets list positions: match_org is index 0 and deliver_org is index 3.
        // The activity's showRedDot, hideRedDot, setTabNames and selectTab all address tabs by
        // these indices.
        target.tabs = Finder.listOf((ProManagerTabLayout) finder.findRequiredView(source, R.id.match_org, "tabs"), (ProManagerTabLayout) finder.findRequiredView(source, R.id.apply_org, "tabs"), (ProManagerTabLayout) finder.findRequiredView(source, R.id.intention_org, "tabs"), (ProManagerTabLayout) finder.findRequiredView(source, R.id.deliver_org, "tabs"));
    }

    /**
     * Clears exactly the fields inject assigned, including the tab list, so the activity no longer
     * holds references to the layout's views.
     */
    public static void reset(com.ralvatra.activity.company.ProjectManagerDetailActivity target) {

        target.drawerLayout = null;
        target.btn_back = null;
        target.btn_open_drawer = null;
        target.btn_preview = null;
        target.btn_edit = null;
        target.ll_undo_audit = null;
        target.ll_undo_release = null;
        target.simpleDraweeView = null;
        target.name = null;
        target.viewPager = null;
        target.status = null;
        target.view_top = null;
        target.underlinePageIndicator = null;
        target.tabs = null;
    }
}
