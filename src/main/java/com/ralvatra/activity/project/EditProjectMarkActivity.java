/*
 * Edits a project's partner note: the partner's phone, name and recommended province and city.
 * Starting values come from intent extras. Typing a phone of 11 or more characters sends a lookup,
 * and its result code either fills and locks the name and city or unlocks them for manual entry.
 * The city is picked in an AreaPopWindow2 fed by a province list loaded at startup, and the choice
 * comes back through a SelectAddressSuccessEvent2. Saving validates the fields, posts an
 * UpdateEditProjectMarkInfoEvent over EventBus instead of setting an activity result, then closes.
 */
package com.ralvatra.activity.project;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.InjectView;

import com.alibaba.fastjson.JSON;
import com.ralvatra.BaseActivity;
import com.ralvatra.R;
import com.ralvatra.base.BaseAppCompatActivity;
import com.ralvatra.base.BaseStringCallback;
import com.ralvatra.bean.BeanCity2;
import com.ralvatra.bean.BeanPartner;
import com.ralvatra.bean.BeanProvince2;
import com.ralvatra.bean.BeanProvinceCity2;
import com.ralvatra.bean.UpdateEditProjectMarkInfoEvent;
import com.ralvatra.events.EventCenter;
import com.ralvatra.events.SelectAddressSuccessEvent2;
import com.ralvatra.network.netstatus.NetUtils;
import com.ralvatra.utils.CommonUtils;
import com.ralvatra.utils.HttpUtils;
import com.ralvatra.view.CustomTitle;
import com.ralvatra.view.custompopupwindow.AreaPopWindow2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 编辑备注
 */
public class EditProjectMarkActivity extends BaseActivity {
    /**
     * These are the intent extra keys read in initViewsAndEvents. The province and city extras
     * hold JSON that fastjson parses into BeanProvince2 and BeanCity2; the phone and name extras
     * hold plain strings.
     */
    public static final String Partner_Phone = "partner_phone";//合伙人电话
    public static final String Partner_Name = "partner_name";//合伙人姓名
    public static final String Recommend_Province = "recommend_province";//推荐省
    public static final String Recommend_City = "recommend_city";//推荐市

    @InjectView(R.id.ctitle)
    CustomTitle ctitle;
    @InjectView(R.id.et_partner_phone)
    EditText et_partner_phone;//合伙人电话
    @InjectView(R.id.et_partner_name)
    EditText et_partner_name;//合伙人姓名
    @InjectView(R.id.ll_recommend_city)
    LinearLayout ll_recommend_city;//推荐选择
    @InjectView(R.id.tv_recommend_city)
    TextView tv_recommend_city;//推荐选择

    /**
     * Holds the result code of the last parsed phone lookup. It starts at 0 and changes only when
     * a response is parsed, so a -12 keeps blocking save until a later response replaces it.
     */
    private int resultcode;//判断合伙人手机号码是否重复

    /**
     * Province list for the city picker. It stays this empty list until initData's request returns
     * code 1, and then the field is replaced rather than filled.
     */
    List<BeanProvince2> provinces = new ArrayList<BeanProvince2>();

    /**
     * Current province and city selection, sent with the save event. They are filled from intent
     * extras, changed in place by a lookup with code 1, or replaced by the picker's event.
     */
    private BeanProvince2 beanProvince = new BeanProvince2();
    private BeanCity2 beanCity = new BeanCity2();

    @Override
    protected void getBundleExtras(Bundle extras) {
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_edit_project_mark;
    }

    @SuppressLint("SetTextI18n")
    @Override
    protected void initViewsAndEvents() {
        ctitle.setTitle("备注");
        ctitle.setBackRed(new View.OnClickListener(){
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Checks run in a fixed order and stop at the first failure: duplicate phone from the last
        // lookup (-12), empty phone, phone format, empty name, then empty city label. All text is
        // compared trimmed.
        ctitle.setRightText("保存", new View.OnClickListener(){
            @Override
            public void onClick(View v) {
                if(resultcode==-12){
                    toast("该手机号码已存在，请填写正确的手机号码");
                    return;
                }

                if(TextUtils.isEmpty(et_partner_phone.getText().toString().trim())){
                    toast("请填写所推荐合伙人手机号");
                    return;
                }else if(!CommonUtils.checkMobile(et_partner_phone.getText().toString().trim())){
                    toast("手机号码格式错误");
                    return;
                }else if(TextUtils.isEmpty(et_partner_name.getText().toString().trim())){
                    toast("请填写所推荐合伙人姓名");
                    return;
                }else if(TextUtils.isEmpty(tv_recommend_city.getText().toString().trim())){
                    toast("请填写所推荐城市");
                    return;
                }else {
                    //发送备注信息
                    EventBus.getDefault().post(new UpdateEditProjectMarkInfoEvent(et_partner_phone.getText().toString().trim(), et_partner_name.getText().toString().trim(), beanProvince, beanCity));
                    // The values leave only through the event posted above, so nothing is returned
                    // to the caller by activity result.
                    finish();
                }
            }
        });

        // Focus goes to the phone field at once, and the soft keyboard is requested 100 ms later
        // through a Handler rather than during setup.
        et_partner_phone.setFocusableInTouchMode(true);
        et_partner_phone.requestFocus();
        //显示键盘
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                manager.showSoftInput(et_partner_phone, 0);
            }
        }, 100);

