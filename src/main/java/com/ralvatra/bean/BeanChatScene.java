package com.ralvatra.bean;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;

/**
 * A chat scene as the server returns it (BeanGetChatScene.entity). No code reads its
 * columns, so only the key is kept.
 */
@Entity
public class BeanChatScene {

    @Id(autoincrement = true)
    private Long id;

    public BeanChatScene(Long id) {
        this.id = id;
    }

    public BeanChatScene() {
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }
}
