/*
 * Wires the four views the add-player row holder reads: bind looks up each required view in the
 * source by resource id and casts it to the target field's type, and unbind clears the same fields
 * so the holder no longer references them.
 */
package com.renvevan.mvp.evolution_builder;

import android.view.View;

import butterknife.ButterKnife;

import com.renvevan.R;

public class AddEvolutionBuilderPlayerViewHolder$$ViewBinder<T extends AddEvolutionBuilderPlayerViewHolder> implements ButterKnife.ViewBinder<T> {
	@Override
	public void bind(final ButterKnife.Finder finder, final T target, Object source) {
		View view;
		// A missing id makes the required lookup fail at bind time, with the quoted field
		// description in the error message.
		view = finder.findRequiredView(source, R.id.layout_main, "field 'layoutMain'");
		target.layoutMain = finder.castView(view, R.id.layout_main, "field 'layoutMain'");
		view = finder.findRequiredView(source, R.id.image_card, "field 'image'");
		target.image = finder.castView(view, R.id.image_card, "field 'image'");
		view = finder.findRequiredView(source, R.id.image_dna_left, "field 'imageDnaLeft'");
		target.imageDnaLeft = finder.castView(view, R.id.image_dna_left, "field 'imageDnaLeft'");
		view = finder.findRequiredView(source, R.id.text_upgrades, "field 'textUpgrades'");
		target.textUpgrades = finder.castView(view, R.id.text_upgrades, "field 'textUpgrades'");
	}

	@Override
	public void unbind(T target) {
		// Each field set in bind is cleared here; a field added to bind but not here would keep
		// pointing at its view after unbind.
		target.layoutMain = null;
		target.image = null;
		target.imageDnaLeft = null;
		target.textUpgrades = null;
	}
}
