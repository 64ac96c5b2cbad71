/*
 * Loads the objectives of the current version and hands them to the attached view, wrapped as an
 * ObjectivesResponse with one tab per category. The three switch callbacks and a tab change only
 * redraw or tidy what is already loaded, and none of them fetches again. The view must be attached
 * before loading. Detaching drops the view, so a late result is ignored.
 */
package common;

import app.core.ApiClient3;
import app.core.BaseScreen;
import app.core.ObjectivesView;
import app.core.PayloadEnvelope;
import app.core.RenvevanUrls;
import app.core.SafeObserver;
import app.core.SbcApi;
import app.core.Schedulers;
import app.core.Disposable;
import app.core.AndroidSchedulers;

/**
 * Presenter of the older objectives screen: loads the objectives by category and has the pages
 * redrawn when a switch changes.
 */
public class ObjectivesPresenter extends BaseScreen {

    private final SbcApi api = ApiClient3.getApi().create(SbcApi.class);
    private ObjectivesView view;

    public void attachView(ObjectivesView view) {
        this.view = view;
        registerScreen();
    }

    @Override
    public void detachView() {
        view = null;
        super.detachView();
    }

    public void loadObjectives() {
        if (!checkConnectionPanel()) {
            return;
        }
        // The fetch runs on the io scheduler and its result arrives on the main thread; the
        // subscription joins the screen's disposables.
        disposables.add((Disposable) api.fetchObjectives(RenvevanUrls.objectivesV2Url(RenvevanUrls.getVersion())).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribeWith(new SafeObserver<PayloadEnvelope>(true) {
            @Override
            public void onNext(PayloadEnvelope payload) {
                // A missing payload, or a payload without data, reaches the view as null rather
                // than as an empty response.
                if (view != null) {
                    view.onObjectivesLoaded(payload == null || payload.getData() == null ? null
                            : new ObjectivesResponse(new ObjectivesResponse.Data(payload.getData().getCategories())));
                }
            }
        }));
    }

    public void onHideCompletedChanged() {
        refresh();
    }

    public void onCompactModeChanged() {
        refresh();
    }

    public void onFavoritesOnlyChanged() {
        refresh();
    }

    /** A tab change closes an overlay left open on the previous tab. */
    public void onTabChanged() {
        hideOverlay();
    }

    private void refresh() {
        if (view != null) {
            view.refreshObjectives();
        }
    }
}
