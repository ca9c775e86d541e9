/*
 * Checks the effects, colour-card and RGBWY pages of a full-colour lamp's control screen by
 * reading the frames the lamp got. It also checks the lists ReadColourAtlaThread hands its
 * listener. page(i) advertises a lamp, opens its control screen and jumps the ViewPager to page i.
 * step taps a bar's button and expects DD, the op code, the bar's new progress as two hex digits,
 * then FF. Swatch selection is kept in the static Base lists, and the colour-card test counts it
 * there.
 */
package com.vellenia.bs_lamp1;

import static org.junit.Assert.*;
import static com.vellenia.bs_lamp1.Fixture.last;
import static com.vellenia.bs_lamp1.Fixture.settle;
import static com.vellenia.bs_lamp1.Fixture.text;
import static com.vellenia.bs_lamp1.Fixture.touch;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.vellenia.bs_lamp1.entity.Base;
import com.vellenia.bs_lamp1.entity.ColourAtlaInfo;
import com.vellenia.bs_lamp1.entity.SpecialEfficiencyInfo;
import com.vellenia.bs_lamp1.ui.activity.ControlActivity;
import com.vellenia.bs_lamp1.utils.ReadColourAtlaThread;
import com.vellenia.bs_lamp1.widgets.SeekBarView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import standin.Lamp;

/** FX, colour card and RGBWY pages of the control screen, opened from a connected stand-in lamp. */
@RunWith(RobolectricTestRunner.class)
public class PagesTest {
    private Lamp lamp;
    private ControlActivity control;

    /** Opens the control screen of a full-colour lamp and shows page i (as a swipe would). */
    private void page(int i) {
        // Every call advertises a lamp and starts a control screen for it.
        lamp = new Lamp("BSC01C", "C0:00:00:00:00:06").advertise();
        control = Fixture.openControl(Fixture.startMain("C0:00:00:00:00:06"));
        ((ViewPager) control.findViewById(R.id.viewPager)).setCurrentItem(i);
        settle();
    }

    /** Taps a bar's - or + button: the lamp gets op with the bar's new value. */
    private void step(SeekBarView bar, int button, String op) {
        bar.findViewById(button).performClick();
        settle();
        // %02X prints progress 20 as 14 and 5 as 05.
        assertEquals(String.format("DD%s%02XFF", op, bar.getProgress()), last(lamp));
    }

    @Test
    public void jsonGivesCardsAndEffects() {
        List<List<?>> lists = new ArrayList<>();
        // run() is called directly, so the listener fires on the test thread before the asserts
        // below. A failure report fails the test.
        new ReadColourAtlaThread(RuntimeEnvironment.getApplication(), new ReadColourAtlaThread.OnReadModeListener() {
            public void onReadModeSuccess(List<ColourAtlaInfo> rosco, List<ColourAtlaInfo> lee,
                                          List<SpecialEfficiencyInfo> temp, List<SpecialEfficiencyInfo> rgb) {
                lists.add(rosco);
                lists.add(lee);
                lists.add(temp);
                lists.add(rgb);
            }

            public void onReadModeFailed(Exception e) {
                fail(e.toString());
            }
        }).run();
        // The callback delivers rosco, lee, temp and rgb in that order. Rosco index 4 is R26, and
        // its colour prints as a signed int because 0xFFE5142B is negative.
        ColourAtlaInfo rosco = (ColourAtlaInfo) lists.get(0).get(4);
        assertEquals("R26 Light Red " + 0xFFE5142B, rosco.getNumber() + " " + rosco.getName() + " " + rosco.getColor());
        assertEquals("Rose Pink", ((ColourAtlaInfo) lists.get(1).get(0)).getName());
        SpecialEfficiencyInfo fireworks = (SpecialEfficiencyInfo) lists.get(2).get(2);
        assertEquals("Fireworks " + R.mipmap.fireworks, fireworks.getName() + " " + fireworks.getResId());
        // Every rgb effect must resolve to a non-zero resource id.
        for (Object info : lists.get(3)) {
            assertNotEquals(0, ((SpecialEfficiencyInfo) info).getResId());
        }
    }

