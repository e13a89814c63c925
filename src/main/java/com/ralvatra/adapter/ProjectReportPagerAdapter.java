/*
 * Supplies a fixed set of five report pages, each a ProjectReportItemFragemnt built from the
 * project key, the start time, the VIP flag and a page type code. getItem and getPageTitle map the
 * same position to a type and to a title, so the two if-chains must stay aligned. updateVip stores
 * the new flag and calls notifyDataSetChanged. Because getItemPosition reports every page as gone,
 * the pager then destroys the current fragments and asks getItem again, which passes in the new
 * flag.
 */
package com.ralvatra.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.view.ViewGroup;

import com.ralvatra.fragment.ProjectReportItemFragemnt;

public class ProjectReportPagerAdapter extends FragmentStatePagerAdapter {
    private boolean isVip;
    private String projectZj;
    private String beginTime;
    private Context mContext;

    public ProjectReportPagerAdapter(Context mContext, String projectZj, String beginTime, boolean isVip, FragmentManager fm) {
        super(fm);
        this.isVip = isVip;
        this.projectZj = projectZj;
        this.mContext = mContext;
        this.beginTime = beginTime;
    }


    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // The cast holds because getItem returns only ProjectReportItemFragemnt; any other
        // fragment type coming from getItem would throw here.
        ProjectReportItemFragemnt fragment = (ProjectReportItemFragemnt) super.instantiateItem(container, position);
        return fragment;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        super.destroyItem(container, position, object);
    }

    @Override
    public Fragment getItem(int position) {
        // Positions 0 to 4 map to type codes 100 to 500 in steps of 100, so position 2 gives 300.
        // Any other position would leave type at 0, but getCount keeps positions within 0 to 4.
        int type = 0;
        if (position == 0) {
            //  浏览
            type = 100;
        } else if (position == 1) {
            //  bp数据查询
            type = 200;
        } else if (position == 2) {
            //  联系次数
            type = 300;
        } else if (position == 3) {
            //点评次数
            type = 400;
        } else if (position == 4) {
            //约见次数
            type = 500;
        }
        return ProjectReportItemFragemnt.newInstance(projectZj, beginTime, type, isVip);
    }

    public void updateVip(boolean isVip) {
        this.isVip = isVip;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return 5;
    }

    @Override
    public int getItemPosition(@NonNull Object object) {
        return POSITION_NONE;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        String title = "";
        if (position == 0) {
            //  浏览
            title = "浏览次数";
        } else if (position == 1) {
            //  bp数据查询
            title = "查看BP";
        } else if (position == 2) {
            //  联系次数
            title = "联系次数";
        } else if (position == 3) {
            //点评次数
            title = "点评次数";
        } else if (position == 4) {
            //约见次数
            title = "约见次数";
        }
        return title;
    }
}
