/*
 * Edits a financing amount and an on/off switch, both prefilled from intent extras, and on Save
 * posts them as an UpdateEditProjectFundInfoEvent before closing. The switch state lives in
 * isRaiseFundsSwitch and is mirrored onto the view's selected state on each toggle.
 */
package com.ralvatra.activity.project;

import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.InjectView;

import com.ralvatra.BaseActivity;
import com.ralvatra.R;
import com.ralvatra.base.BaseAppCompatActivity;
import com.ralvatra.bean.UpdateEditProjectFundInfoEvent;
import com.ralvatra.events.EventCenter;
import com.ralvatra.network.netstatus.NetUtils;
import com.ralvatra.view.CustomTitle;

import org.greenrobot.eventbus.EventBus;

/**
 * 发布项目：项目融资金额界面：修改
 *
 */
public class EditProjectFundActivity extends BaseActivity {

  @InjectView(R.id.ctitle) CustomTitle ctitle;
  @InjectView(R.id.et_fund_min) EditText et_fund_min;
  @InjectView(R.id.tv_switch) TextView tv_switch;
  /**
   * Holds the switch state; the view's selected flag only displays it, and this field is what Save
   * posts.
   */
  private boolean isRaiseFundsSwitch = false;

  /**
   * Intent extra keys: the amount as a string and the switch as a boolean, which defaults to false
   * when absent.
   */
  public static final String Raisefunds = "raisefunds";
  public static final String IsRaiseFundsSwitch = "isRaiseFundsSwitch";

  @Override
  protected boolean isBindEventBusHere() {
    return false;
  }

  @Override
  protected int getContentViewLayoutID() {
    return R.layout.activity_edit_project_fund;
  }

  @Override
  protected View getLoadingTargetView() {
    return null;
  }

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

  @Override
  protected void getBundleExtras(Bundle extras) {

  }

  @Override
  protected void initViewsAndEvents() {
    if(!TextUtils.isEmpty(getIntent().getStringExtra(Raisefunds))) {
      String fundMinStr = getIntent().getStringExtra(Raisefunds);
      et_fund_min.setText(fundMinStr);
    }
    isRaiseFundsSwitch = getIntent().getBooleanExtra(IsRaiseFundsSwitch,false);
    tv_switch.setSelected(isRaiseFundsSwitch);

    ctitle.setBackRed(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        finish();
      }
    });
    ctitle.setTitle("融资金额");
    ctitle.setRightText("保存", new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        // Validation stops at the first failure with a toast: empty text, then text that is not a
        // float, then a value under 10. For example, "9.5" parses but is rejected, while "10"
        // passes; the posted amount is the raw text, not the parsed number.
        if(TextUtils.isEmpty(et_fund_min.getText().toString())) {
          toast("请输入融资金额");
          return;
        }
        float fundMin;
        try {
          fundMin = Float.parseFloat(et_fund_min.getText().toString());
        } catch (NumberFormatException e) {
          toast("请输入融资金额");
          return;
        }
        if(fundMin < 10){
          toast("融资金额最少输入2位数");
          return;
        }
        EventBus.getDefault().post(new UpdateEditProjectFundInfoEvent(et_fund_min.getText().toString(),isRaiseFundsSwitch));
        finish();
      }
    });

    tv_switch.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        isRaiseFundsSwitch = !isRaiseFundsSwitch;
        tv_switch.setSelected(isRaiseFundsSwitch);
      }
    });

    //弹出键盘
    et_fund_min.setFocusableInTouchMode(true);
    et_fund_min.requestFocus();
    // The keyboard call is posted to run 100 ms after focus is requested rather than at once;
    // manager is inherited from the base class.
    new Handler().postDelayed(new Runnable() {
      @Override
      public void run() {
        manager.showSoftInput(et_fund_min, 0);
      }
    }, 100);

  }

  @Override
  protected void eventComming(EventCenter eventCenter) {

  }

  @Override
  protected void onNetworkConnected(NetUtils.NetType type) {

  }

  @Override
  protected void onNetworkDisConnected() {

  }


}
