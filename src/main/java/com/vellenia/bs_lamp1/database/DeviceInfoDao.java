/*
 * Declares the Room data access calls for stored DeviceInfo rows: insert, delete and update whole
 * objects, delete by id, rename by address, and read one device or all of them.
 */
package com.vellenia.bs_lamp1.database;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.Query;
import androidx.room.Update;

import com.vellenia.bs_lamp1.entity.DeviceInfo;

import java.util.List;

@Dao
public interface DeviceInfoDao {
    @Insert
    void insert(DeviceInfo... deviceInfos);

    @Delete
    void delete(DeviceInfo... deviceInfos);

    @Update
    void update(DeviceInfo... deviceInfos);

    @Query("delete from DeviceInfo where id=:id")
    void delete(int id);

    /**
     * Matches on address rather than id, so every row with that address gets the new alias.
     */
    @Query("update DeviceInfo set alias=:name where address=:address")
    void update(String name,String address);

    @Query(value = "select * from DeviceInfo where address=:address")
    DeviceInfo queryDeviceInfo(String address);

    @Query(value = "select * from DeviceInfo")
    List<DeviceInfo> getAllDeviceInfo();
}
