/*
 * Supplies a new GenerationsBuilderSelect each time card options are requested, and allows
 * editing.
 */
package app.core;

public class FilterableListFragment extends PitchChemistryPresenter {

    @Override
    protected GenerationsBuilderSelect createCardOptions() {
        return new GenerationsBuilderSelect();
    }

    @Override
    protected boolean allowsEditing() {
        return true;
    }
}
