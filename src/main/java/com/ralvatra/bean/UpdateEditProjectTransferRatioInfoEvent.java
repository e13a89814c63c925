/*
 * Carries the transferRatio string and its switch flag; the false initializer is replaced by the
 * constructor argument in every instance.
 */
package com.ralvatra.bean;

public class UpdateEditProjectTransferRatioInfoEvent {
    public String transferRatio; // 转让比例
    public boolean isTransferRatioSwitch = false;

    public UpdateEditProjectTransferRatioInfoEvent(String transferRatio,boolean isTransferRatioSwitch) {
        this.transferRatio = transferRatio;
        this.isTransferRatioSwitch = isTransferRatioSwitch;
    }
}
