/*
 * Holds the caller's BeanProjectBp ArrayList by reference, so later changes to that list show
 * here.
 */
package com.ralvatra.bean;

import java.util.ArrayList;

public class UpdateEditProjectBpInfoEvent {
    public ArrayList<BeanProjectBp> bplist;
    public UpdateEditProjectBpInfoEvent(ArrayList<BeanProjectBp> bplist) {
        this.bplist = bplist;
    }
}
