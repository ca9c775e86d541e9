/*
 * Keeps one session cookie string in SPUtil storage under a single key, which callers can save,
 * read, test and remove.
 */
package com.vellenia.net.util;

import android.util.Log;

import com.vellenia.util.SPUtil;

import okhttp3.Response;

/**
 * <p>Session工具类。</p>
 */
public class SessionUtil {

    private static final String sp_key_session = "SESSION";

    public static String getCookie() {
        return SPUtil.getString(sp_key_session);
    }

    public static boolean hasCookie() {
        Log.v("DESC", "是否已保存Cookie");
        // A stored value that is only whitespace counts as no cookie.
        return !StrUtil.isBlank(getCookie());
    }

    public static void remove() {
        SPUtil.remove(sp_key_session);
    }

    public static String saveSession(Response response) {
        // Every "=" becomes "ID=", so "SESSION=abc" is stored as "SESSIONID=abc"; with no
        // Set-Cookie header, header returns null and this line throws.
        String session_sp = response.header("Set-Cookie").replace("=", "ID=");
        SPUtil.putString(sp_key_session, session_sp);

        return session_sp;
    }

    public static void saveSession(String session) {
        SPUtil.putString(sp_key_session, session);
    }
}
