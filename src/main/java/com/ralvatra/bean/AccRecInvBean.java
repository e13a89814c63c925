/*
 * totalCount counts results across all pages, while resultList holds only the page just fetched.
 */
package com.ralvatra.bean;

import java.util.List;

/**
 * 精准推荐的投资人 (分页)。
 */
public class AccRecInvBean {
    public int totalCount;
    public List<BeanInvestorV275> resultList;
}
