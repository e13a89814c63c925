/*
 * Binds the background image and project name views of MineYueJianFanKuiFragment's layout, and
 * reset nulls them again. findRequiredView fails when either id is absent, and each cast fails if
 * the view has another type.
 */
package com.ralvatra.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ralvatra.R;

public class MineYueJianFanKuiFragment$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final MineYueJianFanKuiFragment target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_yue_jian_fan_kui, "field 'iv_yue_jian_fan_kui'");
    target.iv_yue_jian_fan_kui = (ImageView) view;
    view = finder.findRequiredView(source, R.id.tv_xiang_mu_ming_cheng, "field 'tv_xiang_mu_ming_cheng'");
    target.tv_xiang_mu_ming_cheng = (TextView) view;
  }

  public static void reset(MineYueJianFanKuiFragment target) {
    target.iv_yue_jian_fan_kui = null;
    target.tv_xiang_mu_ming_cheng = null;
  }
}
