/*
 * Pairs a name with its description in two public string fields.
 */
package com.ralvatra.bean;

public class BeanDesc {

    /** name别名 */
    public String name;
    /** description描述 */
    public String description;

}
