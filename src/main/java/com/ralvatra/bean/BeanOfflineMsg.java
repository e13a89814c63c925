/*
 * Groups the BeanChatMessage list for one scene with its sender, receiver and object identifiers.
 */
package com.ralvatra.bean;

import java.util.List;

public class BeanOfflineMsg {
    public String objtype;
    public int receiverid;
    public int sendorid;
    public String objzj;
    public String receiverzj;
    public String scenezj;
    public String sendorzj;
    public List<BeanChatMessage> msglist;
}
