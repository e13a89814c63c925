/*
 * Edits one profile or recommendation field in a single text box, chosen by the required
 * "intent_type" extra. That type sets the hint, length limit, keyboard type, title and, for
 * profile fields, the endpoint url. On save, non-empty input goes to updateInfo. The three
 * recommendation types are handed back as EventBus events and the screen closes, while profile
 * types are sent with HttpUtils.postJson, and a phone change is sent only after a confirm dialog.
 * EditProjectInfoCallback reads the BeanResult and picks a toast from resultcode, intentType and
 * the userCard extra.
 */
package com.ralvatra.activity.project;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import butterknife.InjectView;

import com.alibaba.fastjson.JSON;
import com.ralvatra.BaseActivity;
import com.ralvatra.R;
import com.ralvatra.base.BaseAppCompatActivity;
import com.ralvatra.base.BaseStringCallback;
import com.ralvatra.bean.BeanResult;
import com.ralvatra.bean.UpdateEditMobileInfoEvent;
import com.ralvatra.bean.UpdateEditNameInfoEvent;
import com.ralvatra.bean.UpdateEditProjectName2InfoEvent;
import com.ralvatra.events.EventCenter;
import com.ralvatra.events.RefreshPersonalInfoEvent;
import com.ralvatra.network.netstatus.NetUtils;
import com.ralvatra.utils.CommonUtils;
import com.ralvatra.utils.HttpUtils;
import com.ralvatra.utils.PemLog;
import com.ralvatra.utils.SharedPreferencesUtils;
import com.ralvatra.utils.ToastUtil;
import com.ralvatra.view.CustomTitle;
import com.ralvatra.view.customdialog.UniversalTipsDialogNew;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class EditInfoActivity extends BaseActivity {


    private static final String TAG = "EditInfoActivity";
    @InjectView(R.id.ctitle)
    CustomTitle ctitle;//标题
    @InjectView(R.id.et_content)
    EditText et_content;

    /**
     * Types ending in 2 are the recommendation-page types; updateInfo passes their text back
     * through EventBus and never sends a request for them.
     */
    public static final String NAME2 = "name2";//推荐项目页编辑创始人姓名
    public static final String PROJECT_NAME2 = "projectname2";//推荐项目页编辑项目名称
    public static final String MOBILE2 = "mobile2";//推荐项目页编辑创始人手机号
    public static final String NAME = "name";
    public static final String CORPNAME = "corpname";
    public static final String POSITION = "position";
    public static final String PHONE = "phone";
    public static final String EMAIL = "email";
    public static final String WXID = "wxid";
    /**
     * CONTENT and USER_CARD are intent extra keys rather than intent_type values: CONTENT prefills
     * the box and USER_CARD fills userCard.
     */
    public static final String CONTENT = "content";
    public static final String USER_CARD = "userCard";

    /**
     * Endpoint for the profile types, set in initViewsAndEvents; it stays null for the
     * recommendation types, which return before any request.
     */
    private String url;
    private String intentType;
    /**
     * Raw USER_CARD extra; it stays null when the extra is empty, and the callback's switch maps
     * null to its default branch.
     */
    private String userCard;

    /**
     * Kept in a field so the button listeners, built before create(), can dismiss the dialog they
     * belong to.
     */
    private UniversalTipsDialogNew tipsDialog;


    @Override
    protected View getLoadingTargetView() {
        return null;
    }

    @Override
    protected void getBundleExtras(Bundle extras) {

    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_edit_info;
    }

    @Override
    protected BaseAppCompatActivity.TransitionMode getOverridePendingTransitionMode() {
        return null;
    }

    @Override
    protected boolean toggleOverridePendingTransition() {
        return false;
    }

    @Override
    protected boolean isBindEventBusHere() {
        return false;
    }

    @Override
    protected void eventComming(EventCenter eventCenter) {

    }

    @Override
    protected boolean isApplyStatusBarTranslucency() {
        return false;
    }

    @Override
    protected void onNetworkConnected(NetUtils.NetType type) {

    }

    @Override
    protected void onNetworkDisConnected() {

    }

    @Override
    protected void initViewsAndEvents() {

        // userCard and the prefilled text are read before the intent_type check, so they are
        // applied even on the path that finishes at once.
        if (!TextUtils.isEmpty(getIntent().getStringExtra(USER_CARD))) {
            userCard = getIntent().getStringExtra(USER_CARD);
        }

        if (!TextUtils.isEmpty(getIntent().getStringExtra(CONTENT))) {
            String content = getIntent().getStringExtra(CONTENT);
            et_content.setText(content);
        }

        // intent_type is required: without it the activity finishes before any view setup, so
        // every later use of intentType sees a non-null string.
        if (!TextUtils.isEmpty(getIntent().getStringExtra("intent_type"))) {
            intentType = getIntent().getStringExtra("intent_type");
        } else {
            finish();
            return;
        }


        // Default title, replaced by any branch below that sets its own; PHONE, EMAIL and WXID
        // keep it.
        ctitle.setTitle("修改资料");
        // Length caps differ by type: 14 for project names, 10 for either name type, 11 for
        // MOBILE2, 25 for CORPNAME, 20 for POSITION, 15 for WXID, and none for PHONE or EMAIL.
        if (intentType.equals(PROJECT_NAME2)) {
            et_content.setHint("请输入项目名称");
            et_content.setFilters(new InputFilter[]{new InputFilter.LengthFilter(14)});
            ctitle.setTitle("推荐项目");
        }
        if (intentType.equals(NAME2)) {
            et_content.setHint("请输入创始人姓名");
            et_content.setFilters(new InputFilter[]{new InputFilter.LengthFilter(10)});
            ctitle.setTitle("推荐项目");
        }
        if (intentType.equals(MOBILE2)) {
            et_content.setHint("请输入创始人手机号码");
            et_content.setFilters(new InputFilter[]{new InputFilter.LengthFilter(11)});
            et_content.setInputType(InputType.TYPE_CLASS_PHONE);
            ctitle.setTitle("推荐项目");
        }

        if (intentType.equals(NAME)) {
            ctitle.setTitle("修改姓名");
            url = "https://app.example/api/employee/updateMyinvestName";
            et_content.setHint("请输入姓名");
            et_content.setFilters(new InputFilter[]{new InputFilter.LengthFilter(10)});
        }

        if (intentType.equals(CORPNAME)) {
            url = "https://app.example/api/employee/updateMyinvestCompany";
            // Hint and title depend on whether the stored role equals 100; the save button's
            // empty-input toast repeats the same test.
            if (SharedPreferencesUtils.getRole(context) == 100) {
                et_content.setHint("请输入机构");
                ctitle.setTitle("修改机构");
            } else {
                et_content.setHint("请输入公司");
                ctitle.setTitle("修改公司");
            }
            et_content.setFilters(new InputFilter[]{new InputFilter.LengthFilter(25)});
        }

        if (intentType.equals(POSITION)) {
            ctitle.setTitle("修改职位");
            url = "https://app.example/api/employee/updateMyinvestPosition";
            et_content.setHint("请输入职位");
            et_content.setFilters(new InputFilter[]{new InputFilter.LengthFilter(20)});
        }

        if (intentType.equals(PHONE)) {
            url = "https://app.example/api/employee/updateMyinvestMobile";
            et_content.setHint("请输入手机");
            et_content.setInputType(InputType.TYPE_CLASS_PHONE);
        }

        if (intentType.equals(EMAIL)) {
            url = "https://app.example/api/employee/updateMyinvestEmail";
            et_content.setHint("请输入邮箱");
            et_content.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
        }

        if (intentType.equals(WXID)) {
            url = "https://app.example/api/employee/updateMyinvestWeixinid";
            et_content.setHint("请输入微信");
            et_content.setFilters(new InputFilter[]{new InputFilter.LengthFilter(15)});
        }


        // Back hides the keyboard first and finishes 100 ms later rather than immediately.
        ctitle.setBackRed(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hideInputMethod();
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        finish();
                    }
                }, 100);

            }
        });
        ctitle.setRightText("保存", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only trimmed non-empty text is saved, so input of spaces alone counts as empty
                // and gets the type's prompt toast instead.
                if (!TextUtils.isEmpty(et_content.getText().toString().trim())) {
                    hideInputMethod();
                    updateInfo();
                } else {
                    if (intentType.equals(PROJECT_NAME2)) {
                        toast("请输入项目名称");
                    }
                    if (intentType.equals(NAME2)) {
                        toast("请输入创始人姓名");
                    }
                    if (intentType.equals(MOBILE2)) {
                        toast("请输入创始人手机号码");
                    }
                    if (intentType.equals(NAME)) {
                        toast("请输入姓名");
                    }
                    if (intentType.equals(CORPNAME)) {
                        if (SharedPreferencesUtils.getRole(context) == 100) {
                            toast("请输入机构");
                        } else {
                            toast("请输入公司");
                        }
                    }
                    if (intentType.equals(POSITION)) {
                        toast("请输入职位");
                    }
                    if (intentType.equals(PHONE)) {
                        toast("请输入手机");
                    }
                    if (intentType.equals(EMAIL)) {
                        toast("请输入邮箱");
                    }
                    if (intentType.equals(WXID)) {
                        toast("请输入微信");
                    }
                }
            }
        });
        // Focus is requested first; the keyboard is then shown 100 ms later through the inherited
        // manager field.
        et_content.setFocusableInTouchMode(true);
        et_content.requestFocus();
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                manager.showSoftInput(et_content, 0);
            }
        }, 100);

    }


    /**
     * The text is trimmed at each use. Recommendation types return early without a request; the
     * rest fill params keyed by the server field name, which differs from intentType for PHONE
     * ("mobile") and WXID ("weixinid").
     */
    private void updateInfo() {

        if (intentType.equals(PROJECT_NAME2)) {
            EventBus.getDefault().post(new UpdateEditProjectName2InfoEvent(et_content.getText().toString().trim()));//推荐项目填写项目名称
            finish();
            return;
        }
        if (intentType.equals(NAME2)) {
            EventBus.getDefault().post(new UpdateEditNameInfoEvent(et_content.getText().toString().trim()));//推荐项目填写创始人姓名
            finish();
            return;
        }
        if (intentType.equals(MOBILE2)) {
            // MOBILE2 must pass CommonUtils.checkMobile before the event is posted; on failure a
            // toast shows and the screen stays open.
            if (!CommonUtils.checkMobile(et_content.getText().toString().trim())) {
                ToastUtil.toast(context, "您的手机号码格式错误！");
                return;
            }
            EventBus.getDefault().post(new UpdateEditMobileInfoEvent(et_content.getText().toString().trim()));//推荐项目填写创始人手机号
            finish();
            return;
        }

        // Final so the PHONE dialog's confirm listener can send this same map later.
        final Map<String, String> params = new HashMap<>();
        if (intentType.equals(NAME)) {
            params.put("name", et_content.getText().toString().trim());
        }
        if (intentType.equals(CORPNAME)) {
            params.put("corpname", et_content.getText().toString().trim());
        }
        if (intentType.equals(POSITION)) {
            params.put("position", et_content.getText().toString().trim());
        }
        // PHONE validates, then returns once the dialog is shown; the request leaves only from the
        // confirm button, so the shared postJson call at the end is never reached for this type.
        if (intentType.equals(PHONE)) {
            params.put("mobile", et_content.getText().toString().trim());
            if (!CommonUtils.checkMobile(et_content.getText().toString().trim())) {
                ToastUtil.toast(context, "您的手机号码格式错误！");
                return;
            }
            tipsDialog = new UniversalTipsDialogNew.Builder(this).setCanceledOnTouchOutside(true)
                    .setTitle(R.string.dialog_apply_info_tips)
                    .setNegativeButton("取消", new View.OnClickListener() {

                        @Override
                        public void onClick(View v) {
                            tipsDialog.dismiss();
                        }
                    })
                    .setPositiveButton("确定", new View.OnClickListener() {

                        @Override
                        public void onClick(View v) {
                            tipsDialog.dismiss();
                            PemLog.pLog(TAG, "intentType" + url + et_content.getText().toString().trim());
                            HttpUtils.postJson(url, params, new EditProjectInfoCallback(context), context);
                        }

                    }).create();
            tipsDialog.show();
            return;
        }
        // An invalid email returns before the shared postJson call, so nothing is sent.
        if (intentType.equals(EMAIL)) {
            params.put("email", et_content.getText().toString().trim());
            if (!CommonUtils.checkEmail(et_content.getText().toString().trim())) {
                ToastUtil.toast(context, "您的邮箱格式错误！");
                return;
            }
        }
        if (intentType.equals(WXID)) {
            params.put("weixinid", et_content.getText().toString().trim());
        }

        // Shared send for NAME, CORPNAME, POSITION, a valid EMAIL and WXID, using the url set for
        // the same type in initViewsAndEvents.
        HttpUtils.postJson(url, params, new EditProjectInfoCallback(context), context);


    }

    /**
     * Uses the outer fields intentType, userCard and et_content, so any text it caches is read
     * from the box when the response arrives, not when the request was sent.
     */
    private class EditProjectInfoCallback extends BaseStringCallback {
        EditProjectInfoCallback(Context context) {
            super(context);
        }

        @Override
        public void onResponse(final String res, int i) {
            // The base handling runs first; the guards below then drop responses that arrive while
            // the activity is finishing, bodies CommonUtils does not accept as JSON, and cases
            // where the inherited continueFlag is false.
            super.onResponse(res, i);
            if (isFinishing()) {
                return;
            }
            if (!CommonUtils.isNormalJsonString(res)) {
                return;
            }
            if (!continueFlag) {
                return;
            }


            BeanResult result = JSON.parseObject(res, BeanResult.class);
            // resultcode 1 posts RefreshPersonalInfoEvent, shows a toast and always finishes the
            // activity.
            if (result.resultcode == 1) {
                EventBus.getDefault().post(new RefreshPersonalInfoEvent());
                if (intentType.equals(WXID)) {
                    toast("修改成功");
                } else {

                    // userCard picks the message: for example, userCard "2" with NAME toasts,
                    // stores the trimmed text as the local nickname and finishes, while a null
                    // userCard becomes "" and takes the default toast.
                    switch (userCard == null ? "" : userCard) {
                        //认证中
                        case "1":
                            // These literals equal the EMAIL and PHONE constants.
                            if (intentType.equals("email") || intentType.equals("phone")) {
                                toast("保存成功");
                            } else {
                                toast("提交成功，审核通过后内容会更新（工作人员会在1～3个工作日内审核）！");
                            }
                            break;
                        //已认证
                        case "2":
                            toast("保存成功");
                            if (intentType.equals(NAME)) {
                                SharedPreferencesUtils.setUserNickName(context, et_content.getText().toString().trim());
                            }
                            if (intentType.equals(CORPNAME)) {
                                SharedPreferencesUtils.setUserCompany(context, et_content.getText().toString().trim());
                            }
                            if (intentType.equals(POSITION)) {
                                SharedPreferencesUtils.setUserPosition(context, et_content.getText().toString().trim());
                            }
                            break;
                        //默认
                        default:
                            toast("保存成功");
                            break;
                    }
                }
                finish();
            } else if (result.resultcode == 2) {
                // For resultcode 2 the refresh event is posted for every type, but only WXID shows
                // a toast and finishes; other types stay open without a message.
                EventBus.getDefault().post(new RefreshPersonalInfoEvent());
                if (intentType.equals(WXID)) {
                    toast("保存成功！您成功获得40荣耀值");
                    finish();
                }
            } else if (result.resultcode == -11) {
                if (intentType.equals(PHONE)) {
                    toast("手机号为空");
                    return;
                }
                if (intentType.equals(EMAIL)) {
                    toast("邮箱为空");
                    return;
                }
            } else if (result.resultcode == -12) {
                if (intentType.equals(PHONE)) {
                    toast("手机号未修改");
                    return;
                }
                if (intentType.equals(EMAIL)) {
                    toast("邮箱未修改");
                    return;
                }
            } else if (result.resultcode == -13) {
                if (intentType.equals(PHONE)) {
                    toast("手机号被占用");
                    return;
                }
                if (intentType.equals(EMAIL)) {
                    toast("邮箱被占用");
                    return;
                }
            }
        }
    }
}
