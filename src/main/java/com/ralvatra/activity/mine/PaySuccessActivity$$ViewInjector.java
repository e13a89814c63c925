/*
 * Binds the three views of PaySuccessActivity in inject and nulls them in reset. Each lookup is
 * required, so a missing id stops injection with an exception.
 */
package com.ralvatra.activity.mine;

import android.widget.TextView;

import butterknife.ButterKnife;

import com.ralvatra.R;
import com.ralvatra.view.CustomTitle;

public class PaySuccessActivity$$ViewInjector
{
  public static void inject( ButterKnife.Finder finder, final PaySuccessActivity activity, Object source )
  {
    activity.ctitle = ((CustomTitle)finder.findRequiredView(source, R.id.ctitle, "field 'ctitle'"));
    activity.payDescTv = ((TextView)finder.findRequiredView(source, R.id.pay_desc_tv, "field 'payDescTv'"));
    activity.resultPay = ((TextView)finder.findRequiredView(source, R.id.pay_success, "field 'resultPay'"));
  }

  /**
   * Must clear exactly the three fields that inject sets.
   */
  public static void reset( PaySuccessActivity activity )
  {
    activity.ctitle = null;
    activity.payDescTv = null;
    activity.resultPay = null;
  }
}
