/*
 * Pairs uploaded image info with a type string that tells which kind of picture it was.
 */
package com.ralvatra.events;

import com.ralvatra.bean.BeanImgInfo;

public class UploadHeadImgSuccessEvent {
    public BeanImgInfo info;
    public String type ; //图片类型 : 0 背景图片，1头像

    public UploadHeadImgSuccessEvent(BeanImgInfo info, String type) {
        this.info = info;
        this.type = type;
    }
}
