/*
 * Pages through a caller-supplied list of fragments, with a parallel list of tab labels indexed by
 * the same position. The fragment list sets the page count, so the label list needs at least as
 * many entries or title lookups throw IndexOutOfBoundsException. Returning POSITION_NONE makes
 * every notifyDataSetChanged drop all pages and fetch them again from the lists.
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

import java.util.List;

public class ProjectTabPager extends FragmentStatePagerAdapter {
    private List<Fragment> fragments;
    private List<String> strings;
    private Context mContext;

    public ProjectTabPager(List<Fragment> fragments, List<String> strings, FragmentManager fm, Context context) {
        super(fm);
        this.strings = strings;
        this.fragments = fragments;
        this.mContext = context;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        return super.instantiateItem(container, position);
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        super.destroyItem(container, position, object);
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Labels longer than five characters are cut to their first five, so Financing becomes
        // Finan; shorter labels pass unchanged.
        return strings.get(position).length() > 5 ? strings.get(position).substring(0, 5) : strings.get(position);
    }

    public View getTabView(int position) {
        // The view is inflated with a null parent, so it gets no layout params from a parent, and
        // its text carries the full, untruncated label.
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_tab_project, null);
        TextView text = (TextView) view.findViewById(R.id.project_name_tab);
        text.setText(strings.get(position));
        return view;
    }


    @Override
    public int getItemPosition(@NonNull Object object) {
        return POSITION_NONE;
    }
}
