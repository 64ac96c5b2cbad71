/*
 * Binds the dialog's layout views and its two buttons to the dialog's fields and click handlers,
 * and releases them again. bind looks up each view by id in the given source through the
 * ButterKnife finder, casts it to the matching field's type and assigns it directly, which works
 * because those fields are package-private and this class shares the dialog's package. The confirm
 * and cancel buttons are not stored and only get listeners that forward to the dialog's public
 * methods. unbind clears every field that bind filled, so both lists must change together when a
 * view is added.
 */
package com.renvevan.mvp.chemstyle;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.renvevan.R;

/**
 * Generic over subclasses of the dialog, so one binder serves any of them; ButterKnife finds it
 * through the dialog's class name followed by the $$ViewBinder suffix.
 */
public class ChemStyleSelectorDialog$$ViewBinder<T extends ChemStyleSelectorDialog> implements ButterKnife.ViewBinder<T> {
    /**
     * Called with the dialog as the source after its content view is set. Any id missing from the
     * view hierarchy makes findRequiredView throw, and the quoted field or method description goes
     * into the message, so a layout without one of these ids fails at bind time rather than later
     * through a null field.
     */
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // One scratch reference is reused for every lookup; each value is only needed between its
        // find and its cast or its listener call.
        View view;
        view = finder.findRequiredView(source, R.id.player_chem_seek_bar, "field 'playerChemSeekBar'");
        // castView converts to the declared field type, so a layout whose view under this id has a
        // different class fails here; the id and description are passed again only to build that
        // error message.
        target.playerChemSeekBar = finder.castView(view, R.id.player_chem_seek_bar, "field 'playerChemSeekBar'");
        view = finder.findRequiredView(source, R.id.player_chem_value, "field 'playerChemValue'");
        target.playerChemValue = finder.castView(view, R.id.player_chem_value, "field 'playerChemValue'");
        view = finder.findRequiredView(source, R.id.squad_chem_seek_bar, "field 'squadChemSeekBar'");
        target.squadChemSeekBar = finder.castView(view, R.id.squad_chem_seek_bar, "field 'squadChemSeekBar'");
        view = finder.findRequiredView(source, R.id.squad_chem_value, "field 'squadChemValue'");
        target.squadChemValue = finder.castView(view, R.id.squad_chem_value, "field 'squadChemValue'");
        view = finder.findRequiredView(source, R.id.chem_style_recycler_view, "field 'chemStyleRecyclerView'");
        target.chemStyleRecyclerView = finder.castView(view, R.id.chem_style_recycler_view, "field 'chemStyleRecyclerView'");
        view = finder.findRequiredView(source, R.id.layout_seek_bars, "field 'layoutSeekBars'");
        target.layoutSeekBars = finder.castView(view, R.id.layout_seek_bars, "field 'layoutSeekBars'");
        view = finder.findRequiredView(source, R.id.layout_main, "field 'layoutMain'");
        target.layoutMain = finder.castView(view, R.id.layout_main, "field 'layoutMain'");
        view = finder.findRequiredView(source, R.id.squad_chem_title, "field 'textSquadChemTitle'");
        target.textSquadChemTitle = finder.castView(view, R.id.squad_chem_title, "field 'textSquadChemTitle'");
        // The diamonds panel is bound even though the dialog shows it only in some cases; every id
        // in this method must exist in the layout whatever the dialog later hides.
        view = finder.findRequiredView(source, R.id.view_chemistry_panel, "field 'chemistryDiamondsPanelView'");
        target.chemistryDiamondsPanelView = finder.castView(view, R.id.view_chemistry_panel, "field 'chemistryDiamondsPanelView'");

