/*
 * Investor list for a published project: apply and intent counts, audit memo, the project, a
 * status, the batch delivery count and paging fields. resultCode is camel-cased here, unlike the
 * resultcode used by the other beans.
 */
package com.ralvatra.bean;

import java.util.List;

/**
 * 已发项目左侧的投资人列表
 */
public class BeanManagerProDetailInvestorList {

    public BeanApplyMap applymap;
    public List<BeanInvestorV275> resultList;
    public String auditmemo;

    public boolean deliverlogFlag;
    public BeanIntentMap intentmap;
    public BeanProject project;
    public int fstatus;

    // 添加投资人
    public int batchnum ;//批量投递个数
    public int currentPage;
    public int pageSize;
    public int totalCount;
    public int totalPage;
    public int resultCode;
}
