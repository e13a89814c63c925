/*
 * Lets the user pick WeChat or Alipay and pay for a package or an existing order. The pay button
 * first asks the server for a waiting order, which can supply orderNum. It then creates a pay
 * order keyed by that number or by packageId and hands the reply to the Alipay or WeChat helper.
 * The chosen payType and the parsed pay order stay in fields so payResult can build the success
 * screen after the Alipay callback. An "OPERATION_DONE" broadcast, registered in
 * initViewsAndEvents and removed in onDestroy, closes the screen.
 */
package com.ralvatra.activity.mine;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;

import butterknife.InjectView;

import com.alibaba.fastjson.JSON;
import com.ralvatra.BaseActivity;
import com.ralvatra.R;
import com.ralvatra.base.BaseAppCompatActivity;
import com.ralvatra.base.BaseStringCallback;
import com.ralvatra.bean.BeanResult;
import com.ralvatra.events.EventCenter;
import com.ralvatra.network.netstatus.NetUtils;
import com.ralvatra.utils.CheckDoubleClick;
import com.ralvatra.utils.HttpUtils;
import com.ralvatra.utils.pay.AlipayUtils;
import com.ralvatra.utils.pay.PayBean;
import com.ralvatra.utils.pay.PayEventCallback;
import com.ralvatra.utils.pay.PayRequestBean;
import com.ralvatra.utils.pay.WxPayUtils;
import com.ralvatra.view.CustomTitle;
import com.tencent.mm.opensdk.openapi.IWXAPI;

import java.util.HashMap;

import okhttp3.Call;

/**
 * 选择支付方式的界面
 *
 */
