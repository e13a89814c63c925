/*
 * Aliases of Keys.Devicetype and Keys.Appversion that hold the same strings.
 */
package com.ralvatra.utils;

/**
 * 旧版页面的公共请求参数名，与 Keys 相同
 */
public class RequestParams {
    public static final String platformKey = Keys.Devicetype;
    public static final String versionCodeKey = Keys.Appversion;
}
