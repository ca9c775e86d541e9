// Stand-in for a BLE lamp (device), played through Robolectric's Bluetooth shadows: it advertises
// its name and address, accepts a GATT connection on service FFF0 (notify FFF1, write FFF2),
// applies each frame "DD op content FF" written to FFF2, answers FD with its status frame
// (DD FD sw fan bri cct gm hueHi hueLo sat speed fx FF) as an FFF1 notification, and can drop the link.
// Like a single-link lamp, it stops advertising while a phone holds its link and advertises again
// when the link ends. Switched off, it is silent and a phone's connect attempt fails after 2 s.
package standin;

import static org.robolectric.Shadows.shadowOf;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothProfile;
import android.bluetooth.le.ScanRecord;
import android.bluetooth.le.ScanResult;
import android.os.Handler;
import android.os.Looper;

import org.robolectric.shadows.ShadowBluetoothGatt;
import org.robolectric.shadows.ShadowBluetoothLeScanner;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Set;
import java.util.UUID;

public class Lamp {
    private static UUID uuid(String id) {
        return UUID.fromString("0000" + id + "-0000-1000-8000-00805f9b34fb");
    }

    private final String name;
    private final String mac;
    private final List<String> frames = new ArrayList<>();
    private int power = 1, fan, brightness = 100, cct = 56, gm = 50, hue, saturation = 50, speed = 1, fx,
            red, green, blue, yellow, white, page, rhythm;
    private BluetoothGatt gatt;
    private BluetoothGattCallback app;
    private BluetoothGattCharacteristic notify;
    private boolean notifying;
    private ScanResult advertised;
    private boolean off;
    private int attempts;

    public Lamp(String name, String mac) {
        this.name = name;
        this.mac = mac;
    }

    /** Turns Bluetooth on and makes this lamp found by every scan from now on (running ones too), until linked. */
    public Lamp advertise() {
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        shadowOf(adapter).setEnabled(true);
        BluetoothDevice device = adapter.getRemoteDevice(mac);
        shadowOf(device).setName(name);
        shadowOf(device).setGattConnectionInterceptor(this::accept);
        byte[] record = new byte[name.length() + 2];
        record[0] = (byte) (name.length() + 1);
        record[1] = 0x09; // complete local name
        System.arraycopy(name.getBytes(), 0, record, 2, name.length());
        advertised = new ScanResult(device, ScanRecord.parseFromBytes(record), -50, 0);
        ShadowBluetoothLeScanner scanner = shadowOf(adapter.getBluetoothLeScanner());
        scanner.addScanResult(advertised);
        for (ShadowBluetoothLeScanner.ScanParams scan : scanner.getActiveScans()) {
            scan.scanCallback().onScanResult(1, advertised);
        }
        return this;
    }

    private void accept(BluetoothGatt g) {
        attempts++;
        if (off) { // no answer: the phone gives the attempt up with GATT error 133
            new Handler(Looper.getMainLooper()).postDelayed(() -> shadowOf(g).getGattCallback()
                    .onConnectionStateChange(g, 133, BluetoothProfile.STATE_DISCONNECTED), 2000);
            return;
        }
        // Linked: no longer advertising (the scanner shadow can only add results, so take it out of them).
        ReflectionHelpers.<Set<ScanResult>>getField(shadowOf(BluetoothAdapter.getDefaultAdapter().getBluetoothLeScanner()),
                "scanResults").remove(advertised);
        gatt = g;
        notifying = false;
        BluetoothGattService service = new BluetoothGattService(uuid("FFF0"), BluetoothGattService.SERVICE_TYPE_PRIMARY);
        notify = new BluetoothGattCharacteristic(uuid("FFF1"), BluetoothGattCharacteristic.PROPERTY_NOTIFY, 0);
        notify.addDescriptor(new BluetoothGattDescriptor(uuid("2902"), BluetoothGattDescriptor.PERMISSION_WRITE));
        service.addCharacteristic(notify);
        service.addCharacteristic(new BluetoothGattCharacteristic(uuid("FFF2"), BluetoothGattCharacteristic.PROPERTY_WRITE
                | BluetoothGattCharacteristic.PROPERTY_WRITE_NO_RESPONSE, BluetoothGattCharacteristic.PERMISSION_WRITE));
        ShadowBluetoothGatt shadow = shadowOf(g);
        shadow.addDiscoverableService(service);
        shadow.allowCharacteristicNotification(notify);
        app = shadow.getGattCallback();
        shadow.setGattCallback(new BluetoothGattCallback() {
            @Override
            public void onConnectionStateChange(BluetoothGatt g, int status, int state) {
                app.onConnectionStateChange(g, status, state);
                if (state == BluetoothProfile.STATE_DISCONNECTED && !off) {
                    advertise(); // the link has ended: dropped, or the app disconnected
                }
            }

            @Override
            public void onServicesDiscovered(BluetoothGatt g, int status) {
                app.onServicesDiscovered(g, status);
            }

            @Override
            public void onDescriptorWrite(BluetoothGatt g, BluetoothGattDescriptor d, int status) {
                notifying = Arrays.equals(d.getValue(), BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE);
                app.onDescriptorWrite(g, d, status);
            }

            @Override
            public void onCharacteristicWrite(BluetoothGatt g, BluetoothGattCharacteristic c, int status) {
                app.onCharacteristicWrite(g, c, status);
                apply(c.getValue());
            }
        });
        // The link comes up a moment after connectGatt returns, as on a phone.
        new Handler(Looper.getMainLooper()).post(() -> shadow.notifyConnection(mac));
    }

