/*
 * Wires the manager options dialog to its layout. bind first lets the parent binder set its
 * inherited views. It then looks up each required view by id, casts it into the dialog's matching
 * field, and attaches click listeners that forward to the dialog's onLeague, onManagerPrices,
 * onRemove and onChange handlers. unbind reverses this: the parent clears its fields first, then
 * every field set here is nulled, so the dialog drops its view references. bind must run after the
 * dialog's content view is set, because every lookup is required.
 */
package com.renvevan.mvp.builder.manager_options;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.renvevan.R;
import com.renvevan.common.filter_drawers.FilterDialog$$ViewBinder;

public class BuilderManagerOptionsDialog$$ViewBinder<T extends BuilderManagerOptionsDialog> extends FilterDialog$$ViewBinder<T> {

    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // Parent binding runs first so the inherited views are set before this subclass's fields.
        // A required view missing from the layout makes findRequiredView throw, and the quoted
        // description names the field or method that needed it.
        super.bind(finder, target, source);
        View view;
        view = finder.findRequiredView(source, R.id.card_manager, "field 'cardManager'");
        target.cardManager = finder.castView(view, R.id.card_manager, "field 'cardManager'");
        view = finder.findRequiredView(source, R.id.layout_nation, "field 'layoutNation'");
        target.layoutNation = finder.castView(view, R.id.layout_nation, "field 'layoutNation'");
        view = finder.findRequiredView(source, R.id.image_nation, "field 'imageNation'");
        target.imageNation = finder.castView(view, R.id.image_nation, "field 'imageNation'");
        view = finder.findRequiredView(source, R.id.text_nation, "field 'textNation'");
        target.textNation = finder.castView(view, R.id.text_nation, "field 'textNation'");
        // The league row is both stored in a field and made clickable, so its description names
        // both uses and a missing view reports each.
        view = finder.findRequiredView(source, R.id.layout_league, "field 'layoutLeague' and method 'onLeague'");
        target.layoutLeague = finder.castView(view, R.id.layout_league, "field 'layoutLeague'");
        // DebouncingOnClickListener ignores further clicks until the main thread has handled the
        // first one, so a quick double tap calls onLeague once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onLeague();
            }
        });
        view = finder.findRequiredView(source, R.id.image_league, "field 'imageLeague'");
        target.imageLeague = finder.castView(view, R.id.image_league, "field 'imageLeague'");
        view = finder.findRequiredView(source, R.id.text_league, "field 'textLeague'");
        target.textLeague = finder.castView(view, R.id.text_league, "field 'textLeague'");
        view = finder.findRequiredView(source, R.id.text_chemistry, "field 'textChemistry'");
        target.textChemistry = finder.castView(view, R.id.text_chemistry, "field 'textChemistry'");
        view = finder.findRequiredView(source, R.id.layout_nation_chemistry_boost, "field 'layoutNationChemistryBoost'");
        target.layoutNationChemistryBoost = finder.castView(view, R.id.layout_nation_chemistry_boost, "field 'layoutNationChemistryBoost'");
        view = finder.findRequiredView(source, R.id.text_nation_chemistry_boost, "field 'textNationChemistryBoost'");
        target.textNationChemistryBoost = finder.castView(view, R.id.text_nation_chemistry_boost, "field 'textNationChemistryBoost'");
        view = finder.findRequiredView(source, R.id.layout_league_chemistry_boost, "field 'layoutLeagueChemistryBoost'");
        target.layoutLeagueChemistryBoost = finder.castView(view, R.id.layout_league_chemistry_boost, "field 'layoutLeagueChemistryBoost'");
        view = finder.findRequiredView(source, R.id.text_league_chemistry_boost, "field 'textLeagueChemistryBoost'");
        target.textLeagueChemistryBoost = finder.castView(view, R.id.text_league_chemistry_boost, "field 'textLeagueChemistryBoost'");
        view = finder.findRequiredView(source, R.id.text_manager_prices, "field 'textManagerPrices' and method 'onManagerPrices'");
        target.textManagerPrices = finder.castView(view, R.id.text_manager_prices, "field 'textManagerPrices'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onManagerPrices();
            }
        });
        // The remove and change buttons are only needed for their clicks, so the found view gets a
        // listener but is not kept in a field, and unbind has nothing to clear for them.
        view = finder.findRequiredView(source, R.id.text_remove, "method 'onRemove'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onRemove();
            }
        });
        view = finder.findRequiredView(source, R.id.text_change, "method 'onChange'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onChange();
            }
        });
    }

    @Override
    public void unbind(T target) {
        // The fields are cleared after super.unbind, so no view references remain in the dialog.
        // The remove and change views never had fields, so only these thirteen are nulled.
        super.unbind(target);
        target.cardManager = null;
        target.layoutNation = null;
        target.imageNation = null;
        target.textNation = null;
        target.layoutLeague = null;
        target.imageLeague = null;
        target.textLeague = null;
        target.textChemistry = null;
        target.layoutNationChemistryBoost = null;
        target.textNationChemistryBoost = null;
        target.layoutLeagueChemistryBoost = null;
        target.textLeagueChemistryBoost = null;
        target.textManagerPrices = null;
    }
}
