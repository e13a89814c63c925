/*
 * Shows one card for a project in a feedback list. The card has a background chosen from five
 * drawables by its position, the project's name, and a tap that opens YueJianFanKuiActivity for
 * that project. The argument constructor stores position and bean in the fragment arguments,
 * onCreate reads both back, and initViewsAndEvents uses them, so the arguments must be set before
 * onCreate runs. A tap sends an analytics event before navigating.
 */
package com.ralvatra.fragment;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.InjectView;

import com.ralvatra.R;
import com.ralvatra.activity.mine.YueJianFanKuiActivity;
import com.ralvatra.bean.BeanYueJianFanKui;
import com.ralvatra.events.EventCenter;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

/**
 * Suppressed for the constructor with arguments. It passes position and the bean through the
 * arguments, which the no-argument constructor gets back when the system recreates the fragment.
 */
@SuppressLint("ValidFragment")
public class MineYueJianFanKuiFragment extends BaseLazyFragment {

    @InjectView(R.id.iv_yue_jian_fan_kui)
    ImageView iv_yue_jian_fan_kui;
    @InjectView(R.id.tv_xiang_mu_ming_cheng)
    TextView tv_xiang_mu_ming_cheng;
    /**
     * Both fields are filled only in onCreate from the arguments, never directly by the
     * constructor.
     */
    private int position;
    private BeanYueJianFanKui.ResultListBean resultListBean;
    /**
     * Holds five background resources, added in initViewsAndEvents and indexed by position modulo
     * 5.
     */
    private final List<Integer> resids = new ArrayList<>();

    public MineYueJianFanKuiFragment() {
    }

    public MineYueJianFanKuiFragment(int position, BeanYueJianFanKui.ResultListBean resultListBean) {
        Bundle args = new Bundle();
        args.putInt("position", position);
        args.putSerializable("resultListBean", resultListBean);
        setArguments(args);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Reads back what the argument constructor stored; a fragment created with the no-argument
        // constructor needs the same keys set beforehand.
        position = getArguments().getInt("position");
        resultListBean = (BeanYueJianFanKui.ResultListBean) getArguments().getSerializable("resultListBean");
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.fragment_mine_yue_jian_fan_kui;
    }

    @Override
    protected boolean isBindEventBusHere() {
        return false;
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
        resids.add(R.mipmap.yuejian_bg1);
        resids.add(R.mipmap.yuejian_bg2);
        resids.add(R.mipmap.yeujian_bg3);
        resids.add(R.mipmap.yeujian_bg4);
        resids.add(R.mipmap.yuejian_bg5);
        // Cycles through the five backgrounds: position 7 gives index 2, the third drawable, and
        // positions 0 and 5 share the first.
        int i = position % 5;
        iv_yue_jian_fan_kui.setBackgroundResource(resids.get(i));
        tv_xiang_mu_ming_cheng.setText(resultListBean.name);
        iv_yue_jian_fan_kui.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MobclickAgent.onEvent(mContext, "wd_tc_02_2");// 点击投诉主页的约见反馈按钮
                Intent intent = new Intent(mContext, YueJianFanKuiActivity.class);
                // Passes the project's zj as projectzj and its id, converted to a string, as id.
                intent.putExtra("projectzj", resultListBean.zj);
                intent.putExtra("id", "" + resultListBean.id);
                mContext.startActivity(intent);
            }
        });
    }

    @Override
    protected boolean isUnResetButterKnifeHere() {
        return false;
    }

    @Override
    protected void eventComming(EventCenter eventCenter) {

    }

    @Override
    protected View getLoadingTargetView() {
        return null;
    }
}
