/*
 * Provides a debug menu of sixteen buttons, most of which open another screen or an H5 page with
 * fixed sample parameters. ButterKnife's generated injector fills the Button fields from the
 * activity_test layout. initListeners then calls bindClickListeners, which attaches one anonymous
 * listener per button. Navigation goes through startActivity(Class) and createH5Intent, which are
 * helpers inherited from BaseActivity. The remaining base-class hooks are answered with false,
 * null or empty bodies.
 */
package com.ralvatra.activity.auth;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import butterknife.InjectView;

import com.ralvatra.BaseActivity;
import com.ralvatra.R;
import com.ralvatra.event.ActivityEvent;
import com.ralvatra.activity.RegisterActivity;
import com.ralvatra.activity.SelectIdentityActivity;
import com.ralvatra.activity.project.mgmt.JSPluginDefault;
import com.ralvatra.activity.project.JsPluginForProjectDetail;
import com.ralvatra.activity.project.mgmt.JSPluginForProjectMgmtMain;
import com.ralvatra.activity.project.JSPluginForProjectInsertOrUpdate;
import com.ralvatra.base.BaseAppCompatActivity;
import com.ralvatra.network.netstatus.NetUtils;
import com.ralvatra.view.customdialog.MemoDialog;

import java.util.HashMap;
import java.util.Map;

public class TestActivity extends BaseActivity {

    /**
     * The fields have package access so that TestActivity$$ViewInjector, in the same package, can
     * assign them directly. Each annotation id must match the id the injector uses, and the field
     * name matches the text in the injector's error message.
     */
    @InjectView(R.id.btn_test_select_indentity)
    Button btn_test_select_indentity;
    @InjectView(R.id.btn_test_share)
    Button btn_test_share;
    @InjectView(R.id.btn_test_authtwo)
    Button btn_test_authtwo;
    @InjectView(R.id.btn_test_authnotsubmited)
    Button btn_test_authnotsubmited;
    @InjectView(R.id.btn_test_authsubmited)
    Button btn_test_authsubmited;
    @InjectView(R.id.btn_test_authing)
    Button btn_test_authing;
    @InjectView(R.id.btn_test_projectdetail)
    Button btn_test_projectdetail;
    @InjectView(R.id.btn_test_authpassed)
    Button btn_test_authpassed;
    @InjectView(R.id.btn_test_authpassed_infirst)
    Button btn_test_authpassed_infirst;
    @InjectView(R.id.btn_test_authrejected)
    Button btn_test_authrejected;
    @InjectView(R.id.btn_test_corpemail_ok)
    Button btn_test_corpemail_ok;
    @InjectView(R.id.btn_test_corpemail_fail)
    Button btn_test_corpemail_fail;
    @InjectView(R.id.btn_test_relogin)
    Button btn_test_relogin;
    @InjectView(R.id.btn_test_project_initInsert)
    Button btn_test_project_initInsert;
    @InjectView(R.id.btn_test_project_mgmt_1_main)
    Button btn_test_project_mgmt_1_main;
    @InjectView(R.id.btn_test_investfirm_detail)
    Button btn_test_investfirm_detail;

    @Override
    protected int getLayoutId() {
        // The layout returned here must contain all sixteen ids, because the injector's
        // findRequiredView fails for any missing one.
        return R.layout.activity_test;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
    }

    @Override
    protected void onEvent(ActivityEvent event) {
    }

    @Override
    protected View getContentView() {
        return null;
    }

    @Override
    protected void initListeners() {
        // bindClickListeners dereferences every injected field, so it must run after injection. If
        // it runs before, the first setOnClickListener throws NullPointerException.
        bindClickListeners();
    }

    @Override
    protected void onNetStatusChanged(NetUtils.NetType type) {

    }

    @Override
    protected void loadData() {

    }

    @Override
    protected boolean isNeedToolbar() {
        // Together with isNeedBack and isNeedLogin, this answers false to the base class's
        // queries. What each answer changes is decided in BaseActivity.
        return false;
    }

    @Override
    protected boolean isNeedBack() {
        return false;
    }

    @Override
    protected boolean isNeedLogin() {
        return false;
    }

    @Override
    protected BaseAppCompatActivity.TransitionMode getTransitionMode() {
        return null;
    }

