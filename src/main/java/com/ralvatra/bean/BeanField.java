/*
 * Serializable code/name pair. The fixed serialVersionUID keeps serialized forms readable as long
 * as the fields stay compatible.
 */
package com.ralvatra.bean;

import java.io.Serializable;

public class BeanField implements Serializable {
    private static final long serialVersionUID = -2060257806204569268L;
    public String fieldcode;
    public String fieldname;
}
