package com.renvevan.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.renvevan.FbApplication;
import com.renvevan.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import lombok.Generated;

import app.core.PositionCoordinate;
import app.core.PositionCoordinates;
import app.core.RatingColors;
import app.core.RenvevanUrls;
import app.core.ViewUtils3;
import app.core.AttrIds;
import app.core.ChemistryHelper;

public class RppView extends View {

    protected int circleResId;
    protected int nameTextSize;
    protected int ratingTextSize;
    protected int boostTextSize;
    protected int textSpacing;
    protected Bitmap stadiumBitmap;
    protected int nameColor;
    protected int ratingColor;
    protected int boostColor;
    protected PositionCoordinates positionCoordinates;
    protected HashMap<String, Float> positionValues = new HashMap<>();
    protected HashMap<String, Float> positionBoosts = new HashMap<>();
    Typeface ratingTypeface;
    Typeface positionTypeface;
    Typeface boostTypeface;
    Typeface nameTypeface;
    private Paint bitmapPaint = null;
    private Paint namePaint = null;
    private Paint nameWithRatingPaint = null;
    private Paint ratingPaint = null;
    private Paint boostPaint = null;
    private OnPositionClickListener onPositionClickListener;
    private Map<String, Rect> positionRects = new HashMap<>();
    private float[] touchPoint = new float[2];
    private String year = RenvevanUrls.getVersion();

