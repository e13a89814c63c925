/*
 * Runs a meeting-feedback form. It loads project details for an appointment whose id comes from
 * the launching intent, lets the user give a star score and answer either the met or the not-met
 * branch of questions, and posts the answers to a server. The injected views plus a set of string
 * and boolean fields hold the user's choices. The choice handlers and both text watchers update
 * those fields and then call isClick, which works out from them alone whether the submit view is
 * enabled. initViewsAndEvents wires the listeners, disables submit through an initial isClick, and
 * calls initData to fetch the project summary. tijiao builds the request from the same fields. On
 * result code 1 it swaps the form for a success panel and posts WoDeYueJianRefreshEvent on
 * EventBus.
 */
package com.ralvatra.activity.mine;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.InjectView;

import com.alibaba.fastjson.JSON;
import com.ralvatra.BaseActivity;
import com.ralvatra.R;
import com.ralvatra.base.BaseAppCompatActivity;
import com.ralvatra.base.BaseStringCallback;
import com.ralvatra.bean.BeanResult;
import com.ralvatra.bean.BeanYueJianFanKuiData;
import com.ralvatra.events.EventCenter;
import com.ralvatra.events.WoDeYueJianRefreshEvent;
import com.ralvatra.network.netstatus.NetUtils;
import com.ralvatra.utils.CommonUtils;
import com.ralvatra.utils.HttpUtils;
import com.ralvatra.view.CustomTitle;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;

/**
 * 功能描述：   约见反馈
 */

public class YueJianFanKuiActivity extends BaseActivity
{

    /**
     * The injector class in this package assigns these fields by the same ids. They must stay
     * package-visible and keep the same names and types for that to compile.
     */
    @InjectView(R.id.ct_yue_jian_fan_kui)
    CustomTitle ct_yue_jian_fan_kui;

    @InjectView(R.id.sv_yue_jian_fan_kui)
    ScrollView sv_yue_jian_fan_kui;

    @InjectView(R.id.tv_xiang_mu_ming_cheng)
    TextView tv_xiang_mu_ming_cheng;

    @InjectView(R.id.ll_lun_jin_di)
    LinearLayout ll_lun_jin_di;
    @InjectView(R.id.tv_lun_ci)
    TextView tv_lun_ci;
    @InjectView(R.id.tv_jin_e)
    TextView tv_jin_e;
    @InjectView(R.id.tv_di_qu)
    TextView tv_di_qu;

    @InjectView(R.id.tv_xiang_mu_jian_jie)
    TextView tv_xiang_mu_jian_jie;

    /**
     * Star images 1 to 5. A tap on star n stores n in score and repaints stars 1 to n as selected.
     */
    @InjectView(R.id.iv_xing1)
    ImageView iv_xing1;
    @InjectView(R.id.iv_xing2)
    ImageView iv_xing2;
    @InjectView(R.id.iv_xing3)
    ImageView iv_xing3;
    @InjectView(R.id.iv_xing4)
    ImageView iv_xing4;
    @InjectView(R.id.iv_xing5)
    ImageView iv_xing5;
    @InjectView(R.id.tv_xing_fen)
    TextView tv_xing_fen;

    /**
     * The only two views that set isYueJian. Each deselects the other so that exactly one looks
     * chosen after the first tap.
     */
    @InjectView(R.id.tv_yi_yue_jian)
    TextView tv_yi_yue_jian;
    @InjectView(R.id.tv_wei_yue_jian)
    TextView tv_wei_yue_jian;

    /**
     * Shown only in the not-met branch. Its counter displays 200 minus the typed length.
     */
    @InjectView(R.id.rl_wei_yue_jian_yuan_yin)
    RelativeLayout rl_wei_yue_jian_yuan_yin;
    @InjectView(R.id.et_wei_yue_jian_yuan_yin)
    EditText et_wei_yue_jian_yuan_yin;
    @InjectView(R.id.tv_wei_yue_jian_yuan_yin_length)
    TextView tv_wei_yue_jian_yuan_yin_length;

    @InjectView(R.id.ll_xiang_mu_qing_kuang)
    LinearLayout ll_xiang_mu_qing_kuang;

