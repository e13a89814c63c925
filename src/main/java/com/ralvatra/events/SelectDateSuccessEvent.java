/*
 * Pairs a date string with an int type code taken from the static constants. The codes group by
 * tens: 10 for invest time, 20 and 21 for work start and end, 30 and 31 for education, and 40 and
 * 41 for project.
 */
package com.ralvatra.events;

public class SelectDateSuccessEvent {

    public static int Type_InvestTime = 10;

    public static int Type_WorkStartTime = 20;
    public static int Type_WorkEndTime = 21;

    public static int Type_EduStartTime = 30;
    public static int Type_EduEndTime = 31;

    public static int Type_ProjectStartTime = 40;
    public static int Type_ProjectEndTime = 41;

    public int type;

    public String timeStr;

    public SelectDateSuccessEvent(int type, String timeStr) {
        this.type = type;
        this.timeStr = timeStr;
    }
}
