/*
 * Binds the six view fields of a SpecializedAdapter common-row holder to views found by id in
 * source. reset sets each of them back to null.
 */
package com.ralvatra.adapter;

import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.ralvatra.R;

public class SpecializedAdapter$ViewHolderCommon$$ViewInjector
{
	/**
	 * Each view is looked up by its id and cast to the field's type. The quoted field name labels
	 * the lookup, so a missing id is reported by field. All six ids must be in the row layout.
	 */
	public static void inject(ButterKnife.Finder finder, final SpecializedAdapter.ViewHolderCommon target, Object source) {
	    target.ll_background = (LinearLayout) finder.findRequiredView(source, R.id.ll_background, "field 'll_background'");
	    target.logo = (SimpleDraweeView) finder.findRequiredView(source, R.id.logo, "field 'logo'");
	    target.sname = (TextView) finder.findRequiredView(source, R.id.sname, "field 'sname'");
	    target.desc = (TextView) finder.findRequiredView(source, R.id.desc, "field 'desc'");
	    target.tv_project_number = (TextView) finder.findRequiredView(source, R.id.tv_project_number, "field 'tv_project_number'");
	    target.tv_look_number = (TextView) finder.findRequiredView(source, R.id.tv_look_number, "field 'tv_look_number'");
	}

	public static void reset(SpecializedAdapter.ViewHolderCommon target) {
	    target.ll_background = null;
	    target.logo = null;
	    target.sname = null;
	    target.desc = null;
	    target.tv_project_number = null;
	    target.tv_look_number = null;
	}
}
