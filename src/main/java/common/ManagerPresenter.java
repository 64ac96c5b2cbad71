/*
 * Fetches a year's managers for the current platform, wraps each as a PlayerItem and hands them to
 * the view, then reacts to bus events: a saved nation becomes a filter chip and a selected manager
 * closes the picker. attach must run first, since it stores the view and subscribes; destroy
 * reverses both.
 */
package common;

import com.renvevan.FbApplication;
import com.renvevan.model.not_obfuscated.Manager;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import app.core.AndroidSchedulers;
import app.core.ApiClient3;
import app.core.AppServices;
import app.core.BaseScreen;
import app.core.BuilderManagerPresenter;
import app.core.ManagersApi;
import app.core.ManagersResponse;
import app.core.NationDialogSaveEvent;
import app.core.NationSelectEvent;
import app.core.RenvevanUrls;
import app.core.RxHelper;
import app.core.SafeObserver;
import app.core.Schedulers;

/**
 * Presenter of the manager picker: loads the managers of a year, narrows them by the nation picked
 * in the nation dialog, and closes the picker once a manager is tapped.
 */
public class ManagerPresenter extends BaseScreen {

    private final ManagersApi managersApi = ApiClient3.getApi().create(ManagersApi.class);
    private ManagerView view;

    public void attach(ManagerView view, String year) {
        this.view = view;
        // Subscribing comes before the connection check, so nation and selection events still
        // reach an offline picker that never loaded.
        registerEventBus();
        // A null year falls back to the app's current version.
        String version = year != null ? year : RenvevanUrls.getVersion();
        if (!checkConnectionPanel()) {
            return;
        }
        view.showLoading(true);
        RxHelper.add(managersApi.getManagers(RenvevanUrls.allManagersUrl(version), FbApplication.getDataController().getPlatform())
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribeWith(new SafeObserver<ManagersResponse>(false) {
                    @Override
                    public void onNext(ManagersResponse response) {
                        // destroy may have cleared the view while the request ran; the result is
                        // then dropped.
                        if (ManagerPresenter.this.view == null) {
                            return;
                        }
                        List<PlayerItem> items = new ArrayList<>();
                        for (Manager manager : BuilderManagerPresenter.toManagers(response.getManagers())) {
                            items.add(new PlayerItem(manager));
                        }
                        // The spinner turned on above is turned off only here, when managers
                        // arrive.
                        ManagerPresenter.this.view.showLoading(false);
                        ManagerPresenter.this.view.setPlayers(items);
                    }
                }));
    }

    public void destroy() {
        unregisterScreen();
        view = null;
    }

    public void onNationClick() {
        AppServices.register(new NationSelectEvent());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(NationDialogSaveEvent event) {
        if (view != null && event.getNation() != null) {
            // The chip carries the nation's name as its text and the nation's id.
            view.addFilter(new FilterItem(event.getNation().getName(), event.getNation().getId()));
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ManagerSelectedEvent event) {
        // ManagerClickListener reports a tapped manager with this event.
        if (view != null) {
            view.close();
        }
    }
}
