/*
 * Booking screen for an appointment on a project. The user picks a day from a horizontal list, one
 * of four time slots for that day, and a mode (type 100 or 200). Mode 100 also needs an address,
 * either the server's default or one entered and saved here. initData fetches the days, slots,
 * city and default address, plus a province list for the city picker. Click handlers and event-bus
 * subscribers then fill the selection fields and the readiness flags. canTiJiao and canBaoCun turn
 * those flags into enabled or disabled buttons. Submitting posts the whole selection and, on
 * success, opens the appointment list and closes this screen.
 */
package com.ralvatra.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.InjectView;

import com.alibaba.fastjson.JSON;
import com.ralvatra.BaseActivity;
import com.ralvatra.R;
import com.ralvatra.activity.mine.WoDeYueJianActivity;
import com.ralvatra.base.BaseAppCompatActivity;
import com.ralvatra.base.BaseStringCallback;
import com.ralvatra.bean.BeanArea;
import com.ralvatra.bean.BeanCity;
import com.ralvatra.bean.BeanIsappointment;
import com.ralvatra.bean.BeanProvince;
import com.ralvatra.bean.BeanProvinceCity;
import com.ralvatra.bean.BeanSaveAddress;
import com.ralvatra.bean.BeanYueJianShiJianShuJu;
import com.ralvatra.bean.UpdateYueJianBeiZhuEvent;
import com.ralvatra.events.EventCenter;
import com.ralvatra.events.SelectAddressEvent;
import com.ralvatra.events.SelectAddressSuccessEvent;
import com.ralvatra.events.reddot.GetProjectDeatilReceivedEvent;
import com.ralvatra.network.netstatus.NetUtils;
import com.ralvatra.utils.CommonUtils;
import com.ralvatra.utils.HttpUtils;
import com.ralvatra.view.CustomTitle;
import com.ralvatra.view.customdialog.UniversalTipsDialogNew;
import com.ralvatra.view.custompopupwindow.AreaPopupWindow;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Description: 预约
 */
public class YueJianActivity extends BaseActivity {
    /**
     * Sent as the "from" extra when the appointment list is opened after a successful submit.
     */
    public static final String TAG = "YueJianActivity";
    /**
     * The injected fields are package-private so the injector in this package can assign them.
     */
    @InjectView(R.id.ct_yue_jian)
    CustomTitle ct_yue_jian;//title
    @InjectView(R.id.ll_di_dian)
    LinearLayout ll_di_dian;//地点
    @InjectView(R.id.tv_di_dian)
    TextView tv_di_dian;//地点
    @InjectView(R.id.rv_ri_qi)
    RecyclerView rv_ri_qi;//日期

    @InjectView(R.id.tv_shi_jian1)
    TextView tv_shi_jian1;
    @InjectView(R.id.tv_shi_jian2)
    TextView tv_shi_jian2;
    @InjectView(R.id.tv_shi_jian3)
    TextView tv_shi_jian3;
    @InjectView(R.id.tv_shi_jian4)
    TextView tv_shi_jian4;

    @InjectView(R.id.ll_di_zhi)
    LinearLayout ll_di_zhi;//选择地址
    @InjectView(R.id.tv_di_zhi)
    TextView tv_di_zhi;//选择地址

    @InjectView(R.id.ll_xuan_ze_di_zhi)
    LinearLayout ll_xuan_ze_di_zhi;//选择地址
    @InjectView(R.id.ll_xuan_ze_cheng_shi)
    LinearLayout ll_xuan_ze_cheng_shi;//选择城市
    @InjectView(R.id.tv_xuan_ze_cheng_shi)
    TextView tv_xuan_ze_cheng_shi;//选择城市
    @InjectView(R.id.et_xiang_xi_di_zhi)
    EditText et_xiang_xi_di_zhi;//详细地址
    @InjectView(R.id.tv_bao_cun)
    TextView tv_bao_cun;//保存
    @InjectView(R.id.ll_ti_jiao_shen_qing)
    LinearLayout ll_ti_jiao_shen_qing;
    @InjectView(R.id.tv_ti_jiao_shen_qing)
    TextView tv_ti_jiao_shen_qing;//提交申请

    @InjectView(R.id.ll_bei_zhu)
    LinearLayout ll_bei_zhu;
    @InjectView(R.id.ll_mian_tan)
    LinearLayout ll_mian_tan;
    @InjectView(R.id.tv_mian_tan)
    TextView tv_mian_tan;
    @InjectView(R.id.tv_dian_hua)
    TextView tv_dian_hua;
    @InjectView(R.id.ll_tian_jia_bei_zhu)
    LinearLayout ll_tian_jia_bei_zhu;
    @InjectView(R.id.tv_tian_jia_bei_zhu)
    TextView tv_tian_jia_bei_zhu;

