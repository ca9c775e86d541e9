/*
 * Drives a Bluetooth LE lamp on top of BaseDevice: each public command method builds a hex command
 * string with SendData, from a one-byte opcode between F1 and FE and a payload of hex-encoded
 * parameters, and writes it through the overridden sendCommand. That sendCommand writes
 * immediately when a GATT connection exists and, for every command issued here, posts one
 * identical repeat 100 ms later on mHandler. Each command passes a parser that listens on the FFF1
 * notify characteristic and returns the raw reply string cast to the caller's type. The setRhythm
 * method can also chain a delayed F9 frame after its own. The selection and light-on flags are
 * plain state kept for callers and are never sent to the lamp.
 */
package com.vellenia.bs_lamp1.ble;

import android.bluetooth.BluetoothGatt;
import android.content.Context;
import android.os.Handler;
import android.util.Log;

import com.vellenia.blelibrary.base.impl.BaseDevice;
import com.vellenia.blelibrary.base.interfaces.AnalyticDataInterface;
import com.vellenia.blelibrary.base.interfaces.AnalyticDataInterface.ReturnDataInterface;
import com.vellenia.blelibrary.utils.StringHexUtils;
import com.vellenia.bs_lamp1.App;

public class SjtyBleDevice extends BaseDevice {

    public static final String[] BLE_NAME_WARM_COOL = {"BF", "BSC"};
    /**
     * Runs the delayed resends and the follow-up frame from setRhythm, so all of them run on the
     * thread that created this device.
     */
    private final Handler mHandler;

    /**
     * The base class gets App.getInstance() instead of the context argument. The no-argument
     * Handler binds to the calling thread's Looper, so this constructor must run on a thread that
     * has one, such as the main thread; otherwise Android throws.
     */
    public SjtyBleDevice(Context context, BluetoothGatt gatt) {
        super(App.getInstance(), gatt);
        writeTypeNoResponse = true;
        isSjtyDevice = false;
        mHandler = new Handler();
    }

    private final static String TAG = "dddddddd1111SjtyBleDevice";

    /**
     * 是否被选中
     */
    private boolean select;

    /**
     * Plain selection state for callers; no command method here reads it, so changing it sends
     * nothing to the lamp.
     */
    public boolean isSelect() {
        return select;
    }

    /**
     * 是否打开灯光
     */
    private boolean isOpenLight;

    /**
     * Returns only the last value given to setOpenLight; nothing in this class updates it from
     * device replies.
     */
    public boolean isOpenLight() {
        return isOpenLight;
    }

    public void setOpenLight(boolean openLight) {
        isOpenLight = openLight;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }

    private boolean isOtaSelect;

    /**
     * Returns the inherited deviceInfo field unchanged.
     */
    @Override
    public Object getDeviceInfo() {
        return deviceInfo;
    }

    /**
     * Device info carries no data for this lamp, just an empty Object.
     */
    @Override
    protected Object initDeviceInfo() {
        return new Object();
    }

    /**
     * The service is FFF0, notifications come on FFF1 and writes go to FFF2, each a 16-bit UUID
     * expanded with the Bluetooth base UUID; every per-command parser below names FFF1 as the
     * characteristic for its reply.
     */
    @Override
    public String getServiceUUID() {
        return "0000FFF0-0000-1000-8000-00805f9b34fb";
    }

    @Override
    public String getNotifyUUID() {
        return "0000FFF1-0000-1000-8000-00805f9b34fb";
    }

    @Override
    public String getWriteUUID() {
        return "0000FFF2-0000-1000-8000-00805f9b34fb";
    }

    /**
     * Returns false for every notification without reading uuid or data.
     */
    @Override
    public boolean analysisData(String uuid, byte[] data, BluetoothGatt gatt) {
        return false;
    }

    /**
     * Opcode F1 with power as a single hex byte; like every command here it is sent with reSend
     * true, so a connected lamp receives the same frame twice, 100 ms apart.
     */
    public <T> void deviceSwitch(int power, ReturnDataInterface<T> returnDataInterface) {
        SendData data = new SendData("F1");
        data.setContentStr(StringHexUtils.ten2SixteenOfOneByte(power));
        // Every command uses this same parser: it names the notify characteristic and hands back
        // the reply string cast to T. The cast is unchecked because of erasure, so a caller
        // picking a T other than String gets a ClassCastException only where it uses the value.
        sendCommand(data.getSendCmd(), returnDataInterface, new AnalyticDataInterface<T>(){

            @Override
            public String notifiUuId() {
                return getNotifyUUID();
            }

            @Override
            public T analyticData(String data) {
                return (T) data;
            }

            @Override
            public String getTopString() {
                return "";
            }
        }, true);
        Log.e(TAG, "notifyValueCallBack: ===deviceSwitch:开关:power: " + power
                + " ===发送指令: " + data.getSendCmd());
    }

