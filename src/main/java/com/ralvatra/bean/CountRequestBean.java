/*
 * Holds a String result code and an ArrayList of CountBean entries that stays null until assigned.
 */
package com.ralvatra.bean;

import java.util.ArrayList;

public class CountRequestBean {

    public String resultcode;

    public ArrayList<CountBean> resultList;
}
