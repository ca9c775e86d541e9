// Stand-in for the maker's BLE library (com.vellenia.blelibrary): BleManager2's events, each called
// on the main thread; override the ones you need.
package com.vellenia.blelibrary.core.callbak;

import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.le.ScanResult;

public abstract class BleCallbackHelper {
    public void scanDeviceCallBack(BluetoothDevice device, int rssi, byte[] scanRecord, ScanResult scanResult) {
    }

    public void stopScanCallBack(boolean isTimeOut) {
    }

    public void connectCompleteCallback(BluetoothGatt gatt) {
    }

    public void connectFailCallback(BluetoothGatt gatt, int errCode) {
    }

    public void bleGattError(String mac, int status, BluetoothGatt gatt) {
    }

    public void disconnectedCallback(String mac, int status) {
    }

    public void notifyValueCallBack(BluetoothGattCharacteristic characteristic, BluetoothGatt gatt, byte[] value) {
    }

    public void stateOn() {
    }

    public void stateOff() {
    }
}
