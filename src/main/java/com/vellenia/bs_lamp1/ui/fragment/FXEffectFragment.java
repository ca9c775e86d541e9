/*
 * Drives the lamp's effects page, which has a fixed grid of effects, two mode buttons, brightness
 * and speed bars, and power and fan toggles. initView runs from onCreateView; it builds the grid
 * and wires every listener. sendPage is called from outside each time the page is shown; it
 * reloads the current device, copies the shared Constant brightness and speed into the bars and
 * tells the device which page is open. The mode in type sets the page number, 3 or 4, and decides
 * whether a tapped effect is sent through DeviceFX1 or DeviceFX2.
 */
package com.vellenia.bs_lamp1.ui.fragment;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;

import com.vellenia.blelibrary.core.DeviceConnectedBus2;
import com.vellenia.bs_lamp1.App;
import com.vellenia.bs_lamp1.ble.SjtyBleDevice;
import com.vellenia.bs_lamp1.constant.Constant;
import com.vellenia.bs_lamp1.database.MMLEDRepository;
import com.vellenia.bs_lamp1.databinding.FragmentFxEffectBinding;
import com.vellenia.bs_lamp1.entity.Base;
import com.vellenia.bs_lamp1.entity.DeviceInfo;
import com.vellenia.bs_lamp1.ui.activity.ControlActivity;
import com.vellenia.bs_lamp1.ui.adapter.SpecialEfficiencyAdapter;
import com.vellenia.bs_lamp1.utils.DeviceUtils;
import com.vellenia.bs_lamp1.widgets.SeekBarView;

import java.util.Collection;

