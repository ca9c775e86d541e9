/*
 * Drives the lamp's color page, where a halo color picker, ten color swatches and hue, saturation
 * and brightness bars all set one color. Each color input converts its color to HSV, stores hue
 * and saturation in the shared Constant fields, moves the other controls to match and sends
 * DeviceHSL, while the brightness bar sends DeviceBrightness. The red, green and blue text fields
 * are updated through handler, so initRGB only queues the change. sendPage is called from outside;
 * it reloads the device, copies Constant into the bars and sends page 2. The save button stores
 * the bar values as a named scene.
 */
package com.vellenia.bs_lamp1.ui.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.vellenia.blelibrary.core.DeviceConnectedBus2;
import com.vellenia.bs_lamp1.App;
import com.vellenia.bs_lamp1.R;
import com.vellenia.bs_lamp1.ble.SjtyBleDevice;
import com.vellenia.bs_lamp1.constant.Constant;
import com.vellenia.bs_lamp1.database.MMLEDRepository;
import com.vellenia.bs_lamp1.databinding.FragmentHslBinding;
import com.vellenia.bs_lamp1.entity.DeviceInfo;
import com.vellenia.bs_lamp1.entity.SceneInfo;
import com.vellenia.bs_lamp1.ui.activity.ControlActivity;
import com.vellenia.bs_lamp1.ui.dialog.SaveSceneDialog;
import com.vellenia.bs_lamp1.utils.DeviceUtils;
import com.vellenia.bs_lamp1.widgets.HaloColorPicker;
import com.vellenia.bs_lamp1.widgets.HueSeekbarView;
import com.vellenia.bs_lamp1.widgets.RectangleColorView;
import com.vellenia.bs_lamp1.widgets.SeekBarView;

import java.util.Collection;
import java.util.List;

