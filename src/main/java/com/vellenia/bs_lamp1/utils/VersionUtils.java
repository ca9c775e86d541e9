/*
 * Reads the app's own version name from the package manager and falls back to an empty string when
 * the lookup fails.
 */
package com.vellenia.bs_lamp1.utils;

import android.content.Context;
import android.content.pm.PackageManager;

public class VersionUtils {

    /**
     * 应用的版本名；读取失败时为 ""。
     */
    public static String getVerName(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            return "";
        }
    }
}
