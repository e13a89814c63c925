/*
 * Carries the projectname string, set once by the constructor.
 */
package com.ralvatra.bean;

public class UpdateEditProjectName2InfoEvent {
    public String projectname; // 多个项目名(以逗号隔开)

    public UpdateEditProjectName2InfoEvent(String projectname) {
        this.projectname = projectname;
    }
}
