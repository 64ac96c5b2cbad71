package shared;

/**
 * Presenter of the price range popup: the popup closes on save and on cancel; the typed range has
 * no receiver in this version.
 */
public class SquadPricePresenter {

    private SquadPriceRangeView view;

    public void attach(SquadPriceRangeView view) {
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

    public void save(String min, String max) {
        cancel();
    }
}
