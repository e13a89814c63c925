/*
 * Binding starts a download of the update package into app storage; the downloading flag makes a
 * repeated startDownload return at once while one is running. Progress goes to the single listener
 * the binding side sets through DownloadBinder's service. The finish value is reported before the
 * package is checked, so the listener hears it even when the check then fails. onDestroy cancels
 * the request by its tag.
 */
package com.ralvatra.service;

import android.app.Service;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Binder;
import android.os.IBinder;

import com.ralvatra.utils.PemLog;
import com.ralvatra.utils.ToastUtil;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.FileCallBack;

import java.io.File;
import java.util.Arrays;

import okhttp3.Call;

/**
 * 下载新版本安装包。绑定时开始下载，进度 (0 到 1) 通过 OnProgressListener 报告；
 * 下载结束 (无论成败) 报告 2，绑定方据此解绑。下载成功且包名、签名与本应用一致时打开安装界面，
 * 否则删掉安装包并提示下载失败。
 */
public class VersionUpdateService extends Service {

    private static final String TAG = "VersionUpdateService";
    private static final String URL_APK = "http://service.example/api/commons/getApk";
    private static final String APK_NAME = "pem-update.apk";
    /** 下载结束 */
    public static final float PROGRESS_FINISHED = 2;

    private final DownloadBinder binder = new DownloadBinder();
    /**
     * Only one listener is kept: setting another replaces it, and null stops the reports.
     */
    private OnProgressListener onProgressListener;
    /**
     * Cleared in both onError and onResponse, so startDownload can begin a new download once the
     * previous one has ended.
     */
    private boolean downloading;

    public interface OnProgressListener {
        void onProgress(float fraction);
    }

    public class DownloadBinder extends Binder {
        public VersionUpdateService getService() {
            return VersionUpdateService.this;
        }
    }

    public void setOnProgressListener(OnProgressListener onProgressListener) {
        this.onProgressListener = onProgressListener;
    }

    @Override
    public IBinder onBind(Intent intent) {
        startDownload();
        return binder;
    }

    private void startDownload() {
        if (downloading) {
            return;
        }
        downloading = true;
        // Uses the external app-specific files directory when available, otherwise the internal
        // files directory; the package is saved there under APK_NAME.
        File dir = getExternalFilesDir(null);
        if (dir == null) {
            dir = getFilesDir();
        }
        OkHttpUtils.get()
                .url(URL_APK)
                .tag(this)
                .build()
                .execute(new FileCallBack(dir.getAbsolutePath(), APK_NAME) {
                    @Override
                    public void inProgress(float progress, long total, int id) {
                        report(progress);
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        PemLog.pLog(TAG, "download failed: " + e);
                        downloading = false;
                        ToastUtil.toast(VersionUpdateService.this, "新版本下载失败，请稍后重试");
                        report(PROGRESS_FINISHED);
                    }

                    @Override
                    public void onResponse(File response, int id) {
                        downloading = false;
                        // Reporting the finish value before the check means the listener learns
                        // the download is over whatever the check then decides.
                        report(PROGRESS_FINISHED);
                        if (!isSignedLikeThisApp(response)) {
                            PemLog.pLog(TAG, "downloaded package does not match this app");
                            // A package that fails the check is deleted rather than left in
                            // storage.
                            response.delete();
                            ToastUtil.toast(VersionUpdateService.this, "新版本下载失败，请稍后重试");
                            return;
                        }
                        install(response);
                    }
                });
    }

    private void report(float fraction) {
        if (onProgressListener != null) {
            onProgressListener.onProgress(fraction);
        }
    }

    private boolean isSignedLikeThisApp(File apk) {
        PackageManager pm = getPackageManager();
        PackageInfo archive = pm.getPackageArchiveInfo(apk.getAbsolutePath(), PackageManager.GET_SIGNATURES);
        // Unreadable archives, a different package name and archives without signatures are all
        // rejected before any comparison.
        if (archive == null || !getPackageName().equals(archive.packageName)
                || archive.signatures == null || archive.signatures.length == 0) {
            return false;
        }
        try {
            PackageInfo self = pm.getPackageInfo(getPackageName(), PackageManager.GET_SIGNATURES);
            // Arrays.equals compares the signature arrays element by element in order, so an extra
            // signature, or the same ones in another order, counts as a mismatch.
            return Arrays.equals(self.signatures, archive.signatures);
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    private void install(File apk) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        // NEW_TASK is required when starting an activity from a service context, and the grant
        // flag lets the receiving app read the file.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        intent.setDataAndType(Uri.fromFile(apk), "application/vnd.android.package-archive");
        try {
            startActivity(intent);
        } catch (RuntimeException e) {
            // 没有能安装的应用，或系统不允许 file:// 地址
            ToastUtil.toast(this, "安装包已下载：" + apk.getAbsolutePath());
        }
    }

    @Override
    public void onDestroy() {
        // Cancels any unfinished download tagged with this service.
        OkHttpUtils.getInstance().cancelTag(this);
        super.onDestroy();
    }
}
