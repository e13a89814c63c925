/*
 * Empty marker class with only the implicit default constructor.
 */
package com.ralvatra.events.reddot;

public class ShowRecommendRightImageEvent { //发送私信后才触发提醒


}
