/*
 * Bundles province, city and area objects with the same fields as AddSelectAddressSuccessEvent.
 * Only the class type differs, so receivers can tell the two apart.
 */
package com.ralvatra.events;

import com.ralvatra.bean.BeanArea;
import com.ralvatra.bean.BeanCity;
import com.ralvatra.bean.BeanProvince;

public class SelectAddressSuccessEvent {

    public BeanProvince beanProvince;

    public BeanCity beanCity;

    public BeanArea beanArea;

    public SelectAddressSuccessEvent(BeanProvince beanProvince, BeanCity beanCity, BeanArea beanArea) {
        this.beanProvince = beanProvince;
        this.beanCity = beanCity;
        this.beanArea = beanArea;
    }
}
