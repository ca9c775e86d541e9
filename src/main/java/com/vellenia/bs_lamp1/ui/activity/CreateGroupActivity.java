/*
 * Lets the user pick currently connected devices and either create a new group from them or add
 * them to an existing group. The mode is fixed in initView: a passed-in group with a non-empty
 * name means add mode, and anything else means create mode. dataMake builds the candidate list,
 * which in add mode leaves out devices already in the group. The adapter flips selection flags on
 * those shared DeviceInfo objects, and changeView collects the flagged ones. The confirm button
 * turns that selection into JSON and either inserts a new group or updates the existing one.
 */
package com.vellenia.bs_lamp1.ui.activity;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;

import com.vellenia.blelibrary.core.DeviceConnectedBus2;
import com.vellenia.bs_lamp1.ActivityCollector;
import com.vellenia.bs_lamp1.App;
import com.vellenia.bs_lamp1.R;
import com.vellenia.bs_lamp1.database.MMLEDRepository;
import com.vellenia.bs_lamp1.databinding.ActivityCreateGroupBinding;
import com.vellenia.bs_lamp1.entity.DeviceInfo;
import com.vellenia.bs_lamp1.entity.GroupInfo;
import com.vellenia.bs_lamp1.ui.adapter.AddDeviceAdapter;
import com.vellenia.bs_lamp1.utils.GsonUtils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class CreateGroupActivity extends BaseActivity {

    private ActivityCreateGroupBinding binding;
    /**
     * Candidate devices shown in the grid. The adapter is given this same list object, so dataMake
     * clears and refills it instead of replacing it.
     */
    private List<DeviceInfo> addDeviceList = new ArrayList<>();
    /**
     * Rebuilt by changeView from the selection flags. It starts empty, so confirming without any
     * tap stores an empty device list.
     */
    private List<DeviceInfo> selectDeviceList = new ArrayList<>();
    private AddDeviceAdapter adapter;
    private GroupInfo groupInfo;
    /**
     * Set in onCreate before initView, which passes it to the adapter as its context.
     */
    private CreateGroupActivity instance = null;
    /**
     * Set by select-all and cleared again by changeView whenever any candidate is left unselected.
     */
    private boolean all = false;
    /**
     * Chooses the button label, the filtering in dataMake, and whether confirm inserts a new group
     * or updates the passed one.
     */
    private boolean edit = false;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityCreateGroupBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        instance = this;
        ActivityCollector.addActivity(this);
        // Null when the activity is started without this extra, which leaves edit false and gives
        // create mode.
        groupInfo = (GroupInfo) getIntent().getSerializableExtra("groupInfo");
        initView();
    }

    private void initView() {
        if (groupInfo != null) {
            if (!groupInfo.getName().isEmpty()) {
                edit = true;
                binding.groupName.setText(groupInfo.getName());
            }
        }
        binding.confirmConfig.setText(edit ? getResources().getString(R.string.add) : getResources().getString(R.string.confirm_config));
        // Must run after edit is decided, because dataMake only removes the group's existing
        // devices when edit is true.
        dataMake();

        adapter = new AddDeviceAdapter(instance, addDeviceList);
        GridLayoutManager manage = new GridLayoutManager(this, 2);
        binding.rv.setLayoutManager(manage);
        binding.rv.setAdapter(adapter);
        // The count starts at zero because dataMake has just cleared the selection.
        binding.selectedNum.setText(getResources().getString(R.string.selected, selectDeviceList.size()));
        binding.createGroupBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        binding.allSelectTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                all = true;
                // Flags are set on the shared objects, and changeView then rebuilds
                // selectDeviceList and the count from them.
                for (DeviceInfo addDeviceListBean : addDeviceList) {
                    addDeviceListBean.setSelect(true);
                }
                changeView();
                adapter.notifyDataSetChanged();
            }
        });
        adapter.setOnItemClickListener(new AddDeviceAdapter.OnItemClickListener() {
            @Override
            public void onSelect(DeviceInfo deviceInfo) {
                // Recomputes the whole selection from the flags after each item callback rather
                // than tracking single changes.
                changeView();
            }
        });

        binding.confirmConfig.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //edit 不为true 时为首次创建组
                if (!edit) {
                    GroupInfo groupInfo = new GroupInfo();
                    groupInfo.setDeviceInfoList(GsonUtils.GsonString(selectDeviceList));
                    // The name comes from the stored group count: with 3 groups saved, the new one
                    // is named "Group4".
                    groupInfo.setName("Group" + (MMLEDRepository.getInstance(App.getInstance()).getAllGroup().size() + 1));
                    groupInfo.setConnect(true);
                    MMLEDRepository.getInstance(App.getInstance()).insert(groupInfo);
                    // Closes every activity registered with ActivityCollector, not only this
                    // screen.
                    ActivityCollector.finishAll();
                } else {
                    // Add mode: the selection is appended to the group's device list and saved as
                    // JSON. Candidates already in the group were filtered out by address in
                    // dataMake.
                    List<DeviceInfo> deviceList = groupInfo.getDeviceList();
                    deviceList.addAll(selectDeviceList);
                    groupInfo.setDeviceInfoList(GsonUtils.GsonString(deviceList));
                    MMLEDRepository.getInstance(App.getInstance()).update(groupInfo);
                    finish();
                }

            }
        });

    }


    /**
     * 改变选择状态
     */
    private void changeView() {
        // Builds a new list on each call instead of clearing the old one.
        selectDeviceList = new ArrayList<>();
        for (DeviceInfo deviceInfo : addDeviceList) {
            if (deviceInfo.isSelect()) {
                selectDeviceList.add(deviceInfo);
            } else {
                all = false;
            }
        }
        binding.selectedNum.setText(getResources().getString(R.string.selected, selectDeviceList.size()));
    }

    /**
     * 加载可添加的已连接设备
     */
    private void dataMake() {
        addDeviceList.clear();
        selectDeviceList.clear();
        List<DeviceInfo> deviceInfoList = MMLEDRepository.getInstance(App.getInstance()).getAllDevice();
        for (DeviceInfo info : deviceInfoList) {
            // A stored device is offered only when the connection bus returns a device for its
            // address.
            if (DeviceConnectedBus2.getInstance(App.getInstance()).getDevice(info.getAddress()) != null) {
                addDeviceList.add(info);
            }
        }
        if (edit) {
            // Removes through the iterator, because removing from addDeviceList directly during
            // the loop would throw ConcurrentModificationException.
            for (Iterator<DeviceInfo> iterator = addDeviceList.iterator(); iterator.hasNext(); ) {
                DeviceInfo deviceInfo = iterator.next();
                for (DeviceInfo deviceInfo1 : groupInfo.getDeviceList()) {
                    if (deviceInfo.getAddress().equals(deviceInfo1.getAddress())) {
                        iterator.remove();
                    }
                }
            }
        }
    }


}
