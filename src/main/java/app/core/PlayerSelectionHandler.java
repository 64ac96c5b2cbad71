/*
 * Handles a click on a player in a search list, acting on the source string given at construction.
 * Each click first registers events that close the search screen, then may register a tracking
 * event, then acts by source. The squad builder shows the player's details and price, the compare
 * screen closes the selection fragment and registers a compare event, and any other source does
 * nothing more.
 */
package app.core;

import com.renvevan.model.not_obfuscated.SearchPlayer;
import com.renvevan.mvp.select_player.tabs.select.SelectPlayerFragment;

public class PlayerSelectionHandler implements ItemClickListener<SearchPlayer> {

    protected final SubscriptionBag selectionHelper = new SubscriptionBag();

    /**
     * Field initialisers run before the constructor body, so regionId always replaces this
     * default.
     */
    private String region = RenvevanUrls.getVersion();

    private PlayerService dataRepository = ApiClient3.getApi().create(PlayerService.class);
    private String source;

    public PlayerSelectionHandler(String source, String regionId) {
        this.source = source;
        region = regionId;
    }

    @Override
    public void onItemClick(SearchPlayer playerData) {
        closeSelectionScreen();
        trackSelectionClick(playerData);
        // A null source skips all source-specific handling; a switch on a null String would throw
        // NullPointerException.
        if (source != null) {
            switch (source) {
                case "SELECTION_BUILDER":
                    selectForSquadBuilder(playerData);
                    break;
                case "SELECTION_COMPARE_SCREEN":
                    selectForComparison(playerData);
                    break;
            }
        }
    }

    private void closeSelectionScreen () {
        AppServices.register(new RecyclerTouchEvent());
        AppServices.register(new CloseSearchEvent());
    }

    private void showPlayerDetails (SearchPlayer playerData) {
        AppServices.register(new ClearSelectionEvent());
        AppServices.post(new PlayerSelectedEvent(playerData, false, true));
        PlayerPrice priceRecord = SquadMapper.toPlatformPriceInfo(playerData);
        // When no price can be mapped from the player, a PlayerPrice with price "0" is used
        // instead, so a GetPriceReturnedEvent is registered in every case.
        if (priceRecord == null) {
            priceRecord = new PlayerPrice();
            priceRecord.setPrice("0");
        }
        AppServices.register(new GetPriceReturnedEvent(priceRecord));
    }

    private void selectForSquadBuilder (SearchPlayer playerData) {
        showPlayerDetails(playerData);
    }

    private void selectForComparison (SearchPlayer player) {
        AppServices.register(new CloseFragmentEvent(SelectPlayerFragment.class));
        AppServices.register(new ComparePlayerEvent(player));
    }

    private void trackSelectionClick(SearchPlayer playerData) {
        if (source == null) {
            return;
        }
        String category;
        switch (source) {
            case "SELECTION_HOME":
                category = "Comparison";
                break;
            case "SELECTION_BUILDER":
                category = "Squad builder";
                break;
            // Sources other than home and builder, including the compare screen, register no
            // tracking event.
            default:
                return;
        }

        AppServices.register(new TrackUserActionEvent(category, "Selection player clicked"));
    }

}
