/*
 * Confirms a finished payment by asking the server for its result. The order number and pay type
 * from the extras are posted to the pay result endpoint under a progress dialog. Any response
 * first broadcasts a VipChangedEvent on the default EventBus. The parsed BeanResult then picks a
 * purchase or upgrade title and builds a description of the package and its validity period. The
 * back arrow returns result code 1008 to the caller.
 */
package com.ralvatra.activity.mine;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.alibaba.fastjson.JSON;
import com.ralvatra.BaseActivity;
import com.ralvatra.R;
import com.ralvatra.base.BaseAppCompatActivity;
import com.ralvatra.base.BaseStringCallback;
import com.ralvatra.bean.BeanResult;
import com.ralvatra.events.EventCenter;
import com.ralvatra.events.VipChangedEvent;
import com.ralvatra.network.netstatus.NetUtils;
import com.ralvatra.utils.HttpUtils;
import com.ralvatra.view.CustomTitle;

import java.util.HashMap;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class PaySuccessActivity extends BaseActivity
{
 private String payType;
 private String tradeNo;
 @InjectView(R.id.ctitle)
 CustomTitle ctitle;
 @InjectView(R.id.pay_desc_tv)
 TextView payDescTv;
 @InjectView(R.id.pay_success)
 TextView resultPay;

 protected void eventComming(EventCenter center)
 {
 }

 protected int getContentViewLayoutID()
 {
  return R.layout.activity_pay_success;
 }

 protected View getLoadingTargetView()
 {
  return null;
 }

 protected BaseAppCompatActivity.TransitionMode getOverridePendingTransitionMode()
 {
  return null;
 }

 protected boolean isApplyStatusBarTranslucency()
 {
  return false;
 }

 protected boolean isBindEventBusHere()
 {
  return true;
 }

 protected void onCreate(Bundle bundle)
 {
  super.onCreate(bundle);
  ButterKnife.inject(this);
 }

 protected void onNetworkConnected(NetUtils.NetType type)
 {
 }

 protected void onNetworkDisConnected()
 {
 }

 @Subscribe
 public void updateVipStatus(VipChangedEvent changedEvent){

 }
 protected boolean toggleOverridePendingTransition()
 {
  return false;
 }

 protected void getBundleExtras(Bundle bundle)
 {
  // Missing extras default to "1", and both values are sent unchanged to the result endpoint.
  this.tradeNo = bundle.getString("orderNo", "1");
  this.payType = bundle.getString("payType", "1");
 }

 protected void initViewsAndEvents()
 {
  // Purchase success text is set before the request, so it stays on screen if the request fails or
  // the parsed result is null.
  this.ctitle.setTitle("购买成功");
  this.resultPay.setText("购买成功");
  this.ctitle.setBackRed(new View.OnClickListener()
  {
   public void onClick(View view)
   {
       // A caller that started this screen for a result receives 1008 when the user leaves by the
       // back arrow.
       PaySuccessActivity.this.setResult(1008);
    PaySuccessActivity.this.finish();
   }
  });
  // The progress dialog stays up until the error callback or a non-null parsed result dismisses
  // it; a null parse leaves it showing.
  showRoundProcessDialog(R.string.custom_progress_dialog_tips_empty);
  HashMap<String, Object> paramsMap = new HashMap<>();
  paramsMap.put("orderNo", this.tradeNo);
  paramsMap.put("payType", this.payType);
  HttpUtils.postJson("http://app-server.example/api/pay/getPayResult", paramsMap, new BaseStringCallback(this.context)
  {
   public void onError(Call call, Exception e, int id)
   {
    super.onError(call, e, id);
    PaySuccessActivity.this.showRoundProcessDialogCancel();
   }

   public void onResponse(String response, int id)
   {
    super.onResponse(response, id);
    // The event is posted before parsing, so subscribers hear of it on every response that reaches
    // here, even when parsing yields null.
    EventBus.getDefault().post(new VipChangedEvent());
    BeanResult result = JSON.parseObject(response, BeanResult.class);
    if (result != null)
    {
     PaySuccessActivity.this.showRoundProcessDialogCancel();
     // Only resultcode 1 produces the detailed message. Any other code keeps the title from
     // initViewsAndEvents and shows a fixed hint to check the package under My, Membership
     // Package.
     if (result.resultcode == 1)
     {
      if (result.upgradeflag == 1)
      {
       PaySuccessActivity.this.ctitle.setTitle("升级成功");
       PaySuccessActivity.this.resultPay.setText("升级成功");
      }
      else
      {
       PaySuccessActivity.this.ctitle.setTitle("购买成功");
       PaySuccessActivity.this.resultPay.setText("购买成功");
      }
      StringBuilder stringBuilder=new StringBuilder();
      // For upgradeflag 1, name "Gold", begintime "A" and endtime "B", this gives
      // "您已成功升级套餐为【Gold】，套餐有效期为A—B;" followed by the usage hint. Any other flag puts "购买"
      // (purchase) in place of the upgrade wording.
      String str = stringBuilder.append("您已成功").append(result.upgradeflag == 1? "升级套餐为": "购买").
              append("【").append(result.name).append("】，套餐有效期为").append(result.begintime).
              append("—").append(result.endtime).append(";\n您可以在【我的-会员套餐】查看套餐使用情况~").
              toString();
      PaySuccessActivity.this.payDescTv.setText(str);
     }
     else
     {
      PaySuccessActivity.this.resultPay.setText("购买成功");
      PaySuccessActivity.this.payDescTv.setText("您可以在【我的-会员套餐】查看套餐使用情况~");
     }
    }
   }
  }
  , this.context);
 }
}
