/*
 * Data only; score is a String and needs parsing before any arithmetic.
 */
package com.ralvatra.bean;

import java.util.List;

/**
 * 项目点评列表 (分页)，score 是项目的点评得分。
 */
public class BeanComment {
    public int resultcode;
    public int totalCount;
    public String score;
    public List<BeanProject> resultList;
}
