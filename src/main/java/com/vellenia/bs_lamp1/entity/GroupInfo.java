/*
 * Room entity for a named group of lamps whose members are kept in the deviceInfoList column as
 * JSON text rather than in a separate table. getDeviceList turns that text into DeviceInfo objects
 * on demand, and getDeviceConnect builds on it to ask whether any member is connected. Editing the
 * returned list leaves the stored text unchanged, so membership changes have to be written back
 * through setDeviceInfoList before the row is saved.
 */
package com.vellenia.bs_lamp1.entity;

import android.text.TextUtils;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

import com.vellenia.bs_lamp1.utils.GsonUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 群组（表 GroupInfo）。成员以 JSON 文本保存在 deviceInfoList 中。
 */
@Entity
public class GroupInfo implements Serializable {
    /**
     * Left at 0 for a new group so that Room assigns the key on insert.
     */
    @PrimaryKey(autoGenerate = true)
    private int id;
    private String name;
    private boolean connect;
    private boolean status;
    private String deviceInfoList;

    public int getId() { return id; }

    public void setId(int id) { this.id = id; }

    public String getName() { return name; }

    public void setName(String name) { this.name = name; }

    public boolean isConnect() { return connect; }

    public void setConnect(boolean connect) { this.connect = connect; }

    public boolean isStatus() { return status; }

    public void setStatus(boolean status) { this.status = status; }

    public String getDeviceInfoList() { return deviceInfoList; }

    public void setDeviceInfoList(String deviceInfoList) { this.deviceInfoList = deviceInfoList; }

    /**
     * 每次调用都解析出一个新的列表；没有成员时为空列表。
     */
    public List<DeviceInfo> getDeviceList() {
        if (TextUtils.isEmpty(deviceInfoList)) {
            return new ArrayList<>();
        }
        return GsonUtils.jsonToList(deviceInfoList, DeviceInfo.class);
    }

    /**
     * 有成员已连接时为 true。
     */
    public boolean getDeviceConnect() {
        for (DeviceInfo deviceInfo : getDeviceList()) {
            if (deviceInfo.isConnect()) {
                return true;
            }
        }
        return false;
    }
}
