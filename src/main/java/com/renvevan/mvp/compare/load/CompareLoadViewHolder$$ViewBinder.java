/*
 * Binds a CompareLoadViewHolder's four fields to views found by id inside the row view passed as
 * source, casting each one to the field's type. Each lookup fails with the quoted description if
 * its id is missing from the row. unbind clears the same four fields. No click handling is set
 * here; the holder attaches its own listeners each time it binds an item.
 */
package com.renvevan.mvp.compare.load;

import android.view.View;

import butterknife.ButterKnife;

import com.renvevan.R;

public class CompareLoadViewHolder$$ViewBinder<T extends com.renvevan.mvp.compare.load.CompareLoadViewHolder> implements ButterKnife.ViewBinder<T> {
	@Override
	public void bind(final ButterKnife.Finder finder, final T target, Object source) {
		View view;
		view = finder.findRequiredView(source, R.id.text_name, "field 'textName'");
		target.textName = finder.castView(view, R.id.text_name, "field 'textName'");
		view = finder.findRequiredView(source, R.id.layout_main, "field 'layoutMain'");
		target.layoutMain = finder.castView(view, R.id.layout_main, "field 'layoutMain'");
		view = finder.findRequiredView(source, R.id.image_delete, "field 'imageDelete'");
		target.imageDelete = finder.castView(view, R.id.image_delete, "field 'imageDelete'");
		view = finder.findRequiredView(source, R.id.image_bg, "field 'imageBg'");
		target.imageBg = finder.castView(view, R.id.image_bg, "field 'imageBg'");
	}

	@Override
	public void unbind(T target) {
		target.textName = null;
		target.layoutMain = null;
		target.imageDelete = null;
		target.imageBg = null;
	}
}
