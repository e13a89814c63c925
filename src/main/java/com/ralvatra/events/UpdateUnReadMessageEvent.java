/*
 * Holds a single scenezj string passed in when the object is built.
 */
package com.ralvatra.events;

/**
 * 当进入不同详情的时候的事件
 */

public class UpdateUnReadMessageEvent {
    public String scenezj ;

    public UpdateUnReadMessageEvent(String scenezj) {
        this.scenezj = scenezj;
    }
}
