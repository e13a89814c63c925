/*
 * Pages a list of fragments in a ViewPager, one title string per page, and builds a custom view
 * for each tab. getItem and getCount read the fragments list, while getPageTitle and getTabView
 * read strings at the same index. The two lists must therefore line up, with at least as many
 * strings as fragments.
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

public class TabViewPagerAdapter extends FragmentStatePagerAdapter {


    private List<Fragment> fragments;
    private List<String> strings;

    private Context mContext;

    public TabViewPagerAdapter(List<Fragment> fragments, List<String> strings, FragmentManager fm, Context mContext) {
        super(fm);
        this.strings = strings;
        this.fragments = fragments;
        this.mContext = mContext;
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
        // Titles longer than five characters are cut to their first five, so "Project list"
        // becomes "Proje". getTabView uses the full string.
        return strings.get(position).length() > 5 ?
                strings.get(position).substring(0, 5) : strings.get(position);
    }

    /***
     * 自定义Tab样式
     */
    public View getTabView(int i) {
        // Inflated with a null parent, so layout params declared on the layout's root are not
        // applied.
        View tabView = LayoutInflater.from(mContext).inflate(R.layout.item_tab_project, null);
        TextView tvTitle = (TextView) tabView.findViewById(R.id.project_name_tab);
        tvTitle.setText(strings.get(i));
        return tabView;
    }

    @Override
    public int getItemPosition(@NonNull Object object) {
        // Pages whose fragment is no longer in the list are reported as gone and rebuilt through
        // getItem on notifyDataSetChanged; pages still in the list keep their fragment.
        int index = fragments.indexOf(object);
        return index >= 0 ? index : POSITION_NONE;
    }
}
