/*
 * Glide-backed loader that the image picker calls through its ImageLoader interface, plus helpers
 * for remote URLs, circular crops and blurred images. Methods that take an Activity return without
 * loading when it is null or finishing. Every load caches to disk with DiskCacheStrategy.ALL.
 */
package com.ralvatra.utils;

import android.app.Activity;
import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.ralvatra.R;

import jp.wasabeef.glide.transformations.BlurTransformation;

public class GlideImageLoader implements com.lzy.imagepicker.loader.ImageLoader {
    private static GlideImageLoader mInstance;
    /**
     * Creates one shared instance lazily, locking on the picker's ImageLoader class.
     */
    public static GlideImageLoader getInstance() {
        if (mInstance == null) {
            synchronized (com.lzy.imagepicker.loader.ImageLoader.class) {
                if (mInstance == null) {
                    mInstance = new GlideImageLoader();
                }
            }
        }
        return mInstance;
    }
    @Override
    public void displayImage(Activity activity, String path, ImageView imageView, int width, int height) {
        if (activity == null || activity.isFinishing()) {
            return;
        }
        if (imageView == null){
            return;
        }
        Glide.with(activity).load("file://"+path).error(R.mipmap.default_image).placeholder(R.mipmap.default_image).diskCacheStrategy(DiskCacheStrategy.ALL).into(imageView);
    }

    @Override
    public void clearMemoryCache() {
    }

    /**
     * Loads strPicUrl as given, without a placeholder. A failure shows the small default logo.
     */
    public void displayImage(Activity activity, String strPicUrl, ImageView imageView) {
        if (activity == null || activity.isFinishing()) {
            return;
        }
        Glide.with(activity)
                .load(strPicUrl)
                .error(R.mipmap.img_logo_44x44_default)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(imageView);

    }

    /**
     * Same as the three-argument displayImage, but cropped through GlideCircleTransform.
     */
    public void displayImageCircle(Activity activity, String strPicUrl, ImageView imageView) {
        if (activity == null || activity.isFinishing()) {
            return;
        }
        Glide.with(activity)
                .load(strPicUrl)
                .error(R.mipmap.img_logo_44x44_default)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .transform(new GlideCircleTransform(activity))
                .into(imageView);
    }
    /**
     * index is the blur radius. No Activity state is checked, so any Context can be passed.
     */
    public void displayImageBlur(Context context, String strPicUrl, ImageView imageView,int index) {
            Glide.with(context).load(strPicUrl).error(R.mipmap.img_logo_44x44_default).diskCacheStrategy(DiskCacheStrategy.ALL).bitmapTransform(new BlurTransformation(context, index)).into(imageView);
    }

}
