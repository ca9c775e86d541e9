/*
 * Process-wide access point that opens the database once and forwards each call straight to the
 * matching DAO. getInstance always keeps the application context, so passing any Activity reuses
 * the same instance, while a different application context replaces it. The overloads pick the DAO
 * by argument type: device lookups go by address, and group and scene lookups go by id.
 */
package com.vellenia.bs_lamp1.database;

import android.content.Context;

import androidx.room.Room;

import com.vellenia.bs_lamp1.entity.DeviceInfo;
import com.vellenia.bs_lamp1.entity.GroupInfo;
import com.vellenia.bs_lamp1.entity.SceneInfo;

import java.util.List;

/**
 * 数据库入口：灯、群组和场景的增删改查。查询在主线程上执行。
 */
public class MMLEDRepository {
    private static MMLEDRepository instance;
    private final Context context;
    private final DeviceInfoDao deviceInfoDao;
    private final GroupInfoDao groupInfoDao;
    private final SceneInfoDao sceneInfoDao;

    private MMLEDRepository(Context context) {
        this.context = context;
        // allowMainThreadQueries lets every method here run on the calling thread, including the
        // UI thread, without Room throwing.
        MMLEDDatabase db = Room.databaseBuilder(context, MMLEDDatabase.class, MMLEDDatabase.DB_NAME)
                .allowMainThreadQueries()
                .build();
        deviceInfoDao = db.deviceInfoDao();
        groupInfoDao = db.groupInfoDao();
        sceneInfoDao = db.sceneInfoDao();
    }

    /**
     * synchronized so that two first calls cannot each build a repository and open the database
     * twice.
     */
    public static synchronized MMLEDRepository getInstance(Context context) {
        Context app = context.getApplicationContext();
        if (instance == null || instance.context != app) {
            instance = new MMLEDRepository(app);
        }
        return instance;
    }

    public void insert(DeviceInfo deviceInfo) {
        deviceInfoDao.insert(deviceInfo);
    }

    public void update(DeviceInfo deviceInfo) {
        deviceInfoDao.update(deviceInfo);
    }

    public void delete(DeviceInfo deviceInfo) {
        deviceInfoDao.delete(deviceInfo);
    }

    public DeviceInfo findDeviceInfo(String address) {
        // Found by address rather than by id.
        return deviceInfoDao.queryDeviceInfo(address);
    }

    public List<DeviceInfo> getAllDevice() {
        return deviceInfoDao.getAllDeviceInfo();
    }

    public void insert(GroupInfo groupInfo) {
        groupInfoDao.insert(groupInfo);
    }

    public void update(GroupInfo groupInfo) {
        groupInfoDao.update(groupInfo);
    }

    public void delete(GroupInfo groupInfo) {
        groupInfoDao.delete(groupInfo);
    }

    public GroupInfo findGroupInfo(int id) {
        // Null when no group has this id, as GroupInfoDao_Impl.queryGroupInfo returns.
        return groupInfoDao.queryGroupInfo(id);
    }

    public List<GroupInfo> getAllGroup() {
        // An empty list, not null, when no groups are stored.
        return groupInfoDao.getAllGroupInfo();
    }

    public void insert(SceneInfo sceneInfo) {
        sceneInfoDao.insert(sceneInfo);
    }

    public void update(SceneInfo sceneInfo) {
        sceneInfoDao.update(sceneInfo);
    }

    public void delete(SceneInfo sceneInfo) {
        sceneInfoDao.delete(sceneInfo);
    }

    public SceneInfo findSceneInfo(int id) {
        return sceneInfoDao.querySceneInfo(id);
    }

    public List<SceneInfo> findAllSceneInfo() {
        return sceneInfoDao.query();
    }
}
