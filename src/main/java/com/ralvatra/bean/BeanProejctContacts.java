/*
 * Adds contact fields and a score to BeanResult.
 */
package com.ralvatra.bean;

/**
 * Its name field hides BeanResult.name, so code holding a BeanResult-typed reference reads the
 * inherited field, not this one.
 */
public class BeanProejctContacts extends BeanResult {

    /**
     * resultcode : 0
     * name :
     * mobile :
     * wechat :
     */
    public String name;
    public String mobile;
    public String wechat;
    public int score;
}
