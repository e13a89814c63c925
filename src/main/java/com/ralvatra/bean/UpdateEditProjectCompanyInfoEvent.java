/*
 * Carries a summary memo and a company name; the field is spelled compnayName, so references must
 * use that spelling.
 */
package com.ralvatra.bean;

public class UpdateEditProjectCompanyInfoEvent {
    public String summarymemo;
    public String compnayName;

    public UpdateEditProjectCompanyInfoEvent(String summarymemo, String compnayName) {
        this.summarymemo = summarymemo;
        this.compnayName = compnayName;
    }
}
