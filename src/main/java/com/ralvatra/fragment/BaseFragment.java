/*
 * Gives older pages a fragment base that stores a pager index and has two helpers that go through
 * the host activity.
 */
package com.ralvatra.fragment;

import android.content.Intent;
import android.support.v4.app.Fragment;

import com.ralvatra.BaseActivity;
import com.ralvatra.utils.ToastUtil;

import java.util.Map;

/**
 * 旧版页面的 Fragment 基类（子类自己实现 onCreateView）
 */
public abstract class BaseFragment extends Fragment {

    private int index;

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    //打开 H5 页面的 Intent，见 BaseActivity.createH5Intent
    protected Intent createH5Intent(String url, Map<String, String> params, Class<?> jsPluginClass) {
        // Casts the host to BaseActivity, so this only works while attached to a BaseActivity;
        // before attach or after detach getActivity() is null.
        return ((BaseActivity) getActivity()).createH5Intent(url, params, jsPluginClass);
    }

    protected void toastInFragment(String msg) {
        if (getActivity() != null) {
            ToastUtil.toast(getActivity(), msg);
        }
    }
}
