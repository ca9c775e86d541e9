/*
 * Writes lamps, a group and a scene through the repository singleton. It then reads them back
 * through a second Room database built on the same name, so the assertions check what reached
 * storage rather than objects the test still holds. The steps cover an insert, an update of a
 * looked-up row, a delete, and a group whose member list is stored as a JSON string.
 */
package com.vellenia.bs_lamp1;

import android.content.Context;

import androidx.room.Room;

import com.vellenia.bs_lamp1.database.MMLEDDatabase;
import com.vellenia.bs_lamp1.database.MMLEDRepository;
import com.vellenia.bs_lamp1.entity.DeviceInfo;
import com.vellenia.bs_lamp1.entity.GroupInfo;
import com.vellenia.bs_lamp1.entity.SceneInfo;
import com.vellenia.bs_lamp1.utils.GsonUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Collections;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/**
 * Robolectric gives the test an Android application context, so both the repository and the second
 * Room instance open a database of that context.
 */
@RunWith(RobolectricTestRunner.class)
public class DataTest {
    private static final String MAC = "C0:00:00:00:00:01";

    @Test
    public void repositoryRowsSurviveReopen() {
        Context app = RuntimeEnvironment.getApplication();
        MMLEDRepository repo = MMLEDRepository.getInstance(app);
        repo.insert(new DeviceInfo("BSC01C", MAC));
        // The second lamp exists only to be deleted below; the null lookup at the end checks that
        // it is gone.
        repo.insert(new DeviceInfo("BF02", "C0:00:00:00:00:02"));
        // The object the lookup returned is edited and saved with update, so the read-back expects
        // a single row with Desk, 3200 and status on.
        DeviceInfo lamp = repo.findDeviceInfo(MAC);
        lamp.setReName("Desk");
        lamp.setColorTemp(3200);
        lamp.setStatus(true);
        repo.update(lamp);
        repo.delete(repo.findDeviceInfo("C0:00:00:00:00:02"));
        GroupInfo group = new GroupInfo();
        group.setName("Group1");
        // The group stores its members as the JSON of this edited lamp, so the stored group's
        // member copy must also show Desk.
        group.setDeviceInfoList(GsonUtils.GsonString(Collections.singletonList(lamp)));
        repo.insert(group);
        SceneInfo scene = new SceneInfo();
        scene.setSceneName("warm");
        scene.setData2("CCT:3200k");
        repo.insert(scene);

        // allowMainThreadQueries lets the DAO calls below run directly on the test thread; Room
        // refuses main-thread queries without it.
        MMLEDDatabase db = Room.databaseBuilder(app, MMLEDDatabase.class, MMLEDDatabase.DB_NAME).allowMainThreadQueries().build();
        List<DeviceInfo> lamps = db.deviceInfoDao().getAllDeviceInfo();
        assertEquals(1, lamps.size());
        assertEquals("Desk", lamps.get(0).getReName());
        assertEquals(3200, lamps.get(0).getColorTemp());
        assertTrue(lamps.get(0).isStatus());
        // The group is fetched again by the id of the first listed one, so the lookup by id is
        // checked as well as the full list.
        GroupInfo storedGroup = db.groupInfoDao().queryGroupInfo(db.groupInfoDao().getAllGroupInfo().get(0).getId());
        assertEquals("Group1", storedGroup.getName());
        assertEquals("Desk", storedGroup.getDeviceList().get(0).getReName());
        assertEquals("CCT:3200k", db.sceneInfoDao().query().get(0).getData2());
        assertNull(db.deviceInfoDao().queryDeviceInfo("C0:00:00:00:00:02"));
        db.close();
    }
}
