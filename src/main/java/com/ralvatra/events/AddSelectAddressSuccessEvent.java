/*
 * Bundles a province, city and area object. The constructor stores all three references as given,
 * and the public fields stay mutable afterwards.
 */
package com.ralvatra.events;

import com.ralvatra.bean.BeanArea;
import com.ralvatra.bean.BeanCity;
import com.ralvatra.bean.BeanProvince;

public class AddSelectAddressSuccessEvent {

    public BeanProvince beanProvince;

    public BeanCity beanCity;

    public BeanArea beanArea;

    public AddSelectAddressSuccessEvent(BeanProvince beanProvince, BeanCity beanCity, BeanArea beanArea) {
        this.beanProvince = beanProvince;
        this.beanCity = beanCity;
        this.beanArea = beanArea;
    }
}
