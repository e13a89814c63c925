package com.ralvatra.bean;

import java.util.List;

/**
 * 投递前的检查结果：surplus 剩余投递次数；resultList 可投递的项目；
 * 次数用完时 projectNames 是用完的项目名，projectlist 是这些项目。
 */
public class BeanCheckDeliverInfo {
    public int resultcode;
    public int surplus;
    public List<BeanProject> resultList;
    public String projectNames;
    public List<BeanProject> projectlist;
}
