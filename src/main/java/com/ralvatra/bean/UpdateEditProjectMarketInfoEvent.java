/*
 * Carries six market text fields, all set by one constructor call.
 */
package com.ralvatra.bean;

public class UpdateEditProjectMarketInfoEvent {
    public String scale;
    public String chance;
    public String barrier;
    public String analysis;
    public String youshi;
    public String project;

    /**
     * The first two parameters are chance then scale, the reverse of the field order; all six are
     * Strings, so a positional mix-up compiles silently.
     */
    public UpdateEditProjectMarketInfoEvent(String chance, String scale, String barrier, String analysis, String youshi, String project) {
        this.scale = scale;
        this.chance = chance;
        this.barrier = barrier;
        this.analysis = analysis;
        this.youshi = youshi;
        this.project = project;
    }
}
