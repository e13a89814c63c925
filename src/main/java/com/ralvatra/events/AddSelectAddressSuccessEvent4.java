/*
 * Carries a country, a province, a city and an area object together. The constructor stores the
 * four references without checks, so any of them may be null.
 */
package com.ralvatra.events;

import com.ralvatra.bean.BeanArea;
import com.ralvatra.bean.BeanCity;
import com.ralvatra.bean.BeanCountry;
import com.ralvatra.bean.BeanProvince;

public class AddSelectAddressSuccessEvent4 {

    public BeanCountry beanCountry;

    public BeanProvince beanProvince;

    public BeanCity beanCity;

    public BeanArea beanArea;

    /**
     * Argument order matches field order, with country first and area last.
     */
    public AddSelectAddressSuccessEvent4(BeanCountry beanCountry, BeanProvince beanProvince, BeanCity beanCity, BeanArea beanArea) {
        this.beanCountry = beanCountry;
        this.beanProvince = beanProvince;
        this.beanCity = beanCity;
        this.beanArea = beanArea;
    }
}
