/*
 * Carries a single adapterPosition int supplied at construction.
 */
package com.ralvatra.events.reddot;

public class NoLickDialogEvent { //不再提醒回复邀请弹出窗的消息
    public int adapterPosition;

    public NoLickDialogEvent(int adapterPosition) {
        this.adapterPosition = adapterPosition;
    }
}