        // Accelerate group views
        view = finder.findRequiredView(source, R.id.layout_accelerate_groups, "field 'layoutAccelerateGroups'");
        // Containers, recyclers and empty-state texts for the three base groups; the dialog hands
        // each group's container, empty-state text and adapter to one helper call, so all of them
        // must be bound.
        target.layoutAccelerateGroups = finder.castView(view, R.id.layout_accelerate_groups, "field 'layoutAccelerateGroups'");
        view = finder.findRequiredView(source, R.id.recycler_lengthy, "field 'recyclerLengthy'");
        target.recyclerLengthy = finder.castView(view, R.id.recycler_lengthy, "field 'recyclerLengthy'");
        view = finder.findRequiredView(source, R.id.recycler_explosive, "field 'recyclerExplosive'");
        target.recyclerExplosive = finder.castView(view, R.id.recycler_explosive, "field 'recyclerExplosive'");
        view = finder.findRequiredView(source, R.id.recycler_controlled, "field 'recyclerControlled'");
        target.recyclerControlled = finder.castView(view, R.id.recycler_controlled, "field 'recyclerControlled'");
        view = finder.findRequiredView(source, R.id.text_lengthy_none, "field 'textLengthyNone'");
        target.textLengthyNone = finder.castView(view, R.id.text_lengthy_none, "field 'textLengthyNone'");
        view = finder.findRequiredView(source, R.id.text_explosive_none, "field 'textExplosiveNone'");
        target.textExplosiveNone = finder.castView(view, R.id.text_explosive_none, "field 'textExplosiveNone'");
        view = finder.findRequiredView(source, R.id.text_controlled_none, "field 'textControlledNone'");
        target.textControlledNone = finder.castView(view, R.id.text_controlled_none, "field 'textControlledNone'");

        // Each of the four extra groups binds a container, a title text, an empty-state text and a
        // recycler; they are bound even when the dialog later hides them for the four-list case.
        view = finder.findRequiredView(source, R.id.layout_lengthy, "field 'layoutLengthy'");
        target.layoutLengthy = finder.castView(view, R.id.layout_lengthy, "field 'layoutLengthy'");
        view = finder.findRequiredView(source, R.id.layout_explosive, "field 'layoutExplosive'");
        target.layoutExplosive = finder.castView(view, R.id.layout_explosive, "field 'layoutExplosive'");
        view = finder.findRequiredView(source, R.id.layout_controlled, "field 'layoutControlled'");
        target.layoutControlled = finder.castView(view, R.id.layout_controlled, "field 'layoutControlled'");
        view = finder.findRequiredView(source, R.id.layout_mostly_lengthy, "field 'layoutMostlyLengthy'");
        target.layoutMostlyLengthy = finder.castView(view, R.id.layout_mostly_lengthy, "field 'layoutMostlyLengthy'");
        view = finder.findRequiredView(source, R.id.text_mostly_lengthy, "field 'textMostlyLengthy'");
        target.textMostlyLengthy = finder.castView(view, R.id.text_mostly_lengthy, "field 'textMostlyLengthy'");
        view = finder.findRequiredView(source, R.id.text_mostly_lengthy_none, "field 'textMostlyLengthyNone'");
        target.textMostlyLengthyNone = finder.castView(view, R.id.text_mostly_lengthy_none, "field 'textMostlyLengthyNone'");
        view = finder.findRequiredView(source, R.id.recycler_mostly_lengthy, "field 'recyclerMostlyLengthy'");
        target.recyclerMostlyLengthy = finder.castView(view, R.id.recycler_mostly_lengthy, "field 'recyclerMostlyLengthy'");
        view = finder.findRequiredView(source, R.id.layout_mostly_explosive, "field 'layoutMostlyExplosive'");
        target.layoutMostlyExplosive = finder.castView(view, R.id.layout_mostly_explosive, "field 'layoutMostlyExplosive'");
        view = finder.findRequiredView(source, R.id.text_mostly_explosive, "field 'textMostlyExplosive'");
        target.textMostlyExplosive = finder.castView(view, R.id.text_mostly_explosive, "field 'textMostlyExplosive'");
        view = finder.findRequiredView(source, R.id.text_mostly_explosive_none, "field 'textMostlyExplosiveNone'");
        target.textMostlyExplosiveNone = finder.castView(view, R.id.text_mostly_explosive_none, "field 'textMostlyExplosiveNone'");
        view = finder.findRequiredView(source, R.id.recycler_mostly_explosive, "field 'recyclerMostlyExplosive'");
        target.recyclerMostlyExplosive = finder.castView(view, R.id.recycler_mostly_explosive, "field 'recyclerMostlyExplosive'");
        view = finder.findRequiredView(source, R.id.layout_controlled_lengthy, "field 'layoutControlledLengthy'");
        target.layoutControlledLengthy = finder.castView(view, R.id.layout_controlled_lengthy, "field 'layoutControlledLengthy'");
        view = finder.findRequiredView(source, R.id.text_controlled_lengthy, "field 'textControlledLengthy'");
        target.textControlledLengthy = finder.castView(view, R.id.text_controlled_lengthy, "field 'textControlledLengthy'");
        view = finder.findRequiredView(source, R.id.text_controlled_lengthy_none, "field 'textControlledLengthyNone'");
        target.textControlledLengthyNone = finder.castView(view, R.id.text_controlled_lengthy_none, "field 'textControlledLengthyNone'");
        view = finder.findRequiredView(source, R.id.recycler_controlled_lengthy, "field 'recyclerControlledLengthy'");
        target.recyclerControlledLengthy = finder.castView(view, R.id.recycler_controlled_lengthy, "field 'recyclerControlledLengthy'");
        view = finder.findRequiredView(source, R.id.layout_controlled_explosive, "field 'layoutControlledExplosive'");
        target.layoutControlledExplosive = finder.castView(view, R.id.layout_controlled_explosive, "field 'layoutControlledExplosive'");
        view = finder.findRequiredView(source, R.id.text_controlled_explosive, "field 'textControlledExplosive'");
        target.textControlledExplosive = finder.castView(view, R.id.text_controlled_explosive, "field 'textControlledExplosive'");
        view = finder.findRequiredView(source, R.id.text_controlled_explosive_none, "field 'textControlledExplosiveNone'");
        target.textControlledExplosiveNone = finder.castView(view, R.id.text_controlled_explosive_none, "field 'textControlledExplosiveNone'");
        view = finder.findRequiredView(source, R.id.recycler_controlled_explosive, "field 'recyclerControlledExplosive'");
        target.recyclerControlledExplosive = finder.castView(view, R.id.recycler_controlled_explosive, "field 'recyclerControlledExplosive'");
        // The dialog reveals this text from refresh() or when the substitute lists do not have the
        // expected length.
        view = finder.findRequiredView(source, R.id.text_no_accelerate, "field 'textNoAccelerate'");
        target.textNoAccelerate = finder.castView(view, R.id.text_no_accelerate, "field 'textNoAccelerate'");