    @Test
    public void fxPageSendsEffectsSpeedAndBrightness() {
        page(2);
        assertTrue(lamp.frames().contains("DDFE03FF"));
        // ReadColourAtlaThread filled Base when the screen opened: the grid shows the temp1 effects
        View third = Fixture.row(control, R.id.rcv_special_effect_list, 2);
        assertEquals("Fireworks", text(third, R.id.tv_special_efficiency));
        // The third temp effect sends op F7 with its index 2. The rgb button then sends DDFE04FF,
        // and its first effect uses op F8 with index 0.
        third.performClick();
        assertEquals("DDF702FF", last(lamp));
        control.findViewById(R.id.rgb).performClick();
        assertEquals("DDFE04FF", last(lamp));
        View first = Fixture.row(control, R.id.rcv_special_effect_list, 0);
        assertEquals("Rgb loop", text(first, R.id.tv_special_efficiency));
        first.performClick();
        assertEquals("DDF800FF", last(lamp));
        // The speed and brightness bars sit under the same parent as the effect grid.
        View bars = (View) control.findViewById(R.id.rcv_special_effect_list).getParent();
        // Plus on speed sends F9, and minus on brightness sends F3, each with the bar's new value.
        step(bars.findViewById(R.id.seekbar_speed), R.id.seekbar_increase, "F9");
        step(bars.findViewById(R.id.seekbar_brightness), R.id.seekbar_reduce, "F3");
    }

    @Test
    public void colourCardSelectsOneSwatchAcrossBothCards() {
        page(3);
        assertTrue(lamp.frames().contains("DDFE06FF"));
        // Rosco row 4 is R26. Its colour E5142B goes out as DDF6, the three colour bytes, then FF,
        // and its Base entry is marked selected.
        View red = Fixture.row(control, R.id.rcv_color_card, 4);
        assertEquals("R26", text(red, R.id.tv_type_name));
        red.findViewById(R.id.cav_view).performClick();
        settle();
        assertEquals("DDF6E5142BFF", last(lamp));
        assertTrue(Base.mRoscoList.get(4).isSelect());
        // Switching to Lee sends DDFE05FF. Row 7 there is Dark Blue, sent as 0A2A9E.
        control.findViewById(R.id.lee).performClick();
        assertEquals("DDFE05FF", last(lamp));
        View blue = Fixture.row(control, R.id.rcv_color_card, 7);
        assertEquals("Dark Blue", text(blue, R.id.tv_colour_atla_name));
        blue.findViewById(R.id.cav_view).performClick();
        settle();
        assertEquals("DDF60A2A9EFF", last(lamp));
        // Selecting a Lee swatch must clear the Rosco one, so the count across both static lists
        // is exactly one.
        int selected = 0;
        for (ColourAtlaInfo info : Base.mRoscoList) selected += info.isSelect() ? 1 : 0;
        for (ColourAtlaInfo info : Base.mLeeList) selected += info.isSelect() ? 1 : 0;
        assertEquals(1, selected);
        assertTrue(Fixture.row(control, R.id.rcv_color_card, 7).findViewById(R.id.cav_view).isSelected());
        // the selected swatch again: nothing is sent
        int sent = lamp.frames().size();
        Fixture.row(control, R.id.rcv_color_card, 7).findViewById(R.id.cav_view).performClick();
        settle();
        // No frame may follow a tap on the swatch that is already selected.
        assertEquals(sent, lamp.frames().size());
    }

    @Test
    public void rgbwyBarsSendColourWhiteYellowAndBrightness() {
        // Page 6 holds the RGBWY bars and sends DDFE08FF when it opens.
        page(6);
        View rgbwy = control.findViewById(R.id.rgbwy_ll);
        assertTrue(lamp.frames().contains("DDFE08FF"));
        // Red 255, green 128 and blue left at 0 go out as one frame: FF, 80, 00.
        touch(rgbwy.findViewById(R.id.seekbar_red), 255);
        touch(rgbwy.findViewById(R.id.seekbar_green), 128);
        settle();
        assertEquals("DDF6FF8000FF", last(lamp));
        assertEquals("128", text(rgbwy, R.id.tv_green_value));
        // the preview box in the colour, the label box with its hex text
        List<String> drawn = new ArrayList<>();
        // This canvas records instead of drawing: a round rect adds its paint colour in hex, and
        // drawText adds its text.
        Canvas canvas = new Canvas() {
            public void drawRoundRect(float l, float t, float r, float b, float rx, float ry, Paint p) {
                drawn.add(Integer.toHexString(p.getColor()));
            }

            public void drawText(String text, float x, float y, Paint p) {
                drawn.add(text);
            }
        };
        rgbwy.findViewById(R.id.rbv_color).draw(canvas);
        rgbwy.findViewById(R.id.rbv_hue).draw(canvas);
        // rbv_color draws one box in ffff8000. rbv_hue draws a box whose paint colour is 0, then
        // the text FF8000.
        assertEquals("[ffff8000, 0, FF8000]", drawn.toString());
        touch(rgbwy.findViewById(R.id.seekbar_white), 40);
        touch(rgbwy.findViewById(R.id.seekbar_yellow), 20);
        // Yellow 20 and white 40 go out together as 14 and 28 after op FB.
        assertEquals("DDFB1428FF", last(lamp));
        step(rgbwy.findViewById(R.id.sbv_brightness), R.id.seekbar_reduce, "F3");
    }
}
