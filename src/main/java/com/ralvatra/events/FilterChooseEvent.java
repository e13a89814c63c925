/*
 * Wraps one EventsFilterItem reference set by the constructor and left publicly mutable.
 */
package com.ralvatra.events;

import com.ralvatra.bean.EventsFilterItem;

public class FilterChooseEvent {
    public EventsFilterItem item;

    public FilterChooseEvent(EventsFilterItem item) {
        this.item = item;
    }
}
