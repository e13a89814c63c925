/*
 * Builds one EaseEmojicon per code pair once, at class initialization. getData then hands the same
 * array to every caller.
 */
package com.ralvatra.bean;

/**
 * 默认表情：每个表情的代码和对应的 Unicode 表情字符。
 */
public class EaseDefaultEmojiconDatas {

    /**
     * Each row is {code, emoji}: index 0 becomes emojiText and index 1 becomes emoji. The row
     * order is the order of the returned array.
     */
    private static final String[][] CODES = {
            {"[微笑]", "\uD83D\uDE0A"}, {"[大笑]", "\uD83D\uDE04"}, {"[笑哭]", "\uD83D\uDE02"},
            {"[眨眼]", "\uD83D\uDE09"}, {"[色]", "\uD83D\uDE0D"}, {"[亲亲]", "\uD83D\uDE18"},
            {"[调皮]", "\uD83D\uDE1C"}, {"[酷]", "\uD83D\uDE0E"}, {"[思考]", "\uD83E\uDD14"},
            {"[无语]", "\uD83D\uDE11"}, {"[尴尬]", "\uD83D\uDE05"}, {"[难过]", "\uD83D\uDE1E"},
            {"[哭]", "\uD83D\uDE2D"}, {"[生气]", "\uD83D\uDE20"}, {"[惊讶]", "\uD83D\uDE2E"},
            {"[害羞]", "\u263A\uFE0F"}, {"[睡]", "\uD83D\uDE34"}, {"[疑问]", "\u2753"},
            {"[强]", "\uD83D\uDC4D"}, {"[弱]", "\uD83D\uDC4E"}, {"[握手]", "\uD83E\uDD1D"},
            {"[鼓掌]", "\uD83D\uDC4F"}, {"[抱拳]", "\uD83D\uDE4F"}, {"[OK]", "\uD83D\uDC4C"},
            {"[胜利]", "\u270C\uFE0F"}, {"[加油]", "\uD83D\uDCAA"}, {"[爱心]", "\u2764\uFE0F"},
            {"[心碎]", "\uD83D\uDC94"}, {"[玫瑰]", "\uD83C\uDF39"}, {"[咖啡]", "\u2615"},
            {"[礼物]", "\uD83C\uDF81"}, {"[庆祝]", "\uD83C\uDF89"}, {"[火]", "\uD83D\uDD25"},
            {"[钱]", "\uD83D\uDCB0"}, {"[火箭]", "\uD83D\uDE80"}
    };

    /**
     * Must stay below CODES, because static initializers run top to bottom; moved above it,
     * createData would see CODES as null.
     */
    private static final EaseEmojicon[] DATA = createData();

    private static EaseEmojicon[] createData() {
        EaseEmojicon[] data = new EaseEmojicon[CODES.length];
        for (int i = 0; i < CODES.length; i++) {
            data[i] = new EaseEmojicon(CODES[i][0], CODES[i][1]);
        }
        return data;
    }

    public static EaseEmojicon[] getData() {
        // Returns the same array instance on every call, not a copy.
        return DATA;
    }
}
