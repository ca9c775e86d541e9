/*
 * A vertical LinearLayout that inflates view_colour_atla and keeps its swatch and two labels for
 * the setters. The frame follows the standard selected state. dispatchDraw paints it after the
 * children, so it lies on top of them.
 */
package com.vellenia.bs_lamp1.widgets;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.vellenia.bs_lamp1.R;

/**
 * A colour card swatch with its number (type_name) and name below; a selected one is framed.
 */
public class ColourAtlaView extends LinearLayout {
    private final Paint framePaint = new Paint();
    private final View colorView;
    private final TextView typeNameTv;
    private final TextView nameTv;

    public ColourAtlaView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        // Clears the flag with which a ViewGroup skips its own drawing.
        setWillNotDraw(false);
        inflate(context, R.layout.view_colour_atla, this);
        colorView = findViewById(R.id.cl_colour_atla);
        typeNameTv = findViewById(R.id.tv_type_name);
        nameTv = findViewById(R.id.tv_colour_atla_name);
        framePaint.setStyle(Paint.Style.STROKE);
        // A 3 dp stroke in pixels; at density 2 that is 6 px.
        framePaint.setStrokeWidth(3 * getResources().getDisplayMetrics().density);
        framePaint.setColor(getResources().getColor(R.color.blue_254));
    }

    public void setColor(int color) {
        colorView.setBackgroundColor(color);
    }

    public void setTypeName(String typeName) {
        typeNameTv.setText(typeName);
    }

    public void setColourAtlaName(String name) {
        nameTv.setText(name);
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        if (isSelected()) {
            // The stroke is centred on the path, so insetting by half its width keeps the whole
            // frame inside the view: a 6 px stroke is inset 3 px.
            float w = framePaint.getStrokeWidth() / 2;
            canvas.drawRect(w, w, getWidth() - w, getHeight() - w, framePaint);
        }
    }
}
