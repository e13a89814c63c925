/*
 * Stand-in for MPermissions (com.zhy.m.permission), written from this app's calls:
 * the interface of the Host$$PermissionProxy classes that route results to the host.
 */
package com.zhy.m.permission;

public interface PermissionProxy<T> {
    void grant(T source, int requestCode);

    void denied(T source, int requestCode);

    void rationale(T source, int requestCode);

    boolean needShowRationale(int requestCode);
}
