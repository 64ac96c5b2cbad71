/*
 * Draws a half-circle gauge with the current value as large text in the middle and an optional
 * signed difference beside it. The constructor reads colours, stroke width and the starting value
 * from XML attributes. The setters change state that onDraw reads, but they do not call
 * invalidate, so a change appears on the next draw. onMeasure makes the view 0.55 times as tall as
 * it is wide.
 */
package com.renvevan.common.ui;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.View;

import com.renvevan.FbApplication;
import com.renvevan.R;

import app.core.AttrIds;
import app.core.RatingColors;
import app.core.ResourceLoader2;

public class GaugeView extends View {

    private Paint strokePaint;
    private Paint textPaint = new Paint();
    private RectF arcBounds;
    private int strokeWidth;
    private int progressColor;
    private int remainderColor;
    private int progress = 0;
    private int difference = 0;
    /**
     * The arc angle divides by max minus min, so the two values must differ.
     */
    private int max = 100;
    private int min = 0;
    private boolean differenceVisible = true;

    public GaugeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        readAttributes(context, attrs);
        initPaint();
    }

    // Draws the signed difference in a smaller font to the left of the progress value
    private void drawDifference(Canvas canvas) {
        if (!differenceVisible) return;
        if (difference == 0) return;
        textPaint.setColor(FbApplication.getDataController().getColor(getDifferenceColor(difference)));
        float textSize = 0.6f * getHeight();
        textPaint.setTextSize(textSize);
        // Measures the progress text at the size drawProgress uses, to find the left edge x of
        // that text.
        Rect bounds = getTextBounds(String.valueOf(progress), textPaint);
        float x = (getWidth() / 2f) - bounds.exactCenterX();
        float y = getHeight() - 5;

        float m = 0.3f * getHeight();
        textPaint.setTextSize(m);
        // A negative difference shows its absolute value after "-" in red; a positive one shows
        // after "+" in green.
        String differenceStr = getDifferenceSign(difference) + Math.abs(difference);
        float diffLength = getTextBounds(differenceStr, textPaint).width();
        // Example: with a height of 100, m is 30 and the gap is round(6) = 6, so the difference
        // text ends 6 pixels before the progress text starts.
        float diffX = x - diffLength - Math.round( m * 0.2f);
        canvas.drawText(differenceStr, diffX, y, textPaint);
    }

    private void drawProgress(Canvas canvas) {
        textPaint.setColor(progressColor);
        float textSize = 0.6f * getHeight();
        textPaint.setTextSize(textSize);
        Rect bounds = getTextBounds(String.valueOf(progress), textPaint);
        float x = (getWidth() / 2f) - bounds.exactCenterX();
        float y = getHeight() - 5;
        canvas.drawText(String.valueOf(progress), x, y, textPaint);
    }

    private int getDifferenceColor(int difference) {
        if (difference < 0) return R.color.fifa_22_range_red;
        else {
            return R.color.fifa_22_range_dark_green;
        }
    }

    private String getDifferenceSign(int difference) {
        if (difference < 0) return "-";
        else return "+";
    }

    private Rect getTextBounds(String s, Paint paint) {
        Rect bounds = new Rect();
        paint.getTextBounds(s, 0, s.length(), bounds);
        return bounds;
    }

    private void initPaint() {
        strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setStrokeWidth(strokeWidth);
        arcBounds = new RectF();
    }

    private void readAttributes(Context context, AttributeSet attrs) {
        TypedArray a = context.obtainStyledAttributes(attrs, AttrIds.GaugeView, 0, 0);
        // Attributes are read by index into AttrIds.GaugeView: 0 is the remainder colour, 1 the
        // progress, 2 the progress colour and 3 the stroke width. The defaults are white, 0 and 4
        // pixels.
        remainderColor = a.getColor(0, getResources().getColor(R.color.white));
        progressColor = a.getColor(2, getResources().getColor(R.color.white));
        strokeWidth = a.getDimensionPixelSize(3, 4);
        progress = a.getInt(1, 0);
        Typeface typeface = ResourceLoader2.getInstance(context).getTypeface(R.font.barlow_condensed_bold_family);
        textPaint.setTypeface(typeface);
        textPaint.setAntiAlias(true);
        // recycle releases the TypedArray, so no reads may follow it.
        a.recycle();
    }

    public int getProgress() {
        return progress;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Example: with width 200 and stroke 4, top is 4 and bottom is round(2 + 96) = 98, giving
        // bounds from (4,4) to (196,196). The inset keeps the stroke inside the view.
        int top = Math.round(2 + strokeWidth / 2f);
        int bottom = Math.round(strokeWidth / 2f + (getWidth() - 2 * top) / 2f);
        arcBounds.set(top, top, getWidth() - top, bottom * 2);

        // Upper half circle: progress part from the left, remainder up to the right
        float progressAngle = 180f * (progress - min) / (max - min);
        // Example: with min 0, max 100 and progress 75, the progress sweep is 135 degrees and the
        // remainder is 45.
        strokePaint.setColor(progressColor);
        canvas.drawArc(arcBounds, 180, progressAngle, false, strokePaint);
        strokePaint.setColor(remainderColor);
        canvas.drawArc(arcBounds, 180 + progressAngle, 180 - progressAngle, false, strokePaint);
        drawProgress(canvas);
        drawDifference(canvas);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = View.MeasureSpec.getSize(widthMeasureSpec);
        // Height comes only from the width spec, at 0.55 of the width, so a width of 200 gives
        // 110.
        int height = Math.round(0.55f * View.MeasureSpec.getSize(widthMeasureSpec));
        setMeasuredDimension(width, height);
    }

    public void setDifference(int difference) {
        this.difference = difference;
    }

    public void setDifferenceVisible(boolean differenceVisible) {
        this.differenceVisible = differenceVisible;
    }

    public void setMax(int max) {
        // A zero or negative value falls back to 100, which keeps max above the default min of 0.
        if (max <= 0) {
            this.max = 100;
        } else {
            this.max = max;
        }
    }

    public void setMin(int min) {
        this.min = min;
    }

    public void setProgress(int progress) {
        this.progress = progress;
        // The percentage uses max alone and ignores min: progress 45 with max 90 gives 50.
        int percentage = Math.round(progress/(float)max * 100);
        // This overwrites any colour from XML or from setProgressColor, so setProgressColor must
        // be called after setProgress for its colour to stay.
        progressColor = FbApplication.getDataController().getColor(RatingColors.fifaRangeColor(percentage));
    }

    public void setProgressColor(int progressColor) {
        this.progressColor = progressColor;
    }

    public void setStrokeWidth(int strokeWidth) {
        this.strokeWidth = strokeWidth;
        if (strokePaint != null) strokePaint.setStrokeWidth(strokeWidth);
    }
}
