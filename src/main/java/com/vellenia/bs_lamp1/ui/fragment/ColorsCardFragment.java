/*
 * Fragment for the colour-card page: a non-scrolling 4-column grid of swatches from either the
 * Rosco or the Lee list in Base, chosen by type, plus a brightness slider and power toggles.
 * Tapping an unselected swatch makes it the only selection across both lists and sends its red,
 * green and blue channels through DeviceUtils. Switching brands swaps the adapter's list and sends
 * page 6 for Rosco or page 5 for Lee; sendPage repeats that page and resyncs the device state and
 * brightness. Brightness is shared with CCTFragment through Constant.BRIGHTNESS.
 */
package com.vellenia.bs_lamp1.ui.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;

import com.vellenia.blelibrary.core.DeviceConnectedBus2;
import com.vellenia.bs_lamp1.App;
import com.vellenia.bs_lamp1.ble.SjtyBleDevice;
import com.vellenia.bs_lamp1.constant.Constant;
import com.vellenia.bs_lamp1.database.MMLEDRepository;
import com.vellenia.bs_lamp1.databinding.FragmentColorsCardBinding;
import com.vellenia.bs_lamp1.entity.Base;
import com.vellenia.bs_lamp1.entity.ColourAtlaInfo;
import com.vellenia.bs_lamp1.entity.DeviceInfo;
import com.vellenia.bs_lamp1.ui.activity.ControlActivity;
import com.vellenia.bs_lamp1.ui.adapter.ColourAtlaAdapter;
import com.vellenia.bs_lamp1.utils.DeviceUtils;
import com.vellenia.bs_lamp1.widgets.SeekBarView;

import java.util.Collection;
import java.util.List;

