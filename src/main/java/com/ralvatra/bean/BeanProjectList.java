/*
 * Holds one page of BeanProject rows plus hot words, share and card fields, a no-feedback summary,
 * a red dot count and a preference flag.
 */
package com.ralvatra.bean;

import java.util.List;

public class BeanProjectList {
    /**
     * resultcode : 0
     * totalCount : 0
     * pageSize :
     * remark :
     * id :
     * logo :
     * shareurl :
     * cardFlag : true
     * cardNameFlag : true
     * resultList : [{"projectlibzj":"","address":"","town":"","reasonsmemo":"","projectfield":"","corptype":"","corpname":"","createtime":"","logo":"","bizdescmemo":"","marketpotentialmemo":"","marketchancememo":"","strategicplanning":"","opponentmemo":"","zj":"","currency":"","minfund":"","maxfund":"","mobile":"","remark":"","wechat":"","objid":"","objtime":"","objzj":"","empzj":"","commentFlag":true,"faProjectFlag":0,"isappointmentid":"","delivercount":0,"isappointment":false,"isupdate":"","updatestate":"","updatememo":"","claimtagList":[],"claimremarkList":[],"corporatename":"","contacts":"","highlightsmemo":"","descriptionmemo":"","specialname":""}]
     */

    public int resultcode;
    public int totalCount;
    /**
     * pageSize is a string here, unlike the int pageSize in other list beans, and there are no
     * totalPage or currentPage fields.
     */
    public String pageSize;
    public String remark;
    public String id;
    public String logo;
    public String shareurl;
    public boolean cardFlag;
    public boolean cardNameFlag;
    /**
     * nofeedbackprojectzj and nofeedbackappoiid are strings, isnofeedback a boolean and
     * nofeedbacknum an int; none of them appears in the sample above.
     */
    public String nofeedbackprojectzj;
    public String nofeedbackappoiid;
    public boolean isnofeedback;
    public int nofeedbacknum;
    public List<BeanProject> resultList;
    public List<BeanHotword> hotwordsList;
    //标记  0 不显示红点     1 显示红点
    public int reddotCount;
    public String isauditpass;
    //偏好
    public boolean preferFlag;

}
