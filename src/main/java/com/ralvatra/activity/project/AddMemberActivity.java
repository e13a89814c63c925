/*
 * Screen for adding or editing a project team member with a photo, name, position and profile.
 * Tapping the photo area requests the camera permission under code 10001. Either outcome opens the
 * image picker for a result under 1001, and the first chosen image is uploaded; the returned path
 * is stored in headPortrait and shown in the photo view. Saving requires a non-blank name,
 * position and profile, then posts an UpdateEditProjectTeamAddMemberEvent with the photo path and
 * index and finishes. Intent extras prefill the form, and a non-empty index marks an edit.
 */
package com.ralvatra.activity.project;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.InjectView;

import com.alibaba.fastjson.JSON;
import com.facebook.drawee.view.SimpleDraweeView;
import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.imagepicker.ui.ImageGridActivity;
import com.ralvatra.BaseActivity;
import com.ralvatra.R;
import com.ralvatra.base.BaseAppCompatActivity;
import com.ralvatra.base.BaseStringCallback;
import com.ralvatra.bean.BeanImgInfo;
import com.ralvatra.bean.UpdateEditProjectTeamAddMemberEvent;
import com.ralvatra.events.EventCenter;
import com.ralvatra.events.UploadHeadImgFailureEvent;
import com.ralvatra.network.netstatus.NetUtils;
import com.ralvatra.utils.CommonUtils;
import com.ralvatra.utils.FrescoImageLoader;
import com.ralvatra.utils.HttpUtils;
import com.ralvatra.utils.PemLog;
import com.ralvatra.utils.imagepicker.ImagePickerConfig;
import com.ralvatra.view.CustomTitle;
import com.zhy.m.permission.MPermissions;
import com.zhy.m.permission.PermissionDenied;
import com.zhy.m.permission.PermissionGrant;

import java.io.File;
import java.util.ArrayList;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;

/**
 * 添加成员
 */
public class AddMemberActivity extends BaseActivity {


    @InjectView(R.id.ctitle)
    CustomTitle ctitle;
    @InjectView(R.id.ll_logo)
    RelativeLayout ll_logo;
    @InjectView(R.id.simpleDraweeView)
    SimpleDraweeView proLogo;
    @InjectView(R.id.et_name)
    EditText et_name;
    @InjectView(R.id.et_position)
    EditText et_position;
    @InjectView(R.id.et_profile)
    EditText et_profile;
    @InjectView(R.id.tv_profile_size)
    TextView tv_profile_size;
    @InjectView(R.id.tv_upload)
    TextView tv_upload;

    private String index;//作为修改成员时候，成员的index，非空则说明需要修改

