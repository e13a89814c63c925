package com.ralvatra.event;

import com.ralvatra.events.RefershOrgnizeListTotalEvent;

/**
 * 机构(投资人)变化后刷新各列表的总数。Same signal as RefershOrgnizeListTotalEvent.
 */
public class InvestorChangedEvent extends RefershOrgnizeListTotalEvent {
}
