/*
 * Copies the dialog's views out of an inflated source into the dialog's package-private fields,
 * one per resource id, and wires the close button to the dialog's close handler. The dialog's
 * onCreate runs ButterKnife.bind(this, this) after setContentView, which drives bind, so every id
 * below must exist in that layout. Each field is non-null once bind returns, and unbind sets the
 * same fields back to null. Because bind and unbind cover the same field set, a view field added
 * to the dialog needs a find-and-cast pair in bind and a null assignment in unbind.
 */
package com.renvevan.mvp.builder.player_stats_chem;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.renvevan.R;
import com.renvevan.mvp.generations_builder.GenerationsPitchCardView;

/**
 * The type bound lets this binder fill the dialog or any subclass of it, since it only writes
 * fields the dialog itself declares.
 */
public class PlayersStatsChemDialog$$ViewBinder<T extends PlayersStatsChemDialog> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // One local is reused for every lookup: each pair of lines finds the view by id, then
        // casts it to the field's declared type before storing it.
        View view;
        // findRequiredView fails at once, with an error naming the field from the quoted text, if
        // the id is not in the source. castView likewise fails if the view is not of the field's
        // type. Either way a layout mismatch shows up at bind time rather than later, where the
        // field is first used.
        view = finder.findRequiredView(source, R.id.layout_main, "field 'layoutMain'");
        target.layoutMain = finder.castView(view, R.id.layout_main, "field 'layoutMain'");
        view = finder.findRequiredView(source, R.id.player_info_card_layout, "field 'cardView'");
        target.cardView = finder.castView(view, R.id.player_info_card_layout, "field 'cardView'");
        view = finder.findRequiredView(source, R.id.statsRecyclerView, "field 'statsRecyclerView'");
        target.statsRecyclerView = finder.castView(view, R.id.statsRecyclerView, "field 'statsRecyclerView'");
        view = finder.findRequiredView(source, R.id.chem_style_recycler_view, "field 'chemRecycler'");
        target.chemRecycler = finder.castView(view, R.id.chem_style_recycler_view, "field 'chemRecycler'");
        // No cast here because the field is declared as a plain View. The dialog only reads its
        // width to size the squad chemistry bar.
        view = finder.findRequiredView(source, R.id.view_squad_chemistry, "field 'viewSquadChemistry'");
        target.viewSquadChemistry = view;
        view = finder.findRequiredView(source, R.id.text_squad_chemistry, "field 'textSquadChemistry'");
        target.textSquadChemistry = finder.castView(view, R.id.text_squad_chemistry, "field 'textSquadChemistry'");
        view = finder.findRequiredView(source, R.id.layout_squad_chemistry_progress, "field 'layoutSquadChemistryProgress'");
        target.layoutSquadChemistryProgress = finder.castView(view, R.id.layout_squad_chemistry_progress, "field 'layoutSquadChemistryProgress'");
        // Same as the squad bar above: kept as an uncast View whose width sizes the player
        // chemistry bar.
        view = finder.findRequiredView(source, R.id.view_player_chemistry, "field 'viewPlayerChemistry'");
        target.viewPlayerChemistry = view;
        view = finder.findRequiredView(source, R.id.text_player_chemistry, "field 'textPlayerChemistry'");
        target.textPlayerChemistry = finder.castView(view, R.id.text_player_chemistry, "field 'textPlayerChemistry'");
        view = finder.findRequiredView(source, R.id.layout_player_chemistry_progress, "field 'layoutPlayerChemistryProgress'");
        target.layoutPlayerChemistryProgress = finder.castView(view, R.id.layout_player_chemistry_progress, "field 'layoutPlayerChemistryProgress'");
        view = finder.findRequiredView(source, R.id.layout_squad_chemistry, "field 'layoutSquadChemistry'");
        target.layoutSquadChemistry = finder.castView(view, R.id.layout_squad_chemistry, "field 'layoutSquadChemistry'");
        // The group containers, their grids and their empty-state texts are bound in every case.
        // The dialog only gives these grids adapters for a special year, but the layout must still
        // contain all of them or bind fails.
        view = finder.findRequiredView(source, R.id.layout_accelerate_groups, "field 'layoutAccelerateGroups'");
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
        view = finder.findRequiredView(source, R.id.layout_lengthy, "field 'layoutLengthy'");
        target.layoutLengthy = finder.castView(view, R.id.layout_lengthy, "field 'layoutLengthy'");
        view = finder.findRequiredView(source, R.id.layout_explosive, "field 'layoutExplosive'");
        target.layoutExplosive = finder.castView(view, R.id.layout_explosive, "field 'layoutExplosive'");
        view = finder.findRequiredView(source, R.id.layout_controlled, "field 'layoutControlled'");
        target.layoutControlled = finder.castView(view, R.id.layout_controlled, "field 'layoutControlled'");
        view = finder.findRequiredView(source, R.id.text_accelerate, "field 'textAccelerate'");
        target.textAccelerate = finder.castView(view, R.id.text_accelerate, "field 'textAccelerate'");
        view = finder.findRequiredView(source, R.id.image_accelerate, "field 'imageAccelerate'");
        target.imageAccelerate = finder.castView(view, R.id.image_accelerate, "field 'imageAccelerate'");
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
        view = finder.findRequiredView(source, R.id.text_no_accelerate, "field 'textNoAccelerate'");
        target.textNoAccelerate = finder.castView(view, R.id.text_no_accelerate, "field 'textNoAccelerate'");
        // progress_bar is the last field bound; the dialog's setLoading toggles it between visible
        // and gone.
        view = finder.findRequiredView(source, R.id.progress_bar, "field 'progressBar'");
        target.progressBar = finder.castView(view, R.id.progress_bar, "field 'progressBar'");
        // The close button has no field: it is looked up only to attach a listener, so the quoted
        // text names the method that will be called rather than a field.
        view = finder.findRequiredView(source, R.id.button_close, "method 'closeDialogClicked'");
        // ButterKnife's debouncing listener ignores further clicks until its posted re-enable step
        // runs on the main thread, so a quick double tap reaches the close handler once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                // target is the bind parameter captured by the anonymous class, so the button's
                // listener holds a reference to the dialog.
                target.closeDialogClicked();
            }
        });
    }

    /**
     * Sets every field that bind filled back to null, in the same order, but leaves the close
     * button's click listener in place. Dialog code that touches these fields after unbind gets a
     * NullPointerException.
     */
    @Override
    public void unbind(T target) {
        target.layoutMain = null;
        target.cardView = null;
        target.statsRecyclerView = null;
        target.chemRecycler = null;
        target.viewSquadChemistry = null;
        target.textSquadChemistry = null;
        target.layoutSquadChemistryProgress = null;
        target.viewPlayerChemistry = null;
        target.textPlayerChemistry = null;
        target.layoutPlayerChemistryProgress = null;
        target.layoutSquadChemistry = null;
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
        target.textAccelerate = null;
        target.imageAccelerate = null;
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
        target.progressBar = null;
    }
}
