/*
 * Wraps a remark response. data holds two lists: tags with id, name and value, and remark entries
 * with text and a long time value. All of them sit behind getters and setters.
 */
package com.ralvatra.bean;

import java.util.List;

/**
 * 工作台项目备注：data.tagList 是项目标签 (id 大于 0 的已选中)，data.remarkList 是备注记录。
 * resultcode 是字符串 ("1" 成功，"2" 另有提示)。
 */
public class BeanWokrbenchRemark {
    /**
     * A String, so test it as text; "1".equals(getResultcode()) also copes with a null code.
     */
    private String resultcode;
    /**
     * Stays null when the response has no data, so check it before reading either list.
     */
    private DataBean data;

    public static class DataBean {
        private List<TagListBean> tagList;
        private List<RemarkListBean> remarkList;

        public static class TagListBean {
            /**
             * A tag counts as selected only when id > 0, so 0, which is also the value when the
             * key is missing, means unselected.
             */
            private int id;
            private String name;
            private String value;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getValue() {
                return value;
            }

            public void setValue(String value) {
                this.value = value;
            }
        }

        public static class RemarkListBean {
            private String remarkmemo;
            /**
             * A long, so values beyond int range fit without overflow.
             */
            private long remarktime;

            public String getRemarkmemo() {
                return remarkmemo;
            }

            public void setRemarkmemo(String remarkmemo) {
                this.remarkmemo = remarkmemo;
            }

            public long getRemarktime() {
                return remarktime;
            }

            public void setRemarktime(long remarktime) {
                this.remarktime = remarktime;
            }
        }

        public List<TagListBean> getTagList() {
            return tagList;
        }

        public void setTagList(List<TagListBean> tagList) {
            this.tagList = tagList;
        }

        public List<RemarkListBean> getRemarkList() {
            return remarkList;
        }

        public void setRemarkList(List<RemarkListBean> remarkList) {
            this.remarkList = remarkList;
        }
    }

    public String getResultcode() {
        return resultcode;
    }

    public void setResultcode(String resultcode) {
        this.resultcode = resultcode;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }
}
