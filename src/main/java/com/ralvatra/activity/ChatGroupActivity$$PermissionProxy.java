/*
 * Routes permission results for request code 10003 to the chat screen: a grant calls
 * requestTakePhotoSuccess, a denial calls requestTakePhotoFailed, and no rationale is ever shown
 * because needShowRationale returns false and rationale does nothing.
 */
package com.ralvatra.activity;

import com.zhy.m.permission.PermissionProxy;

public class ChatGroupActivity$$PermissionProxy implements PermissionProxy<ChatGroupActivity> {

    @Override
    public void grant(ChatGroupActivity target, int requestCode) {
        switch (requestCode) {
            case 10003:
                target.requestTakePhotoSuccess();
                break;
        }
    }

    @Override
    public void denied(ChatGroupActivity target, int requestCode) {
        switch (requestCode) {
            case 10003:
                target.requestTakePhotoFailed();
                break;
        }
    }

    @Override
    public void rationale(ChatGroupActivity target, int requestCode) {
    }

    @Override
    public boolean needShowRationale(int requestCode) {
        return false;
    }

}
