/*
 * Loads one feedback record from the backend and fills the screen with it. At setup the title's
 * back button is wired to finish, and initData posts the project key and record id taken from the
 * launching intent as a JSON body. The response callback returns early if the activity is
 * finishing. Otherwise it dismisses the progress dialog, parses the body into
 * BeanYueJianFanKuiData and fills the header, the star score and the outcome sections. Two text
 * values from the response decide which sections show: the appointment status chooses between the
 * not-met reason and the project assessment, and the investment-intention text decides whether the
 * no-intention reason appears.
 */
package com.ralvatra.activity.mine;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.InjectView;

import com.alibaba.fastjson.JSON;
import com.ralvatra.BaseActivity;
import com.ralvatra.R;
import com.ralvatra.base.BaseAppCompatActivity;
import com.ralvatra.base.BaseStringCallback;
import com.ralvatra.bean.BeanYueJianFanKuiData;
import com.ralvatra.events.EventCenter;
import com.ralvatra.network.netstatus.NetUtils;
import com.ralvatra.utils.CommonUtils;
import com.ralvatra.utils.HttpUtils;
import com.ralvatra.view.CustomTitle;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

/**
 * 约见反馈_反馈详情
 */
public class YueJianFanKuiYiTiJiaoActivity extends BaseActivity {


    /**
     * The title bar: its text is replaced with the project name when data arrives, and its back
     * button closes the screen.
     */
    @InjectView(R.id.ct_yue_jian_fan_kui)
    CustomTitle ct_yue_jian_fan_kui;
    /**
     * 项目名称
     */
    @InjectView(R.id.tv_xiang_mu_ming_cheng)
    TextView tv_xiang_mu_ming_cheng;
    /**
     * 轮次筹资额地域布局
     */
    @InjectView(R.id.ll_lun_jin_di)
    LinearLayout ll_lun_jin_di;
    /**
     * 轮次
     */
    @InjectView(R.id.tv_lun_ci)
    TextView tv_lun_ci;
    /**
     * 金额
     */
    @InjectView(R.id.tv_jin_e)
    TextView tv_jin_e;
    /**
     * 地区
     */
    @InjectView(R.id.tv_di_qu)
    TextView tv_di_qu;
    /**
     * 项目简介
     */
    @InjectView(R.id.tv_xiang_mu_jian_jie)
    TextView tv_xiang_mu_jian_jie;
    /**
     * 星星
     */
    @InjectView(R.id.iv_xing1)
    ImageView iv_xing1;
    /**
     * Stars two to five have no separate meaning; the score switch in onResponse decides for each
     * one whether it shows the selected or the unselected icon.
     */
    @InjectView(R.id.iv_xing2)
    ImageView iv_xing2;
    @InjectView(R.id.iv_xing3)
    ImageView iv_xing3;
    @InjectView(R.id.iv_xing4)
    ImageView iv_xing4;
    @InjectView(R.id.iv_xing5)
    ImageView iv_xing5;
    /**
     * 星分
     */
    @InjectView(R.id.tv_xing_fen)
    TextView tv_xing_fen;
    /**
     * 是否约见
     */
    @InjectView(R.id.tv_shi_fou_yue_jian)
    TextView tv_shi_fou_yue_jian;
    /**
     * 未约见原因布局
     */
    @InjectView(R.id.ll_wei_yue_jian_yuan_yin)
    LinearLayout ll_wei_yue_jian_yuan_yin;
    /**
     * 未约见原因
     */
    @InjectView(R.id.tv_wei_yue_jian_yuan_yin)
    TextView tv_wei_yue_jian_yuan_yin;
    /**
     * 项目情况布局
     */
    @InjectView(R.id.ll_xiang_mu_qing_kuang)
    LinearLayout ll_xiang_mu_qing_kuang;
    /**
     * 适应性
     */
    @InjectView(R.id.tv_shi_ying_xing)
    TextView tv_shi_ying_xing;
    /**
     * 可行性
     */
    @InjectView(R.id.tv_ke_xing_xing)
    TextView tv_ke_xing_xing;
    /**
     * 创造性
     */
    @InjectView(R.id.tv_chuang_zao_xing)
    TextView tv_chuang_zao_xing;
    /**
     * 运营能力
     */
    @InjectView(R.id.tv_yun_ying_neng_li)
    TextView tv_yun_ying_neng_li;
    /**
     * 有无投资意向布局
     */
    @InjectView(R.id.ll_you_wu_tou_zi_yi_xiang)
    LinearLayout ll_you_wu_tou_zi_yi_xiang;
    /**
     * 是否有投资意向
     */
    @InjectView(R.id.tv_you_wu_tou_zi_yi_xiang)
    TextView tv_you_wu_tou_zi_yi_xiang;
    /**
     * 无意向原因布局
     */
    @InjectView(R.id.ll_wu_yi_xiang_yuan_yin)
    LinearLayout ll_wu_yi_xiang_yuan_yin;
    /**
     * 无意向原因
     */
    @InjectView(R.id.tv_wu_yi_xiang_yuan_yin)
    TextView tv_wu_yi_xiang_yuan_yin;


