/*
 * Sends lamp control commands over Bluetooth and records most of them in the local repository.
 * Each public method picks its targets from ControlActivity.deviceInfos. When that is null, it
 * walks every connected device from DeviceConnectedBus2. Otherwise it resolves each selected
 * address to a connected SjtyBleDevice and skips addresses that resolve to null. In the selected
 * branch, most setters also update the device's DeviceInfo row and every GroupInfo whose
 * serialized device list holds that address. Six setters (brightness, colour temperature, GM, HSL,
 * speed, RGB) allow one immediate send per 100 ms, and a shared Handler delivers a trailing send
 * once calls stop.
 */
package com.vellenia.bs_lamp1.utils;

import android.os.Handler;
import android.os.Message;

import com.vellenia.blelibrary.base.impl.BaseDevice;
import com.vellenia.blelibrary.core.DeviceConnectedBus2;
import com.vellenia.bs_lamp1.App;
import com.vellenia.bs_lamp1.ble.SjtyBleDevice;
import com.vellenia.bs_lamp1.constant.Constant;
import com.vellenia.bs_lamp1.database.MMLEDRepository;
import com.vellenia.bs_lamp1.entity.DeviceInfo;
import com.vellenia.bs_lamp1.entity.GroupInfo;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import static com.vellenia.bs_lamp1.ui.activity.ControlActivity.deviceInfos;

/**
 * Holds only static state, so the throttle timestamps, the last RGB triple and the Handler are
 * shared by every caller of every method here.
 */
public class DeviceUtils {


    private static String TAG = "DeviceUtils";
    /**
     * Latest RGB values from DeviceRGB, kept so that trailing message 1 can resend them after the
     * throttle window closes.
     */
    static int red;
    static int green;
    static int blue;

    /**
     * Turns the fan on or off, sending 1 or 0. Unlike most setters here, both branches persist the
     * new fan status. In the selected branch the repository is written before the command is sent.
     */
    public static void DeviceFanSwitch(boolean status) {

        // deviceInfos is the static selection of ControlActivity, read fresh on every call, so
        // changing the selection there changes the targets of the next call.
        if (deviceInfos == null) {
            //当前未选中，同时控制全部设备
            Collection<SjtyBleDevice> connectDevice = DeviceConnectedBus2.getInstance(App.getInstance()).getAllConnectDevice();
            // The raw collection is taken to hold SjtyBleDevice only. Any other type would throw
            // ClassCastException here in next().
            Iterator<SjtyBleDevice> iterator2 = connectDevice.iterator();
            while (iterator2.hasNext()) {
                SjtyBleDevice deviceItem = iterator2.next();
                // The row is looked up by the connected device's address and used without a check,
                // so the repository must hold a DeviceInfo for every connected device.
                DeviceInfo deviceInfo = MMLEDRepository.getInstance(App.getInstance()).findDeviceInfo(deviceItem.mMac);
                deviceInfo.setFanStatus(status);
                MMLEDRepository.getInstance(App.getInstance()).update(deviceInfo);
                if (deviceItem != null) {
                    deviceItem.deviceFanSwitch(status ? 1 : 0, null);
                }
            }
        } else {
            // Walks the selection by index; an empty list sends nothing and writes nothing.
            for (int i = 0; i < deviceInfos.size(); i++) {
                // getDevice gives null for an address that is not currently connected; the cast
                // passes null through and the check below skips that entry. A connected device of
                // another BaseDevice subclass would fail the cast instead.
                BaseDevice baseDevice = DeviceConnectedBus2.getInstance(App.getInstance()).getDevice(deviceInfos.get(i).getAddress());
                SjtyBleDevice sjtyBleDevice = (SjtyBleDevice) baseDevice;
                if (sjtyBleDevice != null) {
                    DeviceInfo deviceInfo = MMLEDRepository.getInstance(App.getInstance()).findDeviceInfo(sjtyBleDevice.mMac);
                    deviceInfo.setFanStatus(status);
                    MMLEDRepository.getInstance(App.getInstance()).update(deviceInfo);

                    // Groups store their members as a serialized list, so the same field is
                    // patched there too; the full group list is reloaded once for each selected
                    // device.
                    List<GroupInfo> groupInfos = MMLEDRepository.getInstance(App.getInstance()).getAllGroup();
                    for (GroupInfo groupInfo : groupInfos) {
                        List<DeviceInfo> deviceInfoList = groupInfo.getDeviceList();
                        Iterator<DeviceInfo> iterator = deviceInfoList.iterator();
                        boolean isDevice = false;
                        while (iterator.hasNext()) {
                            DeviceInfo info = iterator.next();
                            // Only the first entry with a matching address in each group is
                            // updated; the break ends the scan, so a duplicate address later in
                            // the same group keeps its old value.
                            if (info.getAddress().equals(baseDevice.mMac)) {
                                isDevice = true;
                                info.setFanStatus(status);
                                break;
                            }
                        }
                        // The list is written back as a Gson JSON string and the group saved only
                        // when a member matched, so groups without this device cause no writes.
                        if (isDevice) {
                            groupInfo.setDeviceInfoList(GsonUtils.GsonString(deviceInfoList));
                            MMLEDRepository.getInstance(App.getInstance()).update(groupInfo);
                        }
                    }

                    // The command goes out only after both repository steps finish; an exception
                    // in them leaves this lamp without the command.
                    sjtyBleDevice.deviceFanSwitch(status ? 1 : 0, null);
                }
            }
        }
    }

