/*
 * Handles the server reply to a head-image upload from PersonalInfoActivity and reports the
 * outcome with a toast.
 */
package com.ralvatra.activity.mine;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.ralvatra.base.BaseStringCallback;
import com.ralvatra.bean.BeanResult;
import com.ralvatra.utils.CommonUtils;

/**
 * 头像更新的结果：成功后显示刚选的本地图片
 */
class UploadHeadImgCallback extends BaseStringCallback {

    private final PersonalInfoActivity activity;

    UploadHeadImgCallback(PersonalInfoActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }

    @Override
    public void onResponse(String response, int id) {
        super.onResponse(response, id);
        // Malformed JSON, a cleared continueFlag or a closing activity returns silently, with no
        // toast.
        if (!CommonUtils.isNormalJsonString(response) || !continueFlag || activity.isFinishing()) {
            return;
        }
        // resultcode 1 counts as success; the image view then shows activity.photoUri, the local
        // choice, so photoUri must still hold that choice when the reply arrives.
        if (JSON.parseObject(response, BeanResult.class).resultcode == 1) {
            activity.headImgIv.setImageURI(activity.photoUri);
            toast("头像修改成功");
        } else {
            toast("头像修改失败");
        }
    }
}
