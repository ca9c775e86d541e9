/*
 * Shows the stored scene list for a lamp and lets the user apply, rename or delete scenes and
 * switch the lamp's power. onCreateView inflates the layout and builds the list and its listeners.
 * sendPage must come afterwards: it picks the target device and reloads the scenes. Applying a
 * scene sends brightness and colour commands through DeviceUtils, copies the values into
 * Constant's shared fields, and passes the scene type to the host's listener.
 */
package com.vellenia.bs_lamp1.ui.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.vellenia.blelibrary.core.DeviceConnectedBus2;
import com.vellenia.bs_lamp1.App;
import com.vellenia.bs_lamp1.R;
import com.vellenia.bs_lamp1.ble.SjtyBleDevice;
import com.vellenia.bs_lamp1.constant.Constant;
import com.vellenia.bs_lamp1.database.MMLEDRepository;
import com.vellenia.bs_lamp1.databinding.FragmentSceneBinding;
import com.vellenia.bs_lamp1.entity.DeviceInfo;
import com.vellenia.bs_lamp1.entity.SceneInfo;
import com.vellenia.bs_lamp1.ui.activity.ControlActivity;
import com.vellenia.bs_lamp1.ui.adapter.SceneAdapter;
import com.vellenia.bs_lamp1.ui.dialog.RenameDialog;
import com.vellenia.bs_lamp1.ui.dialog.SceneMoreDialog;
import com.vellenia.bs_lamp1.utils.DeviceUtils;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class SceneFragment extends Fragment {
    FragmentSceneBinding binding;
    /**
     * Starts as a new DeviceInfo so changePower has an object to read before refreshDeviceInfo
     * picks a device.
     */
    DeviceInfo deviceInfo = new DeviceInfo();
    SceneAdapter adapter;
    List<SceneInfo> sceneInfoList = new ArrayList<>();
    /**
     * Set to true at the end of initView and back to false in onDestroyView or onDestroy, so the
     * host can tell whether the list and listeners are set up.
     */
    public boolean loaded=false;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentSceneBinding.inflate(inflater, container, false);
        RelativeLayout view = binding.getRoot();
        initView();
        return view;
    }

    /**
     * Call only after onCreateView, because refreshSCeneList uses the adapter that initView
     * creates.
     */
    public void sendPage() {
        refreshDeviceInfo();
        refreshSCeneList();
    }

    @Override
    public void onDestroyView() {
        Log.d("dddddddddd", "onDestroyView: ");
        super.onDestroyView();
        loaded=false;
    }

    /**
     * Re-reads every scene from the repository and hands the new list to the adapter, so deletes
     * and renames show up.
     */
    private void refreshSCeneList() {
        sceneInfoList = MMLEDRepository.getInstance(App.getInstance()).findAllSceneInfo();
        adapter.refreshList(sceneInfoList);
        adapter.notifyDataSetChanged();
    }

    /**
     * When ControlActivity.deviceInfos is null, the stored record of the last connected device is
     * kept. When the one flag is set, the first entry is used. Otherwise, the break leaves only
     * the inner loop, so the last listed device whose address matches any connected MAC wins. For
     * example, with [A, B] both connected, B is chosen.
     */
    private void refreshDeviceInfo() {
        if (ControlActivity.deviceInfos == null) {
            Collection<SjtyBleDevice> allConnectDevice = DeviceConnectedBus2.getInstance(App.getInstance()).getAllConnectDevice();
            for (final SjtyBleDevice sjtyBleDevice : allConnectDevice) {
                deviceInfo = MMLEDRepository.getInstance(getContext()).findDeviceInfo(sjtyBleDevice.mMac);
            }
        } else {
            if (ControlActivity.one) {
                deviceInfo = ControlActivity.deviceInfos.get(0);
            } else {
                for (DeviceInfo info : ControlActivity.deviceInfos) {
                    Collection<SjtyBleDevice> allConnectDevice = DeviceConnectedBus2.getInstance(App.getInstance()).getAllConnectDevice();
                    for (final SjtyBleDevice sjtyBleDevice : allConnectDevice) {
                        if (info.getAddress().equals(sjtyBleDevice.mMac)) {
                            deviceInfo = info;
                            break;
                        }
                    }
                }
            }
        }
        // deviceInfo is still updated when there is no view; only the widget updates are skipped.
        if (binding == null) {
            return;
        }
        binding.sceneDevicePower.setSelected(deviceInfo.isStatus());
        // The rlNoClick overlay is shown while the lamp is off and hidden while it is on.
        binding.rlNoClick.setVisibility(deviceInfo.isStatus() ? View.GONE : View.VISIBLE);
    }

    /**
     * Reads the scenes and attaches the adapter before initListener, because initListener
     * registers on that adapter.
     */
    private void initView() {
        sceneInfoList = MMLEDRepository.getInstance(App.getInstance()).findAllSceneInfo();
        adapter = new SceneAdapter(getContext(), sceneInfoList);
        binding.rv.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.rv.setAdapter(adapter);
        initListener();
        loaded=true;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        loaded=false;
    }

    private void initListener() {
        // The empty listener makes the overlay take taps, so the controls under it do not react
        // while the power is off.
        binding.rlNoClick.setOnClickListener(view -> {

        });

        // Both power buttons share the same toggle.
        binding.sceneDevicePower.setOnClickListener(view -> {
            changePower();
        });

        binding.sceneDevicePower1.setOnClickListener(view -> {
            changePower();
        });

        adapter.setOnItemClickListener(new SceneAdapter.OnItemClickListener() {
            @Override
            public void onSelect(SceneInfo sceneInfo) {
                // A tap on a scene opens a menu offering delete or rename for that scene.
                SceneMoreDialog dialog = new SceneMoreDialog(getContext());
                dialog.fullEdging(getActivity());
                dialog.show();
                dialog.setOnItemClick(new SceneMoreDialog.OnItemClick() {
                    @Override
                    public void delete() {
                        MMLEDRepository.getInstance(App.getInstance()).delete(sceneInfo);
                        refreshSCeneList();
                    }

                    @Override
                    public void rename() {
                        RenameDialog renameDialog = new RenameDialog(getContext());
                        renameDialog.setEditText(sceneInfo.getSceneName());
                        if (!renameDialog.isShow()) {
                            renameDialog.show();
                        }
                        renameDialog.setOnItemClick(new RenameDialog.OnItemClick() {
                            @Override
                            public void setConfirm() {
                                // An empty name leaves the dialog open and shows the limit
                                // message. A name equal to any stored scene's name is rejected,
                                // including the scene's own current name.
                                if (!TextUtils.isEmpty(renameDialog.getModifyName())) {
                                    List<SceneInfo> infoList = MMLEDRepository.getInstance(App.getInstance()).findAllSceneInfo();
                                    for (SceneInfo info : infoList) {
                                        if (info.getSceneName().equals(renameDialog.getModifyName())) {
                                            Toast.makeText(getContext(), getString(R.string.scene_name_exist), Toast.LENGTH_SHORT).show();
                                            return;
                                        }
                                    }
                                    // The scene is fetched again by id before its name is set and
                                    // updated. If it is no longer found, nothing is written, but
                                    // the dialog still closes and the list still reloads.
                                    SceneInfo findSceneInfo = MMLEDRepository.getInstance(App.getInstance()).findSceneInfo(sceneInfo.getId());
                                    if (findSceneInfo != null) {
                                        findSceneInfo.setSceneName(renameDialog.getModifyName());
                                        MMLEDRepository.getInstance(App.getInstance()).update(findSceneInfo);
                                    }
                                    renameDialog.dismiss();
                                    refreshSCeneList();
                                } else {
                                    Toast.makeText(getActivity(), getString(R.string.limit), Toast.LENGTH_SHORT).show();
                                }
                            }
                        });
                    }
                });
            }

            @Override
            public void onSendScene(SceneInfo sceneInfo) {
                // Stored values carry a leading prefix and, for data1/data2, one trailing character
                if (sceneInfo.getType() == 0) {
                    // For example, a stored data1 of "xx50y" keeps "50" once its two leading
                    // characters and its last character are removed. data2 drops four leading
                    // characters and one trailing one; data3 drops three leading ones. Any input
                    // that does not parse as an integer throws.
                    String data1 = sceneInfo.getData1().substring(2);
                    String brightness = data1.substring(0, data1.length() - 1);
                    String data2 = sceneInfo.getData2().substring(4);
                    String colorTemperature = data2.substring(0, data2.length() - 1);
                    String gm = sceneInfo.getData3().substring(3);
                    DeviceUtils.DeviceBrightness(Integer.parseInt(brightness));
                    // The device gets the colour temperature divided by 100, while Constant keeps
                    // the full value. For example, 5600 is sent as 56 and stored as 5600.
                    DeviceUtils.DeviceColorTemp(Integer.parseInt(colorTemperature) / 100);
                    DeviceUtils.DevideGM(Integer.parseInt(gm));
                    Constant.BRIGHTNESS = Integer.parseInt(brightness);
                    Constant.COLOR_TEMPERATURE = Integer.parseInt(colorTemperature);
                    Constant.GM = Integer.parseInt(gm);
                } else {
                    // For other scene types, each of the three fields drops two leading
                    // characters, and data1 and data2 also drop one trailing character.
                    String data1 = sceneInfo.getData1().substring(2);
                    String brightness = data1.substring(0, data1.length() - 1);
                    String data2 = sceneInfo.getData2().substring(2);
                    String hue = data2.substring(0, data2.length() - 1);
                    String saturation = sceneInfo.getData3().substring(2);
                    DeviceUtils.DeviceBrightness(Integer.parseInt(brightness));
                    DeviceUtils.DeviceHSL(Integer.parseInt(hue), Integer.parseInt(saturation), Integer.parseInt(brightness), true);
                    Constant.BRIGHTNESS = Integer.parseInt(brightness);
                    Constant.HUE = Integer.parseInt(hue);
                    Constant.SATURATION = Integer.parseInt(saturation);
                }
                // Tells the host which scene type was applied, if a listener is set.
                if (onItemClickListener != null) {
                    onItemClickListener.onSelect(sceneInfo.getType());
                }
            }
        });
    }

    /**
     * Flips the in-memory status, sends the switch command, then updates the button and the
     * overlay to match. The repository is not written here.
     */
    private void changePower() {
        boolean status = !deviceInfo.isStatus();
        DeviceUtils.DeviceSwitch(status);
        binding.sceneDevicePower.setSelected(status);
        deviceInfo.setStatus(status);
        binding.rlNoClick.setVisibility(deviceInfo.isStatus() ? View.GONE : View.VISIBLE);
    }

    /**
     * Set by the host; it may stay null, and onSendScene checks for that.
     */
    private OnItemClickListener onItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void onSelect(int type);
    }

}
