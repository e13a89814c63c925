/*
 * Shows a server-generated share image for a day, month or year range, chosen by the currentTab
 * extra, and lets the user save it to external storage or share it. initViewsAndEvents posts the
 * range to the share-image endpoint and, on a good reply, loads the returned image into sdv_image.
 * It also shows a progress dialog that a delayed task dismisses after two seconds, apart from the
 * request. Save and share both read sdv_image's drawing cache, which is enabled up front, so they
 * capture what the view currently shows. saveImageToGallery writes that bitmap as a JPEG and asks
 * the media scanner to index it.
 */
package com.ralvatra.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.InjectView;

import com.alibaba.fastjson.JSON;
import com.facebook.drawee.view.SimpleDraweeView;
import com.githang.statusbar.StatusBarCompat;
import com.ralvatra.BaseActivity;
import com.ralvatra.R;
import com.ralvatra.base.BaseAppCompatActivity;
import com.ralvatra.base.BaseStringCallback;
import com.ralvatra.bean.BeanShareImage;
import com.ralvatra.bean.ShareContent;
import com.ralvatra.events.EventCenter;
import com.ralvatra.network.netstatus.NetUtils;
import com.ralvatra.utils.BitmapUtils;
import com.ralvatra.utils.CommonUtils;
import com.ralvatra.utils.FrescoImageLoader;
import com.ralvatra.utils.HttpUtils;
import com.ralvatra.view.custompopupwindow.SharePopupWindow;
import com.umeng.analytics.MobclickAgent;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

public class ShareChaKanLiangActivity extends BaseActivity {

    @InjectView(R.id.tv_bao_cun_tu_pian)
    TextView tv_bao_cun_tu_pian;
    @InjectView(R.id.tv_li_ji_fen_xiang)
    TextView tv_li_ji_fen_xiang;    @InjectView(R.id.sdv_image)
    SimpleDraweeView sdv_image;


    @InjectView(R.id.iv_back)
    ImageView iv_back;

    @Override
    protected void initViewsAndEvents() {
        // On API 23 and above the window draws behind a transparent status bar, so the image
        // reaches the top edge.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            Window window = getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            View decorView = getWindow().getDecorView();
            // The fullscreen layout flag lets content extend under the status bar. The translucent
            // flag is added and then cleared, because setStatusBarColor only takes effect while
            // that flag is off.
            int option = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;
            decorView.setSystemUiVisibility(option);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.setStatusBarColor(Color.TRANSPARENT);
            StatusBarCompat.setStatusBarColor(this, Color.parseColor("#00000000"), true);
        }

        // The value is 0 when the extra is absent, and 0 maps to the day range below.
        int currentTab = getIntent().getIntExtra("currentTab",0);

        iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // The cache is enabled once here so that getDrawingCache in the save and share handlers
        // returns a bitmap of the view's current content.
        sdv_image.setDrawingCacheEnabled(true);

