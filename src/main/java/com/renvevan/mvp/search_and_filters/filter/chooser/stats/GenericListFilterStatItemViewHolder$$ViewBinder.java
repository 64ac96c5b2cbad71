/*
 * Assigns the stat item holder's five view fields from the item layout and clears them on unbind.
 * Every lookup is optional, so a layout that lacks an id leaves that field null instead of
 * failing. The holder must then touch only the views its layout actually has.
 */
package com.renvevan.mvp.search_and_filters.filter.chooser.stats;

import android.view.View;

import butterknife.ButterKnife;

import com.renvevan.R;

public class GenericListFilterStatItemViewHolder$$ViewBinder<T extends GenericListFilterStatItemViewHolder> implements ButterKnife.ViewBinder<T> {
	@Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
		target.textTitle = finder.castView((View) finder.findOptionalView(source, R.id.text_title, null), R.id.text_title, "field 'textTitle'");
		target.textName = finder.castView((View) finder.findOptionalView(source, R.id.text_name, null), R.id.text_name, "field 'textName'");
		target.editMin = finder.castView((View) finder.findOptionalView(source, R.id.edit_min, null), R.id.edit_min, "field 'editMin'");
		target.editMax = finder.castView((View) finder.findOptionalView(source, R.id.edit_max, null), R.id.edit_max, "field 'editMax'");
		// layoutMain is the view the holder passes, with child ids, to the theme helpers.
		target.layoutMain = finder.castView((View) finder.findOptionalView(source, R.id.item_filter_card_version_layout, null), R.id.item_filter_card_version_layout, "field 'layoutMain'");
	}

	@Override public void unbind(T target) {
		target.textTitle = null;
		target.textName = null;
		target.editMin = null;
		target.editMax = null;
		target.layoutMain = null;
	}
}
