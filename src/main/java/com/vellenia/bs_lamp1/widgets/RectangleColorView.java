/*
 * Paints a rounded swatch in the colour of the rectangle_color attribute, white when unset, and
 * gives that colour back through getColor.
 */
package com.vellenia.bs_lamp1.widgets;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.vellenia.bs_lamp1.R;

/**
 * A colour swatch of rectangle_color.
 */
public class RectangleColorView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public RectangleColorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.RectangleColorView);
        paint.setColor(a.getColor(R.styleable.RectangleColorView_rectangle_color, Color.WHITE));
        a.recycle();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Uses the same corner rule as RectangleBackgroundView: a sixth of the shorter side, so a
        // 48 x 48 view gets 8 px corners.
        float r = Math.min(getWidth(), getHeight()) / 6f;
        canvas.drawRoundRect(0, 0, getWidth(), getHeight(), r, r, paint);
    }

    /**
     * Only the attribute sets this paint's colour.
     */
    public int getColor() {
        return paint.getColor();
    }
}
