/*
 * Shows a project report as five titled tabs over a ViewPager driven by TabViewPagerAdapter.
 * initViewsAndEvents fills the titles and gives the adapter an empty page list. The pages are
 * created only when the VIP status request answers: all five get the parsed flag, and then the
 * adapter is told its data changed. The request is repeated from onUserVisible, so each answer
 * replaces the pages with new ones built from the latest flag.
 */
package com.ralvatra.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.InjectView;

import com.alibaba.fastjson.JSON;
import com.androidkun.xtablayout.XTabLayout;
import com.ralvatra.R;
import com.ralvatra.adapter.TabViewPagerAdapter;
import com.ralvatra.base.BaseStringCallback;
import com.ralvatra.bean.BeanResult;
import com.ralvatra.events.EventCenter;
import com.ralvatra.utils.HttpUtils;
import com.ralvatra.view.CustomTitle;

import java.util.ArrayList;

import okhttp3.Call;

public class ProjectReportFragemntOrigin extends BaseLazyFragment implements View.OnClickListener {

    private final static String TAG = ProjectReportFragemnt.class.getSimpleName();


    @InjectView(R.id.ct_title)
    CustomTitle ct_title;


    @InjectView(R.id.projects_tabs)
    XTabLayout xTabLayout;

    @InjectView(R.id.vp_item)
    ViewPager vp_item;


    private  String projectZj;

    private int type;

    TabViewPagerAdapter adapter ;

    /**
     * Passed empty to the adapter's constructor. onResponse clears and refills this same list
     * before calling notifyDataSetChanged.
     */
    private ArrayList<Fragment> mFragments = new ArrayList<>();
    private ArrayList<String> mTitles = new ArrayList<>();

    private boolean isVip = false;

    public static ProjectReportFragemntOrigin newInstance(String projectZj) {
        ProjectReportFragemntOrigin fragment = new ProjectReportFragemntOrigin();

        Bundle args = new Bundle();
        args.putString("projectzj", projectZj);
        fragment.setArguments(args);
        return fragment;
    }

    public ProjectReportFragemntOrigin() {
        // Required empty public constructor
    }

    @Override
    protected void onFirstUserVisible() {

    }

    @Override
    protected void onUserVisible() {
        // Requests VIP status again each time the fragment becomes visible, which rebuilds all
        // five pages from the reply.
        getUserVipStatus();
    }

    @Override
    protected void onUserInvisible() {

    }

    @Override
    protected void initViewsAndEvents() {


        projectZj = (String) getArguments().get("projectzj");

        getUserVipStatus();


        // Cleared first so that a repeated initViewsAndEvents leaves exactly five titles instead
        // of appending a second set.
        if (mTitles.size()>0) mTitles.clear();
        // Title order must match the page order built in onResponse: the first title pairs with
        // code 100 and the fifth with 500.
        mTitles.add("查看项目");
        mTitles.add("查看BP");
        mTitles.add("联系项目");
        mTitles.add("约见项目");
        mTitles.add("点评项目");

        adapter = new TabViewPagerAdapter(mFragments,mTitles,getChildFragmentManager(),getContext());

        vp_item.setAdapter(adapter);
        vp_item.setOffscreenPageLimit(1);

        xTabLayout.setupWithViewPager(vp_item);

        xTabLayout.addOnTabSelectedListener(new XTabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(XTabLayout.Tab tab) {

            }

            @Override
            public void onTabUnselected(XTabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(XTabLayout.Tab tab) {
            }
        });



    }

    @Override
    protected boolean isBindEventBusHere() {
        return false;
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_project_redords_new;
    }

    @Override
    protected View getLoadingTargetView() {
        return null;
    }

    @Override
    protected boolean isUnResetButterKnifeHere() {
        return false;
    }

    @Override
    protected void eventComming(EventCenter center) {

    }

    @Override
    public void onClick(View v) {

    }

    public void getUserVipStatus(){
        HttpUtils.postJson("https://app.example/api/vip/getIsVip", "", new BaseStringCallback(getContext()) {
            @Override
            public void onError(Call call, Exception e, int id) {
                super.onError(call, e, id);

            }

            @Override
            public void onResponse(String response, int id) {
                super.onResponse(response, id);
                BeanResult mBeanResult = JSON.parseObject(response, BeanResult.class);
                // isvip 1 gives true; any other value, 0 for example, gives false.
                isVip =   (mBeanResult.isvip==1)?(true):(false);

                // Clearing before adding keeps the list at five pages when a response arrives more
                // than once.
                if (mFragments.size()>0) mFragments.clear();
                // Each page gets the same project key and flag. Only the second argument differs,
                // stepping from 100 to 500 in tab order.
                mFragments.add(ProjectReportItemFragemntV530.newInstance(projectZj, 100,isVip));
                mFragments.add(ProjectReportItemFragemntV530.newInstance(projectZj,200,isVip));
                mFragments.add(ProjectReportItemFragemntV530.newInstance(projectZj,300,isVip));
                mFragments.add(ProjectReportItemFragemntV530.newInstance(projectZj,400,isVip));
                mFragments.add(ProjectReportItemFragemntV530.newInstance(projectZj,500,isVip));
                adapter.notifyDataSetChanged();
            }
        }, getContext());
    }


    /**
     * Replaces the project key in the field and in the arguments bundle, if there is one. Pages
     * already built keep the old key until the next VIP response recreates them from the field's
     * current value.
     */
    public void  updateArguments(String argument){

        this.projectZj = argument;
        Bundle args = getArguments();
        if (args != null) {
            args.putString("projectzj", this.projectZj);
        }

    }



}
