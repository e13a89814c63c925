/*
 * Adds one int score to the BeanResult fields.
 */
package com.ralvatra.bean;

public class BeanProjectEvaluate extends BeanResult {
    /**
     * resultcode : 0
     * score : 0
     */

    public int score;
}