    /**
     * Turns the light on or off, sending 1 or 0. Both branches persist the status. In the selected
     * branch the command is sent first and the repository is touched afterwards, the reverse of
     * DeviceFanSwitch.
     */
    public static void DeviceSwitch(boolean status) {
        if (deviceInfos == null) {
            //当前未选中，同时控制全部设备
            Collection<SjtyBleDevice> connectDevice = DeviceConnectedBus2.getInstance(App.getInstance()).getAllConnectDevice();
            Iterator<SjtyBleDevice> iterator2 = connectDevice.iterator();
            while (iterator2.hasNext()) {
                SjtyBleDevice deviceItem = iterator2.next();
                // Same precondition as the fan switch: a connected address with no DeviceInfo row
                // throws here, before the command for that device is sent.
                DeviceInfo deviceInfo = MMLEDRepository.getInstance(App.getInstance()).findDeviceInfo(deviceItem.mMac);
                deviceInfo.setStatus(status);
                MMLEDRepository.getInstance(App.getInstance()).update(deviceInfo);
                if (deviceItem != null) {
                    deviceItem.deviceSwitch(status ? 1 : 0, null);
                }
            }
        } else {
            for (int i = 0; i < deviceInfos.size(); i++) {
                BaseDevice baseDevice = DeviceConnectedBus2.getInstance(App.getInstance()).getDevice(deviceInfos.get(i).getAddress());
                SjtyBleDevice sjtyBleDevice = (SjtyBleDevice) baseDevice;
                if (sjtyBleDevice != null) {
                    // Sent before the writes below, so the lamp changes even if the lookup or
                    // update that follows throws.
                    sjtyBleDevice.deviceSwitch(status ? 1 : 0, null);

                    DeviceInfo deviceInfo = MMLEDRepository.getInstance(App.getInstance()).findDeviceInfo(sjtyBleDevice.mMac);
                    deviceInfo.setStatus(status);
                    MMLEDRepository.getInstance(App.getInstance()).update(deviceInfo);

                    List<GroupInfo> groupInfos = MMLEDRepository.getInstance(App.getInstance()).getAllGroup();
                    for (GroupInfo groupInfo : groupInfos) {
                        List<DeviceInfo> deviceInfoList = groupInfo.getDeviceList();
                        Iterator<DeviceInfo> iterator = deviceInfoList.iterator();
                        boolean isDevice = false;
                        while (iterator.hasNext()) {
                            DeviceInfo info = iterator.next();
                            if (info.getAddress().equals(baseDevice.mMac)) {
                                isDevice = true;
                                info.setStatus(status);
                                break;
                            }
                        }
                        if (isDevice) {
                            groupInfo.setDeviceInfoList(GsonUtils.GsonString(deviceInfoList));
                            MMLEDRepository.getInstance(App.getInstance()).update(groupInfo);
                        }
                    }
                }
            }
        }
    }

    /**
     * Time of the last immediate brightness send. It starts at 0, so the first call always sends
     * at once.
     */
    static long brightnessTime = 0;

