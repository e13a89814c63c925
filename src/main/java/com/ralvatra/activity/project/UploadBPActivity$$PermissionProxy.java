/*
 * Routes storage-permission results for request code 10002 to UploadBPActivity: a grant calls
 * requestRWSSuccess, a denial calls requestRWSFailed, and other codes do nothing. No code here
 * asks for a rationale, so needShowRationale returns false and rationale does nothing.
 */
package com.ralvatra.activity.project;

import com.zhy.m.permission.PermissionProxy;

public class UploadBPActivity$$PermissionProxy implements PermissionProxy<UploadBPActivity> {

  @Override
  public void grant(UploadBPActivity target, int requestCode) {
    switch (requestCode) {
      case 10002:
        target.requestRWSSuccess();
        break;
    }
  }

  @Override
  public void denied(UploadBPActivity target, int requestCode) {
    switch (requestCode) {
      case 10002:
        target.requestRWSFailed();
        break;
    }
  }

  @Override
  public boolean needShowRationale(int requestCode) {
    switch (requestCode) {
    }
    return false;
  }

  @Override
  public void rationale(UploadBPActivity target, int requestCode) {
    switch (requestCode) {
    }
  }
}
