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
 * A colour swatch of rectangle_color, rectangle_width x rectangle_height when wrap_content.
 */
public class RectangleColorView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final int width;
    private final int height;

    public RectangleColorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.RectangleColorView);
        paint.setColor(a.getColor(R.styleable.RectangleColorView_rectangle_color, Color.WHITE));
        width = a.getDimensionPixelSize(R.styleable.RectangleColorView_rectangle_width, 0);
        height = a.getDimensionPixelSize(R.styleable.RectangleColorView_rectangle_height, 0);
        a.recycle();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float r = Math.min(getWidth(), getHeight()) / 6f;
        canvas.drawRoundRect(0, 0, getWidth(), getHeight(), r, r, paint);
    }

    public int getColor() {
        return paint.getColor();
    }
}
