/*
 * Stand-in for Hyphenate IM 3.x (com.hyphenate): the error codes the stand-in reports through
 * EMCallBack.onError and HyphenateException.
 */
package com.hyphenate;

public final class EMError {

    public static final int INVALID_USER_NAME = 101;
    public static final int INVALID_PASSWORD = 102;
    public static final int USER_ALREADY_LOGIN = 200;
    public static final int USER_NOT_LOGIN = 201;

    private EMError() {
    }
}
