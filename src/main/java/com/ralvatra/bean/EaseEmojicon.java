package com.ralvatra.bean;

/**
 * 一个表情：文字中的代码（如 "[微笑]"）和显示的 Unicode 表情字符。
 */
public class EaseEmojicon {

    private final String emojiText;
    private final String emoji;

    public EaseEmojicon(String emojiText, String emoji) {
        this.emojiText = emojiText;
        this.emoji = emoji;
    }

    /** The code that stands for this emoji in message text. */
    public String getEmojiText() {
        return emojiText;
    }

    /** The emoji character shown for the code. */
    public String getEmoji() {
        return emoji;
    }
}
