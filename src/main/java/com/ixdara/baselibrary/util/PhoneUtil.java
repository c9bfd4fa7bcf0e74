/*
 * Masks a phone number for display. Input that is null, or not exactly 11 characters long, passes
 * through unchanged, and the characters are not checked to be digits.
 */
package com.ixdara.baselibrary.util;

/**
 * 手机号显示。
 */
public class PhoneUtil {

    /** 11 位手机号隐去中间四位，如 138****8000；其他原样返回。 */
    public static String formatPhone(String phone) {
        if (phone == null || phone.length() != 11) {
            return phone;
        }
        return phone.substring(0, 3) + "****" + phone.substring(7);
    }
}
