/*
 * The main screen of the lamp app: it lists stored lamps that currently have a live connection,
 * and it lists saved groups, both rebuilt from MMLEDRepository by dataMake after almost every
 * change. BLE work goes through BleManager2 and mCallbackHelper: a 30 s scan fills scanDeviceList
 * and reconnects on its own to Constant.lastMac. A finished connection waits for notifications,
 * then marks the database records connected and moves the group chain held in moreConnectAddress
 * on to its next member. Incoming notification frames are parsed into the device record and into
 * every group copy of it. The Handler message MSG_DIS_DIALOG closes the loading dialog; its
 * pending 10 s copy also marks the window in which failed connects are retried.
 */
package com.vellenia.bs_lamp1.ui.activity;

import android.app.Activity;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.le.ScanResult;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;
import com.vellenia.blelibrary.IBleCheck;
import com.vellenia.blelibrary.base.impl.BaseDevice;
import com.vellenia.blelibrary.base.interfaces.NotificationFilsh;
import com.vellenia.blelibrary.core.BleManager2;
import com.vellenia.blelibrary.core.DeviceConnectedBus2;
import com.vellenia.blelibrary.core.callbak.BleCallbackHelper;
import com.vellenia.blelibrary.utils.StringHexUtils;
import com.vellenia.bs_lamp1.App;
import com.vellenia.bs_lamp1.R;
import com.vellenia.bs_lamp1.ble.BlueToothUtils;
import com.vellenia.bs_lamp1.ble.GetData;
import com.vellenia.bs_lamp1.ble.SjtyBleDevice;
import com.vellenia.bs_lamp1.constant.Constant;
import com.vellenia.bs_lamp1.database.MMLEDRepository;
import com.vellenia.bs_lamp1.databinding.ActivityMainBinding;
import com.vellenia.bs_lamp1.entity.DeviceInfo;
import com.vellenia.bs_lamp1.entity.GroupInfo;
import com.vellenia.bs_lamp1.ui.adapter.DeviceListAdapter;
import com.vellenia.bs_lamp1.ui.adapter.GroupListAdapter;
import com.vellenia.bs_lamp1.ui.dialog.DeviceMoreDialog;
import com.vellenia.bs_lamp1.ui.dialog.GroupMoreDialog;
import com.vellenia.bs_lamp1.ui.dialog.LoadingDialog;
import com.vellenia.bs_lamp1.ui.dialog.RenameDialog;
import com.vellenia.bs_lamp1.utils.DisplayUtils;
import com.vellenia.bs_lamp1.utils.GsonUtils;
import com.vellenia.bs_lamp1.utils.SharedPreferencesUtils;
import com.vellenia.bs_lamp1.utils.VersionUtils;
import com.vellenia.util.dialog.DialogPyUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

/**
 * Serves as the click listener for both add-device buttons and as the IBleCheck host, supplying
 * the activity, the permission callback and the location text; its completion hook
 * checkPrerequisiteCompletioned starts a scan.
 */
public class MainActivity extends BaseActivity implements View.OnClickListener, IBleCheck {

    /**
     * Static flag holding the last BlueToothUtils.checkBlue result, set in
     * checkPrerequisiteCompletioned and in the permission callback; the connect handlers rerun the
     * prerequisite check while it is false.
     */
    public static boolean isOpenBlue;
    private ActivityMainBinding mainBinding;
    DeviceListAdapter deviceListAdapter;
    GroupListAdapter groupListAdapter;
    public static boolean enable;
    /**
     * Decides whether the guidance overlay shows when message 0 fires 3 s after initView;
     * navigating away from the list sets it to false.
     */
    private boolean firstOpen = true;
    /**
     * Static reference set in onCreate and used as the Context for dialogs, intents and repository
     * calls, including those made from BLE callbacks.
     */
    public static MainActivity instance;
    /**
     * Holds the stored devices that DeviceConnectedBus2 reports as connected; dataMake clears and
     * refills it, and it is passed whole to ControlActivity by the control tab.
     */
    private List<DeviceInfo> deviceInfoList = Collections.synchronizedList(new ArrayList<>());
    /**
     * Addresses seen in the current scan, one entry per address; an entry leaves when that lamp
     * connects or disconnects, and canConnect matches group members against it.
     */
    private List<DeviceInfo> scanDeviceList = new ArrayList<>();
    private LoadingDialog deleteLoadingDialog;
    private DeviceMoreDialog deviceMoreDialog;
    /**
     * Reassigned from the repository on every dataMake, so any element kept from an earlier call
     * is a different object from what the adapter now shows.
     */
    private List<GroupInfo> groupInfoList = new ArrayList<>();
    /**
     * The group last tapped or opened in its menu; MSG_EDIT_GROUP sends it to EditGroupActivity,
     * and the end of a connect chain passes it to controlGroup.
     */
    private GroupInfo curGroupInfo;
    /**
     * True while canConnect's chain is connecting group members, so connectCompleteCallback calls
     * changeGroupStatus; reset after each completed connection and when a single lamp is tapped.
     */
    private boolean groupConnect = false;
    /**
     * Id of the group whose connect was tapped; changeGroupStatus loads that group fresh from the
     * repository by this id.
     */
    private int groupId;

    /**
     * Last state sent by the all-power button; it is flipped back when no connected device or
     * group took the change.
     */
    private boolean status;
    /**
     * Set when an already connected group is tapped, so connectDevice(List) opens ControlActivity
     * once the chain empties; onStart clears it so a later chain does not reopen the page.
     */
    boolean control = false;


