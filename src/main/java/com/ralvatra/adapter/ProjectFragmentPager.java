/*
 * Supplies a ViewPager with one ProjectReportFragemnt page per ResultListBean, titling each page
 * with the bean's name. getItem builds a fragment from the bean's zj and publishtime.
 * instantiateItem pushes the current zj into whichever fragment the base adapter returns, whether
 * new or restored. Because getItemPosition always answers POSITION_NONE, notifyDataSetChanged
 * makes the pager drop and rebuild every page. getTabView inflates a custom tab carrying the same
 * name as getPageTitle.
 */
package com.ralvatra.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ralvatra.R;
import com.ralvatra.bean.BeanXiangMuQingKuang;
import com.ralvatra.fragment.ProjectReportFragemnt;

import java.util.List;

public class ProjectFragmentPager extends FragmentStatePagerAdapter {
    private List<BeanXiangMuQingKuang.ResultListBean> beans;
    private Context mContext;

    public ProjectFragmentPager(List<BeanXiangMuQingKuang.ResultListBean> beans, FragmentManager fm,
                                Context context) {
        super(fm);
        this.beans = beans;
        this.mContext = context;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // super may return a fragment restored from saved state instead of one made by getItem, so
        // its arguments are refreshed on every instantiation to match the current beans.
        ProjectReportFragemnt fragemnt = (ProjectReportFragemnt) super.instantiateItem(container, position);
        fragemnt.updateArguments(beans.get(position).zj);
        return fragemnt;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        super.destroyItem(container, position, object);
    }

    @Override
    public Fragment getItem(int position) {
        return ProjectReportFragemnt.newInstance(beans.get(position).zj, beans.get(position).publishtime);
    }

    @Override
    public int getCount() {
        return beans.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return beans.get(position).name;
    }

    public View getTabView(int position) {
        // With a null root, the layout attributes on item_tab_project's root are not applied here;
        // placing the view is left to the caller.
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_tab_project, null);
        TextView textView = view.findViewById(R.id.project_name_tab);
        textView.setText(beans.get(position).name);
        return view;
    }

    @Override
    public int getItemPosition(@NonNull Object object) {
        return POSITION_NONE;
    }
}