        // The watcher is attached before the intent extras are applied, so setting a prefilled
        // phone further down also runs it.
        et_partner_phone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The length test uses the untrimmed text, so 11 characters counting spaces is
                // enough to start validation. The format check and the lookup both use the trimmed
                // number.
                if(et_partner_phone.getText().toString().length()>=11){
                    if(!CommonUtils.checkMobile(et_partner_phone.getText().toString().trim())){
                        toast("手机号码格式错误");
                        et_partner_name.setText("");
                        tv_recommend_city.setText("");
                        et_partner_name.setEnabled(false);
                        ll_recommend_city.setClickable(false);
                    }else {
                        // The progress dialog covers the lookup and is dismissed in both onError
                        // and onResponse.
                        showRoundProcessDialog(R.string.custom_progress_dialog_tips_empty);
                        Map<String, Object> map = new HashMap<>();
                        map.put("phone", et_partner_phone.getText().toString().trim());
                        HttpUtils.postJson("http://service.example/api/projectlib/getPartnerByPhone", map, new BaseStringCallback(context) {
                            @Override
                            public void onError(Call call, Exception e, int id) {
                                super.onError(call, e, id);
                                showRoundProcessDialogCancel();
                            }

                            @Override
                            public void onResponse(String response, int id) {
                                super.onResponse(response, id);
                                showRoundProcessDialogCancel();
                                // The dialog is already dismissed before these early returns. So
                                // it never stays up when the activity is finishing, the body is
                                // not normal JSON or continueFlag is false.
                                if (isFinishing()) {
                                    return;
                                }
                                if (!CommonUtils.isNormalJsonString(response)) {
                                    return;
                                }
                                if (!continueFlag) {
                                    return;
                                }
                                BeanPartner beanPartner=JSON.parseObject(response, BeanPartner.class);
                                // Stored for every parsed response, including codes that only show
                                // a toast, so the save button acts on the latest outcome.
                                resultcode=beanPartner.resultcode;
                                //根据状态来判断请求是否成功
                                if (beanPartner.resultcode == 1) {
                                    // Code 1 means a known partner: name and city come from the
                                    // response and editing of both is locked. The province and
                                    // city objects are updated in place, so the save event and the
                                    // picker see the new names and codes.
                                    et_partner_name.setVisibility(View.VISIBLE);
                                    ll_recommend_city.setVisibility(View.VISIBLE);
                                    et_partner_name.setEnabled(false);
                                    ll_recommend_city.setClickable(false);

                                    et_partner_name.setText(beanPartner.name);
                                    beanProvince.name=beanPartner.province;
                                    beanProvince.code=beanPartner.provincecode;
                                    beanCity.name=beanPartner.city;
                                    beanCity.code=beanPartner.citycode;
                                    tv_recommend_city.setText(beanProvince.name+beanCity.name);
                                }else if(beanPartner.resultcode == 2){
                                    // Code 2 means no record for this number: name and city are
                                    // shown and made editable for manual entry, keeping whatever
                                    // text they hold.
                                    et_partner_name.setVisibility(View.VISIBLE);
                                    ll_recommend_city.setVisibility(View.VISIBLE);
                                    et_partner_name.setEnabled(true);
                                    ll_recommend_city.setClickable(true);
                                }else if(beanPartner.resultcode == -11){
                                    //手机号为空
                                    toast("手机号为空");
                                }else if(beanPartner.resultcode == -12){
                                    //手机号码已存在
                                    toast("该手机号码已存在，请填写正确的手机号码");
                                }else if(beanPartner.resultcode == 0){
                                    //系统异常
                                    toast("系统异常");
                                }else {
                                    //系统异常
                                    toast("系统异常");
                                }
                            }
                        }, context);
                    }
                }else {
                    // Under 11 characters, name and city are cleared and locked until a later
                    // lookup returns code 2. resultcode is left unchanged here.
                    et_partner_name.setText("");
                    tv_recommend_city.setText("");
                    et_partner_name.setEnabled(false);
                    ll_recommend_city.setClickable(false);
                }
            }
        });

        ll_recommend_city.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //隐藏键盘
                hideInputMethod();
                // The picker gets the current province list and selection objects. If initData has
                // not returned yet, it gets the initial empty list. A later reassignment of
                // provinces does not reach a popup that is already open.
                new AreaPopWindow2(context, provinces, beanProvince, beanCity)
                        .showAtLocation(v);
            }
        });

        // Name and city start locked; only a lookup with code 2 unlocks them.
        et_partner_name.setEnabled(false);
        ll_recommend_city.setClickable(false);

        // Empty or missing extras keep the objects created by the field initializers.
        if(!TextUtils.isEmpty(getIntent().getStringExtra(Recommend_Province))){
            beanProvince=JSON.parseObject(getIntent().getStringExtra(Recommend_Province), BeanProvince2.class);
        }
        if(!TextUtils.isEmpty(getIntent().getStringExtra(Recommend_City))){
            beanCity=JSON.parseObject(getIntent().getStringExtra(Recommend_City), BeanCity2.class);
        }
        // The label is the province name followed directly by the city name, with no separator.
        tv_recommend_city.setText(beanProvince.name+beanCity.name);

        if(!TextUtils.isEmpty(getIntent().getStringExtra(Partner_Name))){
            String partner_name=getIntent().getStringExtra(Partner_Name);
            et_partner_name.setText(partner_name);
        }

        // The name was set above, before the phone. This setText fires the watcher. Under 11
        // characters, it clears the name and city just applied. Otherwise a lookup with code 2
        // keeps the prefilled name, and code 1 replaces it with the server's.
        if(!TextUtils.isEmpty(getIntent().getStringExtra(Partner_Phone))){
            String partner_phone=getIntent().getStringExtra(Partner_Phone);
            et_partner_phone.setText(partner_phone);
            et_partner_name.setVisibility(View.VISIBLE);
            ll_recommend_city.setVisibility(View.VISIBLE);
        }

        initData();
    }

    /**
     * Loads the province and city tree for the picker. Only a code 1 response stores it. Errors,
     * other codes or a finishing activity leave provinces as it was.
     */
    private void initData(){
        showRoundProcessDialog(R.string.custom_progress_dialog_tips_empty);
        HashMap<String, Object> params = new HashMap<String, Object>();
        HttpUtils.postJson("http://service.example/api/commons/getProvinceCityList", params, new BaseStringCallback(context) {
            @Override
            public void onError(Call call, Exception e, int id) {
                super.onError(call, e, id);
                showRoundProcessDialogCancel();
            }

            @Override
            public void onResponse(String response, int id) {
                super.onResponse(response, id);
                showRoundProcessDialogCancel();
                if (isFinishing()) {
                    return;
                }
                if (!CommonUtils.isNormalJsonString(response)) {
                    return;
                }
                if (!continueFlag) {
                    return;
                }
                BeanProvinceCity2 beanProvinceCity = JSON.parseObject(response, BeanProvinceCity2.class);
                //根据状态来判断请求是否成功
                if (beanProvinceCity.resultcode == 1) {
                    provinces = beanProvinceCity.resultList;
                }
            }
        }, context);
    }

    /**
     * Receives the picker's choice and swaps both selection references for the event's objects, so
     * the next save carries them and the label shows the new names.
     */
    @Subscribe
    @SuppressLint("SetTextI18n")
    public void ProjectFinancingSuccess(SelectAddressSuccessEvent2 event) {
        beanProvince = event.beanProvince;
        beanCity = event.beanCity;
        tv_recommend_city.setText(beanProvince.name + beanCity.name);
    }

    @Override
    protected boolean isBindEventBusHere() {
        return true;
    }

    @Override
    protected View getLoadingTargetView() {
        return null;
    }

    /**
     * Network changes and EventCenter events are ignored on this screen.
     */
    @Override
    protected void onNetworkConnected(NetUtils.NetType type) {
    }

    @Override
    protected void onNetworkDisConnected() {

    }

    /**
     * With null here and false in the toggle below, no custom enter or exit transition is
     * requested.
     */
    @Override
    protected BaseAppCompatActivity.TransitionMode getOverridePendingTransitionMode() {
        return null;
    }

    @Override
    protected boolean toggleOverridePendingTransition() {
        return false;
    }

    @Override
    protected void eventComming(EventCenter eventCenter) {

    }

    @Override
    protected boolean isApplyStatusBarTranslucency() {
        return false;
    }


}
