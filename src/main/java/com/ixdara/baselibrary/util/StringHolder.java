/*
 * One static string shared process-wide; it starts null and holds whatever JSON text was last
 * assigned.
 */
package com.ixdara.baselibrary.util;

/**
 * 保存最近选择的小区（JSON 文本）。
 */
public class StringHolder {

    public static String value;
}
