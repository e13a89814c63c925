/*
 * Screen where a user claims a project: they describe the claimant in a text box, may attach a
 * name-card image, and submit both with the project key from the intent extra "projectlibzj".
 * Tapping the card area requests camera permission, and either outcome opens an image picker. The
 * picked path comes back through onActivityResult and is uploaded. The upload's success event,
 * delivered through EventBus, stores the server path in cardlogoname and shows the image.
 * Submitting posts the key, text and card path as JSON, and a resultcode of 1 closes the screen;
 * the submit button stays grey and unclickable while the text is empty.
 */
package com.ralvatra.activity.project;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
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
import com.ralvatra.bean.BeanResult;
import com.ralvatra.events.EventCenter;
import com.ralvatra.events.UploadHeadImgFailureEvent;
import com.ralvatra.events.UploadHeadImgSuccessEvent;
import com.ralvatra.network.UploadFileOrImgCallback;
import com.ralvatra.network.netstatus.NetUtils;
import com.ralvatra.utils.CommonUtils;
import com.ralvatra.utils.HttpUtils;
import com.ralvatra.utils.PemLog;
import com.ralvatra.utils.imagepicker.ImagePickerConfig;
import com.ralvatra.view.CustomTitle;
import com.umeng.analytics.MobclickAgent;
import com.zhy.m.permission.MPermissions;
import com.zhy.m.permission.PermissionDenied;
import com.zhy.m.permission.PermissionGrant;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

import org.greenrobot.eventbus.Subscribe;

//项目认领

public class ClaimProjectActivity extends BaseActivity {
    /**
     * Request code used when starting the image picker activity.
     */
    public static final int CARD_IMAGE_PICKER = 2001;
    @InjectView(R.id.ctitle)
    CustomTitle ctitle;
    @InjectView(R.id.iv_cardimg)
    SimpleDraweeView iv_cardimg;
    @InjectView(R.id.ll_add_image)
    LinearLayout ll_add_image;
    @InjectView(R.id.et_content)
    EditText et_content;
    @InjectView(R.id.tv_length)
    TextView tv_length;
    @InjectView(R.id.tv_submit)
    TextView tv_submit;
    /**
     * Set only when camera permission is granted, from CommonUtils.cameraIsCanUse(), then passed
     * to ImagePickerConfig.initSingleModeConfig; it stays false if permission is denied.
     */
    private boolean isTakePhotoAvailable = false;
    /**
     * Project key from the launching intent, sent to the server as projectzj.
     */
    private String projectlibzj;
    private Uri imageuri;
    private String content;
    /**
     * Server path of the uploaded card as uploadpath/uploadfileName; null until an upload
     * succeeds, and sent as namecard either way.
     */
    private String cardlogoname;

    @Override
    protected void onNetworkConnected(NetUtils.NetType type) {

    }

