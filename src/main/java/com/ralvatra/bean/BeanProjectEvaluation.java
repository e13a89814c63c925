package com.ralvatra.bean;

/**
 * One evaluation: the project name and logo, with the score and comment given.
 */
public class BeanProjectEvaluation extends BeanResult {
    /**
     * resultcode : 0
     * projectname : 仙侠世界
     * projectlogo :
     * score : 5
     * descriptionmemo :
     * comment : 不错的项目
     * createtime :
     */

    public String projectname;
    public String projectlogo;
    public String descriptionmemo;
    public String comment;
    public String createtime;
    public int score;
}
