/*
 * Declares the Room database that holds the DeviceInfo, GroupInfo and SceneInfo tables at schema
 * version 1, stored in the file named by DB_NAME, with one DAO accessor per table.
 */
package com.vellenia.bs_lamp1.database;

import androidx.room.Database;
import androidx.room.RoomDatabase;

import com.vellenia.bs_lamp1.entity.DeviceInfo;
import com.vellenia.bs_lamp1.entity.GroupInfo;
import com.vellenia.bs_lamp1.entity.SceneInfo;

@Database(entities = {DeviceInfo.class, GroupInfo.class, SceneInfo.class}, version = 1, exportSchema = false)
public abstract class MMLEDDatabase extends RoomDatabase {
    public static final String DB_NAME = "mmled.db";

    public abstract DeviceInfoDao deviceInfoDao();

    public abstract GroupInfoDao groupInfoDao();

    public abstract SceneInfoDao sceneInfoDao();
}
