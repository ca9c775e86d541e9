/*
 * One tile of the effect grid; select is a UI flag that SpecialEfficiencyAdapter sets so that only
 * the tapped tile is highlighted, and it starts false.
 */
package com.vellenia.bs_lamp1.entity;

/**
 * 一个特效：显示名称和图标（mipmap id）。点击时按位置发送，编号不保存。
 */
public class SpecialEfficiencyInfo {
    private String name;
    private int resId;
    private boolean select;

    public SpecialEfficiencyInfo(int id, String name, int resId) {
        this.name = name;
        this.resId = resId;
    }

    public String getName() { return name; }

    public int getResId() { return resId; }

    public boolean isSelect() { return select; }

    public void setSelect(boolean select) { this.select = select; }
}
