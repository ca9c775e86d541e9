// Stand-in for the maker's BLE library (com.vellenia.blelibrary): scans through BluetoothLeScanner,
// connects through BluetoothGatt and hands every event to the registered BleCallbackHelpers on the
// main thread.
package com.vellenia.blelibrary.core;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothProfile;
import android.bluetooth.le.BluetoothLeScanner;
import android.bluetooth.le.ScanCallback;
import android.bluetooth.le.ScanFilter;
import android.bluetooth.le.ScanResult;
import android.bluetooth.le.ScanSettings;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Handler;
import android.os.Looper;

import androidx.core.content.ContextCompat;

import com.vellenia.blelibrary.base.impl.BaseDevice;
import com.vellenia.blelibrary.core.callbak.BleCallbackHelper;

import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.Consumer;

public class BleManager2 {
    private static BleManager2 instance;
    private final Context context;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<BleCallbackHelper> callbacks = new CopyOnWriteArrayList<>();
    private final Set<String> found = new HashSet<>();
    /** Addresses whose connect completed (a later loss is a disconnect, not a failed connect). */
    private final Set<String> linked = new HashSet<>();
    private boolean repeat;
    private String[] namePrefixes;
    private boolean scanning;
    private volatile boolean connecting;

    private BleManager2(Context context) {
        this.context = context;
        ContextCompat.registerReceiver(context, new BroadcastReceiver() {
            @Override
            public void onReceive(Context c, Intent intent) {
                int state = intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, BluetoothAdapter.ERROR);
                if (state == BluetoothAdapter.STATE_ON) {
                    dispatch(BleCallbackHelper::stateOn);
                } else if (state == BluetoothAdapter.STATE_OFF) {
                    dispatch(BleCallbackHelper::stateOff);
                }
            }
        }, new IntentFilter(BluetoothAdapter.ACTION_STATE_CHANGED), ContextCompat.RECEIVER_EXPORTED);
    }

    /** One manager per application. */
    public static synchronized BleManager2 getInstance(Context context) {
        if (instance == null || instance.context != context.getApplicationContext()) {
            instance = new BleManager2(context.getApplicationContext());
        }
        return instance;
    }

    public void registerCallback(BleCallbackHelper callback) {
        if (!callbacks.contains(callback)) {
            callbacks.add(callback);
        }
    }

    public void unRegisterCallback(BleCallbackHelper callback) {
        callbacks.remove(callback);
    }

    private void dispatch(Consumer<BleCallbackHelper> event) {
        handler.post(() -> {
            for (BleCallbackHelper callback : callbacks) {
                event.accept(callback);
            }
        });
    }

    public boolean isConnecting() {
        return connecting;
    }

    /**
     * Scans for timeoutMs and reports each device whose name starts with one of namePrefixes (once
     * per scan unless repeat), then stops and calls stopScanCallBack(true). A running scan restarts.
     */
    public void scanDevice(boolean repeat, int timeoutMs, List<ScanFilter> filters, String... namePrefixes) {
        stop();
        BluetoothLeScanner scanner = BluetoothAdapter.getDefaultAdapter().getBluetoothLeScanner();
        if (scanner == null) {
            return; // Bluetooth is off
        }
        this.repeat = repeat;
        this.namePrefixes = namePrefixes;
        found.clear();
        scanning = true;
        scanner.startScan(filters, new ScanSettings.Builder().build(), scanCallback);
        handler.postDelayed(scanTimeout, timeoutMs);
    }

    private final Runnable scanTimeout = () -> {
        stop();
        dispatch(cb -> cb.stopScanCallBack(true));
    };

    public void stopScan() {
        if (stop()) {
            dispatch(cb -> cb.stopScanCallBack(false));
        }
    }

    private boolean stop() {
        handler.removeCallbacks(scanTimeout);
        if (!scanning) {
            return false;
        }
        scanning = false;
        BluetoothLeScanner scanner = BluetoothAdapter.getDefaultAdapter().getBluetoothLeScanner();
        if (scanner != null) {
            scanner.stopScan(scanCallback);
        }
        return true;
    }

    private final ScanCallback scanCallback = new ScanCallback() {
        @Override
        public void onScanResult(int callbackType, ScanResult result) {
            BluetoothDevice device = result.getDevice();
            String name = device.getName();
            if (name == null || !(repeat || found.add(device.getAddress()))) {
                return;
            }
            for (String prefix : namePrefixes) {
                if (name.startsWith(prefix)) {
                    byte[] record = result.getScanRecord().getBytes();
                    dispatch(cb -> cb.scanDeviceCallBack(device, result.getRssi(), record, result));
                    return;
                }
            }
        }
    };

    /** Connects, discovers the services, then calls connectCompleteCallback(gatt). */
    public void connectDevice(String mac) {
        connecting = true;
        BluetoothAdapter.getDefaultAdapter().getRemoteDevice(mac)
                .connectGatt(context, false, gattCallback, BluetoothDevice.TRANSPORT_LE);
    }

    private final BluetoothGattCallback gattCallback = new BluetoothGattCallback() {
        @Override
        public void onConnectionStateChange(BluetoothGatt gatt, int status, int newState) {
            String mac = gatt.getDevice().getAddress();
            if (newState == BluetoothProfile.STATE_CONNECTED) {
                if (!gatt.discoverServices()) {
                    error(gatt, status);
                }
            } else if (newState == BluetoothProfile.STATE_DISCONNECTED) {
                gatt.close();
                connecting = false;
                if (linked.remove(mac)) {
                    dispatch(cb -> cb.disconnectedCallback(mac, status));
                } else {
                    dispatch(cb -> cb.connectFailCallback(gatt, status));
                }
            }
        }

        @Override
        public void onServicesDiscovered(BluetoothGatt gatt, int status) {
            if (status != BluetoothGatt.GATT_SUCCESS) {
                error(gatt, status);
                return;
            }
            linked.add(gatt.getDevice().getAddress());
            connecting = false;
            dispatch(cb -> cb.connectCompleteCallback(gatt));
        }

        @Override
        public void onDescriptorWrite(BluetoothGatt gatt, BluetoothGattDescriptor descriptor, int status) {
            handler.post(() -> {
                BaseDevice device = DeviceConnectedBus2.getInstance(context).getDevice(gatt.getDevice().getAddress());
                if (device != null) {
                    device.onDescriptorWrite();
                }
            });
        }

        @Override
        public void onCharacteristicChanged(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic) {
            byte[] value = characteristic.getValue().clone();
            handler.post(() -> {
                BaseDevice device = DeviceConnectedBus2.getInstance(context).getDevice(gatt.getDevice().getAddress());
                if (device == null || !device.analysisData(characteristic.getUuid().toString(), value, gatt)) {
                    for (BleCallbackHelper callback : callbacks) {
                        callback.notifyValueCallBack(characteristic, gatt, value);
                    }
                }
            });
        }
    };

    /** Connected but the services could not be read: report it and give the link up. */
    private void error(BluetoothGatt gatt, int status) {
        gatt.close();
        connecting = false;
        dispatch(cb -> cb.bleGattError(gatt.getDevice().getAddress(), status, gatt));
    }
}
