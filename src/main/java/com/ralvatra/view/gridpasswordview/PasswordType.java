package com.ralvatra.view.gridpasswordview;

/**
 * Keyboard and characters a GridPasswordView accepts (digits when none is set).
 */
public enum PasswordType {
    /** Letters and digits, shown as typed. */
    TEXTVISIBLE
}
