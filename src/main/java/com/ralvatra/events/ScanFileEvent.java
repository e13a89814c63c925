/*
 * Carries an int type meant to be TypeScanning or TypeScanned. Other int values are also accepted.
 */
package com.ralvatra.events;

public class ScanFileEvent {

    public static final int TypeScanning = 0;
    public static final int TypeScanned = 1;

    public int type;

    public ScanFileEvent(int type) {
        this.type = type;
    }
}
