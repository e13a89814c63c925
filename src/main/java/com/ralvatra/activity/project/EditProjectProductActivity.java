/*
 * Edits a product's text, four links and up to three images, then posts the result as an
 * UpdateEditProjectProductEvent on the default EventBus when the user saves. initViewsAndEvents
 * copies Intent extras into the fields and then calls initEvent, which wires the character
 * counters, the link dialogs, the add and delete buttons, and runs judge for the first time.
 * Adding an image goes through the camera permission request, the picker activity,
 * onActivityResult and uploadImage, which appends each returned server path to imageNames.
 * imageNames is the shared state: judge draws it into the slots, the delete buttons remove from
 * it, and the save button sends it.
 */
package com.ralvatra.activity.project;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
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
import com.ralvatra.base.BaseAppCompatActivity;
import com.ralvatra.base.BaseStringCallback;
import com.ralvatra.bean.BeanImgInfo;
import com.ralvatra.bean.UpdateEditProjectProductEvent;
import com.ralvatra.events.EventCenter;
import com.ralvatra.network.netstatus.NetUtils;
import com.ralvatra.utils.CommonUtils;
import com.ralvatra.utils.FrescoImageLoader;
import com.ralvatra.utils.HttpUtils;
import com.ralvatra.utils.imagepicker.ImagePickerConfig;
import com.ralvatra.view.CustomTitle;
import com.ralvatra.view.customdialog.EditProjectDialog;
import com.zhy.m.permission.MPermissions;
import com.zhy.m.permission.PermissionDenied;
import com.zhy.m.permission.PermissionGrant;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;

/**
 * desc   : 产品服务编辑页
 */
public class EditProjectProductActivity extends BaseActivity {

    //产品名称
    public static final String NAME = "name";
    //产品介绍
    public static final String INTRODUCE = "introduce";
    //核心价值
    public static final String CORE_VALUE = "coreValue";
    //主导应用场景
    public static final String SITUATION = "situation";
    //产品视频链接
    public static final String VIDEO_LINK = "videoLink";
    //官网链接
    public static final String OFFICIAL_LINK = "officialLink";
    //iOS客户端链接
    public static final String IPHONE_LINK = "iPhoneLink";
    //Android客户端链接
    public static final String ANDROID_LINK = "AndroidLink";
    //产品图片
    public static final String IMAGENAMES = "imageNames";

    @InjectView(R.id.ctitle)
    CustomTitle ctitle;

    @InjectView(R.id.ll_layout)
    LinearLayout ll_layout;

    @InjectView(R.id.et_name)
    EditText et_name;
    @InjectView(R.id.et_introduce)
    EditText et_introduce;
    @InjectView(R.id.tv_introduce_size)
    TextView tv_introduce_size;
    @InjectView(R.id.et_coreValue)
    EditText et_coreValue;
    @InjectView(R.id.tv_coreValue_size)
    TextView tv_coreValue_size;
    @InjectView(R.id.et_situation)
    EditText et_situation;
    @InjectView(R.id.tv_situation_size)
    TextView tv_situation_size;

    @InjectView(R.id.iv_videoLink)
    ImageView iv_videoLink;
    @InjectView(R.id.iv_officialLink)
    ImageView iv_officialLink;
    @InjectView(R.id.iv_iPhoneLink)
    ImageView iv_iPhoneLink;
    @InjectView(R.id.iv_AndroidLink)
    ImageView iv_AndroidLink;

    @InjectView(R.id.ll_image)
    LinearLayout ll_image;
    @InjectView(R.id.rl_image1)
    RelativeLayout rl_image1;
    @InjectView(R.id.rl_image2)
    RelativeLayout rl_image2;
    @InjectView(R.id.rl_image3)
    RelativeLayout rl_image3;
    @InjectView(R.id.iv_image1)
    SimpleDraweeView iv_image1;
    @InjectView(R.id.iv_delete_image1)
    ImageView iv_delete_image1;
    @InjectView(R.id.iv_image2)
    SimpleDraweeView iv_image2;
    @InjectView(R.id.iv_delete_image2)
    ImageView iv_delete_image2;
    @InjectView(R.id.iv_image3)
    SimpleDraweeView iv_image3;
    @InjectView(R.id.iv_delete_image3)
    ImageView iv_delete_image3;
    @InjectView(R.id.iv_add_image)
    ImageView iv_add_image;

