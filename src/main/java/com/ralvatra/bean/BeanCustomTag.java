/*
 * Holds a tag name and tagzj on top of the fields inherited from BeanResult.
 */
package com.ralvatra.bean;

public class BeanCustomTag extends BeanResult {
    public String tagname;
    public String tagzj;
}
