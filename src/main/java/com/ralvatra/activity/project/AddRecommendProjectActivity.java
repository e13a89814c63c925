/*
 * Collects a project recommendation: a project name, a founder name, a founder mobile number and
 * one uploaded project file, then posts them to the server as JSON. The three text values are
 * edited in EditInfoActivity and come back through the nameSuccess event handlers. The chosen file
 * arrives as a SelectFileClickEvent and is uploaded by UploadFileService, whose progress, failure
 * and success events drive a full-screen progress dialog. The success handler stores the file and
 * can fill in the project name from it. Each handler recomputes whether all four inputs are
 * present and enables or greys out the submit button. Submitting calls update, and
 * EditProjectCallback finishes the screen when the server accepts the recommendation.
 */
package com.ralvatra.activity.project;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.InjectView;

import com.alibaba.fastjson.JSON;
import com.ralvatra.BaseActivity;
import com.ralvatra.R;
import com.ralvatra.base.BaseAppCompatActivity;
import com.ralvatra.base.BaseStringCallback;
import com.ralvatra.bean.BeanFileInfo;
import com.ralvatra.bean.BeanProject2;
import com.ralvatra.bean.BeanProjectBp;
import com.ralvatra.bean.UpdateEditMobileInfoEvent;
import com.ralvatra.bean.UpdateEditNameInfoEvent;
import com.ralvatra.bean.UpdateEditProjectName2InfoEvent;
import com.ralvatra.events.EventCenter;
import com.ralvatra.events.RefershMyProjectEvent;
import com.ralvatra.events.SelectFileClickEvent;
import com.ralvatra.events.UploadFileFailureEvent;
import com.ralvatra.events.UploadFileProgressEvent;
import com.ralvatra.events.UploadFileSuccessEvent;
import com.ralvatra.network.netstatus.NetUtils;
import com.ralvatra.service.UploadFileService;
import com.ralvatra.utils.CommonUtils;
import com.ralvatra.utils.FileUtils;
import com.ralvatra.utils.HttpUtils;
import com.ralvatra.utils.PemLog;
import com.ralvatra.view.CustomTitle;
import com.ralvatra.view.progress.NumberProgressBar;
import com.umeng.analytics.MobclickAgent;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class AddRecommendProjectActivity extends BaseActivity {
    public final static String PROJECT_ZJ = "projectzj";
    private static final String TAG = "EditProjectActivityv3";
    @InjectView(R.id.ctitle)
    CustomTitle ctitle;
    @InjectView(R.id.ll_archives)
    LinearLayout ll_archives;
    @InjectView(R.id.iv_archives)
    ImageView iv_archives;
    @InjectView(R.id.tv_archives)
    TextView tv_archives;
    @InjectView(R.id.ll_projectname)
    LinearLayout ll_projectname;
    @InjectView(R.id.tv_projectname)
    TextView tv_projectname;
    @InjectView(R.id.ll_name)
    LinearLayout ll_name;
    @InjectView(R.id.tv_name)
    TextView tv_name;
    @InjectView(R.id.ll_mobile)
    LinearLayout ll_mobile;
    @InjectView(R.id.add_bp)
    LinearLayout add_bp;
    @InjectView(R.id.tv_mobile)
    TextView tv_mobile;
    @InjectView(R.id.tv_go)
    TextView tv_go;
    /**
     * Holds at most one file, because uploadFileSuccess clears the list before adding to it. It is
     * sent to the server as the "archives" parameter.
     */
    private ArrayList<BeanProjectBp> bpList = new ArrayList<>();
    private String projectname;
    private String name;
    private String mobile;
    /**
     * Tracks whether the progress dialog is showing, so repeated progress events do not show or
     * dismiss it twice.
     */
    private boolean isShow = false;
    private Dialog dialog;
    private NumberProgressBar progressBar;
    int type = 1;//1：默认取文件名称，2：自己填上的项目名称

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_add_recommend_project;
    }

    @Override
    protected boolean isApplyStatusBarTranslucency() {
        return false;
    }

    @Override
    protected boolean isBindEventBusHere() {
        return true;
    }

    @Override
    protected void initViewsAndEvents() {
        ctitle.setTitle("推荐项目");
        ctitle.setBackRed(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                finish();
            }
        });
        initEvent();

    }

    /**
     * Wires the click listeners and builds the progress dialog once, so the upload handlers can
     * show and dismiss the same instance.
     */
    private void initEvent() {
        // The archive row and the add button both open UploadBPActivity. The upload itself starts
        // in selectFileEvent.
        ll_archives.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(UploadBPActivity.class);
            }
        });
        add_bp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(UploadBPActivity.class);
            }
        });
        ll_projectname.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                // The edited value is applied by the nameSuccess handler for the matching event,
                // which also refreshes the submit button.
                intentToEditProjectInfo(projectname, "projectname2");
            }
        });
        ll_name.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                intentToEditProjectInfo(name, "name2");
            }
        });
        ll_mobile.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                intentToEditProjectInfo(mobile, "mobile2");
            }
        });
        // The checks run in a fixed order: project name, founder name, mobile, then the file. The
        // first missing value shows its prompt and stops the submit.
        tv_go.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (TextUtils.isEmpty(projectname)) {
                    toast("请输入项目名称");
                    return;
                }
                if (TextUtils.isEmpty(name)) {
                    toast("请输入创始人姓名");
                    return;
                }
                if (TextUtils.isEmpty(mobile)) {
                    toast("请输入创始人手机号");
                    return;
                }
                if (bpList.size() < 1) {
                    toast("请上传项目文件");
                    return;
                }
                update();
            }
        });
        // Must come after setOnClickListener, because setting a click listener makes the view
        // clickable. The button stays disabled until a handler finds all four inputs present.
        tv_go.setClickable(false);
        View progress_dialog_view = LayoutInflater.from(context).inflate(R.layout.dialog_number_progress, null);
        progressBar = (NumberProgressBar) progress_dialog_view.findViewById(R.id.progressBar);
        // Not cancelable, so only the upload handlers and onDestroy dismiss it.
        dialog = new Dialog(context, R.style.commonDialog);
        dialog.setCancelable(false);
        dialog.setContentView(progress_dialog_view);
        Window dialogWindow = dialog.getWindow();
        dialogWindow.setGravity(Gravity.CENTER);//设置对话框位置
        WindowManager.LayoutParams layoutParams = dialogWindow.getAttributes();
        int screenWidth = getScreenWidth(context);
        int screenHeight = getScreenHeight(context);
        // Stretches the dialog to the full screen width and to the screen height minus the smart
        // bar allowance.
        layoutParams.height = screenHeight;
        layoutParams.width = screenWidth;
        dialogWindow.setAttributes(layoutParams);//设置生效
    }

    /**
     * Subtracts getSmartBarHeight from the display height. For example, 1920 pixels with the 50
     * fallback gives 1870.
     */
    public int getScreenHeight(Context context) {
        Activity activity = (Activity) context;
        DisplayMetrics dm = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(dm);
        return dm.heightPixels - getSmartBarHeight(context);
    }

    public int getScreenWidth(Context context) {
        Activity activity = (Activity) context;
        DisplayMetrics dm = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(dm);
        return dm.widthPixels;
    }

    /**
     * Any exception while reading the field leaves height at 0, which falls back to 50. A resolved size
     * of 0 or less also gives 50.
     */
    @SuppressLint("PrivateApi")
    public int getSmartBarHeight(Context context) {
        int height = 0;
        try {
            // Reads the dimension id from the platform's internal R$dimen class by reflection,
            // then resolves it to pixels with the app's resources.
            Class<?> clazz = Class.forName("com.android.internal.R$dimen");
            Object obj = clazz.newInstance();
            Field field = clazz.getField("smart_bar_height");
            int resId = Integer.parseInt(field.get(obj).toString());
            height = context.getResources().getDimensionPixelSize(resId);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return height <= 0 ? 50 : height;
    }

    /**
     * The "content" extra carries the current value, which may be null before the first edit. The
     * "intent_type" extra tells EditInfoActivity which field is being edited.
     */
    private void intentToEditProjectInfo(String content, String intent_type) {
        Intent intent = new Intent(context, EditInfoActivity.class);
        intent.putExtra("content", content);
        intent.putExtra("intent_type", intent_type);
        startActivity(intent);
    }

    @Override
    protected void getBundleExtras(Bundle bundle) {
    }

    @Override
    protected void onDestroy() {
        // Dismisses a dialog that is still showing before the activity is destroyed, so its window
        // is not left attached to a dead activity.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
            isShow = false;
        }
        super.onDestroy();
    }

    /**
     * Setting type to 2 records that the user typed a project name, so later uploads no longer
     * replace it with one derived from the file name.
     */
    @Subscribe
    public void nameSuccess(UpdateEditProjectName2InfoEvent event) {
        projectname = event.projectname;
        tv_projectname.setText(projectname);
        type = 2;
        // The submit button is enabled only when the project name, founder name and mobile are
        // non-empty and a file is stored; otherwise it is greyed out and unclickable.
        if (!TextUtils.isEmpty(projectname) && !TextUtils.isEmpty(name) && !TextUtils.isEmpty(mobile) && bpList.size() >= 1) {
            tv_go.setBackgroundResource(R.drawable.btn_submit_selector);
            tv_go.setClickable(true);
        } else {
            tv_go.setBackgroundResource(R.drawable.circle_button_gray3);
            tv_go.setClickable(false);
        }
    }

    @Subscribe
    public void nameSuccess(UpdateEditNameInfoEvent event) {
        name = event.name;
        tv_name.setText(name);
        if (!TextUtils.isEmpty(projectname) && !TextUtils.isEmpty(name) && !TextUtils.isEmpty(mobile) && bpList.size() >= 1) {
            tv_go.setBackgroundResource(R.drawable.btn_submit_selector);
            tv_go.setClickable(true);
        } else {
            tv_go.setBackgroundResource(R.drawable.circle_button_gray3);
            tv_go.setClickable(false);
        }
    }

    @Subscribe
    public void nameSuccess(UpdateEditMobileInfoEvent event) {
        mobile = event.mobile;
        tv_mobile.setText(mobile);
        if (!TextUtils.isEmpty(projectname) && !TextUtils.isEmpty(name) && !TextUtils.isEmpty(mobile) && bpList.size() >= 1) {
            tv_go.setBackgroundResource(R.drawable.btn_submit_selector);
            tv_go.setClickable(true);
        } else {
            tv_go.setBackgroundResource(R.drawable.circle_button_gray3);
            tv_go.setClickable(false);
        }
    }

    /**
     * Starts the upload of the chosen file unless its name equals the name of the file already
     * stored.
     */
    @Subscribe
    public void selectFileEvent(SelectFileClickEvent event) {
        //判断是否已经有了这个文件，有则不用重复上传
        if (bpList != null && bpList.size() > 0) {
            for (BeanProjectBp bp : bpList) {
                // Compares the local file name with the name returned by the server for the stored
                // file, so a renamed server copy does not match.
                if (event.selectedFile.getName().equals(bp.name)) {
                    toast("您已上传该文件，请重新选择文件上传！");
                    return;
                }
            }
        }
        startService(UploadFileService.newIntent(context, event.selectedFile.getAbsolutePath()));
    }

    @Subscribe
    public void uploadFileProgress(UploadFileProgressEvent event) {
        // The progress fraction is scaled and truncated. For example, 0.005 gives 0, which shows
        // the dialog; 0.995 gives 99, which keeps it open; 1.0 gives 100, which dismisses it.
        int progress = (int) (event.progress * 100);
        PemLog.pLog("uploadFileProgress", "uploadFileProgress==>" + progress);
        if (progress < 1) {
            if (!isShow) {
                dialog.show();
                isShow = true;
            }
        } else if (progress > 99) {
            if (isShow) {
                dialog.dismiss();
                isShow = false;
            }
        }
        // The bar is updated on every event, including those that show or dismiss the dialog.
        progressBar.setProgress(progress);
    }

    /**
     * On failure only the dialog closes. The stored file, the fields and the button state stay as
     * they were.
     */
    @Subscribe
    public void uploadFileFailure(UploadFileFailureEvent event) {
        if (isShow) {
            dialog.dismiss();
            isShow = false;
        }
    }

    /**
     * The dialog closes and the archive row replaces the add button before the response is
     * checked, so this happens even when the server reports a failure.
     */
    @Subscribe
    public void uploadFileSuccess(UploadFileSuccessEvent event) {
        if (isShow) {
            dialog.dismiss();
            isShow = false;
        }
        toast("文件上传成功");
        add_bp.setVisibility(View.GONE);
        ll_archives.setVisibility(View.VISIBLE);
        // Only a resultcode of 1 stores the file. The stored file name joins the server's upload
        // path and file name with a slash.
        BeanFileInfo bean = JSON.parseObject(event.response, BeanFileInfo.class);
        if (bean.resultcode == 1) {
            BeanProjectBp bp = new BeanProjectBp();
            bp.filename = bean.uploadpath + "/" + bean.filename;
            bp.name = bean.name;
            bp.filelength = bean.filelength;
            // Clearing first makes a new upload replace the previous file instead of adding a
            // second one.
            bpList.clear();
            bpList.add(bp);
            tv_archives.setText(bp.name);
            // Only the listed suffixes set an icon. Any other value leaves the icon as it was.
            String suffix = FileUtils.getFileSuffixNameNoEx(bp.name);
            switch (suffix) {
                case "PDF":
                    iv_archives.setImageResource(R.mipmap.icon_pdf);
                    break;
                case "XLS":
                case "XLSX":
                    iv_archives.setImageResource(R.mipmap.icon_xls);
                    break;
                case "DOC":
                case "DOCX":
                    iv_archives.setImageResource(R.mipmap.icon_doc);
                    break;
                case "PPT":
                case "PPTX":
                    iv_archives.setImageResource(R.mipmap.icon_ppt);
                    break;
                case "WPS":
                case "PAGES":
                case "KEY":
                case "NUMBERS":
                    iv_archives.setImageResource(R.mipmap.icon_other);
                    break;
            }
            //取文件名后再去后缀，得到最后的项目名称
            if (type == 1) {
                String resultTemp = bp.name;
                int pos = resultTemp.lastIndexOf(".");
                String result = pos >= 0 ? resultTemp.substring(0, pos) : resultTemp;
                if (result.length() > 14) {
                    projectname = result.substring(0, 14);
                } else {
                    projectname = result;
                }
                tv_projectname.setText(projectname);
            }
            if (!TextUtils.isEmpty(projectname) && !TextUtils.isEmpty(name) && !TextUtils.isEmpty(mobile) && bpList.size() >= 1) {
                tv_go.setBackgroundResource(R.drawable.btn_submit_selector);
                tv_go.setClickable(true);
            } else {
                tv_go.setBackgroundResource(R.drawable.circle_button_gray3);
                tv_go.setClickable(false);
            }
        }
        // Runs whatever the resultcode, so the button also reflects the current inputs when the
        // upload response was not accepted.
        if (!TextUtils.isEmpty(projectname) && !TextUtils.isEmpty(name) && !TextUtils.isEmpty(mobile) && bpList.size() >= 1) {
            tv_go.setBackgroundResource(R.drawable.btn_submit_selector);
            tv_go.setClickable(true);
        } else {
            tv_go.setBackgroundResource(R.drawable.circle_button_gray3);
            tv_go.setClickable(false);
        }
    }

    /**
     * Shows the round progress dialog, which EditProjectCallback cancels on both error and
     * response. It then posts the stored file list with the three text values as JSON.
     */
    private void update() {
        showRoundProcessDialog(R.string.custom_progress_dialog_tips_empty);
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("archives", bpList);
        params.put("projectname", projectname);
        params.put("name", name);
        params.put("mobile", mobile);
        HttpUtils.postJson("http://app.example/api/recommendproject/insert", params, new EditProjectCallback(context), context);
    }

    @Override
    protected void onNetworkConnected(NetUtils.NetType type) {

    }

    @Override
    protected void eventComming(EventCenter eventCenter) {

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
    protected void onNetworkDisConnected() {

    }

    @Override
    protected View getLoadingTargetView() {
        return null;
    }


    /**
     * Handles the submit response. The screen closes only when the server returns resultcode "1";
     * any other outcome leaves the form open with its values.
     */
    private class EditProjectCallback extends BaseStringCallback {
        EditProjectCallback(Context context) {
            super(context);
        }

        @Override
        public void onError(Call call, Exception e, int id) {
            super.onError(call, e, id);
            // Skips cancelling the dialog when the activity is already finishing.
            if (!isFinishing()) {
                showRoundProcessDialogCancel();
            }
        }

        @Override
        public void onResponse(String response, int id) {
            super.onResponse(response, id);
            if (!isFinishing()) {
                showRoundProcessDialogCancel();
            }
            // Responses that are not normal JSON, or that leave the inherited continueFlag false,
            // stop here without a message from this class.
            if (!CommonUtils.isNormalJsonString(response)) {
                return;
            }
            if (!continueFlag) {
                return;
            }
            BeanProject2 projectBean = JSON.parseObject(response, BeanProject2.class);
            // On acceptance it records an analytics event, shows a success prompt, posts
            // RefershMyProjectEvent and closes the screen.
            if (projectBean.resultcode.equals("1")) {
                MobclickAgent.onEvent(context, "wd_tjxm_02_1");
                toast("推荐成功");
                EventBus.getDefault().post(new RefershMyProjectEvent());
                AddRecommendProjectActivity.this.finish();
            }
        }
    }
}
