/*
 * Loads one record by the id from the starting Intent and shows its fields, with rows shown or
 * hidden according to its applystatus. initViewsAndEvents reads the id, wires the title back
 * button, the tv_qu_xiao_bao_ming dialog and the ll_huodongxinxi row, then calls initBaoMingData.
 * initBaoMingData posts the id and fills the views from the parsed BeanMyBaoMingXiXin. Confirming
 * the dialog calls quxiaobaoming, which posts the same id and, on resultcode 1, calls
 * initBaoMingData again so the screen re-renders. The parsed bean is kept in a field that the
 * ll_huodongxinxi click handler reads later.
 */
package com.ralvatra.activity.mine;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.InjectView;

import com.alibaba.fastjson.JSON;
import com.ralvatra.BaseActivity;
import com.ralvatra.R;
import com.ralvatra.activity.LuYanHuoDongXiangQingActivity;
import com.ralvatra.base.BaseAppCompatActivity;
import com.ralvatra.base.BaseStringCallback;
import com.ralvatra.bean.BeanHuoDong;
import com.ralvatra.bean.BeanMyBaoMingXiXin;
import com.ralvatra.events.EventCenter;
import com.ralvatra.network.netstatus.NetUtils;
import com.ralvatra.utils.CommonUtils;
import com.ralvatra.utils.HttpUtils;
import com.ralvatra.utils.SharedPreferencesUtils;
import com.ralvatra.view.CustomTitle;
import com.ralvatra.view.customdialog.UniversalTipsDialogNew;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

/**
 * Filename: BaoMingXiangQingActivity.java
 * Description: 报名
 */
public class BaoMingXiangQingActivity extends BaseActivity {


    /**
     * Each annotated field is filled by BaoMingXiangQingActivity$$ViewInjector from the view with
     * the same id, and nulled again by its reset.
     */
    @InjectView(R.id.ctitle)
    CustomTitle ctitle;
    @InjectView(R.id.tv_zhuangtai)
    TextView tv_zhuangtai;
    @InjectView(R.id.tv_yuanyin)
    TextView tv_yuanyin;
    @InjectView(R.id.tv_didian)
    TextView tv_didian;
    @InjectView(R.id.tv_shijian)
    TextView tv_shijian;
    @InjectView(R.id.tv_qu_xiao_bao_ming)
    TextView tv_qu_xiao_bao_ming;
    @InjectView(R.id.tv_xingming)
    TextView tv_xingming;
    @InjectView(R.id.tv_dianhua)
    TextView tv_dianhua;
    @InjectView(R.id.tv_youxiang)
    TextView tv_youxiang;
    @InjectView(R.id.tv_gongsimingcheng)
    TextView tv_gongsimingcheng;
    @InjectView(R.id.tv_gongsizhiwei)
    TextView tv_gongsizhiwei;
    @InjectView(R.id.tv_xiangmumingcheng)
    TextView tv_xiangmumingcheng;
    @InjectView(R.id.ll_huodongxinxi)
    LinearLayout ll_huodongxinxi;
    @InjectView(R.id.tv_huodongmingcheng)
    TextView tv_huodongmingcheng;
    @InjectView(R.id.tv_huodongdidian)
    TextView tv_huodongdidian;
    @InjectView(R.id.tv_huodongshijian)
    TextView tv_huodongshijian;

    /**
     * Last parsed detail response, assigned before its resultcode is checked. It stays null until
     * a response passes the JSON and continueFlag checks in initBaoMingData.
     */
    private BeanMyBaoMingXiXin beanMyBaoMingXiXin;
    /**
     * Kept in a field so the button listeners created alongside the dialog can dismiss it. Each
     * tap on tv_qu_xiao_bao_ming builds a new dialog and replaces this reference.
     */
    private UniversalTipsDialogNew tipsDialog;
    /**
     * Taken from the Intent extra "id" and sent as the "id" parameter by both requests. If the
     * extra is missing, this is null and "" + id sends the text "null".
     */
    private String id;

