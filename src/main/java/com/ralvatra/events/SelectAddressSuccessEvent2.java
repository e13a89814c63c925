/*
 * Two-level variant holding a BeanProvince2 and BeanCity2 pair with no area. The constructor
 * stores both references as given.
 */
package com.ralvatra.events;

import com.ralvatra.bean.BeanCity2;
import com.ralvatra.bean.BeanProvince2;

public class SelectAddressSuccessEvent2 {

    public BeanProvince2 beanProvince;

    public BeanCity2 beanCity;

    public SelectAddressSuccessEvent2(BeanProvince2 beanProvince, BeanCity2 beanCity) {
        this.beanProvince = beanProvince;
        this.beanCity = beanCity;
    }
}
