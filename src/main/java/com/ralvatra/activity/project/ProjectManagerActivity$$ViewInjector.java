/*
 * Binds the seven view fields of ProjectManagerActivity to views found by id in a given source,
 * and sets them back to null on reset.
 */
package com.ralvatra.activity.project;

import android.support.v7.widget.RecyclerView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ralvatra.R;
import com.ralvatra.view.CustomTitle;
import com.ralvatra.view.ImprovedSwipeRefreshLayoutNew;

public class ProjectManagerActivity$$ViewInjector
{
    
    /**
     * Each findRequiredView call looks up one id in source and passes the field's name as its
     * third argument, which labels the failure when that id is not found. The cast then gives the
     * field its declared view type.
     */
    public static void inject(ButterKnife.Finder finder, ProjectManagerActivity target, Object source)
    {
        target.ctitle = ((CustomTitle) (finder.findRequiredView(source, R.id.ctitle, "field 'ctitle'")));
        target.swipeRefreshLayout = (ImprovedSwipeRefreshLayoutNew) finder.findRequiredView(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'");
        target.recyclerView = (RecyclerView) finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'");
        target.create_project = (TextView) finder.findRequiredView(source, R.id.create_project, "field 'create_project'");
        target.layout_empty = (LinearLayout) finder.findRequiredView(source, R.id.layout_empty, "field 'layout_empty'");
        target.tv_empty_tips = (TextView) finder.findRequiredView(source, R.id.tv_empty_tips, "field 'tv_empty_tips'");
        target.ll_view = (LinearLayout) finder.findRequiredView(source, R.id.ll_view, "field 'll_view'");
    }
    
    /**
     * Clears every field that inject assigns, so the activity keeps no references to its views
     * after a reset.
     */
    public static void reset(ProjectManagerActivity target)
    {
        target.ctitle = null;
        target.swipeRefreshLayout = null;
        target.recyclerView = null;
        target.create_project = null;
        target.layout_empty = null;
        target.tv_empty_tips = null;
        target.ll_view = null;
    }
}
