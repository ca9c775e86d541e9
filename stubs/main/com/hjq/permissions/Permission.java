package com.hjq.permissions;

/**
 * Stand-in for XXPermissions' permission names used by the app.
 */
public final class Permission {
    public static final String READ_EXTERNAL_STORAGE = "android.permission.READ_EXTERNAL_STORAGE";
    public static final String WRITE_EXTERNAL_STORAGE = "android.permission.WRITE_EXTERNAL_STORAGE";
    public static final String READ_MEDIA_AUDIO = "android.permission.READ_MEDIA_AUDIO";
    public static final String RECORD_AUDIO = "android.permission.RECORD_AUDIO";
}
