package app.core;

/**
 * Taps on the objectives of a group: the completed mark goes to the group's presenter.
 */
public class ObjectivesDetailsItemListener implements ItemClickListener<Object> {

    private final ObjectivesDetailsPresenter presenter;

    public ObjectivesDetailsItemListener(ObjectivesDetailsPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onItemClick(Object item) {
    }

    public void onCompletedClicked(ChallengeObjective objective) {
        if (objective != null) {
            presenter.onCompletedClicked(objective);
        }
    }
}
