package com.vellenia.bs_lamp1.entity;

/**
 * 一个特效：编号、显示名称和图标（mipmap id）。
 */
public class SpecialEfficiencyInfo {
    private int id;
    private String name;
    private int resId;
    private boolean select;

    public SpecialEfficiencyInfo(int id, String name, int resId) {
        this.id = id;
        this.name = name;
        this.resId = resId;
    }

    public int getId() { return id; }

    public String getName() { return name; }

    public int getResId() { return resId; }

    public boolean isSelect() { return select; }

    public void setSelect(boolean select) { this.select = select; }
}
