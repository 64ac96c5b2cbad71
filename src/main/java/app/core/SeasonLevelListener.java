package app.core;

/**
 * Taps on the levels of the season objectives: the level picked (counted from 1) goes to the
 * season's presenter.
 */
public class SeasonLevelListener implements ItemClickListener<Object> {

    private final SquadPresenter presenter;

    public SeasonLevelListener(SquadPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onItemClick(Object item) {
    }

    public void onLevelSelected(int level) {
        presenter.addPlayerAt(level);
    }
}
