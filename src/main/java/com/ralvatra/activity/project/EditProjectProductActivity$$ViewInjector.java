/*
 * Binds the edit activity's view fields to views in its inflated layout and later clears them.
 * inject looks up each id in source through the ButterKnife Finder, casts the found view to the
 * field's declared type and stores it on target; reset sets the same twenty-four fields back to
 * null. inject therefore needs source to already contain the layout with every listed id. reset
 * should come only after the activity's last use of these fields, because any later access finds
 * null.
 */
package com.ralvatra.activity.project;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.ralvatra.R;
import com.ralvatra.view.CustomTitle;

public class EditProjectProductActivity$$ViewInjector {
    /**
     * findRequiredView fails instead of returning null when an id is absent from source, and its
     * last argument names the field, so the failure says which binding broke. Each cast then
     * throws ClassCastException if the layout declares a different view class for that id.
     */
    public static void inject(ButterKnife.Finder finder, final com.ralvatra.activity.project.EditProjectProductActivity target, Object source) {
        // One local is reused for every lookup; each value is consumed by the cast on the
        // following line before the next lookup overwrites it.
        View view;
        view = finder.findRequiredView(source, R.id.ctitle, "field 'ctitle'");
        target.ctitle = (CustomTitle) view;
        view = finder.findRequiredView(source, R.id.ll_layout, "field 'll_layout'");
        target.ll_layout = (LinearLayout) view;
        view = finder.findRequiredView(source, R.id.et_name, "field 'et_name'");
        target.et_name = (EditText) view;
        view = finder.findRequiredView(source, R.id.et_introduce, "field 'et_introduce'");
        target.et_introduce = (EditText) view;
        view = finder.findRequiredView(source, R.id.tv_introduce_size, "field 'tv_introduce_size'");
        target.tv_introduce_size = (TextView) view;
        view = finder.findRequiredView(source, R.id.et_coreValue, "field 'et_coreValue'");
        target.et_coreValue = (EditText) view;
        view = finder.findRequiredView(source, R.id.tv_coreValue_size, "field 'tv_coreValue_size'");
        target.tv_coreValue_size = (TextView) view;
        view = finder.findRequiredView(source, R.id.et_situation, "field 'et_situation'");
        target.et_situation = (EditText) view;
        view = finder.findRequiredView(source, R.id.tv_situation_size, "field 'tv_situation_size'");
        target.tv_situation_size = (TextView) view;
        view = finder.findRequiredView(source, R.id.iv_videoLink, "field 'iv_videoLink'");
        target.iv_videoLink = (ImageView) view;
        view = finder.findRequiredView(source, R.id.iv_officialLink, "field 'iv_officialLink'");
        target.iv_officialLink = (ImageView) view;
        view = finder.findRequiredView(source, R.id.iv_iPhoneLink, "field 'iv_iPhoneLink'");
        target.iv_iPhoneLink = (ImageView) view;
        view = finder.findRequiredView(source, R.id.iv_AndroidLink, "field 'iv_AndroidLink'");
        target.iv_AndroidLink = (ImageView) view;
        view = finder.findRequiredView(source, R.id.ll_image, "field 'll_image'");
        target.ll_image = (LinearLayout) view;
        // rl_image1 to rl_image3 are the three slot containers whose visibility the activity's
        // judge method sets from the current image count.
        view = finder.findRequiredView(source, R.id.rl_image1, "field 'rl_image1'");
        target.rl_image1 = (RelativeLayout) view;
        view = finder.findRequiredView(source, R.id.rl_image2, "field 'rl_image2'");
        target.rl_image2 = (RelativeLayout) view;
        view = finder.findRequiredView(source, R.id.rl_image3, "field 'rl_image3'");
        target.rl_image3 = (RelativeLayout) view;
        // The picture slots must be Fresco SimpleDraweeView instances for these casts to succeed,
        // because judge loads the uploaded image paths into them.
        view = finder.findRequiredView(source, R.id.iv_image1, "field 'iv_image1'");
        target.iv_image1 = (SimpleDraweeView) view;
        view = finder.findRequiredView(source, R.id.iv_delete_image1, "field 'iv_delete_image1'");
        target.iv_delete_image1 = (ImageView) view;
        view = finder.findRequiredView(source, R.id.iv_image2, "field 'iv_image2'");
        target.iv_image2 = (SimpleDraweeView) view;
        view = finder.findRequiredView(source, R.id.iv_delete_image2, "field 'iv_delete_image2'");
        target.iv_delete_image2 = (ImageView) view;
        view = finder.findRequiredView(source, R.id.iv_image3, "field 'iv_image3'");
        target.iv_image3 = (SimpleDraweeView) view;
        view = finder.findRequiredView(source, R.id.iv_delete_image3, "field 'iv_delete_image3'");
        target.iv_delete_image3 = (ImageView) view;
        // iv_add_image is the last binding; judge hides it once three images are held and shows it
        // again after a delete.
        view = finder.findRequiredView(source, R.id.iv_add_image, "field 'iv_add_image'");
        target.iv_add_image = (ImageView) view;
    }

    /**
     * Clears exactly the fields that inject sets, in the same order, so the activity keeps no
     * references to views from the old layout.
     */
    public static void reset(com.ralvatra.activity.project.EditProjectProductActivity target) {
        target.ctitle = null;
        target.ll_layout = null;
        target.et_name = null;
        target.et_introduce = null;
        target.tv_introduce_size = null;
        target.et_coreValue = null;
        target.tv_coreValue_size = null;
        target.et_situation = null;
        target.tv_situation_size = null;
        target.iv_videoLink = null;
        target.iv_officialLink = null;
        target.iv_iPhoneLink = null;
        target.iv_AndroidLink = null;
        target.ll_image = null;
        target.rl_image1 = null;
        target.rl_image2 = null;
        target.rl_image3 = null;
        target.iv_image1 = null;
        target.iv_delete_image1 = null;
        target.iv_image2 = null;
        target.iv_delete_image2 = null;
        target.iv_image3 = null;
        target.iv_delete_image3 = null;
        target.iv_add_image = null;
    }
}
