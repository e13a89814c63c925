/*
 * Hashes the string's bytes, in the platform default charset, with MD5. Returns the 16-byte digest
 * as 32 lowercase hex characters, or null if MD5 is unavailable.
 */
package com.ralvatra.utils.OCRUtils;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class Md5Util {
    public static String compute(String str) {
        MessageDigest md = null;
        String md5 = null;
        try {
            md = MessageDigest.getInstance("MD5");
            md.update(str.getBytes());
            byte[] mdstring = md.digest();
            StringBuilder sb = new StringBuilder("");
            for (byte b : mdstring) {
                // Java bytes are signed, so -1 becomes 255. Values under 16 get a leading zero, so
                // 10 gives "0a" and every byte adds exactly two digits.
                int value = b;
                if (value < 0)
                    value += 256;
                if (value < 16)
                    sb.append("0");
                sb.append(Integer.toHexString(value));
            }
            md5 = sb.toString();
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
        return md5;
    }
}
