/*
 * Home screen payload extending BeanResult. It holds page totals for projects and investors,
 * counts for today and the last seven days, and lists of own projects, financing needs, banners,
 * investors, hot words, system notices, hot specials and found items.
 */
package com.ralvatra.bean;

import java.util.List;

public class BeanHomeV450 extends BeanResult {
    public boolean isDisplay; // 是否展示头条 未用
    public int faTotalPage; // 项目数据总页数
    public int inveTotalPage; // 投资人总页数
    public String isView;
    public int sevendays;
    public int projectTotalPage;
    public int today;
    public List<BeanSpeciailized> hotSpecialList;

    public List<BeanProject> myProjectList; // 我的项目列表
    public List<BeanProject> faresultList; // 融资需求列表
    public List<BeanAds> bannerList; // 轮换广告
    public List<BeanInvestorV275> investorList; // 投资人列表
    public List<BeanInvestorV275> accurateInvestor; // 权威投资人列表
    public List<BeanProject> resultList;
    public List<BeanHotword> hotwordsList;
    public List<BeanNotify> sysnoticeList;
    public List<BeanInvestorV275> recommendInvestorList; // 推荐投资人列表

    /**
     * Element type is a ResultListBean resolved from this package, not one of the nested
     * ResultListBean classes in other beans.
     */
    public List<ResultListBean> findFoundList;
    /**
     * The three update flags are primitive booleans, false when not set.
     */
    public boolean zc_update;
    public boolean bd_update;
    public boolean dj_update;
}