    /**
     * No events are needed here, because the screen is filled only once by the HTTP response in
     * initData.
     */
    @Override
    protected boolean isBindEventBusHere() {
        return false;
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_yue_jian_fan_kui_yi_ti_jiao;
    }

    @Override
    protected boolean isApplyStatusBarTranslucency() {
        return false;
    }

    /**
     * The back listener is attached before the request starts, so the user can leave while the
     * progress dialog is still up.
     */
    @Override
    protected void initViewsAndEvents() {
        ct_yue_jian_fan_kui.setBackRed(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        initData();
    }

    /**
     * Runs once from initViewsAndEvents and has no retry. If the request fails, the dialog is
     * dismissed and the fields keep their layout defaults.
     */
    private void initData() {
        // Shown here and dismissed in both onError and onResponse. When the activity is already
        // finishing, neither callback reaches the dismiss call.
        showRoundProcessDialog(R.string.custom_progress_dialog_tips_empty);

        Map<String, Object> map = new HashMap<String, Object>();
        // getStringExtra returns null when the extra is absent, so a launch without these keys
        // still sends the request, with null values in the map.
        map.put("projectzj", getIntent().getStringExtra("projectzj"));
        map.put("id", getIntent().getStringExtra("id"));

        HttpUtils.postJson("http://backend.example/api/appointment/feedback/question/list", map, new BaseStringCallback(context) {
            @Override
            public void onError(Call call, Exception e, int id) {
                super.onError(call, e, id);
                // Skipping the work once finish has been called keeps the callback from touching
                // the dialog or the views of a closing activity.
                if (isFinishing()) {
                    return;
                }
                showRoundProcessDialogCancel();
            }

            @Override
            @SuppressLint("SetTextI18n")
            public void onResponse(String response, int id) {
                super.onResponse(response, id);
                if (isFinishing()) {
                    return;
                }
                showRoundProcessDialogCancel();
                // The dialog is dismissed before this check, so a response rejected by
                // isNormalJsonString still clears the spinner but leaves the screen unfilled.
                if (!CommonUtils.isNormalJsonString(response)) {
                    return;
                }

                // continueFlag is inherited state. When it is false, parsing and display are
                // skipped even though the response passed the check above.
                if (!continueFlag) {
                    return;
                }

                BeanYueJianFanKuiData bean = JSON.parseObject(response, BeanYueJianFanKuiData.class);
                // Only a resultcode of exactly 1 fills the screen; any other code leaves every
                // field as it was.
                if (bean.resultcode == 1) {
                    // The title combines the project name with a fixed suffix, while the name
                    // field shows the name alone.
                    ct_yue_jian_fan_kui.setTitle(bean.projectinfo.name + "-约见反馈");
                    tv_xiang_mu_ming_cheng.setText(bean.projectinfo.name);

                    //轮次
                    if (!TextUtils.isEmpty(bean.projectinfo.turnName)) {
                        tv_lun_ci.setVisibility(View.VISIBLE);
                        tv_lun_ci.setText(bean.projectinfo.turnName);
                    } else {
                        tv_lun_ci.setVisibility(View.GONE);
                    }

                    //金额
                    if (!TextUtils.isEmpty(bean.projectinfo.raisefunds)) {
                        tv_jin_e.setVisibility(View.VISIBLE);
                        tv_jin_e.setText(bean.projectinfo.raisefunds);
                    } else {
                        tv_jin_e.setVisibility(View.GONE);
                    }

                    //地区
                    if (!TextUtils.isEmpty(bean.projectinfo.city)) {
                        tv_di_qu.setVisibility(View.VISIBLE);
                        tv_di_qu.setText(bean.projectinfo.city);
                    } else {
                        tv_di_qu.setVisibility(View.GONE);
                    }

                    //项目简介
                    if (!TextUtils.isEmpty(bean.projectinfo.summarymemo)) {
                        tv_xiang_mu_jian_jie.setVisibility(View.VISIBLE);
                        tv_xiang_mu_jian_jie.setText(bean.projectinfo.summarymemo);
                    } else {
                        tv_xiang_mu_jian_jie.setVisibility(View.GONE);
                    }

                    //星分
                    switch (bean.projectscore) {
                        case 1:
                            iv_xing1.setImageResource(R.mipmap.icon_star_select2);
                            iv_xing2.setImageResource(R.mipmap.icon_star_un2);
                            iv_xing3.setImageResource(R.mipmap.icon_star_un2);
                            iv_xing4.setImageResource(R.mipmap.icon_star_un2);
                            iv_xing5.setImageResource(R.mipmap.icon_star_un2);
                            tv_xing_fen.setText("1分");
                            break;
                        case 2:
                            iv_xing1.setImageResource(R.mipmap.icon_star_select2);
                            iv_xing2.setImageResource(R.mipmap.icon_star_select2);
                            iv_xing3.setImageResource(R.mipmap.icon_star_un2);
                            iv_xing4.setImageResource(R.mipmap.icon_star_un2);
                            iv_xing5.setImageResource(R.mipmap.icon_star_un2);
                            tv_xing_fen.setText("2分");
                            break;
                        case 3:
                            iv_xing1.setImageResource(R.mipmap.icon_star_select2);
                            iv_xing2.setImageResource(R.mipmap.icon_star_select2);
                            iv_xing3.setImageResource(R.mipmap.icon_star_select2);
                            iv_xing4.setImageResource(R.mipmap.icon_star_un2);
                            iv_xing5.setImageResource(R.mipmap.icon_star_un2);
                            tv_xing_fen.setText("3分");
                            break;
                        case 4:
                            iv_xing1.setImageResource(R.mipmap.icon_star_select2);
                            iv_xing2.setImageResource(R.mipmap.icon_star_select2);
                            iv_xing3.setImageResource(R.mipmap.icon_star_select2);
                            iv_xing4.setImageResource(R.mipmap.icon_star_select2);
                            iv_xing5.setImageResource(R.mipmap.icon_star_un2);
                            tv_xing_fen.setText("4分");
                            break;
                        case 5:
                            iv_xing1.setImageResource(R.mipmap.icon_star_select2);
                            iv_xing2.setImageResource(R.mipmap.icon_star_select2);
                            iv_xing3.setImageResource(R.mipmap.icon_star_select2);
                            iv_xing4.setImageResource(R.mipmap.icon_star_select2);
                            iv_xing5.setImageResource(R.mipmap.icon_star_select2);
                            tv_xing_fen.setText("5分");
                            break;
                    }

                    //是否约见
                    tv_shi_fou_yue_jian.setText(bean.sfcgyj);
                    // The literal is compared on the left, so a null status does not throw and
                    // falls to the not-met branch. Only an exact match of the text shows the
                    // assessment.
                    if ("已约见".equals(bean.sfcgyj)) {
                        ll_wei_yue_jian_yuan_yin.setVisibility(View.GONE);

                        ll_xiang_mu_qing_kuang.setVisibility(View.VISIBLE);
                        ll_you_wu_tou_zi_yi_xiang.setVisibility(View.VISIBLE);
                        tv_shi_ying_xing.setText(bean.syx);//适应性
                        tv_ke_xing_xing.setText(bean.kxx);//可行性
                        tv_chuang_zao_xing.setText(bean.czx);//创造性
                        tv_yun_ying_neng_li.setText(bean.yynl);//运营能力
                        tv_you_wu_tou_zi_yi_xiang.setText(bean.sfyyx);
                        // The same exact-match rule applies: any value other than this literal,
                        // null included, shows the no-intention reason.
                        if ("有投资意向".equals(bean.sfyyx)) {
                            ll_wu_yi_xiang_yuan_yin.setVisibility(View.GONE);
                        } else {
                            ll_wu_yi_xiang_yuan_yin.setVisibility(View.VISIBLE);
                            // The reason list is split at each "|" into blocks separated by a
                            // blank line, and a non-empty reason is appended after a colon and a
                            // newline. For example, wyxdyy "A|B" with reason "C" gives
                            // "A\n\nB：\nC". A null list with an empty reason gives "".
                            tv_wu_yi_xiang_yuan_yin.setText((bean.wyxdyy == null ? "" : bean.wyxdyy.replace("|", "\n\n")) + (TextUtils.isEmpty(bean.reason) ? "" : "：" + "\n" + bean.reason)
                            );
                        }
                    } else {
                        // In this branch reason is shown as the not-met reason, whereas in the
                        // branch above the same field is appended to the no-intention text.
                        ll_wei_yue_jian_yuan_yin.setVisibility(View.VISIBLE);
                        tv_wei_yue_jian_yuan_yin.setText(bean.reason);

                        ll_xiang_mu_qing_kuang.setVisibility(View.GONE);
                        ll_you_wu_tou_zi_yi_xiang.setVisibility(View.GONE);
                        // The no-intention container is hidden here too, so it cannot stay visible
                        // when the intention section itself is gone.
                        ll_wu_yi_xiang_yuan_yin.setVisibility(View.GONE);
                    }
                }
            }
        }, context);
    }

    /**
     * Left empty because initData reads its two extras directly from getIntent.
     */
    @Override
    protected void getBundleExtras(Bundle extras) {

    }

    @Override
    protected boolean toggleOverridePendingTransition() {
        return false;
    }

    @Override
    protected BaseAppCompatActivity.TransitionMode getOverridePendingTransitionMode() {
        return null;
    }

    /**
     * Network changes are ignored, so a failed load is not retried when the connection returns.
     */
    @Override
    protected void onNetworkConnected(NetUtils.NetType type) {

    }

    @Override
    protected void onNetworkDisConnected() {

    }

    @Override
    protected void eventComming(EventCenter eventCenter) {

    }

    /**
     * Returns null, so this screen gives the base class no view to use as a loading target.
     */
    @Override
    protected View getLoadingTargetView() {
        return null;
    }
}
