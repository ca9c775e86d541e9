/*
 * Declares SceneInfo storage operations: batch insert, delete and update, delete by id, lookup by
 * id, and listing every row.
 */
package com.vellenia.bs_lamp1.database;

import com.vellenia.bs_lamp1.entity.SceneInfo;

import java.util.List;

public interface SceneInfoDao {
    void insert(SceneInfo... sceneInfos);

    void delete(SceneInfo... sceneInfos);

    void delete(int id);

    void update(SceneInfo... sceneInfos);

    SceneInfo querySceneInfo(int sceneInfoId);

    List<SceneInfo> query();
}
