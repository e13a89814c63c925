/*
 * Routes permission results for ProjectDetailActivityV530. A grant or a denial with request code
 * 10002 calls requestRWSSuccess or requestRWSFailed, any other code does nothing, and no rationale
 * is ever requested.
 */
package com.ralvatra.activity.project;

import com.zhy.m.permission.PermissionProxy;

public class ProjectDetailActivityV530$$PermissionProxy implements PermissionProxy<ProjectDetailActivityV530> {

    @Override
    public void grant(ProjectDetailActivityV530 source, int requestCode) {
        switch (requestCode) {
            case 10002:
                source.requestRWSSuccess();
                break;
        }

    }

    @Override
    public void denied(ProjectDetailActivityV530 source, int requestCode) {
        switch (requestCode) {
            case 10002:
                source.requestRWSFailed();
                break;
        }

    }

    /**
     * False for every code, which matches the empty rationale method below.
     */
    @Override
    public boolean needShowRationale(int requestCode) {
        return false;
    }

    @Override
    public void rationale(ProjectDetailActivityV530 source, int requestCode) {
    }
}
