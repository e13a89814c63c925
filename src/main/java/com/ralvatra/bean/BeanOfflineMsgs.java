/*
 * Adds a scenelist of BeanOfflineMsg groups to the BeanResult fields.
 */
package com.ralvatra.bean;

import java.util.List;

public class BeanOfflineMsgs extends BeanResult {
    public List<BeanOfflineMsg> scenelist;
}
