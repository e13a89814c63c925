/*
 * Stand-in for MPermissions (com.zhy.m.permission), written from this app's calls:
 * marks the host method run when the permissions of the request code are granted.
 * The routing itself is in the Host$$PermissionProxy classes.
 */
package com.zhy.m.permission;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target(ElementType.METHOD)
@Retention(RetentionPolicy.CLASS)
public @interface PermissionGrant {
    int value();
}
