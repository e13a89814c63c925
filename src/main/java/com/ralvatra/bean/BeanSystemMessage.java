package com.ralvatra.bean;

public class BeanSystemMessage {
    /**
     * subject :
     * body : 历史飞行古代就可视对讲风景区爬壁式商家可视对讲电饭锅
     * sendtime :
     * zj : a70de4d86e6c4c1fa881f7cbc3de7ad0
     * isread : 0
     */

    public String subject;
    public String body;
    public String sendtime;
    public String zj;
    public int isread;
    /**
     * Client-side selection flag, false until set; not part of the sample.
     */
    public boolean isSelected = false;
}
