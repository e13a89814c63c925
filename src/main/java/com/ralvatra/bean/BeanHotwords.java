/*
 * Hot word list response; here resultcode is a String, not an int.
 */
package com.ralvatra.bean;

import java.util.List;

public class BeanHotwords {
    public List<BeanHotword> resultList;
    public String resultcode;
}
