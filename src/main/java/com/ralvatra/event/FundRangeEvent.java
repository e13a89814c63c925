package com.ralvatra.event;

import com.ralvatra.bean.BeanFieldChildItem;
import com.ralvatra.events.FundSaveSuccessEvent;

/**
 * 单笔投资金额范围和币种。The older name of FundSaveSuccessEvent: minFund, maxFund and currency
 * hold the same values as minfund, maxfund and beanFieldChildItem.
 */
public class FundRangeEvent extends FundSaveSuccessEvent {

    public String minFund;
    public String maxFund;
    public BeanFieldChildItem currency;

    public FundRangeEvent(String minFund, String maxFund, BeanFieldChildItem currency) {
        super(minFund, maxFund, currency);
        this.minFund = minFund;
        this.maxFund = maxFund;
        this.currency = currency;
    }
}
