/*
 * Draws a horizontal bar whose filled part covers a share of the view's width given by a 0 to 100
 * value, over a full-size background. Colors are read once in the constructor from styled
 * attributes. onSizeChanged and setValue both rebuild the two rectangles, and onDraw paints the
 * background first and then the filled part, in a color chosen by whether the value is above 50.
 */
package com.renvevan.mvp.player.comments;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

import app.core.AttrIds;

public class CoinsBarView extends View {

	public static final int DEFAULT_COLOR = Color.parseColor("#FFFFFF");

	private int backgroundColor;
	private int highValueColor; // used when value > 50
	private int lowValueColor; // used when value <= 50
	private int strokeColor;
	private final Paint paint;
	private int value = 0; // values from 0 to 100
	private int accentColor;

	private Rect backgroundRect;
	private Rect valueRect;

	public CoinsBarView(final Context context, final AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public CoinsBarView(final Context context, final AttributeSet attrs, final int defStyleAttr) {
		super(context, attrs, defStyleAttr);

		paint = new Paint();
		readAttributes(context, attrs);
	}

	/**
	 * Skips a null rect, as before the first size change, and a zero-width one, as with a value of
	 * 0.
	 */
	private void drawBar(final Canvas canvas, final Rect rect, final int color) {
		if (rect == null || rect.width() == 0) {
			return;
		}

		paint.setColor(color);
		canvas.drawRect(rect.left, rect.top, rect.right, rect.bottom, paint);
	}

	private void readAttributes(final Context context, final AttributeSet attrs) {
		// The indexes passed to getColor are positions in the AttrIds.attrGroup48 array; any
		// attribute left unset falls back to DEFAULT_COLOR, and the array is recycled once read.
		final TypedArray typedArray = context.obtainStyledAttributes(attrs, AttrIds.attrGroup48, 0, 0);
		backgroundColor = typedArray.getColor(0, DEFAULT_COLOR);
		highValueColor = typedArray.getColor(2, DEFAULT_COLOR);
		lowValueColor = typedArray.getColor(3, DEFAULT_COLOR);
		strokeColor = typedArray.getColor(4, DEFAULT_COLOR);
		accentColor = typedArray.getColor(1, DEFAULT_COLOR);
		typedArray.recycle();
	}

	@Override
	protected void onDraw(final Canvas canvas) {
		drawBar(canvas, backgroundRect, backgroundColor);
		drawBar(canvas, valueRect, getValueColor());
	}

	@Override
	protected void onSizeChanged(final int w, final int h, final int oldw, final int oldh) {
		super.onSizeChanged(w, h, oldw, oldh);
		updateRects();
	}

	private void updateRects() {
		backgroundRect = new Rect(0, 0, getWidth(), getHeight());

		// Example: a value of 30 on a 200-pixel-wide view gives round(0.3 * 200) = 60 pixels of
		// filled width.
		final int squareWidth = Math.round(value / 100f * getWidth());
		valueRect = new Rect(0, 0, squareWidth, getHeight());
	}

	/**
	 * Rebuilding the rects here lets a new value show without waiting for a size change; before
	 * layout the width is 0, so both rects come out empty.
	 */
	public void setValue(final int value) {
		this.value = value;
		updateRects();
		invalidate();
	}

	private int getValueColor() {
		if (value > 50) {
			return highValueColor;
		} else {
			return lowValueColor;
		}
	}
}
