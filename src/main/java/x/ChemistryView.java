/*
 * Lets optimiser code redraw the screen or one item, read its squad, data, presenter and type, and
 * start an optimisation.
 */
package x;

import com.renvevan.model.not_obfuscated.Squad;

import common.BestChemistryPresenter;

/**
 * The chemistry optimiser's details of one squad.
 */
public interface ChemistryView {

    void updateView();

    Squad getOriginalSquad();

    void startOptimization(Squad squad);

    void onItemChanged(int position);

    BestChemistryPresenter getPresenter();

    OptimizerData getData();

    int getScreenType();
}
