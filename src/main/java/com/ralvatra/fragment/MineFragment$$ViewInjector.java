/*
 * Binds the views of MineFragment's layout to its fields and later clears them. inject asks the
 * ButterKnife Finder for each of nineteen views by resource id within source, casts each one to
 * the field's declared type and stores it on target. reset sets the same nineteen fields back to
 * null. inject must run after the layout exists and before the fragment uses any of these fields.
 * After reset, any use of them hits null until inject runs again.
 */
package com.ralvatra.fragment;

import android.view.View;

import butterknife.ButterKnife.Finder;

import com.ralvatra.R;

public class MineFragment$$ViewInjector {
  /**
   * findRequiredView throws when an id is absent from source and names the quoted field in its
   * message, so a layout missing any of these ids fails here instead of leaving a null field. A
   * view of another class fails at the cast with ClassCastException.
   */
  public static void inject(Finder finder, final com.ralvatra.fragment.MineFragment target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.ctitle, "field 'cTitle'");
      target.cTitle = (com.ralvatra.view.CustomTitle) view;
    view = finder.findRequiredView(source, R.id.ll_personal_info, "field 'personalInfoLl'");
      target.personalInfoLl = (android.widget.LinearLayout) view;
    // headview is cast to Fresco's SimpleDraweeView, so the layout entry for this id must be that
    // widget or a subclass of it.
    view = finder.findRequiredView(source, R.id.headview, "field 'headview'");
      target.headview = (com.facebook.drawee.view.SimpleDraweeView) view;
    view = finder.findRequiredView(source, R.id.iv_auth_status, "field 'authStatus'");
      target.authStatus = (android.widget.ImageView) view;
    view = finder.findRequiredView(source, R.id.tv_username, "field 'usernameTv'");
      target.usernameTv = (android.widget.TextView) view;
    view = finder.findRequiredView(source, R.id.tv_position, "field 'positionTv'");
      target.positionTv = (android.widget.TextView) view;
    view = finder.findRequiredView(source, R.id.my_create_project, "field 'myCreateProjectLayout'");
      target.myCreateProjectLayout = (com.ralvatra.view.combinelayout.MineUniversalLayout) view;
    view = finder.findRequiredView(source, R.id.ll_investor, "field 'll_investor'");
      target.ll_investor = (android.widget.LinearLayout) view;
    view = finder.findRequiredView(source, R.id.my_like_project, "field 'myLikeProjectLayout'");
      target.myLikeProjectLayout = (com.ralvatra.view.combinelayout.MineUniversalLayout) view;
    view = finder.findRequiredView(source, R.id.my_intention_project, "field 'myIntentionProjectLayout'");
      target.myIntentionProjectLayout = (com.ralvatra.view.combinelayout.MineUniversalLayout) view;
    view = finder.findRequiredView(source, R.id.my_apply_check_project, "field 'myApplyCheckProjectLayout'");
      target.myApplyCheckProjectLayout = (com.ralvatra.view.combinelayout.MineUniversalLayout) view;
    view = finder.findRequiredView(source, R.id.my_sendtome_project, "field 'mySendtomeProjectLayout'");
      target.mySendtomeProjectLayout = (com.ralvatra.view.combinelayout.MineUniversalLayout) view;
    view = finder.findRequiredView(source, R.id.my_giveup_project, "field 'myGiveupProjectLayout'");
      target.myGiveupProjectLayout = (com.ralvatra.view.combinelayout.MineUniversalLayout) view;
    view = finder.findRequiredView(source, R.id.ll_invite_code, "field 'inviteCodeLayout'");
      target.inviteCodeLayout = (android.widget.LinearLayout) view;
    view = finder.findRequiredView(source, R.id.tv_invite_code, "field 'tv_invite_code'");
      target.tv_invite_code = (android.widget.TextView) view;
    view = finder.findRequiredView(source, R.id.universal_setting, "field 'universalSettingLayout'");
      target.universalSettingLayout = (com.ralvatra.view.combinelayout.MineUniversalLayout) view;
    view = finder.findRequiredView(source, R.id.share_pem, "field 'sharePemLayout'");
      target.sharePemLayout = (com.ralvatra.view.combinelayout.MineUniversalLayout) view;
    view = finder.findRequiredView(source, R.id.feed_back, "field 'feedBackLayout'");
      target.feedBackLayout = (com.ralvatra.view.combinelayout.MineUniversalLayout) view;
    view = finder.findRequiredView(source, R.id.swipe_refresh_layout, "field 'swipe_refresh_layout'");
      target.swipe_refresh_layout = (android.support.v4.widget.SwipeRefreshLayout) view;
  }
  /**
   * Nulls exactly the fields inject set, in the same order; a field added to inject has to be
   * cleared here too or the fragment keeps holding that view.
   */
  public static void reset(com.ralvatra.fragment.MineFragment target) {
    target.cTitle = null;
    target.personalInfoLl = null;
    target.headview = null;
    target.authStatus = null;
    target.usernameTv = null;
    target.positionTv = null;
    target.myCreateProjectLayout = null;
    target.ll_investor = null;
    target.myLikeProjectLayout = null;
    target.myIntentionProjectLayout = null;
    target.myApplyCheckProjectLayout = null;
    target.mySendtomeProjectLayout = null;
    target.myGiveupProjectLayout = null;
    target.inviteCodeLayout = null;
    target.tv_invite_code = null;
    target.universalSettingLayout = null;
    target.sharePemLayout = null;
    target.feedBackLayout = null;
    target.swipe_refresh_layout = null;
  }
}
