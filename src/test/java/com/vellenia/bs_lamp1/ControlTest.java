/*
 * Robolectric tests that advertise one Lamp, start MainActivity connected to it through Fixture,
 * and tap its first row to open ControlActivity. They then drive the pages as a user would. Each
 * test compares the frames the lamp received, read through sent(), with expected strings. It also
 * checks the page state, the scene records in MMLEDRepository and the stored DeviceInfo. sent()
 * keeps a cursor into the lamp's frame log, so each call returns only new frames; the setup's own
 * frames are drained before a test begins.
 */
package com.vellenia.bs_lamp1;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static com.vellenia.bs_lamp1.Fixture.page;
import static com.vellenia.bs_lamp1.Fixture.row;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.platform.app.InstrumentationRegistry;
import androidx.viewpager.widget.ViewPager;

import com.vellenia.blelibrary.core.BleManager2;
import com.vellenia.bs_lamp1.database.MMLEDRepository;
import com.vellenia.bs_lamp1.entity.DeviceInfo;
import com.vellenia.bs_lamp1.entity.SceneInfo;
import com.vellenia.bs_lamp1.ui.activity.ControlActivity;
import com.vellenia.bs_lamp1.ui.activity.MainActivity;
import com.vellenia.bs_lamp1.ui.fragment.CCTFragment;
import com.vellenia.bs_lamp1.ui.fragment.HSLFragment;
import com.vellenia.bs_lamp1.ui.fragment.SceneFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.util.TreeSet;
import java.util.List;

import standin.Lamp;

/** The control screen with its CCT, HSL and scene pages, opened from a connected lamp. */
@RunWith(RobolectricTestRunner.class)
public class ControlTest {
    /**
     * The lamp advertises under this address and Fixture.startMain connects to it; it is also the
     * key for the stored DeviceInfo.
     */
    private static final String MAC = "C0:00:00:00:00:01";
    private final MMLEDRepository db = MMLEDRepository.getInstance(RuntimeEnvironment.getApplication());
    private Lamp lamp;
    private MainActivity main;
    private ActivityController<ControlActivity> ctl;
    private ControlActivity c;
    private ViewPager pager;
    /**
     * Index into lamp.frames() up to which sent() has already reported.
     */
    private int mark;

    @Before
    public void open() {
        lamp = new Lamp("BSC01C", MAC).advertise();
        main = Fixture.startMain(MAC);
        openControl();
    }

    private void openControl() {
        row(main, R.id.rv_1, 0).performClick();
        // Main is paused by hand before ControlActivity is built from the intent the row click
        // started, as happens when a new activity comes to the front.
        InstrumentationRegistry.getInstrumentation().callActivityOnPause(main);
        ctl = Robolectric.buildActivity(ControlActivity.class, shadowOf(main).getNextStartedActivity()).setup();
        c = ctl.get();
        pager = c.findViewById(R.id.viewPager);
        // Drains the frames sent while the screen opened, so each test only sees its own.
        sent();
    }

    /** The frames the lamp got since the last call, after the delayed sends: each once (the app repeats them), sorted. */
    private String sent() {
        Fixture.settle();
        List<String> f = lamp.frames();
        // A TreeSet drops repeats and sorts, so the result does not depend on how often or in what
        // order the app sent a frame.
        String s = new TreeSet<>(f.subList(mark, f.size())).toString();
        mark = f.size();
        return s;
    }

    private static View button(View root, int list, int position) {
        return row(root, list, position).findViewById(R.id.cct_button);
    }

    /** The user taps a bar (from 0 in steps of 1) near p, then -/+ until it shows p. */
    private static void slide(View bar, int p) {
        Fixture.touch(bar.findViewById(R.id.seekbar), p);
        // Stops after 20 taps, so a bar that never reaches p ends the loop and the caller's
        // assertions fail instead of the test hanging.
        for (int i = 0, v; i < 20 && (v = Integer.parseInt(shown(bar))) != p; i++) {
            bar.findViewById(v < p ? R.id.seekbar_increase : R.id.seekbar_reduce).performClick();
        }
    }

