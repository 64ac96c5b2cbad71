package shared;

/**
 * Presenter of the rating range popup: the popup closes on save and on cancel; the picked range has
 * no receiver in this version.
 */
public class SquadRatingPresenter {

    private SquadRatingView view;

    public void attach(SquadRatingView view) {
        this.view = view;
    }

    public void detach() {
        view = null;
    }

    public void cancel() {
        if (view != null) {
            view.close();
        }
    }

    public void save(int min, int max) {
        cancel();
    }
}
