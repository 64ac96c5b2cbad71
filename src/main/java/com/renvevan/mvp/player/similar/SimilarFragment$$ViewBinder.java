/*
 * Looks up each view the similar-players screen needs in its inflated layout and stores it in the
 * matching fragment field, then clears those same fields on unbind. bind must run after the layout
 * is inflated and before any code reads the fields. unbind drops every reference so the fragment
 * keeps no views once its view is gone. Both methods cover the same sixteen fields, so a field
 * added to one has to be added to the other.
 */
package com.renvevan.mvp.player.similar;

import android.view.View;

import butterknife.ButterKnife;

import com.renvevan.R;

public class SimilarFragment$$ViewBinder<T extends SimilarFragment> implements ButterKnife.ViewBinder<T> {
	/**
	 * Each pair of calls finds a view by id and then casts it to the field's declared type. A
	 * missing id or a view of the wrong type fails with an exception that names the field from the
	 * description string, so a layout lacking any of these ids cannot be bound at all.
	 */
	@Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
		View view;
		view = finder.findRequiredView(source, R.id.recycler, "field 'recycler'");
		target.recycler = finder.castView(view, R.id.recycler, "field 'recycler'");
		view = finder.findRequiredView(source, R.id.view_player, "field 'playerCard'");
		target.playerCard = finder.castView(view, R.id.view_player, "field 'playerCard'");
		view = finder.findRequiredView(source, R.id.layout_main, "field 'layoutMain'");
		target.layoutMain = finder.castView(view, R.id.layout_main, "field 'layoutMain'");
		view = finder.findRequiredView(source, R.id.text_pac_label, "field 'textPacLabel'");
		target.textPacLabel = finder.castView(view, R.id.text_pac_label, "field 'textPacLabel'");
		view = finder.findRequiredView(source, R.id.text_pac_value, "field 'textPacValue'");
		target.textPacValue = finder.castView(view, R.id.text_pac_value, "field 'textPacValue'");
		view = finder.findRequiredView(source, R.id.text_sho_label, "field 'textShoLabel'");
		target.textShoLabel = finder.castView(view, R.id.text_sho_label, "field 'textShoLabel'");
		view = finder.findRequiredView(source, R.id.text_sho_value, "field 'textShoValue'");
		target.textShoValue = finder.castView(view, R.id.text_sho_value, "field 'textShoValue'");
		view = finder.findRequiredView(source, R.id.text_pas_label, "field 'textPasLabel'");
		target.textPasLabel = finder.castView(view, R.id.text_pas_label, "field 'textPasLabel'");
		view = finder.findRequiredView(source, R.id.text_pas_value, "field 'textPasValue'");
		target.textPasValue = finder.castView(view, R.id.text_pas_value, "field 'textPasValue'");
		// The dribbling, defending and physical value views are looked up before their labels. The
		// order has no effect, because each lookup is independent of the others.
		view = finder.findRequiredView(source, R.id.text_dri_value, "field 'textDriValue'");
		target.textDriValue = finder.castView(view, R.id.text_dri_value, "field 'textDriValue'");
		view = finder.findRequiredView(source, R.id.text_dri_label, "field 'textDriLabel'");
		target.textDriLabel = finder.castView(view, R.id.text_dri_label, "field 'textDriLabel'");
		view = finder.findRequiredView(source, R.id.text_def_value, "field 'textDefValue'");
		target.textDefValue = finder.castView(view, R.id.text_def_value, "field 'textDefValue'");
		view = finder.findRequiredView(source, R.id.text_def_label, "field 'textDefLabel'");
		target.textDefLabel = finder.castView(view, R.id.text_def_label, "field 'textDefLabel'");
		view = finder.findRequiredView(source, R.id.text_phy_value, "field 'textPhyValue'");
		target.textPhyValue = finder.castView(view, R.id.text_phy_value, "field 'textPhyValue'");
		view = finder.findRequiredView(source, R.id.text_phy_label, "field 'textPhyLabel'");
		target.textPhyLabel = finder.castView(view, R.id.text_phy_label, "field 'textPhyLabel'");
		view = finder.findRequiredView(source, R.id.text_no_data, "field 'textNoData'");
		target.textNoData = finder.castView(view, R.id.text_no_data, "field 'textNoData'");
	}

	/**
	 * Nulling every field lets the views be released after the fragment's view is destroyed. Any
	 * code that reads one of these fields after this point gets null.
	 */
	@Override public void unbind(T target) {
		target.recycler = null;
		target.playerCard = null;
		target.layoutMain = null;
		target.textPacLabel = null;
		target.textPacValue = null;
		target.textShoLabel = null;
		target.textShoValue = null;
		target.textPasLabel = null;
		target.textPasValue = null;
		target.textDriValue = null;
		target.textDriLabel = null;
		target.textDefValue = null;
		target.textDefLabel = null;
		target.textPhyValue = null;
		target.textPhyLabel = null;
		target.textNoData = null;
	}
}
