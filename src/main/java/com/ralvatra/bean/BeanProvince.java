/*
 * Adds a city list of BeanCity entries to the BeanArea fields.
 */
package com.ralvatra.bean;

import java.util.List;

public class BeanProvince  extends BeanArea{

    /**
     * city : [{"code":"110100","name":"北京市"}]
     */
    public List<BeanCity> city;


}