    /**
     * Sends at most once per 100 ms and queues message 2 for 100 ms after each call, replacing any
     * earlier one. Calls at t, t+50 and t+120 ms: the first sends, the second is skipped, the
     * third sends because 120 > 100, and message 2 fires at t+220.
     */
    public static void DeviceBrightness(int value) {
        handler.removeMessages(2);
        // The trailing message sends Constant.BRIGHTNESS, not this value, so it delivers whatever
        // that field holds when the message runs.
        handler.sendEmptyMessageDelayed(2, 100);
        // The test is strictly greater than 100, so a call exactly 100 ms after the last immediate
        // send is skipped and left to the trailing message.
        if (System.currentTimeMillis() - brightnessTime > 100) {
            sendBrightness(value);
            brightnessTime = System.currentTimeMillis();
        }
    }

    /**
     * In the all-devices branch brightness is only sent; only the selected branch records it in
     * DeviceInfo and the groups.
     */
    private static void sendBrightness(int value) {
        if (deviceInfos == null) {
            //当前未选中，同时控制全部设备
            Collection<SjtyBleDevice> connectDevice = DeviceConnectedBus2.getInstance(App.getInstance()).getAllConnectDevice();
            Iterator<SjtyBleDevice> iterator2 = connectDevice.iterator();
            while (iterator2.hasNext()) {
                SjtyBleDevice deviceItem = iterator2.next();
                if (deviceItem != null) {
                    deviceItem.setLightBrightness(value, null);
                }
            }
        } else {
            for (int i = 0; i < deviceInfos.size(); i++) {
                BaseDevice baseDevice = DeviceConnectedBus2.getInstance(App.getInstance()).getDevice(deviceInfos.get(i).getAddress());
                SjtyBleDevice sjtyBleDevice = (SjtyBleDevice) baseDevice;
                if (sjtyBleDevice != null) {
                    sjtyBleDevice.setLightBrightness(value, null);

                    DeviceInfo deviceInfo = MMLEDRepository.getInstance(App.getInstance()).findDeviceInfo(sjtyBleDevice.mMac);
                    deviceInfo.setBrightness(value);
                    MMLEDRepository.getInstance(App.getInstance()).update(deviceInfo);

                    List<GroupInfo> groupInfos = MMLEDRepository.getInstance(App.getInstance()).getAllGroup();
                    for (GroupInfo groupInfo : groupInfos) {
                        List<DeviceInfo> deviceInfoList = groupInfo.getDeviceList();
                        Iterator<DeviceInfo> iterator = deviceInfoList.iterator();
                        boolean isDevice = false;
                        while (iterator.hasNext()) {
                            DeviceInfo info = iterator.next();
                            if (info.getAddress().equals(baseDevice.mMac)) {
                                isDevice = true;
                                info.setBrightness(value);
                                break;
                            }
                        }
                        if (isDevice) {
                            groupInfo.setDeviceInfoList(GsonUtils.GsonString(deviceInfoList));
                            MMLEDRepository.getInstance(App.getInstance()).update(groupInfo);
                        }
                    }
                }
            }
        }
    }

    /**
     * Time of the last immediate colour-temperature send, used the same way as brightnessTime.
     */
    static long colorTempTime = 0;

    /**
     * Same throttle as DeviceBrightness, with message 3 as the trailing send.
     */
    public static void DeviceColorTemp(int value) {
        handler.removeMessages(3);
        // Message 3 sends Constant.COLOR_TEMPERATURE / 100 with integer division, so a field value
        // of 5650 goes out as 56.
        handler.sendEmptyMessageDelayed(3, 100);
        if (System.currentTimeMillis() - colorTempTime > 100) {
            sendColorTemp(value);
            colorTempTime = System.currentTimeMillis();
        }
    }

