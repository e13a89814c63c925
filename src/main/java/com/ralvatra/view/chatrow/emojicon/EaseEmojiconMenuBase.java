/*
 * Holds the listener through which emoji panels report taps on an emoji or on the delete key;
 * subclasses read the protected field and call it.
 */
package com.ralvatra.view.chatrow.emojicon;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.ralvatra.bean.EaseEmojicon;

/**
 * 表情面板的基类：点击表情或删除键时通知 EaseEmojiconMenuListener。
 */
public class EaseEmojiconMenuBase extends LinearLayout {

    public interface EaseEmojiconMenuListener {
        void onExpressionClicked(EaseEmojicon emojicon);

        void onDeleteImageClicked();
    }

    /**
     * Null until setEmojiconMenuListener is called, so subclasses must check it before use.
     */
    protected EaseEmojiconMenuListener listener;

    public EaseEmojiconMenuBase(Context context) {
        super(context);
    }

    public EaseEmojiconMenuBase(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setEmojiconMenuListener(EaseEmojiconMenuListener listener) {
        this.listener = listener;
    }
}
