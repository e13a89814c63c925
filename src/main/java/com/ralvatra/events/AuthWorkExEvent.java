/*
 * Holds one work entry as four strings: organisation name, position name, start time and end time.
 * They are kept as given, with no date parsing.
 */
package com.ralvatra.events;

public class AuthWorkExEvent {

    public String orgname;
    public String positionname;
    public String starttime;
    public String endtime;

    public AuthWorkExEvent(String orgname, String positionname, String starttime, String endtime) {
        this.orgname = orgname;
        this.positionname = positionname;
        this.starttime = starttime;
        this.endtime = endtime;
    }
}
