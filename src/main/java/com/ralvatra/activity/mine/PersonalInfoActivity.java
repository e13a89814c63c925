/*
 * Runs the personal info screen, showing or hiding entries by the stored role and wiring each
 * entry to open another screen. initViews sets up the rows, binds the click listeners and fetches
 * the profile through HttpUtils. Tapping either head-image view asks for the camera permission
 * with code 10001, and either outcome opens the image grid with request code 1001. The picked file
 * goes from onActivityResult to uploadHeadImage, and the matching UploadImageEvent posts its file
 * name to UPDATE_LOGO. A RefreshPersonalInfoEvent fetches the profile again without a dialog.
 */
package com.ralvatra.activity.mine;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.InjectView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.imagepicker.ui.ImageGridActivity;
import com.ralvatra.BaseActivity;
import com.ralvatra.PemApplication;
import com.ralvatra.R;
import com.ralvatra.activity.auth.InvestorAuthOneActivity;
import com.ralvatra.activity.company.PersonalInfoManagerActivity;
import com.ralvatra.base.BaseAppCompatActivity;
import com.ralvatra.event.ActivityEvent;
import com.ralvatra.events.RefreshPersonalInfoEvent;
import com.ralvatra.event.UploadImageEvent;
import com.ralvatra.network.UploadFileCallback;
import com.ralvatra.network.netstatus.NetUtils;
import com.ralvatra.utils.ApiUrls;
import com.ralvatra.utils.HttpUtils;
import com.ralvatra.utils.ImagePickerUtils;
import com.ralvatra.utils.LogUtils;
import com.ralvatra.utils.UserPrefs;
import com.ralvatra.view.combinelayout.MineUniversalLayout;
import com.zhy.m.permission.MPermissions;
import com.zhy.m.permission.PermissionDenied;
import com.zhy.m.permission.PermissionGrant;

