/*
 * Carries one int position, set by its only constructor.
 */
package com.ralvatra.events.reddot;

public class NotifyRefreshMySendToMeProEvent { //我收到的项目中的某一项处理完成。

    public int position;

    public NotifyRefreshMySendToMeProEvent(int position) {
        this.position = position;
    }
}
