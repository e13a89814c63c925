/*
 * Handles the reply to a file or image upload and reports the outcome through EventBus. A
 * transport error posts UploadHeadImgFailureEvent. A size or format rejection posts the same event
 * and also shows a toast. A success posts UploadHeadImgSuccessEvent, which carries the parsed
 * BeanImgInfo and the upload type.
 */
package com.ralvatra.network;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.ralvatra.base.BaseStringCallback;
import com.ralvatra.bean.BeanImgInfo;
import com.ralvatra.events.UploadHeadImgFailureEvent;
import com.ralvatra.events.UploadHeadImgSuccessEvent;
import com.ralvatra.utils.CommonUtils;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;

/**
 * 上传头像
 */
public class UploadFileOrImgCallback extends BaseStringCallback {

    /**
     * Upload kind given by the caller and echoed in the success event. It selects the case in the
     * switch below and must not be null, because a switch on a null String throws
     * NullPointerException.
     */
    protected String type;

    public UploadFileOrImgCallback(Context context, String type) {
        super(context);
        this.type = type;
    }

    @Override
    public void onError(Call call, Exception e, int id) {
        super.onError(call, e, id);
        e.printStackTrace();

        // The failure event is posted after the base onError, so listeners hear of every transport
        // error.
        EventBus.getDefault().post(new UploadHeadImgFailureEvent());
    }

    @Override
    public void onResponse(String response, int id) {
        super.onResponse(response, id);
        if (!CommonUtils.isNormalJsonString(response)) return;

        if (!continueFlag)
            return;

        BeanImgInfo beanImgInfo = JSON.parseObject(response, BeanImgInfo.class);
        // Success posts an event only for the four listed types; any other type value posts
        // nothing.
        if ("1".equals(beanImgInfo.resultcode)) {// 上传图片成功
            switch (type) {
                case "updatecard":
                    EventBus.getDefault().post(new UploadHeadImgSuccessEvent(beanImgInfo, type));
                    break;
                case "updateheadimg":// 头像上传
                    EventBus.getDefault().post(new UploadHeadImgSuccessEvent(beanImgInfo, type));
                    break;
                case "updateprojectproduct":
                    EventBus.getDefault().post(new UploadHeadImgSuccessEvent(beanImgInfo, type));
                    break;
                case "updateIdCard":// 证件上传
                    EventBus.getDefault().post(new UploadHeadImgSuccessEvent(beanImgInfo, type));
                    break;
            }
        } else if ("-11".equals(beanImgInfo.resultcode)) {
            toastInCallback("请上传小于2M的图片！”");
            EventBus.getDefault().post(new UploadHeadImgFailureEvent());
        } else if ("-12".equals(beanImgInfo.resultcode)) {
            toastInCallback("文件太小，请重新上传！");
            EventBus.getDefault().post(new UploadHeadImgFailureEvent());
        } else if ("-13".equals(beanImgInfo.resultcode)) {
            toastInCallback("文件格式有误，请重新上传！");
            EventBus.getDefault().post(new UploadHeadImgFailureEvent());
        }
    }
}