    /**
     * The device receives value as given, while DeviceInfo and the group copies store value × 100;
     * a value of 56 is sent as 56 and saved as 5600.
     */
    private static void sendColorTemp(int value) {
        if (deviceInfos == null) {
            //当前未选中，同时控制全部设备
            Collection<SjtyBleDevice> connectDevice = DeviceConnectedBus2.getInstance(App.getInstance()).getAllConnectDevice();
            Iterator<SjtyBleDevice> iterator2 = connectDevice.iterator();
            while (iterator2.hasNext()) {
                SjtyBleDevice deviceItem = iterator2.next();
                if (deviceItem != null) {
                    deviceItem.setColorTemperature(value, null);

                }
            }
        } else {
            for (int i = 0; i < deviceInfos.size(); i++) {
                BaseDevice baseDevice = DeviceConnectedBus2.getInstance(App.getInstance()).getDevice(deviceInfos.get(i).getAddress());
                SjtyBleDevice sjtyBleDevice = (SjtyBleDevice) baseDevice;
                if (sjtyBleDevice != null) {
                    sjtyBleDevice.setColorTemperature(value, null);

                    DeviceInfo deviceInfo = MMLEDRepository.getInstance(App.getInstance()).findDeviceInfo(sjtyBleDevice.mMac);
                    deviceInfo.setColorTemp(value * 100);
                    MMLEDRepository.getInstance(App.getInstance()).update(deviceInfo);

                    List<GroupInfo> groupInfos = MMLEDRepository.getInstance(App.getInstance()).getAllGroup();
                    for (GroupInfo groupInfo : groupInfos) {
                        List<DeviceInfo> deviceInfoList = groupInfo.getDeviceList();
                        Iterator<DeviceInfo> iterator = deviceInfoList.iterator();
                        boolean isDevice = false;
                        while (iterator.hasNext()) {
                            DeviceInfo info = iterator.next();
                            if (info.getAddress().equals(baseDevice.mMac)) {
                                isDevice = true;
                                info.setColorTemp(value * 100);
                                break;
                            }
                        }
                        if (isDevice) {
                            groupInfo.setDeviceInfoList(GsonUtils.GsonString(deviceInfoList));
                            MMLEDRepository.getInstance(App.getInstance()).update(groupInfo);
                        }
                    }
                }
            }
        }
    }


    /**
     * Time of the last immediate GM send.
     */
    static long gmTime = 0;

    /**
     * Same throttle as DeviceBrightness, with message 4 as the trailing send of Constant.GM.
     */
    public static void DevideGM(int value) {
        handler.removeMessages(4);
        handler.sendEmptyMessageDelayed(4, 100);
        if (System.currentTimeMillis() - gmTime > 100) {
            sendGM(value);
            gmTime = System.currentTimeMillis();
        }
    }

    /**
     * The device receives value + 50 while the repository stores value unchanged, so 0 is sent as
     * 50 and saved as 0; the trailing send goes through this same offset.
     */
    private static void sendGM(int value) {
        if (deviceInfos == null) {
            //当前未选中，同时控制全部设备
            Collection<SjtyBleDevice> connectDevice = DeviceConnectedBus2.getInstance(App.getInstance()).getAllConnectDevice();
            Iterator<SjtyBleDevice> iterator2 = connectDevice.iterator();
            while (iterator2.hasNext()) {
                SjtyBleDevice deviceItem = iterator2.next();
                if (deviceItem != null) {
                    deviceItem.setColorGM(value + 50, null);
                }
            }
        } else {
            for (int i = 0; i < deviceInfos.size(); i++) {
                BaseDevice baseDevice = DeviceConnectedBus2.getInstance(App.getInstance()).getDevice(deviceInfos.get(i).getAddress());
                SjtyBleDevice sjtyBleDevice = (SjtyBleDevice) baseDevice;
                if (sjtyBleDevice != null) {
                    sjtyBleDevice.setColorGM(value + 50, null);

                    DeviceInfo deviceInfo = MMLEDRepository.getInstance(App.getInstance()).findDeviceInfo(sjtyBleDevice.mMac);
                    deviceInfo.setGm(value);
                    MMLEDRepository.getInstance(App.getInstance()).update(deviceInfo);

                    List<GroupInfo> groupInfos = MMLEDRepository.getInstance(App.getInstance()).getAllGroup();
                    for (GroupInfo groupInfo : groupInfos) {
                        List<DeviceInfo> deviceInfoList = groupInfo.getDeviceList();
                        Iterator<DeviceInfo> iterator = deviceInfoList.iterator();
                        boolean isDevice = false;
                        while (iterator.hasNext()) {
                            DeviceInfo info = iterator.next();
                            if (info.getAddress().equals(baseDevice.mMac)) {
                                isDevice = true;
                                info.setGm(value);
                                break;
                            }
                        }
                        if (isDevice) {
                            groupInfo.setDeviceInfoList(GsonUtils.GsonString(deviceInfoList));
                            MMLEDRepository.getInstance(App.getInstance()).update(groupInfo);
                        }
                    }

                }
            }
        }
    }


