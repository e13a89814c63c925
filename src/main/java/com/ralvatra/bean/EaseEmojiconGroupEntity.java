/*
 * Stores both values in final fields. The list reference is kept as passed, so later changes to
 * that list show through getEmojiconList.
 */
package com.ralvatra.bean;

import java.util.List;

/**
 * 一组表情和这组在表情面板标签上的图标。
 */
public class EaseEmojiconGroupEntity {

    private final int icon;
    private final List<EaseEmojicon> emojiconList;

    public EaseEmojiconGroupEntity(int icon, List<EaseEmojicon> emojiconList) {
        this.icon = icon;
        this.emojiconList = emojiconList;
    }

    public int getIcon() {
        return icon;
    }

    public List<EaseEmojicon> getEmojiconList() {
        return emojiconList;
    }
}
