/*
 * Routes MPermissions results for EditInvestorInfoActivity to its handler methods, keyed by the
 * request code given when permissions were asked for. grant and denied both send code 10001 to the
 * take-photo success or failure method and code 10002 to the RWS success or failure method. Any
 * other code is ignored.
 */
package com.ralvatra.activity.project;

import com.zhy.m.permission.PermissionProxy;

// Proxy for class : EditInvestorInfoActivity
public class EditInvestorInfoActivity$$PermissionProxy
        implements PermissionProxy<EditInvestorInfoActivity> {

    @Override
    public void grant(EditInvestorInfoActivity host, int requestCode) {
        switch (requestCode) {
            case 10001:
                host.requestTakePhotoSuccess();
            break;

            case 10002:
                host.requestRWSSuccess();
            break;

            default:
            break;
        }
    }

    @Override
    public void denied(EditInvestorInfoActivity host, int requestCode) {
        switch (requestCode) {
            case 10001:
                host.requestTakePhotoFailed();
            break;

            case 10002:
                host.requestRWSFailed();
            break;

            default:
            break;
        }
    }

    @Override
    public boolean needShowRationale(int requestCode) {
        // No request code asks for a rationale, so this returns false for every code, and
        // rationale below does nothing.
        switch (requestCode) {
            default:
            break;
        }
        return false;
    }

    @Override
    public void rationale(EditInvestorInfoActivity host, int requestCode) {
        switch (requestCode) {
            default:
            break;
        }
    }

}
