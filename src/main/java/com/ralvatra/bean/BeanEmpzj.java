/*
 * Extends BeanResult with one string field, empzj.
 */
package com.ralvatra.bean;

public class BeanEmpzj extends BeanResult {
    public String empzj; // 专员zj
}
