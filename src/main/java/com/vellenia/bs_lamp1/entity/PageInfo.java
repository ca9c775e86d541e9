/*
 * Immutable pairing of a tab title with the Fragment shown for it; TabAdapter reads only the name
 * for the tab bar.
 */
package com.vellenia.bs_lamp1.entity;

import androidx.fragment.app.Fragment;

/**
 * 控制页的一个标签：名称和对应的 Fragment。
 */
public class PageInfo {
    private String name;
    private Fragment fragment;

    public PageInfo(String name, Fragment fragment) {
        this.name = name;
        this.fragment = fragment;
    }

    public String getName() { return name; }

    public Fragment getFragment() { return fragment; }
}
