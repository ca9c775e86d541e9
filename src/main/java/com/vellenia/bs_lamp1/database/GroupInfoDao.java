/*
 * Declares Room data access calls for GroupInfo rows: insert, delete and update whole objects,
 * delete by id, and read one group by id or all groups.
 */
package com.vellenia.bs_lamp1.database;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.Query;
import androidx.room.Update;

import com.vellenia.bs_lamp1.entity.GroupInfo;

import java.util.List;

@Dao
public interface GroupInfoDao {
    @Insert
    void insert(GroupInfo... groupInfos);

    @Delete
    void delete(GroupInfo... groupInfos);

    @Update
    void update(GroupInfo... groupInfos);

    @Query("delete from GroupInfo where id=:id")
    void delete(int id);

    /**
     * Looks the group up by id; with no matching row Room returns null rather than throwing.
     */
    @Query(value = "select * from GroupInfo where id=:id")
    GroupInfo queryGroupInfo(int id);

    @Query(value = "SELECT * FROM GroupInfo")
    List<GroupInfo> getAllGroupInfo();
}
