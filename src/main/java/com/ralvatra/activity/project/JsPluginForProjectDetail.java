/*
 * Exposes two methods to an H5 page's JavaScript. getJSON fetches project detail from the server
 * synchronously, posts the project's status on the event bus and returns the JSON text. scanImages
 * opens a photo viewer on a JSON list of images. All request parameters come from getParameter in
 * the JsPluginForH5 base.
 */
package com.ralvatra.activity.project;

import android.content.Intent;
import android.webkit.JavascriptInterface;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.ralvatra.activity.MutiPhotoViewActivity;
import com.ralvatra.activity.commons.JsPluginForH5;
import com.ralvatra.bean.BeanImgInfo;
import com.ralvatra.events.ProjectStatusEvent;
import com.ralvatra.utils.HttpUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;

/**
 * 项目详细H5调用本地方法
 */
public class JsPluginForProjectDetail extends JsPluginForH5 {

    @JavascriptInterface
    public String getJSON() {
        // zj and layoutprojectid are copied from the page parameters projectzj and
        // layoutprojectid.
        Map<String, Object> map = new HashMap<>();
        map.put("zj", getParameter("projectzj"));
        map.put("layoutprojectid", getParameter("layoutprojectid"));

        String baseUrl ;

        // preview is checked before updatePreview, each against the exact string "true". Both set
        // the position to project_preview, but only updatePreview switches to the updated-detail
        // endpoint; otherwise the page's own position is forwarded.
        if ("true".equals(getParameter("preview"))) {
            map.put("position", "project_preview");
            baseUrl = "http://app.example/api/projectlib/detail_530";
        } else if ("true".equals(getParameter("updatePreview"))) {
            map.put("position", "project_preview");
            baseUrl = "http://app.example/api/projectlib/getUpdatedProjectDetail";
        } else {
            map.put("position", getParameter("position"));
            baseUrl = "http://app.example/api/projectlib/detail_530";
        }


        // Blocks until the reply arrives; Android calls JavascriptInterface methods on a
        // background thread, not the UI thread.
        Response response = HttpUtils.postJson_syn( baseUrl, map, getContext());

        // A null response and a non-success reply both give the page an empty string.
        if (response == null)
            return "";

        if (response.isSuccessful()) {
            try {
                // The body must hold a basic object; its fstatus and updatestate are posted as a
                // ProjectStatusEvent before the full JSON goes back to the page.
                JSONObject jsonObject = JSON.parseObject(response.body().string());
                JSONObject jsonBasic = jsonObject.getJSONObject("basic");
                String fstatus = jsonBasic.getString("fstatus");
                String updatestate = jsonBasic.getString("updatestate");
                EventBus.getDefault().post(new ProjectStatusEvent(fstatus, updatestate));
                return jsonObject.toString();
            } catch (Exception e) {
                e.printStackTrace();


                showToast("访问频繁");
                return "";
            }
        } else {
            // Only this branch closes the response by hand; on success, string() reads the body to
            // the end and closes it.
            response.close();
            return "";
        }

    }

    @JavascriptInterface
    public void scanImages(String imgListStr, int position) {

        // imgListStr must be a JSON array of BeanImgInfo. It is copied into an ArrayList, which
        // the Intent stores as a Serializable extra.
        List<BeanImgInfo> imgList = JSON.parseArray(imgListStr, BeanImgInfo.class);
        ArrayList<BeanImgInfo> imags = new ArrayList<BeanImgInfo>(imgList);
        Intent intent = new Intent(getContext(), MutiPhotoViewActivity.class);
        // Index in the image list that the viewer opens on.
        intent.putExtra("selected_image_position", position);
        intent.putExtra("extra_image_items", imags);
        getContext().startActivity(intent);
    }

}
