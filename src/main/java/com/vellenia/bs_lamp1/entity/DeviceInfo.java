/*
 * Mutable record that Room maps to a table, using the no-argument constructor and the setters to
 * rebuild rows. It implements Serializable, so an instance can also travel in a Bundle or Intent
 * extra. Every field has a plain getter and setter with no checks, so any int, including
 * negatives, is stored as given.
 */
package com.vellenia.bs_lamp1.entity;

import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.PrimaryKey;

import com.vellenia.bs_lamp1.constant.Constant;

import java.io.Serializable;

/**
 * 灯的记录（表 DeviceInfo），也以 JSON 存在群组的成员列表里。
 */
@Entity
public class DeviceInfo implements Serializable {
    /**
     * With autoGenerate, Room treats id 0, the default for new objects, as unset and assigns a
     * fresh key on insert.
     */
    @PrimaryKey(autoGenerate = true)
    private int id;
    private boolean connect;
    private String name;
    private String reName;
    private String type;
    private boolean status;
    private boolean isSelect;
    private boolean fanStatus;
    private String alias;
    private String address;
    // 新灯从 Constant 的默认值开始
    private int brightness = Constant.BRIGHTNESS;
    private int colorTemp = Constant.COLOR_TEMPERATURE;
    private int gm = Constant.GM;
    private int hue = Constant.HUE;
    private int saturation = Constant.SATURATION;
    private int fx1 = Constant.FX1_MODE;
    private int fx2 = Constant.FX2_MODE;
    private int speed = Constant.SPEED;

    /**
     * Room builds instances through this constructor; besides the declared defaults below,
     * booleans start false and strings null.
     */
    public DeviceInfo() {
    }

    @Ignore
    public DeviceInfo(String name, String address) {
        this.name = name;
        this.address = address;
    }

    public int getId() { return id; }

    public void setId(int id) { this.id = id; }

    public boolean isConnect() { return connect; }

    public void setConnect(boolean connect) { this.connect = connect; }

    public String getName() { return name; }

    public void setName(String name) { this.name = name; }

    public String getReName() { return reName; }

    public void setReName(String reName) { this.reName = reName; }

    public String getType() { return type; }

    public void setType(String type) { this.type = type; }

    public boolean isStatus() { return status; }

    public void setStatus(boolean status) { this.status = status; }

    public boolean isSelect() { return isSelect; }

    /**
     * The parameter is named select rather than isSelect, so the body writes the field without
     * needing this.
     */
    public void setSelect(boolean select) { isSelect = select; }

    public boolean isFanStatus() { return fanStatus; }

    public void setFanStatus(boolean fanStatus) { this.fanStatus = fanStatus; }

    public String getAlias() { return alias; }

    public void setAlias(String alias) { this.alias = alias; }

    public String getAddress() { return address; }

    public void setAddress(String address) { this.address = address; }

    public int getBrightness() { return brightness; }

    public void setBrightness(int brightness) { this.brightness = brightness; }

    public int getColorTemp() { return colorTemp; }

    public void setColorTemp(int colorTemp) { this.colorTemp = colorTemp; }

    public int getGm() { return gm; }

    public void setGm(int gm) { this.gm = gm; }

    public int getHue() { return hue; }

    public void setHue(int hue) { this.hue = hue; }

    public int getSaturation() { return saturation; }

    public void setSaturation(int saturation) { this.saturation = saturation; }

    public int getFx1() { return fx1; }

    public void setFx1(int fx1) { this.fx1 = fx1; }

    public int getFx2() { return fx2; }

    public void setFx2(int fx2) { this.fx2 = fx2; }

    public int getSpeed() { return speed; }

    public void setSpeed(int speed) { this.speed = speed; }
}
