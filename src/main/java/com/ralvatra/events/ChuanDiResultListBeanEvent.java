/*
 * Carries one BeanNiMingSheQu.ResultListBean reference. The constructor stores the reference
 * itself, so receivers share the sender's object.
 */
package com.ralvatra.events;

import com.ralvatra.bean.BeanNiMingSheQu;

// 匿名社区传递speak对象
public class ChuanDiResultListBeanEvent {

    public BeanNiMingSheQu.ResultListBean resultListBean;

    public ChuanDiResultListBeanEvent(BeanNiMingSheQu.ResultListBean resultListBean) {
        this.resultListBean = resultListBean;
    }
}
