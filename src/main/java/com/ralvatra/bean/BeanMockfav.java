/*
 * Adds a mockfavnum count to the fields inherited from BeanResult.
 */
package com.ralvatra.bean;

public class BeanMockfav extends BeanResult {
    /**
     * mockfavnum : 0
     */

    public int mockfavnum;
}
