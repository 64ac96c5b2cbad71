/*
 * Finds one challenge by id for a squad details view. search records the wanted id and posts a
 * request for the challenges of a set. When the challenges come back on the main thread, onEvent
 * hands the first one whose id text equals that query to the view and then closes the view. attach
 * must run before results arrive, since it registers the event bus and supplies the view; after
 * unregisterScreen the view is null and late events are ignored.
 */
package app.core;

import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.eventbus.Subscribe;

public class PlayerSearchController extends BaseScreen {

    private SbcTopSquadDetailsView view;
    private String query;

    @Override
    public void unregisterScreen() {
        super.unregisterScreen();
        // Dropping the view makes onEvent a no-op for any response that arrives after the screen
        // is gone.
        view = null;
    }

    public void search(String mClassicId, String query) {
        // Stored before posting so that onEvent can match against it. It is compared with
        // String.valueOf(id), so an id of 42 matches only the exact text "42", not "042".
        this.query = query;
        AppServices.register(new ChallengesBySetRequestEvent(RenvevanUrls.challengesBySetIdUrl(RenvevanUrls.getVersion()), mClassicId));
    }

    public void attach(SbcTopSquadDetailsView view) {
        super.registerEventBus();
        this.view = view;
        // The view's onClose is called as soon as the view is attached, before any search result.
        this.view.onClose();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(SbcChallengesReturnedEvent event) {
        // With no view attached nothing is delivered. If no id matches, the view receives neither
        // onResult nor onClose.
        if (view != null) {
            // Only the first challenge whose id matches the query is delivered.
            for (ChallengeData challenge : event.getChallenges())
                if (String.valueOf(challenge.getId()).equals(query)) {
                    view.onResult(challenge);
                    view.onClose();
                    break;
                }
        }
    }
}
