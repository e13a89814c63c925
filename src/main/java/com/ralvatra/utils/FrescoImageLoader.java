/*
 * Binds image sources to views. Relative paths are resolved against a fixed image server base URL
 * and shown in a Fresco SimpleDraweeView, or, for blurred backgrounds, loaded through Glide. When
 * an investor has no image path, a default avatar resource is picked from the nickname, so the
 * same nickname always maps to the same avatar.
 */
package com.ralvatra.utils;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.facebook.drawee.view.SimpleDraweeView;
import com.ralvatra.R;

import jp.wasabeef.glide.transformations.BlurTransformation;

public class FrescoImageLoader {
    //-------------------单例模式------------------------------------------------
    private static volatile FrescoImageLoader mInstance;

    /**
     * Double-checked locking over the volatile field yields one shared loader.
     */
    public static FrescoImageLoader getInstance() {
        if (mInstance == null) {
            synchronized (FrescoImageLoader.class) {
                if (mInstance == null) {
                    mInstance = new FrescoImageLoader();
                }
            }
        }
        return mInstance;
    }
    //-------------------单例模式---End------------------------------------


    public void dispaly(String imgPath, SimpleDraweeView SimpleDraweeView) {
        // An empty or null path clears the view instead of loading a URL.
        if(TextUtils.isEmpty(imgPath)){
            SimpleDraweeView.setImageURI((Uri) null);
        }else {
            SimpleDraweeView.setImageURI(Uri.parse("http://203.0.113.10:6677/" + imgPath));
        }
    }
    /**
     * With no path and no nickname, default_investor_img8 is shown. Otherwise the avatar index is
     * the uppercased last character modulo the length of Constants.defaultInvestorImgs. For
     * nickname "ann", 'N' is 78, and with 8 entries the index would be 78 % 8 = 6.
     */
    public void dispalyInvestorImg(String imgPath, SimpleDraweeView simpleDraweeView,String nickName) {
        if(TextUtils.isEmpty(imgPath)){
            if(TextUtils.isEmpty(nickName)){
                simpleDraweeView.setImageURI(Uri.parse("res:///" + R.mipmap.default_investor_img8));
            }else {
                // pick a default avatar by the last character of the nickname
                String endChar = nickName.toUpperCase().charAt(nickName.length() - 1) + "";
                int idx=endChar.charAt(0)%Constants.defaultInvestorImgs.length;
                // Builds a res: URI whose path is the resource id, so Fresco loads the local
                // resource.
                Uri uri = new Uri.Builder()
                        .scheme("res")
                        .path(String.valueOf(Constants.defaultInvestorImgs[idx]))
                        .build();
                simpleDraweeView.setImageURI(uri);
            }
        }else {
            simpleDraweeView.setImageURI(Uri.parse("http://203.0.113.10:6677/" + imgPath));
        }
    }
    /**
     * Same selection rules as dispalyInvestorImg, but every source goes through Glide with a blur
     * radius of 20 into a plain ImageView.
     */
    public void dispalyInvestorImgBg(Context context,String imgPath, ImageView imageView,String nickName) {
        if(TextUtils.isEmpty(imgPath)){
            if(TextUtils.isEmpty(nickName)){
                Glide.with(context).load(R.mipmap.default_investor_img8).bitmapTransform(new BlurTransformation(context, 20)).into(imageView);
            }else {
                String endChar = nickName.toUpperCase().charAt(nickName.length() - 1) + "";
                int idx=endChar.charAt(0)%Constants.defaultInvestorImgs.length;
                Glide.with(context).load(Constants.defaultInvestorImgs[idx]).bitmapTransform(new BlurTransformation(context, 20)).into(imageView);
            }
        }else {
            Glide.with(context).load(Uri.parse("http://203.0.113.10:6677/" + imgPath)).bitmapTransform(new BlurTransformation(context, 20)).into(imageView);
        }
    }
    /**
     * Takes imgPath as a complete URI, with no server prefix added.
     */
    public void dispalyNotPemImg(String imgPath, SimpleDraweeView SimpleDraweeView) {
        if(TextUtils.isEmpty(imgPath)){
            SimpleDraweeView.setImageURI((Uri) null);
        }else {
            SimpleDraweeView.setImageURI(Uri.parse(imgPath));
        }
    }

}
