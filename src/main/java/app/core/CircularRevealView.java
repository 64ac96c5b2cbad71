/*
 * Layout that takes part in circular reveal as a RevealWidget, with drawing and opacity both
 * handled by RevealBaseLayout.
 */
package app.core;

import android.graphics.Canvas;
import android.graphics.drawable.Drawable;

import androidx.annotation.ColorInt;
import androidx.annotation.Nullable;

public class CircularRevealView extends RevealBaseLayout implements RevealWidget {

	/**
	 * Adds no drawing of its own; all rendering comes from the superclass draw.
	 */
	@Override
	public void draw(Canvas canvas) {
		super.draw(canvas);
	}

	/**
	 * Opacity is reported exactly as the superclass computes it.
	 */
	@Override
	public boolean isOpaque() {
		return super.isOpaque();
	}

	@Override
	public void buildRevealCache() {
		throw null;
	}

	@Override
	public void destroyRevealCache() {
		throw null;
	}

	@Nullable
	@Override
	public RevealWidget.RevealInfo getRevealInfo() {
		throw null;
	}

	@Override
	public void setRevealInfo(@Nullable RevealWidget.RevealInfo revealInfo) {
		throw null;
	}

	@Override
	public int getCircularRevealScrimColor() {
		throw null;
	}

	@Override
	public void setCircularRevealScrimColor(@ColorInt int color) {
		throw null;
	}

	@Nullable
	public Drawable getCircularRevealOverlayDrawable() {
		throw null;
	}

	@Override
	public void setCircularRevealOverlayDrawable(@Nullable Drawable drawable) {
		throw null;
	}
}
