/*
 * Each loadPathways call fetches one level of an evolution pathway and hands it to the attached
 * view. attachView must come first, since loading stops while no view is set. unregisterScreen
 * clears the view, so answers arriving later are dropped.
 */
package app.core;

import com.renvevan.FbApplication;
import com.renvevan.R;

/**
 * Loads an evolution's pathway for the builder's player, level by level: pathCode holds the
 * options picked so far (null for the first level).
 */
public class EvoPathwaysPresenter extends BaseScreen {

    private EvoPathwaysView view;
    private EvoBuilderApi repository = ApiClient3.getApi().create(EvoBuilderApi.class);

    public void attachView(EvoPathwaysView view) {
        this.view = view;
        super.registerEventBus();
    }

    @Override
    public void unregisterScreen() {
        super.unregisterScreen();
        view = null;
    }

    public void loadPathways(String year, String playerId, String evolutionId, String pathCode) {
        if (view == null || !checkConnectionPanel()) {
            return;
        }
        view.showProgress();
        // A null year falls back to the current version for the address, and the platform comes
        // from the data controller. Retrofit leaves a null pathCode out of the query.
        disposables.add(repository.getPathway(RenvevanUrls.evolutionPathwayUrl(year != null ? year : RenvevanUrls.getVersion()),
                        FbApplication.getDataController().getPlatform(), playerId, evolutionId, pathCode)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new SafeObserver<EvoPathData>(true) {
                    // An answer with no pathway only hides the progress, so the popup keeps what
                    // it already showed.
                    @Override
                    public void onNext(EvoPathData data) {
                        if (view == null) {
                            return;
                        }
                        view.hideProgress();
                        if (data != null && data.getPathway() != null) {
                            view.showPathData(data);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The progress is also hidden on failure, so the spinner does not stay up
                        // after a failed call.
                        super.onError(e);
                        if (view != null) {
                            view.hideProgress();
                        }
                    }
                }));
    }

    /** The last level was reached without an option picked. */
    public void onNoPlayerSelected() {
        // The toast request goes through the app's event bus, carrying the generic error text.
        AppServices.register(new ShowToast24Event(FbApplication.getDataController().getString(R.string.common_error), 431));
    }
}
