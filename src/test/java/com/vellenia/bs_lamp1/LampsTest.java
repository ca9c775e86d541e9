/*
 * Tests the main screen's lamp handling with two Lamp objects, A as BSC01C and B as BF02,
 * advertised before each test starts the app. The helpers give the repository singleton and link
 * both lamps through Add device -> Connect device. rowOf maps an address to its main-screen row
 * through the stored order. The tests check stored records, the frames each lamp received, toasts
 * and dialogs. Several read the static Constant.lastMac to choose which lamp to act on, because
 * which lamp counts as last depends on connection order.
 */
package com.vellenia.bs_lamp1;

import static com.vellenia.bs_lamp1.Fixture.idle;
import static com.vellenia.bs_lamp1.Fixture.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.ComponentName;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.platform.app.InstrumentationRegistry;

import com.vellenia.blelibrary.core.DeviceConnectedBus2;
import com.vellenia.bs_lamp1.ble.SjtyBleDevice;
import com.vellenia.bs_lamp1.constant.Constant;
import com.vellenia.bs_lamp1.database.MMLEDRepository;
import com.vellenia.bs_lamp1.entity.DeviceInfo;
import com.vellenia.bs_lamp1.entity.GroupInfo;
import com.vellenia.bs_lamp1.ui.activity.AddDeviceActivity;
import com.vellenia.bs_lamp1.ui.activity.ConnectDeviceActivity;
import com.vellenia.bs_lamp1.ui.activity.MainActivity;
import com.vellenia.bs_lamp1.utils.GsonUtils;
import com.vellenia.bs_lamp1.utils.SharedPreferencesUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.Collections;
import java.util.Map;
import java.util.TreeMap;

import standin.Lamp;

/** Lamps from the main screen: add, status, power, rename/delete, reconnect, lost link, permissions. */
@RunWith(RobolectricTestRunner.class)
public class LampsTest {
    static final String A = "C0:00:00:00:00:01", B = "C0:00:00:00:00:02";
    /**
     * These are instance fields, and JUnit creates a new test object for each test, so every test
     * starts with two freshly advertised lamps and fresh frame logs.
     */
    final Lamp bsc = new Lamp("BSC01C", A).advertise(), bf = new Lamp("BF02", B).advertise();

    /**
     * The application context gives the same repository singleton the activities use.
     */
    static MMLEDRepository repo() {
        return MMLEDRepository.getInstance(RuntimeEnvironment.getApplication());
    }

    /** Add device -> Connect device: selects both listed lamps, taps Connect and is back on the main screen. */
    static ConnectDeviceActivity connectBoth(MainActivity main) {
        // Rows 0 and 1 are both tapped, so the order in which the two lamps were found does not
        // matter.
        ConnectDeviceActivity connect = Fixture.openConnect(main);
        row(connect, R.id.rv, 0).findViewById(R.id.add_device_rl).performClick();
        row(connect, R.id.rv, 1).findViewById(R.id.add_device_rl).performClick();
        connect.findViewById(R.id.connect).performClick();
        Fixture.back(main);
        return connect;
    }

    static MainActivity addBoth() {
        // No lastMac is set, so nothing connects at launch and both lamps come in only through
        // Connect device.
        MainActivity main = Fixture.startMain(null);
        connectBoth(main);
        return main;
    }

    /** The main screen's row of a lamp (rows follow the stored order). */
    static View rowOf(MainActivity main, String mac) {
        // Only two lamps are stored, so any address other than the first record's maps to row 1.
        return row(main, R.id.rv_1, repo().getAllDevice().get(0).getAddress().equals(mac) ? 0 : 1);
    }

    @Test
    public void addDeviceConnectsTheSelectedLamps() {
        MainActivity main = Fixture.startMain(null);
        ConnectDeviceActivity connect = connectBoth(main);
        assertTrue(connect.isFinishing());
        // Each lamp got the same frame on connecting, which lastLampReconnectsOnStart also looks
        // for.
        assertTrue(bsc.frames().contains("DDFD00FF") && bf.frames().contains("DDFD00FF"));
        // The type follows the name: BSC01C is stored as full colour and BF02 as warm light.
        assertEquals(main.getString(R.string.full_color), repo().findDeviceInfo(A).getType());
        assertEquals(main.getString(R.string.warm_light), repo().findDeviceInfo(B).getType());
        assertTrue(row(main, R.id.rv_1, 0).findViewById(R.id.select).isSelected());
        assertTrue(row(main, R.id.rv_1, 1).findViewById(R.id.select).isSelected());
    }

