/*
 * Fills the holder's layoutMain field with the view found by id layout_bc_banner in bind and sets
 * it back to null in unbind.
 */
package com.renvevan.mvp.common.ads;

import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.renvevan.R;

public class BcFooterItemViewHolder$$ViewBinder<T extends com.renvevan.mvp.common.ads.BcFooterItemViewHolder> implements ButterKnife.ViewBinder<T> {
	@Override
	public void bind(final ButterKnife.Finder finder, T target, Object source) {
		View view;
		// findRequiredView fails when layout_bc_banner is missing from the item layout, so the
		// holder never keeps a null banner container.
		view = finder.findRequiredView(source, R.id.layout_bc_banner, "field 'layoutMain'");
		target.layoutMain = finder.castView(view, R.id.layout_bc_banner, "field 'layoutMain'");
	}

	@Override
	public void unbind(T target) {
		target.layoutMain = null;
	}
}
