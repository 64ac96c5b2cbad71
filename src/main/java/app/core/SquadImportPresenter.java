/*
 * Runs a club import on the main thread. startImport sends the submit request and passes each
 * response to the view. While the status is IMPORTING with a positive refresh delay,
 * scheduleRefresh posts pollImportStatus after that delay, and each poll repeats the same check.
 * The view reference is the state that stops this loop: setView must come first, and
 * unregisterScreen clears it so later polls and responses return early.
 */
package app.core;

import android.os.Handler;

import com.renvevan.FbApplication;
import com.renvevan.R;
import com.renvevan.mvp.activity.GlobalActivity;

public class SquadImportPresenter extends BasePresenter {
    private ClubImportTabsView view;
    /**
     * Shared by the submit and the status calls.
     */
    private AccountApi importApi = ApiClient3.getApi().create(AccountApi.class);

    /**
     * True only when every link is present, the status equals IMPORTING and the delay is above
     * zero; a missing view also ends polling here.
     */
    private boolean isImporting(DataWrapper data) {
        return view != null && data != null && data.getData() != null && data.getData().getStatus() != null && data.getData().getStatus().equals("IMPORTING") && data.getData().getRefreshDelay() != null && data.getData().getRefreshDelay() > 0;
    }

    private void pollImportStatus() {
        if (view == null) {
            return;
        }
        Observable<DataWrapper> observable = importApi.getUserStatus(RenvevanUrls.clubImportStatusUrl(RenvevanUrls.getVersion()), FbApplication.getInstance().getCurrentUser().getToken());
        // On false, the built request is never subscribed, so the polling chain ends.
        if (!checkConnectionPanel()) {
            return;
        }
        RxHelper.addSubscription(observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new SafeObserver<DataWrapper>(true) {
                    @Override
                    public void onNext(DataWrapper dataWrapper) {
                        if (view == null) {
                            return;
                        }

                        view.onResult(dataWrapper);
                        boolean isStillImporting = isImporting(dataWrapper);
                        if (isStillImporting) {
                            scheduleRefresh(dataWrapper);
                        }
                    }
                }));
    }

    @Override
    public void unregisterScreen() {
        if (GlobalActivity.getInstance() != null) {
            GlobalActivity.getInstance().setTopPanelCollapsed(false);
        }
        super.unregisterScreen();
        // Cleared after the base teardown, so a poll already posted to the handler, or a response
        // still in flight, finds no view and stops.
        view = null;
    }

    public void scheduleRefresh(DataWrapper dataWrapper) {
        if (view == null) {
            return;
        }
        // A logged-out user gets a null result in the view instead of another poll.
        if (!FbApplication.getInstance().isLoggedIn()) {
            view.onResult(null);
            return;
        }

        // With a delay of 5 seconds, for example, the poll is posted 5000 ms later on the calling
        // thread's looper, which is the main thread when called from onNext.
        if (dataWrapper == null || dataWrapper.getData() == null || dataWrapper.getData().getRefreshDelay() == null) {
            return;
        }
        // The server gives the delay before the next status check in seconds
        new Handler().postDelayed(this::pollImportStatus, dataWrapper.getData().getRefreshDelay() * 1000L);
    }

    public void showInfo(String msg) {
        AppServices.register(new ShowToast24Event(msg, 562));
    }

    public void showAlert(String msg) {
        AppServices.register(new ShowToast24Event(msg, 896));
    }

    public void setView(ClubImportTabsView view) {
        this.view = view;
        // Responses are dropped while the view is null, so this must run before startImport.
        super.registerEventBus();

    }

    public void startImport() {
        if (!FbApplication.getInstance().isLoggedIn()) {
            return;
        }
        requestPlayerRefresh();

        Observable<DataWrapper> observable = importApi.getUserCards(RenvevanUrls.clubImportSubmitUrl(RenvevanUrls.getVersion()), FbApplication.getInstance().getCurrentUser().getToken());

        if (!checkConnectionPanel()) {
            return;
        }
        RxHelper.addSubscription(observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new SafeObserver<DataWrapper>(
                        true, new SafeObserver.ErrorListener() {
                    @Override
                    public void onError(int type, ErrorResponse errorMsg, String exptionMsgString) {
                        // Uses the server message when there is one, otherwise the generic error
                        // string, with the same event code in both cases.
                        if (errorMsg != null && errorMsg.getMessage() != null) {
                            AppServices.register(new ErrorEvent(errorMsg.getMessage(), 268));
                        } else {
                            AppServices.register(new ErrorEvent(R.string.common_error, 268));
                        }
                    }
                }) {
                    @Override
                    public void onNext(DataWrapper dataWrapper) {

                        if (view == null) {
                            return;
                        }
                        view.onResult(dataWrapper);
                        boolean isStillImporting = isImporting(dataWrapper);
                        if (isStillImporting) {
                            scheduleRefresh(dataWrapper);
                        }
                    }
                }));
    }
}
