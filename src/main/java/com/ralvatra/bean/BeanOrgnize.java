/*
 * Holds one row of the resultList in BeanOrgnizeList and BeanManagerProDetailOrgnizeList, mostly
 * strings with int flags and a float weight; it implements Serializable, so any field added must
 * hold a serializable type.
 */
package com.ralvatra.bean;

import java.io.Serializable;

public class BeanOrgnize implements Serializable{

    public String zj;
    public String name;
    public String logo;
    public String position;
    public String createtime;
    public String corpname;
    public String mobile;
    public String objzj;
    public String weixinid;
    public String objtime;
    public String deliverflag;
    public String status;
    public String investfirmzj;
    public String investfirmname;
    public String domains;
    /*datatype  1：投资人 2：朋友 */
    public int datatype;
    /*btnflag  0：显示编辑按钮，1：不现实编辑按钮 */
    public int btnflag;
    /*0 关闭 1 打开（发给我的） 2 发给我的，点击后切换为已读*/
    public int answerflag;
    public float weight;

}
