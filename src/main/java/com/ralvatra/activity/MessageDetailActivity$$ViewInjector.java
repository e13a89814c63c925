/*
 * Binds MessageDetailActivity's five view fields to views found by ID in the given source, and
 * reset clears them again. inject must run after the layout exists, because every lookup is
 * required; reset drops each reference so the activity no longer holds the views.
 */
package com.ralvatra.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.ralvatra.R;

public class MessageDetailActivity$$ViewInjector {
    public static void inject(ButterKnife.Finder finder, final com.ralvatra.activity.MessageDetailActivity target, Object source) {
        View view;
        // findRequiredView fails if the ID is absent, and the quoted text names the field in that
        // failure; the cast after each lookup fails if the view is of another type.
        view = finder.findRequiredView(source, R.id.ctitle, "field 'ctitle'");
        target.ctitle = (com.ralvatra.view.CustomTitle) view;
        view = finder.findRequiredView(source, R.id.tv_title, "field 'msgTitle'");
        target.msgTitle = (android.widget.TextView) view;
        view = finder.findRequiredView(source, R.id.tv_body, "field 'msgBody'");
        target.msgBody = (android.widget.TextView) view;
        view = finder.findRequiredView(source, R.id.tv_thank, "field 'msgThank'");
        target.msgThank = (android.widget.TextView) view;
        view = finder.findRequiredView(source, R.id.tv_time, "field 'msgTime'");
        target.msgTime = (android.widget.TextView) view;
    }

    public static void reset(com.ralvatra.activity.MessageDetailActivity target) {
        target.ctitle = null;
        target.msgTitle = null;
        target.msgBody = null;
        target.msgThank = null;
        target.msgTime = null;
    }
}
