/*
 * Carries a raisefunds string and a switch flag; the false initializer is always overwritten by
 * the constructor argument.
 */
package com.ralvatra.bean;

public class UpdateEditProjectFundInfoEvent {
    public String raisefunds;
    public boolean isRaiseFundsSwitch = false;

    public UpdateEditProjectFundInfoEvent(String raisefunds,boolean isRaiseFundsSwitch) {
        this.raisefunds = raisefunds;
        this.isRaiseFundsSwitch = isRaiseFundsSwitch;
    }
}
