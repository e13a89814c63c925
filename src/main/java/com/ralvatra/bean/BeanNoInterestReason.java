/*
 * Holds a result code and a reasonlist of BeanFieldChildItem entries.
 */
package com.ralvatra.bean;

import java.util.List;

public class BeanNoInterestReason {
    /**
     * resultcode : 0
     * reasonlist : [{"sort":0,"value":"","name":"","state":0}]
     */

    public int resultcode;
    public List<BeanFieldChildItem> reasonlist;
}
