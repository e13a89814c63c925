/*
 * Extends BeanResult with a findFlag and one ProjectDetail record whose lists hold industry,
 * location and tag strings plus product, staff, investment and milestone entries of the BeanOPD
 * types.
 */
package com.ralvatra.bean;

import java.util.List;

public class BeanOtherProjectDetail extends BeanResult {
    /**
     * data : {"_id":0,"projectlibzj":"","slogan":"","foundtime":"","corpname":"","industry":[],"location":[],"logourl":"","weblink":"","products":[{"name":"","slogan":""}],"staffs":[{"staffname":"","staffposition":"","staffdesc":"","staffurl":""}],"invests":[{"investdate":"","phase":"","investors":[]}],"projdesc":"","milestones":[{"eventdate":"","event":""}],"projtags":[],"score":0,"attitude":0,"projname":""}
     * findFlag : true
     */

    public ProjectDetail data;
    public boolean findFlag;

    /**
     * ProjectDetail is an inner, non-static class, so creating one directly needs an enclosing
     * BeanOtherProjectDetail instance, as outer.new ProjectDetail().
     */
    public class ProjectDetail {
        /**
         * _id : 0
         * projectlibzj :
         * slogan :
         * foundtime :
         * corpname :
         * industry : []
         * location : []
         * logourl :
         * weblink :
         * products : [{"name":"","slogan":""}]
         * staffs : [{"staffname":"","staffposition":"","staffdesc":"","staffurl":""}]
         * invests : [{"investdate":"","phase":"","investors":[]}]
         * projdesc :
         * milestones : [{"eventdate":"","event":""}]
         * projtags : []
         * score : 0
         * attitude : 0
         * projname :
         */

        public long _id;
        public String projectlibzj;
        public String slogan;
        public String foundtime;
        public String corpname;
        public String logourl;
        public String weblink;
        public String projdesc;
        public String projname;
        public int score;
        public int attitude;
        /**
         * industry, location and projtags are plain string lists, while products, staffs, invests
         * and milestones hold the BeanOPD entry types; score and attitude above are ints and _id
         * is a long.
         */
        public List<String> industry;
        public List<String> location;
        public List<BeanOPDProducts> products;
        public List<BeanOPDStaffs> staffs;
        public List<BeanOPDInvests> invests;
        public List<BeanOPDMilestones> milestones;
        public List<String> projtags;
    }
}
