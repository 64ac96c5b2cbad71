package core;

/**
 * The presenter of a price presets dialog.
 */
public class PricePresetsPresenter {

    private PricePresetsView view;

    public void detach() {
        view = null;
    }

    public void attach(PricePresetsView view) {
        this.view = view;
    }
}
