/*
 * Routes permission results for AuthActivity290 back to it by request code: 10001 calls the
 * take-photo callbacks and 10002 the RWS callbacks, Success on grant and Failed on denial. Any
 * other code is ignored, needShowRationale returns false for every code, and rationale does
 * nothing.
 */
package com.ralvatra.activity.auth;

import com.zhy.m.permission.PermissionProxy;

public class AuthActivity290$$PermissionProxy implements PermissionProxy<AuthActivity290> {

  @Override
  public void grant(AuthActivity290 host, int requestCode) {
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
  public void denied(AuthActivity290 host, int requestCode) {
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
    return false;
  }

  @Override
  public void rationale(AuthActivity290 host, int requestCode) {
  }
}
