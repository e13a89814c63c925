package com.ralvatra.bean;

public class BeanYueJianFanKuiData {

    /**
     * resultcode : 1
     * czx : 1
     * kxx : 1
     * syx : 1
     * wyxdyy : 1
     * sfyyx : 1
     * projectscore : 4
     * sfcgyj : 2
     * projectinfo : {"name":"嗯呐0911","city":"北京市","raisefunds":"-1","turnzj":"C520856630BAB9BD0EE9FA1770897803","summarymemo":"","turnName":"可转债","zj":"F4325AC61CB6BF70C5279EEF9AF1DBCB","raisefundstatus":5}
     * reason : asdasdasdasd
     * isfeedback : true
     * yynl : 1
     */

    public int resultcode;
    /**
     * These ratings are Strings ("1" in the sample), while projectscore is an int.
     */
    public String czx;
    public String kxx;
    public String syx;
    public String wyxdyy;
    public String sfyyx;
    public int projectscore;
    public String sfcgyj;
    /**
     * name : 嗯呐0911
     * city : 北京市
     * raisefunds : -1
     * turnzj : C520856630BAB9BD0EE9FA1770897803
     * summarymemo :
     * turnName : 可转债
     * zj : F4325AC61CB6BF70C5279EEF9AF1DBCB
     * raisefundstatus : 5
     */

    public ProjectinfoBean projectinfo;
    public String reason;
    /**
     * A primitive, so it reads false when the key is missing.
     */
    public boolean isfeedback;
    public String yynl;

    public static class ProjectinfoBean {
        public String name;
        public String city;
        /**
         * A String that can be negative, as the sample "-1" shows. Parse it before treating it as
         * an amount.
         */
        public String raisefunds;
        public String turnzj;
        public String summarymemo;
        public String turnName;
        public String zj;
        /**
         * An int, unlike raisefunds, which stays a String.
         */
        public int raisefundstatus;
    }
}