    /**
     * Time of the last immediate HSL send.
     */
    static long hslTime = 0;

    /**
     * Every call cancels a pending message 0, but a new one is queued only when isLastData is
     * true. Intermediate calls therefore drop any earlier trailing send, and only the final call
     * of a run schedules one 100 ms later.
     */
    public static void DeviceHSL(int hue, int saturation, int brightness, boolean isLastData) {
        handler.removeMessages(0);
        // Message 0 resends Constant.HUE, Constant.SATURATION and Constant.BRIGHTNESS, not these
        // arguments.
        if (isLastData)
            handler.sendEmptyMessageDelayed(0, 100);
        // The immediate send ignores isLastData, so a final call that lands inside the window
        // depends on message 0 to deliver its values.
        if (System.currentTimeMillis() - hslTime > 100) {
            sendHSL(hue, saturation, brightness);
            hslTime = System.currentTimeMillis();
        }
    }

    /**
     * Sends all three components, but only hue is persisted, and only in the selected branch;
     * saturation and brightness are not written to the repository.
     */
    private static  void sendHSL(int hue, int saturation, int brightness) {
        if (deviceInfos == null) {
            //当前未选中，同时控制全部设备
            Collection<SjtyBleDevice> connectDevice = DeviceConnectedBus2.getInstance(App.getInstance()).getAllConnectDevice();
            Iterator<SjtyBleDevice> iterator2 = connectDevice.iterator();
            while (iterator2.hasNext()) {
                SjtyBleDevice deviceItem = iterator2.next();
                if (deviceItem != null) {
                    deviceItem.setHSL(hue, saturation, brightness, null);
                }
            }
        } else {
            for (int i = 0; i < deviceInfos.size(); i++) {
                BaseDevice baseDevice = DeviceConnectedBus2.getInstance(App.getInstance()).getDevice(deviceInfos.get(i).getAddress());
                SjtyBleDevice sjtyBleDevice = (SjtyBleDevice) baseDevice;
                if (sjtyBleDevice != null) {
                    sjtyBleDevice.setHSL(hue, saturation, brightness, null);


                    DeviceInfo deviceInfo = MMLEDRepository.getInstance(App.getInstance()).findDeviceInfo(sjtyBleDevice.mMac);
                    deviceInfo.setHue(hue);
                    MMLEDRepository.getInstance(App.getInstance()).update(deviceInfo);

                    List<GroupInfo> groupInfos = MMLEDRepository.getInstance(App.getInstance()).getAllGroup();
                    for (GroupInfo groupInfo : groupInfos) {
                        List<DeviceInfo> deviceInfoList = groupInfo.getDeviceList();
                        Iterator<DeviceInfo> iterator = deviceInfoList.iterator();
                        boolean isDevice = false;
                        while (iterator.hasNext()) {
                            DeviceInfo info = iterator.next();
                            if (info.getAddress().equals(baseDevice.mMac)) {
                                isDevice = true;
                                info.setHue(hue);
                                break;
                            }
                        }
                        if (isDevice) {
                            groupInfo.setDeviceInfoList(GsonUtils.GsonString(deviceInfoList));
                            MMLEDRepository.getInstance(App.getInstance()).update(groupInfo);
                        }
                    }
                }
            }
        }
    }


    /**
     * Time of the last immediate speed send.
     */
    static long speedTime = 0;

    /**
     * Same throttle as DeviceBrightness, with message 5 sending Constant.SPEED after 100 ms
     * without a new call.
     */
    public static void DeviceSpeed(int value) {
        handler.removeMessages(5);
        handler.sendEmptyMessageDelayed(5, 100);
        if (System.currentTimeMillis() - speedTime > 100) {
            sendSpeed(value);
            speedTime = System.currentTimeMillis();
        }
    }