    public RppView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RppView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        readAttributes(context, attrs);
        setWillNotDraw(false);
        initResources();
    }

    private void drawPositionValue(Canvas canvas, PositionCoordinate position, Integer value, int width, int height) {
        if (position == null || position.getX() == null || position.getY() == null || "GK".equalsIgnoreCase(position.getPosition()))
            return;

        Paint circlePaint = new Paint();
        int left = (int) (position.getX() * width);
        int top = (int) (position.getY() * height);
        circlePaint.setColor(FbApplication.getDataController().getColorSafe(R.color.rpp_positions_shadow));
        canvas.drawCircle(left - ViewUtils3.dpToPx(1), top + ViewUtils3.dpToPx(2), ViewUtils3.dpToPx(21), circlePaint);

        int circleChipColor = RatingColors.ratingTextColor(value);
        circlePaint.setColor(FbApplication.getDataController().getColorSafe(circleChipColor));
        canvas.drawCircle(left, top, ViewUtils3.dpToPx(20), circlePaint);

        Paint textPaint = new Paint();
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setColor(nameColor);
        textPaint.setTypeface(positionTypeface);
        textPaint.setTextSize(ViewUtils3.dpToPx(14));

        String positionText = ChemistryHelper.localizePosition(position.getPosition());

        int yPosition = top - textSpacing;
        canvas.drawText(positionText, left, yPosition, textPaint);

        Paint valuePaint = new Paint();
        valuePaint.setTextAlign(Paint.Align.CENTER);
        valuePaint.setColor(nameColor);
        valuePaint.setColor(nameColor);
        valuePaint.setTypeface(ratingTypeface);
        valuePaint.setTextSize(ViewUtils3.dpToPx(16));

        String valueText = String.valueOf(value);

        Rect rect = measureText(valueText, valuePaint);

        int valueHeight = rect.height();
        int yValuePosition = top + valueHeight + textSpacing;
        canvas.drawText(valueText, left, yValuePosition, valuePaint);
    }

    private void drawPositionRating(Canvas canvas, PositionCoordinate position, Float value, Float boost, int width, int height) {
        if (position == null || position.getX() == null || position.getY() == null || "GK".equalsIgnoreCase(position.getPosition()))
            return;

        Paint circlePaint = new Paint();

        int left = (int) (position.getX() * width);
        int top = (int) (position.getY() * height);

        float radius = ViewUtils3.dpToPx(FbApplication.getDataController().getDimensionDp(circleResId));
        int circleChipColor = -1;
        if (value != null) {
            circleChipColor = RatingColors.ratingTextColor(Math.round(value));
        }
        if (circleChipColor == -1) {
            circleChipColor = R.color.dark2;
        }

        circlePaint.setColor(FbApplication.getDataController().getColorSafe(circleChipColor));
        canvas.drawCircle(left, top, radius, circlePaint);

        if (value != null) {
            String positionText = ChemistryHelper.localizePosition(position.getPosition());
            if (positionText == null) {
                positionText = position.getPosition();
            }
            Rect positionRect = measureText(positionText, getNameWithRatingPaint());
            canvas.drawText(positionText, left, top + (float) positionRect.height() / 2, getNameWithRatingPaint());

            Drawable ratingDrawable = RatingColors.ratingIconDrawable(Math.round(value));
            Bitmap ratingBitmap = ViewUtils3.drawableToBitmap(ratingDrawable, ViewUtils3.dpToPx(45), ViewUtils3.dpToPx(22));
            canvas.drawBitmap(ratingBitmap, left - ((float) ratingBitmap.getWidth()) / 2, ViewUtils3.dpToPx(10) + top, getBitmapPaint());

            String ratingText = String.format(Locale.ENGLISH, "%.1f", value);
            Rect ratingRect = measureText(ratingText, getRatingPaint());
            canvas.drawText(ratingText,
                    left,
                    ViewUtils3.dpToPx(10) + top + ViewUtils3.dpToPx(22) - (ViewUtils3.dpToPx(22) - ratingRect.height()) / (float) 2,
                    getRatingPaint());

            if (boost != null) {
                String boostText = String.format(Locale.ENGLISH, "%+.1f", boost);
                canvas.drawText(boostText, left - ViewUtils3.dpToPx(2), top + ViewUtils3.dpToPx(22) + ViewUtils3.dpToPx(20), getBoostPaint());
            }

            Rect rect = new Rect(Math.round(left - ((float) ratingBitmap.getWidth()) / 2),
                    Math.round(top - ViewUtils3.dpToPx(2) - radius),
                    Math.round(left - ((float) ratingBitmap.getWidth()) / 2) + ViewUtils3.dpToPx(45),
                    Math.round(Math.round(top - ViewUtils3.dpToPx(2) - radius) + 2 * radius + ViewUtils3.dpToPx(2) + ViewUtils3.dpToPx(22)));
            positionRects.put(positionText, rect);
        } else {
            String positionText = ChemistryHelper.localizePosition(position.getPosition());
            if (positionText == null) {
                positionText = position.getPosition();
            }
            Rect positionRect = measureText(positionText, getNamePaint());
            canvas.drawText(positionText, left, top + (float) positionRect.height() / 2, getNamePaint());
        }
    }

    private void drawPositions(Canvas canvas, int width, int height, String deviceYear) {
        if (positionCoordinates == null || positionValues == null) {
            return;
        }
        for (PositionCoordinate positionCoordinate : positionCoordinates) {
            if (ViewUtils3.usesPositionRatings(deviceYear)) {
                Float value = positionValues.get(positionCoordinate.getPosition());
                Float boost = positionBoosts.get(positionCoordinate.getPosition());
                drawPositionRating(canvas, positionCoordinate, value, boost, width, height);
            } else {
                drawPositionValue(canvas,
                        positionCoordinate,
                        Math.round(positionValues.get(positionCoordinate.getPosition()) != null ? positionValues.get(positionCoordinate.getPosition()) : 0),
                        width,
                        height);
            }
        }
    }

    protected Rect measureText(String text, Paint paint) {
        Rect rect = new Rect();
        paint.getTextBounds(text, 0, text.length(), rect);
        return rect;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (stadiumBitmap == null) {
            return;
        }
        int stadiumHeight = getWidth() * stadiumBitmap.getHeight() / stadiumBitmap.getWidth();
        Rect stadiumRect = new Rect(0, 0, getWidth(), stadiumHeight);
        canvas.drawBitmap(stadiumBitmap, null, stadiumRect, null);

        drawPositions(canvas, getMeasuredWidth(), stadiumHeight, year);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (stadiumBitmap == null) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            return;
        }
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = width * stadiumBitmap.getHeight() / stadiumBitmap.getWidth();
        setMeasuredDimension(width, height);
    }

    public void setYear(String year) {
        this.year = year;
    }

    public void setOnPositionClickListener(OnPositionClickListener onPositionClickListener) {
        this.onPositionClickListener = onPositionClickListener;
        if (onPositionClickListener != null) {
            setOnClickListener(clickListener);
            setOnTouchListener(touchListener);
        } else {
            setOnClickListener(null);
            setOnTouchListener(null);
        }
    }

    public void setPositionBoosts(HashMap<String, Float> positionBoosts) {
        this.positionBoosts = positionBoosts;
        invalidate();
    }

    @Generated
    public void setPositionCoordinates(PositionCoordinates positionCoordinates) {
        this.positionCoordinates = positionCoordinates;
    }

    public void setPositionValues(HashMap<String, Float> positionValues) {
        this.positionValues = positionValues;
        invalidate();
    }

    private Paint getBitmapPaint() {
        if (bitmapPaint == null) {
            bitmapPaint = new Paint();
            bitmapPaint.setAntiAlias(true);
            bitmapPaint.setFilterBitmap(true);
        }
        return bitmapPaint;
    }

    private Paint getBoostPaint() {
        if (boostPaint == null) {
            boostPaint = new Paint();
            boostPaint.setTextAlign(Paint.Align.CENTER);
            boostPaint.setColor(boostColor);
            boostPaint.setTypeface(boostTypeface);
            boostPaint.setTextSize(boostTextSize);
        }
        return boostPaint;
    }

    private Paint getNamePaint() {
        if (namePaint == null) {
            namePaint = new Paint();
            namePaint.setTextAlign(Paint.Align.CENTER);
            namePaint.setColor(nameColor);
            namePaint.setTypeface(nameTypeface);
            namePaint.setTextSize(nameTextSize);
        }
        return namePaint;
    }

    private Paint getNameWithRatingPaint() {
        if (nameWithRatingPaint == null) {
            nameWithRatingPaint = new Paint();
            nameWithRatingPaint.setTextAlign(Paint.Align.CENTER);
            nameWithRatingPaint.setColor(ratingColor);
            nameWithRatingPaint.setTypeface(nameTypeface);
            nameWithRatingPaint.setTextSize(nameTextSize);
        }
        return nameWithRatingPaint;
    }

    private Paint getRatingPaint() {
        if (ratingPaint == null) {
            ratingPaint = new Paint();
            ratingPaint.setTextAlign(Paint.Align.CENTER);
            ratingPaint.setColor(ratingColor);
            ratingPaint.setTypeface(nameTypeface);
            ratingPaint.setTextSize(ratingTextSize);
        }
        return ratingPaint;
    }

    private void initResources() {
        stadiumBitmap = FbApplication.getDataController().getUIBitmap("rpp_stadium");
        nameColor = FbApplication.getDataController().getColorSafe(R.color.white);
        ratingColor = FbApplication.getDataController().getColorSafe(R.color.text_meta_rating);
        boostColor = FbApplication.getDataController().getColorSafe(R.color.green_primary);
        boostTypeface = FbApplication.getDataController().getTypefaceByRes(R.font.poppins_regular_family);
        nameTypeface = FbApplication.getDataController().getTypefaceByRes(R.font.poppins_semibold_family);
        ratingTypeface = FbApplication.getDataController().getTypefaceByRes(R.font.poppins_semibold_family);
        textSpacing = FbApplication.getDataController().getDimensionPixels(R.dimen.Android_Design_rhythmTwoTwelfth);
    }

    private void notifyPositionClick(int x, int y) {
        String position = findPositionAt(x, y);
        if (position != null && onPositionClickListener != null) {
            onPositionClickListener.onPositionClick(position);
        }
    }

    private void readAttributes(Context context, AttributeSet attributeSet) {
        TypedArray array = context.obtainStyledAttributes(attributeSet, AttrIds.rppViewAttrs, 0, 0);
        circleResId = array.getResourceId(1, 0);
        nameTextSize = array.getDimensionPixelSize(2, FbApplication.getDataController().getDimensionPixels(R.dimen.Android_Design_TextSize_small));
        ratingTextSize = array.getDimensionPixelSize(3, FbApplication.getDataController().getDimensionPixels(R.dimen.Android_Design_TextSize_small));
        boostTextSize = ViewUtils3.dpToPx(12);
        array.recycle();
    }

    private String findPositionAt(int x, int y) {
        new ArrayList<>();
        for (int i = 0; i < positionRects.size(); i++) {
            String key = (String) positionRects.keySet().toArray()[i];
            Rect value = positionRects.get(key);
            if (value != null && value.contains(x, y)) {
                return key;
            }
        }
        return null;
    }

    private View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            int x = Math.round(touchPoint[0]);
            int y = Math.round(touchPoint[1]);
            notifyPositionClick(x, y);
        }
    };

    private View.OnTouchListener touchListener = new OnTouchListener() {
        @Override
        public boolean onTouch(View view, MotionEvent motionEvent) {
            int action = motionEvent.getActionMasked();

            // Remember the touch coordinates; they are used when the view is clicked, since
            // Android does not pass the coordinates of a click to onClick.

            if (action == MotionEvent.ACTION_DOWN) {
                touchPoint[0] = motionEvent.getX();
                touchPoint[1] = motionEvent.getY();
            }
            return false;
        }
    };

    public interface OnPositionClickListener {
        void onPositionClick(String position);
    }
}
