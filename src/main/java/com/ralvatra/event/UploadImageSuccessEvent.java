package com.ralvatra.event;

import com.ralvatra.bean.BeanImgInfo;

/**
 * 图片上传成功。Same event as UploadImageEvent; posting this one reaches the subscribers of both.
 */
public class UploadImageSuccessEvent extends UploadImageEvent {

    public UploadImageSuccessEvent(BeanImgInfo result, String tag) {
        super(result, tag);
    }
}
