package com.ralvatra.activity;

import com.zhy.m.permission.PermissionProxy;

public class LoginActivity$$PermissionProxy implements PermissionProxy<LoginActivity> {


    @Override
    public void grant(LoginActivity targetT, int requestCode) {
        switch (requestCode) {
            case 10002:
                targetT.requestTakePhotoSuccess();
                break;

            default:

                break;
        }
    }

    @Override
    public void denied(LoginActivity targetT, int requestCode) {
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
    public void rationale(LoginActivity targetT, int requestCode) {
    }
}
