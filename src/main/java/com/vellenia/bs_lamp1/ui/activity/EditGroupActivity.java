/*
 * Shows the devices of one group and lets the user remove the selected ones, or open
 * CreateGroupActivity to add more. The group comes in as an intent extra, but dataMake reloads it
 * from the repository by id on every onResume. Because of that, devices added in
 * CreateGroupActivity show up on return. Removing a device rebuilds the selection, deletes the
 * matching devices by address, marks the group unconnected if no connected device is left, and
 * saves the list as JSON. A handler message then hides the loading dialog and reloads the list.
 */
package com.vellenia.bs_lamp1.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.vellenia.bs_lamp1.ActivityCollector;
import com.vellenia.bs_lamp1.App;
import com.vellenia.bs_lamp1.database.MMLEDRepository;
import com.vellenia.bs_lamp1.databinding.ActivityEditGroupBinding;
import com.vellenia.bs_lamp1.entity.DeviceInfo;
import com.vellenia.bs_lamp1.entity.GroupInfo;
import com.vellenia.bs_lamp1.ui.adapter.EditDeviceAdapter;
import com.vellenia.bs_lamp1.ui.dialog.DeleteLoadingDialog;
import com.vellenia.bs_lamp1.utils.GsonUtils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class EditGroupActivity extends BaseActivity {

    /**
     * Static reference set in onCreate and used as the context for the dialog and for the
     * add-device intent.
     */
    public static EditGroupActivity instance;
    private ActivityEditGroupBinding binding;
    private EditDeviceAdapter adapter;
    private List<DeviceInfo> selectDeviceList;
    /**
     * Replaced in onCreate by the intent extra, then by the repository copy in each dataMake.
     */
    private GroupInfo groupInfo = new GroupInfo();
    private List<DeviceInfo> deviceInfos = new ArrayList<>();
    private String TAG = "EditGroupActivity";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityEditGroupBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        instance = this;
        ActivityCollector.addActivity(this);
        // dataMake later reads this object's id, so the screen relies on the extra being supplied.
        groupInfo = (GroupInfo) getIntent().getSerializableExtra("groupInfo");
        initView();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs after initView has created the adapter, both on first start and each time the user
        // comes back.
        dataMake();
    }

    private void dataMake() {
        // Looks the group up again by id, so the stored device list replaces any earlier copy.
        groupInfo = MMLEDRepository.getInstance(App.getInstance()).findGroupInfo(groupInfo.getId());
        deviceInfos = groupInfo.getDeviceList();
        adapter.refreshList(deviceInfos);
        adapter.notifyDataSetChanged();
    }


    private void initView() {
        // Created before the click handlers and the Handler, which both use it.
        deleteLoadingDialog = new DeleteLoadingDialog(instance);
        deleteLoadingDialog.fullEdging(instance);
        if (groupInfo != null) {
            if (!groupInfo.getName().isEmpty()) {
                binding.groupName.setText(groupInfo.getName());
            }
        }
        binding.editGroupBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        if (groupInfo != null) {
            deviceInfos = groupInfo.getDeviceList();
            Log.d("dddd", "initView: deviceInfos.size = " + deviceInfos.size());
        }
        // With no group the adapter gets the initial empty list.
        adapter = new EditDeviceAdapter(this, deviceInfos);
        binding.rv.setLayoutManager(new LinearLayoutManager(this));
        binding.rv.setAdapter(adapter);
        adapter.setOnItemClickListener(new EditDeviceAdapter.OnItemClickListener() {
            @Override
            public void onSelect(DeviceInfo deviceInfo) {
                changeView();
            }
        });
        binding.removeDevice.setOnClickListener(view -> {
            // Rebuilds the selection first, so selectDeviceList is set even if no item was tapped.
            changeView();
            // Presses are ignored while the dialog is showing.
            if (!deleteLoadingDialog.isShow()) {
                deleteLoadingDialog.show();
                if (selectDeviceList.size() > 0) {
                    List<DeviceInfo> infoList = groupInfo.getDeviceList();
                    for (DeviceInfo deviceInfo : selectDeviceList) {
                        Log.d(TAG, "initView: info = " + deviceInfo.getName());
                        for (Iterator<DeviceInfo> iterator = infoList.iterator(); iterator.hasNext(); ) {
                            DeviceInfo info = iterator.next();
                            // Matches by address, so every entry with the selected address is
                            // removed.
                            if (deviceInfo.getAddress().equals(info.getAddress())) {
                                iterator.remove(); //从组设备列表中移除选择的设备
                            }
                        }
                    }
                    // Stays true when no remaining device reports connected, including when the
                    // list ends up empty.
                    boolean allFalse = true;
                    for (DeviceInfo d : infoList) {
                        if (d.isConnect()) {
                            allFalse = false;
                            Log.e(TAG, "initView: " + d.getReName() + " " + d.getName());
                            break;
                        }
                    }
                    //组内无已连接设备时标记组为未连接
                    if (allFalse) {
                        groupInfo.setConnect(false);
                    }
                    groupInfo.setDeviceInfoList(GsonUtils.GsonString(infoList));
                    MMLEDRepository.getInstance(App.getInstance()).update(groupInfo);
                }
                // The dialog is hidden through the handler message, and the list is reloaded both
                // here and in handleMessage.
                handler.sendEmptyMessage(0);
                dataMake();
            }
        });
        binding.addDevice.setOnClickListener(view -> {
            Intent intent = new Intent(instance, CreateGroupActivity.class);
            // Because the group has a non-empty name, CreateGroupActivity opens in add mode and
            // skips devices already in it.
            intent.putExtra("groupInfo", groupInfo);
            startActivity(intent);
        });
    }

    private DeleteLoadingDialog deleteLoadingDialog;
    /**
     * Only message 0 is handled: it hides the dialog if it is showing and reloads the group.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 0) {
                if (deleteLoadingDialog.isShow()) {
                    deleteLoadingDialog.dismiss();
                }
                dataMake();
            }
        }
    };

    /**
     * 改变选择状态
     */
    private void changeView() {
        // Reads the flags on deviceInfos, the list the adapter currently shows.
        selectDeviceList = new ArrayList<>();
        for (DeviceInfo deviceInfo : deviceInfos) {
            if (deviceInfo.isSelect()) {
                selectDeviceList.add(deviceInfo);
            }
        }
    }

}