import org.greenrobot.eventbus.Subscribe;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class PersonalInfoActivity extends BaseActivity {
    /**
     * The fields are package-private so the view injector in this package can assign them; making
     * them private would break injection.
     */
    @InjectView(R.id.btn_back)
    ImageView btn_back;
    @InjectView(R.id.name)
    TextView name;
    @InjectView(R.id.iv_headimg)
    SimpleDraweeView headImgIv;
    @InjectView(R.id.iv_change_headimg)
    ImageView changeHeadimgIv;

    //投资人
    @InjectView(R.id.ll_investor)
    LinearLayout ll_investor;
    @InjectView(R.id.ll_investor_auth)
    LinearLayout investorAuthLayout;
    @InjectView(R.id.iv_auth_status)
    ImageView authStatus;
    @InjectView(R.id.layout_invest_case)
    MineUniversalLayout investCaseLayout;
    @InjectView(R.id.layout_personal_resume)
    MineUniversalLayout personalResumeLayout;

    @InjectView(R.id.ll_pi_manager)
    LinearLayout ll_pi_manager;

    @InjectView(R.id.ll_change_phone)
    LinearLayout changePhoneLayout;

    @InjectView(R.id.ll_change_email)
    LinearLayout changeEmailLayout;

    @InjectView(R.id.tv_phone_bind_status)
    TextView phoneBindStatusTv;

    @InjectView(R.id.tv_email_bind_status)
    TextView emailBindStatusTv;

    /**
     * Posts an empty body to GET_PERSONAL_INFO; the callback gets this activity and the showDialog
     * flag, which is true on the first load and false on event-driven refreshes.
     */
    private void requestPersonalInfo(boolean showDialog) {
        Map<String, Object> map = new HashMap<>();
        HttpUtils.postJson(ApiUrls.GET_PERSONAL_INFO, map, new PersonalInfoRequestCallback(this, context, showDialog), context);
    }

    /**
     * Must run after view injection, because every field used here is dereferenced; initViews
     * calls it once.
     */
    private void bindClickListeners() {
        btn_back.setOnClickListener(new BackClickListener(this));

        headImgIv.setOnClickListener(new HeadImgClickListener(this));

        changeHeadimgIv.setOnClickListener(new ChangeHeadImgClickListener(this));

        investorAuthLayout.setOnClickListener(new InvestorAuthClickListener(this));

        investCaseLayout.setOnClickListener(new InvestCaseClickListener(this));

        personalResumeLayout.setOnClickListener(new PersonalResumeClickListener(this));

        ll_pi_manager.setOnClickListener(new PersonalInfoManagerClickListener(this));

        changePhoneLayout.setOnClickListener(new ChangePhoneClickListener(this));

        changeEmailLayout.setOnClickListener(new ChangeEmailClickListener(this));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Handles only the picker's item result for request code 1001, the code both permission
        // callbacks pass to startActivityForResult; any other result does nothing past the base
        // call.
        if (resultCode == ImagePicker.RESULT_CODE_ITEMS && data != null && requestCode == 1001) {
            ArrayList<ImageItem> images = (ArrayList<ImageItem>) data.getSerializableExtra("extra_result_items");
            LogUtils.pLog("iamgepath", "path = " + images.get(0).path);
            photoUri = Uri.parse("file://" + images.get(0).path);
            uploadHeadImage(images.get(0).path);
        }
    }

    Uri photoUri;

    /**
     * The tag updateheadimg passed to UploadFileCallback is the value updateImgSuccess checks on
     * incoming UploadImageEvents before it saves the logo.
     */
    private void uploadHeadImage(String imgPath) {
        HttpUtils.postFile(context, "https://upload.example/api/commons/uploadImg", new File(imgPath),
                new UploadFileCallback(context, "updateheadimg"));
    }

    /**
     * As an EventBus subscriber this receives every UploadImageEvent while the activity is
     * registered, so the tag check keeps uploads with other tags from changing the logo.
     */
    @Subscribe
    public void updateImgSuccess(UploadImageEvent event) {
        if (event.tag == "updateheadimg") {
            Map<String, Object> map = new HashMap<>();
            // Sends the file name from the upload result, not the local path, as the logo value.
            map.put("logo", event.result.uploadfileName);
            HttpUtils.postJson(ApiUrls.UPDATE_LOGO, map, new UploadHeadImgCallback(this, context), context);
        }
    }

    @Override
    protected void onEventReceived(ActivityEvent activityEvent) {

    }

    @Override
    protected View getLoadingView() {
        return null;
    }

    @Override
    protected void onCreateData(Bundle savedInstanceState) {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_personal_info;
    }

    @Override
    protected void initViews() {

        int role = UserPrefs.getRole(context);

        // role 200 only gets the manager entry, the investor entries are hidden
        if (role == 200) {
            ll_pi_manager.setVisibility(View.VISIBLE);
            investorAuthLayout.setVisibility(View.GONE);
            investCaseLayout.setVisibility(View.GONE);
            personalResumeLayout.setVisibility(View.GONE);

        } else {
            ll_pi_manager.setVisibility(View.GONE);
        }

        // Both rows share one layout class, so their icon and label are set in code; this runs for
        // every role, even when the rows are hidden.
        investCaseLayout.getIconImageView().setImageResource(R.mipmap.iv_pi_ic);
        investCaseLayout.getNameText().setText(R.string.activity_personla_info_invest_case);

        personalResumeLayout.getIconImageView().setImageResource(R.mipmap.iv_pi_pr);
        personalResumeLayout.getNameText().setText(R.string.activity_personla_info_personal_resume);

        bindClickListeners();

        // The first fetch passes true for showDialog, unlike the refresh from refershPersonalInfo.
        requestPersonalInfo(true);
    }

    @Override
    protected void onNetworkChanged(NetUtils.NetType type) {

    }

    @Override
    protected void onLoadData() {

    }

    @Override
    protected boolean isNetworkMonitored() {
        return false;
    }

    @Override
    protected boolean isTitleVisible() {
        return true;
    }

    @Override
    protected BaseAppCompatActivity.TransitionMode getTransitionMode() {
        return null;
    }

    @Override
    protected boolean isCacheEnabled() {
        return false;
    }

    /**
     * Called through MPermissions when CAMERA is granted for code 10001; it passes true to the
     * picker config before launching, and the 1001 must match the check in onActivityResult.
     */
    @PermissionGrant(10001)
    public void requestTakePhotoSuccess() {
        ImagePickerUtils.initSingleModeCircleConfig(true);
        Intent intent = new Intent(context, ImageGridActivity.class);
        startActivityForResult(intent, 1001);
    }

    /**
     * On denial the same image grid still opens, with only the false flag to the picker config
     * differing, so the user can still choose a picture.
     */
    @PermissionDenied(10001)
    public void requestTakePhotoFailed() {
        ImagePickerUtils.initSingleModeCircleConfig(false);
        Intent intent = new Intent(context, ImageGridActivity.class);
        startActivityForResult(intent, 1001);
    }

    /**
     * Fetches again without a dialog whenever a RefreshPersonalInfoEvent is posted.
     */
    @Subscribe
    public void refershPersonalInfo(RefreshPersonalInfoEvent event) {
        requestPersonalInfo(false);
    }

    /**
     * The static nested listeners reach the activity only through the reference passed in; this
     * one closes the screen.
     */
    static class BackClickListener implements View.OnClickListener {
        final PersonalInfoActivity activity;

        BackClickListener(PersonalInfoActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onClick(View v) {
            this.activity.finish();
        }
    }

    static class HeadImgClickListener implements View.OnClickListener {
        final PersonalInfoActivity activity;

        HeadImgClickListener(PersonalInfoActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onClick(View view) {
            // Both head-image views make this same request, so either tap leads to the picker; the
            // result comes back through the permission proxy as grant or denied for 10001.
            MPermissions.requestPermissions(this.activity.context, 10001, "android.permission.CAMERA");
        }
    }

    static class ChangeHeadImgClickListener implements View.OnClickListener {
        final PersonalInfoActivity activity;

        ChangeHeadImgClickListener(PersonalInfoActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onClick(View view) {
            MPermissions.requestPermissions(this.activity.context, 10001, "android.permission.CAMERA");
        }
    }

    static class InvestorAuthClickListener implements View.OnClickListener {
        final PersonalInfoActivity activity;

        InvestorAuthClickListener(PersonalInfoActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onClick(View view) {
            // The static flag on PemApplication is set before the first auth screen starts, so it
            // is already true when that screen runs.
            PemApplication.investorAuthFlag = true;
            this.activity.startActivity(InvestorAuthOneActivity.class);
        }
    }

    static class InvestCaseClickListener implements View.OnClickListener {
        final PersonalInfoActivity activity;

        InvestCaseClickListener(PersonalInfoActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onClick(View view) {
            // This startActivity takes a Class, so it comes from the base activity rather than the
            // framework's Intent method.
            this.activity.startActivity(InvestCaseActivity.class);
        }
    }

    static class PersonalResumeClickListener implements View.OnClickListener {
        final PersonalInfoActivity activity;

        PersonalResumeClickListener(PersonalInfoActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onClick(View view) {
            this.activity.startActivity(PersonalResumeActivity.class);
        }
    }

    static class PersonalInfoManagerClickListener implements View.OnClickListener {
        final PersonalInfoActivity activity;

        PersonalInfoManagerClickListener(PersonalInfoActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onClick(View view) {
            // Reachable only for role 200, since initViews hides ll_pi_manager for every other
            // role.
            this.activity.startActivity(PersonalInfoManagerActivity.class);
        }
    }

    static class ChangePhoneClickListener implements View.OnClickListener {
        final PersonalInfoActivity activity;

        ChangePhoneClickListener(PersonalInfoActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onClick(View view) {
            this.activity.startActivity(ChangePhoneActivity.class);
        }
    }

    static class ChangeEmailClickListener implements View.OnClickListener {
        final PersonalInfoActivity activity;

        ChangeEmailClickListener(PersonalInfoActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onClick(View view) {
            this.activity.startActivity(ChangeEmailActivity.class);
        }
    }
}
