/*
 * Carries an int deliverCount and a long deliverDate, both required by its single constructor; it
 * matches ShowInboxMessageRedDot field for field.
 */
package com.ralvatra.events.reddot;

public class HideInboxMessageRedDot {

    public HideInboxMessageRedDot( int deliverCount,long deliverDate) {
        this.deliverCount = deliverCount;
        this.deliverDate = deliverDate;
    }

    //弱信息提醒处理后发送一次
    //已读私信的时候接收数目heChange
   public  int deliverCount ; //影响接收私信的小红点
   public  long deliverDate; //影响接收私信的小红点


}
