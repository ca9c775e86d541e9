package com.vellenia.bs_lamp1.utils;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.vellenia.bs_lamp1.constant.Constant;

/**
 * The request codes of Constant tell the permission groups apart in onRequestPermissionsResult.
 * Each check method reports true only when every listed permission that the running release has is
 * granted.
 */
public class PermissionUtils {

    public static void requestCameraPermission(Context context) {
        String[] permissions = {Manifest.permission.CAMERA};
        // The context must be an Activity, or the cast throws ClassCastException.
        ActivityCompat.requestPermissions((Activity) context, permissions, Constant.CAMERA_CODE);
    }

    public static void requestStoragePermission(Context context) {
        String[] permissions = {
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.READ_MEDIA_AUDIO
        };
        // All three permissions are asked for in one dialog batch.
        ActivityCompat.requestPermissions((Activity) context, permissions, Constant.READ_AND_WRITE_CODE);
    }

    public static void requestRecordAudioPermission(Context context) {
        String[] permissions = {Manifest.permission.RECORD_AUDIO};
        ActivityCompat.requestPermissions((Activity) context, permissions, Constant.RECORD_AUDIO);
    }

    public static void requestBlueToothPermission(Context context) {
        String[] permissions = {
                Manifest.permission.BLUETOOTH_SCAN,
                Manifest.permission.BLUETOOTH_CONNECT,
                Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION
        };
        // The Bluetooth request also asks for fine and coarse location.
        ActivityCompat.requestPermissions((Activity) context, permissions, Constant.BLUE_TOOTH);

    }

    /**
     * Unlike the request methods, the checks accept any Context.
     */
    public static boolean checkCameraPermission(Context context) {
        String[] permissions = {Manifest.permission.CAMERA};
        int camera = ContextCompat.checkSelfPermission(context, permissions[0]);
        return camera == PackageManager.PERMISSION_GRANTED;

    }

    public static boolean checkRecordAudioPermission(Context context) {
        String[] permissions = {Manifest.permission.RECORD_AUDIO};
        int audio = ContextCompat.checkSelfPermission(context, permissions[0]);
        return audio == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * From Android 13 on, media-audio is the permission that counts: the storage permissions are
     * never granted there, and older releases lack media-audio. Earlier, write and read must both
     * be granted.
     */
    public static boolean checkStoragePermission(Context context) {
        String[] permissions = {
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.READ_MEDIA_AUDIO
        };
        int write = ContextCompat.checkSelfPermission(context, permissions[0]);
        int read = ContextCompat.checkSelfPermission(context, permissions[1]);
        int audio = ContextCompat.checkSelfPermission(context, permissions[2]);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            return audio == PackageManager.PERMISSION_GRANTED;
        }
        return write == PackageManager.PERMISSION_GRANTED &&
                read == PackageManager.PERMISSION_GRANTED;
    }

    public static boolean checkBlueToothPermission(Context context) {
        String[] permissions = {
                 Manifest.permission.BLUETOOTH_CONNECT,
                Manifest.permission.BLUETOOTH_SCAN,
                Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION
        };
        // Here the array lists CONNECT before SCAN. Before Android 12 these two permissions do not
        // exist, and location alone counts.
        int connect = ContextCompat.checkSelfPermission(context, permissions[0]);
        int scan = ContextCompat.checkSelfPermission(context, permissions[1]);
        int fine = ContextCompat.checkSelfPermission(context, permissions[2]);
        int coarse = ContextCompat.checkSelfPermission(context, permissions[3]);
        return (Build.VERSION.SDK_INT < Build.VERSION_CODES.S || scan == PackageManager.PERMISSION_GRANTED &&
                connect == PackageManager.PERMISSION_GRANTED) &&
                fine == PackageManager.PERMISSION_GRANTED &&
                coarse == PackageManager.PERMISSION_GRANTED;

    }
}
