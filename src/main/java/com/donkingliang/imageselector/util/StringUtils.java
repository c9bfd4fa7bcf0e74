/*
 * Returns true only for a non-null string with at least one character, so a single space counts as
 * not empty.
 */
package com.donkingliang.imageselector.util;

public class StringUtils {

    public static boolean isNotEmpty(String text) {
        return text != null && text.length() > 0;
    }
}
