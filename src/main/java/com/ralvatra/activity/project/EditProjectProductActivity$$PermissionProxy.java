/*
 * Routes permission results for EditProjectProductActivity by request code: grant sends 10001 to
 * requestTakePhotoSuccess and 10002 to requestRWSSuccess, denied sends them to the matching Failed
 * methods, and any other code does nothing. needShowRationale returns false for every code, and
 * rationale has an empty body.
 */
package com.ralvatra.activity.project;

import com.zhy.m.permission.PermissionProxy;

public class EditProjectProductActivity$$PermissionProxy implements PermissionProxy<EditProjectProductActivity> {

  @Override
  public void grant(EditProjectProductActivity o, int requestCode) {
    switch (requestCode) {

      case 10001: // Permission Grant CAMERA
        o.requestTakePhotoSuccess();
        break;

      case 10002:
        o.requestRWSSuccess();
        break;

      default:
        break;
    }
  }

  @Override
  public void rationale(EditProjectProductActivity o, int requestCode) {
  }

  @Override
  public boolean needShowRationale(int requestCode) {
    return false;
  }

  @Override
  public void denied(EditProjectProductActivity o, int requestCode) {
    switch (requestCode) {

      case 10001: // Permission Denied CAMERA
        o.requestTakePhotoFailed();
        break;

      case 10002:
        o.requestRWSFailed();
        break;

      default:
        break;
    }
  }
}