    @Override
    protected void onNetworkDisConnected() {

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
    protected View getLoadingTargetView() {
        return null;
    }

    @Override
    protected boolean isBindEventBusHere() {
        return true;
    }

    @Override
    protected void eventComming(EventCenter eventCenter) {

    }

    @Override
    protected void getBundleExtras(Bundle bundle) {

    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_claim_project;
    }

    @Override
    protected boolean isApplyStatusBarTranslucency() {
        return false;
    }

    @Override
    protected void initViewsAndEvents() {
        // Read first so submit() has the project key; it is null if the extra is absent.
        projectlibzj = getIntent().getStringExtra("projectlibzj");
        ctitle.setTitle("项目方认领");
        ctitle.setBackRed(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        iv_cardimg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Both the card image and the add-image placeholder request the camera under code
                // 10001, and the picker opens whether it is granted or denied.
                MPermissions.requestPermissions(context, 10001, "android.permission.CAMERA");
            }
        });
        ll_add_image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                MPermissions.requestPermissions(context, 10001, "android.permission.CAMERA");
            }
        });
        et_content.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @SuppressLint("SetTextI18n")
            @Override
            public void afterTextChanged(Editable editable) {
                // Shows the characters left out of 100, e.g. 30 typed characters show 70.
                tv_length.setText((100 - et_content.getText().toString().length()) + "");

                // Mirrors the initial disabled state set at the end of this method, so clearing
                // the text disables submit again.
                if (TextUtils.isEmpty(et_content.getText().toString())){
                    tv_submit.setBackgroundResource(R.drawable.circle_button_gray3);
                    tv_submit.setClickable(false);
                }else {
                    tv_submit.setBackgroundResource(R.drawable.btn_submit_selector);
                    tv_submit.setClickable(true);
                }
            }
        });
        tv_submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                content = et_content.getText().toString();

                if (TextUtils.isEmpty(content)){
                    toast("请输入项目方信息");
                    return;
                }
                submit();
                // The analytics event is recorded after submit() starts the request, whatever its
                // outcome.
                MobclickAgent.onEvent(context,"sy_k2xmxq_09_3");
            }
        });
        // Must follow setOnClickListener, which makes a view clickable again; this keeps submit
        // disabled until text is entered.
        tv_submit.setBackgroundResource(R.drawable.circle_button_gray3);
        tv_submit.setClickable(false);

    }

    private void submit() {
        // ClaimProjectCallbak dismisses this dialog on both error and response.
        showRoundProcessDialog(R.string.custom_progress_dialog_tips_empty);
        Map<String, Object> params = new HashMap<>();
        params.put("projectzj",projectlibzj);
        params.put("projectinfo",content);
        params.put("namecard",cardlogoname);
        // The request is asynchronous; the screen closes only from the callback, and only on
        // success.
        HttpUtils.postJson("http://pemarket.example/api/projectpartyclaim/saveclaim", params, new ClaimProjectCallbak(context), context);
    }

    /**
     * Inner class so it can dismiss the dialog, show toasts and finish the enclosing activity.
     */
    public  class ClaimProjectCallbak extends BaseStringCallback {
        ClaimProjectCallbak(Context context) {
            super(context);
        }

        @Override
        public void onError(Call call, Exception e, int id) {
            super.onError(call, e, id);
            showRoundProcessDialogCancel();
        }

        @Override
        public void onResponse(String s, int i) {
            super.onResponse(s, i);
            showRoundProcessDialogCancel();
            // A body that is not JSON is dropped after the dialog closes, leaving the user on the
            // screen.
            if (!CommonUtils.isNormalJsonString(s)) {
                return;
            }
            if (!continueFlag) {
                return;
            }
            BeanResult beanResult = JSON.parseObject(s, BeanResult.class);
            // Any other resultcode leaves the screen open with no message from this method.
            if (beanResult.resultcode == 1) {
                toast("提交成功，工作人员会尽快与项目方取得联系");
                finish();
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The picker's result is recognised by its result code alone, and only the first returned
        // item is used.
        if (resultCode == ImagePicker.RESULT_CODE_ITEMS) {
            //添加图片返回
            if (data != null) {
                ArrayList<ImageItem> images = (ArrayList<ImageItem>) data.getSerializableExtra("extra_result_items");
                PemLog.pLog("iamgepath","path = " + images.get(0).path);
                // The URI is built now but displayed only after the upload succeeds.
                imageuri = Uri.parse("file://" + images.get(0).path);
                uploadImmage(images.get(0).path);
            }
        }
    }

    private void uploadImmage(String path) {
        showRoundProcessDialog(R.string.custom_progress_dialog_tips_uploading);
        // The "updatecard" tag returns as the event type, so updateImgSuccess can tell this upload
        // from other uploads.
        HttpUtils.postFile(context, "http://pemarket.example/api/commons/uploadImg", new File(path), new UploadFileOrImgCallback(context, "updatecard"));
    }

    @Subscribe
    public void updateImgSuccess(UploadHeadImgSuccessEvent event) {
        // The dialog closes for every success event, even one whose type is not "updatecard".
        showRoundProcessDialogCancel();
        if (event.type.equals("updatecard")) {
            // For example, uploadpath "img/card" and uploadfileName "a.jpg" give "img/card/a.jpg".
            cardlogoname = event.info.uploadpath + "/" + event.info.uploadfileName;
            ll_add_image.setVisibility(View.GONE);
            iv_cardimg.setVisibility(View.VISIBLE);
            iv_cardimg.setImageURI(imageuri);
        }
    }
    //上传图片失败
    @Subscribe
    public void updateImgFailure(UploadHeadImgFailureEvent event) {
        // Only closes the dialog; cardlogoname and the visible placeholder stay as they were.
        showRoundProcessDialogCancel();
    }

    @PermissionGrant(10001)
    public void requestTakePhotoSuccess() {
        // Camera usability is checked only here, after the permission has been granted.
        isTakePhotoAvailable = CommonUtils.cameraIsCanUse();
        ImagePickerConfig.initSingleModeConfig(isTakePhotoAvailable);
        startActivityForResult(new Intent(context, ImageGridActivity.class), CARD_IMAGE_PICKER);
    }

    @PermissionDenied(10001)
    public void requestTakePhotoFailed() {
        // Opens the picker anyway, with isTakePhotoAvailable left at its current value.
        ImagePickerConfig.initSingleModeConfig(isTakePhotoAvailable);
        startActivityForResult(new Intent(context, ImageGridActivity.class), CARD_IMAGE_PICKER);
    }

    @PermissionGrant(10002)
    public void requestRWSSuccess() {
        ImagePickerConfig.initSingleModeConfig(isTakePhotoAvailable);
        startActivityForResult(new Intent(context, ImageGridActivity.class), CARD_IMAGE_PICKER);
    }

    @PermissionDenied(10002)
    public void requestRWSFailed() {
        // A storage denial only informs the user; no picker is opened.
        toast("权限被禁止，无法选择本地图片！");
    }
}
