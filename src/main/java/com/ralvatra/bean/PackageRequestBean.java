/*
 * Holds an int result code and the PackageBean list, which stays null if never assigned.
 */
package com.ralvatra.bean;

import java.util.List;

/**
 * 拉取套餐后服务器返回的json
 */
public class PackageRequestBean {
    public int resultcode;
    public List<PackageBean> resultList;
}
