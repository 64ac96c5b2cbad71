/*
 * Saves a tap on an objective's completed mark. attachView stores the view and registers the event
 * bus. onCompletedClicked checks the login and the connection, works out the new status and sends
 * it on an io thread. The answer comes back on the main thread and reaches the view until
 * detachView clears it.
 */
package app.core;

import com.renvevan.FbApplication;

import java.util.Collections;

/**
 * Presenter of an objective group's details: a tap on an objective's completed mark saves it as
 * completed (its target reached) or not started, and the new progress goes back to the view.
 */
public class ObjectivesDetailsPresenter extends BasePresenter {

    private ObjectivesDetailsView view;
    private final ObjectivesApi api = ApiClient3.getApi().create(ObjectivesApi.class);

    public void attachView(ObjectivesDetailsView view) {
        this.view = view;
        registerEventBus();
    }

    public void detachView() {
        unregisterScreen();
        view = null;
    }

    public void onCompletedClicked(ChallengeObjective objective) {
        User user = FbApplication.getDataController().getUser();
        // Without a user token no call is made, and a LoginRequiredEvent is registered instead.
        if (user == null || user.getToken() == null) {
            AppServices.register(new LoginRequiredEvent());
            return;
        }
        int target = objective.getMultiplier() == null ? 1 : objective.getMultiplier();
        // The status toggles between the two ends. With multiplier 3, progress 3 sends 0 and any
        // other progress, such as 1, sends 3; a null multiplier makes the target 1.
        int status = objective.getProgress() == target ? 0 : target;
        if (!checkConnectionPanel()) {
            return;
        }
        disposables.add((Disposable) api.updateObjective(RenvevanUrls.updateObjUserUrl(RenvevanUrls.getVersion()), user.getToken(), objective.getObjectiveId(), objective.getGroupId(), status).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribeWith(new SafeObserver<GenericResponse>(true) {
            @Override
            public void onNext(GenericResponse response) {
                // A null view means detachView ran while the call was in flight; a null or false
                // success leaves the screen as it was.
                if (view == null || response.getSuccess() == null || !response.getSuccess()) {
                    return;
                }
                Objective saved = new Objective();
                saved.setObjectiveId(objective.getObjectiveId());
                saved.setGroupId(objective.getGroupId());
                saved.setStatus(status);
                view.onPricesChanged(Collections.singletonList(saved));
            }
        }));
    }
}
