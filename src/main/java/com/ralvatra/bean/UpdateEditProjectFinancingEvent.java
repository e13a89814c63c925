/*
 * Wraps the BeanFinancingHistory list to pass on; the constructor keeps the caller's list
 * reference, so later changes to that list are visible through this object.
 */
package com.ralvatra.bean;

import java.util.List;

/**
 * "项目融资"模块中，修改了单选按钮选中项(如从一轮转换到天使等)，或者删掉了其中几个融资历史，
 * 需要同步更新到"融资历史"中来
 */
public class UpdateEditProjectFinancingEvent {
    public List<BeanFinancingHistory> financingHistoryList; // 要更新到融资历史中的数据

    public UpdateEditProjectFinancingEvent(List<BeanFinancingHistory> financingHistoryList) {
        this.financingHistoryList = financingHistoryList;
    }
}
