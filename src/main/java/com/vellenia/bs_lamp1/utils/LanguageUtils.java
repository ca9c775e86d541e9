/*
 * Keeps the default locale's string in SharedPreferencesUtils and restarts into cls only when a
 * stored value exists and differs from it.
 */
package com.vellenia.bs_lamp1.utils;

import android.app.Activity;
import android.content.Intent;

import java.util.Locale;

public class LanguageUtils {
    private static final String KEY_LANGUAGE = "language";

    /**
     * 记住系统语言；与记住的不同时保存新语言，并在新任务中从 cls 重新启动应用（返回 true）。
     */
    public static boolean isLanguageChanged(Activity activity, Class<?> cls) {
        String language = Locale.getDefault().toString();
        String saved = SharedPreferencesUtils.getString(activity, KEY_LANGUAGE);
        if (language.equals(saved)) {
            return false;
        }
        SharedPreferencesUtils.putString(activity, KEY_LANGUAGE, language);
        // With no stored value yet, the locale is only recorded and nothing restarts.
        if (saved.isEmpty()) {
            return false;
        }
        Intent intent = new Intent(activity, cls);
        // CLEAR_TASK together with NEW_TASK drops every activity of the current task, so cls
        // starts as the only screen.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        activity.startActivity(intent);
        activity.finish();
        return true;
    }
}
