package com.ralvatra.utils;

/**
 * 请求头和请求参数的名字（同一个名字既用作请求头，也用作 json 参数）
 */
public class Keys {
    public static final String AccessToken = "accesstoken";   //访问Token（请求头）
    public static final String Devicetype = "devicetype";     //设备类型，固定为 android
    public static final String Appversion = "appversion";     //本地 app 的版本号
    public static final String Pemdeviceid = "pemdeviceid";   //服务器分配的设备id
    public static final String Username = "username";         //用户名
}
