/*
 * Holds one SelectTypeBean reference, set by the constructor and read directly from the field.
 */
package com.ralvatra.events;

import com.ralvatra.bean.SelectTypeBean;

public class TypeSelectSuccessEvent {
    public SelectTypeBean bean;

    public TypeSelectSuccessEvent(SelectTypeBean bean) {
        this.bean = bean;
    }
}
