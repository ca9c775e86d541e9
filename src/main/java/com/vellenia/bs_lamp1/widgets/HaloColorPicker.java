/*
 * Draws a hue wheel and keeps the chosen colour in hsv, which both touches and setCurrentColor
 * write and onDraw reads to place the halo. A touch turns the finger's offset from the centre into
 * hue (its angle) and saturation (its distance over radius()), with the value fixed at 1. The
 * listener hears every move, and on lift it hears the final colour.
 */
package com.vellenia.bs_lamp1.widgets;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RadialGradient;
import android.graphics.Shader;
import android.graphics.SweepGradient;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * Colour wheel: the angle is the hue, the distance from the centre the saturation. The current
 * colour is shown by a halo of haloWidth that the user drags.
 */
public class HaloColorPicker extends View {
    /**
     * Seven stops with red at both ends, so the sweep closes without a seam at 0°.
     */
    private static final int[] HUES = {Color.RED, Color.YELLOW, Color.GREEN, Color.CYAN, Color.BLUE, Color.MAGENTA, Color.RED};
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float haloWidth;
    /**
     * Holds hue in degrees, saturation from 0 to 1, and value. It starts at saturation 0, so the
     * halo sits at the centre.
     */
    private final float[] hsv = {0, 0, 1};
    private OnColorPickerChangerListener listener;

    public HaloColorPicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        haloWidth = 12 * getResources().getDisplayMetrics().density;
    }

    private float radius() {
        // Leaves room for the halo at the rim: a 300 px wide view at density 2 (haloWidth 24)
        // gives 150 - 30 = 120.
        return Math.min(getWidth(), getHeight()) / 2f - haloWidth * 1.25f;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cx = getWidth() / 2f, cy = getHeight() / 2f, r = radius();
        if (r <= 0) {
            return;
        }
        paint.setStyle(Paint.Style.FILL);
        paint.setShader(new SweepGradient(cx, cy, HUES, null));
        canvas.drawCircle(cx, cy, r, paint);
        paint.setShader(new RadialGradient(cx, cy, r, Color.WHITE, 0x00FFFFFF, Shader.TileMode.CLAMP));
        canvas.drawCircle(cx, cy, r, paint);
        paint.setShader(null);
        double angle = Math.toRadians(hsv[0]);
        // Saturation scales the radius. Hue 90° with saturation 0.5 puts the halo r/2 below the
        // centre, since screen y grows downward.
        float x = cx + (float) Math.cos(angle) * hsv[1] * r;
        float y = cy + (float) Math.sin(angle) * hsv[1] * r;
        paint.setColor(getCurrentColor());
        canvas.drawCircle(x, y, haloWidth, paint);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(haloWidth / 4);
        paint.setColor(Color.WHITE);
        canvas.drawCircle(x, y, haloWidth, paint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // keeps the pager from taking the drag
        getParent().requestDisallowInterceptTouchEvent(true);
        float dx = event.getX() - getWidth() / 2f, dy = event.getY() - getHeight() / 2f;
        // atan2 gives -180 to 180 degrees with y pointing down. Adding 360 and taking mod 360 maps
        // it to 0 to 360, so -90 (straight up) becomes 270.
        hsv[0] = (float) (Math.toDegrees(Math.atan2(dy, dx)) + 360) % 360;
        // Touches outside the wheel clamp to full saturation, which keeps the halo on the rim.
        hsv[1] = Math.min(1f, (float) Math.hypot(dx, dy) / radius());
        hsv[2] = 1;
        invalidate();
        int color = getCurrentColor();
        if (listener != null) {
            if (event.getAction() == MotionEvent.ACTION_UP) {
                listener.onColorPickerChanger(color, Color.red(color), Color.green(color), Color.blue(color));
            } else {
                listener.onColorMove(color, Color.red(color), Color.green(color), Color.blue(color));
            }
        }
        return true;
    }

    public int getCurrentColor() {
        return Color.HSVToColor(hsv);
    }

    /**
     * Moves the halo to the colour without calling the listener.
     */
    public void setCurrentColor(int color) {
        Color.colorToHSV(color, hsv);
        invalidate();
    }

    public void setOnColorPickerChangerListener(OnColorPickerChangerListener listener) {
        this.listener = listener;
    }

    public interface OnColorPickerChangerListener {
        /** The finger is lifted on this colour. */
        void onColorPickerChanger(int color, int r, int g, int b);

        /** The halo is dragged over this colour. */
        void onColorMove(int color, int r, int g, int b);
    }
}
