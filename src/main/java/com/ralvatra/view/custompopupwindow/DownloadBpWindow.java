/*
 * Offers a bottom popup whose button opens a business-plan PDF. It reads a local copy under the
 * document directory when one exists, and otherwise downloads the file with OkHttpUtils and opens
 * the result. setUpPopupViews builds the local path into the field file from projectlibzj and
 * name. The button handler checks that this path lies inside the document directory, then either
 * opens a non-empty existing file or calls downloadFile. downloadFile disables the button and sets
 * isDownloadingBp, which its callbacks clear; the dismiss listener reads that flag to cancel the
 * request and delete the partial file.
 */
package com.ralvatra.view.custompopupwindow;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.ralvatra.R;
import com.ralvatra.utils.FileUtils;
import com.ralvatra.utils.Keys;
import com.ralvatra.utils.PemLog;
import com.ralvatra.utils.SDCardUtils;
import com.ralvatra.utils.SharedPreferencesUtils;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.FileCallBack;

import java.io.File;
import java.io.IOException;
import java.io.UnsupportedEncodingException;

import okhttp3.Call;

public class DownloadBpWindow extends PopupWindow {
    private TextView tv_download_bp;
    private Activity context;
    private String filePath;
    private String filename;
    private TextView cancle;
    private File file;
    private String projectlibzj;
    /**
     * Set by downloadFile and cleared when the transfer succeeds or fails; the dismiss listener
     * reads it to tell whether a transfer is still running.
     */
    private boolean isDownloadingBp = false;
    private String name;

