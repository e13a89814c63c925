/*
 * Groups message text, a list of ImageItem images and a voice file path with its length.
 */
package com.ralvatra.bean;

import com.lzy.imagepicker.bean.ImageItem;

import java.util.ArrayList;

public class BeanTempMessage {
    public String content;
    public ArrayList<ImageItem> images;
    public int voiceTimeLength;
    public String voiceFilePath;
}
