/*
 * Login result extending BeanResult with a version flag, content, access and refresh tokens, a
 * device id, a nested nickname/logo/user key block and full user info.
 */
package com.ralvatra.bean;

public class BeanLoginV330  extends BeanResult{

    /** 版本控制 **/
    public String versionflag;
    public String content;

    public String access_token;
    public String pemdeviceid;
    public String refresh_token;
    /**
     * Inner class, so an instance built in code needs an outer BeanLoginV330.
     */
    public class XxczBean{
        public String nickname;
        public String userlogo;
        public String userzj;
    }
    public XxczBean xxcz;

    /** 用户具体信息 **/
    public BeanUserInfo userinfo;
}
