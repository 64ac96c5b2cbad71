/*
 * Attaches the spend tab's three views to a TokenStoreSpendFragment and detaches them. bind
 * requires each id in the inflated layout and fails on the first missing one; unbind nulls the
 * same three fields.
 */
package com.renvevan.mvp.token_store;

import android.view.View;

import butterknife.ButterKnife;

import com.renvevan.R;

public class TokenStoreSpendFragment$$ViewBinder<T extends TokenStoreSpendFragment>
		implements ButterKnife.ViewBinder<T> {
	@Override
	public void bind(final ButterKnife.Finder finder, final T target, Object source) {
		View view;

		view = finder.findRequiredView(source, R.id.layout_main, "field 'layoutMain'");
		target.layoutMain = finder.castView(view, R.id.layout_main, "field 'layoutMain'");

		view = finder.findRequiredView(source, R.id.recycler, "field 'recycler'");
		target.recycler = finder.castView(view, R.id.recycler, "field 'recycler'");

		view = finder.findRequiredView(source, R.id.layout_empty, "field 'layoutEmpty'");
		target.layoutEmpty = finder.castView(view, R.id.layout_empty, "field 'layoutEmpty'");
	}

	@Override
	public void unbind(T target) {
		target.layoutMain = null;
		target.recycler = null;
		target.layoutEmpty = null;
	}
}
