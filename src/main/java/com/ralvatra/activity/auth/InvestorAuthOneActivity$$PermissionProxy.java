/*
 * Routes MPermissions results for request code 10001 to the activity. A grant calls
 * requestTakePhotoSuccess and a denial calls requestTakePhotoFailed. Both rationale hooks do
 * nothing, and needShowRationale always returns false.
 */
package com.ralvatra.activity.auth;

import com.zhy.m.permission.PermissionProxy;

public class InvestorAuthOneActivity$$PermissionProxy implements PermissionProxy<InvestorAuthOneActivity> {
  @Override
  public void grant(InvestorAuthOneActivity object, int requestCode) {
    switch (requestCode) {
      case 10001:
      object.requestTakePhotoSuccess();
      break;
    }
  }
  @Override
  public void denied(InvestorAuthOneActivity object, int requestCode) {
    switch (requestCode) {
      case 10001:
      object.requestTakePhotoFailed();
      break;
    }
  }
  @Override
  public void rationale(InvestorAuthOneActivity object, int requestCode) {
    switch (requestCode) {
      case 10001:
      break;
    }
  }
  @Override
  public boolean needShowRationale(int requestCode) {
    switch (requestCode) {
      case 10001:
      break;
    }
    return false;
  }
}
