package app.core;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Presenter of the weekly objectives screen: it shows how many of the week's objectives are
 * marked completed, and when the week ends.
 */
public class WeeklyObjectivesPresenter extends BasePresenter {

    private WeeklyObjectivesView view;

    public void attachView(WeeklyObjectivesView view) {
        this.view = view;
        registerEventBus();
    }

    public void detachView() {
        unregisterScreen();
        view = null;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(WeeklyObjectivesLoadedEvent event) {
        if (view == null || event.getObjectives() == null) {
            return;
        }
        int completed = 0;
        String weekEnd = "";
        for (ObjectiveInfo objective : event.getObjectives()) {
            if ("2".equals(objective.getTag())) {
                completed++;
            }
            if (objective.getEndTime() != null) {
                weekEnd = objective.getEndTime();
            }
        }
        view.log(completed, event.getObjectives().size(), weekEnd);
    }
}
