/*
 * Reads and writes strings in the private "config" preferences file, and reads the saved lamp
 * list, stored as JSON, through GsonUtils.
 */
package com.vellenia.bs_lamp1.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.vellenia.bs_lamp1.entity.DeviceInfo;

import java.util.List;

public class SharedPreferencesUtils {
    private static final String FILE_NAME = "config";

    private static SharedPreferences sp(Context context) {
        return context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    public static void putString(Context context, String key, String value) {
        // apply() writes to disk in the background, but getString sees the new value at once.
        sp(context).edit().putString(key, value).apply();
    }

    /**
     * 没有该键时返回 ""。
     */
    public static String getString(Context context, String key) {
        return sp(context).getString(key, "");
    }

    /**
     * 读取以 JSON 保存的灯列表；没有保存时返回 null。
     */
    public static List<DeviceInfo> getConnDevice(Context context, String key) {
        String json = getString(context, key);
        // A missing key and a stored empty string both yield null, not an empty list.
        return TextUtils.isEmpty(json) ? null : GsonUtils.jsonToList(json, DeviceInfo.class);
    }
}
