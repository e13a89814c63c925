package com.ralvatra.event;

import com.ralvatra.bean.BeanFieldChildItem;
import com.ralvatra.events.FieldSelectSuccessEvent;

import java.util.List;

/**
 * 认证页选好的行业/阶段/轮次 ("Filed", "Phase", "Turn")。The older name of
 * FieldSelectSuccessEvent; items is the same list as beanFieldChildItemList.
 */
public class FieldSelectedEvent extends FieldSelectSuccessEvent {

    public List<BeanFieldChildItem> items;

    public FieldSelectedEvent(String type, List<BeanFieldChildItem> items) {
        super(type, items);
        this.items = items;
    }
}
