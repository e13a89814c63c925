/*
 * Adds nothing to BeanResult and only gives that shape its own type name.
 */
package com.ralvatra.bean;

public class BeanInviteCode extends BeanResult {

}
