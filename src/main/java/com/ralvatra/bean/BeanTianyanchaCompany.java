/*
 * Holds one company record as nested public fields. It has a registry block, two project blocks
 * with near-identical fields and finance series. It also has lists of products, files, financing
 * history, fields, events, staff, tags and news, plus top-level flags and a result code. Every
 * class in the tree implements Serializable, which Java serialization of the outer object requires
 * of each nested object it reaches. Every nested object and every list is created at construction,
 * except the lists inside FinanceBean, so a new instance can be read without null checks until
 * something assigns null.
 */
package com.ralvatra.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class BeanTianyanchaCompany implements Serializable{

    public TianyanchaCompanyBean tianyanchaCompany = new TianyanchaCompanyBean();
    public ProjectBean project = new ProjectBean();
    public BasicBean basic = new BasicBean();
    public FinanceBean finance = new FinanceBean();

    /**
     * These lists start empty rather than null. Anything that later assigns null replaces this
     * default, so readers that accept data from elsewhere should still allow for null.
     */
    public List<ProductBean> product = new ArrayList<>();
    /**
     * The wildcard element type means elements can be read only as Object, and nothing but null
     * can be added through this reference.
     */
    public List<?> icon = new ArrayList<>();

    public List<FileBean> file = new ArrayList<>();
    /**
     * id : 36
     * currencytype : 币种
     * financingside : 融资方
     * raisefunds : 投资金额(万)
     * raisetime : 投资时间
     * turnzj :
     */

    public List<HistroyListBean> histroyList = new ArrayList<>();
    /**
     * id : 33
     * fieldcode : 4(领域别id)
     * fieldname : 他领域(领域别名称)
     */

    public List<FieldBean> field = new ArrayList<>();
    /**
     * eventcontent : none
     * starttime : 1506528000000
     * eventtime : 时间
     */

    public List<EventBean> event = new ArrayList<>();

    public List<StaffsBean> staffs = new ArrayList<>();
    /**
     * id : 17869
     * tagname : ****
     */

    public List<TagListBean> tagList = new ArrayList<>();
    /**
     * date : 2019-11-13 15:54:38.0
     * type : 其他
     * url : /common/new/72908
     */

    public List<NewListBean> newList = new ArrayList<>();

    /**
     * These four have no initializer: the ints default to 0, the boolean to false and the String
     * to null until assigned.
     */
    public int attitude;
    public boolean iscanseeall;
    public String position;
    public int resultcode;

    public static class TianyanchaCompanyBean implements Serializable{
        /**
         * estiblishTime is a long, while the other registry values here are Strings.
         */
        public long estiblishTime;
        public String legalPersonName;
        public String name;
        public String regCapital;
        public String regLocation;
        public String regNumber;
        public String url;

    }
    /**
     * ProjectBean and BasicBean share their field names, but BasicBean adds auditmemo. Here
     * address is Object, while BasicBean's is String, so code copying between the two must convert
     * address.
     */
    public static class ProjectBean implements Serializable{
        public String activitycode;
        public String activityname;
        /**
         * As an Object it can hold any value type, so callers must check the runtime type before
         * casting.
         */
        public Object address;
        public String bizdescmemo;
        public String bizmodelmemo;
        public String comparablememo;
        public String competepowermemo;
        public String corevaluememo;
        public String corporatename;
        public String creatorzj;
        public String currencytype;
        public String descriptionmemo;
        public String empzj;
        public String founder;
        public String foundertel;
        public String founderwechat;
        public int fstatus;
        public String highlightsmemo;
        public String jianjie;
        public String keyfactormemo;
        public String liangdian;
        public String logo;
        public String marketchancememo;
        public String marketpotentialmemo;
        public String name;
        public String operatedata;
        public String opponentmemo;
        public String pmzj;
        public String position;
        public int publishstatus;
        public String raisefunds;
        public int raisefundstatus;
        public String recommendmemo;
        public int status;
        public String stockratio1;
        public int stockratiostatus;
        public String strategicplanning;
        public String summarymemo;
        public String teamfeaturememo;
        public String turn;
        public String updatememo;
        public String updatestate;
        public String youshi;
        public String zj;


    }

    public static class BasicBean implements Serializable{
        public String activitycode;
        public String activityname;
        public String address;
        public String auditmemo;
        public String bizdescmemo;
        public String bizmodelmemo;
        public String comparablememo;
        public String competepowermemo;
        public String corevaluememo;
        public String corporatename;
        public String creatorzj;
        public String currencytype;
        public String descriptionmemo;
        public String empzj;
        public String founder;
        public String foundertel;
        public String founderwechat;
        public int fstatus;
        public String highlightsmemo;
        public String jianjie;
        public String keyfactormemo;
        public String liangdian;
        public String logo;
        public String marketchancememo;
        public String marketpotentialmemo;
        public String name;
        public String operatedata;
        public String opponentmemo;
        public String pmzj;
        public String position;
        public int publishstatus;
        public String raisefunds;
        public int raisefundstatus;
        public String recommendmemo;
        public int status;
        public String stockratio1;
        public int stockratiostatus;
        public String strategicplanning;
        public String summarymemo;
        public String teamfeaturememo;
        public String turn;
        public String updatememo;
        public String updatestate;
        public String youshi;
        public String zj;
    }

    /**
     * Unlike the other nested objects, these three lists have no initializer and stay null until
     * assigned, so readers must check them before iterating.
     */
    public static class FinanceBean implements Serializable{
        /**
         * netmarginStrings : [16,27.95]
         * revenueStrings : [490.24,200]
         * yearAll : ["2016","2017","2018"]
         */

        public List<Double> netmarginStrings;
        public List<Double> revenueStrings;
        public List<java.lang.String> yearAll;
    }

    /**
     * id is an int defaulting to 0; archivesList starts empty, and each of its entries carries
     * only a filename.
     */
    public static class ProductBean implements Serializable{
        public String androidurl;
        public String iosurl;
        public String officialurl;
        public String videolink;
        public String proserintroduce;
        public String prosername;
        public int id;

        public List<ArchivesListBean> archivesList = new ArrayList<>();

        public static class ArchivesListBean implements Serializable{
            public String filename;
           
        }
    }

    public static class FileBean implements Serializable{
        public String name;
        public String suffix;
        public String filename;
    }

    /**
     * Entries follow the sample above, but raisefunds is a double and raisetime a long, so those
     * two arrive as numbers rather than text.
     */
    public static class HistroyListBean implements Serializable{
        public int id;
        public String currencytype;
        public String financingside;
        public double raisefunds;
        public long raisetime;
        public String turnzj;
    }

    public static class FieldBean implements Serializable{
        public int id;
        public String fieldcode;
        public String fieldname;
    }

    public static class EventBean implements Serializable{
        public String projectmemo;
        public String eventcontent;
        /**
         * starttime is a long numeric time value, as in the sample above, while eventtime is a
         * separate String.
         */
        public long starttime;
        public String eventtime;
    }

    public static class StaffsBean implements Serializable{
        public String name;
        public String logo;
        public String position;
        public String highlightmemo;
        public int id;
    }

    public static class TagListBean implements Serializable{
        /**
         * id is a String here, unlike the int ids of the other list entries, so comparing against
         * those needs parsing.
         */
        public String id;
        public String tagname;
    }

    /**
     * date is plain text, like the timestamp string in the sample above, not a numeric time.
     */
    public static class NewListBean implements Serializable{
        public String date;
        public String title;
        public String url;
        public String type;
    }
}
