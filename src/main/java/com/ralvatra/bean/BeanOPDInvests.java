/*
 * One entry of ProjectDetail.invests: date, phase, amount and investor names.
 */
package com.ralvatra.bean;

import java.util.List;

public class BeanOPDInvests {
    public String investdate;
    public String phase;
    public List<String> investors;
    public String amount;
}
