/*
 * Validates login-form input against regular expressions compiled once, and reads a text file from
 * the app's assets as UTF-8. Every validator returns false for null instead of throwing.
 */
package com.ixdara.baselibrary.util;

import android.content.Context;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.regex.Pattern;

/**
 * 输入校验与资源读取。
 */
public class TextUtil {

    /**
     * A leading 1, a second digit from 3 to 9, then nine more digits: 13812345678 matches, while
     * 12812345678 does not.
     */
    private static final Pattern PHONE = Pattern.compile("^1[3-9]\\d{9}$");
    /**
     * Exactly four ASCII letters or digits; other letters and symbols fail.
     */
    private static final Pattern IMG_CODE = Pattern.compile("^[0-9A-Za-z]{4}$");
    private static final Pattern SMS_CODE = Pattern.compile("^\\d{6}$");
    /**
     * Any 6 to 20 non-whitespace characters, so tabs and newlines are rejected as well as spaces.
     */
    private static final Pattern PASSWORD = Pattern.compile("^\\S{6,20}$");

    /** 11位手机号 */
    public static boolean isPhoneNumber(String text) {
        return text != null && PHONE.matcher(text).matches();
    }

    /** 4位图形验证码 */
    public static boolean isImgCode(String text) {
        return text != null && IMG_CODE.matcher(text).matches();
    }

    /** 6位短信验证码 */
    public static boolean isSmsCode(String text) {
        return text != null && SMS_CODE.matcher(text).matches();
    }

    /** 6-20位、不含空格的密码 */
    public static boolean isPassword(String text) {
        return text != null && PASSWORD.matcher(text).matches();
    }

    /** 读取 assets 中的文本文件，失败时返回 null */
    public static String readAssetFile(Context context, String fileName) {
        try (InputStream in = context.getAssets().open(fileName)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int n;
            // read returns -1 at the end of the stream, which stops the loop; each chunk read is
            // copied out before the buffer is reused.
            while ((n = in.read(buffer)) > 0) {
                out.write(buffer, 0, n);
            }
            // Decoding happens only after the whole file is collected, so a multi-byte character
            // split across two reads stays intact.
            return out.toString("UTF-8");
        } catch (IOException e) {
            Logger.logException("读取 " + fileName + " 失败", e);
            return null;
        }
    }
}
