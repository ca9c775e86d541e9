// Stand-in for the maker's BLE library (com.vellenia.blelibrary): the connected devices by address.
package com.vellenia.blelibrary.core;

import android.content.Context;

import com.vellenia.blelibrary.base.impl.BaseDevice;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;

public class DeviceConnectedBus2 {
    private static DeviceConnectedBus2 instance;
    private final Context context;
    private final Map<String, BaseDevice> devices = new LinkedHashMap<>();

    private DeviceConnectedBus2(Context context) {
        this.context = context;
    }

    /** One bus per application. */
    public static synchronized DeviceConnectedBus2 getInstance(Context context) {
        if (instance == null || instance.context != context.getApplicationContext()) {
            instance = new DeviceConnectedBus2(context.getApplicationContext());
        }
        return instance;
    }

    public void addDevice(BaseDevice device) {
        devices.put(device.mMac, device);
    }

    public BaseDevice getDevice(String mac) {
        return devices.get(mac);
    }

    /** A copy of the connected devices (all BaseDevice subclasses). */
    public Collection getAllConnectDevice() {
        return new ArrayList<>(devices.values());
    }

    /** Disconnects the device and forgets it. */
    public void removeDevice(String mac) {
        BaseDevice device = devices.remove(mac);
        if (device != null) {
            device.getBluetoothGatt().disconnect();
        }
    }

    public void removeAllDevice() {
        for (String mac : new ArrayList<>(devices.keySet())) {
            removeDevice(mac);
        }
    }
}