    private void apply(byte[] f) {
        StringBuilder hex = new StringBuilder();
        for (byte b : f) {
            hex.append(String.format("%02X", b & 0xFF));
        }
        frames.add(hex.toString());
        int n = f.length, op = n > 1 ? f[1] & 0xFF : 0;
        if (n < 3 || (f[0] & 0xFF) != 0xDD || (f[n - 1] & 0xFF) != 0xFF) {
            return;
        }
        int[] c = new int[n - 3];
        for (int i = 0; i < c.length; i++) {
            c[i] = f[i + 2] & 0xFF;
        }
        int need = op == 0xF6 || op == 0xFA ? 3 : op == 0xFB || op == 0xFC ? 2 : op == 0xFD ? 0 : 1;
        if (c.length < need) {
            return;
        }
        switch (op) {
            case 0xF1: power = c[0]; break;
            case 0xF2: fan = c[0]; break;
            case 0xF3: brightness = c[0]; break;
            case 0xF4: cct = c[0]; break;
            case 0xF5: gm = c[0]; break;
            case 0xF6: red = c[0]; green = c[1]; blue = c[2]; break;
            case 0xF7:
            case 0xF8: fx = c[0]; break;
            case 0xF9: speed = c[0]; break;
            case 0xFA:
                hue = c[0] << 8 | c[1];
                saturation = c[2];
                if (c.length > 3) {
                    brightness = c[3];
                }
                break;
            case 0xFB: yellow = c[0]; white = c[1]; break;
            case 0xFC: rhythm = c[1]; break;
            case 0xFD: answer(); break;
            case 0xFE: page = c[0]; break;
        }
    }

    private void answer() {
        if (!notifying) {
            return;
        }
        byte[] v = {(byte) 0xDD, (byte) 0xFD, (byte) power, (byte) fan, (byte) brightness, (byte) cct, (byte) gm,
                (byte) (hue >> 8), (byte) hue, (byte) saturation, (byte) speed, (byte) fx, (byte) 0xFF};
        notify.setValue(v);
        app.onCharacteristicChanged(gatt, notify, v);
    }

    /** Ends the link with this status, as a lamp going away would; it advertises again. */
    public void drop(int status) {
        notifying = false;
        shadowOf(gatt).getGattCallback().onConnectionStateChange(gatt, status, BluetoothProfile.STATE_DISCONNECTED);
    }

    /** Switched off: a held link is lost (status 8) and the lamp no longer advertises or answers. */
    public void switchOff() {
        off = true;
        drop(8);
    }

    /** How many times a phone has tried to link to this lamp. */
    public int attempts() { return attempts; }
    public List<String> frames() { return frames; }
    public int power() { return power; }
    public int fan() { return fan; }
    public int brightness() { return brightness; }
    public int cct() { return cct; }
    public int gm() { return gm; }
    public int hue() { return hue; }
    public int saturation() { return saturation; }
    public int speed() { return speed; }
    public int fx() { return fx; }
    public int red() { return red; }
    public int green() { return green; }
    public int blue() { return blue; }
    public int yellow() { return yellow; }
    public int white() { return white; }
    public int page() { return page; }
    public int rhythm() { return rhythm; }
}
