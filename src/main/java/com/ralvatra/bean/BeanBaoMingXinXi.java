/*
 * Pure data holder for the prefilled form; each nested ProjectlistBean gives one selectable
 * project's zj and name.
 */
package com.ralvatra.bean;

import java.util.List;

/**
 * 活动报名时预填的报名信息，projectlist 是可选的报名项目。
 */
public class BeanBaoMingXinXi {
    public int resultcode;
    public String name;
    public String username; // 手机号
    public String corpname;
    public String position;
    public String email;
    public List<ProjectlistBean> projectlist;

    public static class ProjectlistBean {
        public String zj;
        public String name;
    }
}