    /**
     * Each zan and yi_ban pair feeds one of the four rating strings declared below.
     */
    @InjectView(R.id.tv_shi_ying_xing_zan)
    TextView tv_shi_ying_xing_zan;
    @InjectView(R.id.tv_shi_ying_xing_yi_ban)
    TextView tv_shi_ying_xing_yi_ban;

    @InjectView(R.id.tv_ke_xing_xing_zan)
    TextView tv_ke_xing_xing_zan;

    @InjectView(R.id.tv_ke_xing_xing_yi_ban)
    TextView tv_ke_xing_xing_yi_ban;

    @InjectView(R.id.tv_chuang_zao_xing_zan)
    TextView tv_chuang_zao_xing_zan;
    @InjectView(R.id.tv_chuang_zao_xing_yi_ban)
    TextView tv_chuang_zao_xing_yi_ban;

    @InjectView(R.id.tv_yun_ying_neng_li_zan)
    TextView tv_yun_ying_neng_li_zan;
    @InjectView(R.id.tv_yun_ying_neng_li_yi_ban)
    TextView tv_yun_ying_neng_li_yi_ban;

    @InjectView(R.id.ll_shi_fou_you_yi_xiang)
    LinearLayout ll_shi_fou_you_yi_xiang;

    @InjectView(R.id.tv_you_tou_zi_yi_xiang)
    TextView tv_you_tou_zi_yi_xiang;
    @InjectView(R.id.tv_wu_tou_zi_yi_xiang)
    TextView tv_wu_tou_zi_yi_xiang;

    /**
     * Reason chips for the no-intent case. They are visible only when the met branch is chosen
     * with "无投资意向".
     */
    @InjectView(R.id.ll_wu_yi_xiang_yuan_yin)
    LinearLayout ll_wu_yi_xiang_yuan_yin;
    @InjectView(R.id.tv_tai_zao_qi)
    TextView tv_tai_zao_qi;
    @InjectView(R.id.tv_shu_ju_shao)
    TextView tv_shu_ju_shao;
    @InjectView(R.id.tv_fa_zhan_bu_hao)
    TextView tv_fa_zhan_bu_hao;
    @InjectView(R.id.tv_ying_li_yi_ban)
    TextView tv_ying_li_yi_ban;
    @InjectView(R.id.tv_qi_ta)
    TextView tv_qi_ta;

    @InjectView(R.id.rl_wu_yi_xiang_qi_ta)
    RelativeLayout rl_wu_yi_xiang_qi_ta;
    @InjectView(R.id.et_wu_yi_xiang_qi_ta)
    EditText et_wu_yi_xiang_qi_ta;
    @InjectView(R.id.tv_wu_yi_xiang_qi_ta_length)
    TextView tv_wu_yi_xiang_qi_ta_length;

    @InjectView(R.id.tv_ti_jiao)
    TextView tv_ti_jiao;

    /**
     * Shown in place of sv_yue_jian_fan_kui after a successful submit.
     */
    @InjectView(R.id.ll_ti_jiao_cheng_gong)
    LinearLayout ll_ti_jiao_cheng_gong;

    /**
     * Score from 1 to 5, sent as projectscore. It starts at 5, so a form sent without any star tap
     * carries 5.
     */
    private int score = 5;
    /**
     * Empty until a meeting choice is made. isClick and tijiao compare its exact text with "已约见"
     * or "未约见成功", so the literals in the handlers, isClick and tijiao must stay identical.
     */
    private String isYueJian = "";
    /**
     * These four each hold "赞", "一般" or empty when unanswered. In the met branch, isClick requires
     * all four to be non-empty.
     */
    private String isShiYingXingGood = "";
    private String isKeXingXingGood = "";
    private String isChuangZaoXingGood = "";
    private String isYunYingNengLiGood = "";
    /**
     * Holds "有投资意向", "无投资意向" or empty. It is compared by text in the met handler, isClick and
     * tijiao.
     */
    private String isTouZiYiXiang = "";

    @Override
    protected boolean toggleOverridePendingTransition() {
        return false;
    }

    @Override
    protected BaseAppCompatActivity.TransitionMode getOverridePendingTransitionMode() {
        return null;
    }

    @Override
    protected boolean isApplyStatusBarTranslucency() {
        return false;
    }

