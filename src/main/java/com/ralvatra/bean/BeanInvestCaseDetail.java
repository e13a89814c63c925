/*
 * A result code plus one BeanInvestCase entity.
 */
package com.ralvatra.bean;

public class BeanInvestCaseDetail {

    public int resultcode;
    public BeanInvestCase entity;

}
