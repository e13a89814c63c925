/*
 * Wraps one BeanProject reference, set by the constructor and publicly mutable.
 */
package com.ralvatra.events;

import com.ralvatra.bean.BeanProject;

public class ProjectDetailIntentEvent {
    public BeanProject project;

    public ProjectDetailIntentEvent(BeanProject project) {
        this.project = project;
    }
}
