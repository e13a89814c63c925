package com.ralvatra.bean;

import java.io.Serializable;

/**
 * Serializable because BeanProject and BeanNiMingSheQu entries hold lists of it.
 */
public class BeanProjectLabel implements Serializable{

    /**
     * zj : bd5503e1755040458529ac5cfb7c00e7
     * projectzj :
     * iconzj :
     * imgurl :/group1/M00/00/F5/CgoKcVZ_QQiAFds3AAAQIjrFeCw808.png
     * link :
     * memo :
     * activityzj :
     * status : 1
     * sort : 0
     * source :
     * width : 34
     * height : 32
     */

    public String zj;
    public String projectzj;
    public String iconzj;
    /**
     * A path starting with a slash in the sample, not a full address.
     */
    public String imgurl;
    public String link;
    public String memo;
    public String activityzj;
    public int status;
    public int sort;
    public String source;
    public int width;
    public int height;
}
