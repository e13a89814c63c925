/*
 * Binds the welcome fragment's image view and next text view through the finder by id, and reset
 * sets both fields back to null.
 */
package com.ralvatra.fragment;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ralvatra.R;

public class WelcomeFragment$$ViewInjector
{

    /**
     * Each cast must match the view's class in the inflated layout, or the cast fails while inject
     * runs.
     */
    public static void inject(ButterKnife.Finder finder, final WelcomeFragment target, Object source)
    {
        target.simpleDraweeView = (ImageView) finder.findRequiredView(
                source, R.id.simpleDraweeView, "field 'simpleDraweeView'");
        target.next = (TextView) finder.findRequiredView(
                source, R.id.next, "field 'next'");
    }

    public static void reset(WelcomeFragment target)
    {
        target.simpleDraweeView = null;
        target.next = null;
    }
}
