/*
 * Connects a price-range row's fields to the views of its item layout. bind finds each view by id,
 * casts it to the field's type and fails at once on a missing id or wrong widget type. unbind
 * nulls all eight fields again.
 */
package com.renvevan.mvp.price_ranges;

import android.view.View;

import butterknife.ButterKnife;

import com.renvevan.R;

public class PriceRangesViewHolder$$ViewBinder<T extends PriceRangesViewHolder> implements ButterKnife.ViewBinder<T> {
	/**
	 * Each lookup is paired with a cast to the declared field type. The description string only
	 * appears in the error for a missing or mismatched view.
	 */
	@Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
		View view;
		view = finder.findRequiredView(source, R.id.layout_main, "field 'layoutMain'");
		target.layoutMain = finder.castView(view, R.id.layout_main, "field 'layoutMain'");
		view = finder.findRequiredView(source, R.id.view_player, "field 'viewPlayer'");
		target.viewPlayer = finder.castView(view, R.id.view_player, "field 'viewPlayer'");
		view = finder.findRequiredView(source, R.id.text_old_min, "field 'textOldMin'");
		target.textOldMin = finder.castView(view, R.id.text_old_min, "field 'textOldMin'");
		view = finder.findRequiredView(source, R.id.text_old_max, "field 'textOldMax'");
		target.textOldMax = finder.castView(view, R.id.text_old_max, "field 'textOldMax'");
		view = finder.findRequiredView(source, R.id.text_new_min, "field 'textNewMin'");
		target.textNewMin = finder.castView(view, R.id.text_new_min, "field 'textNewMin'");
		view = finder.findRequiredView(source, R.id.text_new_max, "field 'textNewMax'");
		target.textNewMax = finder.castView(view, R.id.text_new_max, "field 'textNewMax'");
		view = finder.findRequiredView(source, R.id.text_price_update, "field 'textPriceUpdate'");
		target.textPriceUpdate = finder.castView(view, R.id.text_price_update, "field 'textPriceUpdate'");
		view = finder.findRequiredView(source, R.id.layout_price_update, "field 'layoutPriceUpdate'");
		target.layoutPriceUpdate = finder.castView(view, R.id.layout_price_update, "field 'layoutPriceUpdate'");
	}

	/**
	 * Clears every field that bind set, so the holder no longer references the row's views.
	 */
	@Override public void unbind(T target) {
		target.layoutMain = null;
		target.viewPlayer = null;
		target.textOldMin = null;
		target.textOldMax = null;
		target.textNewMin = null;
		target.textNewMax = null;
		target.textPriceUpdate = null;
		target.layoutPriceUpdate = null;
	}
}