        // The description names a method instead of a field because the button view is kept only
        // long enough to attach its listener.
        view = finder.findRequiredView(source, R.id.squad_chem_confirm_button, "method 'confirmClicked'");
        // DebouncingOnClickListener drops further clicks until it re-arms, so rapid repeated taps
        // on either button collapse into one call.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // target is final so the anonymous listener can capture it; the dialog's
                // confirmClicked reads the chosen values and dismisses.
                target.confirmClicked();
            }
        });
        // Cancel follows the same pattern; its handler only dismisses the dialog.
        view = finder.findRequiredView(source, R.id.squad_chem_cancel_button, "method 'cancelClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.cancelClicked();
            }
        });
    }

    /**
     * Clears the 36 view fields that bind set, in the same order; the click listeners placed on
     * the two buttons stay on those views.
     */
    @Override
    public void unbind(T target) {
        target.playerChemSeekBar = null;
        target.playerChemValue = null;
        target.squadChemSeekBar = null;
        target.squadChemValue = null;
        target.chemStyleRecyclerView = null;
        target.layoutSeekBars = null;
        target.layoutMain = null;
        target.textSquadChemTitle = null;
        target.chemistryDiamondsPanelView = null;
        target.layoutAccelerateGroups = null;
        target.recyclerLengthy = null;
        target.recyclerExplosive = null;
        target.recyclerControlled = null;
        target.textLengthyNone = null;
        target.textExplosiveNone = null;
        target.textControlledNone = null;
        target.layoutLengthy = null;
        target.layoutExplosive = null;
        target.layoutControlled = null;
        target.layoutMostlyLengthy = null;
        target.textMostlyLengthy = null;
        target.textMostlyLengthyNone = null;
        target.recyclerMostlyLengthy = null;
        target.layoutMostlyExplosive = null;
        target.textMostlyExplosive = null;
        target.textMostlyExplosiveNone = null;
        target.recyclerMostlyExplosive = null;
        target.layoutControlledLengthy = null;
        target.textControlledLengthy = null;
        target.textControlledLengthyNone = null;
        target.recyclerControlledLengthy = null;
        target.layoutControlledExplosive = null;
        target.textControlledExplosive = null;
        target.textControlledExplosiveNone = null;
        target.recyclerControlledExplosive = null;
        target.textNoAccelerate = null;
    }
}
