/*
 * Lets the user set red, green and blue (0 to 255), white and yellow (0 to 100) and brightness
 * with sliders, and sends them to the device. The values live in static Constant fields.
 * changeRGBWYText copies slider positions into them, refreshes the swatch, hex code and labels,
 * and sends either the RGB or the yellow/white command. The slider listeners send only while a
 * touch drag is in progress, tracked by a flag both listener classes share, so setting progress
 * from code sends nothing. sendPage is the page entry point: it refreshes power state, restores
 * the sliders from Constant and reports page 8 to the device.
 */
package com.vellenia.bs_lamp1.ui.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.SeekBar;

import androidx.fragment.app.Fragment;

import com.vellenia.blelibrary.core.DeviceConnectedBus2;
import com.vellenia.bs_lamp1.App;
import com.vellenia.bs_lamp1.ble.SjtyBleDevice;
import com.vellenia.bs_lamp1.constant.Constant;
import com.vellenia.bs_lamp1.database.MMLEDRepository;
import com.vellenia.bs_lamp1.databinding.FragmentRgbwyBinding;
import com.vellenia.bs_lamp1.entity.DeviceInfo;
import com.vellenia.bs_lamp1.ui.activity.ControlActivity;
import com.vellenia.bs_lamp1.utils.DeviceUtils;
import com.vellenia.bs_lamp1.widgets.SeekBarView;

import java.util.Collection;

public class RGBWYFragment extends Fragment {


    FragmentRgbwyBinding binding;
    /**
     * Device whose power state the page shows; it starts as an empty DeviceInfo so changePower has
     * an object before refreshDeviceInfo finds one.
     */
    DeviceInfo deviceInfo = new DeviceInfo();

