/*
 * Wraps a BeanMilepost list, storing the caller's reference rather than a copy.
 */
package com.ralvatra.bean;

import java.util.List;

/**
 * "项目历程"邮件更新数据源
 */
public class UpdateEditProjectMilepostEvent {
    public List<BeanMilepost> milepostList;

    public UpdateEditProjectMilepostEvent(List<BeanMilepost> milepostList) {
        this.milepostList = milepostList;
    }
}