    /**
     * Sends the command; when reSend is set, the same command is sent once more after 100 ms.
     */
    protected <T> boolean sendCommand(final String cmdString, final ReturnDataInterface<T> returnDataInterface, final AnalyticDataInterface<T> analyticDataInterface, boolean reSend) {

        // Stays false when there is no GATT, so the first write is skipped and the caller sees
        // false.
        boolean sendSuccess = false;
        if (getBluetoothGatt() != null) {
            sendSuccess = super.sendCommand(cmdString, returnDataInterface, analyticDataInterface);
        }
        // The retry is posted even when the first write was skipped or failed; it checks the GATT
        // again when it runs, so a connection that appears within 100 ms still gets the command.
        if (reSend) {
            mHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    // Passing false ends the chain, so one call with reSend true causes at most
                    // two writes and never loops.
                    sendCommand(cmdString, returnDataInterface, analyticDataInterface, false);
                }
            }, 100);
        }
        // Reports only the first attempt; the outcome of the delayed retry reaches no caller.
        return sendSuccess;
    }

    /**
     * Opcode F2 with power as one hex byte, sent twice like the other commands.
     */
    public <T> void deviceFanSwitch(int power, ReturnDataInterface<T> returnDataInterface) {
        SendData data = new SendData("F2");
        data.setContentStr(StringHexUtils.ten2SixteenOfOneByte(power));
        sendCommand(data.getSendCmd(), returnDataInterface, new AnalyticDataInterface<T>(){

            @Override
            public String notifiUuId() {
                return getNotifyUUID();
            }

            @Override
            public T analyticData(String data) {
                return (T) data;
            }

            @Override
            public String getTopString() {
                return "";
            }
        }, true);
        Log.e(TAG, "===deviceFanSwitch:开关:power: " + power
                + " ===发送指令: " + data.getSendCmd());
    }

    /**
     * Opcode F3 with the brightness as one hex byte.
     */
    public <T> void setLightBrightness(int brightness, ReturnDataInterface<T> returnDataInterface) {
        SendData data = new SendData("F3");
        data.setContentStr(StringHexUtils.ten2SixteenOfOneByte(brightness));
        sendCommand(data.getSendCmd(), returnDataInterface, new AnalyticDataInterface<T>(){

            @Override
            public String notifiUuId() {
                return getNotifyUUID();
            }

            @Override
            public T analyticData(String data) {
                return (T) data;
            }

            @Override
            public String getTopString() {
                return "";
            }
        }, true);
        Log.e(TAG, "===setLightBrightness:灯光亮度:brightness: " + brightness
                + " ===发送指令: " + data.getSendCmd());
    }

    /**
     * Opcode F4 with temp as one hex byte; the encoded string is also logged at debug level before
     * sending.
     */
    public <T> void setColorTemperature(int temp, ReturnDataInterface<T> returnDataInterface) {
        SendData data2 = new SendData("F4");
        String s = StringHexUtils.ten2SixteenOfOneByte(temp);
        data2.setContentStr(s);
        Log.d("ddddddd", "setColorTemperature: " + "tempStr = " + s);
        sendCommand(data2.getSendCmd(), returnDataInterface, new AnalyticDataInterface<T>(){

            @Override
            public String notifiUuId() {
                return getNotifyUUID();
            }

            @Override
            public T analyticData(String data) {
                return (T) data;
            }

            @Override
            public String getTopString() {
                return "";
            }
        }, true);
        Log.e(TAG, "===setColorTemperature:RGB颜色设置:temp: " + temp
                + " ===发送指令: " + data2.getSendCmd());
    }

    /**
     * Opcode F5 with gm as one hex byte.
     */
    public <T> void setColorGM(int gm, ReturnDataInterface<T> returnDataInterface) {
        SendData data2 = new SendData("F5");
        String s = StringHexUtils.ten2SixteenOfOneByte(gm);
        data2.setContentStr(s);
        sendCommand(data2.getSendCmd(), returnDataInterface, new AnalyticDataInterface<T>(){

            @Override
            public String notifiUuId() {
                return getNotifyUUID();
            }

            @Override
            public T analyticData(String data) {
                return (T) data;
            }

            @Override
            public String getTopString() {
                return "";
            }
        }, true);
        Log.e(TAG, "===setColorTemperature:RGB颜色设置:gm: " + gm
                + " ===发送指令: " + data2.getSendCmd());
    }

    /**
     * Opcode F6 with three one-byte fields joined in the order red, green, blue, so the payload
     * order must match what the lamp expects.
     */
    public <T> void setRGB(int red, int green, int blue, ReturnDataInterface<T> returnDataInterface) {
        SendData data = new SendData("F6");
        data.setContentStr(StringHexUtils.ten2SixteenOfOneByte(red) + StringHexUtils.ten2SixteenOfOneByte(green)
                + StringHexUtils.ten2SixteenOfOneByte(blue));
        sendCommand(data.getSendCmd(), returnDataInterface, new AnalyticDataInterface<T>(){

            @Override
            public String notifiUuId() {
                return getNotifyUUID();
            }

            @Override
            public T analyticData(String data) {
                return (T) data;
            }

            @Override
            public String getTopString() {
                return "";
            }
        }, true);
        Log.e(TAG, "===setRGB:RGB颜色设置:red: " + red
                + " ===green: " + green + " ===blue: " + blue
                + " ===发送指令: " + data.getSendCmd());
    }

    /**
     * Opcode F7 with mode as one hex byte.
     */
    public <T> void setFX1(int mode, ReturnDataInterface<T> returnDataInterface) {
        SendData data = new SendData("F7");
        String s = StringHexUtils.ten2SixteenOfOneByte(mode);
        data.setContentStr(s);
        sendCommand(data.getSendCmd(), returnDataInterface, new AnalyticDataInterface<T>(){

            @Override
            public String notifiUuId() {
                return getNotifyUUID();
            }

            @Override
            public T analyticData(String data) {
                return (T) data;
            }

            @Override
            public String getTopString() {
                return "";
            }
        }, true);
        Log.e(TAG, "===setRGB:冷暖灯光特效:fx1: " + s
                + " ===发送指令: " + data.getSendCmd());
    }

    /**
     * Opcode F8 with mode as one hex byte.
     */
    public <T> void setFX2(int mode, ReturnDataInterface<T> returnDataInterface) {
        SendData data = new SendData("F8");
        String s = StringHexUtils.ten2SixteenOfOneByte(mode);
        data.setContentStr(s);
        sendCommand(data.getSendCmd(), returnDataInterface, new AnalyticDataInterface<T>(){

            @Override
            public String notifiUuId() {
                return getNotifyUUID();
            }

            @Override
            public T analyticData(String data) {
                return (T) data;
            }

            @Override
            public String getTopString() {
                return "";
            }
        }, true);
        Log.e(TAG, "===setRGB:RGB灯光特效:fx2: " + s
                + " ===发送指令: " + data.getSendCmd());
    }

    /**
     * Opcode F9 with speed as one hex byte; setRhythm sends a two-byte F9 frame of its own through
     * the same opcode.
     */
    public <T> void setModeSpeed(int speed, ReturnDataInterface<T> returnDataInterface) {
        SendData data = new SendData("F9");
        data.setContentStr(StringHexUtils.ten2SixteenOfOneByte(speed));
        sendCommand(data.getSendCmd(), returnDataInterface, new AnalyticDataInterface<T>(){

            @Override
            public String notifiUuId() {
                return getNotifyUUID();
            }

            @Override
            public T analyticData(String data) {
                return (T) data;
            }

            @Override
            public String getTopString() {
                return "";
            }
        }, true);
        Log.e(TAG, "===setModeSpeed:设置模式速度:speed: " + speed
                + " ===发送指令: " + data.getSendCmd());
    }

    /**
     * Opcode FA; hue is encoded with the two-byte helper because its range can exceed one byte.
     */
    public <T> void setHSL(int hue, int saturation, int brightness, ReturnDataInterface<T> returnDataInterface) {
        SendData data = new SendData("FA");
        String s = StringHexUtils.ten2SixteenOfTwoByte(hue);
        String s1 = StringHexUtils.ten2SixteenOfOneByte(saturation);
        StringHexUtils.ten2SixteenOfOneByte(brightness);
        // The payload is hue (two bytes) followed by saturation (one byte), three bytes in all.
        data.setContentStr(s + s1);
        sendCommand(data.getSendCmd(), returnDataInterface, new AnalyticDataInterface<T>(){

            @Override
            public String notifiUuId() {
                return getNotifyUUID();
            }

            @Override
            public T analyticData(String data) {
                return (T) data;
            }

            @Override
            public String getTopString() {
                return "";
            }
        }, true);
        Log.e(TAG, "===setHSV:模式:hue: " + hue +
                " saturation: " + saturation + " brightness: " + brightness
                + " ===发送指令: " + data.getSendCmd());
    }

    /**
     * Opcode FB with two one-byte fields, yellow first and then white.
     */
    public <T> void setLightYW(int yellow, int white, ReturnDataInterface<T> returnDataInterface) {
        SendData data = new SendData("FB");
        data.setContentStr(StringHexUtils.ten2SixteenOfOneByte(yellow)
                + StringHexUtils.ten2SixteenOfOneByte(white));
        sendCommand(data.getSendCmd(), returnDataInterface, new AnalyticDataInterface<T>(){

            @Override
            public String notifiUuId() {
                return getNotifyUUID();
            }

            @Override
            public T analyticData(String data) {
                return (T) data;
            }

            @Override
            public String getTopString() {
                return "";
            }
        }, true);
        Log.e(TAG, "===setLightYW:设置黄/白光:yellow: " + yellow +
                " white: " + white
                + " ===发送指令: " + data.getSendCmd());
    }

    /**
     * Opcode FC with the music switch and rhythm, plus an optional F9 follow-up frame whose first
     * byte is the rhythm moved one step toward 33.
     */
    public <T> void setRhythm(int music_switch, int rhythm, ReturnDataInterface<T> returnDataInterface) {
        SendData data = new SendData("FC");
        final String music_switchStr = StringHexUtils.ten2SixteenOfOneByte(music_switch);
        final String rhythmStr = StringHexUtils.ten2SixteenOfOneByte(rhythm);
        String rhythm2;
        // The adjusted value steps toward the middle: rhythm 40 gives 39, rhythm 33 gives 34, and
        // rhythm 0 gives 1.
        if (rhythm > 33) {
            rhythm2 = StringHexUtils.ten2SixteenOfOneByte(rhythm - 1);
        } else {
            rhythm2 = StringHexUtils.ten2SixteenOfOneByte(rhythm + 1);
        }
        // The FC frame carries the switch byte then the rhythm byte; the adjusted value goes only
        // into the follow-up frame.
        data.setContentStr(music_switchStr + rhythmStr);
        sendCommand(data.getSendCmd(), returnDataInterface, new AnalyticDataInterface<T>(){

            @Override
            public String notifiUuId() {
                return getNotifyUUID();
            }

            @Override
            public T analyticData(String data) {
                return (T) data;
            }

            @Override
            public String getTopString() {
                return "";
            }
        }, true);
        // The adjusted string is held in a final local so the delayed Runnable can capture it.
        final String rhythm2Str = rhythm2;
        // For any switch value other than 1, an F9 frame of adjusted rhythm then switch is sent 50
        // ms later with its own resend, giving writes at 0 (FC), 50 (F9), 100 (FC repeat) and 150
        // ms (F9 repeat).
        if (music_switch != 1) {
            mHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    SendData data1 = new SendData("F9");
                    data1.setContentStr(rhythm2Str + music_switchStr);
                    sendCommand(data1.getSendCmd(), returnDataInterface, new AnalyticDataInterface<T>(){

                        @Override
                        public String notifiUuId() {
                            return getNotifyUUID();
                        }

                        @Override
                        public T analyticData(String data) {
                            return (T) data;
                        }

                        @Override
                        public String getTopString() {
                            return "";
                        }
                    }, true);
                }
            }, 50);
        }
        Log.e(TAG, "===setRhythm:音乐模式-音乐节奏:rhythm: " + rhythm
                + " ===发送指令: " + data.getSendCmd());
    }

    /**
     * Opcode FD with sync as one hex byte; any reply reaches the caller through the shared
     * pass-through parser.
     */
    public <T> void setQuery(int sync, ReturnDataInterface<T> returnDataInterface) {
        Log.d("dddddddd1111SjtyBleDevice", "setQuery: notifyValueCallBack: ");
        SendData data = new SendData("FD");
        data.setContentStr(StringHexUtils.ten2SixteenOfOneByte(sync));
        sendCommand(data.getSendCmd(), returnDataInterface, new AnalyticDataInterface<T>(){

            @Override
            public String notifiUuId() {
                return getNotifyUUID();
            }

            @Override
            public T analyticData(String data) {
                return (T) data;
            }

            @Override
            public String getTopString() {
                return "";
            }
        }, true);
        Log.e(TAG, "===setSync:查询:sync: " + sync
                + " ===发送指令: " + data.getSendCmd());
    }

    /**
     * Opcode FE with page as one hex byte, sent twice like every other command.
     */
    public <T> void setPage(int page, ReturnDataInterface<T> returnDataInterface) {
        SendData data = new SendData("FE");
        data.setContentStr(StringHexUtils.ten2SixteenOfOneByte(page));
        sendCommand(data.getSendCmd(), returnDataInterface, new AnalyticDataInterface<T>(){

            @Override
            public String notifiUuId() {
                return getNotifyUUID();
            }

            @Override
            public T analyticData(String data) {
                return (T) data;
            }

            @Override
            public String getTopString() {
                return "";
            }
        }, true);
        Log.e(TAG, "===setPage:页面同步:page: " + page
                + " ===发送指令: " + data.getSendCmd());
    }
}
