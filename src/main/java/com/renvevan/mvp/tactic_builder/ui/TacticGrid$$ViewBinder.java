/*
 * Binds TacticGrid's layoutGrid field to the child with id grid, failing with the quoted
 * description if it is missing or not a GridLayout; unbind clears it.
 */
package com.renvevan.mvp.tactic_builder.ui;

import android.view.View;
import android.widget.GridLayout;

import butterknife.ButterKnife;

import com.renvevan.R;

public class TacticGrid$$ViewBinder<T extends TacticGrid> implements ButterKnife.ViewBinder<T> {
	@Override
	public void bind(final ButterKnife.Finder finder, final T target, Object source) {
		View view;
		view = finder.findRequiredView(source, R.id.grid, "field 'layoutGrid'");
		target.layoutGrid = finder.castView(view, R.id.grid, "field 'layoutGrid'");
	}

	@Override
	public void unbind(T target) {
		target.layoutGrid = null;
	}
}
