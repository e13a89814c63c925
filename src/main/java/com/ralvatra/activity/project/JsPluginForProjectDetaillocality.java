/*
 * Serves project detail to an H5 page from a page parameter instead of the network. getJSON parses
 * the projectContent parameter as a JSON object, logs it and returns it re-serialised. scanImages
 * opens the photo viewer the same way the network-backed detail plugin does.
 */
package com.ralvatra.activity.project;

import android.content.Intent;
import android.webkit.JavascriptInterface;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.ralvatra.activity.MutiPhotoViewActivity;
import com.ralvatra.activity.commons.JsPluginForH5;
import com.ralvatra.bean.BeanImgInfo;
import com.ralvatra.utils.PemLog;

import java.util.ArrayList;
import java.util.List;

/**
 * 项目详细H5调用本地方法
 */
public class JsPluginForProjectDetaillocality extends JsPluginForH5 {

    @JavascriptInterface
    public String getJSON() {

        String projectContent = getParameter("projectContent");
        // Because the text goes through a JSONObject, the page receives the content as fastjson
        // re-serialises it, not the raw parameter text.
        JSONObject contentJson = JSON.parseObject(projectContent);
        String jsonObject = contentJson.toString();
        PemLog.pLog("getJSONs", jsonObject);
        return jsonObject;

    }

    @JavascriptInterface
    public void scanImages(String imgListStr, int position) {

        // Parses the JSON array, copies it into an ArrayList and starts MutiPhotoViewActivity at
        // the given position.
        List<BeanImgInfo> imgList = JSON.parseArray(imgListStr, BeanImgInfo.class);
        ArrayList<BeanImgInfo> imags = new ArrayList<BeanImgInfo>(imgList);
        Intent intent = new Intent(getContext(), MutiPhotoViewActivity.class);
        intent.putExtra("selected_image_position", position);
        intent.putExtra("extra_image_items", imags);
        getContext().startActivity(intent);
    }

}