    /**
     * Builds the views and the popup, restores the last MAC, then shows the privacy dialog;
     * scanning starts only from that dialog's confirm path or from later permission and scan
     * callbacks.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mainBinding = ActivityMainBinding.inflate(getLayoutInflater());
        setContentView(mainBinding.getRoot());
        instance = this;

        // Read before initView so the 3 s guidance message uses the stored value; onResume then
        // writes false, so only the very first launch keeps true in memory and shows the overlay.
        SharedPreferences sp = getSharedPreferences("cun", Context.MODE_PRIVATE);
        firstOpen = sp.getBoolean("firstOpen", true);

        //初始化视图
        initView();

        //初始化-appInfo,popupWindow
        initPopupWindow();

        // Restored so scanDeviceCallBack can reconnect automatically to the lamp connected last
        // time.
        Constant.lastMac = SharedPreferencesUtils.getString(this, "lastMac");
        Log.e(TAG, "onCreate: ");

        //阅读并同意隐私协议和服务
        DialogPyUtil.showPy(this, new DialogPyUtil.IPyCallback() {
            @Override
            public void sure() {
                //如果申请到权限
                boolean granted = XXPermissions.isGranted(MainActivity.this, getBlePermissions());
                Log.e(TAG, "sure: " + granted);
                if (granted) {
                    checkPrerequisiteAndCompletion(MainActivity.this);

                }
            }

            @Override
            public void cancel() {
                finish();
            }
        }, new DialogPyUtil.ISeeContent() {
            @Override
            public void goAgreement() {
                Log.d("dddddd", "goAgreement: ");
                // The agreement link passes type 1 and the privacy link type 0; the popup's
                // privacy row starts PrivacyActivity with no type extra.
                Intent intent = new Intent(instance, PrivacyActivity.class).putExtra("type", 1);
                startActivity(intent);
            }

            @Override
            public void goPrivacy() {
                Intent intent = new Intent(instance, PrivacyActivity.class).putExtra("type", 0);
                startActivity(intent);
            }
        });


    }


    @Override
    protected void onStart() {
        super.onStart();
        // Runs on every return to the screen, so a group opened through control before leaving
        // cannot open ControlActivity again when a later chain finishes.
        control = false;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The callback is registered here and removed in onPause and onDestroy, so scan and
        // connection events reach this screen only while it is in front, again after a prompt.
        BleManager2.getInstance(App.getInstance()).registerCallback(mCallbackHelper);
        // Rebuilds both lists on each resume, then records that the first launch is over.
        dataMake();
        saveData();

        // Every lamp that is still connected gets setPage(0, null) when this screen comes back to
        // the front.
        Collection<SjtyBleDevice> allDevice = DeviceConnectedBus2.getInstance(App.getInstance()).getAllConnectDevice();
        for (SjtyBleDevice sjtyBleDevice : allDevice) {
            sjtyBleDevice.setPage(0, null);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Stopping the scan and removing the callback here means a scan timeout cannot restart
        // scanning while another screen is in front.
        BleManager2.getInstance(getApplication()).stopScan();
        BleManager2.getInstance(getApplication()).unRegisterCallback(mCallbackHelper);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        saveData();
        // The connected-device registry is cleared and all pending handler work is dropped, so no
        // delayed dismissal, reconnect or dialog show runs after destruction.
        DeviceConnectedBus2.getInstance(App.getInstance()).removeAllDevice();
        BleManager2.getInstance(App.getInstance()).stopScan();
        BleManager2.getInstance(App.getInstance()).unRegisterCallback(mCallbackHelper);
        handler.removeCallbacksAndMessages(null);
    }

    /**
     * Writes only the first-open flag as false; calling it several times has the same effect as
     * calling it once.
     */
    private void saveData() {
        SharedPreferences sp = getSharedPreferences("cun", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.putBoolean("firstOpen", false);
        editor.apply();
    }

    private void initView() {
        // Both dialogs are created once and reused; the delete paths and connectDevice check
        // isShow before showing the loading dialog.
        deleteLoadingDialog = new LoadingDialog(instance);
        deviceMoreDialog = new DeviceMoreDialog(instance);
        //切换效果
        mainBinding.include1.managerIv.setImageResource(R.mipmap.manager_focus);
        mainBinding.include1.controlIv.setImageResource(R.mipmap.control);

        // Message 0 sets the guidance overlay from firstOpen 3 s after the views are built.
        handler.sendEmptyMessageDelayed(0, 3000);

        //收集已连接的灯
        for (DeviceInfo deviceInfo : MMLEDRepository.getInstance(App.getInstance()).getAllDevice()) {
            // Only stored lamps that DeviceConnectedBus2 still holds are collected, and only those
            // get their state reset below.
            BaseDevice connectedDevice = DeviceConnectedBus2.getInstance(App.getInstance()).getDevice(deviceInfo.getAddress());
            if (connectedDevice != null) {
                synchronized (deviceInfoList) {
                    deviceInfoList.add(deviceInfo);//遍历后把灯添加到设备列表中，方便之后点击
                }
            }
        }
        //将所有灯先置为关灯
        for (int i = 0; i < deviceInfoList.size(); i++) {
            DeviceInfo deviceInfo = deviceInfoList.get(i);
            deviceInfo.setConnect(false);
            deviceInfo.setStatus(false);
            deviceInfo.setFanStatus(false);
            //更新数据库
            MMLEDRepository.getInstance(instance).update(deviceInfo);
        }
        //将所有分组及其中的灯先置为断开
        groupInfoList = MMLEDRepository.getInstance(instance).getAllGroup();
        for (int i = 0; i < groupInfoList.size(); i++) {
            GroupInfo groupInfo = groupInfoList.get(i);
            groupInfo.setConnect(false);
            groupInfo.setStatus(false);
            List<DeviceInfo> deviceList = groupInfo.getDeviceList();
            for (DeviceInfo deviceInfo : deviceList) {
                deviceInfo.setConnect(false);
                deviceInfo.setStatus(false);
                deviceInfo.setFanStatus(false);
            }
            String listStr = GsonUtils.GsonString(deviceList);
            groupInfo.setDeviceInfoList(listStr);
            //更新数据库
            MMLEDRepository.getInstance(instance).update(groupInfo);
        }
        // The adapter starts with every stored device; the dataMake call in onResume then narrows
        // the list to the connected ones.
        deviceInfoList = MMLEDRepository.getInstance(instance).getAllDevice();
        deviceListAdapter = new DeviceListAdapter(this, deviceInfoList);
        mainBinding.rv1.setLayoutManager(new LinearLayoutManager(this));
        mainBinding.rv1.setAdapter(deviceListAdapter);

        groupListAdapter = new GroupListAdapter(this, groupInfoList);
        mainBinding.rv2.setLayoutManager(new LinearLayoutManager(this));
        mainBinding.rv2.setAdapter(groupListAdapter);

        mainBinding.rv1.setVerticalScrollBarEnabled(true);
        mainBinding.rv1.setScrollbarFadingEnabled(false);
        mainBinding.rv1.setScrollBarFadeDuration(0);

        initListener();
    }

    private void initListener() {
        deviceListAdapter.setOnItemClickListener(new DeviceListAdapter.OnItemClickListener() {
            @Override
            public void onMoreClick(DeviceInfo deviceInfo) {
                // The dialog opens only when it is not already shown, and the listener set after
                // show is rebound to the tapped deviceInfo each time.
                if (!deviceMoreDialog.isShow()) {
                    deviceMoreDialog.show();
                    deviceMoreDialog.fullEdging(instance);
                    deviceMoreDialog.setOnItemClick(new DeviceMoreDialog.OnItemClick() {
                        @Override
                        public void rename() {
                            // The edit field is prefilled with the custom name when there is one,
                            // otherwise with the advertised name.
                            RenameDialog renameDialog = new RenameDialog(instance);
                            if (!TextUtils.isEmpty(deviceInfo.getReName())) {
                                renameDialog.setEditText(deviceInfo.getReName());
                            } else {
                                renameDialog.setEditText(deviceInfo.getName());
                            }
                            if (!renameDialog.isShow()) {
                                renameDialog.show();
                            }
                            renameDialog.setOnItemClick(new RenameDialog.OnItemClick() {
                                @Override
                                public void setConfirm() {
                                    // An empty name shows the limit toast and leaves the dialog
                                    // open; dataMake runs in both cases.
                                    if (!TextUtils.isEmpty(renameDialog.getModifyName())) {
                                        deviceInfo.setReName(renameDialog.getModifyName());
                                        Log.d("dddddddd", "setConfirm: renameDialog.getModifyName() = " + renameDialog.getModifyName());
                                        // The rename goes to the repository record found by
                                        // address and then to that lamp's copy inside every
                                        // group's JSON list, saving each group where a copy
                                        // matched.
                                        DeviceInfo update1 = MMLEDRepository.getInstance(instance).findDeviceInfo(deviceInfo.getAddress());
                                        update1.setReName(renameDialog.getModifyName());
                                        MMLEDRepository.getInstance(instance).update(update1);
                                        Log.d("dddddddd", "setConfirm: info.getRename = " + update1.getReName());
                                        for (GroupInfo groupInfo : groupInfoList) {
                                            List<DeviceInfo> deviceList = groupInfo.getDeviceList();
                                            for (DeviceInfo deviceInfo1 : deviceList) {
                                                if (deviceInfo1.getAddress().equals(deviceInfo.getAddress())) {
                                                    deviceInfo1.setReName(renameDialog.getModifyName());
                                                    String listStr = GsonUtils.GsonString(deviceList);
                                                    groupInfo.setDeviceInfoList(listStr);
                                                    MMLEDRepository.getInstance(App.getInstance()).update(groupInfo);
                                                }
                                            }
                                        }
                                        renameDialog.dismiss();
                                    } else {
                                        Toast.makeText(getActivity(), getString(R.string.limit), Toast.LENGTH_SHORT).show();
                                    }
                                    dataMake();
                                }
                            });
                        }

                        @Override
                        public void delete() {

                            // The loading dialog covers the delete and is closed by the delayed
                            // MSG_DIS_DIALOG below.
                            if (!deleteLoadingDialog.isShow()) {
                                deleteLoadingDialog.show();
                            } else {
                                Log.e(TAG, "delete: deleteLoadingDialog.isShow() ：" + deleteLoadingDialog.isShow());
                            }
                            //断开设备连接
                            DeviceConnectedBus2.getInstance(App.getInstance()).removeDevice(deviceInfo.getAddress());
                            // deleteMac blocks automatic reconnection, since scanDeviceCallBack
                            // and connectDevice(String) both skip it; clearing lastMac too keeps
                            // the next launch from reconnecting to the deleted lamp.
                            Constant.deleteMac = deviceInfo.getAddress();
                            if (Constant.deleteMac.equals(Constant.lastMac)) {
                                Constant.lastMac = "";
                                SharedPreferencesUtils.putString(MainActivity.this, "lastMac", Constant.lastMac);
                            }
                            Log.d("dddddddddd", "delete: 断开蓝牙");
                            //删除数据库数据
                            DeviceInfo deviceInfo1 = MMLEDRepository.getInstance(instance).findDeviceInfo(deviceInfo.getAddress());
                            // The device row is removed from the repository, but its copies inside
                            // groups stay as members and are only marked off and disconnected.
                            MMLEDRepository.getInstance(instance).delete(deviceInfo1);
                            // Group status is recomputed as "any member on"; for example, deleting
                            // lamp A from a group where A was on and B off turns A off, so the
                            // group becomes off.
                            if (groupInfoList.size() > 0) {
                                for (GroupInfo groupInfo : groupInfoList) {
                                    List<DeviceInfo> deviceList = groupInfo.getDeviceList();
                                    for (DeviceInfo deviceInfo2 : deviceList) {
                                        if (deviceInfo1.getAddress().equals(deviceInfo2.getAddress())) {
                                            deviceInfo2.setStatus(false);
                                            deviceInfo2.setConnect(false);
                                            break;
                                        }
                                    }

                                    boolean isStatus = false;
                                    for (DeviceInfo deviceInfo2 : deviceList) {
                                        if (deviceInfo2.isStatus()) {
                                            isStatus = true;
                                            break;
                                        }
                                    }
                                    groupInfo.setStatus(isStatus);
                                    String listStr = GsonUtils.GsonString(deviceList);
                                    groupInfo.setDeviceInfoList(listStr);
                                    groupInfo.setConnect(groupInfo.getDeviceConnect());
                                    //更新数据库
                                    MMLEDRepository.getInstance(App.getInstance()).update(groupInfo);
                                }
                            }
                            dataMake();
                            // Loading dialog is closed after 999 ms by MSG_DIS_DIALOG.
                            handler.sendEmptyMessageDelayed(MSG_DIS_DIALOG, 999);

                        }
                    });
                }
            }

            @Override
            public void onLightOpen(DeviceInfo deviceInfo) {
                // Only lamps marked connected react; the stored status is flipped first and then
                // sent, so a lamp showing on becomes false and deviceSwitch gets 0.
                if (deviceInfo.isConnect()) {
                    BaseDevice device = DeviceConnectedBus2.getInstance(App.getInstance()).getDevice(deviceInfo.getAddress());
                    Log.d(TAG, "onLightOpen: ");
                    if (device != null) {
                        SjtyBleDevice sjtyBleDevice = (SjtyBleDevice) device;
                        if (sjtyBleDevice != null) {
                            deviceInfo.setStatus(!deviceInfo.isStatus());
                            sjtyBleDevice.deviceSwitch(deviceInfo.isStatus() ? 1 : 0, null);
                            DeviceInfo deviceInfo1 = MMLEDRepository.getInstance(instance).findDeviceInfo(deviceInfo.getAddress());
                            deviceInfo1.setStatus(deviceInfo.isStatus());
                            MMLEDRepository.getInstance(instance).update(deviceInfo1);
                        }
                    }
                    dataMake();
                }
            }

            @Override
            public void onConnectDevice(DeviceInfo deviceInfo) {
                // The prerequisite check runs on every tap, and once more while the adapter was
                // last found off.
                checkPrerequisiteAndCompletion(instance);
                Log.d("dddd", "onConnectDevice: isOpenBlue = " + isOpenBlue + " isConnect = " + deviceInfo.isConnect());
                if (!isOpenBlue) {
                    checkPrerequisiteAndCompletion(instance);
                }
                // A disconnected lamp is connected on its own, with no group chain; clearing
                // deleteMac first lets a deleted lamp that is tapped again pass
                // connectDevice(String).
                if (!deviceInfo.isConnect()) {
                    groupConnect = false;
                    //连接设备
                    if (deviceInfo.getAddress().equals(Constant.deleteMac)) {
                        Constant.deleteMac = "";
                    }
                    Log.e(TAG, "sjty_conn onConnectDevice（List）: " + deviceInfo.getAddress());
                    connectDevice(deviceInfo.getAddress());
                } else if (deviceInfo.isConnect()) {
                    //设置控制页
                    firstOpen = false;
                    // A connected lamp opens ControlActivity with a one-element list and the "one"
                    // flag, after dismissing the guidance for good.
                    mainBinding.guidenceLl.setVisibility(View.GONE);
                    saveData();
                    Intent intent = new Intent(instance, ControlActivity.class);
                    List<DeviceInfo> deviceInfoList1 = new ArrayList<>();
                    deviceInfoList1.add(deviceInfo);
                    intent.putExtra("device", (Serializable) deviceInfoList1);
                    intent.putExtra("one", true);
                    startActivity(intent);
                }
            }
        });

        groupListAdapter.setOnItemClickListener(new GroupListAdapter.OnItemClickListener() {
            @Override
            public void onMoreClick(GroupInfo groupInfo) {
                // Remembered so the edit path and a later chain end can use this group.
                curGroupInfo = groupInfo;
                GroupMoreDialog groupMoreDialog = new GroupMoreDialog(instance);
                groupMoreDialog.show();
                groupMoreDialog.fullEdging(instance);
                groupMoreDialog.setOnItemClick(new GroupMoreDialog.OnItemClick() {
                    @Override
                    public void rename() {
                        RenameDialog renameDialog = new RenameDialog(instance);
                        renameDialog.setEditText(groupInfo.getName());
                        if (!renameDialog.isShow()) {
                            renameDialog.show();
                        }
                        renameDialog.setOnItemClick(new RenameDialog.OnItemClick() {
                            @Override
                            public void setConfirm() {
                                // A new name is rejected if any stored group already has it, the
                                // group's own current name included, so renaming A to A shows the
                                // exists toast; a rejected name returns without dismissing.
                                if (!TextUtils.isEmpty(renameDialog.getModifyName())) {
                                    List<GroupInfo> allGroup = MMLEDRepository.getInstance(App.getInstance()).getAllGroup();
                                    for (GroupInfo groupInfo1 : allGroup) {
                                        if (groupInfo1.getName().equals(renameDialog.getModifyName())) {
                                            Toast.makeText(instance, getString(R.string.group_name_exist), Toast.LENGTH_SHORT).show();
                                            return;
                                        }
                                    }
                                    // The name is set on the adapter's object and on a fresh
                                    // repository copy found by id, then saved.
                                    groupInfo.setName(renameDialog.getModifyName());
                                    GroupInfo update1 = MMLEDRepository.getInstance(App.getInstance()).findGroupInfo(groupInfo.getId());
                                    update1.setName(groupInfo.getName());
                                    MMLEDRepository.getInstance(App.getInstance()).update(update1);
                                    renameDialog.dismiss();
                                } else {
                                    Toast.makeText(getActivity(), getString(R.string.limit), Toast.LENGTH_SHORT).show();
                                }
                                groupListAdapter.notifyDataSetChanged();


                            }
                        });
                    }

                    @Override
                    public void edit() {
                        curGroupInfo = groupInfo;
                        // MSG_EDIT_GROUP opens EditGroupActivity for curGroupInfo.
                        handler.sendEmptyMessage(MSG_EDIT_GROUP);
                    }

                    @Override
                    public void delete() {
                        // Only the group row is deleted; member device records are untouched, and
                        // a second tap while the dialog is showing does nothing.
                        if (!deleteLoadingDialog.isShow()) {
                            deleteLoadingDialog.show();

                            //删除数据库
                            GroupInfo update1 = MMLEDRepository.getInstance(App.getInstance()).findGroupInfo(groupInfo.getId());
                            MMLEDRepository.getInstance(App.getInstance()).delete(update1);

                            dataMake();
                            handler.sendEmptyMessageDelayed(MSG_DIS_DIALOG, 999);

                        }
                    }
                });


            }

            @Override
            public void onConnect(GroupInfo groupInfo1) {
                // Kept for controlGroup at the end of a chain and for the edit path.
                curGroupInfo = groupInfo1;
                if (!isOpenBlue) {
                    checkPrerequisiteAndCompletion(instance);
                }
                // A group with no members only shows a toast.
                if (groupInfo1.getDeviceList().size() <= 0) {
                    Toast.makeText(MainActivity.this, getString(R.string.group_no_device), Toast.LENGTH_SHORT).show();
                } else {
                    // 如果群组没有被连接
                    if (!groupInfo1.isConnect()) {
                        Log.e(TAG, "onConnect: " + groupInfo1.getName());
                        // Stored for changeGroupStatus, which runs here for members that are
                        // already connected and later from connectCompleteCallback during the
                        // chain.
                        groupId = groupInfo1.getId();
                        //判断群组有无连接拓展包中单独灯的连接，若有，执行连接
                        for (DeviceInfo deviceInfo1 : groupInfo1.getDeviceList()) {
                            // deviceInfoList holds only connected lamps after dataMake, so a match
                            // means this member is already live and the group counts as connected.
                            for (DeviceInfo deviceInfo2 : deviceInfoList) {
                                Log.e(TAG, "onConnect: info = " + deviceInfo2.getAddress() + " deviceInfo = " + deviceInfo1.getAddress());
                                if (deviceInfo2.getAddress().equals(deviceInfo1.getAddress())) {
                                    groupInfo1.setConnect(true);
                                    changeGroupStatus(deviceInfo1);
                                    dataMake();
                                    break;
                                }
                            }
                        }
                        //查找不到可连接的设备，则状态显示
                        if (!canConnect(groupInfo1)) {
                            // The offline toast appears only when no member was already connected
                            // and none was seen in the current scan.
                            if (!groupInfo1.isConnect()) {
                                Toast.makeText(instance, getString(R.string.group_device_offline), Toast.LENGTH_SHORT).show();
                            }
                        }
                    } else {//有则跳进控制页
                        //设置控制页
                        control = true;
                        // For a connected group, members seen in the scan are connected first and
                        // ControlActivity opens when that chain empties; with none scanned it
                        // opens at once.
                        if (!canConnect(groupInfo1)) {
                            controlGroup(groupInfo1);
                        }
                    }

                }
            }

            @Override
            public void onLightOpen(GroupInfo groupInfo1) {
                if (groupInfo1.isConnect()) {
                    // The target is the opposite of the group's shown status: a group showing off
                    // gives isOpen 1.
                    int isOpen = !groupInfo1.isStatus() ? 1 : 0;
                    //查找这个群组下的所有设备
                    List<DeviceInfo> deviceList = groupInfo1.getDeviceList();
                    // Only members present in DeviceConnectedBus2 are switched and updated; the
                    // others keep their old status in the group JSON, and the group record is
                    // saved once per switched member.
                    for (DeviceInfo deviceInfo1 : deviceList) {
                        BaseDevice device = DeviceConnectedBus2.getInstance(App.getInstance()).getDevice(deviceInfo1.getAddress());
                        if (device != null) {
                            SjtyBleDevice sjtyBleDevice = (SjtyBleDevice) device;
                            deviceInfo1.setStatus(isOpen != 0);
                            //更新拓展包
                            groupInfo1.setStatus(isOpen != 0);
                            String listStr = GsonUtils.GsonString(deviceList);
                            groupInfo1.setDeviceInfoList(listStr);
                            //更新数据库
                            MMLEDRepository.getInstance(App.getInstance()).update(groupInfo1);
                            sjtyBleDevice.deviceSwitch(isOpen, null);
                            DeviceInfo deviceInfo2 = MMLEDRepository.getInstance(App.getInstance()).findDeviceInfo(deviceInfo1.getAddress());
                            if (deviceInfo2 != null) {
                                deviceInfo2.setStatus(isOpen != 0);
                                MMLEDRepository.getInstance(App.getInstance()).update(deviceInfo2);
                            }
                        }
                    }
                    dataMake();
                }

            }
        });

        mainBinding.appInfo.setOnClickListener(v -> {
            Log.e("dddd", "===initListener: " + mPopupWindow.isShowing());
            // Creates the popup again if it is missing, then toggles it, showing it as a dropdown
            // under the info button.
            if (mPopupWindow == null) {
                initPopupWindow();
            }
            if (mPopupWindow.isShowing()) {
                mPopupWindow.dismiss();
            } else {
                mPopupWindow.showAsDropDown(mainBinding.appInfo);
                // Focus and touch settings are applied each time the popup is shown.
                mPopupWindow.setFocusable(true);
                mPopupWindow.setTouchable(true); // 设置PopupWindow可触摸
                mPopupWindow.setOutsideTouchable(true); // 设置非PopupWindow区域可触摸
            }
        });

        // Tapping the overlay hides it and records that the first launch is over.
        mainBinding.guidenceLl.setOnClickListener(v -> {
            mainBinding.guidenceLl.setVisibility(View.GONE);
            saveData();
        });

        mainBinding.include1.controlLl.setOnClickListener(v -> {
            firstOpen = false;
            mainBinding.guidenceLl.setVisibility(View.GONE);
            saveData();
            // The control page opens only when at least one lamp is connected, and it receives the
            // whole connected list.
            int size = DeviceConnectedBus2.getInstance(App.getInstance()).getAllConnectDevice().size();
            if (size > 0) {
                Intent intent = new Intent(instance, ControlActivity.class);
                intent.putExtra("device", (Serializable) deviceInfoList);
                startActivity(intent);
            } else {
                Toast.makeText(this, getString(R.string.to_connect_device), Toast.LENGTH_SHORT).show();
            }

        });

        //添加手动设备
        mainBinding.addDevice1.setOnClickListener(this);
        // Both add buttons share onClick, which opens AddDeviceActivity.
        mainBinding.addDevice2.setOnClickListener(this);

        mainBinding.allPower.setOnClickListener(v -> {
            // Flipped before sending, so the first tap sends "on" when the previous state was off.
            status = !status;
            boolean isSend = false;
            Collection<SjtyBleDevice> allConnectDevice = DeviceConnectedBus2.getInstance(App.getInstance()).getAllConnectDevice();
            for (SjtyBleDevice sjtyBleDevice : allConnectDevice) {
                //设备全部开关
                DeviceInfo deviceInfo = MMLEDRepository.getInstance(App.getInstance()).findDeviceInfo(sjtyBleDevice.mMac);
                // Every connected lamp gets the command, but only records the repository marks
                // connected are saved and counted as sent.
                if (deviceInfo != null && deviceInfo.isConnect()) {
                    deviceInfo.setStatus(status);
                    MMLEDRepository.getInstance(App.getInstance()).update(deviceInfo);
                    isSend = true;
                }
                sjtyBleDevice.deviceSwitch(status ? 1 : 0, null);
            }
            List<GroupInfo> allGroup = MMLEDRepository.getInstance(App.getInstance()).getAllGroup();
            // Connected groups and all their member copies take the new state.
            for (GroupInfo groupInfo : allGroup) {
                //群组全部开关
                if (groupInfo.isConnect()) {
                    groupInfo.setStatus(status);
                    List<DeviceInfo> deviceList = groupInfo.getDeviceList();
                    for (DeviceInfo deviceInfo : deviceList) {
                        deviceInfo.setStatus(status);
                    }
                    String listStr = GsonUtils.GsonString(deviceList);
                    groupInfo.setDeviceInfoList(listStr);
                    //更新数据库
                    MMLEDRepository.getInstance(App.getInstance()).update(groupInfo);
                    isSend = true;
                }
            }
            // With nothing affected the flip is undone: status false becomes true, nothing is
            // connected, so it goes back to false and the button stays unselected.
            if (isSend) {
                mainBinding.allPower.setSelected(status);
            } else {
                status = !status;
            }
            dataMake();
        });

    }

    private void controlGroup(GroupInfo groupInfo1) {
        firstOpen = false;
        mainBinding.guidenceLl.setVisibility(View.GONE);
        saveData();
        // ControlActivity gets the member list plus the group itself, and only when the group has
        // members.
        List<DeviceInfo> deviceList = groupInfo1.getDeviceList();
        if (deviceList.size() > 0) {
            //跳进控制页
            Intent intent = new Intent(instance, ControlActivity.class);
            intent.putExtra("device", (Serializable) deviceList);
            intent.putExtra("group", groupInfo1);
            startActivity(intent);
        }
    }

    //查找这个设备组的设备是否在最新搜索到的科连接设备中
    private boolean canConnect(GroupInfo groupInfo1) {
        // Keeps the members, in group order, that appear in the current scan; for a group [A, B,
        // C] with C and A scanned, the chain is [A, C], a new list so the group is not changed.
        List<DeviceInfo> deviceInfos = new ArrayList<>();
        for (DeviceInfo deviceInfo1 : groupInfo1.getDeviceList()) {
            for (DeviceInfo deviceInfo2 : scanDeviceList) {
                if (deviceInfo2.getAddress().equals(deviceInfo1.getAddress())) {
                    deviceInfos.add(deviceInfo1);
                    // A deleted member found in the scan is allowed again, because the user chose
                    // to connect its group.
                    if (deviceInfo1.getAddress().equals(Constant.deleteMac)) {
                        Constant.deleteMac = "";
                    }
                    break;
                }
            }
        }
        // A non-empty match starts the chain and marks it as a group connect; with none found,
        // nothing is connected and false is returned.
        if (deviceInfos.size() > 0) {
            groupConnect = true;
            connectDevice(deviceInfos);
            return true;
        } else {
            return false;
        }
    }


    /**
     * 数据处理
     */
    public void dataMake() {
        //单独设备list
        deviceInfoList.clear();
        // Each stored device is kept only if DeviceConnectedBus2 has a live entry for its address,
        // so disconnected lamps disappear from the list.
        for (DeviceInfo deviceInfo : MMLEDRepository.getInstance(App.getInstance()).getAllDevice()) {
            BaseDevice connectedDevice = DeviceConnectedBus2.getInstance(App.getInstance()).getDevice(deviceInfo.getAddress());
            if (connectedDevice != null) {
                synchronized (deviceInfoList) {
                    deviceInfoList.add(deviceInfo);//遍历后把灯添加到设备列表中，方便之后点击
                }
            }
        }
        deviceListAdapter.refreshList(deviceInfoList);
        deviceListAdapter.notifyDataSetChanged();
        //群组list
        groupInfoList.clear();
        // Groups are reloaded from the repository and each is saved back as loaded before the
        // adapter is refreshed.
        groupInfoList = MMLEDRepository.getInstance(App.getInstance()).getAllGroup();
        for (int i = 0; i < groupInfoList.size(); i++) {
            GroupInfo groupInfo = groupInfoList.get(i);
            //更新数据库
            MMLEDRepository.getInstance(App.getInstance()).update(groupInfo);
        }
        groupListAdapter.refreshList(groupInfoList);
        groupListAdapter.notifyDataSetChanged();
    }

    //初始化 appInfo 的聚窗
    private PopupWindow mPopupWindow;

    /**
     * Builds the info popup once; its width is fixed at 134 dp and its height wraps the content.
     */
    private void initPopupWindow() {
        mPopupWindow = new PopupWindow();
        // Lets a touch outside the popup dismiss it.
        mPopupWindow.setOutsideTouchable(true);
        // Inflate your custom layout
        View contentView = LayoutInflater.from(this).inflate(R.layout.popup_app_info, null, false);

        // Find views in your custom layout and set click listeners if needed
        LinearLayout llPrivacyPolicy = contentView.findViewById(R.id.ll_privacy_policy);
        // Opens PrivacyActivity with no type extra.
        llPrivacyPolicy.setOnClickListener(v -> {
            startActivity(new Intent(instance, PrivacyActivity.class));
        });

        LinearLayout llHelp = contentView.findViewById(R.id.ll_help);
        llHelp.setOnClickListener(v -> {
        });

        LinearLayout llVersionCode = contentView.findViewById(R.id.ll_version_code);
        llVersionCode.setOnClickListener(v -> {
        });
        TextView tvVersion = contentView.findViewById(R.id.tv_version);
        // The version row shows the name that VersionUtils returns for this package.
        tvVersion.setText(VersionUtils.getVerName(this));

        // Set the width and height of the Popup
        mPopupWindow.setWidth(DisplayUtils.dp2px(134));

        mPopupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);

        // Set the content view
        mPopupWindow.setContentView(contentView);
    }


