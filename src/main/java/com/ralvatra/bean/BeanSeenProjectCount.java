/*
 * Holds rate strings and ranking values for today, this month and this year, the rankings both as
 * display text and as ints, plus an ispublish flag.
 */
package com.ralvatra.bean;

public class BeanSeenProjectCount {
    public int resultcode;
    public String rate;//转化率，筛选请忽略此字段
    public String rate_today;//今日转化率
    public String rate_month;//本月转化率
    public String rate_year;//今年转化率
    public String todayrankingstr;//今日超过多少人
    public String monthrankingstr;//本月超过多少人
    public String yearrankingstr;//今年超过多少人
    public int todayranking;//今日超过的人数
    public int todayrankingon;//今日是第几名
    public int monthrankingon;
    public int yearrankingon;
    public int monthranking;
    public int yearranking;
    public boolean ispublish;
}