public class SelectPaymentActivity extends BaseActivity implements View.OnClickListener, PayEventCallback {
    @InjectView(R.id.ctitle)
    CustomTitle ctitle;
    @InjectView(R.id.wechat_rb)
    RadioButton wechatRb;
    @InjectView(R.id.alipay_rb)
    RadioButton alipayRb;
    @InjectView(R.id.go_pay_btn)
    ImageView goPayBtn;
    private IWXAPI api;
    /**
     * Pay channel code, "2" for Alipay and "1" otherwise; it is set when the waiting-order reply
     * arrives and read again in payResult.
     */
    private String payType;
    /**
     * Order to pay. It comes from the "orderNum" extra and is overwritten by the waiting-order
     * reply when that reply has resultcode -11.
     */
    private String orderNum;
    /**
     * Channel from the "payType" extra; it is only used to preselect a radio button.
     */
    private String payMethod;
    /**
     * Package to buy, "1" when the extra is absent; it is sent only when no order number is known.
     */
    private String packageId;
    private int index;
    private byte[] bytes;
    private OperationDoneReceiver operationDoneReceiver;
    /**
     * Kept after createPayOrder replies so the delayed success step in payResult can read the
     * trade number.
     */
    private PayRequestBean payInfoBean;

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Keeps the two buttons exclusive: tapping WeChat while Alipay is checked moves the
            // check, and tapping the already checked one changes nothing. The Alipay case below
            // mirrors this.
            case R.id.wechat_rb:
                if (alipayRb.isChecked()) {
                    wechatRb.setChecked(true);
                    alipayRb.setChecked(false);
                }
                break;
            case R.id.alipay_rb:
                if (wechatRb.isChecked()) {
                    wechatRb.setChecked(false);
                    alipayRb.setChecked(true);
                }
                break;
            case R.id.go_pay_btn:
                // A fast repeat tap is ignored so two pay flows are not started at once.
                if (CheckDoubleClick.isFastDoubleClick()) return;
                getCanPurchase();
                break;
        }

    }

    public void getCanPurchase() {
        // This dialog stays up across both requests; it is closed by either request's error
        // handler or by the createPayOrder response.
        showRoundProcessDialog(R.string.custom_progress_dialog_tips_empty);
        String url = "https://shop.example/api/pay/getWaitingPayOrder";
        HttpUtils.postJson(url,
                "",
                new BaseStringCallback(context) {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        super.onError(call, e, id);
                        showRoundProcessDialogCancel();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        super.onResponse(response, id);
                        BeanResult bean = JSON.parseObject(response, BeanResult.class);
                        // Only resultcode -11 replaces orderNum with the returned number; any
                        // other code keeps the number from the extras, if any.
                        if (bean.resultcode == -11) {
                            orderNum = bean.ordernumber;
                        }
                        // The checked button decides the code sent to createPayOrder: Alipay gives
                        // "2", otherwise "1". The value is also stored in the field for payResult.
                        if (alipayRb.isChecked()) {
                            payType = "2";
                            getOrderBean("" + packageId, payType);
                        } else {
                            payType = "1";
                            getOrderBean("" + packageId, payType);
                        }
                    }
                },
                context);

    }

    /**
     * 广播
     */
    private void paymentDoneReceiver() {
        // Listens for the "OPERATION_DONE" action; the receiver field must be set here before
        // onDestroy unregisters it.
        IntentFilter intentFilter = new IntentFilter("OPERATION_DONE");
        operationDoneReceiver = new OperationDoneReceiver();
        registerReceiver(operationDoneReceiver, intentFilter);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Relies on initViewsAndEvents having registered the receiver, because unregistering a
        // receiver that was never registered throws IllegalArgumentException.
        unregisterReceiver(operationDoneReceiver);
    }

    @Override
    protected void getBundleExtras(Bundle extras) {
        packageId = extras.getString("package_id", "1");
        index = extras.getInt("index", 1);
        orderNum = extras.getString("orderNum");
        payMethod = extras.getString("payType");
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_select_payment;
    }

    @Override
    protected boolean isApplyStatusBarTranslucency() {
        return false;
    }

    @Override
    protected boolean isBindEventBusHere() {
        return false;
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

    @Override
    protected View getLoadingTargetView() {
        return null;
    }

    @Override
    protected void initViewsAndEvents() {
        ctitle.setTitle("支付方式");
        // Alipay is preselected only when both an order number and payMethod "2" came in the
        // extras; every other case preselects WeChat.
        if (orderNum != null) {
            if (payMethod != null) {
                if (payMethod.equals("2")) {
                    alipayRb.setChecked(true);
                } else {
                    wechatRb.setChecked(true);
                }
            } else {
                wechatRb.setChecked(true);
            }
        } else {
            wechatRb.setChecked(true);
        }
        ctitle.setBackRed(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        goPayBtn.setImageResource(R.drawable.btn_pay_senior);
        goPayBtn.setOnClickListener(this);
        wechatRb.setOnClickListener(this);
        alipayRb.setOnClickListener(this);
        paymentDoneReceiver();
    }

    @Override
    protected BaseAppCompatActivity.TransitionMode getOverridePendingTransitionMode() {
        return null;
    }

    @Override
    protected boolean toggleOverridePendingTransition() {
        return false;
    }

    /**
     * 获取请求后的orderbean
     *
     * @param packageId
     * @param payType
     */
    public void getOrderBean(String packageId, final String payType) {
        String url = "https://shop.example/api/pay/createPayOrder";
        HashMap<String, String> params = new HashMap<>();
        // A known order number is sent instead of packageid, so params carries exactly one of the
        // two keys plus payType.
        if (orderNum != null && orderNum.length() > 0) {
            params.put("ordernumber", "" + orderNum);
        } else {
            params.put("packageid", packageId);
        }
        params.put("payType", payType);
        HttpUtils.postJson(url,
                params,
                new BaseStringCallback(context) {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        super.onError(call, e, id);
                        showRoundProcessDialogCancel();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        super.onResponse(response, id);
                        // The progress dialog is closed before the payment helper takes over.
                        showRoundProcessDialogCancel();
                        if (response != null) {
                            // The parsed bean is stored in the field, not a local, because
                            // payResult reads its trade number later.
                            payInfoBean = JSON.parseObject(response, PayRequestBean.class);
                            payOrder(payType, payInfoBean.data);
                        }
                    }
                },
                context);
    }

    /**
     * The "2" passed in from getCanPurchase takes the Alipay path, with this activity as the
     * result callback; the "1" falls to the WeChat helper. A null bean starts neither.
     */
    private void payOrder(String payType, PayBean bean) {
        if (payType == "2") {
            if (bean != null) {
                AlipayUtils mPay = new AlipayUtils(bean.getOrderPayInfo());
                mPay.setEventCallback(this);
                mPay.payAlipay(this, bean.getOrderPayInfo());
            }
        } else {
            if (bean != null) new WxPayUtils(bean, this);
        }
    }

    @Override
    public void payResult(String payResultChannel, String resultCode) {
        // Only results reported with the channel string "Aliapy" are handled; other channels do
        // nothing here.
        if ("Aliapy".equals(payResultChannel)) {
            // Code 9000 waits 500 ms, then opens PaySuccessActivity with the trade number and
            // stored payType and closes this screen.
            if (TextUtils.equals(resultCode, "9000")) {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        //支付成功
                        Intent intent = new Intent(SelectPaymentActivity.this, PaySuccessActivity.class);
                        intent.putExtra("orderNo", payInfoBean.data.getOut_trade_no());
                        intent.putExtra("payType", payType);
                        startActivity(intent);
                        toast("支付成功");
                        finish();
                    }
                }, 500);
            } else if (TextUtils.equals(resultCode, "8000")) {
                toast("等待支付结果");
                finish();
            } else {//支付失败
                toast("支付失败");
            }
        }

    }


    /**
     * Closes the screen when any "OPERATION_DONE" broadcast arrives, whatever its extras.
     */
    class OperationDoneReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            finish();
        }

    }


}
