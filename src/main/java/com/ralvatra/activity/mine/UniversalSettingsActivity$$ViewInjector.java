/*
 * Binds the settings screen's views to the fields of UniversalSettingsActivity and releases them
 * again. inject looks up each view by its layout id in source through the ButterKnife finder,
 * casts it to the field's type and stores it on target. reset sets the same thirteen fields back
 * to null. inject must run before any code reads these fields.
 */
package com.ralvatra.activity.mine;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ralvatra.R;
import com.ralvatra.view.CustomTitle;

public class UniversalSettingsActivity$$ViewInjector {
    /**
     * Every lookup is required, so a missing id makes the finder fail at once instead of leaving a
     * null field. The third argument names the field in that error message.
     */
    public static void inject(ButterKnife.Finder finder, UniversalSettingsActivity target, Object source) {
        target.ctitle = (CustomTitle) finder.findRequiredView(source, R.id.ctitle, "field 'ctitle'");
        target.ll_pic_cache = (LinearLayout) finder.findRequiredView(source, R.id.ll_pic_cache, "field 'll_pic_cache'");
        target.ll_file_cache = (LinearLayout) finder.findRequiredView(source, R.id.ll_file_cache, "field 'll_file_cache'");
        target.ll_chat_cache = (LinearLayout) finder.findRequiredView(source, R.id.ll_chat_cache, "field 'll_chat_cache'");
        target.tv_logout = (TextView) finder.findRequiredView(source, R.id.tv_logout, "field 'tv_logout'");
        target.tv_size = (TextView) finder.findRequiredView(source, R.id.tv_size, "field 'tv_size'");
        target.tv_switch_push = (TextView) finder.findRequiredView(source, R.id.tv_switch_push, "field 'tv_switch_push'");
        target.tv_switch_voice = (TextView) finder.findRequiredView(source, R.id.tv_switch_voice, "field 'tv_switch_voice'");
        target.about_pem = (LinearLayout) finder.findRequiredView(source, R.id.about_pem, "field 'about_pem'");
        target.iv_item_remind_about_pem = (ImageView) finder.findRequiredView(source, R.id.iv_item_remind_about_pem, "field 'iv_item_remind_about_pem'");
        target.feed_back = (LinearLayout) finder.findRequiredView(source, R.id.feed_back, "field 'feed_back'");
        target.ll_bang_zhu_zhong_xin = (LinearLayout) finder.findRequiredView(source, R.id.ll_bang_zhu_zhong_xin, "field 'll_bang_zhu_zhong_xin'");
        target.ll_video = (LinearLayout) finder.findRequiredView(source, R.id.ll_video, "field 'll_video'");
    }

    /**
     * Clears every field that inject set, so the target no longer holds references to its views.
     */
    public static void reset(UniversalSettingsActivity target) {
        target.ctitle = null;
        target.ll_pic_cache = null;
        target.ll_file_cache = null;
        target.ll_chat_cache = null;
        target.tv_logout = null;
        target.tv_size = null;
        target.tv_switch_push = null;
        target.tv_switch_voice = null;
        target.about_pem = null;
        target.iv_item_remind_about_pem = null;
        target.feed_back = null;
        target.ll_bang_zhu_zhong_xin = null;
        target.ll_video = null;
    }
}
