/*
 * Carries a single operationalData string; nothing is validated, so null or empty text passes
 * through unchanged.
 */
package com.ralvatra.bean;

/**
 * "运营数据"更新数据源
 */
public class UpdateEditProjectOperationalDataEvent {
    public String operationalData; // 修改后的“运营数据”

    public UpdateEditProjectOperationalDataEvent(String operationalData) {
        this.operationalData = operationalData;
    }
}