    /**
     * Sends the mode speed; it is saved to DeviceInfo and the groups only in the selected branch.
     */
    private static void sendSpeed(int value) {
        if (deviceInfos == null) {
            //当前未选中，同时控制全部设备
            Collection<SjtyBleDevice> connectDevice = DeviceConnectedBus2.getInstance(App.getInstance()).getAllConnectDevice();
            Iterator<SjtyBleDevice> iterator2 = connectDevice.iterator();
            while (iterator2.hasNext()) {
                SjtyBleDevice deviceItem = iterator2.next();
                if (deviceItem != null) {
                    deviceItem.setModeSpeed(value, null);

                }
            }
        } else {
            for (int i = 0; i < deviceInfos.size(); i++) {
                BaseDevice baseDevice = DeviceConnectedBus2.getInstance(App.getInstance()).getDevice(deviceInfos.get(i).getAddress());
                SjtyBleDevice sjtyBleDevice = (SjtyBleDevice) baseDevice;
                if (sjtyBleDevice != null) {
                    sjtyBleDevice.setModeSpeed(value, null);

                    DeviceInfo deviceInfo = MMLEDRepository.getInstance(App.getInstance()).findDeviceInfo(sjtyBleDevice.mMac);
                    deviceInfo.setSpeed(value);
                    MMLEDRepository.getInstance(App.getInstance()).update(deviceInfo);

                    List<GroupInfo> groupInfos = MMLEDRepository.getInstance(App.getInstance()).getAllGroup();
                    for (GroupInfo groupInfo : groupInfos) {
                        List<DeviceInfo> deviceInfoList = groupInfo.getDeviceList();
                        Iterator<DeviceInfo> iterator = deviceInfoList.iterator();
                        boolean isDevice = false;
                        while (iterator.hasNext()) {
                            DeviceInfo info = iterator.next();
                            if (info.getAddress().equals(baseDevice.mMac)) {
                                isDevice = true;
                                info.setSpeed(value);
                                break;
                            }
                        }
                        if (isDevice) {
                            groupInfo.setDeviceInfoList(GsonUtils.GsonString(deviceInfoList));
                            MMLEDRepository.getInstance(App.getInstance()).update(groupInfo);
                        }
                    }
                }
            }
        }
    }


    /**
     * Not throttled: each call is sent at once. It is saved to DeviceInfo and the groups only in
     * the selected branch.
     */
    public static void DeviceFX1(int value) {
        if (deviceInfos == null) {
            //当前未选中，同时控制全部设备
            Collection<SjtyBleDevice> connectDevice = DeviceConnectedBus2.getInstance(App.getInstance()).getAllConnectDevice();
            Iterator<SjtyBleDevice> iterator2 = connectDevice.iterator();
            while (iterator2.hasNext()) {
                SjtyBleDevice deviceItem = iterator2.next();
                if (deviceItem != null) {
                    deviceItem.setFX1(value, null);
                }
            }
        } else {
            for (int i = 0; i < deviceInfos.size(); i++) {
                BaseDevice baseDevice = DeviceConnectedBus2.getInstance(App.getInstance()).getDevice(deviceInfos.get(i).getAddress());
                SjtyBleDevice sjtyBleDevice = (SjtyBleDevice) baseDevice;
                if (sjtyBleDevice != null) {
                    sjtyBleDevice.setFX1(value, null);
                    DeviceInfo deviceInfo = MMLEDRepository.getInstance(App.getInstance()).findDeviceInfo(sjtyBleDevice.mMac);
                    deviceInfo.setFx1(value);
                    MMLEDRepository.getInstance(App.getInstance()).update(deviceInfo);

                    List<GroupInfo> groupInfos = MMLEDRepository.getInstance(App.getInstance()).getAllGroup();
                    for (GroupInfo groupInfo : groupInfos) {
                        List<DeviceInfo> deviceInfoList = groupInfo.getDeviceList();
                        Iterator<DeviceInfo> iterator = deviceInfoList.iterator();
                        boolean isDevice = false;
                        while (iterator.hasNext()) {
                            DeviceInfo info = iterator.next();
                            if (info.getAddress().equals(baseDevice.mMac)) {
                                isDevice = true;
                                info.setFx1(value);
                                break;
                            }
                        }
                        if (isDevice) {
                            groupInfo.setDeviceInfoList(GsonUtils.GsonString(deviceInfoList));
                            MMLEDRepository.getInstance(App.getInstance()).update(groupInfo);
                        }
                    }
                }
            }
        }
    }


