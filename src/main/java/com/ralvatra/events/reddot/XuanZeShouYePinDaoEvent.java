/*
 * Pairs a SimpleTitleTip with an int position; both fields are public and set together by the
 * constructor.
 */
package com.ralvatra.events.reddot;

import com.ralvatra.view.easytagdragview.bean.SimpleTitleTip;

public class XuanZeShouYePinDaoEvent {
    public SimpleTitleTip simpleTitleTip;
    public int position;

    public XuanZeShouYePinDaoEvent(SimpleTitleTip simpleTitleTip, int position) {
        this.simpleTitleTip = simpleTitleTip;
        this.position = position;
    }
}
