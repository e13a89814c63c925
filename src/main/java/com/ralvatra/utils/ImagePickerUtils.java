package com.ralvatra.utils;

import com.ralvatra.utils.imagepicker.ImagePickerConfig;

/**
 * 旧版本的图片选择器设置，与 ImagePickerConfig 相同
 */
public class ImagePickerUtils extends ImagePickerConfig {
}
