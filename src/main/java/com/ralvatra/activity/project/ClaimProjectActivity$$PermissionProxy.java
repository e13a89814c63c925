/*
 * Routes MPermissions results for ClaimProjectActivity by request code: 10001 goes to the
 * take-photo callbacks and 10002 to the read/write-storage callbacks, on both grant and denial.
 * Other codes are ignored, and rationale is never requested.
 */
package com.ralvatra.activity.project;

import com.zhy.m.permission.PermissionProxy;

public class ClaimProjectActivity$$PermissionProxy implements PermissionProxy<ClaimProjectActivity> {

    @Override
    public void grant(ClaimProjectActivity activity, int requestCode) {
        switch (requestCode) {
            // These codes match the values in the @PermissionGrant and @PermissionDenied
            // annotations on the activity methods.
            case 10001:
                activity.requestTakePhotoSuccess();
                break;
            case 10002:
                activity.requestRWSSuccess();
                break;
        }
    }

    @Override
    public void denied(ClaimProjectActivity activity, int requestCode) {
        switch (requestCode) {
            case 10001:
                activity.requestTakePhotoFailed();
                break;
            case 10002:
                activity.requestRWSFailed();
                break;
        }
    }

    @Override
    public void rationale(ClaimProjectActivity target, int requestCode) {

    }

    @Override
    public boolean needShowRationale(int requestCode) {
        return false;
    }
}
