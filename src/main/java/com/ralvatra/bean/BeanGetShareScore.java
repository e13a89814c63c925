/*
 * Extends BeanResult with the share score as an int, 0 when unset.
 */
package com.ralvatra.bean;

public class BeanGetShareScore extends BeanResult {

    /** 积分 **/
    public int score;
}
