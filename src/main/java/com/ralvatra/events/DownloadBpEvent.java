/*
 * Holds filename, name and zj strings. The no-argument constructor leaves all three null, so
 * receivers must handle that case.
 */
package com.ralvatra.events;

public class DownloadBpEvent {

    public String filename;
    public String name;
    public String zj;

    public DownloadBpEvent() {
    }

    public DownloadBpEvent(String filename, String name, String zj) {
        this.filename = filename;
        this.name = name;
        this.zj = zj;
    }
}
