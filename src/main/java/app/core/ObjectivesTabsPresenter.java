package app.core;

import com.renvevan.FbApplication;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Presenter of the objectives screen: it loads the objectives categories for the tabs and opens
 * an objective's details.
 */
public class ObjectivesTabsPresenter extends BasePresenter {

    private ObjectivesTabsView view;
    private final SbcApi api = ApiClient3.getApi().create(SbcApi.class);

    public void attachView(ObjectivesTabsView view) {
        this.view = view;
        registerEventBus();
    }

    public void detachView() {
        unregisterScreen();
        view = null;
    }

    public void loadObjectives() {
        if (!checkConnectionPanel()) {
            return;
        }
        showProgress();
        disposables.add((Disposable) api.fetchObjectives(RenvevanUrls.objectivesV2Url(RenvevanUrls.getVersion())).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribeWith(new SafeObserver<PayloadEnvelope>(true) {
            @Override
            public void onNext(PayloadEnvelope payload) {
                hideProgress();
                if (view != null) {
                    view.showObjectives(payload);
                }
            }
        }));
    }

    public void openDetails(SbcChallenge objective) {
        FbApplication.getInstance().getDataStore().openChallenge(objective);
    }

    /**
     * A tab change closes an overlay left open on the previous tab.
     */
    public void onTabChanged() {
        hideOverlay();
    }

    /**
     * Premium or ads changed: the tabs are built again.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(RefreshEvent2 event) {
        if (view != null) {
            view.refreshTabs();
        }
    }
}
