/*
 * Stand-in for MPermissions (com.zhy.m.permission), written from this app's calls:
 * requestPermissions(activity, code, perms...) asks for the missing permissions, and
 * onRequestPermissionsResult hands the answer to the host's generated Host$$PermissionProxy
 * (grant or denied for the request code). If everything is granted already, grant is called
 * at once.
 */
package com.zhy.m.permission;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

public class MPermissions {
    private static final String SUFFIX = "$$PermissionProxy";

    public static void requestPermissions(Activity activity, int requestCode, String... permissions) {
        List<String> missing = new ArrayList<>();
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                missing.add(permission);
            }
        }
        if (missing.isEmpty()) {
            PermissionProxy proxy = findProxy(activity);
            if (proxy != null) {
                proxy.grant(activity, requestCode);
            }
            return;
        }
        PermissionProxy proxy = findProxy(activity);
        if (proxy != null && proxy.needShowRationale(requestCode)) {
            for (String permission : missing) {
                if (ActivityCompat.shouldShowRequestPermissionRationale(activity, permission)) {
                    proxy.rationale(activity, requestCode);
                    return;
                }
            }
        }
        ActivityCompat.requestPermissions(activity, missing.toArray(new String[missing.size()]), requestCode);
    }

    /** To be called from the host activity's onRequestPermissionsResult. */
    public static void onRequestPermissionsResult(Activity activity, int requestCode, String[] permissions, int[] grantResults) {
        PermissionProxy proxy = findProxy(activity);
        if (proxy == null) {
            return;
        }
        boolean granted = grantResults != null && grantResults.length > 0;
        if (grantResults != null) {
            for (int result : grantResults) {
                if (result != PackageManager.PERMISSION_GRANTED) {
                    granted = false;
                    break;
                }
            }
        }
        if (granted) {
            proxy.grant(activity, requestCode);
        } else {
            proxy.denied(activity, requestCode);
        }
    }

    @SuppressWarnings("unchecked")
    private static PermissionProxy<Object> findProxy(Object host) {
        try {
            Class<?> clazz = Class.forName(host.getClass().getName() + SUFFIX, true, host.getClass().getClassLoader());
            return (PermissionProxy<Object>) clazz.newInstance();
        } catch (ClassNotFoundException e) {
            // the host has no @PermissionGrant/@PermissionDenied methods
            Log.w("MPermissions", "no " + SUFFIX + " for " + host.getClass().getName());
            // A host without a proxy class only logs here and gets no grant or denied call;
            // MPermissions throws a RuntimeException when the proxy class is missing.
            return null;
        } catch (Exception e) {
            throw new RuntimeException("cannot create " + host.getClass().getName() + SUFFIX, e);
        }
    }
}