    /**
     * Index-aligned with the slots: element i of imageNames is drawn into imageViews[i] and
     * deleted by deleteImageViews[i]. Both lists stay empty until initEvent fills them.
     */
    List<SimpleDraweeView> imageViews = new ArrayList<>();
    List<ImageView> deleteImageViews = new ArrayList<>();
    /**
     * One field shared by all four link dialogs; each click replaces it, and the positive-button
     * listeners read this field, so they act on the dialog most recently shown.
     */
    private EditProjectDialog editProjectDialog;
    /**
     * Each link stays null unless an extra or a dialog sets it, and the save event receives these
     * values as they stand.
     */
    private String videoLink, officialLink, iPhoneLink, AndroidLink;
    /**
     * Request code passed to startActivityForResult and matched again in onActivityResult.
     */
    public static final int CARD_IMAGE_PICKER = 2001;
    private boolean isTakePhotoAvailable = false;
    /**
     * Server paths of the uploaded images, in slot order; a non-empty IMAGENAMES extra replaces
     * this list during initViewsAndEvents.
     */
    List<String> imageNames = new ArrayList<>();

    /**
     * Extras are read before initEvent runs, so the first judge call inside initEvent already
     * shows any images that were passed in.
     */
    @SuppressLint("SetTextI18n")
    @Override
    protected void initViewsAndEvents() {
        ctitle.setTitle("产品服务");
        ctitle.setBackRed(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        ctitle.setRightText("保存", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the name and the introduction are required; the core value, situation,
                // links and images may be left empty.
                if (TextUtils.isEmpty(et_name.getText().toString().trim())) {
                    toast("请填写产品名称");
                    return;
                }
                if (TextUtils.isEmpty(et_introduce.getText().toString().trim())) {
                    toast("请填写产品介绍");
                    return;
                }
                // Every text field is sent trimmed, the links may be null, and imageNames is sent
                // with whatever the uploads and deletes left in it.
                EventBus.getDefault().post(new UpdateEditProjectProductEvent(et_name.getText().toString().trim(),
                        et_introduce.getText().toString().trim(),
                        et_coreValue.getText().toString().trim(),
                        et_situation.getText().toString().trim(),
                        videoLink, officialLink, iPhoneLink, AndroidLink, imageNames));
                // The activity closes only after the event is posted; the back button closes it
                // without posting, so the edits are discarded.
                finish();
            }
        });

        // A missing or empty extra leaves the matching field at its layout default.
        if (!TextUtils.isEmpty(getIntent().getStringExtra(NAME))) {
            String name = getIntent().getStringExtra(NAME);
            et_name.setText(name);
        }
        if (!TextUtils.isEmpty(getIntent().getStringExtra(INTRODUCE))) {
            String introduce = getIntent().getStringExtra(INTRODUCE);
            et_introduce.setText(introduce);
            // The counter shows 500 minus the length of the incoming text; for example, 120
            // characters display "380".
            tv_introduce_size.setText("" + (500 - introduce.length()));
        }
        if (!TextUtils.isEmpty(getIntent().getStringExtra(CORE_VALUE))) {
            String coreValue = getIntent().getStringExtra(CORE_VALUE);
            et_coreValue.setText(coreValue);
            tv_coreValue_size.setText("" + (500 - coreValue.length()));
        }
        if (!TextUtils.isEmpty(getIntent().getStringExtra(SITUATION))) {
            String situation = getIntent().getStringExtra(SITUATION);
            et_situation.setText(situation);
            tv_situation_size.setText("" + (500 - situation.length()));
        }

