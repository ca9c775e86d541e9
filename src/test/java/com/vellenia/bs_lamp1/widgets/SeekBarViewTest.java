/*
 * Checks, under Robolectric, how SeekBarView maps a value range onto its inner SeekBar and reports
 * changes. Each test builds the same 2700..6500 bar, whose listener appends "value isTouch" to the
 * calls list. The expected lists therefore record, in order, values set by code as false and moves
 * or button clicks by the user as true.
 */
package com.vellenia.bs_lamp1.widgets;

import android.view.KeyEvent;
import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import com.vellenia.bs_lamp1.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class SeekBarViewTest {
    /**
     * Filled only by the listener set in cctBar(). JUnit makes a new instance for each test, so
     * one test's calls never show up in another's list.
     */
    private final List<String> calls = new ArrayList<>();

    /** The CCT bar: 2700..6500 K in steps of 100. */
    private SeekBarView cctBar() {
        // With these attributes the inner SeekBar spans (6500 - 2700) / 100 = 38 steps.
        SeekBarView bar = new SeekBarView(RuntimeEnvironment.getApplication(), Robolectric.buildAttributeSet()
                .addAttribute(R.attr.setMin, "2700").addAttribute(R.attr.setMax, "6500")
                .addAttribute(R.attr.seekbarStep, "100").build());
        bar.setOnChangeProgressListener((value, isTouch) -> calls.add(value + " " + isTouch));
        return bar;
    }

    @Test
    public void valueMapsToSteps() {
        SeekBarView bar = cctBar();
        SeekBar seekBar = bar.findViewById(R.id.seekbar);
        // 5600 gives getProgress() 56, the value divided by 100 here, but an inner SeekBar
        // position of (5600 - 2700) / 100 = 29. It also fires the listener with isTouch false.
        bar.setSeekBarProgress(5600, false);
        assertEquals(56, bar.getProgress());
        assertEquals(29, seekBar.getProgress());
        assertEquals("5600", ((TextView) bar.findViewById(R.id.seekbar_progress)).getText().toString());
        // a user move of the bar (one key step is 2 of its 38 steps)
        seekBar.onKeyDown(KeyEvent.KEYCODE_DPAD_RIGHT, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_RIGHT));
        // Inner position 29 + 2 = 31 maps back to 2700 + 31 * 100 = 5800, which is reported with
        // isTouch true.
        assertEquals(58, bar.getProgress());
        assertEquals(Arrays.asList("5600 false", "5800 true"), calls);
    }

    @Test
    public void buttonsStepAndClamp() {
        SeekBarView bar = cctBar();
        View plus = bar.findViewById(R.id.seekbar_increase);
        View minus = bar.findViewById(R.id.seekbar_reduce);
        bar.setSeekBarProgress(6400, false);
        // The first click takes 6400 up by one step of 100 to the max of 6500; the second click
        // stays clamped there.
        plus.performClick();
        plus.performClick();
        assertEquals(65, bar.getProgress());
        bar.setSeekBarProgress(2800, false);
        minus.performClick();
        minus.performClick();
        assertEquals(27, bar.getProgress());
        // Clicks at a bound still call the listener with the clamped value, so 6500 and 2700 each
        // appear twice.
        assertEquals(Arrays.asList("6400 false", "6500 true", "6500 true", "2800 false", "2700 true", "2700 true"), calls);
    }
}
