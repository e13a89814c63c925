/*
 * Collects a single-investment amount range and a currency, then posts them as a FundRangeEvent
 * when the user saves. loadIntentData prefills both amounts and the currency from intent extras.
 * The currency can then be changed through a CurrencyPopupWindow opened from the label or the
 * arrow, and the new choice comes back through onFieldSelectSuccessEvent, which replaces
 * selectedCurrency. The save handler checks the fields in a fixed order, and only a full pass
 * posts the event and finishes the screen.
 */
package com.ralvatra.activity.auth;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.InjectView;

import com.ralvatra.BaseActivity;
import com.ralvatra.PemApplication;
import com.ralvatra.R;
import com.ralvatra.base.BaseAppCompatActivity;
import com.ralvatra.bean.BeanFieldChildItem;
import com.ralvatra.event.ActivityEvent;
import com.ralvatra.events.CurrencySelectSuccessEvent;
import com.ralvatra.event.FundRangeEvent;
import com.ralvatra.network.netstatus.NetUtils;
import com.ralvatra.utils.CommonUtils;
import com.ralvatra.view.CustomTitle;
import com.ralvatra.view.custompopupwindow.CurrencyPopupWindow;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.util.ArrayList;
import java.util.List;

public class InvestorAuthFundActivity extends BaseActivity {
    @Override
    protected int getLayoutId() {
        return R.layout.activity_investorauth_fund;
    }

    @Override
    protected View getContentView() {
        return null;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {

    }

    @Override
    protected boolean isSwipeEnabled() {
        return true;
    }

    @Override
    protected boolean isTitleHidden() {
        return false;
    }


    @InjectView(R.id.ctitle)
    CustomTitle ctitle;
    @InjectView(R.id.et_fund_min)
    EditText et_fund_min;
    @InjectView(R.id.et_fund_max)
    EditText et_fund_max;
    @InjectView(R.id.select_currency)
    TextView select_currency;
    @InjectView(R.id.iv_down)
    ImageView iv_down;
    private List<BeanFieldChildItem> fundList = new ArrayList<BeanFieldChildItem>();

    @Override
    protected void initView() {
        ctitle.setBackRed(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();

            }
        });
        ctitle.setTitle(R.string.activity_investorauth_focusamount_trim);
        ctitle.setRightText("保存", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Checks run in this order: min present, max present, currency value and name
                // present, both amounts numbers, then min not above max. Only the first failure is
                // shown.
                if (TextUtils.isEmpty(et_fund_min.getText().toString())) {
                    toast("请输入单笔最小投资额！");
                } else if (TextUtils.isEmpty(et_fund_max.getText().toString())) {
                    toast("请输入单笔最大投资额！");
                } else if (TextUtils.isEmpty(selectedCurrency.value) || TextUtils.isEmpty(selectedCurrency.name)) {
                    toast("请选择投资币种！");
                } else if (!et_fund_min.getText().toString().matches("\\d+\\.?\\d*") || !et_fund_max.getText().toString().matches("\\d+\\.?\\d*")) {
                    toast("请输入正确的投资额！");
                } else if (Float.compare(Float.parseFloat(et_fund_min.getText().toString()), Float.parseFloat(et_fund_max.getText().toString())) == 1) {
                    toast("投资额度最小额度不能大于最大额度！");
                } else  {
                    // The raw input strings are sent, not the parsed floats, together with the
                    // current currency item.
                    EventBus.getDefault().post(new FundRangeEvent(et_fund_min.getText().toString(), et_fund_max.getText().toString(), selectedCurrency));
                    finish();
                }
            }
        });
        loadIntentData();
        setClickListeners();
        CommonUtils.setPricePoint(et_fund_min);
        CommonUtils.setPricePoint(et_fund_max);
    }

    @Override
    protected BaseAppCompatActivity.TransitionMode getTransitionMode() {
        return null;
    }

    @Override
    protected boolean needsLogin() {
        return false;
    }

    @Override
    protected void onNetChanged(NetUtils.NetType type) {

    }

    @Override
    protected void loadData() {

    }

    private void setClickListeners() {
        // The label and the arrow open the same popup anchored at the tapped view, and each also
        // hides the soft keyboard.
        select_currency.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CurrencyPopupWindow popupWindow = new CurrencyPopupWindow(mContext);
                popupWindow.showAtLocation(v);
                // 隐藏输入键盘
                hideInputMethod();
            }
        });
        iv_down.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CurrencyPopupWindow popupWindow = new CurrencyPopupWindow(mContext);
                popupWindow.showAtLocation(v);
                // 隐藏输入键盘
                hideInputMethod();
            }
        });
    }

    /**
     * Never null once loadIntentData has run; the save handler reads its fields, so loadIntentData
     * must run before any save tap, which initView ensures.
     */
    BeanFieldChildItem selectedCurrency = null;
    private String minFund = null;
    private String maxFund = null;
    private String currencyCode = null;
    private String currencyName = null;

    private void loadIntentData() {
        fundList = PemApplication.getInstance().getFundList();

        if (selectedCurrency == null) {
            selectedCurrency = new BeanFieldChildItem();
        }
        minFund = getIntent().getStringExtra("minfund");
        maxFund = getIntent().getStringExtra("maxfund");
        currencyCode = getIntent().getStringExtra("currencyzj");
        currencyName = getIntent().getStringExtra("currencyname");
        // Each extra is applied only when present, so a missing extra leaves the input, the label
        // or the item field as it was; a currency code without a name fills the item's value but
        // leaves the label unchanged.
        if(minFund != null){
            et_fund_min.setText(minFund);
        }
        if(maxFund != null){
            et_fund_max.setText(maxFund);
        }
        if(currencyCode != null){
            selectedCurrency.value = currencyCode;
        }
        if(currencyName != null){
            select_currency.setText(currencyName);
            selectedCurrency.name = currencyName;
        }

    }

    @Override
    protected void onEvent(ActivityEvent event) {

    }

    @Subscribe
    public void onFieldSelectSuccessEvent(CurrencySelectSuccessEvent currencyEvent) {
        // The incoming item replaces the one built in loadIntentData, so its value and name are
        // the ones the save check and the posted event use.
        select_currency.setText(currencyEvent.beanFieldChildItem.name);
        selectedCurrency = currencyEvent.beanFieldChildItem;
    }
}
