package com.ralvatra.network.netstatus;

/**
 *
 * 网络变化观察者
 * 当网络状态改变时，通知观察者
 */

public class NetChangeObserver {
    /**
     * 网络连接连接时调用
     */
    public void onNetConnected(NetUtils.NetType type) {

    }

    /**
     * 当前没有网络连接
     */
    public void onNetDisConnect() {

    }
}
