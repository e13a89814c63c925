/*
 * Lets the user view and edit a personal profile: name, position, work phone, weixinid, company
 * name and address. bindListeners sets up the custom title's back and save actions, labels each
 * row and caps its input, and then requests the stored profile. Saving goes through
 * PersonalInfoManagerSaveClickListener, which validates the form before it calls submitInfo to
 * post all six values. Both requests pass their replies to callbacks built from this activity and
 * rootView.
 */
package com.ralvatra.activity.company;

import android.os.Bundle;
import android.text.InputFilter;
import android.text.InputType;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.ralvatra.BaseActivity;
import com.ralvatra.R;
import com.ralvatra.base.BaseAppCompatActivity;
import com.ralvatra.event.ActivityEvent;
import com.ralvatra.network.netstatus.NetUtils;
import com.ralvatra.utils.ApiUrls;
import com.ralvatra.view.CustomTitle;
import com.ralvatra.view.combinelayout.ExUniversalLayout;

import java.util.HashMap;
import java.util.Map;

/**
 * 个人信息管理页
 */
public class PersonalInfoManagerActivity extends BaseActivity {


    /**
     * All seven views are assigned by PersonalInfoManagerActivity$$ViewInjector. They are
     * package-visible so the injector and the save listener can read them.
     */
    @InjectView(R.id.ctitle)
    CustomTitle ctitle;
    @InjectView(R.id.layout_name)
    ExUniversalLayout layout_name;
    @InjectView(R.id.layout_position)
    ExUniversalLayout layout_position;
    @InjectView(R.id.layout_tel)
    ExUniversalLayout layout_tel;
    @InjectView(R.id.layout_weixinid)
    ExUniversalLayout layout_weixinid;
    @InjectView(R.id.layout_corpname)
    ExUniversalLayout layout_corpname;
    @InjectView(R.id.layout_address)
    ExUniversalLayout layout_address;


    @Override
    protected void initData(Bundle savedInstanceState) {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_pi_manager;
    }

    @Override
    protected void onEvent(ActivityEvent event) {

    }

    @Override
    protected View getToolbar() {
        return null;
    }

    @Override
    protected void bindListeners() {
        // The back handler only finishes the activity; the right-hand text 保存 runs validation
        // before any save request.
        ctitle.setBackRed(new PersonalInfoManagerBackClickListener(this));
        ctitle.setTitle(R.string.activity_personla_info_manager);
        ctitle.setRightText("保存", new PersonalInfoManagerSaveClickListener(this));
        // initLayoutViews runs before loadPersonalInfo, so every row already has its label, hint
        // and length limit when the load request starts.
        initLayoutViews();

        loadPersonalInfo();

    }

    @Override
    protected boolean isTitleVisible() {
        return false;
    }

    @Override
    protected void onNetworkChanged(NetUtils.NetType type) {

    }

    @Override
    protected void onReconnect() {

    }

    @Override
    protected boolean isSwipeBackEnabled() {
        return false;
    }

    @Override
    protected boolean isNetworkAware() {
        return false;
    }

    @Override
    protected BaseAppCompatActivity.TransitionMode getTransitionMode() {
        return null;
    }

    /**
     * 加载个人信息
     */
    private void loadPersonalInfo() {
        // The load request carries no parameters of its own; LoadInfoCallback receives the reply
        // together with this activity and rootView.
        HashMap<String, Object> params = new HashMap<>();
        request(ApiUrls.UNDERLINE_PERSONAL_INFO_LOAD, params, new LoadInfoCallback(this, rootView));
    }


    /**
     * 初始化设置
     */
    private void initLayoutViews() {

        //点击隐藏键盘
        ButterKnife.findById(rootView, R.id.scrollView).setOnTouchListener(new HideKeyboardTouchListener(this));

        // Each row gets a label, a hint and one LengthFilter. setFilters replaces any filters
        // already on the field. The limits are: name 50, position 50, tel 15, weixinid 30, company
        // name 100, address 100 characters.
        layout_name.getNameText().setText(R.string.personal_info_name);
        layout_name.getValueText().setHint(R.string.personal_info_name_input);
        layout_name.getValueText().setFilters(new InputFilter[]{new InputFilter.LengthFilter(50)});


        layout_position.getNameText().setText(R.string.personal_info_position);
        layout_position.getValueText().setHint(R.string.personal_info_position_input);
        layout_position.getValueText().setFilters(new InputFilter[]{new InputFilter.LengthFilter(50)});


        layout_tel.getNameText().setText(R.string.personal_info_tel);
        layout_tel.getValueText().setHint(R.string.personal_info_tel_input);
        // The phone input type brings up a phone keypad, and the 15-character filter still caps
        // pasted text.
        layout_tel.getValueText().setInputType(InputType.TYPE_CLASS_PHONE);
        layout_tel.getValueText().setFilters(new InputFilter[]{new InputFilter.LengthFilter(15)});


        layout_weixinid.getNameText().setText(R.string.personal_info_weixinid);
        layout_weixinid.getValueText().setHint(R.string.personal_info_weixinid_input);
        layout_weixinid.getValueText().setFilters(new InputFilter[]{new InputFilter.LengthFilter(30)});

        layout_corpname.getNameText().setText(R.string.personal_info_corpname);
        layout_corpname.getValueText().setHint(R.string.personal_info_corpname_input);
        layout_corpname.getValueText().setFilters(new InputFilter[]{new InputFilter.LengthFilter(100)});

        layout_address.getNameText().setText(R.string.personal_info_address);
        layout_address.getValueText().setHint(R.string.personal_info_address_input);
        layout_address.getValueText().setFilters(new InputFilter[]{new InputFilter.LengthFilter(100)});

    }


    /**
     * 保存个人信息
     */
    final void submitInfo() {
        // Package-visible so the save listener can call it once validation passes. Every value is
        // sent exactly as typed, without trimming; weixinid and address can go out as empty
        // strings because the listener never checks them.
        Map<String, Object> params = new HashMap<>();
        params.put("name", layout_name.getValueText().getText().toString());
        params.put("position", layout_position.getValueText().getText().toString());
        params.put("tel", layout_tel.getValueText().getText().toString());
        params.put("weixinid", layout_weixinid.getValueText().getText().toString());
        params.put("corpname", layout_corpname.getValueText().getText().toString());
        params.put("address", layout_address.getValueText().getText().toString());
        // SaveInfoCallback is built the same way as LoadInfoCallback, from this activity and
        // rootView, and handles the save reply.
        request(ApiUrls.UNDERLINE_PERSONAL_INFO_SAVE, params, new SaveInfoCallback(this, rootView));
    }
}