    public DownloadBpWindow(Activity context){
        // Passes nulls, so setUpPopupViews falls back to the base document directory and the
        // default name, and the click handler fetches the template rather than a project file.
        this(context,null,null,null);
    }
    public DownloadBpWindow(Activity context,String projectlibzj,String filename,String name) {
        this.context = context;
        this.projectlibzj = projectlibzj;
        this.filename = filename;
        this.name = name;
        View contentView = LayoutInflater.from(context).inflate(R.layout.popup_download_bp, null);
        setUpPopupViews(contentView);
        this.setContentView(contentView);
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        this.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        this.setFocusable(true);
        this.setOutsideTouchable(false);
        this.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        this.update();
        this.setBackgroundDrawable(new ColorDrawable(0));
        // Dimming starts here at construction, not at showAtLocation; only the dismiss listener
        // undoes it.
        backgroundAlpha(0.7f); //透明度
        this.setAnimationStyle(R.style.AnimationBottom);

    }
    private void setUpPopupViews(View contentView){
        tv_download_bp = (TextView) contentView.findViewById(R.id.tv_download_bp);
        cancle = (TextView) contentView.findViewById(R.id.cancle);

        if(!TextUtils.isEmpty(projectlibzj)){
            filePath = SDCardUtils.PATH+ "/pem/document/"+projectlibzj;
        }else {
            filePath = SDCardUtils.PATH+ "/pem/document/";
        }
        try {
            if(!TextUtils.isEmpty(name)){
                name = new String(name.getBytes(), "UTF-8");
            }else {
                name = "商业计划书.pdf";
            }
           file = new File(filePath + File.separator + name);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        tv_download_bp.setText(R.string.check_bp_str);
        tv_download_bp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Refuses any path whose canonical form lies outside the document directory, for
                // example a name containing ".." that climbs out of it.
                if(!isInDocumentDir(file)){
                    return;
                }
                // A file of zero length is not opened; it is downloaded again instead.
                if(file.exists()&&!file.isDirectory()&&file.length()>0L){
                    FileUtils.openFile(context,file);
                    dismiss();
                    return;
                }
                // With a project key the file is requested from the project file endpoint using
                // filename; without one a fixed template document is fetched.
                if(!TextUtils.isEmpty(projectlibzj)){
                    downloadFile(context,"http://files.example/api/commons/downloadFile",filePath,filename,name);
                }else {
                    downloadFile(context,"http://cdn.example/bp-template.pdf",filePath,filename,name);
                }
            }
        });

        cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        setOnDismissListener(new OnDismissListener() {
                @Override
                public void onDismiss() {
                    backgroundAlpha(1f);
                    // Dismissing mid-transfer cancels requests tagged with the activity, which is
                    // the tag downloadFile sets, and deletes the partly written file so the
                    // existence check cannot open it later.
                    if(isDownloadingBp){
                        OkHttpUtils.getInstance().cancelTag(context);
                        FileUtils.deleteFile(file);
                    }
                }
        });
    }

    /**
     * Compares canonical paths, so ".." segments and symlinks are resolved before the prefix test.
     * The base ends with a separator, so a sibling folder whose name merely starts with "document"
     * does not pass. A null target or an IOException gives false.
     */
    private boolean isInDocumentDir(File target) {
        if (target == null) {
            return false;
        }
        try {
            String base = new File(SDCardUtils.PATH + "/pem/document/").getCanonicalPath() + File.separator;
            return target.getCanonicalPath().startsWith(base);
        } catch (IOException e) {
            return false;
        }
    }

    /**
     * Sets the host activity's window alpha and toggles FLAG_DIM_BEHIND: exactly 1 clears the
     * flag, while any other value such as 0.7 adds it. The attributes are then written back.
     */
    public void backgroundAlpha(float bgAlpha) {
        WindowManager.LayoutParams lp = context.getWindow().getAttributes();
        lp.alpha = bgAlpha;
        if (bgAlpha == 1) {
            context.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        } else {
            context.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        }
        context.getWindow().setAttributes(lp);
    }

    public void showAtLocation(View parent) {
        showAtLocation(parent, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
    }

    /**
     * The request names the file as name and destFileName, the name shown and the one kept on the
     * server. The file is saved as destFileDir/name, which is the same path as the field file. The button
     * stays disabled until the download ends, so only one download runs at a time.
     */
    public void downloadFile(Context context,String url,String destFileDir,String destFileName,String name){
        tv_download_bp.setEnabled(false);
        isDownloadingBp = true;
        PemLog.pLog("downloadbp","----------------start--------------");
        OkHttpUtils
                .get()
                .tag(context)
                .url(url)
                .addHeader(Keys.AccessToken, TextUtils.isEmpty(SharedPreferencesUtils.getAccessToken(context)) ? "" : SharedPreferencesUtils.getAccessToken(context))
                .addHeader(Keys.Devicetype, "android")
                .addParams("name",name)
                .addParams("filename",destFileName)
                .build()
                .execute(new FileCallBack(destFileDir,name)//
                {
                    @Override
                    public void inProgress(float progress, long total, int id) {
                        super.inProgress(progress, total, id);
                        // progress is a fraction from 0 to 1, and the int cast truncates, so 0.456
                        // shows as 45%.
                        tv_download_bp.setText((int)(progress*100) +"%");
                        PemLog.pLog("downloadbp","----------------progress--------------"+progress);

                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        tv_download_bp.setText(R.string.check_bp_str);
                        tv_download_bp.setEnabled(true);
                        // Deletes the field file, the same path the callback writes to, so a
                        // failed transfer leaves nothing behind for the exists-and-non-empty check
                        // to open.
                        FileUtils.deleteFile(file);
                        isDownloadingBp = false;
                    }

                    @Override
                    public void onResponse(File file, int id) {
                        tv_download_bp.setEnabled(true);
                        tv_download_bp.setText(R.string.check_bp_str);
                        PemLog.pLog("downloadbp","onResponse :" + file.getAbsolutePath());
                        FileUtils.openFile(context,file);
                        isDownloadingBp = false;
                        // isDownloadingBp is cleared before dismiss, so the dismiss listener keeps
                        // the finished file instead of deleting it.
                        dismiss();
                    }
                });
    }


}
