/*
 * Holds the full project editing payload. It covers base project fields such as name, logo,
 * founder contacts, round, currency, funds and stock ratio, and location as ID/name pairs for
 * country, province, city, area and town. It also carries the assigned specialist's name, phone
 * and region, plus grouped sections for product/service, market, project info, team, events,
 * activities and trade history. All nested classes are inner (non-static), so each needs an outer
 * BeanEditProjectV460 instance, or for team members a TeamsBean, when built in code. Besides the
 * public fields, it keeps private name, value and check fields exposed through getters and
 * setters.
 */
package com.ralvatra.bean;

import java.util.ArrayList;
import java.util.List;

public class BeanEditProjectV460 extends BeanResult {


    /**
     * resultcode : 0
     * projectname : 1
     * township : 1
     * currencytype : 102
     * city : 429
     * provice : 0b054e0456704fcd40b158bfe0c83d3c
     * code : 1
     * foundertel : 1
     * founderwechat : 1
     * operatedata : 1
     * logo : 1
     * raisefunds : 0.00000000
     * turn : 100
     * summarymemo : 1
     * founder : 1
     * raisefundstatus : 0
     * country : 430
     * township_code : 110101001
     * projectfield : 3080
     * stockratiostatus : 1
     * stockratio : 1
     * archives : [{"name":"ppt",  "filename":"file/f7519af3c3a447461242d9beaa33bd05.ppt", "suffix":"adfasdf" },{"name":"ppt",  "filename":"file/f627e13481075d3d77cf8f1f8c312c68.ppt", "suffix":"adfasdf" },{"name":"ppt",  "filename":"file/8c1c3be30eaf6dc0e541970d3aac106d.ppt", "suffix":"adfasdf" }]
     * productservice : {"officialurl":"1","iosurl":"1","productintroduce":"1","type":"projectInfo","comparablememo":"1","productname":"1","videourl":"1","androidurl":"1","productcorevalue":"1","productpic":["projectimg/default/llalb.jpg","projectimg/default/iuoui.jpg","projectimg/default/f51fc37442524dc34a9efab8202fb783.png"]}
     * market : {"competepowermemo":"1","keyfactormemo":"1","marketchancememo":"1","type":"productservice","marketpotentialmemo":"1","opponentmemo":"1","strategicplanning":"1"}
     * projectInfo : {"bizdescmemo":"1","prequotes":"","descriptionmemo":"1","approve":"0"}
     * teams : {"teamfeaturememo":"1","type":"market","teammembers":[{"stafflogo":"projectimg/default/f51fc37442524dc34a9efab8202fb783.png","staffmemo":"1","position":"1","name":"1"}]}
     * tradinghistory : [{"turnzj":"100","financingside":"1","raisefunds":0.01,"currencytype":"102","raisetime":"2017-02-09"},{"turnzj":"100","financingside":"1","raisefunds":0.01,"currencytype":"102","raisetime":"2017-02-09"},{"turnzj":"100","financingside":"1","raisefunds":1.0,"currencytype":"102","raisetime":"2017-11-09"}]
     * projectFieldName : xx
     * partner_name : xxx
     * partner_province : 北京
     * partner_city : 北京市
     * partner_province_code : 0909
     * partner_city_code : 8260
     * activityList : [{"name":"直播","value":"1","check":false},{"name":"活动","value":"2","check":true},{"name":"大数据","value":"3","check":false},{"name":"微信群","value":"4","check":false}]
     * events : [{"eventcontent":"1","projectmemo":"1","eventtime":"2017-02-09","starttime":1486605678000}]
     * partnerList :
     */

    public String logo; // 项目logo
    /**
     * All base fields are plain strings, so numeric values such as raisefunds or stockratio must
     * be parsed before any arithmetic or comparison.
     */
    public String projectcompany;
    /**
     * Currency appears in three fields, currency, currencytype and currencyname; the sample fills
     * only currencytype, with 102.
     */
    public String currency;
    public String turn;
    public String turnname;
    public String currencyname;
    public String currencytype;
    /**
     * updatestate is typed as Object, so callers must check its runtime type and cast before use.
     */
    public Object updatestate;
    public String foundertel;
    public String summarymemo;
    public String founder;
    /**
     * raisefundstatus is a String here, while BeanDeliverProjectMsg keeps it as an int; the sample
     * gives 0.
     */
    public String raisefundstatus;
    public String country;
    public String countryName;
    public String town; // 乡镇ID
    public String townName; // 乡镇名字
    public String area;
    public String areaName;
    public String projectfield;
    public String projectFieldName; // 领域名称
    /**
     * stockratiostatus and stockratio are both strings, and the sample sets each to 1.
     */
    public String stockratiostatus;
    public String stockratio;
    public String position;
    public String updatememo;
    public String creatorzj;
    /**
     * Events are EventsBean inner instances; the list is null until assigned.
     */
    public List<EventsBean> events;
    public String partner_name;  // 专员的真名
    public String partner_phone; // 专员的电话
    public String partner_province;//对应省的名字
    public String partner_city;  // 对应市的名字
    public String partner_province_code;//对应省的CODE
    public String partner_city_code; // 对应市的CODE
    public String city; // 对应城市ID
    public String cityName; // 对应城市名字
    public String province; // 对应省ID
    public String provinceName; // 对应省名字
    public String founderwechat;
    public String operatedata;
    /**
     * raisefunds is a string, so a value like 0.00000000 keeps its trailing zeros until parsed,
     * while TradinghistoryBean.raisefunds is a double.
     */
    public String raisefunds;
    public String projectname;
    public String zj;
    /**
     * Each trade history entry is a TradinghistoryBean; the sample holds three rounds with amounts
     * 0.01, 0.01 and 1.0.
     */
    public List<TradinghistoryBean> tradinghistory;
    /**
     * Typed as ArrayList, so any list assigned here must be an ArrayList instance.
     */
    public ArrayList<BeanProjectBp> archives;
    /**
     * The four section objects stay null until assigned, so check them before reading their
     * fields.
     */
    public ProductserviceBean productservice;
    public MarketBean market;
    public ProjectInfoBean projectInfo;
    public TeamsBean teams;
    public List<ActivityListBean> activityList;

