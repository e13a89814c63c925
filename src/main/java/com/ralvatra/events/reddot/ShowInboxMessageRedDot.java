/*
 * Has the same two fields as HideInboxMessageRedDot, an int count and a long date, both set by its
 * one constructor.
 */
package com.ralvatra.events.reddot;

public class ShowInboxMessageRedDot {

    public ShowInboxMessageRedDot( int deliverCount,long  deliverDate) {
        this.deliverCount = deliverCount;
        this.deliverDate = deliverDate;
    }


    public  int deliverCount ; //影响接收私信的小红点
    public  long deliverDate; //影响接收私信的小红点
    //弱信息提醒处理后发送一次
    //已读私信的时候接收数目heChange

}
