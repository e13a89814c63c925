/*
 * Holds one page of report entries with paging counters, shaped like the sample below.
 */
package com.ralvatra.bean;

import java.util.List;

public class BeanYanBao {

    /**
     * resultcode : 1
     * currentPage : 1
     * pageSize : 10
     * totalCount : 7
     * totalPage : 1
     * resultList : [{"category":"数码广播","date":"2016-08-25","filename":"resource_extra/20160906/f41e6348/6qknx8uq/6qknx8uq .pdf","title":"智慧喜,数码热，为APP推波助澜：智能硬件","filesize":3812776,"id":"4FA099BD94705E866F82E84D3CBCADDA"},{"category":"E4世界","date":"2016-08-25","filename":"resource_extra/20160906/f41e6348/qx4bsm6z/qx4bsm6z.pdf","title":"电子竞技","filesize":2510503,"id":"8AA936A30AE0EEE679BE6798FAE59370"},{"category":"新媒体","date":"2016-08-25","filename":"resource_extra/20160906/f41e6348/uktjobvg/uktjobvg.pdf","title":"舞动新媒社交媒体","filesize":3280511,"id":"BFEDBA554FB22C9A16BDB0BA1A56D4DF"},{"category":"化学纤维制造","date":"2016-08-23","filename":"resource_extra/20160906/f41e7f18/2bc2hcnb/2bc2hcnb.pdf","title":"聚乙烯醇","filesize":2400952,"id":"5E80BFD53EEB0192F0AC411BE7C29E4F"},{"category":"即时通讯设备","date":"2016-08-25","filename":"resource_extra/20160906/f41e6348/y9immyrm/y9immyrm.pdf","title":"对讲机","filesize":3333617,"id":"18BB63AEF469C36ED8A80AB88FCBEDCB"}]
     */


    public int resultcode;
    public int currentPage;
    public int pageSize;
    public int totalCount;
    /**
     * The counters are read as given. In the sample, 7 entries with pageSize 10 fit on one page,
     * so totalPage is 1 and currentPage is 1.
     */
    public int totalPage;
    /**
     * category : 数码广播
     * date : 2016-08-25
     * filename : resource_extra/20160906/f41e6348/6qknx8uq/6qknx8uq .pdf
     * title : 智慧喜,数码热，为APP推波助澜：智能硬件
     * filesize : 3812776
     * id : 4FA099BD94705E866F82E84D3CBCADDA
     */

    public List<ResultListBean> resultList;

    /**
     * Every field, including filesize and id, is a String. filesize arrives as a number in the
     * sample, so sums or comparisons need parsing first, and date stays as year-month-day text.
     */
    public static class ResultListBean {
        public String category;
        public String date;
        public String filename;
        public String title;
        public String filesize;
        public String id;
    }
}
