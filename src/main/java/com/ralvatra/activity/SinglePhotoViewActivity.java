/*
 * Shows one image in a zoomable photo view under a title bar with a back button. The image is
 * addressed by a relative path passed in the imgurl extra. newIntent builds the launching intent,
 * and initViewsAndEvents reads the extra, finishing at once if it is missing. initView then builds
 * a Fresco controller that loads the image from a fixed server prefix. When the final image
 * arrives, its width and height are handed to the photo view.
 */
package com.ralvatra.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Animatable;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import butterknife.InjectView;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.backends.pipeline.PipelineDraweeControllerBuilder;
import com.facebook.drawee.controller.BaseControllerListener;
import com.facebook.drawee.controller.ControllerListener;
import com.facebook.imagepipeline.image.ImageInfo;
import com.ralvatra.BaseActivity;
import com.ralvatra.R;
import com.ralvatra.base.BaseAppCompatActivity;
import com.ralvatra.events.EventCenter;
import com.ralvatra.network.netstatus.NetUtils;
import com.ralvatra.view.CustomTitle;
import com.ralvatra.view.photodraweeview.PhotoDraweeView;

public class SinglePhotoViewActivity extends BaseActivity {

    @InjectView(R.id.photo_drawee_view)
    PhotoDraweeView photoDraweeView;
    @InjectView(R.id.ctitle)
    CustomTitle ctitle;

    private String imgUrl;


    /**
     * The imgurl key must match the one read in initViewsAndEvents; the path is later appended to
     * the server prefix.
     */
    public static Intent newIntent(Context context, String imageFullPath){
        Intent intent = new Intent(context,SinglePhotoViewActivity.class);
        intent.putExtra("imgurl", imageFullPath);
        return intent;
    }

    @Override
    protected void initViewsAndEvents() {
        ctitle.setBackRed(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        imgUrl = getIntent().getStringExtra("imgurl");
        // Without a path there is nothing to load, so the activity finishes and initView never
        // runs.
        if(imgUrl == null){
            finish();
            return;
        }
        initView();
    }

    protected void initView() {
        PipelineDraweeControllerBuilder builder = Fresco
                .newDraweeControllerBuilder();
        // The path follows the prefix directly, with no separator added, e.g. imgurl "a/b.jpg"
        // yields the prefix followed by a/b.jpg.
        builder.setUri(Uri.parse("http://203.0.113.10:6677/"+imgUrl));
        // Handing over the current controller lets Fresco reuse it rather than build a fresh one.
        builder.setOldController(photoDraweeView.getController());
        ControllerListener<ImageInfo> controllerListener = new BaseControllerListener<ImageInfo>() {
            @Override
            public void onFinalImageSet(String id, ImageInfo imageInfo,
                                        Animatable anim) {
                super.onFinalImageSet(id, imageInfo, anim);
                // imageInfo can be null, and reset nulls the view field, so both are checked
                // before the size is passed on.
                if (imageInfo == null || photoDraweeView == null) {
                    return;
                }
                // Passes the decoded width and height to the photo view once the final image has
                // been set.
                photoDraweeView.update(imageInfo.getWidth(),
                        imageInfo.getHeight());
            }
        };

        builder.setControllerListener(controllerListener);
        photoDraweeView.setController(builder.build());
    }


    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_single_photoview;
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

    @Override
    protected void onNetworkConnected(NetUtils.NetType type) {

    }

    @Override
    protected void onNetworkDisConnected() {

    }

    /**
     * Like the neighbouring hooks, this turns off status-bar translucency; event bus binding is
     * off as well.
     */
    @Override
    protected boolean isApplyStatusBarTranslucency() {
        return false;
    }

    @Override
    protected boolean isBindEventBusHere() {
        return false;
    }

    @Override
    protected void getBundleExtras(Bundle extras) {

    }

}
