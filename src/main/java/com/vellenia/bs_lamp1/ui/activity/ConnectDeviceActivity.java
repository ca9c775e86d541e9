/*
 * Scans for nearby lamps, lists them in a two-column grid and hands the ones the user ticks to
 * MainActivity for connection. The activity registers mCallbackHelper with BleManager2 in
 * onCreate. It runs the IBleCheck prerequisite check in onCreate and onStart, from the refresh
 * button and when the manager reports stateOn. A scan starts when that check completes or when all
 * permissions are granted with checkBlue passing. Results are filtered by name, deduplicated by
 * address and appended to addDeviceList, which the adapter shares. onDestroy stops scanning and
 * unregisters the callback.
 */
package com.vellenia.bs_lamp1.ui.activity;

import android.app.Activity;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.le.ScanResult;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;

import com.hjq.permissions.OnPermissionCallback;
import com.vellenia.blelibrary.IBleCheck;
import com.vellenia.blelibrary.core.BleManager2;
import com.vellenia.blelibrary.core.callbak.BleCallbackHelper;
import com.vellenia.bs_lamp1.ActivityCollector;
import com.vellenia.bs_lamp1.App;
import com.vellenia.bs_lamp1.R;
import com.vellenia.bs_lamp1.ble.BlueToothUtils;
import com.vellenia.bs_lamp1.ble.SjtyBleDevice;
import com.vellenia.bs_lamp1.constant.Constant;
import com.vellenia.bs_lamp1.database.MMLEDRepository;
import com.vellenia.bs_lamp1.databinding.ActivityConnectDeviceBinding;
import com.vellenia.bs_lamp1.entity.DeviceInfo;
import com.vellenia.bs_lamp1.ui.adapter.AddDeviceAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 连接设备
 */
public class ConnectDeviceActivity extends BaseActivity implements IBleCheck {

    /**
     * Shared by reference with AddDeviceAdapter and changed in place, each change followed by
     * notifyDataSetChanged; assigning a new list would detach it from the adapter.
     */
    private List<DeviceInfo> addDeviceList = new ArrayList<>();
    private AddDeviceAdapter adapter;
    public static ConnectDeviceActivity instance;
    private ActivityConnectDeviceBinding binding;
    private long mLastScanTime;
    /**
     * Rebuilt on each connect click from the entries whose isSelect() is true.
     */
    private ArrayList<DeviceInfo> selectList = new ArrayList<>();


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityConnectDeviceBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        instance = this;
        ActivityCollector.addActivity(this);
        // Registered before the first check so results from any scan it triggers reach the
        // callback.
        BleManager2.getInstance(App.getInstance()).registerCallback(mCallbackHelper);
        initView();

