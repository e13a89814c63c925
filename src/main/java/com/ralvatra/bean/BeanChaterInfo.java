package com.ralvatra.bean;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;

/**
 * Chat partner info table registered in DaoSession. No code reads its columns, so only
 * the key is kept.
 */
@Entity
public class BeanChaterInfo {

    @Id(autoincrement = true)
    private Long id;

    public BeanChaterInfo(Long id) {
        this.id = id;
    }

    public BeanChaterInfo() {
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }
}
