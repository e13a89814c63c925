/*
 * Holds a BeanProTab list with top and bottom heights.
 */
package com.ralvatra.bean;

import java.util.List;

public class BeanProTabs {
    public List<BeanProTab> data;
    public int topHeight;
    public int bottomHeight;
}
