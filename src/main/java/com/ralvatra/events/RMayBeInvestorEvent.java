/*
 * Carries one favStatus string, kept as text rather than a boolean.
 */
package com.ralvatra.events;

/**
 * 通知「我可能想认识的投资者」fragment收藏属性改变
 */
public class RMayBeInvestorEvent {

    public String favStatus;

    public RMayBeInvestorEvent(String favStatus) {
        this.favStatus = favStatus;
    }
}
