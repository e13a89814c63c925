/*
 * Returns a random UUID as 32 uppercase hex characters with its hyphens stripped.
 */
package com.ralvatra.utils.OCRUtils;

import java.util.UUID;

public class UUIDFactory {

    public static String getUUIDStr() {
        return UUID.randomUUID().toString().replaceAll("[-]", "")
                .toUpperCase();
    }
}
