/*
 * Fragment for the CCT page, with three sliders (brightness, colour temperature and GM), each
 * mirrored by a row of preset chips. Chip taps move a slider, and slider changes update the
 * matching chip and the shared Constant values; only touch-driven changes send commands through
 * DeviceUtils. On resume the fragment picks the active DeviceInfo from ControlActivity or the
 * repository, reflects its power and fan state, and restores the sliders from Constant. Power
 * toggles show or hide an overlay that covers the controls while the device is off, and the save
 * button stores the current slider values as a named scene.
 */
package com.vellenia.bs_lamp1.ui.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.vellenia.blelibrary.core.DeviceConnectedBus2;
import com.vellenia.bs_lamp1.App;
import com.vellenia.bs_lamp1.R;
import com.vellenia.bs_lamp1.ble.SjtyBleDevice;
import com.vellenia.bs_lamp1.constant.Constant;
import com.vellenia.bs_lamp1.database.MMLEDRepository;
import com.vellenia.bs_lamp1.databinding.FragmentCctBinding;
import com.vellenia.bs_lamp1.entity.DeviceInfo;
import com.vellenia.bs_lamp1.entity.SceneInfo;
import com.vellenia.bs_lamp1.ui.activity.ControlActivity;
import com.vellenia.bs_lamp1.ui.adapter.CCTButtonAdapter;
import com.vellenia.bs_lamp1.ui.dialog.SaveSceneDialog;
import com.vellenia.bs_lamp1.utils.DeviceUtils;
import com.vellenia.bs_lamp1.widgets.SeekBarView;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class CCTFragment extends Fragment {
    FragmentCctBinding binding;
    CCTButtonAdapter adapter1;
    CCTButtonAdapter adapter2;
    CCTButtonAdapter adapter3;
    /**
     * Placeholder until refreshDeviceInfo picks the real record; the power and fan toggles read
     * and write this object directly.
     */
    private DeviceInfo deviceInfo = new DeviceInfo();
    /**
     * True from the end of initView until the view or the fragment is destroyed.
     */
    public boolean loaded = false;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentCctBinding.inflate(inflater, container, false);
        initView();
        return binding.getRoot();
    }

    @Override
    public void onResume() {
        Log.d("dddddddd", "onResume: cct");
        super.onResume();
        refreshDeviceInfo();
        initSeekbar();
    }

    /**
     * Re-sends page code 1 without touching the view, so it works whether or not the view exists.
     */
    public void sendPage() {
        DeviceUtils.DevicePage(1);
    }

    private void initView() {
        // Announces page 1 as soon as the view is built, before any slider command.
        DeviceUtils.DevicePage(1);
        ArrayList<String> list1 = new ArrayList<String>() {
            {
                add(getString(R.string.percent_25));
                add(getString(R.string.percent_50));
                add(getString(R.string.percent_75));
                add(getString(R.string.percent_100));
            }
        };
        binding.rv1.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        adapter1 = new CCTButtonAdapter(getActivity(), list1);
        // The initial highlights are positions 1, 2 and 1 (the 50%, 5600K and GM 0 chips), until
        // the first slider callback replaces them.
        adapter1.setCurposition(1);
        binding.rv1.setAdapter(adapter1);

        ArrayList<String> list2 = new ArrayList<String>() {
            {
                add(getString(R.string.color_temp_2700k));
                add(getString(R.string.color_temp_3200k));
                add(getString(R.string.color_temp_5600k));
                add(getString(R.string.color_temp_6500k));
            }
        };
        binding.rv2.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        adapter2 = new CCTButtonAdapter(getActivity(), list2);
        adapter2.setCurposition(2);
        binding.rv2.setAdapter(adapter2);

        ArrayList<String> list3 = new ArrayList<String>() {
            {
                add(getString(R.string.gm_negative_25));
                add(getString(R.string.gm_0));
                add(getString(R.string.gm_25));
            }
        };
        binding.rv3.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        adapter3 = new CCTButtonAdapter(getActivity(), list3);
        adapter3.setCurposition(1);
        binding.rv3.setAdapter(adapter3);
        // The listeners use the three adapters, so this call must follow their creation.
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

    private void refreshDeviceInfo() {
        // With no selection passed in, this takes the repository record of each connected device
        // in turn, so the last one iterated wins; with no connections the previous deviceInfo
        // stays.
        if (ControlActivity.deviceInfos == null) {
            Collection<SjtyBleDevice> deviceList = DeviceConnectedBus2.getInstance(App.getInstance()).getAllConnectDevice();
            for (SjtyBleDevice device : deviceList) {
                Log.d("dddd", "refreshDeviceInfo: " + device.mMac);
                deviceInfo = MMLEDRepository.getInstance(getContext()).findDeviceInfo(device.mMac);
            }
        } else {
            // Single-device mode takes the first selected entry directly.
            if (ControlActivity.one) {
                deviceInfo = ControlActivity.deviceInfos.get(0);
            } else {
                // Group mode: the inner break only ends the scan for one info, so the outer loop
                // goes on and the last selected info that is connected wins. For example,
                // selections A and B, both connected, give B.
                for (DeviceInfo info : ControlActivity.deviceInfos) {
                    Collection<SjtyBleDevice> deviceList = DeviceConnectedBus2.getInstance(App.getInstance()).getAllConnectDevice();
                    for (SjtyBleDevice device : deviceList) {
                        Log.d("dddd", "refreshDeviceInfo: " + device.mMac);
                        if (info.getAddress().equals(device.mMac)) {
                            deviceInfo = info;
                            break;
                        }
                    }
                }
            }
        }
        Log.d("dddd", "device.name : " + deviceInfo.getName());
        binding.cctDevicePower.setSelected(deviceInfo.isStatus());
        binding.cctDeviceFan.setSelected(deviceInfo.isFanStatus());
        // The overlay is visible exactly when the device is off.
        binding.rlNoClick.setVisibility(deviceInfo.isStatus() ? View.GONE : View.VISIBLE);
    }


    private void initSeekbar() {
        // Guard for a call made before onCreateView has set binding.
        if (binding==null){
            return ;
        }
        // These calls pass false, whereas chip taps pass true; the listeners send to the device
        // only when their isTouch argument is true.
        binding.seekbar1.setSeekBarProgress(Constant.BRIGHTNESS,false);
        binding.seekbar2.setSeekBarProgress(Constant.COLOR_TEMPERATURE,false);
        binding.seekbar3.setSeekBarProgress(Constant.GM,false);
    }

    private void initListener() {
        binding.seekbar1.setOnChangeProgressListener(new SeekBarView.OnChangeProgressListener() {
            @Override
            public void onchange(int i, boolean isTouch) {
                // Only user-driven changes go to the device; every call, including a restore,
                // updates Constant.BRIGHTNESS and the chip row.
                if (isTouch) {
                    DeviceUtils.DeviceBrightness(i);
                }
                Constant.BRIGHTNESS = i;
                // Only exact matches light a chip. For example, 75 selects position 2, while any
                // other value, such as 60, passes -1 so that no chip is highlighted.
                switch (i) {
                    case 25:
                        adapter1.setCurposition(0);
                        break;
                    case 50:
                        adapter1.setCurposition(1);
                        break;
                    case 75:
                        adapter1.setCurposition(2);
                        break;
                    case 100:
                        adapter1.setCurposition(3);
                        break;
                    default:
                        adapter1.setCurposition(-1);
                }
            }
        });

        binding.seekbar2.setOnChangeProgressListener(new SeekBarView.OnChangeProgressListener() {
            @Override
            public void onchange(int i, boolean isTouch) {
                if (isTouch) {
                    // Sends the value divided by 100 with integer division: 5600 becomes 56, and
                    // 5650 also becomes 56.
                    DeviceUtils.DeviceColorTemp(i / 100);
                }
                Constant.COLOR_TEMPERATURE = i;
                switch (i) {
                    case 2700:
                        adapter2.setCurposition(0);
                        break;
                    case 3200:
                        adapter2.setCurposition(1);
                        break;
                    case 5600:
                        adapter2.setCurposition(2);
                        break;
                    case 6500:
                        adapter2.setCurposition(3);
                        break;
                    default:
                        adapter2.setCurposition(-1);
                }
            }
        });
        binding.seekbar3.setOnChangeProgressListener(new SeekBarView.OnChangeProgressListener() {
            @Override
            public void onchange(int i, boolean isTouch) {
                if (isTouch) {
                    DeviceUtils.DevideGM(i);
                }
                Constant.GM = i;
                // The GM presets are symmetric around 0: -25, 0 and 25 map to positions 0, 1 and
                // 2.
                switch (i) {
                    case -25:
                        adapter3.setCurposition(0);
                        break;
                    case 0:
                        adapter3.setCurposition(1);
                        break;
                    case 25:
                        adapter3.setCurposition(2);
                        break;
                    default:
                        adapter3.setCurposition(-1);
                }
            }
        });

        binding.cctDevicePower.setOnClickListener(view -> {
            changePower();
        });

        binding.cctDeviceFan.setOnClickListener(view -> {
            // Flips the cached fan state rather than reading the device, so the button and
            // deviceInfo match the command just sent.
            boolean open = !deviceInfo.isFanStatus();
            DeviceUtils.DeviceFanSwitch(open);
            binding.cctDeviceFan.setSelected(open);
            deviceInfo.setFanStatus(open);
        });


        // Chip taps drive the slider with true, the flag that initSeekbar sets to false; positions
        // outside 0 to 3 do nothing.
        adapter1.setOnItemClickListener(new CCTButtonAdapter.OnItemClickListener() {
            @Override
            public void onSelect(int position) {
                switch (position) {
                    case 0:
                        binding.seekbar1.setSeekBarProgress(25, true);
                        break;
                    case 1:
                        binding.seekbar1.setSeekBarProgress(50, true);
                        break;
                    case 2:
                        binding.seekbar1.setSeekBarProgress(75, true);
                        break;
                    case 3:
                        binding.seekbar1.setSeekBarProgress(100, true);
                        break;
                }
            }
        });

        adapter2.setOnItemClickListener(new CCTButtonAdapter.OnItemClickListener() {
            @Override
            public void onSelect(int position) {
                switch (position) {
                    case 0:
                        binding.seekbar2.setSeekBarProgress(2700, true);
                        break;
                    case 1:
                        binding.seekbar2.setSeekBarProgress(3200, true);
                        break;
                    case 2:
                        binding.seekbar2.setSeekBarProgress(5600, true);
                        break;
                    case 3:
                        binding.seekbar2.setSeekBarProgress(6500, true);
                        break;
                }
            }
        });

        adapter3.setOnItemClickListener(new CCTButtonAdapter.OnItemClickListener() {
            @Override
            public void onSelect(int position) {
                switch (position) {
                    case 0:
                        binding.seekbar3.setSeekBarProgress(-25, true);
                        break;
                    case 1:
                        binding.seekbar3.setSeekBarProgress(0, true);
                        break;
                    case 2:
                        binding.seekbar3.setSeekBarProgress(25, true);
                        break;
                }
            }
        });

        // The dialog is shown before its listener is attached, which works because its confirm
        // handler reads the listener only when clicked.
        binding.cctSave.setOnClickListener(view -> {
            SaveSceneDialog saveSceneDialog = new SaveSceneDialog(getActivity());
            saveSceneDialog.show();
            saveSceneDialog.setOnItemClick(new SaveSceneDialog.OnItemClick() {
                @Override
                public void setConfirm() {
                    // Empty input shows the limit toast and keeps the dialog open; names made only
                    // of whitespace pass this check.
                    if (!TextUtils.isEmpty(saveSceneDialog.getModifyName())) {
                        List<SceneInfo> sceneInfoList = MMLEDRepository.getInstance(App.getInstance()).findAllSceneInfo();
                        // Exact, case-sensitive match against every saved scene; a clash shows a
                        // toast and returns with the dialog still open, so the user can edit the
                        // name.
                        for (SceneInfo sceneInfo : sceneInfoList) {
                            if (sceneInfo.getSceneName().equals(saveSceneDialog.getModifyName())) {
                                Toast.makeText(getContext(), getString(R.string.scene_name_exist), Toast.LENGTH_SHORT).show();
                                return;
                            }
                        }

                        SceneInfo sceneInfo = new SceneInfo();
                        // Type 0, with the data fields built from the current slider positions;
                        // for example, brightness 75 gives L:75% and GM -25 gives GM:-25.
                        sceneInfo.setType(0);
                        sceneInfo.setSceneName(saveSceneDialog.getModifyName());
                        sceneInfo.setData1("L:" + binding.seekbar1.getProgress() + "%");
                        sceneInfo.setData2("CCT:" + binding.seekbar2.getProgress() * 100 + "k");
                        sceneInfo.setData3("GM:" + binding.seekbar3.getProgress());

                        // The insert is followed by a full re-read that is used only to log the
                        // new count.
                        MMLEDRepository.getInstance(App.getInstance()).insert(sceneInfo);
                        List<SceneInfo> sceneInfoList1 = MMLEDRepository.getInstance(App.getInstance()).findAllSceneInfo();
                        Log.d("dddd", "setConfirm: " + sceneInfoList1.size());
                        saveSceneDialog.dismiss();
                    } else {
                        Toast.makeText(getActivity(), getString(R.string.limit), Toast.LENGTH_SHORT).show();
                    }
                }
            });

        });
        // Swallows taps on the overlay shown while the device is off
        binding.rlNoClick.setOnClickListener(view -> {

        });
        // Second power control, running the same toggle as cctDevicePower.
        binding.cctDevicePower1.setOnClickListener(view->{
            changePower();
        });
    }

    /**
     * Toggles from the cached state rather than a device read: it sends the switch command, then
     * updates the button, deviceInfo and overlay to match it.
     */
    private void changePower(){
        boolean open = !deviceInfo.isStatus();
        DeviceUtils.DeviceSwitch(open);
        binding.cctDevicePower.setSelected(open);
        deviceInfo.setStatus(open);
        binding.rlNoClick.setVisibility(deviceInfo.isStatus() ? View.GONE : View.VISIBLE);
    }
}