    private static String shown(View bar) {
        return Fixture.text(bar, R.id.seekbar_progress);
    }

    /** Save scene with this name (empty: just confirm); returns the dialog. */
    private Dialog save(View root, int saveButton, String name) {
        root.findViewById(saveButton).performClick();
        Dialog d = ShadowDialog.getLatestDialog();
        ((EditText) d.findViewById(R.id.et_scene_name)).setText(name);
        d.findViewById(R.id.save_scene_comfirm).performClick();
        return d;
    }

    private void assertPage(int position, int title) {
        assertEquals(position, pager.getCurrentItem());
        assertTrue(c.findViewById(title).isSelected());
        // The page index also selects the matching row of the title list rv.
        assertTrue(row(c, R.id.rv, position).isSelected());
    }

    @Test
    public void pagesStayInStepManagerAndLostLamp() {
        // Turned: the screen is built again from its saved state, with the same pages.
        ctl.recreate();
        // recreate() replaces the activity, so the fields must point at the new instance and its
        // pager.
        c = ctl.get();
        pager = c.findViewById(R.id.viewPager);
        // Drops the frames the rebuilt screen sent.
        sent();
        assertPage(0, R.id.title1);
        pager.beginFakeDrag();
        // Drags left by 60% of the pager width; the test expects the pager to settle on page 1.
        pager.fakeDragBy(-pager.getWidth() * 0.6f);
        pager.endFakeDrag();
        assertPage(1, R.id.title2);
        assertFalse(c.findViewById(R.id.title1).isSelected());
        assertEquals("[DDFE02FF]", sent());
        row(c, R.id.rv, 0).performClick();
        assertPage(0, R.id.title1);
        assertEquals("[DDFE01FF]", sent());
        c.findViewById(R.id.title3).performClick();
        // The third title maps to pager index 5.
        assertPage(5, R.id.title3);

        c.findViewById(R.id.manager_ll).performClick();
        assertEquals(MainActivity.class.getName(), shadowOf(c).getNextStartedActivity().getComponent().getClassName());
        // After the lamp drops and the looper idles, the control screen must have finished itself.
        lamp.drop(8);
        Fixture.idle();
        assertTrue(c.isFinishing());
    }

    @Test
    public void cctBarsPresetsPowerFanSaveAndClose() {
        View p = page(c, CCTFragment.class);
        slide(p.findViewById(R.id.seekbar1), 60);
        assertEquals("[DDF33CFF]", sent());
        assertFalse(button(p, R.id.rv1, 1).isSelected());
        button(p, R.id.rv2, 1).performClick();
        assertEquals("[DDF420FF]", sent());
        // The second preset of rv2 sets the colour-temperature bar to 3200 and lights itself but
        // not its neighbour.
        assertEquals("3200", shown(p.findViewById(R.id.seekbar2)));
        assertTrue(button(p, R.id.rv2, 1).isSelected());
        assertFalse(button(p, R.id.rv2, 2).isSelected());
        button(p, R.id.rv3, 2).performClick();
        p.findViewById(R.id.cct_device_power).performClick();
        // The power tap shows rl_no_click. sent() then reports the frames from the preset, both
        // power taps and the fan tap as one sorted set.
        assertEquals(View.VISIBLE, p.findViewById(R.id.rl_no_click).getVisibility());
        p.findViewById(R.id.cct_device_power1).performClick();
        p.findViewById(R.id.cct_device_fan).performClick();
        assertEquals("[DDF100FF, DDF101FF, DDF201FF, DDF54BFF]", sent());

        // An empty name is refused with the limit toast, and the same dialog is then used again
        // for the real name.
        Dialog d = save(p, R.id.cct_save, "");
        assertEquals(c.getString(R.string.limit), ShadowToast.getTextOfLatestToast());
        ((EditText) d.findViewById(R.id.et_scene_name)).setText("Warm");
        d.findViewById(R.id.save_scene_comfirm).performClick();
        assertFalse(d.isShowing());
        SceneInfo s = db.findAllSceneInfo().get(0);
        // Type 0 marks a scene saved from the CCT page; the three data fields keep the bar values
        // as text.
        assertEquals("0 Warm L:60% CCT:3200k GM:25", s.getType() + " " + s.getSceneName() + " " + s.getData1() + " " + s.getData2() + " " + s.getData3());
        // Saving again under an existing name keeps the dialog open, shows scene_name_exist and
        // adds no record.
        assertTrue(save(p, R.id.cct_save, "Warm").isShowing());
        assertEquals(c.getString(R.string.scene_name_exist), ShadowToast.getTextOfLatestToast());
        assertEquals(1, db.findAllSceneInfo().size());

        c.onBackPressed();
        ctl.pause().stop().destroy();
        // Closed: the manager no longer calls the screen, and the HSL page lets its views go.
        assertFalse(ReflectionHelpers.<List<?>>getField(BleManager2.getInstance(c), "callbacks")
                .contains(ReflectionHelpers.getField(c, "mCallbackHelper")));
        // HSLFragment keeps binding in a static field, which must be null after destroy.
        assertNull(ReflectionHelpers.getStaticField(HSLFragment.class, "binding"));
        // Back on main, the DeviceInfo holds the last brightness, temperature and GM, and a
        // reopened control screen shows them on its bars.
        Fixture.back(main);
        DeviceInfo info = db.findDeviceInfo(MAC);
        assertEquals("60 3200 25", info.getBrightness() + " " + info.getColorTemp() + " " + info.getGm());
        openControl();
        p = page(c, CCTFragment.class);
        assertEquals("60 3200 25", shown(p.findViewById(R.id.seekbar1)) + " " + shown(p.findViewById(R.id.seekbar2)) + " " + shown(p.findViewById(R.id.seekbar3)));
    }

