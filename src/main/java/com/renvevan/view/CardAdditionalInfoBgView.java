/*
 * Draws a six-sided background whose left and right edges come to a point at mid-height. Each
 * frame the same path is filled in fillColor and then outlined in strokeColor. The constructor
 * must create the shared Paint before the first draw.
 */
package com.renvevan.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

public class CardAdditionalInfoBgView extends View {


    private RectF bounds;
    private int fillColor;
    private int strokeColor;
    private float strokeWidth;
    /**
     * One Paint serves both passes, and drawShape resets its color, style and width each time.
     */
    private Paint strokePaint;
    private Path path = new Path();

    public CardAdditionalInfoBgView(Context context, AttributeSet attrs){
        super(context, attrs);
        readAttributes(context, attrs);
        initPaint();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        bounds.set(0, 0, getWidth(), getHeight());
        // Fill runs before stroke so the outline is painted over the edge of the fill.
        drawShape(canvas, Paint.Style.FILL, fillColor);
        drawShape(canvas, Paint.Style.STROKE, strokeColor);
    }

    private void drawShape(Canvas canvas, Paint.Style style, int color) {
        // Each edge is inset by half the stroke width so the centered stroke stays inside the
        // view.
        float insetThickness = strokeWidth / 2;

        // Example: height 60 and strokeWidth 4 give inset 2 and skewOffset 64/6 ≈ 10.67, so the
        // top-left corner is at (12.67, 2) and the left tip is at (2, 30).
        float skewOffset = (getHeight() + insetThickness * 2) / 6;

        float startX = insetThickness + skewOffset;

        float xCoordinates[] = {
                startX,
                insetThickness,
                insetThickness + skewOffset,
                getWidth() - insetThickness - skewOffset,
                getWidth() - insetThickness,
                getWidth() - insetThickness - skewOffset
        };

        float insetHeight = (getHeight() + insetThickness * 2) / 2;

        // (height + 2·inset)/2 − inset equals height/2, so both tips sit exactly at mid-height.
        float insetHeightMarker = insetHeight - insetThickness;

        float yCoordinates[] = {
                insetThickness,
                insetHeightMarker,
                getHeight() - insetThickness,
                getHeight() - insetThickness,
                insetHeightMarker,
                insetThickness
        };

        strokePaint.setColor(color);
        strokePaint.setStyle(style);
        strokePaint.setStrokeWidth(strokeWidth);

        path.reset();
        path.moveTo(xCoordinates[0], yCoordinates[0]);
        path.lineTo(xCoordinates[1], yCoordinates[1]);
        path.lineTo(xCoordinates[2], yCoordinates[2]);
        path.lineTo(xCoordinates[3], yCoordinates[3]);
        path.lineTo(xCoordinates[4], yCoordinates[4]);
        path.lineTo(xCoordinates[5], yCoordinates[5]);
        // The path returns to the start with lineTo and then repeats the first edge, so under
        // STROKE vertex 0 is drawn as a joined corner rather than two loose line ends.
        path.lineTo(xCoordinates[0], yCoordinates[0]);
        path.lineTo(xCoordinates[1], yCoordinates[1]);

        canvas.drawPath(path, strokePaint);
    }

    private void initPaint() {
        strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        bounds = new RectF();
    }

    private void readAttributes(Context context, AttributeSet attrs) {
    }
}