    @Override
    protected void initViewsAndEvents() {
        id = getIntent().getStringExtra("id");

        ctitle.setTitle("报名详情");
        ctitle.setBackRed(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        tv_qu_xiao_bao_ming.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The analytics event is logged when the view is tapped, before the dialog opens,
                // so it counts taps rather than confirmations.
                MobclickAgent.onEvent(context, "wd_wdhd_04_1");

                tipsDialog = new UniversalTipsDialogNew.Builder(context)
                        .setCanceledOnTouchOutside(true)
                        .setTitle("您确定要取消报名吗？")
                        .setPositiveButton("确定", new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // The request is only started here, and the dialog is dismissed
                                // right away without waiting for the response.
                                quxiaobaoming();
                                tipsDialog.dismiss();
                            }
                        }).setNegativeButton("不取消", new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                tipsDialog.dismiss();
                            }
                        })
                        .create();
                tipsDialog.show();
            }
        });

        ll_huodongxinxi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // the details may not have been loaded yet
                if(beanMyBaoMingXiXin != null && !TextUtils.isEmpty(beanMyBaoMingXiXin.link)){
                    Bundle mBundle = new Bundle();
                    // Passes the bean's own id as a string, not the Intent id. The link field only
                    // decides whether navigation happens and is not sent on.
                    mBundle.putString("BUNDLE_KEY_activityId", "" + beanMyBaoMingXiXin.id);
                    Intent mIntent = new Intent(context, LuYanHuoDongXiangQingActivity.class);
                    mIntent.putExtras(mBundle);
                    startActivity(mIntent);
                }
            }
        });

        // A role of 200 from SharedPreferencesUtils shows the project row. Any other value hides
        // it with GONE, so it takes no space.
        if(SharedPreferencesUtils.getRole(context)==200){
            tv_xiangmumingcheng.setVisibility(View.VISIBLE);
        }else {
            tv_xiangmumingcheng.setVisibility(View.GONE);
        }

        initBaoMingData();
    }

    /**
     * 获取报名信息
     */
    private void initBaoMingData() {
        // Both callbacks close this progress dialog, unless the activity is already finishing.
        showRoundProcessDialog(R.string.custom_progress_dialog_tips_empty);
        Map<String, String> paramsMap = new HashMap<>();
        paramsMap.put("id",""+id);
        HttpUtils.postJson("http://api.example/api/activity/apply/detail", paramsMap, new BaseStringCallback(context) {
            @Override
            public void onError(Call call, Exception e, int id) {
                super.onError(call, e, id);
                // Once the activity is finishing nothing more is touched, so a late error neither
                // closes the dialog nor updates any view.
                if (isFinishing()) {
                    return;
                }
                showRoundProcessDialogCancel();
            }

            @SuppressLint("SetTextI18n")
            @Override
            public void onResponse(String response, int id) {
                super.onResponse(response, id);
                if (isFinishing()) {
                    return;
                }
                showRoundProcessDialogCancel();
                // A body that fails CommonUtils.isNormalJsonString, or a false continueFlag from
                // BaseStringCallback, ends the callback here. The previous screen state and bean
                // are left unchanged.
                if (!CommonUtils.isNormalJsonString(response)) {
                    return;
                }
                if (!continueFlag) {
                    return;
                }
                beanMyBaoMingXiXin = JSON.parseObject(response, BeanMyBaoMingXiXin.class);
                // Only resultcode 1 updates the views. Any other code still stores the parsed bean
                // in the field but leaves the screen as it was.
                if (beanMyBaoMingXiXin.resultcode == 1) {

                    // Visibility depends on applystatus: 200 shows only tv_qu_xiao_bao_ming; 300
                    // shows time and place; 400 shows the reason; 500 hides all four. Outside 200,
                    // tv_qu_xiao_bao_ming is set INVISIBLE rather than GONE, so it keeps its space
                    // in the layout.
                    if (beanMyBaoMingXiXin.applystatus == 200) {
                        tv_yuanyin.setVisibility(View.GONE);
                        tv_shijian.setVisibility(View.GONE);
                        tv_didian.setVisibility(View.GONE);
                        tv_qu_xiao_bao_ming.setVisibility(View.VISIBLE);
                    }else if (beanMyBaoMingXiXin.applystatus == 300) {
                        tv_yuanyin.setVisibility(View.GONE);
                        tv_shijian.setVisibility(View.VISIBLE);
                        tv_didian.setVisibility(View.VISIBLE);
                        tv_qu_xiao_bao_ming.setVisibility(View.INVISIBLE);
                    }else if (beanMyBaoMingXiXin.applystatus == 400) {
                        tv_yuanyin.setVisibility(View.VISIBLE);
                        tv_shijian.setVisibility(View.GONE);
                        tv_didian.setVisibility(View.GONE);
                        tv_qu_xiao_bao_ming.setVisibility(View.INVISIBLE);
                    }else if (beanMyBaoMingXiXin.applystatus == 500) {
                        tv_yuanyin.setVisibility(View.GONE);
                        tv_shijian.setVisibility(View.GONE);
                        tv_didian.setVisibility(View.GONE);
                        tv_qu_xiao_bao_ming.setVisibility(View.INVISIBLE);
                    } else {
                        tv_yuanyin.setVisibility(View.GONE);
                        tv_shijian.setVisibility(View.GONE);
                        tv_didian.setVisibility(View.GONE);
                        tv_qu_xiao_bao_ming.setVisibility(View.INVISIBLE);
                        toast("状态未知");
                        finish();
                    }

                    // Every text is set whatever the status, so hidden rows still hold their
                    // values. In the labelled rows, a null value shows as the text "null" because
                    // of the string concatenation; unlabelled rows receive the value as is.
                    tv_zhuangtai.setText(beanMyBaoMingXiXin.describe);
                    tv_yuanyin.setText("原因："+beanMyBaoMingXiXin.applycontent);
                    tv_didian.setText("活动地点："+beanMyBaoMingXiXin.fulladdress);
                    // tv_shijian and tv_huodongshijian both show the same date field.
                    tv_shijian.setText("活动时间："+beanMyBaoMingXiXin.date);
                    tv_xingming.setText("姓名："+beanMyBaoMingXiXin.name);
                    tv_dianhua.setText("手机："+beanMyBaoMingXiXin.phone);
                    tv_youxiang.setText("邮箱："+beanMyBaoMingXiXin.email);
                    tv_gongsimingcheng.setText("公司名称："+beanMyBaoMingXiXin.company);
                    tv_gongsizhiwei.setText("职位："+beanMyBaoMingXiXin.position);
                    tv_xiangmumingcheng.setText("报名项目："+beanMyBaoMingXiXin.projectname);
                    tv_huodongmingcheng.setText(beanMyBaoMingXiXin.title);
                    tv_huodongdidian.setText(beanMyBaoMingXiXin.address);
                    tv_huodongshijian.setText(beanMyBaoMingXiXin.date);

                }
            }
        }, context);
    }

    /**
     * 取消报名
     */
    private void quxiaobaoming() {
        // Same request shape as initBaoMingData: the id parameter, a progress dialog, and the same
        // finishing, JSON and continueFlag checks.
        showRoundProcessDialog(R.string.custom_progress_dialog_tips_empty);
        Map<String, String> paramsMap = new HashMap<>();
        paramsMap.put("id",""+id);
        HttpUtils.postJson("http://api.example/api/activity/apply/cancel", paramsMap, new BaseStringCallback(context) {
            @Override
            public void onError(Call call, Exception e, int id) {
                super.onError(call, e, id);
                if (isFinishing()) {
                    return;
                }
                showRoundProcessDialogCancel();
            }

            @Override
            public void onResponse(String response, int id) {
                super.onResponse(response, id);
                if (isFinishing()) {
                    return;
                }
                showRoundProcessDialogCancel();
                if (!CommonUtils.isNormalJsonString(response)) {
                    return;
                }
                if (!continueFlag) {
                    return;
                }
                // The reply is parsed as BeanHuoDong.ResultListBean, and only its resultcode is
                // read.
                BeanHuoDong.ResultListBean huodongXiangQingBean = JSON.parseObject(response, BeanHuoDong.ResultListBean.class);
                if (huodongXiangQingBean.resultcode == 1) {
                    // On success the details are fetched again, which reopens the progress dialog
                    // and applies the visibility rules to the new applystatus. Any other code
                    // leaves the screen unchanged and shows no message.
                    initBaoMingData();
                }
            }
        }, context);
    }




    /**
     * Left empty because initViewsAndEvents reads the extra directly from getIntent().
     */
    @Override
    protected void getBundleExtras(Bundle extras) {

    }

    @Override
    protected int getContentViewLayoutID() {
        // The layout whose ids the injected fields are bound to.
        return R.layout.activity_bao_ming_xiang_qing;
    }

    @Override
    protected void onNetworkConnected(NetUtils.NetType type) {

    }

    @Override
    protected boolean isBindEventBusHere() {
        // Returns false, and the matching eventComming handler below is empty.
        return false;
    }

    @Override
    protected void eventComming(EventCenter eventCenter) {

    }

    @Override
    protected void onNetworkDisConnected() {

    }

    @Override
    protected BaseAppCompatActivity.TransitionMode getOverridePendingTransitionMode() {
        // No transition mode is supplied, and toggleOverridePendingTransition below also returns
        // false.
        return null;
    }

    /**
     * 返回一个用于显示网络加载情况的 View, 如果不需要必须返回 null
     */
    @Override
    protected View getLoadingTargetView() {
        return null;
    }

    /**
     * 是否应用沉浸状态栏
     */
    @Override
    protected boolean isApplyStatusBarTranslucency() {
        return false;
    }

    /**
     * 当前的Activity是否消耗返回动画
     */
    @Override
    protected boolean toggleOverridePendingTransition() {
        return false;
    }

}