    /**
     * Each listener is an anonymous inner class that holds a reference to this activity. The
     * startActivity(Class) calls use a base-class overload, since Android's Activity.startActivity
     * takes an Intent.
     */
    private void bindClickListeners() {
        btn_test_select_indentity.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(SelectIdentityActivity.class);
            }
        });
        btn_test_share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes mContext and a long fixed text to MemoDialog. The new instance is not
                // stored or used further here.
                new MemoDialog(mContext, "ndsanodw我电脑ndsanodw我电脑上阿打算年底牛逼i啊不带说不定阿斯顿打包贾斯丁八十多你版本的萨克的仨空间萨克多看点看看书卡卡的把控快解散你上课教案爸爸打啊空间撒表空间啊病毒库萨ndsanodw我电脑上阿打算年底牛逼i啊不带说不定阿斯顿打包贾斯丁八十多你版本的萨克的仨空间萨克多看点看看书卡卡的把控快解散你上课教案爸爸打啊空间撒表空间啊病毒库萨ndsanodw我电脑上阿打算年底牛逼i啊不带说不定阿斯顿打包贾斯丁八十多你版本的萨克的仨空间萨克多看点看看书卡卡的把控快解散你上课教案爸爸打啊空间撒表空间啊病毒库萨上阿打算年底牛逼i啊不带说不定阿斯顿打包贾斯丁八十多你版本的萨克的仨空间萨克多看点看看书卡卡的把控快解散你上课教案爸爸打啊空间撒表空间啊病毒库萨 ");
            }
        });
        btn_test_authtwo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(InvestorAuthTwoActivity.class);
            }
        });
        btn_test_authrejected.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(InvestorAuthFailureTipsActivity.class);
            }
        });
        btn_test_authnotsubmited.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(InvestorAuthingTipsActivity.class);
            }
        });
        btn_test_authsubmited.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(InvestorAuthSubmitedActivity.class);
            }
        });
        btn_test_authing.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(InvestorAuthSubmitedActivity.class);
            }
        });
        btn_test_authpassed.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(InvestorAuthSuccessTipsActivity.class);
            }
        });
        btn_test_authpassed_infirst.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(InvestorAuthSuccessTipsActivity.class);
            }
        });
        btn_test_corpemail_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        btn_test_corpemail_fail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        btn_test_relogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(RegisterActivity.class);
                // Calling finish() right after starting RegisterActivity removes this menu, so
                // pressing back on RegisterActivity does not return here.
                finish();
            }
        });
        btn_test_project_initInsert.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Map<String, String> extrapMap = new HashMap<>();
                // createH5Intent takes the page file name, an extras map and a plugin class, and
                // returns the Intent started on the next line. This button passes null for the
                // map, unlike the other three H5 buttons.
                Intent intent = createH5Intent("project_initInsert.html", null, JSPluginForProjectInsertOrUpdate.class);
                startActivity(intent);
                // Like the relogin button, this closes the menu once the page is launched.
                finish();
            }
        });
        // 项目管理
        btn_test_project_mgmt_1_main.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Map<String, String> extrapMap = new HashMap<>();
                // The key projectzj carries a fixed sample value, and the map goes into
                // createH5Intent together with the page name.
                extrapMap.put("projectzj", "aasdfasf");
                Intent intent = createH5Intent("project_mgmt.html", extrapMap, JSPluginForProjectMgmtMain.class);
                startActivity(intent);
                // The menu is closed here as well, so back from the management page does not
                // return to it.
                finish();
            }
        });
        // 项目AC等详情
        btn_test_projectdetail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Map<String, String> extrapMap = new HashMap<>();
                // Two extras, projectzj and position, are passed as fixed samples.
                extrapMap.put("projectzj", "AA1CC6A7FFFA44268E0BF0DC9D4C4CCD");
                extrapMap.put("position", "pos1");

                Intent intent = createH5Intent("project_details.html", extrapMap, JsPluginForProjectDetail.class);
                // Unlike the initInsert and management buttons, no finish() follows, so pressing
                // back returns to this menu.
                startActivity(intent);
            }
        });
        // 投资机构AC等详情
        btn_test_investfirm_detail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Map<String, String> extrapMap = new HashMap<>();
                extrapMap.put("projectzj", "pos1");
                extrapMap.put("investfirmzj", "zj_972");
                // Sets three fixed extras, projectzj, investfirmzj and query_type, before the
                // intent is built.
                extrapMap.put("query_type", "matchitem");

                Intent intent = createH5Intent("investfirm_details.html", extrapMap, JSPluginDefault.class);
                // As with the project detail button, the menu stays open behind the started page.
                startActivity(intent);
            }
        });
    }

}
