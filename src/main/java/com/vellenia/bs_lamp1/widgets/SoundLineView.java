/*
 * Draws a sine curve in 4 px segments across the width; amplitude sets its height and phase its
 * shift. While playing is true, each onDraw advances phase and schedules the next frame, so the
 * animation keeps running until doPause or doStop.
 */
package com.vellenia.bs_lamp1.widgets;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * 拾音动画: a wave that moves while playing, stands still when paused and is flat when stopped.
 */
public class SoundLineView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private boolean playing;
    private float phase;
    private float amplitude;

    public SoundLineView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(Color.rgb(30, 144, 254));
        paint.setStrokeWidth(4);
    }

    public void doPlay() {
        playing = true;
        amplitude = 0.8f;
        invalidate();
    }

    public void doPause() {
        // No invalidate here: the pending frame draws once more, then stops scheduling and leaves
        // the wave where it is.
        playing = false;
    }

    public void doStop() {
        playing = false;
        amplitude = 0;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float mid = getHeight() / 2f;
        float lastY = mid;
        for (int x = 1; x <= getWidth(); x += 4) {
            // At amplitude 0.8 the curve reaches 80% of half the height above and below the
            // middle.
            float y = mid + (float) Math.sin(x / 20f + phase) * mid * amplitude;
            canvas.drawLine(x - 4, lastY, x, y, paint);
            lastY = y;
        }
        if (playing) {
            phase += 0.3f;
            postInvalidateOnAnimation();
        }
    }
}
