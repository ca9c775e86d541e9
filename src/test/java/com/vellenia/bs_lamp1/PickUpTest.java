/*
 * Checks the pick-up page, which turns camera frames into a hue and saturation, colours a preview
 * box and sends a picked colour to a connected lamp. open grants the music storage permissions
 * (and the camera one when asked), installs Camera, opens the control screen and moves to tab 4.
 * page taps a tab and then hands Camera the window's views. Camera.frame feeds one solid-colour
 * frame, and Camera.isOpen tells whether the page holds the camera.
 */
package com.vellenia.bs_lamp1;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.widget.TextView;

import com.vellenia.bs_lamp1.ui.activity.ControlActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import standin.Camera;
import standin.Lamp;

/** The pick-up page (tab 4, page number 7) with the stand-in camera and a connected stand-in lamp. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {Camera.Device.class, Camera.Jpeg.class})
public class PickUpTest {
    private static final String MAC = "C0:00:00:00:00:01";
    // The lamp is advertised when the test instance is built, before open looks for it.
    private final Lamp lamp = new Lamp("BSC01C", MAC).advertise();
    private ControlActivity control;

    /**
     * Opens the control screen of the connected lamp, then its pick-up page through the tab strip. Music
     * storage was allowed before (else its request, made when the screen opens, would be pending).
     */
    private void open(boolean cameraAllowed) {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.READ_MEDIA_AUDIO);
        if (cameraAllowed) {
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        }
        Camera.install();
        control = Fixture.openControl(Fixture.startMain(MAC));
        page(4);
    }

    /** Taps a tab; the page shown gets its preview surface as drawing it would. */
    private void page(int position) {
        Fixture.row(control, R.id.rv, position).performClick();
        Fixture.idle();
        Camera.show(control.getWindow().getDecorView());
    }

    @Test
    public void blueFrameShowsHueSaturationAndColoursTheBox() {
        open(true);
        assertTrue(Camera.isOpen());
        Camera.frame(Color.BLUE);
        // Pure blue gives hue 240° and saturation 100%.
        assertEquals("240°", Fixture.text(control.findViewById(R.id.tv_hue)));
        assertEquals("100%", Fixture.text(control.findViewById(R.id.tv_saturation)));
        int[] box = new int[1];
        control.findViewById(R.id.rbv_color).draw(new Canvas() {
            @Override
            public void drawRoundRect(float l, float t, float r, float b, float rx, float ry, Paint paint) {
                box[0] = paint.getColor();
            }
        });
        assertEquals(Color.BLUE, box[0] | 0xFF); // JPEG gives (0, 0, 254)
    }

    @Test
    public void pickSendsTheColourAndFreezesItUntilAgain() {
        open(true);
        Camera.frame(Color.BLUE);
        TextView pick = control.findViewById(R.id.btGetColor);
        pick.performClick();
        // The frame carries hue 240 in two bytes (00F0) and saturation 100 in one (64). The button
        // then reads again.
        assertEquals("DDFA00F064FF", Fixture.last(lamp));
        assertEquals(control.getString(R.string.again), pick.getText().toString());
        // While the colour is frozen, a red frame leaves the hue at 240°. The next tap unfreezes
        // it, and red then shows 0°.
        Camera.frame(Color.RED);
        assertEquals("240°", Fixture.text(control.findViewById(R.id.tv_hue)));
        pick.performClick();
        assertEquals(control.getString(R.string.color_selection), pick.getText().toString());
        Camera.frame(Color.RED);
        assertEquals("0°", Fixture.text(control.findViewById(R.id.tv_hue)));
    }

    @Test
    public void leavingThePageClosesTheCameraAndComingBackOpensIt() {
        open(true);
        // Tab 5 leaves pick-up and must release the camera, and tab 4 takes it again.
        page(5);
        assertFalse(Camera.isOpen());
        page(4);
        assertTrue(Camera.isOpen());
    }

    @Test
    public void refusedCameraShowsAllowCamera() {
        open(false);
        // Without the camera grant, the only pending request is the camera one. Refusing it gives
        // allow_camera, and the camera stays shut.
        assertArrayEquals(new String[]{Manifest.permission.CAMERA}, Fixture.refuse(control));
        assertEquals(control.getString(R.string.allow_camera), ShadowToast.getTextOfLatestToast());
        assertFalse(Camera.isOpen());
    }
}
