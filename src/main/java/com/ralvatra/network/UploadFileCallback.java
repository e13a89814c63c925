/*
 * Reports the outcome of an image upload over EventBus. UploadImageSuccessEvent, carrying the
 * parsed BeanImgInfo and the caller's tag, goes out on resultcode "1". UploadImageFailureEvent
 * goes out on a network error, a response rejected by continueFlag, or any other code.
 */
package com.ralvatra.network;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.ralvatra.base.BaseStringCallback;
import com.ralvatra.bean.BeanImgInfo;
import com.ralvatra.event.UploadImageFailureEvent;
import com.ralvatra.event.UploadImageSuccessEvent;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;

/**
 * 旧版页面的图片上传回调：与 UploadFileOrImgCallback 相同的结果码，发旧版页面订阅的事件
 */
public class UploadFileCallback extends BaseStringCallback {

    /**
     * Returned in the success event so subscribers can match the result to the upload that
     * produced it.
     */
    private final String tag;

    public UploadFileCallback(Context context, String tag) {
        super(context);
        this.tag = tag;
    }

    @Override
    public void onError(Call call, Exception e, int id) {
        super.onError(call, e, id);
        EventBus.getDefault().post(new UploadImageFailureEvent());
    }

    @Override
    public void onResponse(String response, int id) {
        super.onResponse(response, id);
        if (!continueFlag) {
            EventBus.getDefault().post(new UploadImageFailureEvent());
            return;
        }
        BeanImgInfo info = JSON.parseObject(response, BeanImgInfo.class);
        if ("1".equals(info.resultcode)) {
            EventBus.getDefault().post(new UploadImageSuccessEvent(info, tag));
            return;
        }
        if ("-11".equals(info.resultcode)) {
            toastInCallback("请上传小于2M的图片！");
        } else if ("-12".equals(info.resultcode)) {
            toastInCallback("文件太小，请重新上传！");
        } else if ("-13".equals(info.resultcode)) {
            toastInCallback("文件格式有误，请重新上传！");
        }
        // Each non-success path posts exactly one failure event, including unknown codes that show
        // no toast.
        EventBus.getDefault().post(new UploadImageFailureEvent());
    }
}
