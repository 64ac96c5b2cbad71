/*
 * Binds the evolution grid cell's five views by resource id for the view holder and clears them on
 * unbind. Each lookup is required, so the cell layout must contain every listed id or binding
 * throws; no click handlers are set here, as the holder wires its own listeners.
 */
package com.renvevan.mvp.builder.evolutions;

import butterknife.ButterKnife;

import com.renvevan.R;

public class EvolutionPlayersItemViewHolder$$ViewBinder<T extends EvolutionPlayersItemViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // castView converts each found view to the field's declared type, such as the pitch card
        // view and the chemistry diamonds view.
        target.playerCard = finder.castView(finder.findRequiredView(source, R.id.pitch_card_view, "field 'playerCard'"), R.id.pitch_card_view, "field 'playerCard'");
        target.layoutMain = finder.castView(finder.findRequiredView(source, R.id.layout_main, "field 'layoutMain'"), R.id.layout_main, "field 'layoutMain'");
        target.textEvolutionName = finder.castView(finder.findRequiredView(source, R.id.text_evolution_name, "field 'textEvolutionName'"), R.id.text_evolution_name, "field 'textEvolutionName'");
        target.chemistryDiamondsView = finder.castView(finder.findRequiredView(source, R.id.view_chemistry_diamonds, "field 'chemistryDiamondsView'"), R.id.view_chemistry_diamonds, "field 'chemistryDiamondsView'");
        target.textSquadChemistry = finder.castView(finder.findRequiredView(source, R.id.text_chemistry, "field 'textSquadChemistry'"), R.id.text_chemistry, "field 'textSquadChemistry'");
    }

    @Override
    public void unbind(T target) {
        target.playerCard = null;
        target.layoutMain = null;
        target.textEvolutionName = null;
        target.chemistryDiamondsView = null;
        target.textSquadChemistry = null;
    }
}
