/*
 * Routes runtime-permission results for RegisterActivity by request code. Code 10002, the storage
 * request made in initView, calls requestTakePhotoSuccess when granted and requestTakePhotoFailed
 * when denied; other codes do nothing. needShowRationale returns false for every code, so no
 * rationale step is asked for.
 */
package com.ralvatra.activity;

import com.zhy.m.permission.PermissionProxy;

public class RegisterActivity$$PermissionProxy implements PermissionProxy<RegisterActivity> {


    @Override
    public void grant(RegisterActivity targetT, int requestCode) {
        switch (requestCode) {
            case 10002:
                targetT.requestTakePhotoSuccess();
                break;

            default:

                break;
        }
    }

    @Override
    public void denied(RegisterActivity targetT, int requestCode) {
        switch (requestCode) {
            case 10002:
                targetT.requestTakePhotoFailed();
                break;

            default:

                break;
        }
    }

    @Override
    public boolean needShowRationale(int requestCode) {
        return false;
    }

    @Override
    public void rationale(RegisterActivity targetT, int requestCode) {
    }
}
