/*
 * Serializable upload result for one image; every field, width and height included, is a string.
 */
package com.ralvatra.bean;

import java.io.Serializable;

public class BeanImgInfo implements Serializable{

    public String resultcode;
    public String fileName;
    public String uploadfileName;
    public String thumbnailfileName;
    public String imageWidth;
    public String imageHeigth;
    public String uploadpath;
}
