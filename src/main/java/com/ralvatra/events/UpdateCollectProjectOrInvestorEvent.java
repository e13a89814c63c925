/*
 * Fieldless marker class; an instance carries no data beyond its type.
 */
package com.ralvatra.events;

public class UpdateCollectProjectOrInvestorEvent {
    //当关注团队或者项目时使用此事件，更能关注列表数据
}
