// Stand-in for the maker's BLE library (com.vellenia.blelibrary): the checks before any BLE work,
// done by the activity that implements it: BLE permissions, Bluetooth on, location on.
package com.vellenia.blelibrary;

import android.app.Activity;
import android.app.AlertDialog;
import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.provider.Settings;

import androidx.core.location.LocationManagerCompat;

import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;
import com.vellenia.bs_lamp1.constant.Constant;

public interface IBleCheck {
    int REQUEST_OPEN_BLE = 0xB1E;
    int REQUEST_OPEN_LOCATION = 0xB1F;

    Activity getActivity();

    /** Every prerequisite is met. */
    void checkPrerequisiteCompletioned();

    /** Answers the BLE permission request. */
    OnPermissionCallback getOnPermissionCallback();

    default String[] getBlePermissions() {
        return Constant.PERMISSION_BLE;
    }

    /** Shown when asking to turn location on. */
    default String getBleAccessFindLocationDesc() {
        return "Please turn on location so that lights nearby can be found.";
    }

    /**
     * Returns 0 when all is met (checkPrerequisiteCompletioned() has run), 1 while permissions are
     * asked for, 2 while Bluetooth is asked to be turned on, 3 while location is.
     */
    default int checkPrerequisiteAndCompletion(Activity activity) {
        if (!XXPermissions.isGranted(activity, getBlePermissions())) {
            XXPermissions.with(activity).permission(getBlePermissions()).request(getOnPermissionCallback());
            return 1;
        }
        if (!BluetoothAdapter.getDefaultAdapter().isEnabled()) {
            activity.startActivityForResult(new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE), REQUEST_OPEN_BLE);
            return 2;
        }
        if (!LocationManagerCompat.isLocationEnabled((LocationManager) activity.getSystemService(Context.LOCATION_SERVICE))) {
            new AlertDialog.Builder(activity)
                    .setMessage(getBleAccessFindLocationDesc())
                    .setPositiveButton(android.R.string.ok, (dialog, which) -> activity.startActivityForResult(
                            new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS), REQUEST_OPEN_LOCATION))
                    .setNegativeButton(android.R.string.cancel, (dialog, which) -> openLocaltionCancel())
                    .show();
            return 3;
        }
        checkPrerequisiteCompletioned();
        return 0;
    }

    /** The activity passes its results on here. */
    default void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == REQUEST_OPEN_BLE) {
            if (resultCode == Activity.RESULT_OK) {
                checkPrerequisiteAndCompletion(getActivity());
            } else {
                openBleCancel();
            }
        } else if (requestCode == REQUEST_OPEN_LOCATION) {
            // The settings screen gives no result: look again.
            checkPrerequisiteAndCompletion(getActivity());
        }
    }

    /** The user refused to turn Bluetooth on. */
    default void openBleCancel() {
    }

    /** The user refused to turn location on. */
    default void openLocaltionCancel() {
    }
}
