/*
 * Investor detail response: the investor record in both detail and investor, plus education,
 * school, work and investment case lists.
 */
package com.ralvatra.bean;

import java.util.List;

public class BeanInvestorDetail extends BeanResult {
    public List<BeanEduEx> eduList;
    public List<BeanEduEx> schoollist;
    public List<BeanWorkEx> workList;
    public List<BeanInvestCase> eventList;
    public BeanInvestorV275 detail;
    public BeanInvestorV275 investor;

}
