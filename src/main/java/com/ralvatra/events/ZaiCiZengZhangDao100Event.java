/*
 * Carries only an int result code, set by its single constructor.
 */
package com.ralvatra.events;

public class ZaiCiZengZhangDao100Event {
    public   int resultcode ;

    public ZaiCiZengZhangDao100Event(int resultcode) {
        this.resultcode = resultcode;
    }
}
