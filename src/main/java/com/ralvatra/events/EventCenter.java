/*
 * Pairs an int event code with an optional payload of type T, both set at construction and read
 * through the two getters.
 */
package com.ralvatra.events;

public class EventCenter<T> {

    private int eventCode = -1;
    private T data;

    /**
     * 构造方法
     *
     * @param eventCode 事件类型
     * @param data      事件携带数据
     */
    public EventCenter(int eventCode, T data) {
        this.eventCode = eventCode;
        this.data = data;
    }

    public EventCenter(int eventCode) {
        // Passes null as the data, so getData returns null for code-only events.
        this(eventCode, null);
    }

    public int getEventCode() {
        return eventCode;
    }

    public T getData() {
        return data;
    }
}
