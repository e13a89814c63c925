/*
 * Extends BeanResult with a list of organization history entries.
 */
package com.ralvatra.bean;

import java.util.List;

public class BeanHistoryOrginzeList extends BeanResult {
    public List<BeanHistoryOrginze> list;
}
