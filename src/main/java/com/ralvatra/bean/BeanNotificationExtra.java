/*
 * Holds objtype and objzj, with objtype kept as a string here.
 */
package com.ralvatra.bean;

public class BeanNotificationExtra {
    /**
     * objtype : -1
     * objzj :
     */

    public String objtype;
    public String objzj;
}
