/*
 * History entry for an organization: key, name, logo, a creation time string and a float weight.
 */
package com.ralvatra.bean;

public class BeanHistoryOrginze {

    /**
     * zj : c6fc3b78b94388d93df3ddbb0c5f63e9
     * createtime : 2017-09-18 15:30:46
     */

    public String zj;
    public String name;
    public String logo;
    public String createtime;
    public float weight;

}
