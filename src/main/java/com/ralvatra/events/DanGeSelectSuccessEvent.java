/*
 * Wraps one BeanBaoMingXinXi.ProjectlistBean reference, stored by the constructor and exposed
 * through a public mutable field.
 */
package com.ralvatra.events;

import com.ralvatra.bean.BeanBaoMingXinXi;

public class DanGeSelectSuccessEvent {

    public BeanBaoMingXinXi.ProjectlistBean projectlistBean;

    public DanGeSelectSuccessEvent(BeanBaoMingXinXi.ProjectlistBean projectlistBean) {
        this.projectlistBean = projectlistBean;
    }
}
