/*
 * Binds the eight view fields of a SpecializedAdapter special-row holder to views found by id in
 * source, and reset clears each field to null again. Both image fields and the address and time
 * views come from the same layout, so item_specialized1 must hold every id listed here.
 */
package com.ralvatra.adapter;

import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.ralvatra.R;

public class SpecializedAdapter$ViewHolderSpecial$$ViewInjector
{
	/**
	 * Views are cast to SimpleDraweeView, TextView or LinearLayout as each field declares. A view
	 * of another class at that id fails the cast.
	 */
	public static void inject(ButterKnife.Finder finder, final SpecializedAdapter.ViewHolderSpecial target, Object source) {
	    target.logo = (SimpleDraweeView) finder.findRequiredView(source, R.id.logo, "field 'logo'");
	    target.logo2 = (SimpleDraweeView) finder.findRequiredView(source, R.id.logo2, "field 'logo2'");
	    target.sname = (TextView) finder.findRequiredView(source, R.id.sname, "field 'sname'");
	    target.active_state = (TextView) finder.findRequiredView(source, R.id.active_state, "field 'active_state'");
	    target.desc = (TextView) finder.findRequiredView(source, R.id.desc, "field 'desc'");
	    target.address = (TextView) finder.findRequiredView(source, R.id.address, "field 'address'");
	    target.time = (TextView) finder.findRequiredView(source, R.id.time, "field 'time'");
	    target.ll_address_time = (LinearLayout) finder.findRequiredView(source, R.id.ll_address_time, "field 'll_address_time'");
	}

	public static void reset(SpecializedAdapter.ViewHolderSpecial target) {
	    target.logo = null;
	    target.logo2 = null;
	    target.sname = null;
	    target.active_state = null;
	    target.desc = null;
	    target.address = null;
	    target.time = null;
	    target.ll_address_time = null;
	}
}
