package com.vellenia.bs_lamp1.widgets;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The hue bar: a SeekBarView whose range and name are set in code.
 */
public class HueSeekbarView extends SeekBarView {

    public HueSeekbarView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setSeekBarMax(int min, int max) {
        setRange(min, max);
    }

    public void setSeekBarName(String name) {
        nameTv.setText(name);
    }
}
