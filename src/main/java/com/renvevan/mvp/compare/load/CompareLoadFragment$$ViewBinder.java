/*
 * Wires a CompareLoadFragment to its inflated layout. bind looks up each required view by id in
 * source and casts it into the matching fragment field. It also attaches debounced click listeners
 * that forward to onDeleteAll, onImageClear and onBack. unbind nulls the same seven fields so the
 * fragment stops holding its view references, but it leaves the click listeners on the views.
 */
package com.renvevan.mvp.compare.load;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.renvevan.R;

public class CompareLoadFragment$$ViewBinder<T extends com.renvevan.mvp.compare.load.CompareLoadFragment> implements ButterKnife.ViewBinder<T> {
	@Override
	public void bind(final ButterKnife.Finder finder, final T target, Object source) {
		View view;
		// findRequiredView fails with the quoted description when the id is absent from source, so
		// every view bound here must exist in the layout.
		view = finder.findRequiredView(source, R.id.layout_main, "field 'layoutMain'");
		target.layoutMain = finder.castView(view, R.id.layout_main, "field 'layoutMain'");
		view = finder.findRequiredView(source, R.id.text_title, "field 'textTitle'");
		target.textTitle = finder.castView(view, R.id.text_title, "field 'textTitle'");
		view = finder.findRequiredView(source, R.id.recycler, "field 'recycler'");
		target.recycler = finder.castView(view, R.id.recycler, "field 'recycler'");
		view = finder.findRequiredView(source, R.id.image_remove_all, "field 'imageRemoveAll' and method 'onDeleteAll'");
		target.imageRemoveAll = finder.castView(view, R.id.image_remove_all, "field 'imageRemoveAll'");
		// DebouncingOnClickListener drops further taps until the pending one has been handled, so
		// rapid repeated taps do not run onDeleteAll several times in a row.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(
				View clicked
			) {
				target.onDeleteAll();
			}
		});
		view = finder.findRequiredView(source, R.id.edit_search, "field 'editSearch'");
		target.editSearch = finder.castView(view, R.id.edit_search, "field 'editSearch'");
		view = finder.findRequiredView(source, R.id.image_clear, "field 'imageClear' and method 'onImageClear'");
		target.imageClear = finder.castView(view, R.id.image_clear, "field 'imageClear'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(
				View clicked
			) {
				target.onImageClear();
			}
		});
		view = finder.findRequiredView(source, R.id.divider_clear, "field 'dividerClear'");
		// dividerClear is declared as a plain View, so the found view is stored without a cast.
		target.dividerClear = view;
		// image_back has no field; its view is looked up only to attach the onBack listener.
		view = finder.findRequiredView(source, R.id.image_back, "method 'onBack'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(
				View clicked
			) {
				target.onBack();
			}
		});
	}

	/**
	 * Only the fields are cleared; calling any handler that touches these views after unbind would
	 * hit null fields.
	 */
	@Override
	public void unbind(T target) {
		target.layoutMain = null;
		target.textTitle = null;
		target.recycler = null;
		target.imageRemoveAll = null;
		target.editSearch = null;
		target.imageClear = null;
		target.dividerClear = null;
	}
}
