/*
 * Result carrying a logo and a name, plus isEdit, false by default, for edit mode.
 */
package com.ralvatra.bean;

public class BeanHuanHuaMing {
    public int resultcode;
    public String logo;
    public String name;

    public boolean isEdit = false;// 是否是修改模式 true
}
