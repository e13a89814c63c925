/*
 * Routes runtime-permission results for request code 10001 to AddMemberActivity: grant calls
 * requestTakePhotoSuccess, denied calls requestTakePhotoFailed, other codes are ignored, and no
 * rationale is ever requested.
 */
package com.ralvatra.activity.project;

import com.zhy.m.permission.PermissionProxy;

public class AddMemberActivity$$PermissionProxy
  implements PermissionProxy<AddMemberActivity>
{
  public void denied(AddMemberActivity activity, int requestCode)
  {
    if (requestCode == 10001)
      activity.requestTakePhotoFailed();
  }

  public void grant(AddMemberActivity activity, int requestCode)
  {
    if (requestCode == 10001)
      activity.requestTakePhotoSuccess();
  }

  public boolean needShowRationale(int requestCode)
  {
    return false;
  }

  public void rationale(AddMemberActivity activity, int requestCode)
  {
  }
}
