package com.ralvatra.bean;

import java.util.List;

/**
 * Profile summary of the logged-in user, with counters for collections, follows, orders and
 * projects.
 */
public class BeanMyInfoMsg {
    /**
     * resultcode : 0
     * name :
     * position :
     * corpname :
     * score : 0
     * ranktype : 0
     * logo :
     * tel :
     * email :
     * weixinid :
     * zj :
     * myCollect : 0
     * myFollow : 0
     * unMessage : 0
     * degree : 0
     * friends : 0
     */

    public int resultcode;
    public String name;
    public String position;
    public String corpname;
    public int score;
    public int ranktype;
    public String logo;
    public String tel;
    public String email;
    public String weixinid;
    public String zj;
    public int myCollect;//我收藏
    public int myFollow;//我关注
    public int unMessage;
    /**
     * Text, although the sample shows 0.
     */
    public String degree;
    public int friends;
    public int myOrder;//我邀约
    public int myProject;//我的项目
    public int datatype;  //登陆用户的数据类型    1：编辑用户（默认）  2：快速用户
    public int myColleague;
    public boolean managerFlag;
    public boolean preferFalg;
    public int recommendProject;/*为我推荐*/
    //认证操作状态，0 初始状态、1凭证审核、2 基本资料审核 、3审核完成、4打回基本资料 5打回凭证认证
    public int applystatus;
    /**
     * Kept apart from applystatus above; its values are not listed here.
     */
    public int status;
    public List<BeanProjectLabel> iconList;
}
