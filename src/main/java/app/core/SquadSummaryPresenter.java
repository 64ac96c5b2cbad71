package app.core;

/**
 * Presenter of the squad summary dialog: the summary shows once the dialog attaches; a closed
 * dialog is let go.
 */
public class SquadSummaryPresenter {

    private SquadSummaryView view;

    public void attachView(SquadSummaryView view) {
        this.view = view;
        view.showSummary();
    }

    public void onClose() {
        view = null;
    }
}
