/*
 * Home notice feed: a result code and notice items. Each item merges the two shapes seen in the
 * sample. One has linktype, typeShow and topage; the other has channel code and name, tolink and
 * yn. Fields an item does not use keep their Java defaults, null or 0, unless set.
 */
package com.ralvatra.bean;

import java.util.List;

public class BeanHomeText {

    /**
     * resultList : [{"ctime":1526447195000,"zj":"bf18e31e3c74I","linktype":0,"typeShow":"投资","topage":"investor_detail","content":"中福平安投资我们啦,邀请您成为中福平安的限定投资人","noticetype":1},{"channelcode":"zhaoshangjin","ctime":1525755995558,"channelname":"招商金平台","zj":"","content":"小米集团入驻招商金平台啦","tolink":"","topage":"","yn":0,"noticetype":3},{"ctime":1525768437000,"zj":"abff622672c4I","linktype":0,"typeShow":"项目","topage":"myproject_detail","content":"撒大声地东方电影于1973年鸟哥于1984年2.2万","noticetype":1}]
     * resultcode : 0
     */

    public int resultcode;
    public List<ResultListBean> resultList;

    public static class ResultListBean {
        /**
         * ctime : 1526447195000
         * zj : bf18e31e3c74I
         * linktype : 0
         * typeShow : 投资
         * topage : investor_detail
         * content : 中福平安投资我们啦,邀请您成为中福平安的限定投资人
         * noticetype : 1
         */

        public long ctime;
        public String zj;
        public int linktype;
        public String typeShow;
        public String topage;
        public String content;
        /**
         * noticetype tells the shapes apart in the sample: 1 for the linktype/typeShow kind and 3
         * for the channel kind.
         */
        public int noticetype;
        /**
         * channelcode : zhaoshangjin
         * ctime : 1525755995558
         * channelname : 招商金平台
         * zj :
         * content : 小米集团入驻招商金平台啦
         * tolink :
         * topage :
         * yn : 0
         * noticetype : 3
         */

        public String channelcode;
        public String channelname;
        public String tolink;
        /**
         * yn is an int; the channel sample gives 0.
         */
        public int yn;
    }
}
