/*
 * Stand-in for okhttputils (com.zhy.http.okhttp, 2.6.x API), written from this app's calls:
 * where CookieJarImpl keeps its cookies.
 */
package com.zhy.http.okhttp.cookie.store;

import java.util.List;

import okhttp3.Cookie;
import okhttp3.HttpUrl;

public interface CookieStore {
    void add(HttpUrl url, List<Cookie> cookies);

    /** The unexpired cookies that match the url. */
    List<Cookie> get(HttpUrl url);
}
