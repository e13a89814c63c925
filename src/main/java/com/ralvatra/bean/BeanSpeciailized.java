package com.ralvatra.bean;

public class BeanSpeciailized {
    /**
     * zj : be74aca8ecee4a26a8764214623abb1b
     * sort : 3
     * specialtime :
     * vicename :
     * logo : /group1/M00/00/C3/CgoKcVZMuuqAMoXMAAAZnrIcv_M721.png
     * code :
     * address :
     * activetype : 线上线下
     * projectnum : 2
     * activestate : 2
     * name :
     * shareurl :
     * visitnum : 4
     */

    public String zj;
    /**
     * Text, so the over-10 check needs a numeric parse; compared as text, "9" sorts after "10".
     */
    public String sort;//大于10表示线下专场
    public String specialtime;
    public String vicename;
    public String logo;
    public String code;
    public String address;
    public String activetype;
    public int projectnum;
    /**
     * Text as well, so the states 1, 2 and 3 are compared as strings, and an empty value counts as
     * open.
     */
    public String activestate;//活动状态：1、2、或空、留白（开启） 3 （预约）红点展示
    public String name;
    public String shareurl;
    public int visitnum;
    public String httpurl;
    public String remark;
    public String channelzj;
}