public class FXEffectFragment extends Fragment {
    FragmentFxEffectBinding binding;
    private SpecialEfficiencyAdapter mEfficiencyAdapter;
    /**
     * Effect mode: 0 for the temp1 button and 1 for the rgb button. It starts at 0 and is kept
     * only in this instance.
     */
    private int type = 0;
    /**
     * Starts as an empty DeviceInfo, so the toggles have an object to flip before
     * refreshDeviceInfo finds the real device.
     */
    DeviceInfo deviceInfo = new DeviceInfo();
    /**
     * Becomes true once initView finishes, and false again after onDestroyView or onDestroy.
     */
    public boolean loaded = false;
    boolean move = false;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentFxEffectBinding.inflate(inflater, container, false);
        initView();
        return binding.getRoot();
    }

    /**
     * onCreateView must have run first, because mEfficiencyAdapter is created in initView. The
     * page number sent here matches the one changeAdapter sends for the same type.
     */
    public void sendPage() {
        Log.d("dddddddd", "onResume: fx");
        refreshDeviceInfo();
        initSeekBar();
        // Base 的特效列表由 ReadColourAtlaThread 异步填充，可能晚于网格建好
        mEfficiencyAdapter.notifyDataSetChanged();
        if (type == 0) {
            DeviceUtils.DevicePage(3);
        } else {
            DeviceUtils.DevicePage(4);
        }
    }

    /**
     * Picks the device whose state the toggles show, from one of three sources. With no
     * ControlActivity list, each connected device is looked up in the repository and the last one
     * looked up is kept; with no connected device, deviceInfo stays as it was. When
     * ControlActivity.one is set, the first list entry is used. Otherwise the list is matched to
     * the connected devices by address; break ends only the inner loop, so the last list entry
     * with a match is kept.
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
                    for (SjtyBleDevice sjtyBleDevice :
                            (Collection<SjtyBleDevice>) DeviceConnectedBus2.getInstance(App.getInstance()).getAllConnectDevice()) {
                        if (device.getAddress().equals(sjtyBleDevice.mMac)) {
                            deviceInfo = device;
                            break;
                        }
                    }
                }
            }
        }
        // The device lookup above still runs when there is no view; only the widget updates are
        // skipped.
        if (binding == null) {
            return;
        }
        binding.fxDevicePower.setSelected(deviceInfo.isStatus());
        binding.fxDeviceFan.setSelected(deviceInfo.isFanStatus());
        binding.rlNoClick.setVisibility(deviceInfo.isStatus() ? View.GONE : View.VISIBLE);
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
    }

    private void initView() {
        mEfficiencyAdapter = new SpecialEfficiencyAdapter(getContext(), Base.mSpecialEfficiencyManager);
        // Four columns with scrolling turned off in both directions, so the grid stays fixed in
        // place.
        final GridLayoutManager layoutManager = new GridLayoutManager(getContext(), 4) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }

            @Override
            public boolean canScrollHorizontally() {
                return false;
            }
        };
        binding.rcvSpecialEffectList.setLayoutManager(layoutManager);
        binding.rcvSpecialEffectList.setAdapter(mEfficiencyAdapter);
        // Sets the mode buttons and the adapter to the current type before the listeners are
        // attached. changeAdapter repeats these steps on each mode change.
        binding.temp1.setSelected(type == 0);
        binding.rgb.setSelected(type == 1);
        mEfficiencyAdapter.setType(type);
        mEfficiencyAdapter.notifyDataSetChanged();
        initSeekBar();
        initListener();
        loaded = true;
    }

    private void initSeekBar() {
        Log.d("dddddddddd", "initSeekBar: Constant.SPEED = " + Constant.SPEED);
        if (binding == null) {
            return;
        }
        binding.seekbarBrightness.setSeekBarProgress(Constant.BRIGHTNESS, false);
        binding.seekbarSpeed.setSeekBarProgress(Constant.SPEED, false);
    }

    private void initListener() {
        // The empty listener makes the overlay take all taps, so the controls under it do nothing
        // while the device is off.
        binding.rlNoClick.setOnClickListener(v -> {
        });
        binding.fxDevicePower.setOnClickListener(v -> {
            changePower();
        });
        binding.fxDevicePower1.setOnClickListener(v -> {
            changePower();
        });
        // Sends the new fan state first, then makes the button and the cached deviceInfo match it.
        binding.fxDeviceFan.setOnClickListener(v -> {
            boolean isStatus = !deviceInfo.isFanStatus();
            DeviceUtils.DeviceFanSwitch(isStatus);
            binding.fxDeviceFan.setSelected(isStatus);
            deviceInfo.setFanStatus(isStatus);
        });
        binding.temp1.setOnClickListener(v -> {
            type = 0;
            changeAdapter();
        });
        binding.rgb.setOnClickListener(v -> {
            type = 1;
            changeAdapter();
        });
        binding.seekbarBrightness.setOnChangeProgressListener(new SeekBarView.OnChangeProgressListener() {
            @Override
            public void onchange(int progress, boolean isTouch) {
                // Only a change the user made sends brightness to the device. Both Constant
                // values are stored each time, so the other pages read both bars as they are now.
                if (isTouch) {
                    DeviceUtils.DeviceBrightness(progress);
                }
                Constant.BRIGHTNESS = progress;
                Constant.SPEED = binding.seekbarSpeed.getProgress();
            }
        });
        binding.seekbarSpeed.setOnChangeProgressListener(new SeekBarView.OnChangeProgressListener() {
            @Override
            public void onchange(int progress, boolean isTouch) {
                if (isTouch) {
                    DeviceUtils.DeviceSpeed(progress);
                }
                Constant.BRIGHTNESS = binding.seekbarBrightness.getProgress();
                Constant.SPEED = progress;
            }
        });
        // pos is the tapped grid position and is sent unchanged, to DeviceFX1 in mode 0 and to
        // DeviceFX2 in mode 1.
        mEfficiencyAdapter.setOnItemClickListener(new SpecialEfficiencyAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int pos) {
                if (type == 0) {
                    DeviceUtils.DeviceFX1(pos);
                } else {
                    DeviceUtils.DeviceFX2(pos);
                }
            }
        });
    }

    /**
     * Flips the cached power state and sends it, then shows or hides the overlay from the new
     * value, so turning the device off blocks the page at once.
     */
    private void changePower() {
        boolean isStatus = !deviceInfo.isStatus();
        DeviceUtils.DeviceSwitch(isStatus);
        binding.fxDevicePower.setSelected(isStatus);
        deviceInfo.setStatus(isStatus);
        binding.rlNoClick.setVisibility(deviceInfo.isStatus() ? View.GONE : View.VISIBLE);
    }

    /**
     * Runs after a mode button has set type. It redraws the grid for the new mode and sends page 3
     * for mode 0 or page 4 for mode 1.
     */
    private void changeAdapter() {
        binding.temp1.setSelected(type == 0);
        binding.rgb.setSelected(type == 1);
        mEfficiencyAdapter.setType(type);
        mEfficiencyAdapter.notifyDataSetChanged();
        if (type == 0) {
            DeviceUtils.DevicePage(3);
        } else {
            DeviceUtils.DevicePage(4);
        }
    }
}
