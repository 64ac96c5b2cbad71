/*
 * Takes save-squad requests from the event bus on a background thread, checks them and sends the
 * squad with its stats to the API client. A request is dropped while a save is in progress or
 * while the handler is inactive. A missing user token, a squad with neither players nor manager,
 * or failed tactics validation each post a SaveBlockedEvent and return before progress starts. The
 * callback stops progress and posts a SquadSavedEvent, and a failed response or an error also
 * posts a SaveFinishedEvent.
 */
package app.core;

import com.renvevan.FbApplication;
import com.renvevan.R;
import com.renvevan.model.not_obfuscated.SquadType;

import java.util.List;

import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.eventbus.Subscribe;

public class SquadSaveSubscriber extends BaseEventHandler {

    private ApiClient service;
    private String squadDetails;
    private ApiClient.Callback callback = new ApiClient.Callback() {
        @Override
        public void onSuccess(SaveResponse response) {
            stopProgress();
            // The cached entry for the returned items is removed before listeners hear of the
            // result.
            SquadCache.removeEntry(response.getItems());
            AppServices.register(new SquadSavedEvent(response.isSuccess(), response.getItems()));
            // A successful response posts only SquadSavedEvent; a failed one also posts
            // SaveFinishedEvent, as onError does, though onError passes null items.
            if (!response.isSuccess()) {
                AppServices.register(new SaveFinishedEvent());
            }
        }

        @Override
        public void onError(Throwable error) {
            stopProgress();
            error.printStackTrace();
            AppServices.register(new SquadSavedEvent(false, null));
            AppServices.register(new SaveFinishedEvent());
        }
    };

    public SquadSaveSubscriber(ApiClient service) {
        this.service = service;
    }

    /**
     * Case-sensitive substring test; a platform string containing both PS and XB would fill both
     * prices.
     */
    private boolean isPlaystation(String platform) {
        return platform.contains("PS");
    }

    private boolean isXbox(String platform) {
        return platform.contains("XB");
    }

    @Subscribe(threadMode = ThreadMode.ASYNC)
    public synchronized void onEvent(DoSaveSquadEvent event) {
        // The method is synchronized, so the in-progress check and the later startProgress call
        // cannot interleave with another delivery to this handler.
        if (!isInProgress() && isActive()) {
            // Current and next year builder squads are saved as previous year builder squads
            if (event.getSaveType() == SquadType.CURRENT_YEAR_BUILDER
                    || event.getSaveType() == SquadType.NEXT_YEAR_BUILDER) {
                // This changes the event object itself, so the type index sent below, and any
                // other reader of this event, see the replaced type.
                event.setSaveType(SquadType.PREVIOUS_YEAR_BUILDER);
            }

            User user = FbApplication.getInstance().getCurrentUser();
            String platform = FbApplication.getInstance().getPlatform();
            String psPrice = null;
            String xboxPrice = null;
            if (user.getToken() == null) {
                AppServices.register(new SaveBlockedEvent());
                return;
            }

            // A squad is saved only if it has at least one player or a manager.
            if (!event.getSquad().hasAtLeastOnePlayer() && !event.getSquad().hasManager()) {
                AppServices.register(new SaveBlockedEvent());
                return;
            }

            // Validation uses the current screen year; any issue is logged and blocks the save,
            // and an error event with a string resource is posted as well.
            List<?> tacticIssues = SquadTacticsUtil.validateTactics(event.getSquad(), event.getTacticsData(), FbApplication.getSettings().getCurrentScreenYear());
            if (!tacticIssues.isEmpty()) {
                Logger.log("Multiple tactics: [validation] -> DoSaveSquadController: save blocked " + tacticIssues);
                AppServices.register(new SaveBlockedEvent());
                AppServices.register(new ErrorEvent(R.string.tactics_save_invalid, 268));
                return;
            }

            String squadJson = SquadHashHelper.buildSquadJson(event.getSquad(), event.getTacticsData());
            String manager = SquadHashHelper.getManagerName(event.getSquad().getManager());
            // All three counts come from the same player-to-cards map of the squad.
            Integer leaguesCount = ChemistryHelper.countLeagues(event.getSquad().getPlayerToCardsMap());
            Integer nationsCount = ChemistryHelper.countNations(event.getSquad().getPlayerToCardsMap());
            Integer clubsCount = ChemistryHelper.countClubs(event.getSquad().getPlayerToCardsMap());
            // Only the price for the matching platform is set; the other stays null and is sent as
            // null.
            if (isPlaystation(platform)) {
                psPrice = String.valueOf(event.getTotalPrice());
            }
            if (isXbox(platform)) {
                xboxPrice = String.valueOf(event.getTotalPrice());
            }

            // Progress starts only after every check has passed, so the early returns leave no
            // progress pending.
            startProgress();

            // Rebuilt from empty on each save as a text summary of the values being sent, leaving
            // out the id, JSON, name, formation, prices and manager when they are null.
            squadDetails = "";
            if((event.getSquad().getId() != null)) {
                squadDetails += "squadId = "+ event.getSquad().getId();
            }
            if(squadJson != null){
                squadDetails += " squadJson = "+ squadJson;
            }
            if(event.getSquad().getName() != null) {
                squadDetails += " name = "+ event.getSquad().getName();
            }
            if(event.getSquad().getFormation().getName() != null) {
                squadDetails += " formation = "+ event.getSquad().getFormation().getName();
            }
            if(psPrice != null) {
                squadDetails += " psPrice = " + psPrice;
            }
            if(xboxPrice != null) {
                squadDetails += " xboxPrice = " + xboxPrice;
            }
            if(String.valueOf(event.getTotalChemistry()) != null) {
                squadDetails += " chem = "+String.valueOf(event.getTotalChemistry());
            }
            if(String.valueOf(event.getTotalRating()) != null) {
                squadDetails += " rating = "+ String.valueOf(event.getTotalRating());
            }
            if(manager != null) {
                squadDetails += " manager = "+ manager;
            }

            // The counts are always appended; a null count appears as the text null.
            squadDetails += " leagueCount = "+ leaguesCount;
            squadDetails += " nationCount = "+ nationsCount;
            squadDetails += " clubCount = "+ clubsCount;
            if(String.valueOf(SquadType.indexOf(event.getSaveType())) != null){
                squadDetails += " type = "+ String.valueOf(SquadType.indexOf(event.getSaveType()));
            }

            // The formation name is localized for the current screen year, and the numeric values
            // go as strings; String.valueOf turns a null count into the text null.
            service.saveSquad(FbApplication.getSettings().getCurrentScreenYear(), user.getToken(), event.getSquad().getId(),
                    squadJson, event.getSquad().getName(),
                    ViewUtils3.localizeFormation(event.getSquad().getFormation().getName(), FbApplication.getSettings().getCurrentScreenYear()),
                    psPrice, xboxPrice, String.valueOf(event.getTotalChemistry()),
                    String.valueOf(event.getTotalRating()),
                    manager, String.valueOf(leaguesCount), String.valueOf(nationsCount), String.valueOf(clubsCount),
                    String.valueOf(SquadType.indexOf(event.getSaveType())), callback);
        }
    }

}
