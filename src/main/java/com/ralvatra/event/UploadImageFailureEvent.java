package com.ralvatra.event;

import com.ralvatra.events.UploadHeadImgFailureEvent;

/**
 * 图片上传失败。The older name of UploadHeadImgFailureEvent.
 */
public class UploadImageFailureEvent extends UploadHeadImgFailureEvent {
}
