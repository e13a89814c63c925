/*
 * Shows one image full-screen, picking its source from the intent extras. An existing local file
 * comes first, shown from EaseImageCache when the cache has it and otherwise loaded through
 * Fresco. Next comes the remote URL of the chat image message named by "messageId", then a default
 * resource. displayBigImage builds a Fresco controller whose listener passes the decoded size to
 * the zoomable view, and the remaining base-class hooks return neutral values.
 */
package com.ralvatra.activity.easemob;

import android.graphics.Bitmap;
import android.graphics.drawable.Animatable;
import android.net.Uri;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;

import butterknife.InjectView;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.backends.pipeline.PipelineDraweeControllerBuilder;
import com.facebook.drawee.controller.BaseControllerListener;
import com.facebook.imagepipeline.image.ImageInfo;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMImageMessageBody;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.util.EMLog;
import com.ralvatra.BaseActivity;
import com.ralvatra.R;
import com.ralvatra.base.BaseAppCompatActivity;
import com.ralvatra.events.EventCenter;
import com.ralvatra.network.netstatus.NetUtils;
import com.ralvatra.view.CustomTitle;
import com.ralvatra.view.chatrow.EaseImageCache;
import com.ralvatra.view.photodraweeview.PhotoDraweeView;

import java.io.File;

/**
 * 下载并显示大图
 */
public class EaseShowBigImageActivity extends BaseActivity {
    /**
     * Tag for the EMLog debug lines.
     */
    private static final String TAG = "ShowBigImage";

    @InjectView(R.id.ctitle)
    CustomTitle ctitle;
    @InjectView(R.id.photo_drawee_view)
    PhotoDraweeView photoDraweeView;

    /**
     * Filled from the "localUrl" extra in initViewsAndEvents.
     */
    private String localFilePath;
    /**
     * Bitmap found in EaseImageCache for the local path; null when the cache has none.
     */
    private Bitmap bitmap;

    /**
     * Shown when the intent carries neither an existing local file nor a message id.
     */
    private int default_res = R.mipmap.img_logo_44x44_default;

    @Override
    protected boolean isBindEventBusHere() {
        return false;
    }

    @Override
    protected void onNetworkConnected(NetUtils.NetType type) {

    }

    @Override
    protected void onNetworkDisConnected() {

    }

    @Override
    protected View getLoadingTargetView() {
        return null;
    }

    @Override
    protected void initViewsAndEvents() {
        ctitle.setTitle("预览");
        ctitle.setBackRed(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });


        // All three extras are optional, and together they decide which branch below supplies the
        // image.
        Uri uri = getIntent().getParcelableExtra("uri");
        localFilePath = getIntent().getExtras().getString("localUrl");
        String msgId = getIntent().getExtras().getString("messageId");

        EMLog.d(TAG, "show big msgId:" + msgId);
        // A local file that exists wins over the message id, so a downloaded image is not fetched
        // again.
        if (uri != null && new File(uri.getPath()).exists()) {
            // show local image
            EMLog.d(TAG, "showbigimage file exists. directly show it");
            DisplayMetrics metrics = new DisplayMetrics();
            getWindowManager().getDefaultDisplay().getMetrics(metrics);

            // The cache is keyed by the file path. A hit is shown at once, and a miss falls back
            // to loading the file through Fresco.
            bitmap = EaseImageCache.getInstance().get(uri.getPath());
            if (bitmap == null) {
                displayBigImage(uri);
            } else {
                photoDraweeView.setImageBitmap(bitmap);
            }
        } else if (msgId != null) {
            EMMessage message = EMClient.getInstance().chatManager().getMessage(msgId);
            // The cast assumes messageId names an image message.
            EMImageMessageBody body = (EMImageMessageBody) message.getBody();
            String remoteUrl = body.getRemoteUrl();

            Uri remoteUri = Uri.parse(remoteUrl);
            displayBigImage(remoteUri);

        } else {
            photoDraweeView.setImageResource(default_res);
        }
    }

    /**
     * Loads the uri into photoDraweeView. Passing the old controller lets Fresco reuse it rather
     * than build a new one for the same view.
     */
    private void displayBigImage(Uri uri) {
        PipelineDraweeControllerBuilder builder = Fresco.newDraweeControllerBuilder();
        builder.setUri(uri);
        builder.setOldController(photoDraweeView.getController());
        builder.setControllerListener(new BaseControllerListener<ImageInfo>() {
            @Override
            public void onFinalImageSet(String id, ImageInfo imageInfo, Animatable anim) {
                super.onFinalImageSet(id, imageInfo, anim);
                // Skips resizing when no image info arrived or when reset has already cleared the
                // view field.
                if (imageInfo == null || photoDraweeView == null) {
                    return;
                }
                // Gives the zoomable view the real image size, so its scaling fits the picture and
                // not the view.
                photoDraweeView.update(imageInfo.getWidth(), imageInfo.getHeight());
            }
        });
        photoDraweeView.setController(builder.build());
    }

    @Override
    protected void eventComming(EventCenter eventCenter) {

    }

    @Override
    protected BaseAppCompatActivity.TransitionMode getOverridePendingTransitionMode() {
        return null;
    }

    @Override
    protected boolean isApplyStatusBarTranslucency() {
        return false;
    }

    @Override
    protected boolean toggleOverridePendingTransition() {
        return false;
    }

    @Override
    protected void getBundleExtras(Bundle extras) {

    }

    @Override
    protected int getContentViewLayoutID() {
        // The layout holds ctitle and photo_drawee_view, which
        // EaseShowBigImageActivity$$ViewInjector binds.
        return R.layout.activity_single_photoview;
    }
}
