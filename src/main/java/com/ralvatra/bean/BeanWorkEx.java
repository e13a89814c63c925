/*
 * Serializable holder of one work-history entry; the start and end times are Strings, so no date
 * parsing happens here.
 */
package com.ralvatra.bean;

import java.io.Serializable;

public class BeanWorkEx implements Serializable {

    public String orgname;
    public String starttime;
    public String endtime;
    public String positionname;
    public String resultmemo;//工作业绩，与 workresume/insert 的参数同名
    public String zj;
}