public class ColorsCardFragment extends Fragment {
    FragmentColorsCardBinding binding;
    private List<ColourAtlaInfo> colourAtlaInfos;
    private ColourAtlaAdapter adapter;
    /**
     * 0 selects Base.mRoscoList and page 6; 1 selects Base.mLeeList and page 5.
     */
    private int type = 0;
    DeviceInfo deviceInfo = new DeviceInfo();
    private int upX, upY;
    private int add = 0;
    public boolean loaded =false;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentColorsCardBinding.inflate(inflater, container, false);
        initView();
        return binding.getRoot();
    }

    private void initView() {
        // Runs before the grid exists; refreshDevice can use binding here because onCreateView has
        // already set it.
        refreshDevice();
        // Scrolling is disabled both ways, so the RecyclerView never scrolls its swatches itself.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(requireContext(), 4) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }

            @Override
            public boolean canScrollHorizontally() {
                return false;
            }
        };
        binding.rcvColorCard.setLayoutManager(gridLayoutManager);
        colourAtlaInfos = (type == 0) ? Base.mRoscoList : Base.mLeeList;
        adapter = new ColourAtlaAdapter(requireContext(), colourAtlaInfos);
        binding.rcvColorCard.setAdapter(adapter);
        binding.rosco.setSelected(type == 0);
        binding.lee.setSelected(type == 1);
        initListener();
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
    }

    /**
     * Entry point when the page is shown: it reloads the device state, copies the shared
     * brightness into the slider with the flag set to false, and re-sends the current brand's page
     * code.
     */
    public void sendPage() {
        Log.d("dddddddd", "onResume: colorcard");
        refreshDevice();
        if (binding.seekbarBrightness!=null){
            binding.seekbarBrightness.setSeekBarProgress(Constant.BRIGHTNESS,false);
        }
        // 色卡列表由 ReadColourAtlaThread 异步填充，可能晚于网格建好
        adapter.notifyDataSetChanged();
        if (type == 0) {
            DeviceUtils.DevicePage(6);
        } else {
            DeviceUtils.DevicePage(5);
        }
    }

    private void refreshDevice() {
        // Same selection rules as the CCT page: with no selection, the last connected device's
        // repository record wins; in group mode, the last selected entry that is connected wins.
        if (ControlActivity.deviceInfos == null) {
            Collection<SjtyBleDevice> deviceList = DeviceConnectedBus2.getInstance(App.getInstance()).getAllConnectDevice();
            for (SjtyBleDevice device : deviceList) {
                deviceInfo = MMLEDRepository.getInstance(getContext()).findDeviceInfo(device.mMac);
            }
        } else {
            if (ControlActivity.one) {
                deviceInfo = ControlActivity.deviceInfos.get(0);
            } else {
                for (DeviceInfo info : ControlActivity.deviceInfos) {
                    Collection<SjtyBleDevice> deviceList = DeviceConnectedBus2.getInstance(App.getInstance()).getAllConnectDevice();
                    for (SjtyBleDevice device : deviceList) {
                        if (info.getAddress().equals(device.mMac)) {
                            deviceInfo = info;
                            break;
                        }
                    }
                }
            }
        }
        // The device selection above runs even without a view; only the UI update needs binding.
        if (binding==null){
            return ;
        }
        binding.colorsCardDevicePower.setSelected(deviceInfo.isStatus());
        binding.rlNoClick.setVisibility(deviceInfo.isStatus() ? View.GONE : View.VISIBLE);
    }


    private void initListener() {
        binding.colorsCardDevicePower.setOnClickListener(view -> {
            changePower();
        });
        binding.colorsCardDevicePower1.setOnClickListener(view -> {
            changePower();
        });
        binding.rosco.setOnClickListener(view -> {
            // The brand buttons only set type; changeAdapter does the list swap, the page command
            // and the highlight.
            type = 0;
            changeAdapter();
        });
        binding.lee.setOnClickListener(view -> {
            type = 1;
            changeAdapter();
        });

        binding.seekbarBrightness.setOnChangeProgressListener(new SeekBarView.OnChangeProgressListener() {
            @Override
            public void onchange(int i, boolean isTouch) {
                // Only drags send brightness; every change, including the restore in sendPage, is
                // recorded in Constant.BRIGHTNESS.
                if (isTouch){
                    DeviceUtils.DeviceBrightness(i);
                }
                Constant.BRIGHTNESS = i;
            }
        });
        adapter.setOnClickListener(new ColourAtlaAdapter.OnClickListener() {
            @Override
            public void onClick(int position) {
                ColourAtlaInfo colourAtlaInfo = colourAtlaInfos.get(position);
                // Tapping the swatch that is already selected does nothing, so its colour is not
                // sent again.
                if (!colourAtlaInfo.isSelect()) {
                    // Entries that share the tapped number are toggled, which turns the tapped
                    // unselected one on, and all other entries are cleared.
                    for (ColourAtlaInfo mcolourAtlaInfo : colourAtlaInfos) {
                        if (mcolourAtlaInfo.getNumber().equals(colourAtlaInfo.getNumber())) {
                            mcolourAtlaInfo.setSelect(!mcolourAtlaInfo.isSelect());
                        } else {
                            mcolourAtlaInfo.setSelect(false);
                        }
                    }
                    // Also clears the other brand's list, so switching brands never shows two
                    // selections.
                    if (type == 0) {
                        for (ColourAtlaInfo mcolourAtlaInfo : Base.mLeeList) {
                            mcolourAtlaInfo.setSelect(false);
                        }
                    } else if (type == 1) {
                        for (ColourAtlaInfo mcolourAtlaInfo : Base.mRoscoList) {
                            mcolourAtlaInfo.setSelect(false);
                        }
                    }
                    adapter.notifyDataSetChanged();
                    // Splits the packed colour int into channels; for example, 0xFFFF8000 sends
                    // 255, 128, 0, and the alpha is dropped.
                    DeviceUtils.DeviceRGB(Color.red(colourAtlaInfo.getColor()), Color.green(colourAtlaInfo.getColor()), Color.blue(colourAtlaInfo.getColor()));
                }
            }
        });

        // Swallows taps on the overlay shown while the device is off
        binding.rlNoClick.setOnClickListener(view -> {

        });
    }

    private void changePower() {
        // Same cached toggle as the CCT page: the command goes first, then the button, deviceInfo
        // and overlay are updated.
        boolean open = !deviceInfo.isStatus();
        DeviceUtils.DeviceSwitch(open);
        binding.colorsCardDevicePower.setSelected(open);
        deviceInfo.setStatus(open);
        binding.rlNoClick.setVisibility(deviceInfo.isStatus() ? View.GONE : View.VISIBLE);
    }

    private void changeAdapter() {
        colourAtlaInfos = (type == 0) ? Base.mRoscoList : Base.mLeeList;
        if (type == 0) {
            DeviceUtils.DevicePage(6);
        } else {
            DeviceUtils.DevicePage(5);
        }
        // refreshList hands the new list to the adapter; colourAtlaInfos is reassigned too,
        // because click handling indexes it by adapter position.
        adapter.refreshList(colourAtlaInfos);
        adapter.notifyDataSetChanged();
        binding.rosco.setSelected(type == 0);
        binding.lee.setSelected(type == 1);
    }

}
