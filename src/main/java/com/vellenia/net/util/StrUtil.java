/*
 * A static string check; isBlank trims before testing for emptiness.
 */
package com.vellenia.net.util;

public class StrUtil {

    /**
     * null、空串或只有空白字符时为 true。
     */
    public static boolean isBlank(CharSequence str) {
        return str == null || str.toString().trim().isEmpty();
    }
}
