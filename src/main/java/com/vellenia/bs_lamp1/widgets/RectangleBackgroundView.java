/*
 * Reads the text colour and size from the RectangleBackgroundView attributes, then draws a rounded
 * rectangle in bgPaint with the text centred on it. The fill stays transparent until
 * setBGCurrentColor runs. Both setters request a redraw with postInvalidate, which also works off
 * the UI thread.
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
 * A rounded box filled with a colour, with an optional text in its centre.
 */
public class RectangleBackgroundView extends View {
    private final Paint bgPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private String text;

    public RectangleBackgroundView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.RectangleBackgroundView);
        bgPaint.setColor(Color.TRANSPARENT);
        textPaint.setColor(a.getColor(R.styleable.RectangleBackgroundView_text_color, Color.WHITE));
        textPaint.setTextSize(a.getDimension(R.styleable.RectangleBackgroundView_text_size,
                14 * getResources().getDisplayMetrics().scaledDensity));
        textPaint.setTextAlign(Paint.Align.CENTER);
        a.recycle();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The corner radius is a sixth of the shorter side: a view 60 px high gets 10 px corners.
        float r = Math.min(getWidth(), getHeight()) / 6f;
        canvas.drawRoundRect(0, 0, getWidth(), getHeight(), r, r, bgPaint);
        if (text != null) {
            // ascent is negative, so this centres the ascent-to-descent box vertically: height 60,
            // ascent -20 and descent 6 give a baseline at 37.
            float y = (getHeight() - textPaint.ascent() - textPaint.descent()) / 2;
            canvas.drawText(text, getWidth() / 2f, y, textPaint);
        }
    }

    public void setBGCurrentColor(int color) {
        bgPaint.setColor(color);
        postInvalidate();
    }

    public void setTextContent(String text) {
        this.text = text;
        postInvalidate();
    }
}
