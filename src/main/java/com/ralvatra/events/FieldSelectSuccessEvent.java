/*
 * Carries a list of BeanFieldChildItem selections tagged with a type string. The four constants
 * name the expected type values, though the constructor accepts any string.
 */
package com.ralvatra.events;

import com.ralvatra.bean.BeanFieldChildItem;

import java.util.List;

public class FieldSelectSuccessEvent {

    public static final String Type_Filed = "Filed";
    public static final String Type_Phase = "Phase";
    public static final String Type_Turn = "Turn";
    public static final String Type_Fund = "Fund";

    /**
     * The type is not validated. The Type_ constants are plain strings, so compare with equals
     * rather than ==.
     */
    public String type;

    public List<BeanFieldChildItem> beanFieldChildItemList;

    public FieldSelectSuccessEvent(String type, List<BeanFieldChildItem> beanFieldChildItemList) {
        this.type = type;
        this.beanFieldChildItemList = beanFieldChildItemList;
    }
}
