/*
 * Honor and points response: current score, points to add, rank type, resulting score and monthly
 * tasks with completion flags. In the sample, afterScore 220 equals currentScore 200 plus score
 * 20.
 */
package com.ralvatra.bean;

import java.util.List;

public class BeanHonor {

    /**
     * currentScore : 200
     * score : 20
     * taskList : [{"content":"每个月通过分享项目获得","title":"分享项目成功","finishFlag":true},{"content":"每个月投递人脉获得","title":"发起投递成功","finishFlag":true},{"content":"每个月通过投递人脉成功找到项目","title":"投递项目成功","finishFlag":true},{"content":"每个月通过预约会见获得","title":"预约会见成功","finishFlag":true}]
     * ranktype : 1
     * resultcode : 0
     * afterScore : 220
     */

    public int currentScore;
    public int score;
    public int ranktype;
    public int resultcode;
    public int afterScore;
    public List<TaskListBean> taskList;

    /**
     * Inner class, so it needs a BeanHonor instance when created by hand.
     */
    public class TaskListBean {
        /**
         * content : 每个月通过分享项目获得
         * title : 分享项目成功
         * finishFlag : true
         */

        public String content;
        public String title;
        public boolean finishFlag;
    }
}
