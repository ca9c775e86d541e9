package com.vellenia.bs_lamp1;

import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.platform.app.InstrumentationRegistry;

import com.vellenia.bs_lamp1.constant.Constant;
import com.vellenia.bs_lamp1.ui.activity.ControlActivity;
import com.vellenia.bs_lamp1.ui.activity.MainActivity;
import com.vellenia.bs_lamp1.utils.SharedPreferencesUtils;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** Shared steps of the screen tests: start the app as a user would, with stand-in lamps about. */
public final class Fixture {

    private Fixture() {
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Grants the BLE permissions, lets the lamp with address lastMac (may be null) be the one connected
     * before, starts MainActivity and agrees to the consent dialog, then runs the looper (scan, connect).
     */
    public static MainActivity startMain(String lastMac) {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Constant.PERMISSION_BLE);
        if (lastMac != null) {
            SharedPreferencesUtils.putString(RuntimeEnvironment.getApplication(), "lastMac", lastMac);
        }
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Dialog consent = ShadowDialog.getLatestDialog();
        if (consent != null && consent.isShowing()) {
            button(consent, DialogInterface.BUTTON_POSITIVE).performClick();
        }
        idle();
        return main;
    }

    public static View button(Dialog dialog, int which) {
        return dialog instanceof AlertDialog ? ((AlertDialog) dialog).getButton(which)
                : ((androidx.appcompat.app.AlertDialog) dialog).getButton(which);
    }

    /** The row at position in the RecyclerView with id list of the activity's screen. */
    public static View row(android.app.Activity activity, int list, int position) {
        RecyclerView rv = activity.findViewById(list);
        rv.measure(0, 0);
        rv.layout(0, 0, 1000, 2000);
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Starts the activity that the given one asked for last, as the system would. */
    public static <T extends android.app.Activity> T next(android.app.Activity from, Class<T> type) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** Taps the first lamp row of the main screen (a connected lamp) and opens its control screen. */
    public static ControlActivity openControl(MainActivity main) {
        row(main, R.id.rv_1, 0).performClick();
        ControlActivity control = next(main, ControlActivity.class);
        idle();
        return control;
    }

    /** Taps the view with this id; the user leaves the activity (onPause) for the screen it starts. */
    public static <T extends android.app.Activity> T go(android.app.Activity from, int id, Class<T> type) {
        from.findViewById(id).performClick();
        InstrumentationRegistry.getInstrumentation().callActivityOnPause(from);
        return next(from, type);
    }

    /** The user is back on the activity (onRestart, onStart, onResume); then the looper runs. */
    public static void back(android.app.Activity activity) {
        InstrumentationRegistry.getInstrumentation().callActivityOnRestart(activity);
        InstrumentationRegistry.getInstrumentation().callActivityOnStart(activity);
        InstrumentationRegistry.getInstrumentation().callActivityOnResume(activity);
        idle();
    }
}
