/*
 * Extends BeanResult with a single basic field that reuses BeanProject for a project's detail data
 * instead of a separate type.
 */
package com.ralvatra.bean;

public class BeanProjectDetails  extends BeanResult{


    /**
     * basic : {"projectname":"","publishtime":"","score":61,
     * "logoThin":"","status":"","currency":"0","findata":[],"industry":[],
     * "opponents":[]
     * ,"strategyplanning":"","projectname1":"","industry1":"电子商务",
     * "objzj":"","address":"","projectfield":"XXXX","memo":"","city":""}
     */


    public BeanProject basic;

}