    /**
     * Path of the member photo, taken from the HEADPORTRAIT extra or from a successful upload. The
     * photo is not checked on save, so it may be posted as null.
     */
    private String headPortrait;


    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_add_member;
    }

    @Override
    protected void initViewsAndEvents() {

        ctitle.setTitle("添加团队成员");

        ctitle.setBackRed(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        ctitle.setRightText("保存", new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Checks run in form order and stop at the first blank field.
                if (TextUtils.isEmpty(et_name.getText().toString().trim())) {
                    toast("请填写成员姓名");
                    return;
                }

                if (TextUtils.isEmpty(et_position.getText().toString().trim())) {
                    toast("请填写成员职位");
                    return;
                }

                if (TextUtils.isEmpty(et_profile.getText().toString().trim())) {
                    toast("请填写成员简介");
                    return;
                }


                EventBus.getDefault().post(new UpdateEditProjectTeamAddMemberEvent(headPortrait, et_name.getText().toString().trim(), et_position.getText().toString().trim(), et_profile.getText().toString().trim(), index));

                hideInputMethod();

                finish();


            }
        });

        // 10001 must match the @PermissionGrant and @PermissionDenied annotations below, which is
        // how MPermissions routes the result back here.
        ll_logo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MPermissions.requestPermissions(context, 10001, Manifest.permission.CAMERA);
            }
        });

        et_profile.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @SuppressLint("SetTextI18n")
            @Override
            public void afterTextChanged(Editable editable) {
                // The counter shows 500 minus the trimmed length. For example, "  hello " trims to
                // 5 characters and displays 495; leading and trailing spaces are not counted.
                String content = editable.toString().trim();
                int remainNum = 500 - content.length();
                tv_profile_size.setText(remainNum + "");
            }
        });

        // index stays null unless a non-empty INDEX extra arrives. It travels unchanged in the
        // save event, so receivers can tell an edit from a new member.
        if (!TextUtils.isEmpty(getIntent().getStringExtra(INDEX))) {
            index = getIntent().getStringExtra(INDEX);
            ctitle.setTitle("编辑团队成员");
        }

        if (!TextUtils.isEmpty(getIntent().getStringExtra(HEADPORTRAIT))) {
            headPortrait = getIntent().getStringExtra(HEADPORTRAIT);
            FrescoImageLoader.getInstance().dispaly(headPortrait, proLogo);
        }

        if (!TextUtils.isEmpty(getIntent().getStringExtra(NAME))) {
            String name = getIntent().getStringExtra(NAME);
            et_name.setText(name);
        }

        if (!TextUtils.isEmpty(getIntent().getStringExtra(POSITION))) {
            String position = getIntent().getStringExtra(POSITION);
            et_position.setText(position);
        }

        // The profile watcher is added before this prefill, so setting PROFILE here also updates
        // the remaining-character count.
        if (!TextUtils.isEmpty(getIntent().getStringExtra(PROFILE))) {
            String profile = getIntent().getStringExtra(PROFILE);
            et_profile.setText(profile);
        }

    }

    /**
     * Runs when the camera permission is granted. The flag given to initSingleModeSquareConfig
     * follows CommonUtils.cameraIsCanUse, and both branches open ImageGridActivity under request
     * code 1001, which onActivityResult checks.
     */
    @PermissionGrant(10001)
    public void requestTakePhotoSuccess() {
        if (CommonUtils.cameraIsCanUse()) {
            ImagePickerConfig.initSingleModeSquareConfig(true);
            Intent intent = new Intent(context, ImageGridActivity.class);
            startActivityForResult(intent, 1001);
        } else {
            ImagePickerConfig.initSingleModeSquareConfig(false);
            Intent intent = new Intent(context, ImageGridActivity.class);
            startActivityForResult(intent, 1001);
        }

    }

    /**
     * 当权限拒绝的时候执行的方法
     */
    @PermissionDenied(10001)
    public void requestTakePhotoFailed() {
        ImagePickerConfig.initSingleModeSquareConfig(false);
        Intent intent = new Intent(context, ImageGridActivity.class);
        startActivityForResult(intent, 1001);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a picker result under 1001 that carries data is handled, and just the first
        // selected item is uploaded.
        if (resultCode == ImagePicker.RESULT_CODE_ITEMS && data != null && requestCode == 1001) {
            ArrayList<ImageItem> images = (ArrayList<ImageItem>) data.getSerializableExtra("extra_result_items");
            final String filepath = images.get(0).path;
            uploadImmage(filepath);
        }
    }

    /**
     * Sends the file to the upload endpoint via HttpUtils.postFile. The result arrives
     * asynchronously in UploadProjectLogoCallback, which updates headPortrait only on success.
     */
    private void uploadImmage(String filepath) {

        String url = "https://upload.example/api/commons/uploadImg";
        final File file = new File(filepath);
        HttpUtils.postFile(context, url, file, new UploadProjectLogoCallback(context));

    }

    /**
     * Inner, non-static class, so it can write the activity's headPortrait and views from the
     * upload response.
     */
    private class UploadProjectLogoCallback extends BaseStringCallback {
        UploadProjectLogoCallback(Context mContext) {
            super(mContext);
        }

        @Override
        public void onError(Call call, Exception e, int id) {
            // Network failures post UploadHeadImgFailureEvent for other subscribers; this activity
            // does not bind to the bus itself.
            super.onError(call, e, id);
            e.printStackTrace();
            EventBus.getDefault().post(new UploadHeadImgFailureEvent());
        }

        @Override
        public void onResponse(String responseStr, int id) {

            super.onResponse(responseStr, id);

            PemLog.pLog("--UploadProjectLogoCallback--", responseStr);

            // Guards run in this order: a response that CommonUtils does not accept as JSON, a
            // false continueFlag, or a finishing activity each end handling before any view is
            // touched.
            if (!CommonUtils.isNormalJsonString(responseStr)) {
                return;
            }

            if (!continueFlag) {
                return;
            }
            if (isFinishing()) {
                return;
            }


            BeanImgInfo base = JSON.parseObject(responseStr, BeanImgInfo.class);
            // resultcode "1" builds the photo path as uploadpath + "/" + uploadfileName; for
            // example, "imgs" and "a.jpg" give "imgs/a.jpg". It then shows the photo and relabels
            // the upload text. Codes -11, -12 and -13 toast a reason and post a failure event, and
            // any other code changes nothing.
            if ("1".equals(base.resultcode)) {
                headPortrait = base.uploadpath + "/" + base.uploadfileName;
                FrescoImageLoader.getInstance().dispaly(headPortrait, proLogo);
                tv_upload.setText("点击更换");
            } else if ("-11".equals(base.resultcode)) {
                toastInCallback("请上传小于2M的图片！”");
                EventBus.getDefault().post(new UploadHeadImgFailureEvent());
            } else if ("-12".equals(base.resultcode)) {
                toastInCallback("文件太小，请重新上传！");
                EventBus.getDefault().post(new UploadHeadImgFailureEvent());
            } else if ("-13".equals(base.resultcode)) {
                toastInCallback("文件格式有误，请重新上传！");
                EventBus.getDefault().post(new UploadHeadImgFailureEvent());
            }
        }
    }

    @Override
    protected void getBundleExtras(Bundle extras) {

    }

    @Override
    protected void onNetworkConnected(NetUtils.NetType type) {

    }

    @Override
    protected void onNetworkDisConnected() {

    }

    @Override
    protected boolean isBindEventBusHere() {
        return false;
    }

    @Override
    protected void eventComming(EventCenter eventCenter) {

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

    /**
     * Intent extra keys read in initViewsAndEvents to prefill the form; INDEX switches the screen
     * to edit mode.
     */
    public static final String HEADPORTRAIT = "headPortrait";
    public static final String NAME = "name";
    public static final String POSITION = "position";
    public static final String PROFILE = "profile";
    public static final String INDEX = "index";

    @Override
    protected boolean isApplyStatusBarTranslucency() {
        return false;
    }

}
