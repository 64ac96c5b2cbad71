/*
 * Handles clicks on home rows by switching on the row type and then the row id. For row type 463,
 * id 613 navigates to "Home" through the data store. Other ids are mapped to a MenuItem2 screen,
 * which then gets a screen-view event posted and an OpenBuilderEvent registered. For row type 839,
 * a fixed screen-view event is posted and a SetChallengesEvent carrying the id is registered. Any
 * other row type is ignored.
 */
package app.core;

import com.renvevan.FbApplication;

public class NavigationEventHandler implements ItemClickListener<HomeRowData> {
    @Override
    public void onItemClick(final HomeRowData event) {
        switch (event.getRowType()) {
            case 463:
                if (event.getId() == 613) {
                    event.consume();
                    FbApplication.getInstance().getDataStore().navigateTo("Home");
                } else {
                    final MenuItem2 screen = screenForId(event.getId());
                    // An id with no mapping yields null, and the click is dropped without posting
                    // or registering anything.
                    if (screen != null) {
                        AppServices.post(new ScreenViewEvent(screen.getName()));
                        AppServices.register(new OpenBuilderEvent(screen));
                    }
                }
                break;
            case 839:
                // Id -1 returns early with no events. Any other id is passed on as text, so 42
                // becomes "42".
                if (event.getId() == -1) {
                    return;
                }
                AppServices.post(new ScreenViewEvent("Sbc Set Challenges"));
                AppServices.register(new SetChallengesEvent(String.valueOf(event.getId())));
                break;
        }
    }

    /**
     * Maps a row id to a screen, with both 735 and 792 mapping to NEW_BUILDER. Any id not listed
     * returns null.
     */
    private MenuItem2 screenForId(final int id) {
        switch (id) {
            case 893:
                return MenuItem2.CUSTOM_BUILDER;
            case 735:
                return MenuItem2.NEW_BUILDER;
            case 39:
                return MenuItem2.CHEAPEST_BY_RATING;
            case 739:
                return MenuItem2.IMPORT_HOME;
            case 174:
                return MenuItem2.NOTIFICATIONS;
            case 491:
                return MenuItem2.COMPARE;
            case 875:
                return MenuItem2.SBC_ACTIVE_CHALLENGES;
            case 792:
                return MenuItem2.NEW_BUILDER;
            case 625:
                return MenuItem2.HOME;
            case 80:
                return MenuItem2.IMPORT_TUTORIAL;
            case 613:
                return MenuItem2.PREMIUM;
            case 640:
                return MenuItem2.MARKET;
        }
        return null;
    }
}
