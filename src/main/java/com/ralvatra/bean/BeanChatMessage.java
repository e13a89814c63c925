package com.ralvatra.bean;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;

/**
 * One chat message of an offline scene (BeanOfflineMsg.msglist). No code reads its
 * columns, so only the key is kept.
 */
@Entity
public class BeanChatMessage {

    @Id(autoincrement = true)
    private Long id;

    public BeanChatMessage(Long id) {
        this.id = id;
    }

    public BeanChatMessage() {
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }
}
