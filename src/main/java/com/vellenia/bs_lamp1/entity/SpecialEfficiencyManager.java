/*
 * Holds the two effect catalogues that SpecialEfficiencyAdapter switches between by its type
 * value.
 */
package com.vellenia.bs_lamp1.entity;

import java.util.ArrayList;
import java.util.List;

/**
 * 两组特效列表：temp（type 0）和 rgb（type 1）。
 */
public class SpecialEfficiencyManager {
    private final List<SpecialEfficiencyInfo> tempList = new ArrayList<>();
    private final List<SpecialEfficiencyInfo> rgbList = new ArrayList<>();

    /**
     * Appends rather than replaces, so loading the same list twice shows each effect twice.
     */
    public void addTempSpecialEfficiency(List<SpecialEfficiencyInfo> list) {
        tempList.addAll(list);
    }

    public void addRgbSpecialEfficiency(List<SpecialEfficiencyInfo> list) {
        rgbList.addAll(list);
    }

    /**
     * Returns the live list, so the select flags the adapter writes stay on these same objects.
     */
    public List<SpecialEfficiencyInfo> getTempSpecialEfficiencyList() {
        return tempList;
    }

    public List<SpecialEfficiencyInfo> getRgbSpecialEfficiencyList() {
        return rgbList;
    }
}
