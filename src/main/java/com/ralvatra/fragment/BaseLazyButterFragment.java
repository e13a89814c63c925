/*
 * Adds showToast to the lazy-loading base; it does nothing once the fragment has no activity.
 */
package com.ralvatra.fragment;

import com.ralvatra.utils.ToastUtil;

/**
 * 与 BaseLazyFragment 相同的懒加载基类，多一个 showToast
 */
public abstract class BaseLazyButterFragment extends BaseLazyFragment {

    protected void showToast(String msg) {
        if (getActivity() != null) {
            ToastUtil.toast(getActivity(), msg);
        }
    }
}
