/*
 * Draws a single line of outlined text on a plain View. The constructor reads the font, stroke
 * width, text size, colour and text from XML attributes once. onDraw then resets the shared Paint
 * from those fields on every pass, measures the text and places it near the bottom-right corner.
 * setText and setTextColor change a field and call invalidate, so the next draw picks up the new
 * value.
 */
package com.renvevan.common.ui;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.View;

import com.renvevan.R;
import com.renvevan.CustomViewAttrs;
import core.ViewUtils;
import com.renvevan.utils.fonts.FontManager;

public class BorderTextView extends View {
	private Typeface font;
	/**
	 * Reused across draws. Every property that affects the output is set again at the start of
	 * onDraw, so no draw depends on the state left by the previous one.
	 */
	private Paint paint = new Paint();
	private int strokeWidth;
	private String text;
	private int textSize;
	private int textColor;

	public BorderTextView(Context context, AttributeSet attrs) {
		super(context, attrs);
		readAttributes(context, attrs);
		init();
	}

	private void init() {

	}

	private Rect measureTextBounds(String text, Paint paint) {
		Rect bounds = new Rect();
		paint.getTextBounds(text, 0, text.length(), bounds);
		return bounds;
	}

	private void readAttributes(Context context, AttributeSet attrs) {
		TypedArray attributes = context.obtainStyledAttributes(attrs,
				CustomViewAttrs.attributes, 0, 0);
		font = FontManager.getInstance(context).getFont(
				attributes.getResourceId(0, R.font.barlow_condensed_bold_family));
		// Indexes follow the order of CustomViewAttrs.attributes. Stroke width and text size are
		// kept as plain ints and only converted by dpToPx in onDraw.
		strokeWidth = attributes.getInt(1, 1);
		textSize = attributes.getInt(4, 10);
		textColor = attributes.getColor(3, getResources().getColor(R.color.white));
		// If the text attribute is absent, the text is an empty string rather than null, so the
		// first measure and draw have a value to work on.
		text = attributes.hasValue(2) ? attributes.getString(2) : "";
		// The framework pools TypedArray objects, so recycle has to come after the last read.
		attributes.recycle();
	}

	@Override
	protected void onDraw(Canvas canvas) {
		// STROKE draws only the glyph outlines, using the width set on the next line.
		paint.setStyle(Paint.Style.STROKE);
		paint.setStrokeWidth(ViewUtils.dpToPx(strokeWidth));
		paint.setColor(textColor);
		paint.setTextSize(ViewUtils.dpToPx(textSize));
		paint.setAntiAlias(true);
		paint.setTypeface(font);

		final Rect textBounds = measureTextBounds(text, paint);

		// Right-aligned with a 15px margin when there is room, otherwise drawn from the left edge
		float xTextCoord = (getWidth() > textBounds.width() + 30) ? getWidth() - textBounds.width() - 15 : 0;
		// The baseline sits 5 px above the bottom edge whatever the text size is.
		float yTextCoord = getHeight() - 5;

		canvas.drawText(text, xTextCoord, yTextCoord, paint);
	}

	public void setText(String text) {
		this.text = text;
		invalidate();
	}

	public void setTextColor(int color) {
		this.textColor = color;
		invalidate();
	}
}
