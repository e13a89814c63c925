/*
 * Lets a user edit a company name, a position and a business-card image, and shows the current
 * review state. initViewsAndEvents wires the clicks and requests the saved data, which
 * AuthInfoCallback puts into the form and into cardlogoname. Tapping any upload view asks for the
 * camera permission under code 10001, and both the grant and the deny handler open the image
 * picker. The picked file is uploaded, and the success event on the event bus sets cardlogoname
 * and shows the local image. Submit checks cardlogoname and the text fields, posts them, and
 * closes the screen when resultcode is 1.
 */
package com.ralvatra.activity.project;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import com.ralvatra.activity.SinglePhotoViewActivity;
import com.ralvatra.base.BaseAppCompatActivity;
import com.ralvatra.base.BaseStringCallback;
import com.ralvatra.bean.BeanAuth;
import com.ralvatra.bean.BeanResult;
import com.ralvatra.events.EventCenter;
import com.ralvatra.events.UploadHeadImgFailureEvent;
import com.ralvatra.events.UploadHeadImgSuccessEvent;
import com.ralvatra.network.UploadFileOrImgCallback;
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
import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

import org.greenrobot.eventbus.Subscribe;

public class EditInvestorInfoActivity extends BaseActivity {

    /**
     * Written only by requestTakePhotoSuccess, from CommonUtils.cameraIsCanUse. The deny handler
     * leaves it unchanged, so it keeps false or a value from an earlier grant. It is passed on to
     * ImagePickerConfig.initSingleModeConfig.
     */
    private boolean isTakePhotoAvailable = false;

    @Override
    protected boolean toggleOverridePendingTransition() {
        return false;
    }

    @Override
    protected BaseAppCompatActivity.TransitionMode getOverridePendingTransitionMode() {
        return null;
    }

    @InjectView(R.id.ctitle)
    CustomTitle ctitle;

    @InjectView(R.id.ll_auth_tips)
    RelativeLayout ll_auth_tips;
    @InjectView(R.id.iv_auth_status)
    ImageView iv_auth_status;
    @InjectView(R.id.tv_auth_status)
    TextView tv_auth_status;
    @InjectView(R.id.tv_auth_tips)
    TextView tv_auth_tips;
    @InjectView(R.id.fl_card)
    FrameLayout fl_card;
    @InjectView(R.id.iv_cardimg)
    SimpleDraweeView iv_cardimg;
    @InjectView(R.id.ll_upload_card)
    LinearLayout ll_upload_card;
    @InjectView(R.id.rl_upload_card)
    RelativeLayout rl_upload_card;
    @InjectView(R.id.tv_upload_card)
    TextView tv_upload_card;
    @InjectView(R.id.et_corpname)
    EditText et_corpname;
    @InjectView(R.id.et_position)
    EditText et_position;
    @InjectView(R.id.tv_submit)
    TextView tv_submit;

    @Override
    protected void getBundleExtras(Bundle extras) {

    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_edit_investor_info;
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
    protected View getLoadingTargetView() {
        return null;
    }

    @Override
    protected void eventComming(EventCenter eventCenter) {
        // Receive event-bus
    }

    @Override
    protected void onNetworkConnected(NetUtils.NetType type) {

    }

    @Override
    protected void onNetworkDisConnected() {

    }

    @Override
    protected void initViewsAndEvents() {

        ctitle.setTitle("修改资料");
        ctitle.setBackRed(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // All three upload views share one action: request CAMERA under code 10001. MPermissions
        // then calls the @PermissionGrant(10001) or @PermissionDenied(10001) method below.
        ll_upload_card.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MPermissions.requestPermissions(context, 10001, Manifest.permission.CAMERA);
            }
        });

