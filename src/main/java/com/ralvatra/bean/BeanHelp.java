/*
 * Help article list response: a result code and entries, each giving an id, a title and a link to
 * the article page. ResultListBean is an inner (non-static) class, so building one in code needs
 * an enclosing BeanHelp instance.
 */
package com.ralvatra.bean;

import java.util.List;

public class BeanHelp {

    /**
     * resultcode : 0
     * resultList : [{"helplink":"https://mp.weixin.qq.com/s/L0J36ODJXW384XN5UIeioA","id":"3","title":"如何修改企业邮箱"},{"helplink":"https://mp.weixin.qq.com/s/eUQoBEOlxxunmTzyRwkMWQ","id":"5","title":"什么是转发委托"},{"helplink":"https://mp.weixin.qq.com/s/u6BJt-cbMEHvG8epuh04Gg","id":"6","title":"如何判断转发委托时机"},{"helplink":"https://mp.weixin.qq.com/s/vFBYijXvHLfqANUTamb0yA","id":"11","title":"招商金会见预约流程"},{"helplink":"https://mp.weixin.qq.com/s/qW-G0go2Uhlvq2u5Jfd3_Q","id":"7","title":"如何选择并推荐项目？"},{"helplink":"https://mp.weixin.qq.com/s/cqlryqkPuLTdeEQirbgw1A","id":"10","title":"投资知多少"},{"helplink":"https://mp.weixin.qq.com/s/DZqAyXM52wZaDeWp0psgDQ","id":"4","title":"如何完善个人信息? "},{"helplink":"https://mp.weixin.qq.com/s/dlYHavUKNJ4OYbrKG_2boA","id":"2","title":"如何申请加入招商金?"},{"helplink":"https://mp.weixin.qq.com/s/_i-vwTmfS-nWZC4Pv9wFKg","id":"9","title":"加入招商金后还能做什么？"},{"helplink":"https://mp.weixin.qq.com/s/0yFJT6tNN8r0CfpEjteA4A","id":"8","title":"植入微信自定义菜单 项目推荐更方便"},{"helplink":"https://mp.weixin.qq.com/s/7B1pNzvEXSOfmSEuCoo6HQ","id":"1","title":"招商金产品介绍"},{"helplink":"https://mp.weixin.qq.com/s/7kQAF4prXjhFvd_uMVTPCg","id":"12","title":"冻结天数计算规则"}]
     */

    public int resultcode;
    public List<ResultListBean> resultList;

    public class ResultListBean {
        /**
         * helplink : https://mp.weixin.qq.com/s/L0J36ODJXW384XN5UIeioA
         * id : 3
         * title : 如何修改企业邮箱
         */

        public String helplink;
        /**
         * id is a string. The sample's ids run 3, 5, 6, 11, 7 and so on, so list order comes from
         * the response and not from id.
         */
        public String id;
        public String title;
    }
}
