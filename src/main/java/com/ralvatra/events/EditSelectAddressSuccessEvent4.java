/*
 * Bundles country, province, city and area objects, mirroring AddSelectAddressSuccessEvent4 field
 * for field. The constructor stores the four references in argument order, and any of them may be
 * null since nothing is checked.
 */
package com.ralvatra.events;

import com.ralvatra.bean.BeanArea;
import com.ralvatra.bean.BeanCity;
import com.ralvatra.bean.BeanCountry;
import com.ralvatra.bean.BeanProvince;

public class EditSelectAddressSuccessEvent4 {

    public BeanCountry beanCountry;

    public BeanProvince beanProvince;

    public BeanCity beanCity;

    public BeanArea beanArea;

    public EditSelectAddressSuccessEvent4(BeanCountry beanCountry, BeanProvince beanProvince, BeanCity beanCity, BeanArea beanArea) {
        this.beanCountry = beanCountry;
        this.beanProvince = beanProvince;
        this.beanCity = beanCity;
        this.beanArea = beanArea;
    }
}