        tv_upload_card.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MPermissions.requestPermissions(context, 10001, Manifest.permission.CAMERA);
            }
        });

        rl_upload_card.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MPermissions.requestPermissions(context, 10001, Manifest.permission.CAMERA);
            }
        });

        iv_cardimg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the card by cardlogoname, which is set from the saved card or by a
                // successful upload in this screen.
                EditInvestorInfoActivity.this.startActivity(new Intent(SinglePhotoViewActivity.newIntent(context,cardlogoname)));
            }
        });

        tv_submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hideInputMethod();
                submitOrUpdateAuthInfo();
            }
        });

        //请求认证信息
        getInitAuthInfo();

    }

    /**
     * Posts an empty parameter map, then shows the progress dialog. Both AuthInfoCallback methods
     * dismiss the dialog unless the activity is already finishing.
     */
    private void getInitAuthInfo() {

        String url = "https://service.example/api/employee/initUpdateCompanyAndPosition";
        Map<String, Object> params = new HashMap<>();
        HttpUtils.postJson(url, params, new AuthInfoCallback(context), context);
        showRoundProcessDialog(R.string.custom_progress_dialog_tips_empty);

    }

    /**
     * Server path of the card, taken from the saved data or built as uploadpath + "/" +
     * uploadfileName after an upload. It stays null until either is set, and submit refuses to run
     * while it is empty.
     */
    private String cardlogoname ;
    /**
     * Fills the form from the saved data. Each callback returns before touching any view once the
     * activity is finishing.
     */
    public class AuthInfoCallback extends BaseStringCallback {

        AuthInfoCallback(Context context){ super(context);}

        @Override
        public void onError(Call call, Exception e, int id) {
            super.onError(call, e, id);
            if (isFinishing()) {
                return;
            }
            showRoundProcessDialogCancel();
        }

        @Override
        public void onResponse(String response, int id) {
            super.onResponse(response, id);
            if (isFinishing()) {
                return;
            }
            showRoundProcessDialogCancel();
            // Parsing runs only after two checks pass: CommonUtils must accept the response as
            // JSON, and continueFlag, a BaseStringCallback field, must be true.
            if (!CommonUtils.isNormalJsonString(response)) {
                return;
            }
            if (!this.continueFlag) {
                return;
            }

            BeanAuth auth = JSON.parseObject(response, BeanAuth.class);

            // Only resultcode 1 fills the form. Any other code leaves the fields as inflated and
            // cardlogoname null, so submit will ask for a card.
            if (auth.resultcode == 1) {

                et_corpname.setText(auth.corpname);
                et_position.setText(auth.position);
                // With a saved card, cardlogoname takes its path, so submit can run without a new
                // upload. The upload prompt is then replaced by the card image.
                if (!TextUtils.isEmpty(auth.namecard)){
                    cardlogoname = auth.namecard;
                    ll_upload_card.setVisibility(View.GONE);
                    iv_cardimg.setVisibility(View.VISIBLE);
                    // Fresco treats the ratio as width over height. For example, a view 334 px
                    // wide is drawn 200 px tall.
                    iv_cardimg.setAspectRatio((float) 1.67);
                    FrescoImageLoader.getInstance().dispaly(auth.namecard,iv_cardimg);
                }

                // Status 1 shows the in-review banner, locks the fields and hides submit. Status 3
                // shows the rejected banner, unlocks the fields and relabels submit for
                // resubmission. Any other status leaves the banner and button as inflated.
                switch (auth.status){
                    case 1:
                        ll_auth_tips.setVisibility(View.VISIBLE);
                        iv_auth_status.setImageResource(R.mipmap.icon_investor_certification_inaudit);
                        tv_auth_status.setText(R.string.investor_auth_ing);
                        tv_auth_tips.setText(R.string.investor_auth_ing_tips);
                        fl_card.setBackgroundResource(R.color.white);
                        enableBaseInfoLayout(false);
                        tv_submit.setVisibility(View.GONE);
                        break;
                    case 3:
                        ll_auth_tips.setVisibility(View.VISIBLE);
                        iv_auth_status.setImageResource(R.mipmap.icon_investor_certification_not_pass);
                        tv_auth_status.setText(R.string.investor_auth_failure);
                        tv_auth_tips.setText("请填写与名片一致的机构或职位");
                        fl_card.setBackgroundResource(R.color.white);
                        enableBaseInfoLayout(true);
                        tv_submit.setText("重新提交审核");
                        break;
                    default:break;
                }

            }

        }
    }

    /**
     * Enables or disables both text fields and the upload text together, and shows rl_upload_card
     * only when editing is allowed. ll_upload_card and iv_cardimg are not changed here.
     */
    private void enableBaseInfoLayout(boolean isEditable) {
        et_corpname.setEnabled(isEditable);
        et_position.setEnabled(isEditable);
        tv_upload_card.setEnabled(isEditable);
        if (!isEditable){
            rl_upload_card.setVisibility(View.GONE);
        } else {
            rl_upload_card.setVisibility(View.VISIBLE);
        }
    }


    /**
     *  [corpname=公司机构名称]  [position=职位]  [namecard=名片附件路径]
     * */
    private void submitOrUpdateAuthInfo(){
        String url = "https://service.example/api/employee/updateCompanyAndPosition";
        Map<String, Object> params = new HashMap<>();

        // The card is checked first. The text check fails only when both fields are blank after
        // trimming, so one of them is enough. For example, corpname " " with position "CEO"
        // passes, and corpname is then sent as an empty string.
        if (TextUtils.isEmpty(cardlogoname)) {
            toast("请上传名片");
            return;
        } else if (TextUtils.isEmpty(et_corpname.getText().toString().trim())
                &&TextUtils.isEmpty(et_position.getText().toString().trim())) {
            toast("请输入机构或职位");
            return;
        }

        params.put("namecard",cardlogoname);
        params.put("corpname", et_corpname.getText().toString().trim());
        params.put("position", et_position.getText().toString().trim());
        // AuthCallback290 dismisses this dialog on error and on response.
        showRoundProcessDialog(R.string.custom_progress_dialog_tips_submiting);
        HttpUtils.postJson(url, params, new AuthCallback290(context), context);

    }

    /**
     * Applies the same finishing, JSON and continueFlag guards as AuthInfoCallback. On resultcode
     * 1 it shows a success toast and closes the screen. Otherwise it only dismisses the dialog and
     * the user stays on the form.
     */
    public class AuthCallback290 extends BaseStringCallback {

        AuthCallback290(Context context){
            super(context);
        }

        @Override
        public void onError(Call call, Exception e, int id) {
            super.onError(call, e, id);
            if (isFinishing()) {
                return;
            }
            showRoundProcessDialogCancel();
        }

        @Override
        public void onResponse(String response, int id) {
            super.onResponse(response, id);
            if (isFinishing()) {
                return;
            }
            showRoundProcessDialogCancel();
            if (!CommonUtils.isNormalJsonString(response)) {
                return;
            }
            if (!this.continueFlag) {
                return;
            }

            BeanResult result = JSON.parseObject(response, BeanResult.class);

            if (result.resultcode == 1) {
                toastInCallback("提交成功");
                EditInvestorInfoActivity.this.finish();
            }

        }
    }



    /**
     * Sets up the picker with isAvailable, then opens ImageGridActivity under CARD_IMAGE_PICKER,
     * so onActivityResult can tell this pick apart.
     */
    private void cardImagePicker(boolean isAvailable){
        ImagePickerConfig.initSingleModeConfig(isAvailable);

        //开启图片选择
        startActivityForResult(new Intent(context, ImageGridActivity.class), CARD_IMAGE_PICKER);
    }

    /**
     * Request code for the card pick. Both cardImagePicker and requestRWSSuccess use it.
     */
    public final static int CARD_IMAGE_PICKER = 2001;
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 1004: the image picker returned selected items
        if (resultCode == ImagePicker.RESULT_CODE_ITEMS) {
            // Only the first item of the returned list is read, for both the preview URI and the
            // upload.
            if (data != null ) {
                ArrayList<ImageItem> images = (ArrayList<ImageItem>) data.getSerializableExtra("extra_result_items");
                PemLog.pLog("uploadcardimage","path = " + images.get(0).path);
                // imageuri is set only for CARD_IMAGE_PICKER, but the upload starts for any
                // request that returns picker items. The success handler displays imageuri, so it
                // must hold the picked file by then.
                if (requestCode == CARD_IMAGE_PICKER) {
                    imageuri = Uri.parse("file://" + images.get(0).path);
                }
                uploadImmage(images.get(0).path);
            }
        }
    }

    private Uri imageuri;
    /**
     * Shows the uploading dialog and posts the file with the tag "updatecard". The result comes
     * back as an event-bus event, and only the handlers below dismiss the dialog.
     */
    private void uploadImmage(String path){
        showRoundProcessDialog(R.string.custom_progress_dialog_tips_uploading);
        HttpUtils.postFile(context, "https://service.example/api/commons/uploadImg", new File(path),
                new UploadFileOrImgCallback(context,"updatecard"));
    }

    /**
     * Builds cardlogoname from the returned folder and file name, joined with "/". For example,
     * uploadpath "img/card" and uploadfileName "x.jpg" give "img/card/x.jpg". Events with another
     * type only dismiss the dialog.
     */
    @Subscribe
    public void updateImgSuccess(UploadHeadImgSuccessEvent event) {
        showRoundProcessDialogCancel();
        if (event.type == "updatecard"){
            cardlogoname = event.info.uploadpath + "/" + event.info.uploadfileName;
            fl_card.setBackgroundResource(R.color.white);
            iv_cardimg.setVisibility(View.VISIBLE);
            iv_cardimg.setAspectRatio((float) 1.67);
            iv_cardimg.setImageURI(imageuri);
            tv_upload_card.setEnabled(true);
        }
    }

    /**
     * A failed upload only closes the dialog. cardlogoname and the shown image keep their earlier
     * values.
     */
    @Subscribe
    public void updateImgFailure(UploadHeadImgFailureEvent event) {
        showRoundProcessDialogCancel();
    }

    /**
     * Records whether the camera can be used, then opens the picker with that flag.
     */
    @PermissionGrant(10001)
    public void requestTakePhotoSuccess() {
        isTakePhotoAvailable = CommonUtils.cameraIsCanUse();
        cardImagePicker(isTakePhotoAvailable);
    }

    /**
     * A denial still opens the picker, using the stored flag.
     */
    @PermissionDenied(10001)
    public void requestTakePhotoFailed() {
        cardImagePicker(isTakePhotoAvailable);
    }

    /**
     * Does the same as cardImagePicker(isTakePhotoAvailable); it is reached through code 10002 in
     * the permission proxy.
     */
    @PermissionGrant(10002)
    public void requestRWSSuccess() {
        ImagePickerConfig.initSingleModeConfig(isTakePhotoAvailable);
        //开启图片选择
        startActivityForResult(new Intent(context, ImageGridActivity.class), CARD_IMAGE_PICKER);
    }

    @PermissionDenied(10002)
    public void requestRWSFailed() {
        toast("权限被禁止，无法选择本地图片！");
    }



}