    /**
     * Shared by the title back button and the hardware back key. Each press builds a new dialog
     * into this field, so the button listeners dismiss whichever dialog was created last.
     */
    private UniversalTipsDialogNew tipsDialog;

    /**
     * yearString, dateString and timeString together identify the chosen slot and are sent as-is
     * by tijiao. Whenever the day changes, timeString is reset to "".
     */
    private String yearString;//选择的年份
    private String dateString;//选择的日期(不包括年)
    private String timeString;//选择的时分(不包括年)
    /**
     * Set from three places: the default address in initData, the saveAddress response, and
     * SelectAddressEvent.
     */
    private String addressid;//地址id
    /**
     * Read from the intent in initViewsAndEvents before initData runs, because both requests that
     * need it send it.
     */
    private String projectzj;//项目id

    YueJianRiQiAdapter yueJianRiQiAdapter;

    /**
     * Replaced wholesale by the server list in initData. The adapter reads this field directly, so
     * the replacement is followed by notifyDataSetChanged.
     */
    List<BeanYueJianShiJianShuJu.DateBean> dateBeans = new ArrayList<>();
    /**
     * Starts empty and is replaced when the province request succeeds. A city popup opened before
     * that receives the empty list, since the list is passed at click time.
     */
    List<BeanProvince> provinces = new ArrayList<>();
    /**
     * beanProvince, beanCity and beanArea are handed to the city popup and replaced by
     * SelectAddressSuccessEvent. Until then baoCun sees the fresh instance created here and
     * refuses to save if its name is empty.
     */
    private BeanProvince beanProvince = new BeanProvince();
    private BeanCity beanCity = new BeanCity();
    private BeanArea beanArea = new BeanArea();
    /**
     * isTimeOk and isAddressOk gate submitting; isChengShiOk and isXiangXIDiZhiOk gate saving an
     * address.
     */
    private boolean isTimeOk = false;//是否选择时间
    private boolean isAddressOk = false;//是否选择地址
    private boolean isChengShiOk = false;//是否选择城市
    private boolean isXiangXIDiZhiOk = false;//是否填写详细地址
    /**
     * Index into dateBeans of the day whose slots are on screen. It starts at 0, matching
     * initData, which selects day 0.
     */
    private int lastPosition = 0;//记录上一次选择的位置
    private String beiZhu;//备注
    /**
     * Sent as the string "100" or "200". Only 200 lets canTiJiao ignore the address.
     */
    private int type = 100;//类型(100:面谈 200:电话)

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_yue_jian;
    }

    @Override
    protected void onNetworkConnected(NetUtils.NetType type) {

    }

    @Override
    protected void onNetworkDisConnected() {

    }

    @Override
    protected void getBundleExtras(Bundle extras) {

    }

    @Override
    protected void initViewsAndEvents() {
        ct_yue_jian.setTitle("约见");
        // Back in the title bar asks for confirmation before finishing, the same as the hardware
        // back key in onKeyDown.
        ct_yue_jian.setBackRed(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tipsDialog = new UniversalTipsDialogNew.Builder(context)
                        .setCanceledOnTouchOutside(true)
                        .setTitle("确定返回吗？")
                        .setSecondaryMessage("返回之后填写的内容将被清空")
                        .setPositiveButton("确定", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // An analytics event is recorded only when the user confirms
                                // leaving.
                                MobclickAgent.onEvent(context, "lxxm_yj_02_2");//预约返回确定
                                tipsDialog.dismiss();
                                finish();
                            }
                        })
                        .setNegativeButton("暂不返回", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                tipsDialog.dismiss();
                            }
                        }).create();
                tipsDialog.show();
            }
        });

        // Must be read here, before initData is called below, or both requests would send a null
        // project id.
        projectzj = getIntent().getStringExtra("projectzj");

        // Days scroll horizontally. The adapter is set up empty and fills once initData replaces
        // dateBeans.
        rv_ri_qi.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        yueJianRiQiAdapter = new YueJianRiQiAdapter();
        rv_ri_qi.setItemAnimator(new DefaultItemAnimator());
        rv_ri_qi.setAdapter(yueJianRiQiAdapter);

        ll_di_zhi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The current addressid is passed so the picker can mark it. The choice comes back
                // as SelectAddressEvent, not as an activity result.
                Intent intent = new Intent(context, XuanZeYueJianDiZhiActivity.class);
                intent.putExtra("addressid", addressid);
                startActivity(intent);
            }
        });

        ll_xuan_ze_cheng_shi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The keyboard is hidden first so it does not cover the popup. The selection
                // returns through SelectAddressSuccessEvent.
                hideInputMethod();
                AreaPopupWindow areaPopupWindow = new AreaPopupWindow(context, provinces, beanProvince, beanCity, beanArea);
                areaPopupWindow.showAtLocation(v);
            }
        });

        tv_shi_jian1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A slot's availability is read back from its text color. initData and the date
                // adapter paint taken or missing slots gray (8D8D8D), so a gray slot only shows
                // the toast and leaves the selection unchanged. For example, a slot whose state is
                // "0" is gray and cannot be picked.
                int textColor = tv_shi_jian1.getCurrentTextColor();
                if (getResources().getColor(R.color.default_text_color_8D8D8D) == textColor) {
                    toast("该时间已有安排，请选择其他时间！");
                } else {
                    // Only the clicked slot gets the highlight; the other three are cleared so
                    // exactly one shows as chosen.
                    tv_shi_jian1.setBackgroundResource(R.mipmap.yuejian_time2_s);
                    tv_shi_jian2.setBackgroundResource(R.color.black_tran);
                    tv_shi_jian3.setBackgroundResource(R.color.black_tran);
                    tv_shi_jian4.setBackgroundResource(R.color.black_tran);

                    // Year and date come from the day at lastPosition. The time comes from the
                    // same index as the slot view, which is 0 for slot 1, so the views must stay
                    // in server order.
                    yearString = dateBeans.get(lastPosition).year;
                    dateString = dateBeans.get(lastPosition).date;
                    timeString = dateBeans.get(lastPosition).time.get(0).time;
                    // Marking a time chosen can enable submit straight away in mode 200, or in
                    // mode 100 once an address is set.
                    isTimeOk = true;
                    canTiJiao();
                }
            }
        });

        // Same as slot 1, with slot index 1.
        tv_shi_jian2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int textColor = tv_shi_jian2.getCurrentTextColor();
                if (getResources().getColor(R.color.default_text_color_8D8D8D) == textColor) {
                    toast("该时间已有安排，请选择其他时间！");
                } else {
                    tv_shi_jian1.setBackgroundResource(R.color.black_tran);
                    tv_shi_jian2.setBackgroundResource(R.mipmap.yuejian_time2_s);
                    tv_shi_jian3.setBackgroundResource(R.color.black_tran);
                    tv_shi_jian4.setBackgroundResource(R.color.black_tran);

                    yearString = dateBeans.get(lastPosition).year;
                    dateString = dateBeans.get(lastPosition).date;
                    timeString = dateBeans.get(lastPosition).time.get(1).time;
                    isTimeOk = true;
                    canTiJiao();
                }
            }
        });

        // Same as slot 1, with slot index 2.
        tv_shi_jian3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int textColor = tv_shi_jian3.getCurrentTextColor();
                if (getResources().getColor(R.color.default_text_color_8D8D8D) == textColor) {
                    toast("该时间已有安排，请选择其他时间！");
                } else {
                    tv_shi_jian1.setBackgroundResource(R.color.black_tran);
                    tv_shi_jian2.setBackgroundResource(R.color.black_tran);
                    tv_shi_jian3.setBackgroundResource(R.mipmap.yuejian_time2_s);
                    tv_shi_jian4.setBackgroundResource(R.color.black_tran);

                    yearString = dateBeans.get(lastPosition).year;
                    dateString = dateBeans.get(lastPosition).date;
                    timeString = dateBeans.get(lastPosition).time.get(2).time;
                    isTimeOk = true;
                    canTiJiao();
                }
            }
        });
        // Same as slot 1, with slot index 3.
        tv_shi_jian4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int textColor = tv_shi_jian4.getCurrentTextColor();
                if (getResources().getColor(R.color.default_text_color_8D8D8D) == textColor) {
                    toast("该时间已有安排，请选择其他时间！");
                } else {
                    tv_shi_jian1.setBackgroundResource(R.color.black_tran);
                    tv_shi_jian2.setBackgroundResource(R.color.black_tran);
                    tv_shi_jian3.setBackgroundResource(R.color.black_tran);
                    tv_shi_jian4.setBackgroundResource(R.mipmap.yuejian_time2_s);

                    yearString = dateBeans.get(lastPosition).year;
                    dateString = dateBeans.get(lastPosition).date;
                    timeString = dateBeans.get(lastPosition).time.get(3).time;
                    isTimeOk = true;
                    canTiJiao();
                }
            }
        });

        tv_bao_cun.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                baoCun();
            }
        });

        tv_ti_jiao_shen_qing.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tijiao();
            }
        });

        // Tracks whether the detailed address has real content so the save button can enable.
        et_xiang_xi_di_zhi.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @SuppressLint("SetTextI18n")
            @Override
            public void afterTextChanged(Editable s) {
                // Trimmed, so whitespace-only input counts as empty. For example, "  " gives
                // length 0, the flag becomes false and save stays disabled.
                String name = s.toString().trim();
                isXiangXIDiZhiOk = name.length() > 0;
                canBaoCun();
            }
        });

        // All flags are still false here, so both buttons start disabled before any server data
        // arrives.
        canBaoCun();//默认不可保存
        canTiJiao();//默认不可提交
        initData();

        // Default mode 100 shows the meeting section and hides the remark section, matching the
        // initial type value.
        ll_bei_zhu.setVisibility(View.GONE);
        ll_mian_tan.setVisibility(View.VISIBLE);
        tv_mian_tan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Switching mode re-runs canTiJiao because the rule depends on type. With a time
                // chosen but no address, mode 200 enables submit and mode 100 disables it again.
                type = 100;
                ll_bei_zhu.setVisibility(View.GONE);
                ll_mian_tan.setVisibility(View.VISIBLE);
                tv_mian_tan.setBackgroundResource(R.mipmap.left_s);
                tv_dian_hua.setBackgroundResource(R.mipmap.right_u);
                canTiJiao();
            }
        });
        tv_dian_hua.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                type = 200;
                ll_bei_zhu.setVisibility(View.VISIBLE);
                ll_mian_tan.setVisibility(View.GONE);
                tv_mian_tan.setBackgroundResource(R.mipmap.left_u);
                tv_dian_hua.setBackgroundResource(R.mipmap.right_s);
                canTiJiao();
            }
        });
        // The current remark is passed in for editing. The edited text returns through
        // UpdateYueJianBeiZhuEvent.
        ll_tian_jia_bei_zhu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, YueJianBeiZhuActivity.class);
                intent.putExtra("beizhu", beiZhu);
                startActivity(intent);
            }
        });
    }

    @Subscribe
    public void companySuccess(UpdateYueJianBeiZhuEvent event) {
        beiZhu = event.beizhu;
        tv_tian_jia_bei_zhu.setText(beiZhu);
    }

    /**
     * 提交
     */
    private void tijiao() {
        // Sends the current selection fields unchanged. The button is only enabled once
        // canTiJiao's conditions hold, so timeString is a picked slot by the time this runs.
        MobclickAgent.onEvent(context, "lxxm_yj_03_2");//预约提交申请
        showRoundProcessDialog(R.string.custom_progress_dialog_tips_empty);
        Map<String, Object> map = new HashMap<>();
        map.put("projectzj", projectzj);
        map.put("date", dateString);
        map.put("time", timeString);
        map.put("year", yearString);
        map.put("addressid", addressid);
        map.put("type", type + "");
        map.put("remark", beiZhu);
        HttpUtils.postJson("http://app-server.example/api/appointment/create", map, new BaseStringCallback(context) {
            @SuppressLint("SetTextI18n")
            @Override
            public void onResponse(String response, int id) {
                // The progress dialog is dismissed before the guards so it closes even when the
                // response is dropped. The isFinishing check stops UI work on a screen that is
                // closing. continueFlag belongs to the base callback and must be true to go on.
                super.onResponse(response, id);
                showRoundProcessDialogCancel();
                if (isFinishing()) return;
                if (!CommonUtils.isNormalJsonString(response)) return;
                if (!continueFlag) return;
                BeanIsappointment beanIsappointment = JSON.parseObject(response, BeanIsappointment.class);
                // resultcode 1 opens the appointment list with the new id, notifies
                // GetProjectDeatilReceivedEvent subscribers, and closes this screen. Any other
                // code is treated as the slot being taken.
                if (beanIsappointment.resultcode == 1) {
                    Intent intent = new Intent(context, WoDeYueJianActivity.class);
                    intent.putExtra("from", TAG);
                    intent.putExtra("isappointmentid", beanIsappointment.isappointmentid);
                    startActivity(intent);
                    EventBus.getDefault().post(new GetProjectDeatilReceivedEvent());
                    finish();
                } else {
                    toast("该时间已有安排，请选择其他时间！");
                }
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                super.onError(call, e, id);
                showRoundProcessDialogCancel();
            }
        }, context);
    }

    /**
     * 获取视图数据
     */
    private void initData() {
        // One progress dialog covers both requests started here. Only the province request's
        // callbacks dismiss it; this first request's callbacks never do. The two responses can
        // arrive in either order.
        showRoundProcessDialog(R.string.custom_progress_dialog_tips_empty);
        Map<String, Object> map = new HashMap<>();
        map.put("projectzj", projectzj);
        HttpUtils.postJson("http://app-server.example/api/appointment/getInitInfo", map, new BaseStringCallback(context) {
            @SuppressLint("SetTextI18n")
            @Override
            public void onResponse(String response, int id) {
                super.onResponse(response, id);
                if (!CommonUtils.isNormalJsonString(response)) return;
                if (!continueFlag) return;
                BeanYueJianShiJianShuJu beanYueJianShiJianShuJu = JSON.parseObject(response, BeanYueJianShiJianShuJu.class);
                // This response's resultcode is compared as the string "1", while the other
                // responses compare the number 1.
                if (("1").equals(beanYueJianShiJianShuJu.resultcode)) {
                    // An empty or null city hides the location row entirely.
                    if (TextUtils.isEmpty(beanYueJianShiJianShuJu.city)) {
                        ll_di_dian.setVisibility(View.GONE);
                    } else {
                        ll_di_dian.setVisibility(View.VISIBLE);
                        tv_di_dian.setText(beanYueJianShiJianShuJu.city);
                    }
                    if (beanYueJianShiJianShuJu.date != null && beanYueJianShiJianShuJu.date.size() > 0) {
                        // Only day 0's slots are shown at first. Exactly four entries are
                        // required; any other count, or null, shows four gray "00:00" slots, which
                        // the slot click treats as taken.
                        List<BeanYueJianShiJianShuJu.DateBean.TimeBean> time = beanYueJianShiJianShuJu.date.get(0).time;
                        if (time != null && time.size() == 4) {
                            tv_shi_jian1.setText(time.get(0).time);
                            tv_shi_jian2.setText(time.get(1).time);
                            tv_shi_jian3.setText(time.get(2).time);
                            tv_shi_jian4.setText(time.get(3).time);
                            // A state of "0" paints the slot gray, meaning taken. Any other value,
                            // including null, paints it dark, meaning free.
                            if ("0".equals(time.get(0).state)) {
                                tv_shi_jian1.setTextColor(context.getResources().getColor(R.color.default_text_color_8D8D8D));
                            } else {
                                tv_shi_jian1.setTextColor(context.getResources().getColor(R.color.default_text_color_3f3f3f));
                            }
                            if ("0".equals(time.get(1).state)) {
                                tv_shi_jian2.setTextColor(context.getResources().getColor(R.color.default_text_color_8D8D8D));
                            } else {
                                tv_shi_jian2.setTextColor(context.getResources().getColor(R.color.default_text_color_3f3f3f));
                            }
                            if ("0".equals(time.get(2).state)) {
                                tv_shi_jian3.setTextColor(context.getResources().getColor(R.color.default_text_color_8D8D8D));
                            } else {
                                tv_shi_jian3.setTextColor(context.getResources().getColor(R.color.default_text_color_3f3f3f));
                            }
                            if ("0".equals(time.get(3).state)) {
                                tv_shi_jian4.setTextColor(context.getResources().getColor(R.color.default_text_color_8D8D8D));
                            } else {
                                tv_shi_jian4.setTextColor(context.getResources().getColor(R.color.default_text_color_3f3f3f));
                            }
                        } else {
                            tv_shi_jian1.setText("00:00");
                            tv_shi_jian2.setText("00:00");
                            tv_shi_jian3.setText("00:00");
                            tv_shi_jian4.setText("00:00");
                            tv_shi_jian1.setTextColor(context.getResources().getColor(R.color.default_text_color_8D8D8D));
                            tv_shi_jian2.setTextColor(context.getResources().getColor(R.color.default_text_color_8D8D8D));
                            tv_shi_jian3.setTextColor(context.getResources().getColor(R.color.default_text_color_8D8D8D));
                            tv_shi_jian4.setTextColor(context.getResources().getColor(R.color.default_text_color_8D8D8D));
                        }

                        // The default selection is day 0 with no time. timeString is "" and
                        // isTimeOk stays false, so submit remains disabled until a slot is tapped.
                        dateString = beanYueJianShiJianShuJu.date.get(0).date;
                        yearString = beanYueJianShiJianShuJu.date.get(0).year;
                        timeString = "";
                        // lastPosition is still 0 here, so it points at the day just marked
                        // selected and shown in the slots.
                        dateBeans = beanYueJianShiJianShuJu.date;

                        beanYueJianShiJianShuJu.date.get(0).isSelect = true;
                        yueJianRiQiAdapter.notifyDataSetChanged();
                    }
                    // No default address shows the entry form for a new one. Otherwise the address
                    // is shown, counts as chosen, and its id is kept for submitting.
                    if (TextUtils.isEmpty(beanYueJianShiJianShuJu.address)) {
                        ll_di_zhi.setVisibility(View.GONE);
                        ll_xuan_ze_di_zhi.setVisibility(View.VISIBLE);
                    } else {
                        ll_di_zhi.setVisibility(View.VISIBLE);
                        ll_xuan_ze_di_zhi.setVisibility(View.GONE);
                        tv_di_zhi.setText(beanYueJianShiJianShuJu.address);
                        isAddressOk = true;
                        canTiJiao();
                        addressid = beanYueJianShiJianShuJu.addressid;
                    }
                }
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                super.onError(call, e, id);
            }
        }, context);

        // Sends an empty body. The returned list feeds the city popup and replaces provinces only
        // when resultcode is 1.
        HttpUtils.postJson("http://app-server.example/api/commons/getProvinceCityTownList", new HashMap(), new BaseStringCallback(context) {
            @SuppressLint("SetTextI18n")
            @Override
            public void onResponse(String response, int id) {
                super.onResponse(response, id);
                showRoundProcessDialogCancel();
                if (isFinishing()) return;
                if (!CommonUtils.isNormalJsonString(response)) return;
                if (!continueFlag) return;
                BeanProvinceCity beanProvinceCity = JSON.parseObject(response, BeanProvinceCity.class);
                if (beanProvinceCity.resultcode == 1) {
                    provinces = beanProvinceCity.resultList;
                }
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                super.onError(call, e, id);
                showRoundProcessDialogCancel();
            }
        }, context);
    }

    /**
     * 保存
     */
    private void baoCun() {
        // Repeats the checks behind canBaoCun. The city check reads beanProvince.name, which is
        // only set through SelectAddressSuccessEvent.
        if (TextUtils.isEmpty(beanProvince.name)) {
            toast("请选择城市");
            return;
        }
        if (TextUtils.isEmpty(et_xiang_xi_di_zhi.getText().toString().trim())) {
            toast("请输入地址");
            return;
        }
        showRoundProcessDialog(R.string.custom_progress_dialog_tips_empty);
        Map<String, Object> map = new HashMap<>();
        // Keys are sent exactly as the server expects them, including the "provence" spelling.
        map.put("provence", beanProvince.name);
        map.put("provence_code", beanProvince.code);
        map.put("city", beanCity.name);
        map.put("city_code", beanCity.code);
        map.put("town", beanArea.name);
        map.put("town_code", beanArea.code);
        map.put("address", et_xiang_xi_di_zhi.getText().toString().trim());
        HttpUtils.postJson("http://app-server.example/api/appointment/saveAddress", map, new BaseStringCallback(context) {
            @SuppressLint("SetTextI18n")
            @Override
            public void onResponse(String response, int id) {
                super.onResponse(response, id);
                showRoundProcessDialogCancel();
                if (isFinishing()) return;
                if (!CommonUtils.isNormalJsonString(response)) return;
                if (!continueFlag) return;
                BeanSaveAddress beanSaveAddress = JSON.parseObject(response, BeanSaveAddress.class);
                if (beanSaveAddress.resultcode == 1) {
                    // The new id becomes the appointment address, and the form switches to display
                    // mode. The shown text joins the parts with no separator: province "A", city
                    // "B", area "C" and detail "D" display as "ABCD".
                    addressid = beanSaveAddress.addressid;
                    ll_di_zhi.setVisibility(View.VISIBLE);
                    ll_xuan_ze_di_zhi.setVisibility(View.GONE);
                    tv_di_zhi.setText(beanProvince.name + beanCity.name + beanArea.name + et_xiang_xi_di_zhi.getText().toString().trim());
                    isAddressOk = true;
                    canTiJiao();
                }
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                super.onError(call, e, id);
                showRoundProcessDialogCancel();
            }
        }, context);
    }

    /**
     * 是否可以提交
     */
    private void canTiJiao() {
        // Mode 200 needs only a time; any other type needs both a time and an address. For
        // example, with isTimeOk true and isAddressOk false, type 200 enables submit but type 100
        // keeps it gray and disabled.
        if (type == 200) {
            //type为200则只需选择时间，不需要地址
            if (isTimeOk) {
                tv_ti_jiao_shen_qing.setBackgroundResource(R.drawable.btn_submit_selector);
                tv_ti_jiao_shen_qing.setEnabled(true);
            } else {
                tv_ti_jiao_shen_qing.setBackgroundResource(R.drawable.circle_button_gray3);
                tv_ti_jiao_shen_qing.setEnabled(false);
            }
        } else {
            if (isAddressOk && isTimeOk) {
                tv_ti_jiao_shen_qing.setBackgroundResource(R.drawable.btn_submit_selector);
                tv_ti_jiao_shen_qing.setEnabled(true);
            } else {
                tv_ti_jiao_shen_qing.setBackgroundResource(R.drawable.circle_button_gray3);
                tv_ti_jiao_shen_qing.setEnabled(false);
            }
        }
    }

    /**
     * 是否可以保存
     */
    private void canBaoCun() {
        // Both a picked city and non-blank detail text are required. The color and the enabled
        // state change together so the look matches the clickability.
        if (isChengShiOk && isXiangXIDiZhiOk) {
            tv_bao_cun.setTextColor(getResources().getColor(R.color.default_text_color_FFDA33));
            tv_bao_cun.setEnabled(true);
        } else {
            tv_bao_cun.setTextColor(getResources().getColor(R.color.default_text_color_8a8a8a));
            tv_bao_cun.setEnabled(false);
        }
    }

    /**
     * 选中城市
     */
    @Subscribe
    @SuppressLint("SetTextI18n")
    public void ProjectFinancingSuccess(SelectAddressSuccessEvent event) {
        // Replaces the three beans that baoCun later sends and shows them joined without a
        // separator. isChengShiOk is never set back to false once a city has been chosen.
        beanProvince = event.beanProvince;
        beanCity = event.beanCity;
        beanArea = event.beanArea;
        tv_xuan_ze_cheng_shi.setText(beanProvince.name + beanCity.name + beanArea.name);
        this.isChengShiOk = true;
        canBaoCun();
    }

    /**
     * 选中地址
     */
    @SuppressLint("SetTextI18n")
    @Subscribe
    public void ProjectFinancingSuccess(SelectAddressEvent event) {
        // Updates addressid and the shown address only; isAddressOk and the submit button are left
        // as they were.
        addressid = event.id;
        tv_di_zhi.setText(event.address);
    }

    @Override
    protected void eventComming(EventCenter eventCenter) {

    }

    /**
     * The back key is consumed (returns true), so the activity only closes through the dialog's
     * confirm button. Other keys fall through to the default handling.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            tipsDialog = new UniversalTipsDialogNew.Builder(context)
                    .setCanceledOnTouchOutside(true)
                    .setTitle("确定返回吗？")
                    .setSecondaryMessage("返回之后填写的内容将被清空")
                    .setPositiveButton("确定", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            MobclickAgent.onEvent(context, "lxxm_yj_02_2");//预约返回确定
                            tipsDialog.dismiss();
                            finish();
                        }
                    })
                    .setNegativeButton("暂不返回", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            tipsDialog.dismiss();
                        }
                    }).create();
            tipsDialog.show();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected View getLoadingTargetView() {
        return null;
    }

    /**
     * Inner, non-static adapter, so it reads and writes dateBeans, lastPosition, the selection
     * strings and the four slot views of the activity.
     */
    public class YueJianRiQiAdapter extends RecyclerView.Adapter<YueJianRiQiAdapter.ViewHolder> {
        @Override
        public YueJianRiQiAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_yue_jian_ri_qi, parent, false);
            return new YueJianRiQiAdapter.ViewHolder(v);
        }


        @SuppressLint({"RecyclerView", "SetTextI18n"})
        @Override
        public void onBindViewHolder(YueJianRiQiAdapter.ViewHolder holder, final int position) {
            // The listener is reattached on every bind and captures this row's position. Tapping
            // the day already shown does nothing.
            holder.ll_ri_qi.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (lastPosition != position) {
                        // Same four-slot rule and gray/dark coloring as initData, applied to the
                        // tapped day.
                        if (dateBeans.get(position).time != null && dateBeans.get(position).time.size() == 4) {
                            tv_shi_jian1.setText(dateBeans.get(position).time.get(0).time);
                            tv_shi_jian2.setText(dateBeans.get(position).time.get(1).time);
                            tv_shi_jian3.setText(dateBeans.get(position).time.get(2).time);
                            tv_shi_jian4.setText(dateBeans.get(position).time.get(3).time);
                            if ("0".equals(dateBeans.get(position).time.get(0).state)) {
                                tv_shi_jian1.setTextColor(context.getResources().getColor(R.color.default_text_color_8D8D8D));
                            } else {
                                tv_shi_jian1.setTextColor(context.getResources().getColor(R.color.default_text_color_3f3f3f));
                            }
                            if ("0".equals(dateBeans.get(position).time.get(1).state)) {
                                tv_shi_jian2.setTextColor(context.getResources().getColor(R.color.default_text_color_8D8D8D));
                            } else {
                                tv_shi_jian2.setTextColor(context.getResources().getColor(R.color.default_text_color_3f3f3f));
                            }
                            if ("0".equals(dateBeans.get(position).time.get(2).state)) {
                                tv_shi_jian3.setTextColor(context.getResources().getColor(R.color.default_text_color_8D8D8D));
                            } else {
                                tv_shi_jian3.setTextColor(context.getResources().getColor(R.color.default_text_color_3f3f3f));
                            }
                            if ("0".equals(dateBeans.get(position).time.get(3).state)) {
                                tv_shi_jian4.setTextColor(context.getResources().getColor(R.color.default_text_color_8D8D8D));
                            } else {
                                tv_shi_jian4.setTextColor(context.getResources().getColor(R.color.default_text_color_3f3f3f));
                            }
                        } else {
                            tv_shi_jian1.setText("00:00");
                            tv_shi_jian2.setText("00:00");
                            tv_shi_jian3.setText("00:00");
                            tv_shi_jian4.setText("00:00");
                            tv_shi_jian1.setTextColor(context.getResources().getColor(R.color.default_text_color_8D8D8D));
                            tv_shi_jian2.setTextColor(context.getResources().getColor(R.color.default_text_color_8D8D8D));
                            tv_shi_jian3.setTextColor(context.getResources().getColor(R.color.default_text_color_8D8D8D));
                            tv_shi_jian4.setTextColor(context.getResources().getColor(R.color.default_text_color_8D8D8D));
                        }

                        // Highlights are cleared because no slot is chosen yet on the new day.
                        tv_shi_jian1.setBackgroundResource(R.color.black_tran);
                        tv_shi_jian2.setBackgroundResource(R.color.black_tran);
                        tv_shi_jian3.setBackgroundResource(R.color.black_tran);
                        tv_shi_jian4.setBackgroundResource(R.color.black_tran);

                        // timeString is cleared and isTimeOk set false so a slot picked on the
                        // previous day cannot be submitted with the new date. Submit is disabled
                        // until a new slot is tapped.
                        dateString = dateBeans.get(position).date;
                        yearString = dateBeans.get(position).year;
                        timeString = "";
                        isTimeOk = false;
                        canTiJiao();

                        // Leaves exactly one day with isSelect true, which the binding below uses
                        // for the highlight and arrow.
                        for (int i = 0; i < dateBeans.size(); i++) {
                            if (i == position) {
                                dateBeans.get(i).isSelect = true;
                            } else {
                                dateBeans.get(i).isSelect = false;
                            }
                        }
                        notifyDataSetChanged();
                        // Updated last, so later slot clicks read year, date and time from this
                        // day.
                        lastPosition = position;
                    }
                }
            });
            holder.tv_ri_qi.setText(dateBeans.get(position).date);
            holder.tv_zhou_ji.setText(dateBeans.get(position).week);
            // The selected day gets the highlighted background and a visible arrow. Other days
            // keep their space but hide the arrow, using INVISIBLE rather than GONE.
            if (dateBeans.get(position).isSelect) {
                holder.ll_ri_qi.setBackgroundResource(R.mipmap.yuejian_time_s);
                holder.iv_jian_tou.setVisibility(View.VISIBLE);
            } else {
                holder.ll_ri_qi.setBackgroundResource(R.color.black_tran);
                holder.iv_jian_tou.setVisibility(View.INVISIBLE);
            }
        }


        @Override
        public int getItemCount() {
            return dateBeans.size();
        }


        class ViewHolder extends RecyclerView.ViewHolder {
            LinearLayout ll_ri_qi;
            TextView tv_ri_qi;
            TextView tv_zhou_ji;
            ImageView iv_jian_tou;

            /**
             * Looks up the four row views once per created holder so rebinding does not search the
             * layout again.
             */
            ViewHolder(View v) {
                super(v);
                ll_ri_qi = (LinearLayout) v.findViewById(R.id.ll_ri_qi);
                tv_ri_qi = (TextView) v.findViewById(R.id.tv_ri_qi);
                tv_zhou_ji = (TextView) v.findViewById(R.id.tv_zhou_ji);
                iv_jian_tou = (ImageView) v.findViewById(R.id.iv_jian_tou);
            }
        }
    }

    @Override
    protected boolean isBindEventBusHere() {
        return true;
    }

    @Override
    protected boolean isApplyStatusBarTranslucency() {
        return false;
    }

    @Override
    protected boolean toggleOverridePendingTransition() {
        return false;
    }

    @Override
    protected BaseAppCompatActivity.TransitionMode getOverridePendingTransitionMode() {
        return null;
    }
}
