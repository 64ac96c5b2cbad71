/*
 * Binds the fragment's recyclerView field to the view with id recycler in the given source, and
 * sets it back to null on unbind so the fragment keeps no reference to a destroyed view.
 */
package com.renvevan.mvp.scanner.packs.tabs;

import android.view.View;

import butterknife.ButterKnife;

import com.renvevan.R;

public class ScannerPacksFragment$$ViewBinder<T extends com.renvevan.mvp.scanner.packs.tabs.ScannerPacksFragment> implements ButterKnife.ViewBinder<T> {
	@Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
		View view;
		view = finder.findRequiredView(source, R.id.recycler, "field 'recyclerView'");
		target.recyclerView = finder.castView(view, R.id.recycler, "field 'recyclerView'");
	}

	@Override public void unbind(T target) {
		target.recyclerView = null;
	}
}
