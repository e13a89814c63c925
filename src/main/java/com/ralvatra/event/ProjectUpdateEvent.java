package com.ralvatra.event;

import com.ralvatra.bean.BeanProject;

/**
 * 列表中某个项目更新了（收藏、意向等）：type 是列表类型，position 是该项目在列表中的位置。
 * project and bean are the same updated project (the lists read one or the other).
 */
public class ProjectUpdateEvent {

    public String type;
    public int position;
    public BeanProject project;
    public BeanProject bean;

    public ProjectUpdateEvent(String type, int position, BeanProject project) {
        this.type = type;
        this.position = position;
        this.project = project;
        this.bean = project;
    }
}
