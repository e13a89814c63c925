package com.ralvatra.event;

import com.ralvatra.bean.BeanImgInfo;
import com.ralvatra.events.UploadHeadImgSuccessEvent;

/**
 * 图片上传成功：result 是服务器返回的图片信息，tag 是上传时给的标记 ("updateheadimg",
 * "updatecard")。The older name of UploadHeadImgSuccessEvent (result = info, tag = type).
 */
public class UploadImageEvent extends UploadHeadImgSuccessEvent {

    public BeanImgInfo result;
    public String tag;

    public UploadImageEvent(BeanImgInfo result, String tag) {
        super(result, tag);
        this.result = result;
        this.tag = tag;
    }
}
