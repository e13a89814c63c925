/*
 * Carries four project introduction text fields, all set together by one constructor call.
 */
package com.ralvatra.bean;

public class UpdateEditProjectIntroduceInfoEvent {
    public String jianJie;
    public String liangDian;
    public String functionDescription;
    public String recommendedReason;

    /**
     * Parameter order is recommendedReason, functionDescription, jianJie, liangDian, which differs
     * from the field order; swapping two String arguments still compiles but stores them in the
     * wrong fields.
     */
    public UpdateEditProjectIntroduceInfoEvent(String recommendedReason,String functionDescription, String jianJie, String liangDian) {
        this.recommendedReason = recommendedReason;
        this.functionDescription = functionDescription;
        this.jianJie = jianJie;
        this.liangDian = liangDian;
    }
}
