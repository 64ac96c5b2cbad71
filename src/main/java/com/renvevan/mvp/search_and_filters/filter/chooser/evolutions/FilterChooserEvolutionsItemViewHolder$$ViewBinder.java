/*
 * Wires a FilterChooserEvolutionsItemViewHolder to its row layout. bind looks up the four views by
 * id in the source, casts each one to its field's declared type and stores it on the target.
 * unbind sets the same four fields back to null so the holder drops its view references.
 */
package com.renvevan.mvp.search_and_filters.filter.chooser.evolutions;

import android.view.View;

import butterknife.ButterKnife;

import com.renvevan.R;

public class FilterChooserEvolutionsItemViewHolder$$ViewBinder<T extends FilterChooserEvolutionsItemViewHolder> implements ButterKnife.ViewBinder<T> {
	@Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
		View view;
		view = finder.findRequiredView(source, R.id.layout_main, "field 'rootLayout'");
		target.rootLayout = finder.castView(view, R.id.layout_main, "field 'rootLayout'");
		view = finder.findRequiredView(source, R.id.image_icon, "field 'iconImageView'");
		target.iconImageView = finder.castView(view, R.id.image_icon, "field 'iconImageView'");
		view = finder.findRequiredView(source, R.id.text_name, "field 'nameTextView'");
		target.nameTextView = finder.castView(view, R.id.text_name, "field 'nameTextView'");
		view = finder.findRequiredView(source, R.id.divider, "field 'divider'");
		// The divider is kept as a plain View, so it is stored without a cast.
		target.divider = view;
	}

	@Override public void unbind(T target) {
		target.rootLayout = null;
		target.iconImageView = null;
		target.nameTextView = null;
		target.divider = null;
	}
}
