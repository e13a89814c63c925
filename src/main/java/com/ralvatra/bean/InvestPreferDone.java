package com.ralvatra.bean;

/**
 * 投资人修改偏好，并且点了完成
 */
public class InvestPreferDone {
}
