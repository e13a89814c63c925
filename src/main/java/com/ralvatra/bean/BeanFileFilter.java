/*
 * Describes a file picker category: a title, an icon resource id and the file formats it filters
 * on; note the constructor takes filters before the icon id.
 */
package com.ralvatra.bean;

public class BeanFileFilter {


    public String title;
    public int iconResId;
    public String[] filters; // 文件格式过滤
    public BeanFileFilter(String title, String[] fs, int resId) {
        this.title = title;
        this.iconResId = resId;
        this.filters = fs;
    }
}
