/*
 * Turns vote actions on a weekly objective into bus events. Each send method ignores null items
 * and requires a logged-in user, posting LoginRequiredEvent otherwise. It then posts
 * DoUpdateWeeklyObjectiveMarkEvent with the user's token, the objective id and a mark code.
 */
package app.core;

import com.renvevan.FbApplication;

public class PlayerVotePresenter implements ItemClickListener<ObjectiveInfo> {
    private boolean ensureLoggedIn() {
        if (!FbApplication.getDataController().isLoggedIn()) {
            AppServices.register(new LoginRequiredEvent());
            return false;
        }
        return true;
    }

    @Override
    public void onItemClick(ObjectiveInfo item) {}

    public void scheduleRefresh(int delay) {
        // The caller's delay travels inside the event; posting is deferred separately by the fixed
        // 100L.
        AppServices.registerDelayed(new OnWeeklyObjectivesEditEvent(delay), 100L);
    }

    public void sendPositiveVote(ObjectiveInfo item) {
        // ensureLoggedIn runs only for non-null items, so a null item posts no login event.
        if (item == null || !ensureLoggedIn()) return;
        // Mark codes: "2" positive, "1" negative, "0" neutral.
        AppServices.register(new DoUpdateWeeklyObjectiveMarkEvent(FbApplication.getDataController().getUser().getToken(),
                item.getObjectiveId(), "2"));
    }

    public void sendNegativeVote(ObjectiveInfo item) {
        if (item == null || !ensureLoggedIn()) return;
        AppServices.register(new DoUpdateWeeklyObjectiveMarkEvent(FbApplication.getDataController().getUser().getToken(),
                item.getObjectiveId(), "1"));
    }

    public void sendNeutralVote(ObjectiveInfo item) {
        if (item == null || !ensureLoggedIn()) return;
        AppServices.register(new DoUpdateWeeklyObjectiveMarkEvent(FbApplication.getDataController().getUser().getToken(),
                item.getObjectiveId(), "0"));
    }
}
