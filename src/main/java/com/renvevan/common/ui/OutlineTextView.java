/*
 * Draws text with a coloured outline by rendering it twice in onDraw: first stroked in the outline
 * colour and width, then filled in the normal text colour on top. The colour and width come from
 * two styled attributes read at construction, and setOutlineColor changes the colour later.
 */
package com.renvevan.common.ui;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import app.core.AttrIds;

public class OutlineTextView extends AppCompatTextView {
    private int outlineColor = Color.BLACK;
    private float outlineWidth = 0;

    public OutlineTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        parseAttributes(attrs);
    }

    private void parseAttributes(AttributeSet attrs) {
        if (attrs == null)
            return;

        TypedArray typedArray = getContext().obtainStyledAttributes(attrs, AttrIds.outlineTextViewAttrs);
        // Indexes 0 and 1 follow the order of the AttrIds array. Without attributes the defaults
        // stay black and width 0.
        this.outlineColor = typedArray.getColor(0, outlineColor);
        this.outlineWidth = typedArray.getDimension(1, outlineWidth);
        typedArray.recycle();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        Paint paint = getPaint();
        int textColor = getCurrentTextColor();
        Paint.Style savedStyle = paint.getStyle();
        float savedWidth = paint.getStrokeWidth();

        //Render the outline
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(outlineWidth);
        // setTextColor swaps the colour for the stroke pass. The original colour is saved above
        // and put back before the fill pass.
        setTextColor(outlineColor);
        super.onDraw(canvas);

        //Render the fill text
        paint.setStyle(Paint.Style.FILL);
        paint.setStrokeWidth(0);
        setTextColor(textColor);
        super.onDraw(canvas);

        // Puts back the saved paint style and stroke width for later drawing.
        paint.setStyle(savedStyle);
        paint.setStrokeWidth(savedWidth);
    }

    public void setOutlineColor(int color) {
        this.outlineColor = color;
        invalidate();
    }
}
