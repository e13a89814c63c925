/*
 * Sets the shared ImagePicker singleton for one kind of pick. Each call overwrites every setting
 * the previous call made, so it must run right before the picker screen opens.
 */
package com.ralvatra.utils.imagepicker;

import com.lzy.imagepicker.ImagePicker;
import com.ralvatra.utils.GlideImageLoader;

/**
 * 打开 ImageGridActivity 之前设置图片选择器
 */
public class ImagePickerConfig {

    //单选，不裁剪
    public static void initSingleModeConfig(boolean showCamera) {
        init(false, 1, showCamera, false);
    }

    //单选，裁剪成正方形
    public static void initSingleModeSquareConfig(boolean showCamera) {
        init(false, 1, showCamera, true);
    }

    //单选，裁剪成正方形后按圆形头像显示
    public static void initSingleModeCircleConfig(boolean showCamera) {
        // Same settings as initSingleModeSquareConfig; the picker is not told about a circle.
        init(false, 1, showCamera, true);
    }

    //多选，最多 limit 张
    public static void initMutiModeConfig(int limit) {
        // Multi mode always shows the camera entry.
        init(true, limit, true, false);
    }

    private static void init(boolean multiMode, int limit, boolean showCamera, boolean crop) {
        ImagePicker imagePicker = ImagePicker.getInstance();
        imagePicker.setImageLoader(GlideImageLoader.getInstance());
        imagePicker.setMultiMode(multiMode);
        imagePicker.setSelectLimit(limit);
        imagePicker.setShowCamera(showCamera);
        imagePicker.setCrop(crop);
    }
}
