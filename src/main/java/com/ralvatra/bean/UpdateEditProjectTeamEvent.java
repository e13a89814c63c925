/*
 * Pairs the team introduction text with the BeanTeams list, keeping the list reference rather than
 * a copy.
 */
package com.ralvatra.bean;

import java.util.List;

/**
 * "项目团队全量更新"数据源，将Paixxtx002中的所有信息更新到“团队”上
 */
public class UpdateEditProjectTeamEvent {
    public List<BeanTeams> teams;
    public String introduction;

    public UpdateEditProjectTeamEvent(String introduction,List<BeanTeams> teams) {
        this.introduction = introduction;
        this.teams = teams;
    }
}
