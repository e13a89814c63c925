/*
 * Binds the project-list row holder's two views by id from its row view and clears them again. The
 * holder's constructor calls ButterKnife.inject with its item view, so both ids must exist in the
 * row layout.
 */
package com.ralvatra.activity.find;

import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ralvatra.R;

public class FaBuNiMingXinXiActivity$TuCaoXiangMuAdapter$ViewHolder$$ViewInjector {
    public static void inject(ButterKnife.Finder finder, final com.ralvatra.activity.find.FaBuNiMingXinXiActivity.TuCaoXiangMuAdapter.ViewHolder target, Object source) {
        target.ll_item = (LinearLayout) finder.findRequiredView(source, R.id.ll_item, "field 'll_item'");
        target.tv_title = (TextView) finder.findRequiredView(source, R.id.tv_title, "field 'tv_title'");
    }

    public static void reset(com.ralvatra.activity.find.FaBuNiMingXinXiActivity.TuCaoXiangMuAdapter.ViewHolder target) {
        target.ll_item = null;
        target.tv_title = null;
    }
}
