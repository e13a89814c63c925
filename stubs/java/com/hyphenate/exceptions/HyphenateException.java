/*
 * Stand-in for Hyphenate IM 3.x (com.hyphenate.exceptions), written from the app's calls: thrown by
 * the blocking calls (group creation, required message attributes) with an EMError code.
 */
package com.hyphenate.exceptions;

public class HyphenateException extends Exception {

    public HyphenateException(int errorCode, String description) {
        super(description);
    }
}
