/*
 * Holds one education entry as four strings: school, subject, begin time and end time. The
 * constructor stores them verbatim without parsing.
 */
package com.ralvatra.events;

public class AuthEduExEvent {

    public String school;

    public String subject;

    public String begintime;

    public String endtime;

    public AuthEduExEvent(String school, String subject, String begintime, String endtime) {
        this.school = school;
        this.subject = subject;
        this.begintime = begintime;
        this.endtime = endtime;
    }
}
