/*
 * Carries one keyword string, passed through the constructor unchanged.
 */
package com.ralvatra.events;

public class ProjectFilterKeywordsClickEvent {

    public String keyword;

    public ProjectFilterKeywordsClickEvent(String keyword) {
        this.keyword = keyword;
    }
}
