/*
 * Local record of one group conversation, persisted by BeanChatDao as a BEAN_CHAT row. When
 * reading a cursor row, the DAO builds new instances through the full constructor and refills
 * existing ones through the setters. For inserts and updates it reads each field back through the
 * getters. Constructor argument order and accessor names must therefore stay in step with the
 * DAO's column indexes 0 to 11.
 */
package com.ralvatra.bean;

import java.io.Serializable;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;

/**
 * 本地保存的项目群聊会话：一个用户(userzj)在一个项目(projectzj)上的群组。
 * groupid 为空时是尚未建群的自动消息会话；readFlag 为 false 的这类会话算未读。
 */
@Entity
public class BeanChat implements Serializable {

    /**
     * Explicit version for Java serialization; without it the runtime derives one from the class
     * structure, and any member change would reject copies serialized earlier.
     */
    private static final long serialVersionUID = 1L;

    /**
     * Null until the first insert; BeanChatDao.updateKeyAfterInsert then writes the SQLite row id
     * here, and hasKey tests this field.
     */
    @Id(autoincrement = true)
    private Long id;
    private String groupid;  // 群组id
    private String groupname;  // 群名(项目名)
    private String grouplogo;  // 群头像(项目logo)
    private String userzj;  // 本地IM登录用户
    private String projectzj;  // 项目主键
    /**
     * Kept as text, unlike lastMsgDate, so it maps to a nullable TEXT column rather than an
     * INTEGER.
     */
    private String createTime;  // 创建时间，毫秒数的字符串
    /**
     * Primitive, so it is stored NOT NULL and a fresh object carries 0 until set.
     */
    private long lastMsgDate;  // 最后消息时间，排序用
    private String fieldCode;  // 项目行业代码
    private String fieldName;  // 项目行业名称
    /**
     * Stored as 1 or 0 in a NOT NULL integer column.
     */
    private boolean firstCreate;  // 是否首次创建该群
    private boolean readFlag;  // 是否已读

    /**
     * BeanChatDao.readEntity passes cursor columns in this exact order; swapping two String
     * parameters would compile yet silently exchange their values.
     */
    public BeanChat(Long id, String groupid, String groupname, String grouplogo, String userzj, String projectzj, String createTime, long lastMsgDate, String fieldCode, String fieldName, boolean firstCreate, boolean readFlag) {
        this.id = id;
        this.groupid = groupid;
        this.groupname = groupname;
        this.grouplogo = grouplogo;
        this.userzj = userzj;
        this.projectzj = projectzj;
        this.createTime = createTime;
        this.lastMsgDate = lastMsgDate;
        this.fieldCode = fieldCode;
        this.fieldName = fieldName;
        this.firstCreate = firstCreate;
        this.readFlag = readFlag;
    }

    /**
     * Leaves id and strings null, lastMsgDate 0 and both flags false.
     */
    public BeanChat() {
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getGroupid() {
        return this.groupid;
    }

    public void setGroupid(String groupid) {
        this.groupid = groupid;
    }

    public String getGroupname() {
        return this.groupname;
    }

    public void setGroupname(String groupname) {
        this.groupname = groupname;
    }

    public String getGrouplogo() {
        return this.grouplogo;
    }

    public void setGrouplogo(String grouplogo) {
        this.grouplogo = grouplogo;
    }

    public String getUserzj() {
        return this.userzj;
    }

    public void setUserzj(String userzj) {
        this.userzj = userzj;
    }

    public String getProjectzj() {
        return this.projectzj;
    }

    public void setProjectzj(String projectzj) {
        this.projectzj = projectzj;
    }

    public String getCreateTime() {
        return this.createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public long getLastMsgDate() {
        return this.lastMsgDate;
    }

    public void setLastMsgDate(long lastMsgDate) {
        this.lastMsgDate = lastMsgDate;
    }

    public String getFieldCode() {
        return this.fieldCode;
    }

    public void setFieldCode(String fieldCode) {
        this.fieldCode = fieldCode;
    }

    public String getFieldName() {
        return this.fieldName;
    }

    public void setFieldName(String fieldName) {
        this.fieldName = fieldName;
    }

    /**
     * Named getX rather than isX; BeanChatDao.bindValues calls it by this name.
     */
    public boolean getFirstCreate() {
        return this.firstCreate;
    }

    public void setFirstCreate(boolean firstCreate) {
        this.firstCreate = firstCreate;
    }

    public boolean getReadFlag() {
        return this.readFlag;
    }

    public void setReadFlag(boolean readFlag) {
        this.readFlag = readFlag;
    }
}
