/*
 * Response holder pairing an int result code with a list of PackageOrderBean entries.
 */
package com.ralvatra.bean;

import java.util.List;

public class PackageOrderRequestBean {
    public int resultcode;
    public List<PackageOrderBean> resultList;
}
