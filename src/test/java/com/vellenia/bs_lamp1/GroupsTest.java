/*
 * Tests groups on the main screen with two advertised Lamp objects. Each test first calls start(),
 * which links one lamp at launch through lastMac and the other through Add device -> Connect
 * device. The tests then work the group list rv_2. create() makes a group through Create group and
 * returns to the main screen, group() and more() reach a row's views and its more dialog, and
 * groups() reads the stored groups from the repository. Each test checks both the screen and the
 * stored records after taps for naming, group power, opening control, rename, delete and member
 * edits.
 */
package com.vellenia.bs_lamp1;

import static com.vellenia.bs_lamp1.Fixture.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.vellenia.bs_lamp1.database.MMLEDRepository;
import com.vellenia.bs_lamp1.entity.DeviceInfo;
import com.vellenia.bs_lamp1.entity.GroupInfo;
import com.vellenia.bs_lamp1.ui.activity.AddDeviceActivity;
import com.vellenia.bs_lamp1.ui.activity.ConnectDeviceActivity;
import com.vellenia.bs_lamp1.ui.activity.ControlActivity;
import com.vellenia.bs_lamp1.ui.activity.CreateGroupActivity;
import com.vellenia.bs_lamp1.ui.activity.EditGroupActivity;
import com.vellenia.bs_lamp1.ui.activity.MainActivity;
import com.vellenia.bs_lamp1.utils.GsonUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.Collections;
import java.util.List;

import standin.Lamp;

/** Groups of the connected lamps BSC01C and BF02, from the main screen. */
@RunWith(RobolectricTestRunner.class)
public class GroupsTest {
    /**
     * C is the lamp linked at launch as lastMac; W is the lamp added through Connect device.
     */
    private static final String C = "C0:00:00:00:00:01", W = "C0:00:00:00:00:02";
    private Lamp colour, warm;
    private MainActivity main;
    private MMLEDRepository repo;

    /** BSC01C reconnects as lastMac; BF02 is connected through Add device -> Connect device. */
    private void start() {
        colour = new Lamp("BSC01C", C).advertise();
        warm = new Lamp("BF02", W).advertise();
        main = startMain(C);
        ConnectDeviceActivity connect = openConnect(main);
        int r = text(row(connect, R.id.rv, 0), R.id.add_device_name).equals("BF02") ? 0 : 1; // found in any order
        row(connect, R.id.rv, r).findViewById(R.id.add_device_rl).performClick();
        // Only BF02 is selected before Connect is tapped, because BSC01C is already linked through
        // lastMac.
        connect.findViewById(R.id.connect).performClick();
        back(main);
        // The repository is taken after start, so every helper reads the same singleton the app
        // writes to.
        repo = MMLEDRepository.getInstance(main);
    }

    /** Add device -> Create group: taps these rows (-1: select all), confirms and is back on the main screen. */
    private CreateGroupActivity create(int... rows) {
        CreateGroupActivity create = go(go(main, R.id.add_device_1, AddDeviceActivity.class), R.id.create_group, CreateGroupActivity.class);
        for (int r : rows) {
            (r < 0 ? create.findViewById(R.id.all_select_tv) : row(create, R.id.rv, r).findViewById(R.id.add_device_rl)).performClick();
        }
        // Confirm stores the group; back(main) then resumes the main screen before group() reads
        // its rows.
        create.findViewById(R.id.confirm_config).performClick();
        back(main);
        return create;
    }

    /**
     * Rows of rv_2 follow the stored order of the groups, so in these tests a position matches
     * groups().get(position).
     */
    private View group(int position, int view) {
        return row(main, R.id.rv_2, position).findViewById(view);
    }

    /**
     * The more button opens a dialog; the latest dialog is returned so callers can tap rename,
     * delete or edit in it.
     */
    private Dialog more(int position) {
        group(position, R.id.iv_more).performClick();
        return ShadowDialog.getLatestDialog();
    }

    private List<GroupInfo> groups() {
        return repo.getAllGroup();
    }

    @Test
    public void createNamesGroupsFromSelectedLamps() {
        start();
        // Tapping row 0 and then select-all still shows two selected, so select-all selects every
        // lamp instead of toggling the one already chosen.
        CreateGroupActivity create = create(0, -1);
        assertEquals("Selected: 2", text(create.findViewById(R.id.selected_num)));
        assertTrue(create.isFinishing());
        // A single row gives a one-lamp group; its member W shows it was the second listed lamp,
        // and its default name is Group2.
        create = create(1);
        assertEquals("Selected: 1", text(create.findViewById(R.id.selected_num)));
        assertEquals(2, groups().get(0).getDeviceList().size());
        assertEquals(W, groups().get(1).getDeviceList().get(0).getAddress());
        assertEquals("Group2", text(group(1, R.id.deivce_name)));
    }

