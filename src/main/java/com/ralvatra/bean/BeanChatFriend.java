/*
 * Local record of a one-to-one conversation between the signed-in IM user and another user,
 * persisted by BeanChatFriendDao as a BEAN_CHAT_FRIEND row. The DAO builds instances through the
 * full constructor, refills them through the setters and reads them through the getters, so
 * parameter order and accessor names must match its columns 0 to 7.
 */
package com.ralvatra.bean;

import java.io.Serializable;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;

/**
 * 本地保存的单聊会话：IM登录用户(userZj)与对方(otherUserZj)，带对方的昵称、头像和类型。
 */
@Entity
public class BeanChatFriend implements Serializable {

    /**
     * Explicit serialization version, so member changes do not make the runtime reject copies
     * serialized earlier.
     */
    private static final long serialVersionUID = 1L;

    /**
     * Null until first insert, after which BeanChatFriendDao writes the SQLite row id here.
     */
    @Id(autoincrement = true)
    private Long id;
    private String userZj;  // 本地IM登录用户
    private String otherUserZj;  // 对方用户主键
    private String userNickName;  // 对方昵称
    private String userLogo;  // 对方头像
    private String userType;  // 对方用户类型
    /**
     * Stored as a long, unlike BeanChat's text createTime, so it goes to a NOT NULL INTEGER column
     * and defaults to 0.
     */
    private long createTime;  // 创建时间(毫秒)
    private long lastMsgDate;  // 最后消息时间，排序用

    /**
     * BeanChatFriendDao.readEntity passes cursor columns 0 to 7 in this order; the five String
     * parameters can be swapped without a compile error.
     */
    public BeanChatFriend(Long id, String userZj, String otherUserZj, String userNickName, String userLogo, String userType, long createTime, long lastMsgDate) {
        this.id = id;
        this.userZj = userZj;
        this.otherUserZj = otherUserZj;
        this.userNickName = userNickName;
        this.userLogo = userLogo;
        this.userType = userType;
        this.createTime = createTime;
        this.lastMsgDate = lastMsgDate;
    }

    /**
     * Leaves id and strings null and both times at 0.
     */
    public BeanChatFriend() {
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getUserZj() {
        return this.userZj;
    }

    public void setUserZj(String userZj) {
        this.userZj = userZj;
    }

    public String getOtherUserZj() {
        return this.otherUserZj;
    }

    public void setOtherUserZj(String otherUserZj) {
        this.otherUserZj = otherUserZj;
    }

    public String getUserNickName() {
        return this.userNickName;
    }

    public void setUserNickName(String userNickName) {
        this.userNickName = userNickName;
    }

    public String getUserLogo() {
        return this.userLogo;
    }

    public void setUserLogo(String userLogo) {
        this.userLogo = userLogo;
    }

    public String getUserType() {
        return this.userType;
    }

    public void setUserType(String userType) {
        this.userType = userType;
    }

    public long getCreateTime() {
        return this.createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public long getLastMsgDate() {
        return this.lastMsgDate;
    }

    public void setLastMsgDate(long lastMsgDate) {
        this.lastMsgDate = lastMsgDate;
    }
}
