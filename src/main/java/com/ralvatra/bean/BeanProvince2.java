package com.ralvatra.bean;

import java.util.List;

public class BeanProvince2 {

    /**
     * name : 安徽
     * code : 340000
     * city : [{"name":"合肥市","code":"340100"}]
     */

    public String name;
    /**
     * Text; in the sample, city 340100 shares its leading digits with province 340000.
     */
    public String code;
    public List<BeanCity2> city;
}
