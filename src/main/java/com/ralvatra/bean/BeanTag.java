/*
 * Holds a tagzj and tagname pair and implements Serializable.
 */
package com.ralvatra.bean;

import java.io.Serializable;

public class BeanTag implements Serializable {

    /**
     * tagzj : 10700cf5820f4d8c87b097cbf61a3842
     * tagname : 互联网
     */

    public String tagzj;
    public String tagname;
}
