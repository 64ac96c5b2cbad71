/*
 * A sortable column header: a title with an arrow that shows one of three sort states and redraws
 * on every change. The constructor reads the title from XML attributes, inflates and binds the
 * layout, and then draws. Each sort method and setText changes state and calls updateViews.
 * updateViews recolours the title and shows or hides the arrow and spacer. When the arrow is
 * visible, it posts adjustArrowWidth so the widths are read later.
 */
package com.renvevan.common.ui;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.renvevan.FbApplication;
import com.renvevan.R;

import app.core.AttrIds;
import app.core.ViewUtils3;

public class SortingTextView extends RelativeLayout {

	/**
	 * Arbitrary distinct tags for the three states. Only their equality matters.
	 */
	private static final int SORT_ASC = 317;
	private static final int SORT_DESC = 494;
	private static final int SORT_NONE = 702;

	@Bind(R.id.layout_main) ViewGroup layoutMain;
	@Bind(R.id.text_title) TextView textTitle;
	@Bind(R.id.image_arrow) ImageView imageArrow;
	@Bind(R.id.view_start_space) View viewStartSpace;

	private int sortState = SORT_NONE;

	private String text;

	/**
	 * Zero until the arrow first has to shrink. After that it holds the arrow's unshrunk width,
	 * the cap when the arrow grows back.
	 */
	private int originalArrowWidth;

	/**
	 * readAttributes must run before initView, because initView puts the attribute text into the
	 * title.
	 */
	public SortingTextView(@NonNull Context context, @Nullable AttributeSet attrs) {
		super(context, attrs);
		readAttributes(context, attrs);
		initView(context);
	}

	private void postAdjustArrow() {
		// The check runs later through the arrow's message queue instead of at once, so it is not
		// made in the same call that just changed the visibilities.
		imageArrow.post(this::adjustArrowWidth);
	}

	private void initView(Context context) {
		LayoutInflater.from(context).inflate(R.layout.common_sorting_text, this, true);
		ButterKnife.bind(this, this);
		textTitle.setText(text);
		updateViews();
	}

	// Shrinks the arrow so it fits into the space left beside the title, up to its original width
	private void adjustArrowWidth() {
		int totalWidth = layoutMain.getWidth();
		int textWidth = textTitle.getWidth();
		int marginWidth = viewStartSpace.getWidth();
		int arrowWidth = imageArrow.getWidth();
		// Free space is the row width minus title and spacer. Example: a 200-wide row with a 150
		// title and a 10 spacer leaves 40. A 48 arrow is remembered as 48 and shrunk to 40. If the
		// title later drops to 120, the free space is 70, and the arrow regrows to min(48, 70) =
		// 48.
		if (arrowWidth > totalWidth - textWidth - marginWidth) {
			if (originalArrowWidth == 0) {
				originalArrowWidth = arrowWidth;
			}
			ViewUtils3.resizeWidth(imageArrow, totalWidth - textWidth - marginWidth);
		} else if (arrowWidth < originalArrowWidth) {
			// This branch runs only after a shrink has set originalArrowWidth. While it is still
			// 0, no arrow width is below it.
			ViewUtils3.resizeWidth(imageArrow, Math.min(originalArrowWidth, totalWidth - textWidth - marginWidth));
		}
	}

	private void readAttributes(Context context, AttributeSet attrs) {
		TypedArray a = context.obtainStyledAttributes(attrs, AttrIds.SORTING_TEXT_VIEW, 0, 0);
		// Index 0 of AttrIds.SORTING_TEXT_VIEW is the title. If the attribute is absent, text is
		// null.
		text = a.getString(0);
		a.recycle();
	}

	private void updateViews() {
		textTitle.setText(text);
		// Both active states colour the title green and show the spacer and arrow. They differ
		// only in the arrow's rotation.
		switch (sortState) {
			case SORT_ASC:
				textTitle.setTextColor(FbApplication.getDataController().getColorResource(R.color.green_primary));
				imageArrow.setVisibility(VISIBLE);
				imageArrow.setRotation(180f);
				viewStartSpace.setVisibility(VISIBLE);
				postAdjustArrow();
				break;
			case SORT_DESC:
				textTitle.setTextColor(FbApplication.getDataController().getColorResource(R.color.green_primary));
				imageArrow.setVisibility(VISIBLE);
				imageArrow.setRotation(0f);
				viewStartSpace.setVisibility(VISIBLE);
				postAdjustArrow();
				break;
			// SORT_NONE hides the arrow and spacer, so no width adjustment is posted.
			case SORT_NONE:
				textTitle.setTextColor(FbApplication.getDataController().getColorResource(R.color.text_secondary_dark_new));
				imageArrow.setVisibility(GONE);
				viewStartSpace.setVisibility(GONE);
				break;
		}
	}

	public boolean isAscending() {
		return sortState == SORT_ASC;
	}

	/**
	 * Makes the same test as isAscending.
	 */
	public boolean isAscendingOrder() {
		return sortState == SORT_ASC;
	}

	public void sortDescending() {
		sortState = SORT_DESC;
		updateViews();
	}

	public void sortAscending() {
		sortState = SORT_ASC;
		updateViews();
	}

	public void resetSort() {
		sortState = SORT_NONE;
		updateViews();
	}

	/**
	 * From SORT_NONE or SORT_DESC the first toggle gives ascending. Only ascending flips to
	 * descending, so a toggle never returns to SORT_NONE.
	 */
	public void toggleSort() {
		if (sortState == SORT_ASC)
		{
			sortState = SORT_DESC;
		}
		else
		{
			sortState = SORT_ASC;
		}
		updateViews();
	}

	public void setText(String text) {
		this.text = text;
		updateViews();
	}
}
