/*
 * Extends BeanResult with a single BeanChatScene entity.
 */
package com.ralvatra.bean;

public class BeanGetChatScene extends BeanResult {
    public BeanChatScene entity;
}
