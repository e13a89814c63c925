/*
 * Routes permission results for ProjectDetailActivity. Only request code 10002 is handled: a grant
 * calls requestRWSSuccess and a denial calls requestRWSFailed. rationale does nothing and
 * needShowRationale always returns false.
 */
package com.ralvatra.activity.project;

import com.zhy.m.permission.PermissionProxy;

public class ProjectDetailActivity$$PermissionProxy implements PermissionProxy<ProjectDetailActivity> {
	@Override
	public void grant(ProjectDetailActivity source, int requestCode) {
		if (requestCode == 10002)
			source.requestRWSSuccess();
	}

	@Override
	public void denied(ProjectDetailActivity source, int requestCode) {
		if (requestCode == 10002)
			source.requestRWSFailed();
	}

	@Override
	public void rationale(ProjectDetailActivity source, int requestCode) {

	}

	@Override
	public boolean needShowRationale(int requestCode) {
		return false;
	}
}
