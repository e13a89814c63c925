/*
 * code is kept as text even when numeric, as in the sample; url is absent from it.
 */
package com.ralvatra.bean;

public class BeanWebUrl {

    /**
     * code : 1001
     * text :
     */

    public String code;
    public String text;
    public String url;
}