    @Test
    public void connectListTypeFromLastLetterOnceEach() {
        // Two extra lamps are added: one whose name ends in a lowercase c, and one whose name does
        // not start with BF or BSC.
        new Lamp("BF03c", "C0:00:00:00:00:03").advertise();
        new Lamp("XY04", "C0:00:00:00:00:04").advertise();
        ConnectDeviceActivity connect = Fixture.openConnect(Fixture.startMain(null));
        connect.findViewById(R.id.renew_list).performClick();
        idle();
        Map<String, String> types = new TreeMap<>();
        int n = ((RecyclerView) connect.findViewById(R.id.rv)).getAdapter().getItemCount();
        assertEquals(3, n); // each lamp once, though every scan round reports it again
        for (int i = 0; i < n; i++) {
            View row = row(connect, R.id.rv, i);
            types.put(Fixture.text(row, R.id.add_device_name), Fixture.text(row, R.id.add_device_type));
        }
        String full = connect.getString(R.string.full_color), warm = connect.getString(R.string.warm_light);
        // The TreeMap sorts the rows by name, so the expected string does not depend on scan
        // order. XY04 is absent, and BF03c is full colour like BSC01C.
        assertEquals("{BF02=" + warm + ", BF03c=" + full + ", BSC01C=" + full + "}", types.toString());
    }

    @Test
    public void statusFrameUpdatesRecordAndGroupCopy() {
        MainActivity main = addBoth();
        // The group holds a JSON copy of A's record taken before any status change, so the test
        // can check that the change also reaches that copy.
        GroupInfo group = new GroupInfo();
        group.setName("Group1");
        group.setDeviceInfoList(GsonUtils.GsonString(Collections.singletonList(repo().findDeviceInfo(A))));
        repo().insert(group);
        // The app's own connected device object for A comes from the device bus, and its commands
        // are sent with null callbacks.
        SjtyBleDevice lamp = (SjtyBleDevice) DeviceConnectedBus2.getInstance(main).getDevice(A);
        lamp.deviceFanSwitch(1, null);
        lamp.setLightBrightness(80, null);
        lamp.setColorTemperature(32, null);
        lamp.setColorGM(50, null);
        lamp.setHSL(300, 40, 0, null);
        lamp.setModeSpeed(5, null);
        lamp.setFX2(3, null);
        lamp.setQuery(0, null);
        idle();
        // After the looper has run, the record holds each value sent; the colour temperature sent
        // as 32 reads back as 3200.
        DeviceInfo info = repo().findDeviceInfo(A);
        assertTrue(info.isStatus() && info.isFanStatus());
        assertEquals("80 3200 0 300 40 5 3", info.getBrightness() + " " + info.getColorTemp() + " " + info.getGm() + " "
                + info.getHue() + " " + info.getSaturation() + " " + info.getSpeed() + " " + info.getFx2());
        // The group's stored copy of A also shows the new brightness of 80.
        assertEquals(80, repo().getAllGroup().get(0).getDeviceList().get(0).getBrightness());
    }

    @Test
    public void rowPowerAndMasterSwitch() {
        MainActivity main = addBoth();
        // A is on after connecting, so one tap switches it off and a second tap on again, each
        // with its own frame and stored status.
        rowOf(main, A).findViewById(R.id.device_status).performClick();
        assertEquals("DDF100FF", Fixture.last(bsc));
        assertFalse(repo().findDeviceInfo(A).isStatus());
        rowOf(main, A).findViewById(R.id.device_status).performClick();
        assertEquals("DDF101FF", Fixture.last(bsc));
        assertTrue(repo().findDeviceInfo(A).isStatus());
        // After two taps of the master switch, both lamps' last frame is the switch-off frame and
        // both records read off.
        main.findViewById(R.id.all_power).performClick();
        main.findViewById(R.id.all_power).performClick();
        assertEquals("DDF100FF", Fixture.last(bsc));
        assertEquals("DDF100FF", Fixture.last(bf));
        assertFalse(repo().findDeviceInfo(A).isStatus() || repo().findDeviceInfo(B).isStatus());
    }

    @Test
    public void renameAndDeleteThroughMore() {
        MainActivity main = addBoth();
        rowOf(main, A).findViewById(R.id.iv_more).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.rename_tv).performClick();
        Dialog rename = ShadowDialog.getLatestDialog();
        ((EditText) rename.findViewById(R.id.et_rename)).setText("");
        // An empty name is refused with the limit toast and the dialog stays open.
        rename.findViewById(R.id.rename_comfirm).performClick();
        assertEquals(main.getString(R.string.limit), ShadowToast.getTextOfLatestToast());
        assertTrue(rename.isShowing());
        ((EditText) rename.findViewById(R.id.et_rename)).setText("Desk");
        rename.findViewById(R.id.rename_comfirm).performClick();
        assertFalse(rename.isShowing());
        assertEquals("Desk", repo().findDeviceInfo(A).getReName());
        assertEquals("Desk", Fixture.text(rowOf(main, A), R.id.deivce_name));

