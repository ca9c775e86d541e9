package com.vellenia.bs_lamp1.ble;

import com.vellenia.blelibrary.utils.StringHexUtils;

/**
 * Reads the lamp's status frame, its answer to FD (13 bytes):
 * DD FD switch fan brightness cct gm hueHi hueLo saturation speed fx FF.
 * cct comes in hundreds of kelvin and gm with +50, as the commands send them.
 */
public class GetData {

    private byte[] data;

    public void getContentStr(String hex) {
        data = StringHexUtils.hexString2Bytes(hex);
    }

    private int get(int index) {
        return data[index] & 0xFF;
    }

    public boolean getDeviceSwitch() {
        return get(2) == 1;
    }

    public boolean getDeviceFanSwitch() {
        return get(3) == 1;
    }

    public int getBrightness() {
        return get(4);
    }

    public int getColorTemp() {
        return get(5) * 100;
    }

    public int getGM() {
        return get(6) - 50;
    }

    public int getHue() {
        return get(7) << 8 | get(8);
    }

    public int getSaturation() {
        return get(9);
    }

    public int getSpeed() {
        return get(10);
    }

    public int getFx() {
        return get(11);
    }
}
