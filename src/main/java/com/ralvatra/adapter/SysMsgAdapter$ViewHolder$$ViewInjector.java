/*
 * Binds the four view fields of a SysMsgAdapter.ViewHolder to views found by id in source, casting
 * each one, and reset sets all four back to null.
 */
package com.ralvatra.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ralvatra.R;

public class SysMsgAdapter$ViewHolder$$ViewInjector
{
	/**
	 * The three text views and the dot image must all be in the row layout that source belongs to.
	 */
	public static void inject(ButterKnife.Finder finder, final SysMsgAdapter.ViewHolder target, Object source) {
	    target.msg_content = (TextView) finder.findRequiredView(source, R.id.msg_content, "field 'msg_content'");
	    target.tv_body = (TextView) finder.findRequiredView(source, R.id.tv_body, "field 'tv_body'");
	    target.msg_time = (TextView) finder.findRequiredView(source, R.id.msg_time, "field 'msg_time'");
	    target.iv_remind_dot = (ImageView) finder.findRequiredView(source, R.id.iv_remind_dot, "field 'iv_remind_dot'");
	}

	public static void reset(SysMsgAdapter.ViewHolder target) {
	    target.msg_content = null;
	    target.tv_body = null;
	    target.msg_time = null;
	    target.iv_remind_dot = null;
	}
}
