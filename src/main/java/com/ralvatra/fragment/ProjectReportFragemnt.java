/*
 * Shows a project report as a tab strip over a ViewPager whose pages come from
 * ProjectReportPagerAdapter. newInstance stores the project key and begin time in the arguments.
 * initViewsAndEvents reads them back, starts a VIP status request and builds the adapter with the
 * current flag. When the request answers, the parsed flag is pushed into the existing adapter
 * through updateVip, so the adapter has to exist by then.
 */
package com.ralvatra.fragment;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.InjectView;

import com.alibaba.fastjson.JSON;
import com.androidkun.xtablayout.XTabLayout;
import com.ralvatra.R;
import com.ralvatra.adapter.ProjectReportPagerAdapter;
import com.ralvatra.base.BaseStringCallback;
import com.ralvatra.bean.BeanResult;
import com.ralvatra.events.EventCenter;
import com.ralvatra.utils.HttpUtils;
import com.ralvatra.view.CustomTitle;

import okhttp3.Call;

public class ProjectReportFragemnt extends BaseLazyFragment implements View.OnClickListener {

    private final static String TAG = ProjectReportFragemnt.class.getSimpleName();


    @InjectView(R.id.ct_title)
    CustomTitle ct_title;


    @InjectView(R.id.projects_tabs)
    XTabLayout xTabLayout;

    @InjectView(R.id.vp_item)
    ViewPager vp_item;


    /**
     * Project key for the report pages, set from the arguments and replaceable through
     * updateArguments.
     */
    private  String projectZj;

    /**
     * Read from the "type" argument, which newInstance never stores, so it stays 0 unless
     * something else put it in the bundle.
     */
    private int type;
    private String beginTime;
    ProjectReportPagerAdapter adapter ;
    /**
     * Starts false and changes only when the VIP response arrives.
     */
    private boolean isVip = false;

    /**
     * Stores projectZj under "projectzj" and time under "begintime". initViewsAndEvents reads these
     * keys back, so renaming a key means changing both places.
     */
    public static ProjectReportFragemnt newInstance(String projectZj,String time) {
        ProjectReportFragemnt fragment = new ProjectReportFragemnt();

        Bundle args = new Bundle();
        args.putString("projectzj", projectZj);
        args.putString("begintime", time);
        fragment.setArguments(args);
        return fragment;
    }

    public ProjectReportFragemnt() {
        // Required empty public constructor
    }

    @Override
    protected void onFirstUserVisible() {


    }

    @Override
    protected void onUserVisible() {

    }

    @Override
    protected void onUserInvisible() {

    }

    @Override
    protected void initViewsAndEvents() {


        projectZj = (String) getArguments().get("projectzj");

        type = getArguments().getInt("type");

        beginTime = (String) getArguments().get("begintime");

        // This only sends the request. The adapter below is built with isVip as it is now, which
        // is false on the first pass, and receives the server value later through updateVip.
        getUserVipStatus();


        adapter = new ProjectReportPagerAdapter(mContext,projectZj,beginTime,isVip,getChildFragmentManager());

        vp_item.setAdapter(adapter);
        // Keeps one page on each side of the current page alive in the pager.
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
        // Posts an empty body. onResponse parses the reply as BeanResult, turns the flag into a
        // boolean and forwards it to the adapter.
        HttpUtils.postJson("https://app.example/api/vip/getIsVip", "", new BaseStringCallback(mContext) {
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
                adapter.updateVip(isVip);
            }
        },mContext);
    }


    /**
     * Changes the project key and writes it, together with the current type, into the existing
     * arguments bundle so a later read of the bundle sees it. Without a bundle only the field
     * changes, and the adapter is not given the new key here.
     */
    public void  updateArguments(String argument){

        this.projectZj = argument;
        Bundle args = getArguments();
        if (args != null) {
            args.putString("projectzj", this.projectZj);
            args.putInt("type", this.type);
        }

    }
}
