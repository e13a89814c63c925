package com.ralvatra.utils;

/**
 * 屏幕尺寸，与 DisplayUtils 相同
 */
public class ScreenUtils extends DisplayUtils {
}
