/*
 * Routes permission results for request code 10001 to EditProjectActivityv3: a grant calls
 * requestTakePhotoSuccess and a denial calls requestTakePhotoFailed. Every other code is ignored,
 * and no rationale is ever requested.
 */
package com.ralvatra.activity.project;

import com.zhy.m.permission.PermissionProxy;

public class EditProjectActivityv3$$PermissionProxy implements PermissionProxy<EditProjectActivityv3>
{
    public void grant(EditProjectActivityv3 activity, int requestCode)
    {
        if (requestCode != 10001)
            return;
        activity.requestTakePhotoSuccess();
    }

    public void denied(EditProjectActivityv3 activity, int requestCode)
    {
        if (requestCode != 10001)
            return;
        activity.requestTakePhotoFailed();
    }

    public boolean needShowRationale(int requestCode)
    {
        return false;
    }

    public void rationale(EditProjectActivityv3 activity, int requestCode)
    {
    }
}
