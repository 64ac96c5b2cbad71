package app.core;

/**
 * The pathways popup of the evolution builder, as EvoPathwaysPresenter fills it.
 */
public interface EvoPathwaysView {

    void showPathData(EvoPathData data);

    void showProgress();

    void hideProgress();
}
