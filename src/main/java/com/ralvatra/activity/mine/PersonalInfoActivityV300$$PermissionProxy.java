/*
 * Routes MPermissions results for request code 10001 to the activity: a grant calls
 * requestTakePhotoSuccess, a denial calls requestTakePhotoFailed, and needShowRationale always
 * answers false, so rationale has nothing to do.
 */
package com.ralvatra.activity.mine;

import com.zhy.m.permission.PermissionProxy;

public class PersonalInfoActivityV300$$PermissionProxy implements PermissionProxy<PersonalInfoActivityV300> {
    @Override
    public void grant(PersonalInfoActivityV300 target, int requestCode) {
        if(requestCode == 10001){
            target.requestTakePhotoSuccess();
        }
    }

    @Override
    public void denied(PersonalInfoActivityV300 target, int requestCode) {
        if(requestCode == 10001){
            target.requestTakePhotoFailed();
        }
    }

    @Override
    public boolean needShowRationale(int requestCode) {

        return false;
    }

    @Override
    public void rationale(PersonalInfoActivityV300 target, int requestCode) {
    }
}
