/*
 * Carries the data for editing a project: the base BeanProject, product details with screenshots,
 * milestone events, sales modes, BP tags, financing history, attached archive files and staff.
 * Nested classes model the list elements. ProjectproductBean and its ProductBean are inner
 * (non-static) classes, so creating them by hand needs an enclosing instance, unlike the static
 * nested beans. Fields are public and set directly, with no methods or validation.
 */
package com.ralvatra.bean;

import java.util.ArrayList;
import java.util.List;

public class BeanEditProject extends BeanResult {
    public String resultmsg;
    public String pmzj;
    public BeanProject project; // 项目基本信息
    public ProjectproductBean projectproduct;
    public List<ProjecteventBean> projectevent;
    public List<BeanFieldChildItem> saler; // 销售模式
    /**
     * Declared as ArrayList rather than List, so any value assigned here must be an ArrayList
     * instance.
     */
    public ArrayList<BeanTag> tag; // BP标签
    public List<ProjecthistoryBean> projecthistory;
    /**
     * Also typed as ArrayList, so the same assignment rule as for tag applies.
     */
    public ArrayList<BeanProjectBp> archives;
    public List<ProjectstaffBean> projectstaff;

    /**
     * A staff entry carries both name/position and staffname/staffposition; id is an int and reads
     * 0 when not set.
     */
    public static class ProjectstaffBean {
        /**
         * stafflogo : projectimg/default/thumbnail/gvdd.png
         * highlightmemo : 3434
         * name : 3
         * staffmemo : 234
         * position : 2
         */

        public String highlightmemo;
        public String name;
        public String staffmemo;
        public String position;
        public String staffname;
        public String stafflogo;
        public String staffposition;
        public int id;
    }

    public static class ProjecthistoryBean {
        /**
         * id : 3
         * turnzj : 350007
         * raisefunds : 0.1
         * raisetime : 2017-08-24
         * currencytype : 102
         */

        public String financingside;
        /**
         * raisefunds is a double here, so a sample value such as 0.1 is held as a number, while
         * the other financing fields stay strings.
         */
        public double raisefunds;
        public String raisetime;
        public String currencytype;
        public String turnzj;
        public int id;
    }

    public static class ProjecteventBean {
        /**
         * eventcontent : 测试大事记
         * projectmemo : 2017-08-88
         */

        public String eventcontent;
        public String eventtime;
        public String projectmemo;
        /**
         * starttime is a long, kept beside the string eventtime; it reads 0 when not set.
         */
        public long starttime;
    }

    /**
     * Shape of one archive entry: a display name, a suffix label and the stored file path.
     */
    public static class ArchivesBean {
        /**
         * name : 产品布局.png
         * suffix : BP
         * filename : DATAJSB/default/20170719/fb6e6ea16abef9072a8d25d82e1cadf4.png
         */

        public String name;
        public String suffix;
        public String filename;
    }

    /**
     * Inner class, so an instance built in code needs an enclosing BeanEditProject.
     */
    public class ProjectproductBean {
        /**
         * projectzj : dc9a0abad09bcee0751be03d4bf0481b
         * productintroduce : 产品介绍
         */

        public ProductBean product;
        /**
         * Screenshot entries reuse BeanProjectBp, the same type as the outer archives list.
         */
        public List<BeanProjectBp> productImg; // 产品截屏



        /**
         * Nested inside an inner class, so creating one needs a ProjectproductBean instance first.
         */
        public class ProductBean {
            public String officialurl;
            public String iosurl;
            public String productintroduce;
            public String productname;
            public String videourl;
            public String androidurl;
            public String projectzj;
            public int id;
            /**
             * The Object-typed fields take whatever value they are given, so callers must check
             * the runtime type and cast before using them.
             */
            public Object productpic;
            public Object comparablememo;
            public Object productcorevalue;
            public Object updatetime;
            public Object bizdescmemo;
            public Object marketchancememo;
            public Object teamfeaturememo;
            public Object recommend;
            public Object bizmodelmemo;
            public Object updateuser;
            public Object strategicplanning;
            public Object marketpotentialmemo;
            public Object keyfactormemo;
            public Object tradinghistory;
            public Object events;
            public Object teammembers;
            public Object opponentmemo;
        }
    }
}
