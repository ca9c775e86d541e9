/*
 * Reports whether the default Bluetooth adapter exists and is switched on; a device with no
 * adapter gives false rather than throwing.
 */
package com.vellenia.bs_lamp1.ble;

import android.bluetooth.BluetoothAdapter;
import android.content.Context;

public class BlueToothUtils {

    /**
     * True when the phone's Bluetooth is on.
     */
    public boolean checkBlue(Context context) {
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        return adapter != null && adapter.isEnabled();
    }
}
