package app.core;

import com.renvevan.FbApplication;

/**
 * The evolution builder's steps list: a tapped step adds its card to the path (through its
 * pathways when it has any), a tapped evolution name opens that evolution.
 */
public class EvoBuilderStepsListener implements ItemClickListener<Object>, EvolutionNameListener {

    private final EvoBuilderPresenter presenter;

    public EvoBuilderStepsListener(EvoBuilderPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onItemClick(Object item) {
        if (item instanceof EvolutionBuilderStepItem && ((EvolutionBuilderStepItem) item).getItem() != null) {
            EvolutionBuilderStepItem step = (EvolutionBuilderStepItem) item;
            presenter.showPathways(step.getItem(), true, step.getFilter(), step.getExpanded());
        }
    }

    @Override
    public void onNameClick(String evolutionId, String evolutionName) {
        if (evolutionId != null) {
            FbApplication.getInstance().getDataStore().openEvolution(evolutionId, RenvevanUrls.getVersion(), evolutionName);
        }
    }
}
