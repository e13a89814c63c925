/*
 * Fields have getters but no setters, so only a reflective parser such as gson fills them.
 */
package com.ralvatra.bean;

import java.util.List;

/**
 * 旧版项目库的一页项目 (gson 解析 "prooeList")。
 */
public class BeanProjectPage {
    private int totalPage;
    private List<BeanProject> projects;

    public int getTotalPage() {
        return totalPage;
    }

    public List<BeanProject> getProjects() {
        return projects;
    }
}
