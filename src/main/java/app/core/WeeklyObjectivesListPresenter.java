/*
 * attachView registers for bus events and starts a load; detachView unregisters and drops the
 * view. load fetches on the io scheduler and delivers on the main thread. It tags each objective
 * through tagged and hands a WeeklyObjectivesLoadedEvent to AppServices.register, then builds rows
 * for the view. A mark update event sends the new mark and, on success, calls load again to
 * refresh.
 */
package app.core;

import com.renvevan.FbApplication;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Presenter of the weekly objectives list: it loads this week's objectives with the user's marks,
 * saves a new mark and loads the list again.
 */
public class WeeklyObjectivesListPresenter extends BasePresenter {

    private WeeklyObjectivesListView view;
    private final ObjectivesApi api = ApiClient3.getApi().create(ObjectivesApi.class);

    public void attachView(WeeklyObjectivesListView view) {
        this.view = view;
        // Registering here lets the two onEvent handlers receive events while the view is
        // attached.
        registerEventBus();
        load();
    }

    public void detachView() {
        unregisterScreen();
        view = null;
    }

    /**
     * Null when no user is signed in; that null is sent to the API unchanged.
     */
    private static String token() {
        User user = FbApplication.getDataController().getUser();
        return user == null ? null : user.getToken();
    }

    private void load() {
        // With no connection, no request is made and the current rows stay as they are.
        if (!checkConnectionPanel()) {
            return;
        }
        disposables.add((Disposable) api.getWeeklyObjectives(RenvevanUrls.userObjectiveUrl(RenvevanUrls.getVersion()), token()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribeWith(new SafeObserver<WeeklyObjectivesResponse>(true) {
            @Override
            public void onNext(WeeklyObjectivesResponse response) {
                List<ObjectiveInfo> objectives = tagged(response);
                AppServices.register(new WeeklyObjectivesLoadedEvent(objectives));
                // The event is still sent after detach; only the view update is skipped.
                if (view == null) {
                    return;
                }
                List<ObjectiveListItem> items = new ArrayList<>();
                for (int i = 0; i < objectives.size(); i++) {
                    // Only the last row gets true; for example, with 3 objectives only index 2
                    // does.
                    items.add(new ObjectiveListItem(objectives.get(i), i == objectives.size() - 1));
                }
                view.showObjectives(items);
            }
        }));
    }

    /**
     * The objectives, each tagged with the user's mark for it ("0" when unmarked).
     */
    static List<ObjectiveInfo> tagged(WeeklyObjectivesResponse response) {
        // A null list becomes an empty one, so the result is no rows; a non-null list is tagged in
        // place.
        List<ObjectiveInfo> objectives = response.getObjectives() == null ? new ArrayList<>() : response.getObjectives();
        for (ObjectiveInfo objective : objectives) {
            // Each tag is reset first, so a tag from an earlier load never survives when no mark
            // matches.
            objective.setTag("0");
            if (response.getMarks() == null) {
                continue;
            }
            for (Objective mark : response.getMarks()) {
                // The first matching mark wins, and marks with a null id are skipped; for example,
                // a mark for id "7" with status 2 tags objective "7" as "2".
                if (mark.getObjectiveId() != null && mark.getObjectiveId().equals(objective.getObjectiveId())) {
                    objective.setTag(String.valueOf(mark.getStatus()));
                    break;
                }
            }
        }
        return objectives;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(DoUpdateWeeklyObjectiveMarkEvent event) {
        if (!checkConnectionPanel()) {
            return;
        }
        // This call uses the token carried by the event, not the one from token().
        disposables.add((Disposable) api.updateWeeklyObjective(RenvevanUrls.updateObjUserUrl(RenvevanUrls.getVersion()), event.getToken(), event.getObjId(), event.getMarkStatus()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribeWith(new SafeObserver<GenericResponse>(true) {
            @Override
            public void onNext(GenericResponse response) {
                load();
            }
        }));
    }

    /**
     * The marks panel of the row at position opened: the last row is scrolled into view.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(OnWeeklyObjectivesEditEvent event) {
        if (view != null) {
            // The event's position is passed in as the old item count.
            view.scrollToLastItem(event.getPosition());
        }
    }
}
