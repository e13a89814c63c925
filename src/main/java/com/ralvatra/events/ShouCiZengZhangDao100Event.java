/*
 * Pairs an int resultcode with a deliver_addcount string. The count is kept as text.
 */
package com.ralvatra.events;

public class ShouCiZengZhangDao100Event {

    public int resultcode;
    public String deliver_addcount;

    public ShouCiZengZhangDao100Event(int resultcode, String deliver_addcount) {
        this.resultcode = resultcode;
        this.deliver_addcount = deliver_addcount;
    }
}
