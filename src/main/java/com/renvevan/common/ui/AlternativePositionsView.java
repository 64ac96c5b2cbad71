/*
 * Custom RelativeLayout that shows up to three position labels, each in its own container with a
 * CircleImageView. The constructor inflates the layout into itself and binds the fields.
 * setPositions fills the three slots in order and hides the unused ones. setIconWidth turns every
 * container into a square of the given pixel width and scales the label text to match.
 */
package com.renvevan.common.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.renvevan.R;

import de.hdodenhof.circleimageview.CircleImageView;

import core.ViewUtils;

public class AlternativePositionsView extends RelativeLayout {

	@Bind(R.id.text_positions_1) TextView textPosition1;
	@Bind(R.id.text_positions_2) TextView textPosition2;
	@Bind(R.id.text_positions_3) TextView textPosition3;
	@Bind(R.id.image_circle_1) CircleImageView imageCircle1;
	@Bind(R.id.image_circle_2) CircleImageView imageCircle2;
	@Bind(R.id.image_circle_3) CircleImageView imageCircle3;
	@Bind(R.id.layout_1) ViewGroup layout1;
	@Bind(R.id.layout_2) ViewGroup layout2;
	@Bind(R.id.layout_3) ViewGroup layout3;

	/**
	 * Last positive width passed to setIconWidth, in pixels; 0 means none has been set.
	 */
	private int iconWidth = 0;

	public AlternativePositionsView(@NonNull Context context, @Nullable AttributeSet attrs) {
		super(context, attrs);
		initView(context);
		initAttrs(context, attrs);
	}

	private void initView(Context context) {
		// attachToRoot is true, so the inflated children become children of this view and the
		// bound ids are found under it.
		LayoutInflater.from(context).inflate(R.layout.alternative_positions_view, this, true);
		if (iconWidth != 0) {
			applyIconWidth(iconWidth);
		}
		ButterKnife.bind(this, this);
	}

	private void initAttrs(Context context, AttributeSet attrs) {

	}

	/**
	 * Reads the bound fields directly, so it needs binding done first. Each container becomes a
	 * width-by-width square, and the text size is 55% of the width in raw pixels: for width 40 the
	 * text is 22px.
	 */
	private void applyIconWidth(int width) {
		ViewUtils.setWidth(layout1, width);
		ViewUtils.setHeight(layout1, width);

		ViewUtils.setWidth(layout2, width);
		ViewUtils.setHeight(layout2, width);

		ViewUtils.setWidth(layout3, width);
		ViewUtils.setHeight(layout3, width);

		float textSize = width * 0.55f;
		textPosition1.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
		textPosition2.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
		textPosition3.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
	}

	/**
	 * Shows one badge for each position given, in order; a missing or empty position hides its
	 * badge.
	 */
	public void setPositions(String... positions) {
		TextView[] texts = {textPosition1, textPosition2, textPosition3};
		ViewGroup[] layouts = {layout1, layout2, layout3};
		for (int i = 0; i < texts.length; i++) {
			// A slot past the end of the array counts as empty, and all slots do when the array is
			// null: setPositions("A") shows the first badge and hides the second and third.
			String position = positions != null && i < positions.length ? positions[i] : null;
			boolean shown = position != null && !position.isEmpty();
			// GONE rather than INVISIBLE, so a hidden badge takes no space in the layout.
			layouts[i].setVisibility(shown ? VISIBLE : GONE);
			texts[i].setText(shown ? position : "");
		}
	}

	public void setIconWidth(int width) {
		// Zero or negative widths are ignored and leave the current size and iconWidth unchanged.
		if (width <= 0) return;
		iconWidth = width;
		applyIconWidth(width);
	}
}