    @Test
    public void hslBarsSwatchPickerAndSave() {
        c.findViewById(R.id.title2).performClick();
        View p = page(c, HSLFragment.class);
        sent();
        slide(p.findViewById(R.id.seekbar2), 120);
        slide(p.findViewById(R.id.seekbar3), 100);
        assertTrue(sent().contains("DDFA007864FF"));
        // Hue and saturation are also read back from the Lamp's own state.
        assertEquals("120 100", lamp.hue() + " " + lamp.saturation());
        // Hue 120 at full saturation shows as pure green in the RGB fields.
        assertEquals("0 255 0", Fixture.text(p, R.id.edit_r, R.id.edit_g, R.id.edit_b));
        p.findViewById(R.id.rcv_blue).performClick();
        assertEquals("[DDFA00F064FF]", sent());
        View halo = p.findViewById(R.id.haloColorPicker);
        // An ACTION_UP at x 0 and half the height lies at the wheel's left edge. There atan2 gives
        // 180°, which is cyan at full saturation, and the lift reports that colour.
        halo.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0, halo.getHeight() / 2f, 0)); // cyan
        assertEquals("[DDFA00B464FF]", sent());
        save(p, R.id.hsl_save, "Lime");
        SceneInfo s = db.findAllSceneInfo().get(0);
        // The picked hue is stored in the scene as H:180°.
        assertEquals("1 L:100% H:180° S:100", s.getType() + " " + s.getData1() + " " + s.getData2() + " " + s.getData3());
        c.onBackPressed();
        ctl.pause().stop().destroy();
        assertEquals(100, db.findDeviceInfo(MAC).getSaturation()); // only the close writes it back
    }

    /**
     * Inserts a scene record straight into the repository, bypassing the save dialog.
     */
    private SceneInfo scene(int type, String name, String d1, String d2, String d3) {
        SceneInfo s = new SceneInfo();
        s.setType(type);
        s.setSceneName(name);
        s.setData1(d1);
        s.setData2(d2);
        s.setData3(d3);
        db.insert(s);
        return s;
    }

    @Test
    public void scenesApplySwitchPageRenameDelete() {
        scene(0, "Warm", "L:60%", "CCT:3200k", "GM:25");
        scene(1, "Green", "L:50%", "H:120°", "S:100");
        c.findViewById(R.id.title3).performClick();
        View p = page(c, SceneFragment.class);
        sent();
        // Rows follow insertion order: Warm at 0, Green at 1.
        assertEquals("Green", Fixture.text(row(p, R.id.rv, 1), R.id.scene_name));
        // Applying a CCT scene sends its values and moves the pager to page 0; the HSL scene below
        // moves it to page 1.
        row(p, R.id.rv, 0).performClick();
        assertEquals("[DDF33CFF, DDF420FF, DDF54BFF, DDFE01FF]", sent());
        assertEquals(0, pager.getCurrentItem());
        // Goes back to the scene list before the next tap.
        c.findViewById(R.id.title3).performClick();
        sent();
        row(p, R.id.rv, 1).performClick();
        assertEquals("[DDF332FF, DDFA007864FF, DDFE02FF]", sent());
        assertEquals(1, pager.getCurrentItem());

        row(p, R.id.rv, 0).findViewById(R.id.scene_more).performClick();
        // The row's more button opens a scene menu; its rename entry opens a popup whose et_rename
        // holds the current name.
        ShadowDialog.getLatestDialog().findViewById(R.id.rename_scene).performClick();
        Dialog d = ShadowDialog.getLatestDialog();
        EditText name = d.findViewById(R.id.et_rename);
        assertEquals("Warm", name.getText().toString());
        name.setText("Green");
        d.findViewById(R.id.rename_comfirm).performClick();
        // A name another scene already uses is refused with scene_name_exist, and the popup stays
        // open.
        assertEquals(c.getString(R.string.scene_name_exist), ShadowToast.getTextOfLatestToast());
        assertTrue(d.isShowing());
        name.setText("Night");
        d.findViewById(R.id.rename_comfirm).performClick();
        assertFalse(d.isShowing());
        assertEquals("Night", Fixture.text(row(p, R.id.rv, 0), R.id.scene_name));
        row(p, R.id.rv, 1).findViewById(R.id.scene_more).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.delete_scene).performClick();
        // Delete takes effect without a confirmation, leaving one row and one record.
        assertEquals(1, ((RecyclerView) p.findViewById(R.id.rv)).getAdapter().getItemCount());
        assertEquals("Night", db.findAllSceneInfo().get(0).getSceneName());
    }

    /** Bars -> scene text (5600 K -> "CCT:5600k") -> frames (56) and back on the bars, presets lit. */
    @Test
    public void sceneTextBothWaysAndPresetHighlight() {
        View p = page(c, CCTFragment.class);
        // With the first presets of rv1 and rv3 and rv2 left as opened, the test expects 25%, -25
        // and 5600 K.
        button(p, R.id.rv1, 0).performClick();
        button(p, R.id.rv3, 0).performClick();
        save(p, R.id.cct_save, "Dim");
        SceneInfo s = db.findAllSceneInfo().get(0);
        assertEquals("L:25% CCT:5600k GM:-25", s.getData1() + " " + s.getData2() + " " + s.getData3());
        // Changes all three bars, so applying the scene must visibly move them back.
        button(p, R.id.rv1, 3).performClick();
        button(p, R.id.rv2, 0).performClick();
        button(p, R.id.rv3, 2).performClick();
        c.findViewById(R.id.title3).performClick();
        sent();
        row(page(c, SceneFragment.class), R.id.rv, 0).performClick();
        assertEquals("[DDF319FF, DDF438FF, DDF519FF, DDFE01FF]", sent());
        assertEquals("25 5600 -25", shown(p.findViewById(R.id.seekbar1)) + " " + shown(p.findViewById(R.id.seekbar2))
                + " " + shown(p.findViewById(R.id.seekbar3)));
        // Only the presets that match the restored values stay lit.
        assertEquals("true false true false true", button(p, R.id.rv1, 0).isSelected() + " " + button(p, R.id.rv1, 3).isSelected()
                + " " + button(p, R.id.rv2, 2).isSelected() + " " + button(p, R.id.rv2, 0).isSelected() + " " + button(p, R.id.rv3, 0).isSelected());
    }
}
