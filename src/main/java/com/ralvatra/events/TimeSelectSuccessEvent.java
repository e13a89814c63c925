/*
 * Pairs a chosen time string with the postion int, both public and filled by the constructor.
 */
package com.ralvatra.events;

public class TimeSelectSuccessEvent {

    public String time;
    public int postion;


    public TimeSelectSuccessEvent(String time,int postion) {
        this.time = time;
        this.postion = postion;
    }
}
