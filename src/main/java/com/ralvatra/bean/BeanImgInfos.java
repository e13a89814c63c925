/*
 * A result code string plus a list of uploaded image entries.
 */
package com.ralvatra.bean;

import java.util.List;

public class BeanImgInfos {

    public String resultcode;
    public List<BeanImgInfo> resultList;
}
