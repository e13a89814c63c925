/*
 * Home card response: a header (IndexCardBean) with title, channel, share text and logo, and a
 * content list of project summaries. cardtype says what the card lists and displytype how it is
 * drawn; both are 0 when undetermined. The top-level cardid and the header's cardid are separate
 * fields, and resultcode is a string here.
 */
package com.ralvatra.bean;

import java.util.List;

public class BeanMainCard {
    /**
     * indexCardContent : [{"projectzj":"d6ea4627a6a5833d72dcafeec656b69d","turnname":"成长轮","name":"oo000o","grade":"0000","currencytype":"102","summarymemo":"内部资料及摸folleaux为期偶5歌喉","city":"110105","turnzj":"102","cityname":"朝阳区","logo":"projectimg/e8ef366ff80110e518f2d122acf82f0a.png?1510650552521","id":14,"raisefunds":"10"},{"projectzj":"8f1dd84bfd3fd9a11a27ed739e6a767a","grade":"电影陪伴","name":"你的人生你作主 ","city":"110101","cityname":"东城区","logo":"projectimg/dcec04e4f3fee5f6dcfe82be1ff6697c.png?1510651587263","summarymemo":"属于别人的电影，属于一个人的陪同，在安静的电影厅沿循自己的思想，看着一年四季，花谢花开，月缺月圆，璀璨夜空，阳光马路，你的人生你作主，各种节气的电影陪你过，一个人是个人的狂欢。","id":6},{"projectzj":"64828f9119b8554675609a1e86f907b0","grade":"545884","name":"Jandos卡投","city":"110105","cityname":"朝阳区","logo":"projectimg/17e7316c9aad60c3682115343ece37cc.png?1510653163983","summarymemo":"呱呱呱呱呱呱呱呱呱呱呱呱呱呱呱呱根根呱呱呱呱呱呱","id":7}]
     * indexCard : {"channelzj":"6T9W0001","title":"安静电影","cardid":0, "remark":"电影不『安静』"}
     * cardtype : 1
     * displytype : 0
     * resultcode : 0
     */

    public IndexCardBean indexCard; // 卡片头部信息
    public int cardtype;   // 0 未确定,1 项目,2投资人
    public int displytype; // 0 未确定,1 列表，2 大图，3 项目
    /**
     * Items may be only partly filled. In the sample, the first item has turnname, turnzj,
     * currencytype and raisefunds, while the other two lack them and keep null.
     */
    public List<IndexCardContentBean> indexCardContent;
    public String resultcode;
    public int cardid;

    public static class IndexCardBean {
        /**
         * channelzj : 6T9W0001
         * title : 安静电影
         * cardid : 0
         * remark : 电影不『安静』
         */

        public String shareurl;
        public String channelzj;
        public String title;
        public String logo;
        public int cardid;
        public String remark;
        /**
         * share_remark and share_logo are separate from remark and logo, so the shared text and
         * image can differ from what the card shows.
         */
        public String share_remark;
        public String share_logo;
        public int id;
    }

    public static class IndexCardContentBean {
        /**
         * projectzj : d6ea4627a6a5833d72dcafeec656b69d
         * turnname : 成长轮
         * name : oo000o
         * grade : 0000
         * currencytype : 102
         * summarymemo : 内部资料及摸folleaux为期偶5歌喉
         * city : 110105
         * turnzj : 102
         * cityname : 朝阳区
         * logo : projectimg/e8ef366ff80110e518f2d122acf82f0a.png?1510650552521
         * id : 14
         * raisefunds : 10
         */

        public String projectzj;
        public String turnname;
        public String name;
        public String grade;
        public String currencytype;
        public String summarymemo;
        public String city;
        public String turnzj;
        public String cityname;
        /**
         * Sample logo paths end with a ? and a digit query, which stays part of the string.
         */
        public String logo;
        /**
         * id is an int per item; the sample gives 14, 6 and 7, so it is not the list position.
         */
        public int id;
        /**
         * raisefunds is a string such as 10, with the currency given separately by currencytype.
         */
        public String raisefunds;
    }
}
