/*
 * Stand-in for the lzy imagepicker library (com.lzy.imagepicker), written from this app's calls:
 * one picked image (file path and display name), handed back in the "extra_result_items" list.
 */
package com.lzy.imagepicker.bean;

import java.io.Serializable;

public class ImageItem implements Serializable {
    public String name;
    public String path;
}
