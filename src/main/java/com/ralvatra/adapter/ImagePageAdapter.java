/*
 * Pages through a list of images, building one page view per position from an inflated photo
 * layout. Each image's file name is added to a fixed server address to form its load URI. Names
 * ending in "gif" load into a plain drawee view that plays the animation by itself. Other images
 * load into a zoomable photo view, which learns the image size once loading ends and reports taps
 * to a registered listener. Page views are added to and removed from the container directly, and
 * each view is also its own page key.
 */
package com.ralvatra.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.graphics.drawable.Animatable;
import android.net.Uri;
import android.support.annotation.Nullable;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.backends.pipeline.PipelineDraweeControllerBuilder;
import com.facebook.drawee.controller.BaseControllerListener;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.image.ImageInfo;
import com.ralvatra.R;
import com.ralvatra.bean.BeanImgInfo;
import com.ralvatra.view.photodraweeview.OnPhotoTapListener;
import com.ralvatra.view.photodraweeview.PhotoDraweeView;

import java.util.ArrayList;

public class ImagePageAdapter extends PagerAdapter {

    private Activity mActivity;
    private ArrayList<BeanImgInfo> images;
    /**
     * Read when a tap happens, not when a page is built, so a listener set after pages exist still
     * gets their taps.
     */
    public PhotoViewClickListener listener;

    public ImagePageAdapter(Activity mActivity, ArrayList<BeanImgInfo> images) {
        this.mActivity = mActivity;
        this.images = images;
    }

    /**
     * This only swaps the list; the pager learns of the change only once the owner calls
     * notifyDataSetChanged.
     */
    public void setData(ArrayList<BeanImgInfo> images) {
        this.images = images;
    }

    public void setPhotoViewClickListener(PhotoViewClickListener mListener) {
        this.listener = mListener;
    }

    @SuppressLint("InflateParams")
    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View itemView = LayoutInflater.from(mActivity).inflate(
                R.layout.activity_single_photoview, null);
        itemView.findViewById(R.id.ctitle).setVisibility(View.GONE);   // the viewer's own title is above the pager
        final PhotoDraweeView mPhotoDraweeView = (PhotoDraweeView) itemView.findViewById(R.id.photo_drawee_view);
        SimpleDraweeView simpleDraweeView = (SimpleDraweeView) itemView.findViewById(R.id.photo_drawee_view_gif);
        // The match ignores case, so "IMG.GIF" counts as animated; only the tail is checked, so a
        // name ending in "gif" without a dot counts too.
        if (images.get(position).fileName.toLowerCase().endsWith("gif")) {
            mPhotoDraweeView.setVisibility(View.GONE);
            simpleDraweeView.setVisibility(View.VISIBLE);
            // Passing the old controller lets the view reuse it rather than start from scratch.
            PipelineDraweeControllerBuilder pipelineDraweeControllerBuilder = Fresco.newDraweeControllerBuilder()
                    .setUri(Uri.parse("http://203.0.113.10:6677/" + images.get(position).fileName))
                    .setAutoPlayAnimations(true)
                    .setOldController(simpleDraweeView.getController());
            simpleDraweeView.setController(pipelineDraweeControllerBuilder.build());
        } else {
            mPhotoDraweeView.setVisibility(View.VISIBLE);
            simpleDraweeView.setVisibility(View.GONE);
            PipelineDraweeControllerBuilder controller = Fresco.newDraweeControllerBuilder();
            controller.setUri(Uri.parse("http://203.0.113.10:6677/" + images.get(position).fileName));
            controller.setOldController(mPhotoDraweeView.getController());
            controller.setControllerListener(new BaseControllerListener<ImageInfo>() {
                @Override
                public void onFinalImageSet(String id, @Nullable ImageInfo imageInfo, @Nullable Animatable animatable) {
                    super.onFinalImageSet(id, imageInfo, animatable);
                    // No size means nothing can be scaled, so the view is left as it is.
                    if (imageInfo == null || mPhotoDraweeView == null) {
                        return;
                    }
                    if (animatable != null) {
                        animatable.start();
                    }
                    // Gives the zoomable view the loaded image's real width and height so scaling
                    // and zoom limits fit the picture.
                    mPhotoDraweeView.update(imageInfo.getWidth(), imageInfo.getHeight());
                }
            });
            mPhotoDraweeView.setController(controller.build());
            // Only the still-image branch sets a tap listener, so taps on an animated page never
            // reach the listener.
            mPhotoDraweeView.setOnPhotoTapListener(new OnPhotoTapListener() {
                @Override
                public void onPhotoTap(View view, float x, float y) {
                    if (listener != null) {
                        listener.OnPhotoTapListener(view, x, y);
                    }
                }
            });

        }

        // The view is added here and returned as its own key, which isViewFromObject relies on.
        container.addView(itemView);
        return itemView;
    }

    @Override
    public int getCount() {
        return images.size();
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    /**
     * Treats every page as changed, so a notifyDataSetChanged rebuilds all live pages instead of
     * keeping them.
     */
    @Override
    public int getItemPosition(Object object) {
        return POSITION_NONE;
    }


    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }


    public interface PhotoViewClickListener {
        void OnPhotoTapListener(View view, float x, float y);
    }

}
