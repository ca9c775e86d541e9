/*
 * Number, name and color are fixed by the constructor and have no setters; only the select flag
 * changes afterwards, and it starts false as a boolean field default.
 */
package com.vellenia.bs_lamp1.entity;

/**
 * 色卡中的一个色块（Rosco / Lee）。
 */
public class ColourAtlaInfo {
    private String number;
    private String name;
    private int color;
    private boolean select;

    public ColourAtlaInfo(String number, String name, int color) {
        this.number = number;
        this.name = name;
        this.color = color;
    }

    public String getNumber() { return number; }

    public String getName() { return name; }

    public int getColor() { return color; }

    public boolean isSelect() { return select; }

    public void setSelect(boolean select) { this.select = select; }
}
