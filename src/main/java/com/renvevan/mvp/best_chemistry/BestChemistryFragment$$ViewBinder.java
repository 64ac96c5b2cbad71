/*
 * Copies views from an inflated layout into the fragment's fields and wires the create-squad
 * click, then clears those fields on unbind. Each view is looked up with findRequiredView, which
 * takes a description for its error message, then cast to the field's type. unbind nulls the same
 * twelve fields that bind sets.
 */
package com.renvevan.mvp.best_chemistry;

import android.view.View;

import butterknife.ButterKnife;

import com.renvevan.R;

public class BestChemistryFragment$$ViewBinder<T extends BestChemistryFragment> implements ButterKnife.ViewBinder<T> {
	@Override
	public void bind(final ButterKnife.Finder finder, final T target, Object source) {
		// findRequiredView fails when the id is absent from the layout, and castView fails when
		// the found view is not of the field's type.
		target.layoutNoSquad = (android.view.ViewGroup) finder.castView((View) finder.findRequiredView(source, R.id.layout_no_squads, "field 'layoutNoSquad'"), R.id.layout_no_squads, "field 'layoutNoSquad'");
		target.textScreenTitle = (android.widget.TextView) finder.castView((View) finder.findRequiredView(source, R.id.text_screen_title, "field 'textScreenTitle'"), R.id.text_screen_title, "field 'textScreenTitle'");
		target.appBarLayout = (com.google.android.material.appbar.AppBarLayout) finder.castView((View) finder.findRequiredView(source, R.id.app_bar_layout, "field 'appBarLayout'"), R.id.app_bar_layout, "field 'appBarLayout'");
		target.recyclerHorizontal = (androidx.recyclerview.widget.RecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.recycler_horizontal, "field 'recyclerHorizontal'"), R.id.recycler_horizontal, "field 'recyclerHorizontal'");
		target.imageBg = (android.widget.ImageView) finder.castView((View) finder.findRequiredView(source, R.id.image_bg, "field 'imageBg'"), R.id.image_bg, "field 'imageBg'");
		target.container = (android.widget.FrameLayout) finder.castView((View) finder.findRequiredView(source, R.id.container, "field 'container'"), R.id.container, "field 'container'");
		target.switchView = (androidx.appcompat.widget.SwitchCompat) finder.castView((View) finder.findRequiredView(source, R.id.switch_view, "field 'switchView'"), R.id.switch_view, "field 'switchView'");
		target.layoutHorizontal = (android.view.ViewGroup) finder.castView((View) finder.findRequiredView(source, R.id.layout_horizontal, "field 'layoutHorizontal'"), R.id.layout_horizontal, "field 'layoutHorizontal'");
		// The id layout_vertical is bound to the SwipeRefreshLayout field layoutVerticalSwipe, so
		// the field name does not match the id.
		target.layoutVerticalSwipe = (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) finder.castView((View) finder.findRequiredView(source, R.id.layout_vertical, "field 'layoutVerticalSwipe'"), R.id.layout_vertical, "field 'layoutVerticalSwipe'");
		target.recyclerVertical = (androidx.recyclerview.widget.RecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.recycler_vertical, "field 'recyclerVertical'"), R.id.recycler_vertical, "field 'recyclerVertical'");
		target.layoutHeader = (android.view.ViewGroup) finder.castView((View) finder.findRequiredView(source, R.id.layout_app_bar_header, "field 'layoutHeader'"), R.id.layout_app_bar_header, "field 'layoutHeader'");
		// The field is a plain View, so no castView step is needed.
		target.viewToolbarSpace = (View) finder.findRequiredView(source, R.id.view_toolbar_space, "field 'viewToolbarSpace'");
		View view;
		// The create-squad view is held only in a local, so unbind has no field to clear for it.
		view = (View) finder.findRequiredView(source, R.id.text_create_squad, "method 'onCreateSquad'");
		// DebouncingOnClickListener ignores clicks that arrive right after an accepted one, so
		// rapid taps call onCreateSquad once.
		view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
			@Override
			public void doClick(
					android.view.View clicked
			) {
				target.onCreateSquad();
			}
		});
	}

	@Override
	public void unbind(T target) {
		// Clears exactly the fields that bind set, while the click listener stays attached to its
		// view.
		target.layoutNoSquad = null;
		target.textScreenTitle = null;
		target.appBarLayout = null;
		target.recyclerHorizontal = null;
		target.imageBg = null;
		target.container = null;
		target.switchView = null;
		target.layoutHorizontal = null;
		target.layoutVerticalSwipe = null;
		target.recyclerVertical = null;
		target.layoutHeader = null;
		target.viewToolbarSpace = null;
	}
}
