/*
 * Holds an increat string and an int result code in public fields, both set once by the
 * constructor.
 */
package com.ralvatra.events;

public class TiShengZiLiaoWanShanEvent {
    public   String increat ;
    public   int resultcode ;

    public TiShengZiLiaoWanShanEvent(String increat, int resultcode) {
        this.increat = increat;
        this.resultcode = resultcode;
    }
}
