/*
 * Binds and clears the name TextView of UnversalSecondTitleLayout: inject looks up R.id.name as a
 * required view on the source, and reset sets the field back to null.
 */
package com.ralvatra.view.combinelayout;

import android.widget.TextView;

import butterknife.ButterKnife;

import com.ralvatra.R;

public class UnversalSecondTitleLayout$$ViewInjector {
	public static void inject(ButterKnife.Finder finder, final com.ralvatra.view.combinelayout.UnversalSecondTitleLayout target, Object source) {
		target.name = (android.widget.TextView) finder.findRequiredView(source, R.id.name, "field 'name'");
	}

	public static void reset(com.ralvatra.view.combinelayout.UnversalSecondTitleLayout target) {
		target.name = null;
	}
}