    @Override
    public void onClick(View v) {
        // Hides the guidance but leaves the preference to the saveData call in the next onResume.
        firstOpen = false;
        mainBinding.guidenceLl.setVisibility(View.GONE);
        startActivity(new Intent(instance, AddDeviceActivity.class));
    }


    private long mLastScanTime;


    private final BleCallbackHelper mCallbackHelper = new BleCallbackHelper() {

        /**
         * 扫描结束
         *
         * @param isTimeOut
         */
        @Override
        public void stopScanCallBack(boolean isTimeOut) {
            // Only a timeout restarts the cycle: the prerequisite check runs again, and its
            // completion hook here scans again, so scanning repeats while the screen is in front.
            super.stopScanCallBack(isTimeOut);
            if (isTimeOut) {
                //扫描超时，继续重连
                //重新调用扫描方法
                checkPrerequisiteAndCompletion(MainActivity.this);
            }
        }

        /**
         * 扫描到新设备
         *
         * @param device
         * @param rssi
         * @param advertising
         * @param scanResult
         */
        @Override
        public void scanDeviceCallBack(BluetoothDevice device, int rssi, byte[] advertising, ScanResult scanResult) {
            super.scanDeviceCallBack(device, rssi, advertising, scanResult);

            // Each address is stored once, so repeated advertisements from the same lamp do not
            // grow the list.
            boolean isContain = false;//是否包含该设备
            synchronized (scanDeviceList) {
                for (DeviceInfo info : scanDeviceList) {
                    if (info.getAddress().equals(device.getAddress())) {
                        isContain = true;
                        break;
                    }
                }
            }
            if (!isContain) {
                //加入到检测相同的外围设备列表
                DeviceInfo deviceInfo = new DeviceInfo(device.getName(), device.getAddress());
                scanDeviceList.add(deviceInfo);
            }

            // Automatic reconnect needs a saved last MAC that matches this device and is not the
            // deleted one.
            if (!TextUtils.isEmpty(Constant.lastMac) && device.getAddress().equals(Constant.lastMac) && !device.getAddress().equals(Constant.deleteMac)) {
                Log.e(TAG, "scanDeviceCallBack: toconnect");
                // Skipped while BleManager2 reports a connect under way, so repeated
                // advertisements cannot start a second connect.
                if (!BleManager2.getInstance(getApplication()).isConnecting()) {
                    Log.e(TAG, "sjty_conn scanDeviceCallBack（）: " + device.getAddress());
                    connectDevice(device.getAddress());
                }
            }


        }

        /**
         * 设备连接成功
         *
         * @param gatt
         */
        @Override
        public void connectCompleteCallback(BluetoothGatt gatt) {
            super.connectCompleteCallback(gatt);

            // The connection is wrapped and registered before notifications are enabled;
            // everything else waits until notificationFilsh reports back.
            SjtyBleDevice sjtyBleDevice = new SjtyBleDevice(MainActivity.this, gatt);
            sjtyBleDevice.mMac = gatt.getDevice().getAddress();
            DeviceConnectedBus2.getInstance(App.getInstance()).addDevice(sjtyBleDevice);

            sjtyBleDevice.setMtuNotification(true, new NotificationFilsh() {
                @Override
                public void notificationFilsh(String mac) {
                    // The loading dialog closes as soon as notifications are ready.
                    handler.sendEmptyMessage(MSG_DIS_DIALOG);

                    BluetoothDevice device = gatt.getDevice();
                    // The saved selection flag is applied to the device, and setQuery(0, null) is
                    // sent to it.
                    boolean isSelect = isSelect(device.getAddress());
                    if (sjtyBleDevice != null) {
                        sjtyBleDevice.setSelect(isSelect);
                        sjtyBleDevice.setQuery(0, null);
                    }


                    DeviceInfo deviceInfo = MMLEDRepository.getInstance(App.getInstance()).findDeviceInfo(device.getAddress());
                    // A known lamp is only marked connected; an unknown one is inserted, typed
                    // full-color when its name ends in c or C and warm-light otherwise.
                    if (deviceInfo != null) {
                        //更新数据库信息
                        deviceInfo.setConnect(true);
                        MMLEDRepository.getInstance(App.getInstance()).update(deviceInfo);
                    } else {
                        //设置数据库信息
                        deviceInfo = new DeviceInfo(device.getName(), device.getAddress());
                        if (deviceInfo.getName().endsWith("c") || deviceInfo.getName().endsWith("C")) {
                            deviceInfo.setType(instance.getString(R.string.full_color));
                        } else {
                            deviceInfo.setType(instance.getString(R.string.warm_light));
                        }
                        deviceInfo.setConnect(true);
                        MMLEDRepository.getInstance(instance).insert(deviceInfo);
                    }

                    //判断是否是群组连接，修改群组状态
                    if (groupConnect) {
                        // Only inside a group chain is the connected member also marked in the
                        // group with groupId.
                        changeGroupStatus(deviceInfo);
                    }
                    // Removes the lamp from the scan list and, inside a chain, starts connecting
                    // the next member.
                    addDeviceConnectedBus(gatt, device, isSelect);

                    // A lamp that has connected again no longer counts as deleted.
                    if (Constant.deleteMac.equals(device.getAddress())) {
                        //重新连上的设备不再视为已删除
                        Constant.deleteMac = "";
                    }
                    // Saved so the next scan, even after a restart, reconnects to this lamp.
                    Constant.lastMac = device.getAddress();
                    SharedPreferencesUtils.putString(MainActivity.this, "lastMac", Constant.lastMac);
                    groupConnect = false;
                    dataMake();
                }
            });
        }

        /**
         * 断开连接
         *
         * @param mac
         * @param status
         */
        @Override
        public void disconnectedCallback(String mac, int status) {
            super.disconnectedCallback(mac, status);
            Log.e(TAG, "disConnectedCallBack: mac = " + mac);
            //修改数据库信息
            changeDisconnectStatus(mac);
            // Connect and status flags are already cleared above; the status code now only picks
            // what follows.
            Log.e(TAG, "disConnectedCallBack: status = " + status);
            // For these four codes the dialog closes, a toast appears and a fresh scan begins; any
            // other code retries this address after 100 ms.
            if (status == 0 || status == 19 || status == -999 || status == -997) {
                handler.removeMessages(MSG_DIS_DIALOG);
                handler.sendEmptyMessage(MSG_DIS_DIALOG);
                Toast.makeText(instance, getString(R.string.ble_disconnect), Toast.LENGTH_SHORT).show();
                //直接调用扫描方法
                scanDevice();
            } else {
                Log.e(TAG, "sjty_conn disconnectedCallback: " + mac + ",status: " + status);
                // The retry goes through connectDevice(String), which skips the deleted lamp and
                // restarts the 10 s dialog window.
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        connectDevice(mac);
                    }
                }, 100);
            }
        }


        /**
         * 错误报告
         *
         * @param mac
         * @param status
         * @param gatt
         */
        @Override
        public void bleGattError(String mac, int status, BluetoothGatt gatt) {
            super.bleGattError(mac, status, gatt);
            Log.e(TAG, "sjty_conn bleGattError: " + mac + ",errCode: " + status);
            //连接错误，重新连接
            // Retried only while the loading dialog's 10 s of this connect last, and through the
            // manager alone, so that a retry does not start those 10 s again.
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    // The pending dismissal marks the window: an error 4 s after the connect began
                    // is retried, while one after 10 s, or after an early dismissal, is not.
                    if (handler.hasMessages(MSG_DIS_DIALOG)) {
                        BleManager2.getInstance(App.getInstance()).connectDevice(mac);
                    }
                }
            }, 100);
        }

        /**
         * 连接失败
         *
         * @param gatt
         * @param errCode
         */
        @Override
        public void connectFailCallback(BluetoothGatt gatt, int errCode) {
            super.connectFailCallback(gatt, errCode);
            Log.e(TAG, "sjty_conn connectFailCallback: " + gatt.getDevice().getAddress() + ",errCode: " + errCode);
            // Retried like a GATT error: only within the 10 s of the loading dialog.
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    // Same check as in bleGattError, using the address from the gatt of the failed
                    // connect.
                    if (handler.hasMessages(MSG_DIS_DIALOG)) {
                        BleManager2.getInstance(App.getInstance()).connectDevice(gatt.getDevice().getAddress());
                    }
                }
            }, 100);
        }

        /**
         * 返回数据
         *
         * @param characteristic
         * @param gatt
         * @param value
         */
        @Override
        public void notifyValueCallBack(BluetoothGattCharacteristic characteristic, BluetoothGatt gatt, byte[] value) {
            super.notifyValueCallBack(characteristic, gatt, value);
            // While a connect is still under way the dialog stays open; otherwise any notification
            // closes it.
            if (!BleManager2.getInstance(getApplication()).isConnecting()) {
                handler.sendEmptyMessage(MSG_DIS_DIALOG);
            }
            String content = StringHexUtils.Bytes2HexString(value);
            Log.d("dddddddd1111", "notifyValueCallBack: " + content);
            // A frame must be at least 20 hex characters, start with DDFD and end with FF; an
            // 18-character frame is ignored.
            if (content.length() < 20) {
                return;
            }
            if (!content.endsWith("FF") || !content.startsWith("DDFD")) {
                return;
            }
            BluetoothDevice bluetoothDevice = gatt.getDevice();
            // Frames from a lamp not held in DeviceConnectedBus2 are dropped.
            BaseDevice device = DeviceConnectedBus2.getInstance(App.getInstance()).getDevice(bluetoothDevice.getAddress());

            if (device == null) {
                return;
            }
            DeviceInfo deviceInfo = MMLEDRepository.getInstance(App.getInstance()).findDeviceInfo(device.mMac);
            if (deviceInfo != null) {
                //设置更新数据
                GetData getData = new GetData();
                // GetData parses the hex string, and every parsed field is copied into the record,
                // which is also marked connected.
                getData.getContentStr(content);

                deviceInfo.setConnect(true);
                deviceInfo.setStatus(getData.getDeviceSwitch());
                deviceInfo.setFanStatus(getData.getDeviceFanSwitch());
                deviceInfo.setBrightness(getData.getBrightness());
                deviceInfo.setColorTemp(getData.getColorTemp());
                deviceInfo.setGm(getData.getGM());
                deviceInfo.setHue(getData.getHue());
                deviceInfo.setSaturation(getData.getSaturation());
                deviceInfo.setSpeed(getData.getSpeed());
                Log.d("dddddddd", "notifyValueCallBack: " + deviceInfo.getType());
                // A warm-light record stores the effect value in Fx1, any other type in Fx2.
                if (deviceInfo.getType().equals(getString(R.string.warm_light))) {
                    deviceInfo.setFx1(getData.getFx());
                } else {
                    deviceInfo.setFx2(getData.getFx());
                }

                MMLEDRepository.getInstance(App.getInstance()).update(deviceInfo);
            } else {
                //更新数据
                //设置数据库信息
                deviceInfo = new DeviceInfo(gatt.getDevice().getName(), bluetoothDevice.getAddress());
                // A lamp with no record yet is inserted with the same name-based type rule as in
                // connectCompleteCallback, then filled from the frame.
                if (deviceInfo.getName().endsWith("c") || deviceInfo.getName().endsWith("C")) {
                    deviceInfo.setType(instance.getString(R.string.full_color));
                } else {
                    deviceInfo.setType(instance.getString(R.string.warm_light));
                }
                GetData getData = new GetData();
                getData.getContentStr(content);

                deviceInfo.setConnect(true);
                deviceInfo.setStatus(getData.getDeviceSwitch());
                deviceInfo.setFanStatus(getData.getDeviceFanSwitch());
                deviceInfo.setBrightness(getData.getBrightness());
                deviceInfo.setColorTemp(getData.getColorTemp());
                deviceInfo.setGm(getData.getGM());
                deviceInfo.setHue(getData.getHue());
                deviceInfo.setSaturation(getData.getSaturation());
                deviceInfo.setSpeed(getData.getSpeed());
                Log.d("dddddddd", "notifyValueCallBack: " + deviceInfo.getType());
                if (deviceInfo.getType().equals(getString(R.string.warm_light))) {
                    deviceInfo.setFx1(getData.getFx());
                } else {
                    deviceInfo.setFx2(getData.getFx());
                }
                MMLEDRepository.getInstance(instance).insert(deviceInfo);
            }

            List<GroupInfo> allGroup = MMLEDRepository.getInstance(instance).getAllGroup();
            // Each group holding this address gets the same values on its first matching member;
            // its JSON is rewritten and saved only when one matched.
            for (GroupInfo groupInfo : allGroup) {
                List<DeviceInfo> deviceList = groupInfo.getDeviceList();
                boolean isUpdate = false;
                for (DeviceInfo deviceInfo1 : deviceList) {
                    if (deviceInfo1.getAddress().equals(device.mMac)) {
                        deviceInfo1.setConnect(true);
                        deviceInfo1.setStatus(deviceInfo.isStatus());
                        deviceInfo1.setFanStatus(deviceInfo.isFanStatus());
                        deviceInfo1.setBrightness(deviceInfo.getBrightness());
                        deviceInfo1.setColorTemp(deviceInfo.getColorTemp());
                        deviceInfo1.setGm(deviceInfo.getGm());
                        deviceInfo1.setHue(deviceInfo.getHue());
                        deviceInfo1.setSaturation(deviceInfo.getSaturation());
                        deviceInfo1.setSpeed(deviceInfo.getSpeed());
                        // The effect slot here follows the member copy's own type, not the device
                        // record's type.
                        if (deviceInfo1.getType().equals(getString(R.string.warm_light))) {
                            deviceInfo1.setFx1(deviceInfo.getFx1());
                        } else {
                            deviceInfo1.setFx2(deviceInfo.getFx2());
                        }
                        isUpdate = true;
                        break;
                    }
                }
                //更新拓展包
                if (isUpdate) {
                    groupInfo.setDeviceInfoList(GsonUtils.GsonString(deviceList));
                    MMLEDRepository.getInstance(instance).update(groupInfo);
                }
            }
            // The lists are refreshed after every accepted frame.
            dataMake();
        }
    };


    /**
     * 设备断开后修改设备及群组状态
     *
     * @param mac
     */
    private void changeDisconnectStatus(String mac) {
        // Runs first, so the lamp leaves the scan list even when no record exists.
        removeScanDevice(mac);
        //修改数据库状态，群组状态
        DeviceInfo deviceInfo = MMLEDRepository.getInstance(App.getInstance()).findDeviceInfo(mac);
        // An address with no record changes nothing more; a record already marked disconnected is
        // not rewritten, but its registry entry is still removed and the lists refreshed.
        if (deviceInfo != null) {
            Log.e("dddd", "disConnectedCallBack: " + deviceInfo.getName());
            if (deviceInfo.isConnect()) {
                deviceInfo.setConnect(false);
                deviceInfo.setStatus(false);

                // Uses the group list that dataMake last loaded, marking this lamp's copy off and
                // disconnected and the whole group off.
                for (GroupInfo group : groupInfoList) {
                    Log.e("dddd", "disConnectedCallBack: 群组名" + group.getName());
                    List<DeviceInfo> deviceList = group.getDeviceList();
                    for (DeviceInfo deviceInfo1 : deviceList) {
                        if (deviceInfo1.getAddress().equals(mac)) {
                            Log.e("dddd", "disConnectedCallBack: 是同一个设备：" + deviceInfo1.getName());
                            deviceInfo1.setConnect(false);
                            deviceInfo1.setStatus(false);
                            group.setDeviceInfoList(GsonUtils.GsonString(deviceList));
                            if (group.getDeviceList().size() == 0) {
                                group.setConnect(false);
                            }
                            group.setConnect(group.getDeviceConnect());
                            group.setStatus(false);
                            MMLEDRepository.getInstance(App.getInstance()).update(group);
                        }
                    }
                }
                MMLEDRepository.getInstance(App.getInstance()).update(deviceInfo);
            }
            // The registry entry is removed so dataMake drops the lamp from the connected list.
            DeviceConnectedBus2.getInstance(App.getInstance()).removeDevice(mac);
            dataMake();
        }
    }


    /**
     * Static queue of group members still to connect; connectDevice(List) keeps it and removes its
     * head, and toConnectNext removes each lamp as it connects.
     */
    private static List<DeviceInfo> moreConnectAddress = new ArrayList<>();
    /**
     * True while a chain is running; toConnectNext then continues the chain instead of just
     * closing the dialog.
     */
    static boolean moreConnect;

    /**
     * 判断是否有连接群组中的设备，如果有，修改状态
     *
     * @param deviceInfo
     */
    private void changeGroupStatus(DeviceInfo deviceInfo) {
        // The group is loaded fresh by groupId, and nothing happens when no group has that id.
        GroupInfo groupInfo = MMLEDRepository.getInstance(App.getInstance()).findGroupInfo(groupId);
        if (groupInfo != null) {
            Log.e("dddd", "connectedSuccessCallBack: groupConnect = " + groupConnect + " name " + groupInfo.getName());
            List<DeviceInfo> deviceList = groupInfo.getDeviceList();
            for (DeviceInfo deviceInfo1 : deviceList) {
                if (deviceInfo1.getAddress().equals(deviceInfo.getAddress())) {
                    deviceInfo1.setConnect(true);
                }
            }
            // One connected member is enough to mark the whole group connected.
            groupInfo.setConnect(true);
            String listStr = GsonUtils.GsonString(deviceList);
            groupInfo.setDeviceInfoList(listStr);
            //更新数据库
            MMLEDRepository.getInstance(App.getInstance()).update(groupInfo);

            // The 10 s dismissal is replaced by an immediate one, which also ends the retry window
            // checked by the error callbacks.
            handler.removeMessages(MSG_DIS_DIALOG);
            handler.sendEmptyMessage(MSG_DIS_DIALOG);

        }
    }

    /**
     * Runs only after notifications are ready: drops the lamp from the scan list, then continues
     * any chain.
     */
    private void addDeviceConnectedBus(BluetoothGatt gatt, BluetoothDevice bluetoothDevice, boolean isSelect) {
        removeScanDevice(bluetoothDevice.getAddress());
        toConnectNext(bluetoothDevice);
    }

    /**
     * Removes the first entry with this address; the loop stops right after removing, because
     * removing from an ArrayList inside a for-each and then iterating on would throw
     * ConcurrentModificationException.
     */
    private void removeScanDevice(String address) {
        //判断要删除的是否包含在扫描列表中
        synchronized (scanDeviceList) {
            for (DeviceInfo info : scanDeviceList) {
                if (info.getAddress().equals(address)) {
                    scanDeviceList.remove(info);
                    break;
                }
            }
        }

    }

    //判断是否上次连接，相同的mac地址
    //判断是否有更多的连接
    private void toConnectNext(BluetoothDevice bluetoothDevice) {
        Log.e(TAG, "connectedSuccessCallBack: moreConnect = " + moreConnect);

        if (moreConnect) {
            // Iterator.remove deletes every queue entry with this address while the queue is being
            // walked.
            for (Iterator<DeviceInfo> it = moreConnectAddress.iterator(); it.hasNext(); ) {
                DeviceInfo deviceInfo = it.next();
                if (bluetoothDevice.getAddress().equals(deviceInfo.getAddress())) {
                    it.remove();
                }
            }
            //再次调用连接方法
            Log.e(TAG, "sjty_conn toConnectNext: " + bluetoothDevice.getAddress());
            // The chain continues with whatever head is now in the queue.
            connectDevice(moreConnectAddress);
        } else {
            // Outside a chain, a finished connection just closes the dialog at once.
            handler.removeMessages(MSG_DIS_DIALOG);
            handler.sendEmptyMessage(MSG_DIS_DIALOG);
        }
    }


    /**
     * 判定是否上次连接状态
     *
     * @param address
     * @return
     */
    private boolean isSelect(String address) {
        // Reads the saved list under "file_warm_cool_device_list"; with no list, or no entry for
        // this address, the result is false.
        List<DeviceInfo> list = SharedPreferencesUtils.getConnDevice(instance, "file_warm_cool_device_list");
        if (list != null) {
            for (DeviceInfo deviceInfo : list) {
                if (deviceInfo.getAddress().equals(address)) {
                    return deviceInfo.isSelect();
                }
            }
        }
        return false;
    }

    //群组中带有的设备，要全部连接上，所做的递归应对

    /**
     * 再次调用连接方法
     */
    public void connectDevice(List<DeviceInfo> list) {
        Log.e(TAG, "connectDevice: " + list.size());
        // A queue head that is not connected starts a connect and waits for its completion; a head
        // already connected is dropped and the method recurses. For [A, B] with A live: A is
        // dropped, B connects, toConnectNext removes B, and the empty call ends the chain.
        if (list.size() > 0) {
            moreConnect = true;
            moreConnectAddress = list;
            // The list passed in becomes the queue itself, so removing its head here also changes
            // moreConnectAddress.
            BaseDevice device2 = DeviceConnectedBus2.getInstance(getApplication()).getDevice(list.get(0).getAddress());
            if (device2 == null) {
                Log.e(TAG, "connectDevice: toconnect ");
                Log.e(TAG, "sjty_conn connectDevice（List）: " + moreConnectAddress);
                connectDevice(list.get(0).getAddress());
            } else {
                // Already connected: the chain goes on with the next member.
                list.remove(0);
                connectDevice(list);
            }
        } else {
            // An empty queue ends the chain, closes the dialog and, when the group was opened
            // through control, opens ControlActivity for curGroupInfo.
            moreConnect = false;
            handler.sendEmptyMessage(MSG_DIS_DIALOG);
            if (control) {
                controlGroup(curGroupInfo);
            }
        }
    }

    private static boolean isConnecting = false;
    /**
     * Message codes for the handler below; message 0, the guidance check, is used as a literal.
     */
    private static final int MSG_DIS_DIALOG = 1;
    private static final int MSG_EDIT_GROUP = 2;
    private static final int MSG_CONNECT_GROUP = 66;


    /**
     * Created with no Looper, so it is bound to the looper of the thread that builds the activity,
     * the main thread, and every message and posted Runnable here runs there.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 0:
                    // Shows the overlay only when the stored flag said this is the first launch
                    // and nothing has cleared it since.
                    mainBinding.guidenceLl.setVisibility(firstOpen ? View.VISIBLE : View.GONE);
                    break;
                case MSG_DIS_DIALOG:
                    // Any exception from dismiss is printed instead of escaping the handler.
                    try {
                        Log.e(TAG, "handleMessage: 1 deleteLoadingDialog.isShow（）：" + deleteLoadingDialog.isShow());
                        deleteLoadingDialog.dismiss();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;

                case MSG_EDIT_GROUP:
                    Intent intent = new Intent(instance, EditGroupActivity.class);
                    intent.putExtra("groupInfo", curGroupInfo);
                    startActivity(intent);
                    break;
                // Continues the chain with the queue as it stands.
                case MSG_CONNECT_GROUP:
                    Log.e(TAG, "sjty_conn handler 66  moreConnectAddress: " + moreConnectAddress);
                    connectDevice(moreConnectAddress);
                    break;
            }
        }
    };


    private static String TAG = "MainActivity";


    /**
     * 连接设备
     *
     * @param address
     */
    private void connectDevice(String address) {
        Log.d(TAG, "connectDevice: toconnect " + address);
        // A null address or the deleted lamp's address starts nothing: no dialog, no timer.
        if (address == null || address.equals(Constant.deleteMac)) {
            Log.d(TAG, "connectDevice: toconnect 是最后删除的设备");
            return;
        }

        // The dialog shows after 500 ms, and only if BleManager2 still reports a connect under
        // way, so a quick connect never shows it.
        if (!deleteLoadingDialog.isShow()) {
            // 在0.5秒后启动
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    // 仍在连接时才显示（连接已完成则不再弹出）
                    if (BleManager2.getInstance(App.getInstance()).isConnecting()) {
                        deleteLoadingDialog.show();
                    }
                }
            }, 500);
        }
        // Any earlier timer is removed first, so a connect started at 6 s closes its dialog at 16
        // s, not at the first connect's 10 s mark.
        handler.removeMessages(MSG_DIS_DIALOG);
        handler.sendEmptyMessageDelayed(MSG_DIS_DIALOG, 10000);//延迟消失加载页
        // The connect is started last, after the dialog and its timeout are in place.
        BleManager2.getInstance(App.getInstance()).connectDevice(address);
    }

    @Override
    public Activity getActivity() {
        return this;
    }

    /**
     * 检测必要条件完成
     */
    @Override
    public void checkPrerequisiteCompletioned() {
        // Records whether the adapter is on, but scans in either case.
        Log.e(TAG, "checkPrerequisiteCompletioned: ");
        BlueToothUtils blueToothUtils = new BlueToothUtils();
        if (blueToothUtils.checkBlue(MainActivity.this)) {
            isOpenBlue = true;
        } else {
            isOpenBlue = false;
        }
        Log.e(TAG, "checkPrerequisiteCompletioned start: ");
        //开始扫描
        scanDevice();
    }

    /**
     * 获取BLE权限说明
     *
     * @return
     */
    @Override
    public String getBleAccessFindLocationDesc() {
        // A fixed literal, not a string resource, so it does not follow the app's language the way
        // the toasts do.
        return "请允许位置信息，以便于设备的正常连接及使用！";
    }


    /**
     * 扫描蓝牙设备
     */
    private void scanDevice() {
        // Scans for 30000 ms with SjtyBleDevice.BLE_NAME_WARM_COOL as the last argument; when the
        // time runs out, stopScanCallBack starts the cycle again.
        BleManager2.getInstance(App.getInstance()).scanDevice(false, 30000, null, SjtyBleDevice.BLE_NAME_WARM_COOL);
        Log.e(TAG, "scanDevice: 搜索蓝牙设备");
    }

    /**
     * 主要是接收启动蓝牙的返回值
     *
     * @param requestCode The integer request code originally supplied to
     *                    startActivityForResult(), allowing you to identify who this
     *                    result came from.
     * @param resultCode  The integer result code returned by the child activity
     *                    through its setResult().
     * @param data        An Intent, which can return result data to the caller
     *                    (various data can be attached to Intent "extras").
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // An interface default method is only reached through IBleCheck.super, so both the
        // Activity and the IBleCheck handling must be called explicitly.
        IBleCheck.super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * 选择权限回调
     *
     * @return
     */
    @Override
    public OnPermissionCallback getOnPermissionCallback() {
        return new OnPermissionCallback() {
            @Override
            public void onGranted(@NonNull List<String> permissions, boolean all) {
                // Only a full grant checks the adapter and scans; a partial grant or a denial
                // shows the permission toast and nothing is scanned.
                if (all) {
                    //申请到权限
                    BlueToothUtils blueToothUtils = new BlueToothUtils();
                    if (blueToothUtils.checkBlue(MainActivity.this)) {
                        isOpenBlue = true;
                    } else {
                        isOpenBlue = false;
                    }
                    //开始扫描
                    scanDevice();
                } else {
                    Toast.makeText(MainActivity.this, getString(R.string.allow_permissions), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onDenied(@NonNull List<String> permissions, boolean never) {
                Toast.makeText(MainActivity.this, getString(R.string.allow_permissions), Toast.LENGTH_SHORT).show();
            }
        };
    }
}