        String lastMac = Constant.lastMac; // the lamp connected last
        Lamp lastLamp = lastMac.equals(A) ? bsc : bf;
        // Once a second has passed, deleting the last-connected lamp has removed its record,
        // dropped it from the device bus and emptied the lastMac preference.
        rowOf(main, lastMac).findViewById(R.id.iv_more).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.delete_tv).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertNull(repo().findDeviceInfo(lastMac));
        assertNull(DeviceConnectedBus2.getInstance(main).getDevice(lastMac));
        assertEquals("", SharedPreferencesUtils.getString(main, "lastMac"));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());

        // Next start (a new process forgets deleteMac): the deleted lamp is not connected again.
        Constant.deleteMac = "";
        // The deleted lamp's frame count is kept, so the next start can be shown to send it
        // nothing.
        int sent = lastLamp.frames().size();
        Fixture.startMain(null);
        assertEquals(sent, lastLamp.frames().size());
    }

    @Test
    public void lastLampReconnectsOnStart() {
        // With lastMac set to A, the app connects only A at launch and marks its row selected,
        // while B gets no frames at all.
        MainActivity main = Fixture.startMain(A);
        assertTrue(bsc.frames().contains("DDFD00FF"));
        assertTrue(bf.frames().isEmpty());
        assertTrue(row(main, R.id.rv_1, 0).findViewById(R.id.select).isSelected());
    }

    @Test
    public void droppedLinkShownDisconnectedOthersRetry() {
        MainActivity main = addBoth();
        // A system prompt comes and goes: the screen is paused, not stopped.
        InstrumentationRegistry.getInstrumentation().callActivityOnPause(main);
        InstrumentationRegistry.getInstrumentation().callActivityOnResume(main);
        // Which lamp connected last depends on connection order, so the test reads
        // Constant.lastMac to choose the other lamp to drop first.
        boolean aLast = Constant.lastMac.equals(A);
        (aLast ? bf : bsc).drop(19); // not the lastMac lamp, so the rescan leaves it alone
        idle();
        // The dropped lamp's record reads disconnected, a toast reports the lost link, and the
        // main list shows one row.
        assertFalse(repo().findDeviceInfo(aLast ? B : A).isConnect());
        assertEquals(main.getString(R.string.ble_disconnect), ShadowToast.getTextOfLatestToast());
        assertEquals(1, ((RecyclerView) main.findViewById(R.id.rv_1)).getAdapter().getItemCount());
        (aLast ? bsc : bf).drop(8);
        // When the last-connected lamp drops, one second of looper time is enough for the app to
        // connect it again.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(repo().findDeviceInfo(aLast ? A : B).isConnect());
    }

    @Test
    public void switchedOffLampRetriedOnlyWhileLoading() {
        Fixture.startMain(A);
        bsc.switchOff(); // the link is lost: the app connects again, and each try fails after 2 s
        // Nine seconds into the retries the loading dialog still shows; by fifteen seconds it has
        // closed.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(9));
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        // Once the dialog has closed, the count of tries stays fixed for another thirty seconds,
        // so retrying stops when loading ends.
        int tries = bsc.attempts();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30));
        assertEquals(tries, bsc.attempts());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void permissionsAskedOnAddDevice() {
        // A fresh phone: no BLE permissions, so Agree scans nothing and Add device asks for them.
        MainActivity main = Fixture.agree(Robolectric.buildActivity(MainActivity.class).setup().get());
        // AddDeviceActivity asks at its start; the first request is refused, which gives the
        // allow_permissions toast, and the second is granted for every name asked.
        main.findViewById(R.id.add_device_1).performClick();
        Fixture.refuse(Fixture.next(main, AddDeviceActivity.class));
        assertEquals(main.getString(R.string.allow_permissions), ShadowToast.getTextOfLatestToast());
        main.findViewById(R.id.add_device_1).performClick();
        AddDeviceActivity add = Fixture.next(main, AddDeviceActivity.class);
        Fixture.answer(add, PackageManager.PERMISSION_GRANTED);
        // With the permissions granted, Add device starts ConnectDeviceActivity.
        add.findViewById(R.id.add_device).performClick();
        assertEquals(new ComponentName(add, ConnectDeviceActivity.class), shadowOf(add).getNextStartedActivity().getComponent());
        // Withdrawn again in the settings: Connect device asks, and a refusal shows its toast.
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Constant.PERMISSION_BLE);
        // After denyPermissions, ConnectDeviceActivity asks again itself, and a refusal gives the
        // allow_location toast.
        add.findViewById(R.id.add_device).performClick();
        Fixture.refuse(Fixture.next(add, ConnectDeviceActivity.class));
        assertEquals(main.getString(R.string.allow_location), ShadowToast.getTextOfLatestToast());
    }
}
