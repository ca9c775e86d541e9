// Stand-in for the maker's BLE library (com.vellenia.blelibrary): one connected device, writing
// commands to its write characteristic and enabling notifications on its notify characteristic.
package com.vellenia.blelibrary.base.impl;

import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.content.Context;

import com.vellenia.blelibrary.base.interfaces.AnalyticDataInterface;
import com.vellenia.blelibrary.base.interfaces.AnalyticDataInterface.ReturnDataInterface;
import com.vellenia.blelibrary.base.interfaces.NotificationFilsh;
import com.vellenia.blelibrary.utils.StringHexUtils;

import java.util.UUID;

public abstract class BaseDevice {
    private static final UUID CCC = UUID.fromString("00002902-0000-1000-8000-00805f9b34fb");
    private final BluetoothGatt gatt;
    protected boolean writeTypeNoResponse;
    protected boolean isSjtyDevice;
    protected Object deviceInfo;
    public String mMac;
    private NotificationFilsh notificationFilsh;

    public BaseDevice(Context context, BluetoothGatt gatt) {
        this.gatt = gatt;
        mMac = gatt.getDevice().getAddress();
        deviceInfo = initDeviceInfo();
    }

    public BluetoothGatt getBluetoothGatt() {
        return gatt;
    }

    public abstract String getServiceUUID();

    public abstract String getNotifyUUID();

    public abstract String getWriteUUID();

    /** First look at each notification; true means it is handled and not passed on. */
    public abstract boolean analysisData(String uuid, byte[] data, BluetoothGatt gatt);

    public abstract Object getDeviceInfo();

    protected abstract Object initDeviceInfo();

    private BluetoothGattCharacteristic characteristic(String uuid) {
        return gatt.getService(UUID.fromString(getServiceUUID())).getCharacteristic(UUID.fromString(uuid));
    }

    /** Writes the hex command as bytes to the write characteristic. */
    public <T> boolean sendCommand(String cmdHex, ReturnDataInterface<T> returnDataInterface, AnalyticDataInterface<T> analyticDataInterface) {
        BluetoothGattCharacteristic c = characteristic(getWriteUUID());
        c.setWriteType(writeTypeNoResponse ? BluetoothGattCharacteristic.WRITE_TYPE_NO_RESPONSE
                : BluetoothGattCharacteristic.WRITE_TYPE_DEFAULT);
        c.setValue(StringHexUtils.hexString2Bytes(cmdHex));
        return gatt.writeCharacteristic(c);
    }

    /** Turns notifications of the notify characteristic on (or off); cb hears when the device took it. */
    public void setMtuNotification(boolean enable, NotificationFilsh cb) {
        notificationFilsh = cb;
        BluetoothGattCharacteristic c = characteristic(getNotifyUUID());
        gatt.setCharacteristicNotification(c, enable);
        BluetoothGattDescriptor d = c.getDescriptor(CCC);
        d.setValue(enable ? BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE : BluetoothGattDescriptor.DISABLE_NOTIFICATION_VALUE);
        gatt.writeDescriptor(d);
    }

    /** Called by BleManager2 (main thread) when the descriptor write is done. */
    public void onDescriptorWrite() {
        if (notificationFilsh != null) {
            notificationFilsh.notificationFilsh(mMac);
        }
    }
}
