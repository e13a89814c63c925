/*
 * Carries data only, in four public string fields with no methods.
 */
package com.ralvatra.bean;

/**
 * 邮箱验证弹窗的内容：标题、两行说明和要验证的邮箱。
 */
public class BeanCheckedEmailTips {
    public String title;
    public String message;
    public String message2;
    public String email;
}
