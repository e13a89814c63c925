/*
 * A result code and a list of BeanProject entries.
 */
package com.ralvatra.bean;

import java.util.List;

public class BeanLikeProject {
    public int resultcode;
    public List<BeanProject> resultList;
}
