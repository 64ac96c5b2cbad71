/*
 * A ProgressBar that draws its current progress as a number over the bar. The paint's colour and
 * size come from styled attributes, and its typeface comes from the app's data controller.
 */
package com.renvevan.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.ProgressBar;

import com.renvevan.FbApplication;
import com.renvevan.R;

import app.core.AttrIds;

public class TextProgressBar extends ProgressBar {
    private Paint paint = new Paint();

    public TextProgressBar(Context context, AttributeSet attrs) {
        // Passes -1 as the default style to the three-argument constructor, which sets up the
        // paint.
        this(context, attrs, -1);
    }

    @Override
    protected synchronized void onDraw(Canvas canvas) {
        // The bar is drawn first so that the number lands on top of it.
        super.onDraw(canvas);
        Rect bounds = new Rect();
        String text = String.valueOf(getProgress());
        // The x point uses integer division, so a width of 400 and progress of 50 give 400*50/200
        // = 100, before the bounds centre is subtracted.
        this.paint.getTextBounds(text, 0, text.length(), bounds);
        // Centres the progress value on the middle of the filled part of the bar
        canvas.drawText(text, (((float) ((getWidth() * getProgress()) / 200)) - ((float) bounds.centerX())), (float) ((getHeight() / 2) - bounds.centerY()), this.paint);
    }

    public TextProgressBar(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        TypedArray a = context.obtainStyledAttributes(attrs, AttrIds.TextProgressBar, 0, 0);
        // Index 0 is the text colour, defaulting to -1 (opaque white); index 1 is the text size,
        // defaulting to 14 pixels.
        int textColor = a.getColor(0, -1);
        int textSize = a.getDimensionPixelSize(1, 14);
        Typeface typeface = FbApplication.getDataController().getTypeface(R.font.oswald_regular);
        this.paint.setColor(textColor);
        this.paint.setTextSize((float) textSize);
        this.paint.setTypeface(typeface);
        a.recycle();
    }
}
