/*
 * Fills one list row's nine text views from a RatingItemModel's rating range, one value per text
 * in order, after clearing all nine.
 */
package com.renvevan.mvp.sbc_rating;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.renvevan.R;

import app.core.BaseViewHolder;
import app.core.ItemClickListener;
import x.RatingItemModel;
import app.core.RatingRange;

public class SbcRatingViewHolder extends BaseViewHolder<RatingItemModel> {

	@Bind(R.id.layout_main)
	ViewGroup layoutMain;

	public SbcRatingViewHolder(View itemView) {
		super(itemView);
		// Binding once in the constructor leaves layoutMain ready for every later bind call on
		// this holder.
		ButterKnife.bind(this, itemView);
	}

	@Override
	public void bind(RatingItemModel item, int position, ItemClickListener itemCallback) {
		RatingRange ratingRange = item.getRatingRange();
		int[] virtualGoalIds = {R.id.text_1, R.id.text_2, R.id.text_3, R.id.text_4, R.id.text_5, R.id.text_6, R.id.text_7, R.id.text_8, R.id.text_9};
		// Clearing comes first because a reused row view would otherwise keep the previous row's
		// values.
		for (int id : virtualGoalIds) {
			((TextView) layoutMain.findViewById(id)).setText("");
		}
		// Rows with no range or no values show empty texts.
		if (ratingRange == null || ratingRange.getValues() == null) {
			return;
		}
		// Values past the ninth are ignored. With fewer than nine values, the remaining texts stay
		// empty.
		for (int i = 0; i < ratingRange.getValues().length; i++) {
			if (virtualGoalIds.length > i) {
				TextView textView = (TextView) layoutMain.findViewById(virtualGoalIds[i]);
				// Example: values {85, 86} put 85 in text_1 and 86 in text_2.
				textView.setText(String.valueOf(ratingRange.getValues()[i]));
			}
		}
	}
}
