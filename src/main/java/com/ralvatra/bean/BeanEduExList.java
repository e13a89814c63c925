/*
 * One page of education entries: a result code, paging numbers and the BeanEduEx list for the
 * current page.
 */
package com.ralvatra.bean;

import java.util.List;

public class BeanEduExList {

    /**
     * resultcode : 0
     * pageSize : 10
     * currentPage : 1
     * resultList : [{"begintime":"2017-04-05","endtime":"2017-04-06","id":"151270","school":"301","subject":"122"},{"begintime":"2017-04-05","endtime":"2017-04-06","id":"151269","school":"试吃","subject":"122"},{"begintime":"2017-04-06","endtime":"2017-10-06","id":"151268","school":"吃吧","subject":"122"},{"begintime":"2017-04-06","endtime":"2017-10-06","id":"151267","school":"啊是吧","subject":"122"},{"begintime":"2017-04-06","endtime":"2017-10-06","id":"151266","school":"天大","subject":"122"},{"begintime":"2017-04-06","endtime":"2017-10-06","id":"151265","school":"大仙","subject":"122"},{"begintime":"2017-04-06","endtime":"2017-10-06","id":"151264","school":"啊啊啊","subject":"121111"},{"begintime":"2017-04-06","endtime":"2017-08-02","id":"151263","school":"啊啊啊","subject":"取决"},{"begintime":"2017-10","endtime":"2017-08-13","id":"151262","school":"皮皮","subject":"嗯嗯"},{"begintime":"2017-04-06","endtime":"2017-10-06","id":"151261","school":"ijij","subject":"哈哈"}]
     * totalCount : 10
     * totalPage : 1
     */

    public int resultcode;
    public int pageSize;
    public int currentPage;
    /**
     * totalCount and totalPage describe the whole result set; in the sample, 10 entries with a
     * pageSize of 10 fit on one page, so totalPage and currentPage are both 1.
     */
    public int totalCount;
    public int totalPage;
    /**
     * Entries of the current page. The sample's ten entries set begintime, endtime, id, school and
     * subject, leave degreename absent, and some begintime values are only year-month.
     */
    public List<BeanEduEx> resultList;
}
