/*
 * Routes runtime-permission results for FaBuNiMingXinXiActivity to its handlers by request code.
 * Code 10001 maps to the take-photo handlers and code 10002 to the RWS handlers, for both grant
 * and denial; other codes are ignored. needShowRationale always answers false, and rationale does
 * nothing.
 */
package com.ralvatra.activity.find;

import com.zhy.m.permission.PermissionProxy;

public class FaBuNiMingXinXiActivity$$PermissionProxy implements PermissionProxy<FaBuNiMingXinXiActivity>{
    @Override
    public void denied(final FaBuNiMingXinXiActivity activity,int requestCode) {
        switch (requestCode){
            case 10001:activity.requestTakePhotoFailed();
                break;
            case 10002:activity.requestRWSFailed();
                break;
            default:break;
        }
    }
    @Override
    public void grant(final FaBuNiMingXinXiActivity activity,int requestCode) {
        switch (requestCode){
            case 10001:activity.requestTakePhotoSuccess();
                break;
            case 10002:activity.requestRWSSuccess();
                break;
            default:break;
        }
    }
    @Override
    public boolean needShowRationale(int requestCode) {
        return false;
    }
    @Override
    public void rationale(final FaBuNiMingXinXiActivity activity,int requestCode) {
    }
}
