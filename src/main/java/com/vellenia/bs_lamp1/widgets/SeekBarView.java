package com.vellenia.bs_lamp1.widgets;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.vellenia.bs_lamp1.R;

/**
 * Name, value and unit above a SeekBar with -/+ buttons. The value runs from setMin to setMax in
 * steps of seekbarStep; the SeekBar itself counts steps from setMin.
 */
public class SeekBarView extends LinearLayout {
    protected final SeekBar seekBar;
    protected final TextView nameTv;
    private final TextView progressTv;
    protected int min;
    protected int max;
    protected int step;
    private int value;
    private OnChangeProgressListener listener;

    public SeekBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        inflate(context, R.layout.view_seekbar, this);
        seekBar = findViewById(R.id.seekbar);
        nameTv = findViewById(R.id.seekbar_name);
        progressTv = findViewById(R.id.seekbar_progress);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.SeekBarAtts);
        min = a.getInt(R.styleable.SeekBarAtts_setMin, 0);
        max = a.getInt(R.styleable.SeekBarAtts_setMax, 100);
        step = a.getInt(R.styleable.SeekBarAtts_seekbarStep, 1);
        nameTv.setText(a.getString(R.styleable.SeekBarAtts_seekbarName));
        ((TextView) findViewById(R.id.seekbar_unit)).setText(a.getString(R.styleable.SeekBarAtts_seekbarUnit));
        a.recycle();
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                if (fromUser) {
                    setSeekBarProgress(min + progress * step, true);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });
        findViewById(R.id.seekbar_reduce).setOnClickListener(v -> setSeekBarProgress(value - step, true));
        findViewById(R.id.seekbar_increase).setOnClickListener(v -> setSeekBarProgress(value + step, true));
        setRange(min, max);
    }

    protected void setRange(int min, int max) {
        this.min = min;
        this.max = max;
        seekBar.setMax((max - min) / step);
        value = min;
        showValue();
    }

    private void showValue() {
        seekBar.setProgress((value - min) / step);
        progressTv.setText(String.valueOf(value));
    }

    /**
     * Moves the bar to v (kept within min..max) and reports it with the given flag.
     */
    public void setSeekBarProgress(int v, boolean flag) {
        value = Math.max(min, Math.min(max, v));
        showValue();
        if (listener != null) {
            listener.onchange(value, flag);
        }
    }

    /**
     * The value in steps, e.g. 56 for 5600 K with step 100.
     */
    public int getProgress() {
        return value / step;
    }

    public void setOnChangeProgressListener(OnChangeProgressListener listener) {
        this.listener = listener;
    }

    public interface OnChangeProgressListener {
        /**
         * @param isTouch true for a change the user made (or asked for with true)
         */
        void onchange(int value, boolean isTouch);
    }
}