    /**
     * Same flow as DeviceFX1, using setFX2 on the device and setFx2 in the repository.
     */
    public static void DeviceFX2(int value) {
        if (deviceInfos == null) {
            //当前未选中，同时控制全部设备
            Collection<SjtyBleDevice> connectDevice = DeviceConnectedBus2.getInstance(App.getInstance()).getAllConnectDevice();
            Iterator<SjtyBleDevice> iterator2 = connectDevice.iterator();
            while (iterator2.hasNext()) {
                SjtyBleDevice deviceItem = iterator2.next();
                if (deviceItem != null) {
                    deviceItem.setFX2(value, null);
                }
            }
        } else {
            for (int i = 0; i < deviceInfos.size(); i++) {
                BaseDevice baseDevice = DeviceConnectedBus2.getInstance(App.getInstance()).getDevice(deviceInfos.get(i).getAddress());
                SjtyBleDevice sjtyBleDevice = (SjtyBleDevice) baseDevice;
                if (sjtyBleDevice != null) {
                    sjtyBleDevice.setFX2(value, null);

                    DeviceInfo deviceInfo = MMLEDRepository.getInstance(App.getInstance()).findDeviceInfo(sjtyBleDevice.mMac);
                    deviceInfo.setFx2(value);
                    MMLEDRepository.getInstance(App.getInstance()).update(deviceInfo);

                    List<GroupInfo> groupInfos = MMLEDRepository.getInstance(App.getInstance()).getAllGroup();
                    for (GroupInfo groupInfo : groupInfos) {
                        List<DeviceInfo> deviceInfoList = groupInfo.getDeviceList();
                        Iterator<DeviceInfo> iterator = deviceInfoList.iterator();
                        boolean isDevice = false;
                        while (iterator.hasNext()) {
                            DeviceInfo info = iterator.next();
                            if (info.getAddress().equals(baseDevice.mMac)) {
                                isDevice = true;
                                info.setFx2(value);
                                break;
                            }
                        }
                        if (isDevice) {
                            groupInfo.setDeviceInfoList(GsonUtils.GsonString(deviceInfoList));
                            MMLEDRepository.getInstance(App.getInstance()).update(groupInfo);
                        }
                    }
                }
            }
        }
    }


    /**
     * Time of the last immediate RGB send.
     */
    static long rgbTime = 0;

    /**
     * The trailing send of message 1 uses the static red, green and blue fields rather than a
     * Constant field.
     */
    public static void DeviceRGB(int _red, int _green, int _blue) {
        // Stored before the throttle check, so the trailing send sees these values even when this
        // call's immediate send is skipped.
        red = _red;
        green = _green;
        blue = _blue;
        handler.removeMessages(1);
        handler.sendEmptyMessageDelayed(1, 100);
        if (System.currentTimeMillis() - rgbTime > 100) {
            sendRGB(red, green, blue);
            rgbTime = System.currentTimeMillis();
        }
    }

    /**
     * The parameters shadow the static fields of the same names. RGB is only sent and is not
     * persisted in either branch.
     */
    private static void sendRGB(int red, int green, int blue) {
        if (deviceInfos == null) {
            //当前未选中，同时控制全部设备
            Collection<SjtyBleDevice> connectDevice = DeviceConnectedBus2.getInstance(App.getInstance()).getAllConnectDevice();
            Iterator<SjtyBleDevice> iterator2 = connectDevice.iterator();
            while (iterator2.hasNext()) {
                SjtyBleDevice deviceItem = iterator2.next();
                if (deviceItem != null) {

                    deviceItem.setRGB(red, green, blue, null);

                }
            }
        } else {
            for (int i = 0; i < deviceInfos.size(); i++) {
                BaseDevice baseDevice = DeviceConnectedBus2.getInstance(App.getInstance()).getDevice(deviceInfos.get(i).getAddress());
                SjtyBleDevice sjtyBleDevice = (SjtyBleDevice) baseDevice;
                if (sjtyBleDevice != null) {
                    sjtyBleDevice.setRGB(red, green, blue, null);
                }
            }
        }
    }