    @Test
    public void groupPowerSwitchesConnectedMembers() {
        start();
        create(-1);
        // The first tap switches the group on and its record shows it; the second tap switches it
        // off again.
        group(0, R.id.device_status).performClick();
        assertTrue(groups().get(0).isStatus());
        group(0, R.id.device_status).performClick();
        // After the switch-off the colour lamp's last frame is the one the row switch also sends
        // when switching off, and the warm lamp reports power 0. Both lamp records read off, as do
        // the group and its JSON copy of member 1.
        assertEquals("DDF100FF", last(colour));
        assertEquals(0, warm.power());
        assertFalse(repo.findDeviceInfo(C).isStatus() || repo.findDeviceInfo(W).isStatus());
        assertFalse(groups().get(0).isStatus() || groups().get(0).getDeviceList().get(1).isStatus());
    }

    @Test
    public void connectedGroupOpensControlElseToasts() {
        GroupInfo old = new GroupInfo(); // stored by an earlier run; its lamp is not about
        old.setName("Old");
        old.setDeviceInfoList(GsonUtils.GsonString(Collections.singletonList(new DeviceInfo("BF09", "C0:00:00:00:00:09"))));
        // It is stored before start, so it is listed first, ahead of the two groups made below.
        MMLEDRepository.getInstance(RuntimeEnvironment.getApplication()).insert(old);
        start();
        create(-1);
        // With no rows tapped this makes an empty group, listed third.
        create();
        // The old group's lamp is not connected, so opening it only shows a toast; the empty group
        // shows a different message.
        group(0, R.id.connect_device_ll).performClick();
        assertEquals(main.getString(R.string.group_device_offline), ShadowToast.getTextOfLatestToast());
        group(2, R.id.connect_device_ll).performClick();
        assertEquals(main.getString(R.string.group_no_device), ShadowToast.getTextOfLatestToast());
        openControl(main); // a lamp's control screen: its tap starts a new scan, which leaves linked lamps out
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(31)); // a scan round passes
        back(main);
        // After the scan round, tapping the group of both lamps opens control with the group and
        // its two member records in the intent extras.
        group(1, R.id.connect_device_ll).performClick();
        ControlActivity control = next(main, ControlActivity.class);
        assertEquals("Group2", ((GroupInfo) control.getIntent().getSerializableExtra("group")).getName());
        assertEquals(2, ((List<?>) control.getIntent().getSerializableExtra("device")).size());
    }

    @Test
    public void renameRefusesTakenNameAndDeleteKeepsLamps() {
        start();
        create(0);
        create(1);
        // Renaming the second group to the first group's name is refused with a toast and the
        // dialog stays open, so the same field is edited again.
        more(1).findViewById(R.id.group_rename).performClick();
        Dialog rename = ShadowDialog.getLatestDialog();
        EditText name = rename.findViewById(R.id.et_rename);
        name.setText("Group1");
        rename.findViewById(R.id.rename_comfirm).performClick();
        assertEquals(main.getString(R.string.group_name_exist), ShadowToast.getTextOfLatestToast());
        name.setText("Stage");
        rename.findViewById(R.id.rename_comfirm).performClick();
        assertFalse(rename.isShowing());
        assertEquals("Stage", groups().get(1).getName());
        assertEquals("Stage", text(group(1, R.id.deivce_name)));

        // Deleting the first group leaves Stage as the only group, while both lamps stay in
        // storage and in the main lamp list.
        more(0).findViewById(R.id.group_delete).performClick();
        assertEquals("Stage", groups().get(0).getName());
        assertEquals(1, groups().size());
        assertEquals(2, repo.getAllDevice().size());
        assertEquals(2, ((RecyclerView) main.findViewById(R.id.rv_1)).getAdapter().getItemCount());
    }

    @Test
    public void editRemovesSelectedAndAddsOtherLamps() {
        start();
        create(0);
        // Edit is reached through the more dialog; idle runs the posted work before next() takes
        // the started activity.
        more(0).findViewById(R.id.group_edit).performClick();
        idle();
        EditGroupActivity edit = next(main, EditGroupActivity.class);
        // In add mode the create screen labels confirm with the add string and lists only the lamp
        // not yet in the group, here a single row.
        CreateGroupActivity add = go(edit, R.id.add_device, CreateGroupActivity.class);
        assertEquals(main.getString(R.string.add), text(add.findViewById(R.id.confirm_config)));
        assertEquals(1, ((RecyclerView) add.findViewById(R.id.rv)).getAdapter().getItemCount());
        row(add, R.id.rv, 0).findViewById(R.id.add_device_rl).performClick();
        add.findViewById(R.id.confirm_config).performClick();
        assertTrue(add.isFinishing());
        back(edit);
        assertEquals(2, ((RecyclerView) edit.findViewById(R.id.rv)).getAdapter().getItemCount());
        // The added lamp is appended, so W is member 1, after C.
        assertEquals(W, groups().get(0).getDeviceList().get(1).getAddress());

        row(edit, R.id.rv, 0).performClick(); // members come selected: this keeps BSC01C
        // Remove drops the members that are still selected, which leaves only C, both in storage
        // and on the screen.
        edit.findViewById(R.id.remove_device).performClick();
        idle();
        assertEquals(1, groups().get(0).getDeviceList().size());
        assertEquals(C, groups().get(0).getDeviceList().get(0).getAddress());
        assertEquals(1, ((RecyclerView) edit.findViewById(R.id.rv)).getAdapter().getItemCount());
    }
}