public class HSLFragment extends Fragment {
    private DeviceInfo deviceInfo = new DeviceInfo();
    /**
     * Static, so the handler and the callbacks always use the most recently inflated binding,
     * whichever instance inflated it. Cleared when the view is destroyed.
     */
    private static FragmentHslBinding binding;
    /**
     * Holds the last chosen color. It is set by the handler, by picker moves and by swatch taps,
     * and it is static, so every instance shares it.
     */
    private static int currColor;
    /**
     * While this is false, a what 1 message still updates currColor but leaves the picker as it
     * is. It is public and static, so other code can switch it.
     */
    public static boolean write = true;
    /**
     * Scratch hue, saturation and value array reused by every conversion. Hue runs from 0 to 360;
     * saturation and value run from 0 to 1.
     */
    private final float[] mHsv = new float[3];
    public boolean loaded = false;
    /**
     * Time of the last throttled send in changeColor. A value of 0 lets the next send go through
     * at once.
     */
    private long mLastSendTime;
    private boolean isGetData;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentHslBinding.inflate(inflater, container, false);
        initView();
        return binding.getRoot();
    }

    public void sendPage() {
        Log.d("dddddddd", "onResume: hsl");
        refreshDeviceInfo();
        refreshView();
        DeviceUtils.DevicePage(2);
    }

    /**
     * The order matters: the text fields are made read-only, white is queued for display, value is
     * fixed at 1 and the hue bar gets a 0 to 360 range, all before the listeners are attached. The
     * pre-draw listener removes itself, so it runs only on the first draw after layout, when the
     * picker can report its color. That color is then shown and sent to the device at once.
     */
    private void initView() {
        binding.editR.setFocusable(false);
        binding.editG.setFocusable(false);
        binding.editB.setFocusable(false);
        initRGB(getResources().getColor(R.color.white));
        mHsv[2] = 1;
        binding.seekbar2.setSeekBarMax(0, 360);
        binding.seekbar2.setSeekBarName(getString(R.string.hue));
        initListener();
        binding.haloColorPicker.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {
                binding.haloColorPicker.getViewTreeObserver().removeOnPreDrawListener(this);
                int color = binding.haloColorPicker.getCurrentColor();
                initRGB(color);
                changeColor(color, true, true);
                return true;
            }
        });
        loaded = true;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        loaded = false;
    }

    @Override
    public void onDestroyView() {
        Log.d("dddddddddd", "onDestroyView: ");
        super.onDestroyView();
        loaded = false;
        binding = null;
    }

    // what 0: show the RGB values of the given color; what 1: apply the stored RGB to the picker
    Handler handler = new Handler() {
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 0:
                    // The RGB parts are also stored in Constant.r, g and b, which case 1 reads
                    // back. For example, pure red shows 255, 0 and 0.
                    currColor = (int) msg.obj;
                    Constant.r = Color.red(currColor);
                    Constant.g = Color.green(currColor);
                    Constant.b = Color.blue(currColor);
                    binding.editR.setText(Constant.r + "");
                    binding.editG.setText(Constant.g + "");
                    binding.editB.setText(Constant.b + "");
                    break;
                case 1:
                    currColor = Color.rgb(Constant.r, Constant.g, Constant.b);
                    if (write) {
                        binding.haloColorPicker.setCurrentColor(currColor);
                    }
            }
        }
    };

    /**
     * Follows the same three-source device lookup as the effects page, and the last match is kept.
     * When there is no view, only the widget updates are skipped.
     */
    private void refreshDeviceInfo() {
        if (ControlActivity.deviceInfos == null) {
            Collection<SjtyBleDevice> temp = DeviceConnectedBus2.getInstance(App.getInstance()).getAllConnectDevice();
            for (SjtyBleDevice device :
                    temp) {
                deviceInfo = MMLEDRepository.getInstance(getContext()).findDeviceInfo(device.mMac);
            }
        } else {
            if (ControlActivity.one) {
                deviceInfo = ControlActivity.deviceInfos.get(0);
            } else {
                for (DeviceInfo device :
                        ControlActivity.deviceInfos) {
                    Collection<SjtyBleDevice> temp = DeviceConnectedBus2.getInstance(App.getInstance()).getAllConnectDevice();
                    for (SjtyBleDevice sjtyBleDevice :
                            temp) {
                        if (device.getAddress().equals(sjtyBleDevice.mMac)) {
                            deviceInfo = device;
                            break;
                        }
                    }
                }
            }
        }
        if (binding == null) {
            return;
        }
        binding.hslDevicePower.setSelected(deviceInfo.isStatus());
        binding.hslDeviceFan.setSelected(deviceInfo.isFanStatus());
        binding.rlNoClick.setVisibility(deviceInfo.isStatus() ? View.GONE : View.VISIBLE);
    }

    /**
     * Only queues a what 0 message; the fields and Constant.r, g and b change later, when the
     * handler runs.
     */
    private void initRGB(int currentColor) {
        Message message = new Message();
        message.obj = currentColor;
        message.what = 0;
        handler.sendMessage(message);
    }

    /**
     * Always refreshes mHsv from the color, and does nothing else when isSendData is false. A stop
     * always sends and resets mLastSendTime to 0, so the next move is sent at once. A move is sent
     * only when more than 100 ms have passed: after a send at 1000 ms, a move at 1050 ms is
     * dropped and a move at 1101 ms goes out.
     */
    private void changeColor(int currentColor, boolean isSendData, boolean isStop) {
        Color.RGBToHSV(Color.red(currentColor),
                Color.green(currentColor),
                Color.blue(currentColor),
                mHsv);
        if (isSendData) {
            if (isStop) {
                mLastSendTime = 0;
                DeviceUtils.DeviceRGB(Color.red(currentColor), Color.green(currentColor), Color.blue(currentColor));

            } else {
                // throttle sending to at most one update per 100 ms
                if (System.currentTimeMillis() - mLastSendTime > 100) {
                    mLastSendTime = System.currentTimeMillis();
                    DeviceUtils.DeviceRGB(Color.red(currentColor), Color.green(currentColor), Color.blue(currentColor));
                }
            }
        }
    }

    /**
     * Copies the shared Constant values into the three bars with the user flag off, and returns
     * early when there is no view.
     */
    private void refreshView() {
        if (binding == null) {
            return;
        }
        binding.seekbar1.setSeekBarProgress(Constant.BRIGHTNESS, false);
        binding.seekbar2.setSeekBarProgress(Constant.HUE, false);
        binding.seekbar3.setSeekBarProgress(Constant.SATURATION, false);
    }

    private void initListener() {
        binding.rlNoClick.setOnClickListener(v -> {
        });
        binding.hslDevicePower.setOnClickListener(v -> {
            changePower();
        });
        binding.hslDevicePower1.setOnClickListener(v -> {
            changePower();
        });
        binding.hslDeviceFan.setOnClickListener(v -> {
            boolean isStatus = !deviceInfo.isFanStatus();
            DeviceUtils.DeviceFanSwitch(isStatus);
            binding.hslDeviceFan.setSelected(isStatus);
            deviceInfo.setFanStatus(isStatus);
        });
        binding.seekbar1.setOnChangeProgressListener(new SeekBarView.OnChangeProgressListener() {
            @Override
            public void onchange(int progress, boolean isTouch) {
                // mHsv is rebuilt from the bars with value fixed at 1. Brightness is not part of
                // the color, so the picker is left as it is, and only DeviceBrightness is sent,
                // and only for changes the user made.
                mHsv[0] = binding.seekbar2.getProgress();
                mHsv[1] = binding.seekbar3.getProgress() / 100f;
                mHsv[2] = 1;
                Constant.BRIGHTNESS = progress;
                if (isTouch) {
                    DeviceUtils.DeviceBrightness(progress);
                }
            }
        });
        binding.seekbar2.setOnChangeProgressListener(new HueSeekbarView.OnChangeProgressListener() {
            @Override
            public void onchange(int progress, boolean isTouch) {
                // Hue comes straight from the bar, and saturation is scaled from 0–100 down to
                // 0–1. For example, hue 120 with saturation 100 gives pure green, which the picker
                // and the RGB fields then show.
                mHsv[0] = progress;
                mHsv[1] = binding.seekbar3.getProgress() / 100f;
                mHsv[2] = 1;
                int color = Color.HSVToColor(mHsv);
                binding.haloColorPicker.setCurrentColor(color);
                Constant.HUE = progress;
                // Brightness is read again from its bar, so all three HSL values sent are current.
                Constant.BRIGHTNESS = binding.seekbar1.getProgress();
                if (isTouch) {
                    DeviceUtils.DeviceHSL(Constant.HUE, Constant.SATURATION, Constant.BRIGHTNESS, true);
                }
                initRGB(color);
            }
        });
        binding.seekbar3.setOnChangeProgressListener(new SeekBarView.OnChangeProgressListener() {
            @Override
            public void onchange(int progress, boolean isTouch) {
                mHsv[0] = binding.seekbar2.getProgress();
                // For example, progress 50 becomes saturation 0.5; the hue is taken from the hue
                // bar.
                mHsv[1] = progress / 100f;
                mHsv[2] = 1;
                int color = Color.HSVToColor(mHsv);
                binding.haloColorPicker.setCurrentColor(color);
                Constant.SATURATION = progress;
                if (isTouch) {
                    DeviceUtils.DeviceHSL(Constant.HUE, Constant.SATURATION, Constant.BRIGHTNESS, true);
                }
                initRGB(color);
            }
        });
        binding.hslSave.setOnClickListener(v -> {
            SaveSceneDialog saveSceneDialog = new SaveSceneDialog(getActivity());
            saveSceneDialog.show();
            saveSceneDialog.setOnItemClick(new SaveSceneDialog.OnItemClick() {
                @Override
                public void setConfirm() {
                    // An empty name gets the limit message and the dialog stays open. A name that
                    // exactly matches an existing scene gets the exists message, and the dialog
                    // also stays open.
                    if (!TextUtils.isEmpty(saveSceneDialog.getModifyName())) {
                        List<SceneInfo> scenes = MMLEDRepository.getInstance(App.getInstance()).findAllSceneInfo();
                        for (SceneInfo scene :
                                scenes) {
                            if (scene.getSceneName().equals(saveSceneDialog.getModifyName())) {
                                Toast.makeText(getContext(), getString(R.string.scene_name_exist), Toast.LENGTH_SHORT).show();
                                return;
                            }
                        }
                        // Builds a type 1 scene that holds the bar values as text; brightness 80,
                        // hue 120 and saturation 50 are stored as L:80%, H:120° and S:50.
                        SceneInfo sceneInfo = new SceneInfo();
                        sceneInfo.setSceneName(saveSceneDialog.getModifyName());
                        sceneInfo.setType(1);
                        sceneInfo.setData1("L:" + binding.seekbar1.getProgress() + "%");
                        sceneInfo.setData2("H:" + binding.seekbar2.getProgress() + "°");
                        sceneInfo.setData3("S:" + binding.seekbar3.getProgress());
                        MMLEDRepository.getInstance(App.getInstance()).insert(sceneInfo);
                        Log.d("dddd", "setConfirm: " + MMLEDRepository.getInstance(App.getInstance()).findAllSceneInfo().size());
                        saveSceneDialog.dismiss();
                    } else {
                        Toast.makeText(getActivity(), getString(R.string.limit), Toast.LENGTH_SHORT).show();
                    }
                }
            });
        });
        binding.haloColorPicker.setOnColorPickerChangerListener(new HaloColorPicker.OnColorPickerChangerListener() {
            @Override
            public void onColorPickerChanger(int color, int r, int g, int b) {
                // Hue and saturation are cut to whole numbers: r 255, g 128, b 0 gives hue about
                // 30.1, stored as 30, and saturation 1.0, stored as 100. Brightness is not changed
                // here and is sent as stored.
                Color.RGBToHSV(r, g, b, mHsv);
                Constant.HUE = (int) mHsv[0];
                Constant.SATURATION = (int) (mHsv[1] * 100);
                binding.seekbar2.setSeekBarProgress(Constant.HUE, false);
                binding.seekbar3.setSeekBarProgress(Constant.SATURATION, false);
                DeviceUtils.DeviceHSL(Constant.HUE, Constant.SATURATION, Constant.BRIGHTNESS, true);
            }

            @Override
            public void onColorMove(int color, int r, int g, int b) {
                // Works like a finished change but also keeps the color in currColor. Every move
                // event sends DeviceHSL, with no throttling here.
                currColor = color;
                Color.RGBToHSV(r, g, b, mHsv);
                Constant.HUE = (int) mHsv[0];
                Constant.SATURATION = (int) (mHsv[1] * 100);
                binding.seekbar2.setSeekBarProgress(Constant.HUE, false);
                binding.seekbar3.setSeekBarProgress(Constant.SATURATION, false);
                DeviceUtils.DeviceHSL(Constant.HUE, Constant.SATURATION, Constant.BRIGHTNESS, true);
            }
        });
        binding.rcvRed.setOnClickListener(v -> {
            colorsViewClick(binding.rcvRed);
        });
        binding.rcvYellow.setOnClickListener(v -> {
            colorsViewClick(binding.rcvYellow);
        });
        binding.rcvCyan.setOnClickListener(v -> {
            colorsViewClick(binding.rcvCyan);
        });
        binding.rcvGreen.setOnClickListener(v -> {
            colorsViewClick(binding.rcvGreen);
        });
        binding.rcvAzure.setOnClickListener(v -> {
            colorsViewClick(binding.rcvAzure);
        });
        binding.rcvBlue.setOnClickListener(v -> {
            colorsViewClick(binding.rcvBlue);
        });
        binding.rcvIndigo.setOnClickListener(v -> {
            colorsViewClick(binding.rcvIndigo);
        });
        binding.rcvPink.setOnClickListener(v -> {
            colorsViewClick(binding.rcvPink);
        });
        binding.rcvOrange.setOnClickListener(v -> {
            colorsViewClick(binding.rcvOrange);
        });
        binding.rcvWhite.setOnClickListener(v -> {
            colorsViewClick(binding.rcvWhite);
        });
    }

    /**
     * Flips the cached power state and sends it, then shows or hides the overlay from the new
     * value, so turning the device off blocks the page at once.
     */
    private void changePower() {
        boolean isStatus = !deviceInfo.isStatus();
        DeviceUtils.DeviceSwitch(isStatus);
        binding.hslDevicePower.setSelected(isStatus);
        deviceInfo.setStatus(isStatus);
        binding.rlNoClick.setVisibility(deviceInfo.isStatus() ? View.GONE : View.VISIBLE);
    }

    /**
     * Stores the swatch color in currColor and converts it the same way as a picker change.
     * Brightness is kept, and the picker itself is not moved here.
     */
    private void colorsViewClick(RectangleColorView rectangleColorView) {
        currColor = rectangleColorView.getColor();
        Color.RGBToHSV(Color.red(currColor),
                Color.green(currColor),
                Color.blue(currColor),
                mHsv);
        Constant.HUE = (int) mHsv[0];
        Constant.SATURATION = (int) (mHsv[1] * 100);
        binding.seekbar2.setSeekBarProgress(Constant.HUE, false);
        binding.seekbar3.setSeekBarProgress(Constant.SATURATION, false);
        DeviceUtils.DeviceHSL(Constant.HUE, Constant.SATURATION, Constant.BRIGHTNESS, true);
    }
}