    /**
     * Each event keeps its time twice, as the string eventtime and the long starttime; neither is
     * derived from the other here.
     */
    public class EventsBean {
        /**
         * eventcontent : 1
         * projectmemo : 1
         * eventtime : 2017-02-09
         * starttime : 1486605678000
         */
        public String eventcontent;
        public String projectmemo;
        public String eventtime;
        public long starttime;
    }

    /**
     * One past financing round; id is an int and reads 0 when not set.
     */
    public class TradinghistoryBean {
        /**
         * turnzj : 100
         * financingside : 1
         * raisefunds : 0.01
         * currencytype : 102
         * raisetime : 2017-02-09
         */

        public String turnzj;
        public String financingside;
        public String currencyname;
        public String currencytype;
        public String raisetime;
        /**
         * raisefunds is a double, so sample values such as 0.01 are held as numbers, unlike the
         * outer string raisefunds.
         */
        public double raisefunds;
        public int id;
    }

    public class ProductserviceBean {
        /**
         * officialurl : 1
         * iosurl : 1
         * productintroduce : 1
         * type : projectInfo
         * comparablememo : 1
         * productname : 1
         * videourl : 1
         * androidurl : 1
         * productcorevalue : 1
         * productpic : ["projectimg/default/llalb.jpg","projectimg/default/iuoui.jpg","projectimg/default/f51fc37442524dc34a9efab8202fb783.png"]
         */

        public String officialurl;
        public String iosurl;
        public String productintroduce;
        public String comparablememo;
        public String productname;
        public String videourl;
        public String androidurl;
        public String productcorevalue;
        /**
         * productpic is a list of image paths; the sample holds three relative paths under
         * projectimg/default.
         */
        public List<String> productpic;
    }

    public class MarketBean {
        /**
         * competepowermemo : 1
         * keyfactormemo : 1
         * marketchancememo : 1
         * type : productservice
         * marketpotentialmemo : 1
         * opponentmemo : 1
         * strategicplanning : 1
         */

        public String competepowermemo;
        public String keyfactormemo;
        public String marketchancememo;
        public String marketpotentialmemo;
        public String opponentmemo;
        public String strategicplanning;
    }

    public class ProjectInfoBean {
        /**
         * bizdescmemo : 1
         * prequotes :
         * descriptionmemo : 1
         * approve : 0
         */

        public String bizdescmemo;
        public String descriptionmemo;
        public String highlightsmemo;
        public String recommend;
    }

    public class TeamsBean {
        /**
         * teamfeaturememo : 1
         * type : market
         * teammembers : [{"stafflogo":"projectimg/default/f51fc37442524dc34a9efab8202fb783.png","staffmemo":"1","position":"1","name":"1"}]
         */

        public String teamfeaturememo;
        /**
         * Members are TeammembersBean, an inner class of TeamsBean, so building one by hand needs
         * a TeamsBean instance.
         */
        public List<TeammembersBean> teammembers;

        public class TeammembersBean {
            /**
             * stafflogo : projectimg/default/f51fc37442524dc34a9efab8202fb783.png
             * staffmemo : 1
             * position : 1
             * name : 1
             */

            public String stafflogo;
            public String staffmemo;
            public String staffname;
            public String staffposition;
            public int id;
        }
    }

    /**
     * One checkable activity option: check tells whether it is chosen. In the sample, only the
     * second of four options has check set to true.
     */
    public class ActivityListBean {
        /**
         * name : 直播
         * value : 1
         * check : false
         */

        public String name;
        public String value;
        /**
         * A primitive boolean, so an option with no check value reads as false.
         */
        public boolean check;
    }

    /**
     * These private fields have the same names as ActivityListBean's but sit on the outer object,
     * read and written through the accessors below.
     */
    private String name;
    private String value;
    private boolean check;
    public String bizmodelmemo;

    /**
     * Returns the name stored by setName, or null before any call.
     */
    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * Returns the value stored by setValue, or null before any call.
     */
    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    /**
     * Returns the check flag, which is false until setCheck stores true, since boolean fields
     * start false.
     */
    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }


}
