/*
 * Room entity for a saved lighting scene: a name and three text fields that SceneAdapter shows as
 * they are, plus a type code telling the two kinds of scene apart.
 */
package com.vellenia.bs_lamp1.entity;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * 保存的场景（表 SceneInfo）。type 0: CCT 场景，1: HSL 场景；data1..3 为显示文本。
 */
@Entity
public class SceneInfo {
    /**
     * Left at 0 for a new scene so that Room assigns the key on insert.
     */
    @PrimaryKey(autoGenerate = true)
    private int id;
    private int type;
    private String sceneName;
    private String data1;
    private String data2;
    private String data3;

    public int getId() { return id; }

    public void setId(int id) { this.id = id; }

    public int getType() { return type; }

    public void setType(int type) { this.type = type; }

    public String getSceneName() { return sceneName; }

    public void setSceneName(String sceneName) { this.sceneName = sceneName; }

    public String getData1() { return data1; }

    public void setData1(String data1) { this.data1 = data1; }

    public String getData2() { return data2; }

    public void setData2(String data2) { this.data2 = data2; }

    public String getData3() { return data3; }

    public void setData3(String data3) { this.data3 = data3; }
}
