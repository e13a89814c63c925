/*
 * Holds one project record reused across many replies: rows of BeanProjectList and
 * BeanMyProjectList, the basic block of BeanProjectDetails, the project lists in BeanMessageDetail
 * and the project on BeanNiMingSheQu posts. Most fields are strings or ints filled from a reply; a
 * few have initializers that give a new instance set defaults. It implements Serializable, so Java
 * serialization writes every non-null object it references, including the lists and
 * InvestorlogoMapBean.
 */
package com.ralvatra.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class BeanProject implements Serializable {
    /**
     * Java serialization compares this value when reading an object back, so changing it makes
     * instances serialized with the old value fail to deserialize with InvalidClassException.
     */
    public static final long serialVersionUID = -6998746382938171618L;
    /*是否是本地项目标识*/
    public boolean isFirstDispaly = true;
    /*是否已被选中*/
    public boolean isSelected = false;
    /**
     * projectlibzj :
     * address :
     * town :
     * reasonsmemo :
     * projectfield :
     * corptype :
     * corpname :
     * createtime :
     * logo :
     * bizdescmemo :
     * marketpotentialmemo :
     * marketchancememo :
     * strategicplanning :
     * opponentmemo :
     * zj :
     * currency :
     * minfund :
     * maxfund :
     * mobile :
     * remark :
     * wechat :
     * objid :
     * objtime :
     * objzj :
     * stockratiostatus : 0
     * empzj :
     * commentFlag : true
     * faProjectFlag : 0
     * isappointmentid :
     * isappointment : false
     * isupdate :
     * updatestate :
     * updatememo :
     * claimtagList : []
     * claimremarkList : []
     * corporatename :
     * contacts :
     * highlightsmemo :
     * descriptionmemo :
     * specialname : */
    public int userflag;

    public int type;
    /*眼睛推送项目*/
    public List<BeanAds> banner;
    /**
     * layout starts as "project" on a new instance, just as isFirstDispaly starts true and
     * isSelected false above; none of these three appears in the sample reply.
     */
    public String layout = "project";
    public int visitdaycount;
    public int uservisitcount;
    public int projectcount;
    public int visitcount;
    /**
     * turnList and fieldListStr are declared as ArrayList, not List, so only ArrayList values can
     * be assigned to them.
     */
    public ArrayList<String> turnList;
    public ArrayList<String> fieldListStr;
    public String pmzj;
    public String layoutprojectid;
    public String text;
    public String time;
    public String markcomment;
    public String objid;
    public String keyfactormemo;
    public String marketchancememo;
    public String bizmodelmemo;
    public String bizdescmemo;
    public String publishstatus;
    public String errormsg;
    public String name;
    public int score;
    public String comparablememo;
    public String subject;
    public String corevaluememo;
    public String teamfeaturememo;
    public int ishot;
    public int smoothflag;
    public List<String> claimtagList;
    public List<String> claimremarkList;
    public List<String> ups;
    public List<String> downs;
    /*项目标签*/
    public List<BeanProjectLabel> iconList;
    /**
     * claimflag starts at -1 rather than the int default 0, so a new instance reads -1 until
     * something sets it.
     */
    public int claimflag = -1;
    public String projectlibzj;
    public String address;
    /**
     * height and width are strings here, while BeanProjectLabel and the BeanNiMingSheQu post bean
     * keep them as ints, so parse them before any arithmetic.
     */
    public String height;//表格项目专有-
    public String width;//表格项目专有-
    public String town;
    public String townname;
    /*阶段*/
    public String turn;
    public String turnname;
    public String turnzj;
    public String reasonsmemo;//是否感兴趣原因
    public String projectfield;
    public String corptype;
    public String corpname;
    public String createtime;
    public String imgurl;
    public String logo;
    public String marketpotentialmemo;
    public String strategicplanning;
    public String opponentmemo;
    public String zj;
    public String currency;
    public boolean showcontact;
    public String minfund;/*最小融资金额*/
    public String maxfund;/*最大融资金额*/
    public String mobile;/*联系方式 用手机号 或者 微信*/
    public String remark;
    public String wechat;
    public String objtime;
    public String objzj;
    public int stockratiostatus;
    public String empzj;
    public boolean commentFlag;
    public int faProjectFlag;
    public String isappointmentid;
    public int delivercount;
    public int deliverunreadcount;
    public String deliverid;
    public boolean isappointment;//true 已经报名
    public String isupdate;
    public String updatestate;
    public String updatememo;
    public String corporatename;
    public String contacts;
    public String highlightsmemo;
    public String descriptionmemo;
    public String specialname;
    public String grade/*认证等级*/;
    public String applystatus;//项目认证标识 [1=认证】
    public List<BeanField> field;
    /*首页项目列表返回字段*/
    public String auditmemo;//审核意见
    public String distanceStr/*项目距离，我优选返回*/;
    public String evaluatrange;//投资范围
    public String stockratio1;//知名基金投资百分比
    public String stockratio2;//龙头企业投资百分比
    public String phase/*阶段*/;
    public String city;//"110000"
    public String province;
    public String cityname;
    public String provincename;
    /**
     * favoriteflag is a string, so test it as text, for example "1".equals(favoriteflag), not as a
     * number.
     */
    public String favoriteflag;//是否收藏 [1=收藏，0=未收藏]
    public int mockfavnum;//收藏数（旧版列表）
    public int intentflag;//有新的意向（旧版列表）
    public String publishtime;//发表时间
    public String publishtimeValue;//发表时间
    public int isad;
    public String phasezj;
    public String phasename;
    /**
     * findFlag uses the same name and type as BeanOtherProjectDetail.findFlag.
     */
    public boolean findFlag;//是否被召回 true被召回（谁找过他）
    /**
     * status and fstatus share one code list, one as a string and one as an int, so status "1" and
     * fstatus 1 denote the same state.
     */
    public String status;//状态 [0=待审核 1=审核通过 2=驳回 3=项目进行中 4=过期 5-认领信息补充 6-未评级]
    public int fstatus;//状态 [0=待审核 1=审核通过 2=驳回 3=项目进行中 4=过期 5-认领信息补充 6-未评级]
    public int isanonymous;/*匿名项目*/
    public String raisefunds;/*筹资需求*/
    public String recommendmemo;/*推荐项目*/
    public String recommendmemoless;/*推荐项目*/
    public String summarymemo;/*项目简介*/
    public int raisefundstatus;/*标记，是否显示筹资需求top*/
    public List<BeanHotword> hotwordsList;
    public int markscore;//项目评分
    public int attitude;
    public boolean viewflag;//是否有评价
    public boolean weekflag;
    public String marktime;
    public String currencytype;
    public String position;
    public String tempStr;
    public String userlogo;
    public String userzj;
    /**
     * investorlogoMap is a single InvestorlogoMapBean, not a list.
     */
    public InvestorlogoMapBean investorlogoMap;

    public long deliverDate;//有人投递，但该项目出现在首页，出现在列表的日期

    /**
     * Static and Serializable, so it can be created without a BeanProject and is written along
     * with one by Java serialization.
     */
    public static class InvestorlogoMapBean implements Serializable{

        public String cortype;
        public String cortypeName;
        public String zj;
        public String logo;
        public String name;
    }
}
