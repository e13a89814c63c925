/*
 * Binds and unbinds the view fields of MyLikeProjectActivity. inject looks up each required view
 * by resource id in the given source and casts it onto the matching activity field. reset nulls
 * the same thirteen fields so the activity no longer holds its views.
 */
package com.ralvatra.activity.mine;

import android.support.v7.widget.RecyclerView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife.Finder;

import com.ralvatra.R;
import com.ralvatra.view.AutoSwipeRefreshLayout;
import com.ralvatra.view.CustomTitle;

public class MyLikeProjectActivity$$ViewInjector {
    /**
     * Every lookup uses findRequiredView, so a layout missing any of these ids fails here with the
     * quoted field name in the message instead of leaving a null field. Each cast must match the
     * declared field type, or a ClassCastException follows.
     */
    public static void inject(Finder finder, MyLikeProjectActivity target, Object source) {
        target.ctitle = (CustomTitle) finder.findRequiredView(source, R.id.ctitle, "field 'ctitle'");
        target.phaseLl = (LinearLayout) finder.findRequiredView(source, R.id.ll_phase, "field 'phaseLl'");
        target.turnLl = (LinearLayout) finder.findRequiredView(source, R.id.ll_turn, "field 'turnLl'");
        target.tradeStatusLl = (LinearLayout) finder.findRequiredView(source, R.id.ll_trade_status, "field 'tradeStatusLl'");
        target.applyStatusLl = (LinearLayout) finder.findRequiredView(source, R.id.ll_apply_status, "field 'applyStatusLl'");
        // No cast is needed because the divider field is declared as a plain View.
        target.applyStatusDivider = finder.findRequiredView(source, R.id.divider_apply_status, "field 'applyStatusDivider'");
        target.phaseTv = (TextView) finder.findRequiredView(source, R.id.tv_phase, "field 'phaseTv'");
        target.turnTv = (TextView) finder.findRequiredView(source, R.id.tv_turn, "field 'turnTv'");
        target.tradeStatusTv = (TextView) finder.findRequiredView(source, R.id.tv_trade_status, "field 'tradeStatusTv'");
        target.applyStatusTv = (TextView) finder.findRequiredView(source,R.id.tv_apply_status,"field 'applyStatusTv'");
        target.swipeRefreshLayout = (AutoSwipeRefreshLayout) finder.findRequiredView(source, R.id.swipe_refresh_layout, "field 'swipeRefreshLayout'");
        target.recyclerView = (RecyclerView) finder.findRequiredView(source, R.id.recycler_view, "field 'recyclerView'");
        target.layout_empty = (LinearLayout) finder.findRequiredView(source, R.id.layout_empty, "field 'layout_empty'");
    }

    /**
     * Must mirror inject field for field; a field added to inject but not here would keep its view
     * referenced after reset.
     */
    public static void reset(MyLikeProjectActivity target) {
        target.ctitle = null;
        target.phaseLl = null;
        target.turnLl = null;
        target.tradeStatusLl = null;
        target.applyStatusLl = null;
        target.applyStatusDivider = null;
        target.phaseTv = null;
        target.turnTv = null;
        target.tradeStatusTv = null;
        target.applyStatusTv = null;
        target.swipeRefreshLayout = null;
        target.recyclerView = null;
        target.layout_empty = null;
    }
}
