/*
 * Custom view that fills its whole area with a background colour and paints a filled right
 * triangle over the lower-right half. Both colours are read from the view's styled attributes when
 * it is constructed.
 */
package com.renvevan.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

import com.renvevan.R;

public class TriangleBackgroundView extends View {

    protected Paint trianglePaint;
    protected Paint backgroundPaint;

    public TriangleBackgroundView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        loadAttributes(context, attrs);
    }

    protected void loadAttributes(Context context, AttributeSet attrs) {
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.TriangleBackgroundView, 0, 0);

        trianglePaint = new Paint();
        trianglePaint.setAntiAlias(true);
        trianglePaint.setStyle(Paint.Style.FILL);
        // Styleable index 1 is the triangle colour (white if unset) and index 0 the background
        // colour (black if unset).
        trianglePaint.setColor(a.getColor(1, Color.WHITE));
        backgroundPaint = new Paint();
        backgroundPaint.setStyle(Paint.Style.FILL);
        backgroundPaint.setColor(a.getColor(0, Color.BLACK));
        a.recycle();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Uses the measured size. Example: w=200, h=100 gives corners (200,0), (200,100) and
        // (0,100), covering the area below the diagonal from top-right to bottom-left.
        int h = getMeasuredHeight();
        int w = getMeasuredWidth();
        // The background is drawn first so the triangle is painted on top of it.
        canvas.drawRect(0, 0, w, h, backgroundPaint);
        Path p = new Path();
        p.moveTo(w, 0);
        p.lineTo(w, h);
        p.lineTo(0, h);
        p.lineTo(w, 0);
        p.close();
        canvas.drawPath(p, trianglePaint);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
