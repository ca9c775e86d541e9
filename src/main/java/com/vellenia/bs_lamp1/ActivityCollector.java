/*
 * Keeps a static list of registered activities and finishes them together; finishAll skips any
 * already finishing, then empties the list so a later flow starts from nothing.
 */
package com.vellenia.bs_lamp1;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * 添加设备、建群等流程中的页面，流程结束时一起关闭。
 */
public class ActivityCollector {
    private static final List<Activity> activities = new ArrayList<>();

    public static void addActivity(Activity activity) {
        activities.add(activity);
    }

    public static void finishAll() {
        for (Activity activity : activities) {
            if (!activity.isFinishing()) {
                activity.finish();
            }
        }
        activities.clear();
    }
}
