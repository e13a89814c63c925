/*
 * One entry of ProjectDetail.products: a product name and its slogan.
 */
package com.ralvatra.bean;

public class BeanOPDProducts {
    public String name;
    public String slogan;
}