    /**
     * The layout inflated for this screen. It must contain every id that the injector looks up.
     */
    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_yue_jian_fan_kui;
    }

    @Override
    protected boolean isBindEventBusHere() {
        return false;
    }

    @Override
    protected View getLoadingTargetView() {
        return null;
    }

    /**
     * Wires the listeners first, then calls isClick while isYueJian is still empty, so the default
     * branch greys out submit. initData is started last.
     */
    @Override
    protected void initViewsAndEvents() {
        // The back action finishes the screen without submitting or saving anything.
        ct_yue_jian_fan_kui.setBackRed(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // The five star handlers differ only in n. For example, tapping the third star shows three
        // selected icons, sets the text to "3分" and sets score to 3. They do not call isClick,
        // because score never affects whether submit is enabled.
        iv_xing1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                iv_xing1.setImageResource(R.mipmap.icon_star_select2);
                iv_xing2.setImageResource(R.mipmap.icon_star_un2);
                iv_xing3.setImageResource(R.mipmap.icon_star_un2);
                iv_xing4.setImageResource(R.mipmap.icon_star_un2);
                iv_xing5.setImageResource(R.mipmap.icon_star_un2);

                tv_xing_fen.setText("1分");
                score = 1;
            }
        });

        iv_xing2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                iv_xing1.setImageResource(R.mipmap.icon_star_select2);
                iv_xing2.setImageResource(R.mipmap.icon_star_select2);
                iv_xing3.setImageResource(R.mipmap.icon_star_un2);
                iv_xing4.setImageResource(R.mipmap.icon_star_un2);
                iv_xing5.setImageResource(R.mipmap.icon_star_un2);

                tv_xing_fen.setText("2分");
                score = 2;
            }
        });

        iv_xing3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                iv_xing1.setImageResource(R.mipmap.icon_star_select2);
                iv_xing2.setImageResource(R.mipmap.icon_star_select2);
                iv_xing3.setImageResource(R.mipmap.icon_star_select2);
                iv_xing4.setImageResource(R.mipmap.icon_star_un2);
                iv_xing5.setImageResource(R.mipmap.icon_star_un2);

                tv_xing_fen.setText("3分");
                score = 3;
            }
        });

        iv_xing4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                iv_xing1.setImageResource(R.mipmap.icon_star_select2);
                iv_xing2.setImageResource(R.mipmap.icon_star_select2);
                iv_xing3.setImageResource(R.mipmap.icon_star_select2);
                iv_xing4.setImageResource(R.mipmap.icon_star_select2);
                iv_xing5.setImageResource(R.mipmap.icon_star_un2);

                tv_xing_fen.setText("4分");
                score = 4;
            }
        });

        iv_xing5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                iv_xing1.setImageResource(R.mipmap.icon_star_select2);
                iv_xing2.setImageResource(R.mipmap.icon_star_select2);
                iv_xing3.setImageResource(R.mipmap.icon_star_select2);
                iv_xing4.setImageResource(R.mipmap.icon_star_select2);
                iv_xing5.setImageResource(R.mipmap.icon_star_select2);

                tv_xing_fen.setText("5分");
                score = 5;
            }
        });

        // The met choice shows the rating and intent sections and hides the not-met reason box. It
        // brings back the reason chips only if "无投资意向" was already picked, so moving between
        // branches keeps earlier answers on screen.
        tv_yi_yue_jian.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tv_yi_yue_jian.setSelected(true);
                tv_wei_yue_jian.setSelected(false);

                isYueJian = "已约见";

                ll_xiang_mu_qing_kuang.setVisibility(View.VISIBLE);
                ll_shi_fou_you_yi_xiang.setVisibility(View.VISIBLE);

                if (isTouZiYiXiang.equals("无投资意向")) {
                    ll_wu_yi_xiang_yuan_yin.setVisibility(View.VISIBLE);
                } else {
                    ll_wu_yi_xiang_yuan_yin.setVisibility(View.GONE);
                }

                rl_wei_yue_jian_yuan_yin.setVisibility(View.GONE);

                isClick();
            }
        });

        // The not-met choice hides all three met-branch sections. Answers already given there stay
        // in their fields, but tijiao sends them only when isYueJian is the met value.
        tv_wei_yue_jian.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tv_yi_yue_jian.setSelected(false);
                tv_wei_yue_jian.setSelected(true);

                isYueJian = "未约见成功";

                ll_xiang_mu_qing_kuang.setVisibility(View.GONE);
                ll_shi_fou_you_yi_xiang.setVisibility(View.GONE);
                ll_wu_yi_xiang_yuan_yin.setVisibility(View.GONE);
                rl_wei_yue_jian_yuan_yin.setVisibility(View.VISIBLE);

                isClick();
            }
        });

        // Only afterTextChanged does any work. It sets the counter to 200 minus the length, so 37
        // typed characters show "163", and then reruns isClick, since the not-met branch needs
        // non-empty text.
        et_wei_yue_jian_yuan_yin.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @SuppressLint("SetTextI18n")
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @SuppressLint("SetTextI18n")
            @Override
            public void afterTextChanged(Editable s) {
                tv_wei_yue_jian_yuan_yin_length.setText(200 - et_wei_yue_jian_yuan_yin.getText().toString().length() + "");
                isClick();
            }
        });

        // Each rating pair below works the same way. Tapping one side deselects its partner,
        // stores "赞" or "一般" in the matching field, and reruns isClick.
        tv_shi_ying_xing_zan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tv_shi_ying_xing_zan.setSelected(true);
                tv_shi_ying_xing_yi_ban.setSelected(false);

                isShiYingXingGood = "赞";

                isClick();
            }
        });

        tv_shi_ying_xing_yi_ban.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tv_shi_ying_xing_zan.setSelected(false);
                tv_shi_ying_xing_yi_ban.setSelected(true);

                isShiYingXingGood = "一般";

                isClick();
            }
        });

        tv_ke_xing_xing_zan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tv_ke_xing_xing_zan.setSelected(true);
                tv_ke_xing_xing_yi_ban.setSelected(false);

                isKeXingXingGood = "赞";

                isClick();
            }
        });

        tv_ke_xing_xing_yi_ban.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tv_ke_xing_xing_zan.setSelected(false);
                tv_ke_xing_xing_yi_ban.setSelected(true);

                isKeXingXingGood = "一般";

                isClick();
            }
        });

        tv_chuang_zao_xing_zan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tv_chuang_zao_xing_zan.setSelected(true);
                tv_chuang_zao_xing_yi_ban.setSelected(false);

                isChuangZaoXingGood = "赞";

                isClick();
            }
        });

        tv_chuang_zao_xing_yi_ban.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tv_chuang_zao_xing_zan.setSelected(false);
                tv_chuang_zao_xing_yi_ban.setSelected(true);

                isChuangZaoXingGood = "一般";

                isClick();
            }
        });

        tv_yun_ying_neng_li_zan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tv_yun_ying_neng_li_zan.setSelected(true);
                tv_yun_ying_neng_li_yi_ban.setSelected(false);

                isYunYingNengLiGood = "赞";

                isClick();
            }
        });

        tv_yun_ying_neng_li_yi_ban.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tv_yun_ying_neng_li_zan.setSelected(false);
                tv_yun_ying_neng_li_yi_ban.setSelected(true);

                isYunYingNengLiGood = "一般";

                isClick();
            }
        });

        // Picking this option hides the reason chips but leaves their booleans unchanged.
        // getStringBuffer reads those booleans only while "无投资意向" is chosen, so the stale values
        // have no effect here.
        tv_you_tou_zi_yi_xiang.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tv_you_tou_zi_yi_xiang.setSelected(true);
                tv_wu_tou_zi_yi_xiang.setSelected(false);

                isTouZiYiXiang = "有投资意向";
                ll_wu_yi_xiang_yuan_yin.setVisibility(View.GONE);

                isClick();
            }
        });

        // Shows the reason chips. isClick then needs at least one chip on before submit is
        // enabled.
        tv_wu_tou_zi_yi_xiang.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tv_you_tou_zi_yi_xiang.setSelected(false);
                tv_wu_tou_zi_yi_xiang.setSelected(true);

                isTouZiYiXiang = "无投资意向";

                ll_wu_yi_xiang_yuan_yin.setVisibility(View.VISIBLE);

                isClick();
            }
        });

        // Each reason chip flips its own boolean and mirrors it in the view's selected state. The
        // chips are independent, so several reasons can be on at once.
        tv_tai_zao_qi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isTaiZaoQi = !isTaiZaoQi;
                tv_tai_zao_qi.setSelected(isTaiZaoQi);

                isClick();
            }
        });

        tv_shu_ju_shao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isShuJuShao = !isShuJuShao;
                tv_shu_ju_shao.setSelected(isShuJuShao);

                isClick();
            }
        });

        tv_fa_zhan_bu_hao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isFaZhanBuHao = !isFaZhanBuHao;
                tv_fa_zhan_bu_hao.setSelected(isFaZhanBuHao);

                isClick();
            }
        });

        tv_ying_li_yi_ban.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isYingLiYiBan = !isYingLiYiBan;
                tv_ying_li_yi_ban.setSelected(isYingLiYiBan);

                isClick();
            }
        });

        // Besides toggling isQiTa, this chip shows or hides the free-text box. Hiding the box
        // keeps the typed text, but tijiao sends that text only while isQiTa is true.
        tv_qi_ta.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isQiTa = !isQiTa;
                tv_qi_ta.setSelected(isQiTa);

                if (isQiTa) {
                    rl_wu_yi_xiang_qi_ta.setVisibility(View.VISIBLE);
                } else {
                    rl_wu_yi_xiang_qi_ta.setVisibility(View.GONE);
                }

                isClick();
            }
        });

        // Updates the remaining-count label for the free-text box in the same way as the not-met
        // watcher, then reruns isClick.
        et_wu_yi_xiang_qi_ta.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @SuppressLint("SetTextI18n")
            @Override
            public void afterTextChanged(Editable s) {
                tv_wu_yi_xiang_qi_ta_length.setText(200 - et_wu_yi_xiang_qi_ta.getText().toString().length() + "");
                isClick();
            }
        });

        // Logs an analytics event through MobclickAgent and then submits. No checks happen here;
        // the handler relies on isClick having made the view unclickable while the form is
        // incomplete.
        tv_ti_jiao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MobclickAgent.onEvent(context, "wd_yjfk_01_2");

                tijiao();
            }
        });

        // The first isClick runs after setOnClickListener on tv_ti_jiao. Setting a listener makes
        // a view clickable again, so the order matters for starting disabled.
        isClick();
        initData();
    }

    /**
     * 根据当前选择状态切换提交按钮是否可点击
     */
    private void isClick() {
        // In the met branch, all four ratings and an intent are needed. "有投资意向" is then enough,
        // while "无投资意向" needs at least one reason chip on. For example, with all four rated, no
        // intent and only the 数据少 chip on, getStringBuffer is non-empty and submit is enabled. The
        // not-met branch needs non-empty reason text, and any other value, including the initial
        // empty string, disables submit.
        switch (isYueJian) {
            case "已约见":
                if (TextUtils.isEmpty(isShiYingXingGood) || TextUtils.isEmpty(isKeXingXingGood) ||
                        TextUtils.isEmpty(isChuangZaoXingGood) || TextUtils.isEmpty(isYunYingNengLiGood) || TextUtils.isEmpty(isTouZiYiXiang)) {
                    // The grey background and setClickable(false) are set together in every
                    // branch, so the button's look and its behaviour always agree.
                    tv_ti_jiao.setBackgroundResource(R.drawable.circle_button_gray3);
                    tv_ti_jiao.setClickable(false);
                } else {
                    switch (isTouZiYiXiang) {
                        case "无投资意向":
                            if (getStringBuffer().length() > 0) {
                                tv_ti_jiao.setBackgroundResource(R.drawable.btn_submit_selector);
                                tv_ti_jiao.setClickable(true);
                            } else {
                                if (isQiTa && !TextUtils.isEmpty(et_wu_yi_xiang_qi_ta.getText().toString())) {
                                    tv_ti_jiao.setBackgroundResource(R.drawable.btn_submit_selector);
                                    tv_ti_jiao.setClickable(true);
                                } else {
                                    tv_ti_jiao.setBackgroundResource(R.drawable.circle_button_gray3);
                                    tv_ti_jiao.setClickable(false);
                                }
                            }
                            break;
                        case "有投资意向":
                            tv_ti_jiao.setBackgroundResource(R.drawable.btn_submit_selector);
                            tv_ti_jiao.setClickable(true);
                            break;
                        // This case is reached only if isTouZiYiXiang holds text other than the
                        // two known literals, because the outer check already rejects empty
                        // values.
                        default:
                            tv_ti_jiao.setBackgroundResource(R.drawable.circle_button_gray3);
                            tv_ti_jiao.setClickable(false);
                            break;
                    }
                }
                break;
            case "未约见成功":
                // TextUtils.isEmpty counts only zero-length text as empty, so any typed character
                // enables submit.
                if (!TextUtils.isEmpty(et_wei_yue_jian_yuan_yin.getText().toString())) {
                    tv_ti_jiao.setBackgroundResource(R.drawable.btn_submit_selector);
                    tv_ti_jiao.setClickable(true);
                } else {
                    tv_ti_jiao.setBackgroundResource(R.drawable.circle_button_gray3);
                    tv_ti_jiao.setClickable(false);
                }
                break;
            default:
                tv_ti_jiao.setBackgroundResource(R.drawable.circle_button_gray3);
                tv_ti_jiao.setClickable(false);
                break;
        }
    }


    /**
     * Shows a progress dialog and posts the form state as JSON. Each callback dismisses the dialog
     * unless the activity is already finishing.
     */
    private void tijiao() {
        showRoundProcessDialog(R.string.custom_progress_dialog_tips_empty);

        Map<String, Object> map = new HashMap<>();
        // Uses the same "id" intent extra that initData sends. getStringExtra gives null if the
        // launcher did not supply it.
        map.put("appointment_id", getIntent().getStringExtra("id"));
        map.put("projectscore", score + "");
        map.put("sfcgyj", isYueJian);
        // Met-branch answers are added only when the meeting happened; otherwise only the not-met
        // text is sent under "reason". In the no-intent case, "wyxdyy" gets the '|'-joined chip
        // labels, for example "项目太早期|其他". "reason" carries the 其他 text only while that chip is on.
        if (isYueJian.equals("已约见")) {
            map.put("syx", isShiYingXingGood);
            map.put("kxx", isKeXingXingGood);
            map.put("czx", isChuangZaoXingGood);
            map.put("yynl", isYunYingNengLiGood);
            map.put("sfyyx", isTouZiYiXiang);

            if (isTouZiYiXiang.equals("无投资意向")) {
                if (getStringBuffer().length() > 0) {
                    map.put("wyxdyy", getStringBuffer());
                }
                if (isQiTa) {
                    map.put("reason", et_wu_yi_xiang_qi_ta.getText().toString());
                }
            }
        } else {
            map.put("reason", et_wei_yue_jian_yuan_yin.getText().toString());
        }

        HttpUtils.postJson("http://app-server.example/api/appointment/feedback/save", map, new BaseStringCallback(context) {
            @Override
            public void onError(Call call, Exception e, int id) {
                super.onError(call, e, id);
                // Responses can arrive after the user has left the screen. Returning early avoids
                // touching the dialog or views of a finishing activity.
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

                // Non-JSON replies and a false continueFlag end handling after the dialog is
                // closed. The form stays as it was, so the user can submit again.
                if (!CommonUtils.isNormalJsonString(response)) {
                    return;
                }

                if (!continueFlag) {
                    return;
                }

                BeanResult result = JSON.parseObject(response, BeanResult.class);

                // Only resultcode 1 counts as success here. The form is hidden, the success panel
                // is shown, and a refresh event goes to the default EventBus. For other codes this
                // method does nothing more.
                if (result.resultcode == 1) {
                    sv_yue_jian_fan_kui.setVisibility(View.GONE);
                    ll_ti_jiao_cheng_gong.setVisibility(View.VISIBLE);

                    EventBus.getDefault().post(new WoDeYueJianRefreshEvent());
                }
            }
        }, context);
    }

    /**
     * Appends the label of each chip that is on, in a fixed order, each followed by '|', and then
     * drops the last '|'. For example, isShuJuShao and isQiTa on give "数据太少，希望多跑数据|其他". With no
     * chip on, it returns an empty buffer, and callers test that via length. A fresh buffer is
     * built on every call.
     */
    private StringBuffer getStringBuffer() {
        StringBuffer stringBuffer = new StringBuffer();
        if (isTaiZaoQi) {
            stringBuffer.append("项目太早期|");
        }

        if (isShuJuShao) {
            stringBuffer.append("数据太少，希望多跑数据|");
        }

        if (isFaZhanBuHao) {
            stringBuffer.append("未来发展不好|");
        }

        if (isYingLiYiBan) {
            stringBuffer.append("盈利能力有待加强|");
        }

        if (isQiTa) {
            stringBuffer.append("其他|");
        }

        // The guard keeps deleteCharAt from running on an empty buffer, where index -1 would throw
        // StringIndexOutOfBoundsException.
        if (stringBuffer.length() > 0) {
            stringBuffer.deleteCharAt(stringBuffer.length() - 1);
        }

        return stringBuffer;
    }

    /**
     * Reason-chip flags, all false at start, each flipped by its own chip. getStringBuffer reads
     * all five, and isQiTa is also read by isClick and tijiao.
     */
    private boolean isYingLiYiBan;
    private boolean isFaZhanBuHao;
    private boolean isShuJuShao;
    private boolean isTaiZaoQi;
    private boolean isQiTa;

    /**
     * Sends the "projectzj" and "id" intent extras to fetch the project summary, showing a
     * progress dialog until a callback dismisses it. On resultcode 1 it titles the screen with the
     * project name plus "-约见反馈" and fills the summary views.
     */
    private void initData() {
        showRoundProcessDialog(R.string.custom_progress_dialog_tips_empty);

        Map<String, Object> map = new HashMap<>();
        map.put("projectzj", getIntent().getStringExtra("projectzj"));
        map.put("id", getIntent().getStringExtra("id"));

        HttpUtils.postJson("http://app-server.example/api/appointment/feedback/question/list", map, new BaseStringCallback(context) {
            @Override
            public void onError(Call call, Exception e, int id) {
                super.onError(call, e, id);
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

                if (!CommonUtils.isNormalJsonString(response)) {
                    return;
                }

                if (!continueFlag) {
                    return;
                }

                BeanYueJianFanKuiData bean = JSON.parseObject(response, BeanYueJianFanKuiData.class);

                // Other result codes leave the summary views with whatever the layout started
                // with, while the form still works.
                if (bean.resultcode == 1) {
                    ct_yue_jian_fan_kui.setTitle(bean.projectinfo.name + "-约见反馈");
                    tv_xiang_mu_ming_cheng.setText(bean.projectinfo.name);
                    // Each optional value hides its view when it is null or empty, so no blank
                    // rows appear. The project name is set without a check.
                    if (!TextUtils.isEmpty(bean.projectinfo.turnName)) {
                        tv_lun_ci.setVisibility(View.VISIBLE);
                        tv_lun_ci.setText(bean.projectinfo.turnName);
                    } else {
                        tv_lun_ci.setVisibility(View.GONE);
                    }

                    if (!TextUtils.isEmpty(bean.projectinfo.raisefunds)) {
                        tv_jin_e.setVisibility(View.VISIBLE);
                        tv_jin_e.setText(bean.projectinfo.raisefunds);
                    } else {
                        tv_jin_e.setVisibility(View.GONE);
                    }

                    if (!TextUtils.isEmpty(bean.projectinfo.city)) {
                        tv_di_qu.setVisibility(View.VISIBLE);
                        tv_di_qu.setText(bean.projectinfo.city);
                    } else {
                        tv_di_qu.setVisibility(View.GONE);
                    }

                    if (!TextUtils.isEmpty(bean.projectinfo.summarymemo)) {
                        tv_xiang_mu_jian_jie.setVisibility(View.VISIBLE);
                        tv_xiang_mu_jian_jie.setText(bean.projectinfo.summarymemo);
                    } else {
                        tv_xiang_mu_jian_jie.setVisibility(View.GONE);
                    }
                }
            }
        }, context);
    }

    /**
     * Left empty: extras are read through getIntent in initData and tijiao, and this screen does
     * not react to network changes or incoming events.
     */
    @Override
    protected void getBundleExtras(Bundle extras) {
    }

    @Override
    protected void onNetworkConnected(NetUtils.NetType type) {
    }

    @Override
    protected void onNetworkDisConnected() {
    }

    @Override
    protected void eventComming(EventCenter eventCenter) {
    }

}
