/*
 * Handles each import-status response for EaConnectPresenter: it shows the status on the
 * presenter's view and, while the status still counts as importing, asks the presenter to schedule
 * the next check.
 */
package app.core;

class ConnectStatusObserver extends SafeObserver<DataWrapper> {

    private final EaConnectPresenter presenter;

    ConnectStatusObserver(EaConnectPresenter presenter, boolean showLoading) {
        super(showLoading);
        this.presenter = presenter;
    }

    @Override
    public void onNext(DataWrapper status) {
        if (EaConnectPresenter.getView(presenter) != null) {
            EaConnectPresenter.getView(presenter).showImportStatus(status);
            if (EaConnectPresenter.checkImporting(presenter, status)) {
                presenter.scheduleStatusRefresh(status);
            }
        }
    }

    @Override
    public void onError(Throwable e) {
        super.onError(e);
        // On failure the shown status is cleared with null, and nothing is rescheduled, so polling
        // ends here.
        if (EaConnectPresenter.getView(presenter) != null) {
            EaConnectPresenter.getView(presenter).showImportStatus(null);
        }
    }
}
