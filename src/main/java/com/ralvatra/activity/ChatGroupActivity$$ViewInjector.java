/*
 * Binds the chat screen's views into its fields and clears them again. inject looks up each of ten
 * view ids through the supplied finder, casts the view it finds to the field's type and assigns
 * it. reset sets the same ten fields back to null. inject has to run once the layout exists and
 * before the activity reads any of these fields.
 */
package com.ralvatra.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ralvatra.R;
import com.ralvatra.view.CustomTitle;
import com.ralvatra.view.chatrow.EaseChatMessageList;
import com.ralvatra.view.chatrow.widget.EaseChatInputMenu;
import com.ralvatra.view.chatrow.widget.EaseVoiceRecorderView;

public class ChatGroupActivity$$ViewInjector {
    /**
     * findRequiredView fails when an id is absent from source, and the quoted text names the field
     * in that failure. Each cast assumes the layout declares that id with the matching view class;
     * a different class causes a ClassCastException.
     */
    public static void inject(ButterKnife.Finder finder, final ChatGroupActivity target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.ctitle, "field 'ctitle'");
        target.ctitle = (CustomTitle) view;
        view = finder.findRequiredView(source, R.id.ll_contact, "field 'll_contact'");
        target.ll_contact = (LinearLayout) view;
        view = finder.findRequiredView(source, R.id.fl_da_dian_hua, "field 'fl_da_dian_hua'");
        target.fl_da_dian_hua = (FrameLayout) view;
        view = finder.findRequiredView(source, R.id.fl_jia_wei_xin, "field 'fl_jia_wei_xin'");
        target.fl_jia_wei_xin = (FrameLayout) view;
        view = finder.findRequiredView(source, R.id.fl_yue_jian, "field 'fl_yue_jian'");
        target.fl_yue_jian = (FrameLayout) view;
        view = finder.findRequiredView(source, R.id.tv_yue_jian, "field 'tv_yue_jian'");
        target.tv_yue_jian = (TextView) view;
        view = finder.findRequiredView(source, R.id.message_list, "field 'messageList'");
        target.messageList = (EaseChatMessageList) view;
        view = finder.findRequiredView(source, R.id.input_menu, "field 'inputMenu'");
        target.inputMenu = (EaseChatInputMenu) view;
        view = finder.findRequiredView(source, R.id.voice_recorder, "field 'voiceRecorderView'");
        target.voiceRecorderView = (EaseVoiceRecorderView) view;
        view = finder.findRequiredView(source, R.id.unread_msg_remind, "field 'unread_msg_remind'");
        target.unread_msg_remind = (TextView) view;
    }

    /**
     * Nulls each field that inject set, so the activity no longer holds references to the views.
     */
    public static void reset(ChatGroupActivity target) {
        target.ctitle = null;
        target.ll_contact = null;
        target.fl_da_dian_hua = null;
        target.fl_jia_wei_xin = null;
        target.fl_yue_jian = null;
        target.tv_yue_jian = null;
        target.messageList = null;
        target.inputMenu = null;
        target.voiceRecorderView = null;
        target.unread_msg_remind = null;
    }
}
