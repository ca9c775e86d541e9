/*
 * Holds app-wide values: integer request codes, fixed string keys and mode names, two page
 * addresses, a Bluetooth permission list, and non-final static fields that any code in the process
 * can read and overwrite as shared defaults and scratch state.
 */
package com.vellenia.bs_lamp1.constant;

import android.Manifest;

public class Constant {
    /**
     * Five request codes numbered 0 to 4; each is distinct, so one value names one kind of
     * request, and a new code needs an unused number.
     */
    public static final int CAMERA_CODE = 0;
    public static final int READ_AND_WRITE_CODE = 1;
    public static final int RECORD_AUDIO = 2;
    public static final int BLUE_TOOTH = 3;
    public static final int LOCATION = 4;

    public static final String DEVICE = "device";
    public static final String GROUP = "group";

    /**
     * Each mode name is a string equal to its own field name, for example FX holds "FX", so code
     * that matches on these strings depends on exact spelling and case.
     */
    public static final String FX = "FX";
    public static final String CCT = "CCT";
    public static final String RGBWY = "RGBWY";
    public static final String COLORS_CARD = "COLORS_CARD";
    public static final String PICK_UP_COLORS = "PICK_UP_COLORS";
    public static final String MUSIC = "MUSIC";
    public static final String SCENE = "SCENE";
    public static final String HSL = "HSL";

    public static final String groupInfo = "groupInfo";

    // 动态开关光灯默认值
    public static int POWER = 1;
    /**
     * These defaults are not final, so any code can change them at run time, and later readers
     * then see the changed value rather than the literal written here.
     */
    public static int BRIGHTNESS = 100;
    public static int COLOR_TEMPERATURE = 5600;
    public static int GM = 0;
    public static int HUE = 0;
    public static int SATURATION = 50;
    public static int SPEED = 1;
    public static int FX1_MODE = -1;
    public static int FX2_MODE = -1;

    // RGB默认值
    public static int RED = 0;
    public static int GREEN = 0;
    public static int BLUE = 0;

    // RGBWY默认值
    public static int WHITE = 0;
    public static int YELLOW = 0;
    /**
     * The lowercase r, g and b are separate fields from RED, GREEN and BLUE; all six start at 0,
     * and writing one does not change another.
     */
    public static int r = 0;
    public static int g = 0;
    public static int b = 0;

    // 隐私政策
    public static final String PRIVACY_URL = "http://app.lamp-vendor.example/webHtml/html/1698825816176.html";
    public static final String USER_AGREEMENT = "http://app.lamp-vendor.example/webHtml/html/1698826330762.html";

    public static final String firstOpen = "firstOpen";

    public static final String groupName = "groupName";

    // 产品ID
    public static String PRODUCT_ID = "YOUR_PRODUCT_ID";
    // 临时存储
    public static String lastMac = "";
    // 删除的mac
    public static String deleteMac = "";

    // 蓝牙需要请求的权限
    public static final String[] PERMISSION_BLE = {
            Manifest.permission.BLUETOOTH_SCAN,
            Manifest.permission.BLUETOOTH_CONNECT,
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION
    };
}
