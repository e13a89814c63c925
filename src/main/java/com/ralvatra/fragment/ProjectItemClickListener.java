/*
 * Opens ProjectManagerDetailActivity for a tapped row, passing the matching entry of
 * CompanyFragment.projects as the project extra.
 */
package com.ralvatra.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.ralvatra.activity.company.ProjectManagerDetailActivity;

/**
 * 点一个项目打开它的管理详情（底部的"创建项目"行不算）
 */
class ProjectItemClickListener implements AdapterView.OnItemClickListener {

    private final CompanyFragment fragment;

    ProjectItemClickListener(CompanyFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The bound check also makes taps do nothing when projects has been emptied.
        if (position < 0 || position >= fragment.projects.size()) {
            return;
        }
        Intent intent = new Intent(fragment.getActivity(), ProjectManagerDetailActivity.class);
        intent.putExtra("project", fragment.projects.get(position));
        fragment.startActivity(intent);
    }
}