        // A link extra also switches its icon to the selected image, which marks which links are
        // already filled.
        if (!TextUtils.isEmpty(getIntent().getStringExtra(VIDEO_LINK))) {
            videoLink = getIntent().getStringExtra(VIDEO_LINK);
            if (!TextUtils.isEmpty(videoLink)) iv_videoLink.setImageResource(R.mipmap.icon_video_selected);
        }
        if (!TextUtils.isEmpty(getIntent().getStringExtra(OFFICIAL_LINK))) {
            officialLink = getIntent().getStringExtra(OFFICIAL_LINK);
            if (!TextUtils.isEmpty(officialLink))
                iv_officialLink.setImageResource(R.mipmap.icon_the_official_website_selected);
        }
        if (!TextUtils.isEmpty(getIntent().getStringExtra(IPHONE_LINK))) {
            iPhoneLink = getIntent().getStringExtra(IPHONE_LINK);
            if (!TextUtils.isEmpty(iPhoneLink)) {
                iv_iPhoneLink.setImageResource(R.mipmap.icon_iphone_selected);
            }
        }
        if (!TextUtils.isEmpty(getIntent().getStringExtra(ANDROID_LINK))) {
            AndroidLink = getIntent().getStringExtra(ANDROID_LINK);
            if (!TextUtils.isEmpty(AndroidLink)) iv_AndroidLink.setImageResource(R.mipmap.icon_android_selected);

        }
        // The extra is a JSON array of strings; when parsing returns null the empty list is kept,
        // so judge and the save event never receive null.
        if (!TextUtils.isEmpty(getIntent().getStringExtra(IMAGENAMES)) &&
                null != JSON.parseArray(getIntent().getStringExtra(IMAGENAMES), String.class)) {
            imageNames = JSON.parseArray(getIntent().getStringExtra(IMAGENAMES), String.class);
        }

