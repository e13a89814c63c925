/*
 * Holds claim reminders behind private fields with getters and setters. Each ResultListBean pairs
 * a project key and name with its status and idle day count. Unlike beans with an int resultcode,
 * this one is a String, so compare it as text, for example "1".equals(getResultcode()).
 */
package com.ralvatra.bean;

import java.util.List;

/**
 * 认领项目长时间未操作的提醒 (工作台)。resultcode 是字符串 "1"。
 */
public class BeanClaimPrompt {
    private String resultcode;
    private List<ResultListBean> resultList;

    /**
     * status 1 认领未跟进、2 跟进中；day 是未操作的天数 (7/30/60/90)。
     */
    public static class ResultListBean {
        private String projectzj;
        private String projectname;
        /**
         * Because status is an int, a missing value reads as 0, which is neither 1 nor 2.
         */
        private int status;
        /**
         * Also an int, so a missing value reads as 0 days.
         */
        private int day;

        public String getProjectzj() {
            return projectzj;
        }

        public void setProjectzj(String projectzj) {
            this.projectzj = projectzj;
        }

        public String getProjectname() {
            return projectname;
        }

        public void setProjectname(String projectname) {
            this.projectname = projectname;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public int getDay() {
            return day;
        }

        public void setDay(int day) {
            this.day = day;
        }
    }

    public String getResultcode() {
        return resultcode;
    }

    public void setResultcode(String resultcode) {
        this.resultcode = resultcode;
    }

    public List<ResultListBean> getResultList() {
        return resultList;
    }

    public void setResultList(List<ResultListBean> resultList) {
        this.resultList = resultList;
    }
}
