/*
 * Small string helpers that check for blank text and join a list with a separator.
 */
package com.ralvatra.utils;

import java.util.ArrayList;

public class StringUtils {

    public static boolean isEmpty(String str) {
        // Text made only of whitespace counts as empty, because the length is taken after trim.
        return str == null || str.trim().length() == 0;
    }

    public static boolean isNotEmpty(String str) {
        return !isEmpty(str);
    }

    /**
     * 用分隔符把列表拼成一个字符串，列表为空时返回空串
     */
    public static String listToString(ArrayList<String> list, String separator) {
        StringBuilder sb = new StringBuilder();
        // A null list and an empty list both give ""; for ["a","b"] with "," the separator goes
        // only before index 1, giving "a,b".
        if (list == null) {
            return "";
        }
        for (int i = 0; i < list.size(); i++) {
            if (i > 0) {
                sb.append(separator);
            }
            sb.append(list.get(i));
        }
        return sb.toString();
    }
}
