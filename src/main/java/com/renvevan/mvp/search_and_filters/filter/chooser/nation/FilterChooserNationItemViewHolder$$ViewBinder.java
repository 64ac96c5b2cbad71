/*
 * Assigns the nation item holder's five view fields from the inflated item layout and sets them
 * back to null on unbind. Every lookup is required, so a layout that lacks one of the ids fails
 * during bind, and the quoted field name appears in the error text.
 */
package com.renvevan.mvp.search_and_filters.filter.chooser.nation;

import android.view.View;

import butterknife.ButterKnife;

import com.renvevan.R;

public class FilterChooserNationItemViewHolder$$ViewBinder<T extends FilterChooserNationItemViewHolder> implements ButterKnife.ViewBinder<T> {
	@Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
		target.rootLayout = finder.castView((View) finder.findRequiredView(source, R.id.item_filter_nation_layout, "field 'rootLayout'"), R.id.item_filter_nation_layout, "field 'rootLayout'");
		target.iconImageView = finder.castView((View) finder.findRequiredView(source, R.id.item_filter_nation_photo, "field 'iconImageView'"), R.id.item_filter_nation_photo, "field 'iconImageView'");
		target.nameTextView = finder.castView((View) finder.findRequiredView(source, R.id.item_filter_nation_name, "field 'nameTextView'"), R.id.item_filter_nation_name, "field 'nameTextView'");
		// The divider only needs to be a plain View, so it is assigned without castView.
		target.divider = (View) finder.findRequiredView(source, R.id.divider, "field 'divider'");
		target.checkbox = finder.castView((View) finder.findRequiredView(source, R.id.checkbox, "field 'checkbox'"), R.id.checkbox, "field 'checkbox'");
	}

	@Override public void unbind(T target) {
		target.rootLayout = null;
		target.iconImageView = null;
		target.nameTextView = null;
		target.divider = null;
		target.checkbox = null;
	}
}