        tv_bao_cun_tu_pian.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MobclickAgent.onEvent(context,"sy_bd_03_2");
                // This saves the rendered view, not the downloaded file, so the saved picture
                // matches what is on screen.
                saveImageToGallery(context,sdv_image.getDrawingCache());
                toast("保存成功");

            }
        });
        tv_li_ji_fen_xiang.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MobclickAgent.onEvent(context,"sy_bd_04_2");
                showRoundProcessDialog(R.string.custom_progress_dialog_tips_empty);
                // The button is disabled while the 100 ms delayed task runs, so a second tap
                // cannot start another share. Both exits of the task turn the button back on.
                tv_li_ji_fen_xiang.setEnabled(false);
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        ShareContent shareContent = new ShareContent();
                        // changeColor is applied to the cached bitmap; if the result is already
                        // recycled, it is recomputed once from a fresh cache read.
                        Bitmap drawingBitmap = BitmapUtils.changeColor(sdv_image.getDrawingCache());
                        if(drawingBitmap.isRecycled()){
                            drawingBitmap = BitmapUtils.changeColor(sdv_image.getDrawingCache());
                        }
                        File shareImagePath = BitmapUtils.saveBitmapFile(drawingBitmap);
                        // A null file means the bitmap was not written. In that case the task
                        // dismisses the dialog, re-enables the button and shows a retry message
                        // instead of the share popup.
                        if (shareImagePath == null) {
                            showRoundProcessDialogCancel();
                            tv_li_ji_fen_xiang.setEnabled(true);
                            toast("操作失败，请稍后重试！");
                            return;
                        }
                        // The popup receives both the saved file path and the bitmap itself.
                        shareContent.shareImagePath = shareImagePath.getPath();
                        shareContent.shareBitmap = drawingBitmap;
                        SharePopupWindow sharePopupWindow = new SharePopupWindow(context, shareContent, 800);
                        sharePopupWindow.showAtLocation(v);
                        tv_li_ji_fen_xiang.setEnabled(true);

                    }
                },100L);

            }
        });

        Map<String,Object> map = new HashMap<>();
        // currentTab 1 sends month and 2 sends year; any other value, including the default 0,
        // sends day.
        String type = "day";
        if(currentTab == 1){
            type = "month";
        }else if(currentTab == 2){
            type = "year";
        }
        map.put("type",type);
        HttpUtils.postJson("http://portal.example/api/commons/uploadshareimage_v531",map,
                new BaseStringCallback(context) {
                    @SuppressLint("SetTextI18n")
                    @Override
                    public void onResponse(String response, int id) {
                        super.onResponse(response, id);
                        // The reply is dropped if the activity is closing, if it is not
                        // well-formed JSON, or if the inherited continueFlag is false.
                        if (isFinishing()) return;

                        if (!CommonUtils.isNormalJsonString(response)) return;
                        if (!continueFlag) return;

                        BeanShareImage beanShareImage = JSON.parseObject(response, BeanShareImage.class);
                        // Only resultcode 1 loads imgsrc into the image view; other codes leave
                        // the view as it was.
                        if(beanShareImage.resultcode == 1){
                            FrescoImageLoader.getInstance().dispalyNotPemImg(beanShareImage.imgsrc,sdv_image);
                        }
                    }
                }, context);

        // A fixed 2000 ms timer closes this dialog, not the response, so the dialog may close
        // before or after the image arrives.
        showRoundProcessDialog(R.string.custom_progress_dialog_tips_empty);
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                showRoundProcessDialogCancel();
            }
        },2000L);
    }

    // 首先保存图片
    public static void saveImageToGallery(Context context, Bitmap bmp) {
        // 首先保存图片
        String appDir = Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + "pemImage";
        // When the pemImage folder under the external storage root is missing, it is created with
        // mkdir, which needs the parent to exist already.
        File appDirFile = new File(appDir);
        if (!appDirFile.exists()) {
            appDirFile.mkdir();
        }
        // A name built from the current milliseconds gives each save its own file.
        String fileName = System.currentTimeMillis() + ".jpg";
        File file = new File(appDirFile, fileName);
        FileOutputStream fos = null;
        try {
            fos = new FileOutputStream(file);
            // Compresses as JPEG at quality 60 out of 100. The stream is flushed and closed before
            // the scan broadcast, so the scanner sees a complete file.
            bmp.compress(Bitmap.CompressFormat.JPEG, 60, fos);
            fos.flush();
            fos.close();

            Uri uri = Uri.fromFile(file);

            // 最后通知图库更新
            context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, uri));
        } catch (IOException e) {
            // If the write fails, the stack trace is printed, no scan broadcast is sent, and the
            // caller is not told.
            e.printStackTrace();
        } finally {
            // Closes the stream whenever it was opened, including on the failure path; a close
            // error here is ignored.
            if (fos != null) {
                try {
                    fos.close();
                } catch (IOException ignored) {
                }
            }
        }
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_share_cha_kan_liang;
    }

    @Override
    protected void eventComming(EventCenter eventCenter) {

    }

    /**
     * No loading target view is given, and the hooks below turn off custom transitions, status-bar
     * translucency and event bus binding.
     */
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