    private seekBarChangeListener seekBarChangeListener = new seekBarChangeListener();
    private seekBarChangeListenerWY seekBarChangeListenerWY = new seekBarChangeListenerWY();
    private myTouchListener listener = new myTouchListener();
    /**
     * Shared by the RGB and white/yellow listeners. It is true from the start of a drag until its
     * end, and only then do progress changes send commands.
     */
    private boolean isTouchScroll;
    public boolean loaded = false;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        binding = FragmentRgbwyBinding.inflate(inflater, container, false);
        View root = binding.getRoot();
        initView();
        return root;
    }

    public void sendPage() {
        Log.d("dddddddd", "onResume: rgbwy");
        refreshDeviceInfo();
        initSeekbar();
        DeviceUtils.DevicePage(8);
    }

    @Override
    public void onDestroyView() {
        Log.d("dddddddddd", "onDestroyView: ");
        super.onDestroyView();
        loaded = false;
    }

    /**
     * With a null ControlActivity list, the stored record of the last connected device wins. With
     * one set, the first list entry is used. Otherwise the last list entry whose address matches a
     * connected device is kept, since the break leaves only the inner loop.
     */
    private void refreshDeviceInfo() {
        if (ControlActivity.deviceInfos == null) {
            Collection<SjtyBleDevice> connectedDevices = DeviceConnectedBus2.getInstance(App.getInstance())
                    .getAllConnectDevice();
            for (SjtyBleDevice device : connectedDevices) {
                deviceInfo = MMLEDRepository.getInstance(getContext()).findDeviceInfo(device.mMac);
            }
        } else {
            if (ControlActivity.one) {
                deviceInfo = ControlActivity.deviceInfos.get(0);
            } else {
                for (DeviceInfo deviceInfo1 : ControlActivity.deviceInfos) {
                    Collection<SjtyBleDevice> connectedDevices = DeviceConnectedBus2.getInstance(App.getInstance())
                            .getAllConnectDevice();
                    for (SjtyBleDevice device : connectedDevices) {
                        if (deviceInfo1.getAddress().equals(device.mMac)) {
                            deviceInfo = deviceInfo1;
                            break;
                        }
                    }
                }
            }
        }
        // Selection still runs without a view; only the view updates need the binding.
        if (binding == null) {
            return;
        }
        binding.rgbwyDevicePower.setSelected(deviceInfo.isStatus());
        binding.rlNoClick.setVisibility(deviceInfo.isStatus() ? View.GONE : View.VISIBLE);
    }


    private void initView() {
        // Each new view starts from black with white and yellow at zero, so earlier values are
        // cleared rather than restored.
        Constant.RED = 0;
        Constant.GREEN = 0;
        Constant.BLUE = 0;
        Constant.YELLOW = 0;
        Constant.WHITE = 0;
        refreshDeviceInfo();
        initSeekbar();
        // The progress set just before is zero, so setting the maxima afterwards cannot clip it.
        binding.seekbarRed.setMax(255);
        binding.seekbarGreen.setMax(255);
        binding.seekbarBlue.setMax(255);
        binding.seekbarWhite.setMax(100);
        binding.seekbarYellow.setMax(100);

        // Paints the swatch and labels once on the first draw, then removes itself so it runs only
        // once.
        binding.rbvColor.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {
                binding.rbvColor.getViewTreeObserver().removeOnPreDrawListener(this);
                changeRGBWYText(-1);
                return true;
            }
        });
        initListener();
        loaded = true;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        loaded = false;
    }

    private void initSeekbar() {
        if (binding == null) {
            return;
        }
        binding.seekbarRed.setProgress(Constant.RED, false);
        binding.seekbarGreen.setProgress(Constant.GREEN, false);
        binding.seekbarBlue.setProgress(Constant.BLUE, false);
        binding.seekbarWhite.setProgress(Constant.WHITE, false);
        binding.seekbarYellow.setProgress(Constant.YELLOW, false);
        binding.sbvBrightness.setSeekBarProgress(Constant.BRIGHTNESS, false);
        // Passing -1 updates the swatch and labels from the restored sliders without sending
        // anything.
        changeRGBWYText(-1);
    }


    private void initListener() {
        // The click listener makes the overlay clickable, so taps on it do not reach the controls
        // beneath while the device is off.
        binding.rlNoClick.setOnClickListener(view -> {

        });
        binding.rgbwyDevicePower.setOnClickListener(view -> {
            changePower();
        });
        binding.rgbwyDevicePower1.setOnClickListener(view -> {
            changePower();
        });

        binding.seekbarRed.setOnSeekBarChangeListener(seekBarChangeListener);
        binding.seekbarGreen.setOnSeekBarChangeListener(seekBarChangeListener);
        binding.seekbarBlue.setOnSeekBarChangeListener(seekBarChangeListener);

        binding.seekbarWhite.setOnSeekBarChangeListener(seekBarChangeListenerWY);
        binding.seekbarYellow.setOnSeekBarChangeListener(seekBarChangeListenerWY);
        binding.sbvBrightness.setOnChangeProgressListener(new SeekBarView.OnChangeProgressListener() {
            @Override
            public void onchange(int rate, boolean isTouch) {
                // Unlike the colour pick page, brightness is sent on every change, also on one
                // made in code.
                DeviceUtils.DeviceBrightness(rate);
                Constant.BRIGHTNESS = rate;
            }
        });

        // All row layouts share one listener that consumes their touches.
        binding.llRed.setOnTouchListener(listener);
        binding.llGreen.setOnTouchListener(listener);
        binding.llBlue.setOnTouchListener(listener);
        binding.llWhite.setOnTouchListener(listener);
        binding.llYellow.setOnTouchListener(listener);
    }

    private void changePower() {
        // Toggles the cached power state, sends it, and shows the overlay only while the device is
        // off. When deviceInfo came from ControlActivity's list, setStatus changes that list entry
        // too.
        boolean status = !deviceInfo.isStatus();
        DeviceUtils.DeviceSwitch(status);
        binding.rgbwyDevicePower.setSelected(status);
        deviceInfo.setStatus(status);
        binding.rlNoClick.setVisibility(deviceInfo.isStatus() ? View.GONE : View.VISIBLE);
    }


    // type 0 sends RGB, 1 sends yellow/white, anything else only updates the UI
    private void changeRGBWYText(int type) {
        // All five sliders are read on every call, so one call keeps Constant in step with the UI
        // whichever slider moved.
        Constant.BLUE = binding.seekbarBlue.getProgress();
        Constant.GREEN = binding.seekbarGreen.getProgress();
        Constant.RED = binding.seekbarRed.getProgress();

        Constant.WHITE = binding.seekbarWhite.getProgress();
        Constant.YELLOW = binding.seekbarYellow.getProgress();

        // Example: R 255, G 128, B 0 gives 0xFFFF8000; masking off alpha leaves 0xFF8000, printed
        // as "FF8000". %06X pads small values, so blue 15 alone shows "00000F". White and yellow
        // do not enter the colour.
        int color = Color.rgb(Constant.RED, Constant.GREEN, Constant.BLUE);
        String hexString = String.format("%06X", 0xFFFFFF & color); // 去除透明度部分
        binding.rbvHue.setTextContent(hexString);
        binding.rbvColor.setBGCurrentColor(color);
        binding.tvBlueValue.setText(Constant.BLUE + "");
        binding.tvGreenValue.setText(Constant.GREEN + "");
        binding.tvRedValue.setText(Constant.RED + "");

        binding.tvWhiteValue.setText(Constant.WHITE + "");
        binding.tvYellowValue.setText(Constant.YELLOW + "");

        if (type == 0) {
            DeviceUtils.DeviceRGB(Constant.RED, Constant.GREEN, Constant.BLUE);
        } else if (type == 1) {
            DeviceUtils.DeviceLightYW(Constant.YELLOW, Constant.WHITE);
        }
    }


    /**
     * Sends RGB on every drag step and once more at the end of the drag. A change made while no
     * drag is active, such as one from setProgress, sends nothing.
     */
    public class seekBarChangeListener implements SeekBar.OnSeekBarChangeListener {

        @Override
        public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            if (isTouchScroll) {
                changeRGBWYText(0);
            }
        }

        @Override
        public void onStartTrackingTouch(SeekBar seekBar) {
            // 触摸滚动开始
            isTouchScroll = true;
        }

        @Override
        public void onStopTrackingTouch(SeekBar seekBar) {
            if (isTouchScroll) {
                // 触摸滚动结束
                isTouchScroll = false;
                changeRGBWYText(0);
            }
        }
    }

    /**
     * Same flow for the white and yellow sliders, sending through the yellow/white command.
     */
    public class seekBarChangeListenerWY implements SeekBar.OnSeekBarChangeListener {
        @Override
        public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            if (isTouchScroll) {
                changeRGBWYText(1);
            }
        }

        @Override
        public void onStartTrackingTouch(SeekBar seekBar) {
            // 触摸滚动开始
            isTouchScroll = true;

        }

        @Override
        public void onStopTrackingTouch(SeekBar seekBar) {
            if (isTouchScroll) {
                // 触摸滚动结束
                isTouchScroll = false;
                changeRGBWYText(1);
            }
        }
    }

    /**
     * Returning true marks every touch delivered to a row layout as handled, so it is not passed
     * on to the layout's parents.
     */
    class myTouchListener implements View.OnTouchListener {

        @Override
        public boolean onTouch(View v, MotionEvent event) {
            return true;
        }
    }

}