        // Must follow the extra handling above, because initEvent ends with judge, which reads
        // imageNames.
        initEvent();
    }

    @Override
    protected boolean isApplyStatusBarTranslucency() {
        return false;
    }

    @Override
    protected boolean isBindEventBusHere() {
        return false;
    }

    @Override
    protected BaseAppCompatActivity.TransitionMode getOverridePendingTransitionMode() {
        return null;
    }

    @Override
    protected void eventComming(EventCenter eventCenter) {

    }

    @Override
    protected void onNetworkConnected(NetUtils.NetType netType) {

    }

    @Override
    protected void onNetworkDisConnected() {

    }

    @Override
    protected boolean toggleOverridePendingTransition() {
        return false;
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_edit_project_product;
    }

    @Override
    protected View getLoadingTargetView() {
        return null;
    }

    @Override
    protected void getBundleExtras(Bundle extras) {

    }

    /**
     * Installs every listener. The slot lists are filled before the final judge call, because
     * judge indexes imageViews.
     */
    private void initEvent() {

        // Recomputes the counter after each edit from the trimmed text; for example, "  abc  "
        // leaves 3 characters and shows 497.
        et_introduce.addTextChangedListener(new TextWatcher() {
            @SuppressLint("SetTextI18n")
            @Override
            public void afterTextChanged(Editable edt) {
                String temp = edt.toString().trim();
                tv_introduce_size.setText("" + (500 - temp.length()));
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }
        });
        et_coreValue.addTextChangedListener(new TextWatcher() {
            @SuppressLint("SetTextI18n")
            @Override
            public void afterTextChanged(Editable edt) {
                String temp = edt.toString().trim();
                tv_coreValue_size.setText("" + (500 - temp.length()));
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }
        });
        et_situation.addTextChangedListener(new TextWatcher() {
            @SuppressLint("SetTextI18n")
            @Override
            public void afterTextChanged(Editable edt) {
                String temp = edt.toString().trim();
                tv_situation_size.setText("" + (500 - temp.length()));
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }
        });
        iv_videoLink.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Moves focus to the outer container so the text fields lose focus before the
                // dialog opens.
                ll_layout.setFocusable(true);
                ll_layout.setFocusableInTouchMode(true);
                ll_layout.requestFocus();

                // The dialog is prefilled with the current link, so reopening it edits the saved
                // value rather than starting blank.
                editProjectDialog = new EditProjectDialog.Builder(context)
                        .setTitle("产品视频")
                        .setText(videoLink)
                        .setHint("请填写产品视频链接")
                        .setPositiveButton(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // The dialog text replaces the link whether or not it is empty.
                                // Empty text restores the unselected icon without a toast, and any
                                // other text selects the icon and shows the saved message.
                                editProjectDialog.dismiss();
                                videoLink = editProjectDialog.getText();
                                if (!TextUtils.isEmpty(videoLink)) {
                                    iv_videoLink.setImageResource(R.mipmap.icon_video_selected);
                                    toast("保存成功");
                                } else {
                                    iv_videoLink.setImageResource(R.mipmap.icon_video_un_selected);
                                }
                            }
                        })
                        .create();
                editProjectDialog.show();
            }
        });
        iv_officialLink.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                ll_layout.setFocusable(true);
                ll_layout.setFocusableInTouchMode(true);
                ll_layout.requestFocus();

                editProjectDialog = new EditProjectDialog.Builder(context)
                        .setTitle("产品官网")
                        .setText(officialLink)
                        .setHint("请填写产品官网链接")
                        .setPositiveButton(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                editProjectDialog.dismiss();
                                officialLink = editProjectDialog.getText();
                                if (!TextUtils.isEmpty(officialLink)) {
                                    iv_officialLink.setImageResource(R.mipmap.icon_the_official_website_selected);
                                    toast("保存成功");
                                } else {
                                    iv_officialLink.setImageResource(R.mipmap.icon_the_official_website_un_selected);
                                }
                            }
                        })
                        .create();
                editProjectDialog.show();
            }
        });
        iv_iPhoneLink.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                ll_layout.setFocusable(true);
                ll_layout.setFocusableInTouchMode(true);
                ll_layout.requestFocus();

                editProjectDialog = new EditProjectDialog.Builder(context)
                        .setTitle("iOS客户端")
                        .setText(iPhoneLink)
                        .setHint("请填写iOS客户端下载链接")
                        .setPositiveButton(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                editProjectDialog.dismiss();
                                iPhoneLink = editProjectDialog.getText();
                                if (!TextUtils.isEmpty(iPhoneLink)) {
                                    iv_iPhoneLink.setImageResource(R.mipmap.icon_iphone_selected);
                                    toast("保存成功");
                                } else {
                                    iv_iPhoneLink.setImageResource(R.mipmap.icon_iphone_un_selected);
                                }
                            }
                        })
                        .create();
                editProjectDialog.show();
            }
        });
        iv_AndroidLink.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                ll_layout.setFocusable(true);
                ll_layout.setFocusableInTouchMode(true);
                ll_layout.requestFocus();

                editProjectDialog = new EditProjectDialog.Builder(context)
                        .setTitle("Android客户端")
                        .setText(AndroidLink)
                        .setHint("请填写Android客户端下载链接")
                        .setPositiveButton(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                editProjectDialog.dismiss();
                                AndroidLink = editProjectDialog.getText();
                                if (!TextUtils.isEmpty(AndroidLink)) {
                                    iv_AndroidLink.setImageResource(R.mipmap.icon_android_selected);
                                    toast("保存成功");
                                } else {
                                    iv_AndroidLink.setImageResource(R.mipmap.icon_android_un_selected);
                                }
                            }
                        })
                        .create();
                editProjectDialog.show();
            }
        });

        // Tapping add always goes through the camera permission request; grant and denial both
        // reach cardImagePicker, so the picker opens either way.
        iv_add_image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 请求相机权限，结果回调到 requestTakePhotoSuccess / requestTakePhotoFailed
                MPermissions.requestPermissions(context, 10001, "android.permission.CAMERA");
            }
        });

        // The order of these adds fixes the slot mapping: index 0 is slot 1, index 1 is slot 2,
        // index 2 is slot 3.
        imageViews.add(iv_image1);
        imageViews.add(iv_image2);
        imageViews.add(iv_image3);
        deleteImageViews.add(iv_delete_image1);
        deleteImageViews.add(iv_delete_image2);
        deleteImageViews.add(iv_delete_image3);

        // Each delete button removes the name at its own index, and later names shift left before
        // judge redraws. For example, with [a, b, c], deleting slot 2 leaves [a, c]: slot 2 now
        // shows c and slot 3 is hidden.
        for (int i = 0; i < deleteImageViews.size(); i++) {
            final int finalI = i;
            deleteImageViews.get(i).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    imageNames.remove(finalI);
                    judge();
                }
            });
        }

        judge();
    }

    // 权限赋予后的业务处理
    @PermissionGrant(10001)
    public void requestTakePhotoSuccess() {
        isTakePhotoAvailable = CommonUtils.cameraIsCanUse();//检测拍照是否开启接口
        cardImagePicker(isTakePhotoAvailable);
    }

    // 权限拒绝后的业务处理
    @PermissionDenied(10001)
    public void requestTakePhotoFailed() {
        // On denial no camera check runs, so the value passed is whatever an earlier grant stored,
        // or false if no grant has happened.
        cardImagePicker(isTakePhotoAvailable);
    }

    /**
     * Sets the picker's selection limit and starts ImageGridActivity for a result under
     * CARD_IMAGE_PICKER. For example, with one image held, up to two more can be picked. The add
     * button is hidden at three, so the limit is at least 1 whenever this runs from that button.
     */
    private void cardImagePicker(boolean isTakePhotoAvailable) {

        // 多选模式，最多还能选择 3 - 已有图片数 张
        ImagePickerConfig.initMutiModeConfig(3 - imageNames.size());

        Intent intent = new Intent(context, ImageGridActivity.class);
        startActivityForResult(intent, CARD_IMAGE_PICKER);
    }

    // 赋予存储读取权限后的操作
    @PermissionGrant(10002)
    public void requestRWSSuccess() {

        // 多选模式，最多还能选择 3 - 已有图片数 张
        ImagePickerConfig.initMutiModeConfig(3 - imageNames.size());

        Intent intent = new Intent(context, ImageGridActivity.class);
        startActivityForResult(intent, CARD_IMAGE_PICKER);

    }

    // 拒绝存储读取权限后的操作
    @PermissionDenied(10002)
    public void requestRWSFailed() {
        // Denial of request 10002 only shows a toast and opens no picker.
        toast("权限被禁止，无法选择本地图片！");
    }

    /**
     * Only a picker result that carries items and data is handled; cancelling or any other result
     * code does nothing.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == ImagePicker.RESULT_CODE_ITEMS) {
            if (data != null) {
                // The picker returns its selection as a serializable ArrayList of ImageItem under
                // this key.
                ArrayList<ImageItem> images = (ArrayList<ImageItem>) data.getSerializableExtra("extra_result_items");
                switch (requestCode) {
                    case CARD_IMAGE_PICKER:
                        uploadImage(images);
                        break;
                }
            }
        }
    }

    /**
     * Sends one upload request per picked image, each with its own callback. A successful response
     * appends the returned path and redraws, so imageNames grows in the order responses are
     * handled, not necessarily the order the images were picked.
     */
    private void uploadImage(ArrayList<ImageItem> images) {

        for (int i = 0; i < images.size(); i++) {
            // Closed when the response for the image at the last index arrives or a request
            // fails.
            showRoundProcessDialog(R.string.custom_progress_dialog_tips_uploading);

            // path is the local file of the picked image; it is wrapped in a File for the upload.
            String imgUrl = images.get(i).path;
            // Copied into a final local so the callback can tell whether it belongs to the last
            // picked image.
            final int finalI = i;
            HttpUtils.postFile(context, "https://upload.example/api/commons/uploadImg", new File(imgUrl), new BaseStringCallback(context) {

                @Override
                public void onResponse(String response, int id) {
                    super.onResponse(response, id);
                    if (finalI == images.size() - 1) {
                        showRoundProcessDialogCancel();
                    }
                    // 响应不是合法 JSON 时不处理
                    if (!CommonUtils.isNormalJsonString(response)) {
                        return;
                    }
                    // continueFlag is inherited from BaseStringCallback; when it is false the
                    // response is dropped without parsing.
                    if (continueFlag == false) {
                        return;
                    }
                    BeanImgInfo beanImgInfo = JSON.parseObject(response, BeanImgInfo.class);

                    // Result code "1" appends uploadpath, a slash and uploadfileName (for example
                    // "up" and "p.jpg" give "up/p.jpg") and redraws. Codes -11, -12 and -13 show
                    // the size or format toasts, and any other code is ignored.
                    if ("1".equals(beanImgInfo.resultcode)) {
                        imageNames.add(beanImgInfo.uploadpath + "/" + beanImgInfo.uploadfileName);
                        judge();
                    } else if ("-11".equals(beanImgInfo.resultcode)) {
                        toastInCallback("请上传小于2M的图片！”");
                    } else if ("-12".equals(beanImgInfo.resultcode)) {
                        toastInCallback("文件太小，请重新上传！");
                    } else if ("-13".equals(beanImgInfo.resultcode)) {
                        toastInCallback("文件格式有误，请重新上传！");
                    }
                }

                @Override
                public void onError(Call call, Exception e, int id) {
                    super.onError(call, e, id);
                    // Any failed request closes the progress dialog, even while other uploads from
                    // the same batch are still pending.
                    showRoundProcessDialogCancel();
                }
            });
        }
    }

    /**
     * Redraws the image row from imageNames: it loads up to three paths into the slots, sets the
     * slot visibility from the count, and toggles the add button.
     */
    private void judge() {

        // Bounded by 3 because there are only three slots; names beyond the third are not drawn
        // but are still sent on save.
        for (int i = 0; i < imageNames.size() && i < 3; i++) {
            FrescoImageLoader.getInstance().dispaly(imageNames.get(i), imageViews.get(i));
        }

        // INVISIBLE keeps an empty slot's space, so filled slots stay in fixed positions; GONE
        // collapses the whole row only when there are no images.
        if (imageNames.size() == 1) {
            ll_image.setVisibility(View.VISIBLE);
            rl_image1.setVisibility(View.VISIBLE);
            rl_image2.setVisibility(View.INVISIBLE);
            rl_image3.setVisibility(View.INVISIBLE);
        } else if (imageNames.size() == 2) {
            ll_image.setVisibility(View.VISIBLE);
            rl_image1.setVisibility(View.VISIBLE);
            rl_image2.setVisibility(View.VISIBLE);
            rl_image3.setVisibility(View.INVISIBLE);
        } else if (imageNames.size() >= 3) {
            ll_image.setVisibility(View.VISIBLE);
            rl_image1.setVisibility(View.VISIBLE);
            rl_image2.setVisibility(View.VISIBLE);
            rl_image3.setVisibility(View.VISIBLE);
        } else {
            ll_image.setVisibility(View.GONE);
            rl_image1.setVisibility(View.INVISIBLE);
            rl_image2.setVisibility(View.INVISIBLE);
            rl_image3.setVisibility(View.INVISIBLE);
        }
        // The add button hides once three names are held, which keeps the picker limit of 3 minus
        // the count at 1 or more whenever the button can be tapped.
        if (imageNames.size() >= 3) {
            iv_add_image.setVisibility(View.GONE);
        } else {
            iv_add_image.setVisibility(View.VISIBLE);
        }
    }
}
