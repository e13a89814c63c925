package com.ralvatra.bean;

/**
 * One pushed notice with its link target, display content, channel and share address.
 */
public class BeanNotify {
    /**
     * noticetype : 4
     * linktype : 0
     * tolink :
     * topage :
     * content :
     * remark :
     * yn : 1
     * ctime : 0
     * logo :
     * zj : 2ac6aa70af3b4ae2bfc9642f63de9584
     * channelcode : rabbitmq_mymsg_61f06f2b85b04f2b906be593f5903fdd
     * channelname : rabbitmq.myMSG.61f06f2b85b04f2b906be593f5903fdd
     * typeShow :
     * shareurl :
     */

    public int noticetype;
    public int linktype;
    public String tolink;
    public String topage;
    public String content;
    public String remark;
    public int yn;
    /**
     * A long rather than an int; the sample shows 0.
     */
    public long ctime;
    public String logo;
    public String zj;
    public String channelcode;
    public String channelname;
    public String typeShow;
    public String shareurl;
}