        checkPrerequisiteAndCompletion(this);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Runs the check again each time the screen becomes visible, for example after returning
        // from a permission or settings screen; on first launch this follows the call in onCreate.
        checkPrerequisiteAndCompletion(this);

    }

    private void initView() {
        // The list starts empty, so the tips panel is shown and the connect button hidden until a
        // scan finds a device.
        addDeviceList.clear();
        binding.addTipsLl.setVisibility(addDeviceList.size() > 0 ? View.GONE : View.VISIBLE);
        binding.connect.setVisibility(addDeviceList.size() > 0 ? View.VISIBLE : View.GONE);
        adapter = new AddDeviceAdapter(instance, addDeviceList);
        GridLayoutManager manager = new GridLayoutManager(this, 2);
        binding.rv.setLayoutManager(manager);
        binding.rv.setAdapter(adapter);

        binding.connectDeviceBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        binding.connect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectList.clear();
                for (int i = 0; i < addDeviceList.size(); i++) {
                    DeviceInfo deviceInfo = addDeviceList.get(i);
                    if (deviceInfo.isSelect()) {
                        // A selected device whose address matches Constant.deleteMac has that
                        // marker cleared before it is connected.
                        if (deviceInfo.getAddress().equals(Constant.deleteMac)) {
                            Constant.deleteMac = "";
                        }
                        selectList.add(deviceInfo);
                    }
                }
                // An empty selection skips the connect call, but finishAll still runs and closes
                // the screens registered with ActivityCollector, including this one.
                if (selectList.size() > 0) {
                    MainActivity.instance.connectDevice(selectList);
                }
                ActivityCollector.finishAll();
            }
        });

        // The list is not cleared here, so devices already shown stay and the address check below
        // keeps rescanned ones from being added twice.
        binding.renewList.setOnClickListener(view -> checkPrerequisiteAndCompletion(this));

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stopping the scan and unregistering the callback keeps later results from reaching this
        // activity's list and views after it is destroyed.
        BleManager2.getInstance(getApplication()).stopScan();
        BleManager2.getInstance(getApplication()).unRegisterCallback(mCallbackHelper);
    }

    /**
     * 搜索设备
     */
    private void scanDevice() {
        // Passes 30000 and the SjtyBleDevice.BLE_NAME_WARM_COOL argument. When the library reports
        // a timeout stop, stopScanCallBack calls this again, so scanning keeps repeating while the
        // activity is alive.
        BleManager2.getInstance(getApplication()).scanDevice(false, 30000,
                null, SjtyBleDevice.BLE_NAME_WARM_COOL);
    }

    /**
     * 移除连接超时和扫描消息
     */
    private void connectDevice() {
        // Cancels any pending TOKEN_CONNECTED and TOKEN_SCANED messages so neither the rescan nor
        // the scan stop fires later.
        mHandler.removeMessages(TOKEN_CONNECTED);
        mHandler.removeMessages(TOKEN_SCANED);

    }

    private final BleCallbackHelper mCallbackHelper = new BleCallbackHelper() {
        @Override
        public void scanDeviceCallBack(BluetoothDevice device, int rssi, byte[] scanRecord, ScanResult scanResult) {
            super.scanDeviceCallBack(device, rssi, scanRecord, scanResult);
            // Devices with no advertised name are dropped first, so the startsWith and endsWith
            // calls below never run on a null or empty name.
            if (TextUtils.isEmpty(device.getName())) {
                return;
            }

            // Only names starting with BF or BSC are listed: BSC12 passes, XYZ12 is ignored.
            if (device.getName().startsWith("BF") || device.getName().startsWith("BSC")) {

                Log.e("IBleCheck", "scanDeviceCallBack: " + device.getAddress());

                //去重
                boolean isHas = false;
                // Linear search by MAC address, so a device reported again in the same or a later
                // scan is ignored.
                for (DeviceInfo deviceInfo1 : addDeviceList) {
                    if (deviceInfo1.getAddress().equals(device.getAddress())) {
                        isHas = true;
                        break;
                    }
                }
                //列表中没有该设备才添加
                if (!isHas) {
                    //看看是否以前连接过，若有，则更新名称
                    DeviceInfo deviceInfo = MMLEDRepository.getInstance(App.getInstance()).findDeviceInfo(device.getAddress());
                    // A record stored from an earlier connection is reused with its name refreshed
                    // from the advertisement; otherwise a new DeviceInfo is built from the name
                    // and address.
                    if (deviceInfo == null) {
                        DeviceInfo deviceInfo1 = new DeviceInfo(device.getName(), device.getAddress());
                        // The type follows the last letter of the name: BSC12c and BF01C become
                        // full_color, while BF01 becomes warm_light.
                        if (deviceInfo1.getName().endsWith("c") || deviceInfo1.getName().endsWith("C")) {
                            deviceInfo1.setType(getString(R.string.full_color));
                        } else {
                            deviceInfo1.setType(getString(R.string.warm_light));
                        }
                        addDeviceList.add(deviceInfo1);
                        adapter.notifyDataSetChanged();
                    } else {
                        //更新名称
                        deviceInfo.setName(device.getName());
                        if (deviceInfo.getName().endsWith("c") || deviceInfo.getName().endsWith("C")) {
                            deviceInfo.setType(getString(R.string.full_color));
                        } else {
                            deviceInfo.setType(getString(R.string.warm_light));
                        }
                        addDeviceList.add(deviceInfo);
                        adapter.notifyDataSetChanged();
                    }
                    // Visibility is recomputed after each add, so the tips panel disappears and
                    // the connect button appears with the first device.
                    binding.addTipsLl.setVisibility(addDeviceList.size() > 0 ? View.GONE : View.VISIBLE);
                    binding.connect.setVisibility(addDeviceList.size() > 0 ? View.VISIBLE : View.GONE);
                }
            }
        }

        @Override
        public void stopScanCallBack(boolean isTimeOut) {
            super.stopScanCallBack(isTimeOut);
            // Only a stop reported as a timeout restarts the scan.
            if (isTimeOut) {
                scanDevice();
            }
        }

        @Override
        public void stateOn() {
            super.stateOn();
            // Reruns the prerequisite check when the manager reports stateOn, which can lead to a
            // fresh scan.
            checkPrerequisiteAndCompletion(instance);
        }
    };


    /**
     * 等待连接
     */
    private final int TOKEN_CONNECTED = 1001;
    /**
     * 全部完成
     */
    private final int TOKEN_FINISH = 1002;

    private final int TOKEN_SCANED = 1003;


    /**
     * Bound to the main looper, so each case below runs on the UI thread; the message what field
     * selects the action by TOKEN_ constant.
     */
    private final Handler mHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case TOKEN_CONNECTED:
                    // TOKEN_CONNECTED logs that the connection wait got no response and scans
                    // again.
                    Log.e("IBleCheck", "===handleMessage:8秒无响应: 连接失败...");
                    scanDevice();
                    break;
                case TOKEN_FINISH:
                    ActivityCollector.finishAll();
                    break;
                case TOKEN_SCANED:
                    // TOKEN_SCANED stops the current scan.
                    BleManager2.getInstance(App.getInstance()).stopScan();
                    break;
            }
        }
    };

    @Override
    public int checkPrerequisiteAndCompletion(Activity mContext) {
        return IBleCheck.super.checkPrerequisiteAndCompletion(mContext);
    }

    @Override
    public void checkPrerequisiteCompletioned() {
        // Completion callback of the prerequisite check, which starts a scan.
        scanDevice();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Forwarded to IBleCheck so its handling of the requests it started can continue.
        IBleCheck.super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void openBleCancel() {
        IBleCheck.super.openBleCancel();
    }

    @Override
    public void openLocaltionCancel() {
        IBleCheck.super.openLocaltionCancel();
    }

    @Override
    public OnPermissionCallback getOnPermissionCallback() {

        return new OnPermissionCallback() {
            @Override
            public void onGranted(List<String> permissions, boolean allGranted) {
                // With all permissions granted, a scan starts only if checkBlue passes; otherwise
                // nothing happens until the check runs again.
                if (allGranted) {
                    BlueToothUtils blueToothUtils = new BlueToothUtils();
                    if (blueToothUtils.checkBlue(instance)) {
                        ConnectDeviceActivity.this.scanDevice();
                    }
                } else {
                    // A partial grant and a denial both show the allow_location toast, and no scan
                    // starts.
                    Toast.makeText(instance, getString(R.string.allow_location), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onDenied(List<String> permissions, boolean doNotAskAgain) {
                Toast.makeText(instance, getString(R.string.allow_location), Toast.LENGTH_SHORT).show();
            }
        };
    }

    @Override
    public Activity getActivity() {
        return this;
    }

    @Override
    public String getBleAccessFindLocationDesc() {
        // Rationale text for the location permission request, fixed in Chinese whatever language
        // the app uses.
        return "请允许位置信息，以便于设备的正常连接及使用！";
    }
}
