/*
 * Carries one team member's head portrait path, name, position, profile and an index string.
 */
package com.ralvatra.bean;

public class UpdateEditProjectTeamAddMemberEvent {
    public String headPortrait; // 成员头像的绝对路径(相当于网络url地址)
    public String name; // 成员姓名
    public String position; // 成员职位
    public String profile; // 成员简历
    public String index; // 要更改的项目下标，如果不是修改则该值为null

    /**
     * index is passed last but assigned first; the order of assignments has no effect, and only
     * the parameter order matters to callers.
     */
    public UpdateEditProjectTeamAddMemberEvent(String headPortrait, String name, String position, String profile, String index) {
        this.index = index;
        this.headPortrait = headPortrait;
        this.name = name;
        this.position = position;
        this.profile = profile;
    }
}
