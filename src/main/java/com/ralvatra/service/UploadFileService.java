/*
 * Each start uploads the single file named in its intent. A callback turns the HTTP lifecycle into
 * EventBus events and then stops the service with that start's id. A missing or non-file path
 * fails at once with a failure event and sends no request.
 */
package com.ralvatra.service;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;
import android.text.TextUtils;

import com.ralvatra.base.BaseStringCallback;
import com.ralvatra.events.UploadFileFailureEvent;
import com.ralvatra.events.UploadFileProgressEvent;
import com.ralvatra.events.UploadFileSuccessEvent;
import com.ralvatra.utils.HttpUtils;
import com.ralvatra.utils.PemLog;

import java.io.File;

import okhttp3.Call;
import okhttp3.Request;

import org.greenrobot.eventbus.EventBus;

/**
 * 上传一个文件 (商业计划书等)。进度、成功、失败通过 EventBus 发出：
 * UploadFileProgressEvent (0 到 1，开始时为 0，结束时为 1)，
 * UploadFileSuccessEvent (服务器返回的原始 json，形如 BeanFileInfo)，UploadFileFailureEvent。
 */
public class UploadFileService extends Service {

    private static final String TAG = "UploadFileService";
    private static final String EXTRA_FILE_PATH = "file_path";
    private static final String URL_UPLOAD_FILE = "https://upload.example/api/commons/uploadFile";

    public static Intent newIntent(Context context, String filePath) {
        return new Intent(context, UploadFileService.class).putExtra(EXTRA_FILE_PATH, filePath);
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, final int startId) {
        // A null intent or an empty path leaves file null and takes the failure branch.
        String path = intent != null ? intent.getStringExtra(EXTRA_FILE_PATH) : null;
        File file = TextUtils.isEmpty(path) ? null : new File(path);
        // isFile rejects directories as well as paths that do not exist.
        if (file == null || !file.isFile()) {
            PemLog.pLog(TAG, "file not found: " + path);
            EventBus.getDefault().post(new UploadFileFailureEvent());
            stopSelf(startId);
            return START_NOT_STICKY;
        }
        HttpUtils.postFile(this, URL_UPLOAD_FILE, file, new BaseStringCallback(this) {
            @Override
            public void onBefore(Request request, int id) {
                // Progress 0 is posted when the request is about to be sent.
                EventBus.getDefault().post(new UploadFileProgressEvent(0f));
            }

            @Override
            public void inProgress(float progress, long total, int id) {
                // Each progress callback becomes its own event, so subscribers may receive many of
                // them.
                EventBus.getDefault().post(new UploadFileProgressEvent(progress));
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                super.onError(call, e, id);
                EventBus.getDefault().post(new UploadFileFailureEvent());
                // stopSelf(startId) leaves the service running when a later upload was started
                // after this one.
                stopSelf(startId);
            }

            @Override
            public void onResponse(String response, int id) {
                super.onResponse(response, id);
                if (continueFlag) {
                    // Progress 1 is posted before the success event, so a bar already reads full
                    // when the result arrives.
                    EventBus.getDefault().post(new UploadFileProgressEvent(1f));
                    EventBus.getDefault().post(new UploadFileSuccessEvent(response));
                } else {
                    // A response rejected by continueFlag counts as a failure, and no success
                    // event is sent.
                    EventBus.getDefault().post(new UploadFileFailureEvent());
                }
                stopSelf(startId);
            }
        });
        return START_NOT_STICKY;
    }
}
