/*
 * Swaps emoji codes in text for emoji characters. It goes through the default emoji table one
 * entry at a time and replaces every occurrence of that entry's code.
 */
package com.ralvatra.utils;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableStringBuilder;

import com.ralvatra.bean.EaseDefaultEmojiconDatas;
import com.ralvatra.bean.EaseEmojicon;

/**
 * 把文字里的表情代码（如 "[微笑]"）换成表情字符。
 */
public class EaseSmileUtils {

    /** The text with every known emoji code replaced by its emoji; other text is kept as is. */
    public static Spannable getSmiledText(Context context, CharSequence text) {
        // Null text gives an empty builder.
        SpannableStringBuilder builder = new SpannableStringBuilder(text == null ? "" : text);
        for (EaseEmojicon emojicon : EaseDefaultEmojiconDatas.getData()) {
            String code = emojicon.getEmojiText();
            int index = indexOf(builder, code, 0);
            while (index >= 0) {
                builder.replace(index, index + code.length(), emojicon.getEmoji());
                // The search resumes after the inserted emoji, so an emoji that contains its own
                // code can't cause an endless loop.
                index = indexOf(builder, code, index + emojicon.getEmoji().length());
            }
        }
        return builder;
    }

    private static int indexOf(CharSequence text, String target, int from) {
        return text.toString().indexOf(target, from);
    }
}