    /**
     * Sends the yellow and white levels, with no throttle and no persistence in either branch.
     */
    public static void DeviceLightYW(int yellow, int white) {
        if (deviceInfos == null) {
            //当前未选中，同时控制全部设备
            Collection<SjtyBleDevice> connectDevice = DeviceConnectedBus2.getInstance(App.getInstance()).getAllConnectDevice();
            Iterator<SjtyBleDevice> iterator2 = connectDevice.iterator();
            while (iterator2.hasNext()) {
                SjtyBleDevice deviceItem = iterator2.next();
                if (deviceItem != null) {
                    deviceItem.setLightYW(yellow, white, null);
                }
            }
        } else {
            for (int i = 0; i < deviceInfos.size(); i++) {
                BaseDevice baseDevice = DeviceConnectedBus2.getInstance(App.getInstance()).getDevice(deviceInfos.get(i).getAddress());
                SjtyBleDevice sjtyBleDevice = (SjtyBleDevice) baseDevice;
                if (sjtyBleDevice != null) {
                    sjtyBleDevice.setLightYW(yellow, white, null);
                }
            }
        }
    }

    /**
     * Sends the music switch and rhythm values as given, unthrottled and not persisted.
     */
    public static void DeviceRhythm(int musicSwitch, int rhythm) {
        if (deviceInfos == null) {
            //当前未选中，同时控制全部设备
            Collection<SjtyBleDevice> connectDevice = DeviceConnectedBus2.getInstance(App.getInstance()).getAllConnectDevice();
            Iterator<SjtyBleDevice> iterator2 = connectDevice.iterator();
            while (iterator2.hasNext()) {
                SjtyBleDevice deviceItem = iterator2.next();
                if (deviceItem != null) {
                    deviceItem.setRhythm(musicSwitch, rhythm, null);
                }
            }
        } else {
            for (int i = 0; i < deviceInfos.size(); i++) {
                BaseDevice baseDevice = DeviceConnectedBus2.getInstance(App.getInstance()).getDevice(deviceInfos.get(i).getAddress());
                SjtyBleDevice sjtyBleDevice = (SjtyBleDevice) baseDevice;
                if (sjtyBleDevice != null) {
                    sjtyBleDevice.setRhythm(musicSwitch, rhythm, null);
                }
            }
        }
    }

    /**
     * Sends the page number to the targets; nothing is throttled or stored.
     */
    public static void DevicePage(int page) {
        if (deviceInfos == null) {
            //当前未选中，同时控制全部设备
            Collection<SjtyBleDevice> connectDevice = DeviceConnectedBus2.getInstance(App.getInstance()).getAllConnectDevice();
            Iterator<SjtyBleDevice> iterator2 = connectDevice.iterator();
            while (iterator2.hasNext()) {
                SjtyBleDevice deviceItem = iterator2.next();
                if (deviceItem != null) {
                    deviceItem.setPage(page, null);
                }
            }
        } else {
            for (int i = 0; i < deviceInfos.size(); i++) {
                BaseDevice baseDevice = DeviceConnectedBus2.getInstance(App.getInstance()).getDevice(deviceInfos.get(i).getAddress());
                SjtyBleDevice sjtyBleDevice = (SjtyBleDevice) baseDevice;
                if (sjtyBleDevice != null) {
                    sjtyBleDevice.setPage(page, null);
                }
            }
        }
    }

    // Delayed trailing send of the latest values after throttled updates
    private static Handler handler = new Handler() {
        // The no-argument Handler constructor binds to the Looper of the thread that first
        // initializes this class, so trailing sends run on that thread. That thread must have a
        // Looper or class initialization fails.
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // msg.what picks the trailing send: 0 HSL, 1 RGB, 2 brightness, 3 colour temperature,
            // 4 GM, 5 speed. Each setter removes only its own code, so trailing sends of different
            // setters do not cancel each other.
            switch (msg.what) {
                case 0:
                    // The Constant fields are read at delivery time, 100 ms after the last call,
                    // so the send uses the values they hold then.
                    sendHSL(Constant.HUE, Constant.SATURATION, Constant.BRIGHTNESS);
                    break;
                case 1:
                    sendRGB(red, green, blue);
                    break;
                case 2:
                    sendBrightness(Constant.BRIGHTNESS);
                    break;
                case 3:
                    // Divided by 100 to get back the scale sendColorTemp expects; it multiplies by
                    // 100 again before storing, so 5650 is sent as 56 and saved as 5600.
                    sendColorTemp(Constant.COLOR_TEMPERATURE / 100);
                    break;
                case 4:
                    sendGM(Constant.GM);
                    break;
                case 5:
                    sendSpeed(Constant.SPEED);
                    break;
            }
        }
    };
}
