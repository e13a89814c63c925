/*
 * Routes permission results for request code 10001 to PersonalInfoActivity: a grant calls
 * requestTakePhotoSuccess, a denial calls requestTakePhotoFailed, and any other code is ignored.
 */
package com.ralvatra.activity.mine;

import com.zhy.m.permission.PermissionProxy;

public class PersonalInfoActivity$$PermissionProxy implements PermissionProxy<PersonalInfoActivity> {

  @Override
  public void grant(PersonalInfoActivity target, int requestCode){
      switch (requestCode) {
          case 10001:
              target.requestTakePhotoSuccess();
              break;
         default:
              break;
      }
  }

  @Override
  public void denied(PersonalInfoActivity target, int requestCode){
      switch (requestCode) {
          case 10001:
              target.requestTakePhotoFailed();
              break;
         default:
              break;
      }
  }

  @Override
  public void rationale(PersonalInfoActivity target, int requestCode){
  }

  @Override
  public boolean needShowRationale(int requestCode){
          // No rationale is ever requested, so the empty rationale method above is never needed.
          return false;
  }

}
