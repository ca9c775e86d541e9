/*
 * Four public static, non-final fields, created empty when the class loads: two ColourAtlaInfo
 * lists, one SpecialEfficiencyManager and one Music list. Any code may replace or change them.
 */
package com.vellenia.bs_lamp1.entity;

import com.vellenia.audiolibrary.mediaplayer.model.Music;

import java.util.ArrayList;
import java.util.List;

/**
 * 进程内共享的列表：色卡、特效和音乐，只加载一次。
 */
public class Base {
    public static List<ColourAtlaInfo> mRoscoList = new ArrayList<>();
    public static List<ColourAtlaInfo> mLeeList = new ArrayList<>();
    public static SpecialEfficiencyManager mSpecialEfficiencyManager = new SpecialEfficiencyManager();
    public static List<Music> mMusicList = new ArrayList<>();
}
