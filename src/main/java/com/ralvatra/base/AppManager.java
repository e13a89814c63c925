package com.ralvatra.base;

/**
 * 旧版本的 Activity 栈管理，与 BaseAppManager 是同一个栈
 */
public class AppManager {

    public static BaseAppManager getInstance() {
        return BaseAppManager.getInstance();
    }
}
