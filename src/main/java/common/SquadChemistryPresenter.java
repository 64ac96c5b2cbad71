package common;

/**
 * Presenter of the chemistry range popup: the popup closes on save and on cancel; the picked range
 * has no receiver in this version.
 */
public class SquadChemistryPresenter {

    private SquadChemistryView view;

    public void attachView(SquadChemistryView view) {
        this.view = view;
    }

    public void detachView() {
        view = null;
    }

    public void saveChemistry(int min, int max) {
        onCancel();
    }

    public void onCancel() {
        if (view != null) {
            view.closeView();
        }
    }
}
