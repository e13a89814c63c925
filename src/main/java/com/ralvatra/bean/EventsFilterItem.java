/*
 * Serializable filter option holding a display name, a value and a category code, where the six
 * TYPE_CHOOSE_* constants give categories 1 through 6.
 */
package com.ralvatra.bean;

import java.io.Serializable;

public class EventsFilterItem implements Serializable {
    public static final int TYPE_CHOOSE_PHASE = 1;
    public static final int TYPE_CHOOSE_TURN = 2;
    public static final int TYPE_CHOOSE_TRADE_STATUS = 3;
    public static final int TYPE_CHOOSE_APPLY_STATUS = 4;
    public static final int TYPE_CHOOSE_INDUSTRY = 5;
    public static final int TYPE_CHOOSE_SORT = 6;

    public long id;
    public String code;
    public String name;
    public String value;

    public String zj;
    /**
     * 筛选类型，取值见TYPE_CHOOSE_*常量
     */
    public int type;

    /**
     * Sets only name, value and type, so id stays 0 and code and zj stay null until they are
     * assigned directly.
     */
    public EventsFilterItem(String name, String value, int type) {
        this.name = name;
        this.value = value;
        this.type = type;
    }
}
