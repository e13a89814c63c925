package com.ralvatra.view;

/**
 * Told when a TimeRemainTextView countdown ends (timeFinish); the same as
 * TimeRemainTextView2.ITimeRemainListener.
 */
public interface TimeRemainListener extends TimeRemainTextView2.ITimeRemainListener {
}
