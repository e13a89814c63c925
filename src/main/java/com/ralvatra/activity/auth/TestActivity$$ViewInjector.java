/*
 * Binds the sixteen Button fields of TestActivity to views looked up by id, and clears them again.
 * inject takes a ButterKnife Finder plus a source object, so the same code can look views up in an
 * activity or in a view. reset sets the same sixteen fields back to null, so it pairs with inject,
 * and the fields must not be read after reset runs.
 */
package com.ralvatra.activity.auth;

import android.widget.Button;

import butterknife.ButterKnife;

import com.ralvatra.R;

public class TestActivity$$ViewInjector {
  /**
   * findRequiredView throws when the id is absent from source, and the quoted text names the
   * missing field in that error. Each id here must therefore exist in the layout that source
   * holds. The cast to Button throws ClassCastException if the view found under an id has another
   * type. The fields are assigned one at a time in this order, so a failure partway leaves the
   * earlier fields set and the later ones unchanged.
   */
  public static void inject(ButterKnife.Finder finder, final TestActivity target, Object source) {
    target.btn_test_select_indentity = (Button) finder.findRequiredView(source, R.id.btn_test_select_indentity, "field 'btn_test_select_indentity'");
    target.btn_test_share = (Button) finder.findRequiredView(source, R.id.btn_test_share, "field 'btn_test_share'");
    target.btn_test_authtwo = (Button) finder.findRequiredView(source, R.id.btn_test_authtwo, "field 'btn_test_authtwo'");
    target.btn_test_authnotsubmited = (Button) finder.findRequiredView(source, R.id.btn_test_authnotsubmited, "field 'btn_test_authnotsubmited'");
    target.btn_test_authsubmited = (Button) finder.findRequiredView(source, R.id.btn_test_authsubmited, "field 'btn_test_authsubmited'");
    target.btn_test_authing = (Button) finder.findRequiredView(source, R.id.btn_test_authing, "field 'btn_test_authing'");
    target.btn_test_projectdetail = (Button) finder.findRequiredView(source, R.id.btn_test_projectdetail, "field 'btn_test_projectdetail'");
    target.btn_test_authpassed = (Button) finder.findRequiredView(source, R.id.btn_test_authpassed, "field 'btn_test_authpassed'");
    target.btn_test_authpassed_infirst = (Button) finder.findRequiredView(source, R.id.btn_test_authpassed_infirst, "field 'btn_test_authpassed_infirst'");
    target.btn_test_authrejected = (Button) finder.findRequiredView(source, R.id.btn_test_authrejected, "field 'btn_test_authrejected'");
    target.btn_test_corpemail_ok = (Button) finder.findRequiredView(source, R.id.btn_test_corpemail_ok, "field 'btn_test_corpemail_ok'");
    target.btn_test_corpemail_fail = (Button) finder.findRequiredView(source, R.id.btn_test_corpemail_fail, "field 'btn_test_corpemail_fail'");
    target.btn_test_relogin = (Button) finder.findRequiredView(source, R.id.btn_test_relogin, "field 'btn_test_relogin'");
    target.btn_test_project_initInsert = (Button) finder.findRequiredView(source, R.id.btn_test_project_initInsert, "field 'btn_test_project_initInsert'");
    target.btn_test_project_mgmt_1_main = (Button) finder.findRequiredView(source, R.id.btn_test_project_mgmt_1_main, "field 'btn_test_project_mgmt_1_main'");
    target.btn_test_investfirm_detail = (Button) finder.findRequiredView(source, R.id.btn_test_investfirm_detail, "field 'btn_test_investfirm_detail'");
  }

  /**
   * Nulls every field that inject assigned, so the activity drops its references to the views.
   * After this, any listener code that reads one of these fields gets null.
   */
  public static void reset(TestActivity target) {
    target.btn_test_select_indentity = null;
    target.btn_test_share = null;
    target.btn_test_authtwo = null;
    target.btn_test_authnotsubmited = null;
    target.btn_test_authsubmited = null;
    target.btn_test_authing = null;
    target.btn_test_projectdetail = null;
    target.btn_test_authpassed = null;
    target.btn_test_authpassed_infirst = null;
    target.btn_test_authrejected = null;
    target.btn_test_corpemail_ok = null;
    target.btn_test_corpemail_fail = null;
    target.btn_test_relogin = null;
    target.btn_test_project_initInsert = null;
    target.btn_test_project_mgmt_1_main = null;
    target.btn_test_investfirm_detail = null;
  }
}
