/*
 * Fieldless marker type, built through the implicit default constructor.
 */
package com.ralvatra.events.reddot;

public class GoNiMingSheQuEvent { //撮合合作、找项目列表的匿名切换
}
