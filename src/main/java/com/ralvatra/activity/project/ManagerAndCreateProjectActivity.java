package com.ralvatra.activity.project;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import butterknife.InjectView;

import com.ralvatra.BaseActivity;
import com.ralvatra.R;
import com.ralvatra.base.BaseAppCompatActivity;
import com.ralvatra.event.ActivityEvent;
import com.ralvatra.network.netstatus.NetUtils;
import com.ralvatra.utils.UserPrefs;

/**
 * Entry screen for creating a project and, depending on the stored role, managing projects.
 */
public class ManagerAndCreateProjectActivity extends BaseActivity{
	
	@InjectView(R.id.btn_back)
	ImageView btn_back;
	@InjectView(R.id.create_pro)
	ImageView create_pro;
	@InjectView(R.id.manager_pro)
	ImageView manager_pro;
	
	@Override
	protected void getBundleExtras(Bundle saveInstanceState) {

	}

	@Override
	protected int getContentViewLayoutID() {
		return R.layout.activity_manager_pro;
	}

	@Override
	protected void onEventComing(ActivityEvent activityEvent) {

	}

	@Override
	protected View getLoadingTargetView() {
		return null;
	}

	@Override
	protected void initViewsAndEvents() {
		// Role 200 keeps only the create button: manage is hidden and disabled, and back is
		// hidden. Every other role clears the first-visit flag instead.
		if(UserPrefs.getRole(mContext)==200){
			manager_pro.setVisibility(View.GONE);
			manager_pro.setEnabled(false);
			btn_back.setVisibility(View.GONE);
		}else {
			UserPrefs.setFirstToManagerAndCreateProject(mContext,false);
		}

		btn_back.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});

		create_pro.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The role is read again on each click, not cached from initViewsAndEvents.
				if(UserPrefs.getRole(mContext)==200){
					UserPrefs.setFirstCreateProject(mContext,true);
				}
				Intent i = createH5Intent("project_initInsert.html", null, JSPluginForProjectInsertOrUpdate.class);
				startActivity(i);
			}
		});
		manager_pro.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Finishing here means back from the manager screen skips this one. The create
				// path leaves this screen on the stack.
				startActivity(ProjectManagerActivity.class);
				finish();
			}
		});
	}

	@Override
	protected void onNetworkConnected(NetUtils.NetType type) {

	}
	@Override
	protected void onNetworkDisConnected() {

	}

	@Override
	protected boolean isApplyStatusBarTranslucency() {
		return false;
	}

	@Override
	protected boolean isBindEventBusHere() {
		return false;
	}

	@Override
	protected boolean toggleOverridePendingTransition() {
		return false;
	}

	@Override
	protected BaseAppCompatActivity.TransitionMode getOverridePendingTransitionMode() {
		return null;
	}
}
