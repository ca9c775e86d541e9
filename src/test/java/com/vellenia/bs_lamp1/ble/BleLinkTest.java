/*
 * Runs one lamp session through the BLE library: a scan filtered by the warm-cool name, connect,
 * MTU and notification setup, four commands, the parsed status reply and a dropped link. The
 * callback helper records scan and link events in events, keeps the connected gatt in linked for
 * SjtyBleDevice, and parses each notified value into status with GetData. The main looper is idled
 * after each stage so the callbacks have run before the asserts.
 */
package com.vellenia.bs_lamp1.ble;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.le.ScanResult;
import android.content.Context;
import android.os.Looper;

import com.vellenia.blelibrary.core.BleManager2;
import com.vellenia.blelibrary.core.DeviceConnectedBus2;
import com.vellenia.blelibrary.core.callbak.BleCallbackHelper;
import com.vellenia.blelibrary.utils.StringHexUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import standin.Lamp;

/** Scan, connect, notify and frames both ways between SjtyBleDevice and a lamp. */
@RunWith(RobolectricTestRunner.class)
public class BleLinkTest {

    private final List<String> events = new ArrayList<>();
    private BluetoothGatt linked;
    private GetData status;

    @Test
    public void scanConnectCommandAndStatus() {
        Context app = RuntimeEnvironment.getApplication();
        Lamp lamp = new Lamp("BSC01C", "C0:00:00:00:00:01").advertise();
        // XY03 does not match the warm-cool name, so only BSC01C is reported.
        new Lamp("XY03", "C0:00:00:00:00:03").advertise();
        BleManager2 ble = BleManager2.getInstance(app);
        ble.registerCallback(new BleCallbackHelper() {
            @Override
            public void scanDeviceCallBack(BluetoothDevice device, int rssi, byte[] record, ScanResult result) {
                events.add("found " + device.getName());
            }

            @Override
            public void stopScanCallBack(boolean isTimeOut) {
                events.add("stop " + isTimeOut);
            }

            @Override
            public void connectCompleteCallback(BluetoothGatt gatt) {
                linked = gatt;
            }

            @Override
            public void disconnectedCallback(String mac, int status) {
                events.add("lost " + status);
            }

            @Override
            public void notifyValueCallBack(BluetoothGattCharacteristic c, BluetoothGatt gatt, byte[] value) {
                status = new GetData();
                status.getContentStr(StringHexUtils.Bytes2HexString(value));
            }
        });
        ble.scanDevice(false, 30000, null, SjtyBleDevice.BLE_NAME_WARM_COOL);
        // The 30 s scan runs out within 31 s of looper time, which is reported as stop true.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(31));
        assertEquals("[found BSC01C, stop true]", events.toString());

        ble.connectDevice("C0:00:00:00:00:01");
        shadowOf(Looper.getMainLooper()).idle();
        // linked was set by connectCompleteCallback during the idle above.
        SjtyBleDevice device = new SjtyBleDevice(app, linked);
        DeviceConnectedBus2.getInstance(app).addDevice(device);
        // The commands go out only from the callback, after MTU and notification are set.
        device.setMtuNotification(true, mac -> {
            device.setColorTemperature(32, null);
            device.setColorGM(70, null);
            device.setHSL(300, 40, 0, null);
            device.setQuery(0, null);
        });
        shadowOf(Looper.getMainLooper()).idle();
        // Traced: 32 is 0x20 and 70 is 0x46. Hue 300 goes out as 012C in two bytes and saturation
        // 40 as 28, while lightness 0 has no byte. The query is FD with 00.
        assertEquals("[DDF420FF, DDF546FF, DDFA012C28FF, DDFD00FF]", lamp.frames().toString());
        // These values come from the lamp's reply, parsed by GetData in notifyValueCallBack.
        assertEquals(3200, status.getColorTemp());
        assertEquals(20, status.getGM());
        assertEquals(300, status.getHue());
        assertEquals(40, status.getSaturation());
        assertEquals(true, status.getDeviceSwitch());

        // drop(8) ends the link with status 8, which arrives as the third event after the two scan
        // events.
        lamp.drop(8);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("lost 8", events.get(2));
    }
}
