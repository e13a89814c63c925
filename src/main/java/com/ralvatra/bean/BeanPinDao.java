/*
 * Holds a result code and three BeanFieldChildItem lists, resultList, followlist and unfollowlist,
 * which all share the same entry type.
 */
package com.ralvatra.bean;

import java.util.List;

public class BeanPinDao {
    /**
     * resultcode : 0
     * resultList : [{"sort":0,"value":"","name":"","state":0}]
     * followlist : [{"sort":0,"value":"","name":"","state":0}]
     * unfollowlist : [{"sort":0,"value":"","name":"","state":0}]
     */

    public int resultcode;
    public List<BeanFieldChildItem> resultList;
    public List<BeanFieldChildItem> followlist;
    public List<BeanFieldChildItem> unfollowlist;
}
