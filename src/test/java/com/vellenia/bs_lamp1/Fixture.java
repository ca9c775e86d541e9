package com.vellenia.bs_lamp1;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.platform.app.InstrumentationRegistry;

import com.vellenia.bs_lamp1.constant.Constant;
import com.vellenia.bs_lamp1.ui.activity.AddDeviceActivity;
import com.vellenia.bs_lamp1.ui.activity.ConnectDeviceActivity;
import com.vellenia.bs_lamp1.ui.activity.ControlActivity;
import com.vellenia.bs_lamp1.ui.activity.MainActivity;
import com.vellenia.bs_lamp1.utils.SharedPreferencesUtils;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.Arrays;
import java.util.function.BooleanSupplier;

import standin.Lamp;

/** Shared steps of the screen tests: start the app as a user would, with stand-in lamps about. */
public final class Fixture {

    private Fixture() {
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Grants the BLE permissions, lets the lamp with address lastMac (may be null) be the one connected
     * before, starts MainActivity and agrees to the consent dialog.
     */
    public static MainActivity startMain(String lastMac) {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Constant.PERMISSION_BLE);
        if (lastMac != null) {
            SharedPreferencesUtils.putString(RuntimeEnvironment.getApplication(), "lastMac", lastMac);
        }
        return agree(Robolectric.buildActivity(MainActivity.class).setup().get());
    }

    /** Agrees to the consent dialog of the started MainActivity, then runs the looper (scan, connect). */
    public static MainActivity agree(MainActivity main) {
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

    /** Lets the throttled sends (DeviceUtils waits 100 ms) go out. */
    public static void settle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
    }

    /** Lets the app's own threads work (at most 10 s) until the condition holds. */
    public static void waitFor(BooleanSupplier condition) {
        for (int i = 0; i < 1000 && !condition.getAsBoolean(); i++) {
            try {
                Thread.sleep(10); // real time: SystemClock is the looper's
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
            idle();
        }
        org.junit.Assert.assertTrue(condition.getAsBoolean());
    }

    /** The row at position in the RecyclerView with id list of the activity's screen. */
    public static View row(android.app.Activity activity, int list, int position) {
        return row(activity.getWindow().getDecorView(), list, position);
    }

    /** The row at position in the RecyclerView with id list under root. */
    public static View row(View root, int list, int position) {
        RecyclerView rv = root.findViewById(list);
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

    /** Add device -> Connect device from the main screen, which the user leaves for them. */
    public static ConnectDeviceActivity openConnect(MainActivity main) {
        ConnectDeviceActivity connect = go(go(main, R.id.add_device_1, AddDeviceActivity.class), R.id.add_device,
                ConnectDeviceActivity.class);
        idle();
        return connect;
    }

    /** The view of the activity's fragment of this type (a page of the control screen), else null. */
    public static View page(FragmentActivity activity, Class<? extends Fragment> type) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return f.getView();
            }
        }
        return null;
    }

    /** The texts of the TextViews with these ids under view, joined by spaces; no ids: view's own text. */
    public static String text(View view, int... ids) {
        StringBuilder s = new StringBuilder();
        for (int id : ids) {
            s.append(s.length() > 0 ? " " : "").append(((TextView) view.findViewById(id)).getText());
        }
        return ids.length == 0 ? ((TextView) view).getText().toString() : s.toString();
    }

    /** The last frame the lamp got. */
    public static String last(Lamp lamp) {
        return lamp.frames().get(lamp.frames().size() - 1);
    }

    /** The user touches the bar (from 0) where value is and lifts the finger there. */
    public static void touch(SeekBar bar, int value) {
        float x = bar.getPaddingLeft() + (bar.getWidth() - bar.getPaddingLeft() - bar.getPaddingRight())
                * value / (float) bar.getMax(), y = bar.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        bar.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        bar.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
    }

    /** Answers the activity's pending permission request with a refusal, as the platform would; gives the names asked. */
    public static String[] refuse(Activity activity) {
        return answer(activity, PackageManager.PERMISSION_DENIED);
    }

    /** Answers the activity's pending permission request with result (granted or denied) for each name asked. */
    public static String[] answer(Activity activity, int result) {
        idle();
        Intent asked = shadowOf(activity).getNextStartedActivityForResult().intent;
        String[] names = asked.getStringArrayExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES);
        int[] results = new int[names.length];
        Arrays.fill(results, result);
        if (result == PackageManager.PERMISSION_GRANTED) {
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(names);
        }
        shadowOf(activity).receiveResult(asked, Activity.RESULT_OK, new Intent()
                .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES, names)
                .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_RESULTS, results));
        idle();
        return names;
    }
}
