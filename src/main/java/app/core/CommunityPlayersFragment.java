/*
 * Fetches a community's player list and turns it into display rows for an attached view.
 * setCommunity attaches the view and registers the event bus. loadPlayers fetches on the io
 * scheduler and delivers on the main thread, but only when checkConnectionPanel returns true. Each
 * response goes through buildItems, which lays out latest players, popular players in pairs,
 * spacers and fallback messages. unregisterScreen clears the view, so results that arrive later
 * are dropped.
 */
package app.core;

import com.renvevan.FbApplication;
import com.renvevan.R;

import java.util.ArrayList;
import java.util.List;

import core.CommunityPlayerData;
import core.CommunityPlayersItem;

public class CommunityPlayersFragment extends BasePresenter {

    private CommunityPlayersView community;
    private final CommunityRepository communityService;

    public CommunityPlayersFragment() {
        communityService = ApiClient3.getApi().create(CommunityRepository.class);
    }

    @Override
    public void unregisterScreen() {
        super.unregisterScreen();
        community = null;
    }

    public void loadPlayers(String url) {
        // This runs before the connection check, so it happens even when checkConnectionPanel
        // returns false and no request is subscribed.
        requestPlayerRefresh();
        Observable<PlayersResponse> observable = communityService.getPlayers(RenvevanUrls.buildUrl(url));
        if (checkConnectionPanel()) {
            RxHelper.addSubscription(observable
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeWith(new SafeObserver<PlayersResponse>(true) {
                        @Override
                        public void onNext(PlayersResponse info) {
                            // The view may have been cleared by unregisterScreen while the request
                            // was in flight. This guard also keeps buildItems from calling
                            // community.getRowListener() with no view.
                            if (community != null) {
                                community.showItems(buildItems(info));
                            }
                        }
                    }));
        }
    }

    private List<Countable> buildItems(PlayersResponse info) {
        List<Countable> items = new ArrayList<>();

        // A missing response or data gives one row with the generic no-players message and no
        // spacers.
        if (info == null || info.getData() == null) {
            items.add(new CommunityTitleItem(null, null, R.color.text_primary_dark_new, buildNoPlayersMessage(), buildNoPlayersBoldMessage(), false, false, null));
            return items;
        }

        items.add(new HeaderItem(16));

        boolean hasRecommended = false;
        // Latest players, if any, fill one titled row. Otherwise a title row explains the gap: the
        // no-new-players text if popular players exist, else the generic no-players text.
        if (info.getData().getLatestPlayers() != null && !info.getData().getLatestPlayers().isEmpty()) {
            List<CommunityPlayerData> playerEntries = new ArrayList<>(info.getData().getLatestPlayers());
            items.add(new CommunityPlayersItem(FbApplication.getInstance().getStringById(R.string.community_latest_players), false, playerEntries, community.getRowListener()));
            hasRecommended = true;
        } else {
            if (info.getData().getPopularPlayers() != null && !info.getData().getPopularPlayers().isEmpty()) {
                items.add(new CommunityTitleItem(FbApplication.getInstance().getStringById(R.string.community_latest_players), null, R.color.text_primary_dark_new,
                        FbApplication.getInstance().getStringById(R.string.community_no_new_players),
                        FbApplication.getInstance().getStringById(R.string.community_no_new_players_bold_part),
                        false, false, null));
            } else {
                items.add(new CommunityTitleItem(null, null, R.color.text_primary_dark_new, buildNoPlayersMessage(), buildNoPlayersBoldMessage(), false, false, null));
            }
        }

        if (info.getData().getPopularPlayers() != null && !info.getData().getPopularPlayers().isEmpty()) {
            // The 12 spacer is added only when no latest-players row came before the popular rows.
            if (!hasRecommended) {
                items.add(new HeaderItem(12));
            }

            // Popular players are shown two per row
            boolean firstItem = true;
            List<CommunityPlayerData> playerEntries = new ArrayList<>();
            for (int i = 0; i < info.getData().getPopularPlayers().size(); i++) {
                // This is true only once the pending row holds two entries, so rows never exceed
                // two. With five players p0..p4 the rows are [p0,p1] with the popular header, then
                // [p2,p3], then a trailing [p4].
                if (!playerEntries.isEmpty() && playerEntries.size() != 1) {
                    // The copy is needed because playerEntries is cleared and reused; sharing it
                    // would empty the row just added.
                    List<CommunityPlayerData> list = new ArrayList<>(playerEntries);
                    String header = null;
                    if (firstItem) {
                        firstItem = false;
                        header = FbApplication.getInstance().getStringById(R.string.community_details_most_popular_players);
                    }
                    items.add(new CommunityPlayersItem(header, false, list, community.getRowListener()));
                    playerEntries.clear();
                    playerEntries.add(info.getData().getPopularPlayers().get(i));
                } else {
                    playerEntries.add(info.getData().getPopularPlayers().get(i));
                }
            }

            // The trailing row holds one or two entries and carries the header only when no row
            // was flushed before it.
            if (!playerEntries.isEmpty()) {
                List<CommunityPlayerData> list = new ArrayList<>(playerEntries);
                // With exactly two players the loop never flushes, so [p0,p1] is built here and
                // takes the header; with one player the only row is [p0].
                String header = firstItem ? FbApplication.getInstance().getStringById(R.string.community_details_most_popular_players) : null;
                items.add(new CommunityPlayersItem(header, false, list, community.getRowListener()));
            }
        }

        items.add(new HeaderItem(16));

        return items;
    }

    /**
     * Maps the type "clubs", "leagues" or "nations" to its localized word and formats it into the
     * bold text. Any other type inserts an empty string, and no attached view returns an empty
     * string.
     */
    private String buildNoPlayersBoldMessage() {
        if (community == null) {
            return "";
        }
        String localizedName = "";
        String type = community.getCommunityType();
        if (ViewUtils3.areEqual(type, "clubs")) {
            localizedName = FbApplication.getInstance().getStringById(R.string.community_message_club);
        } else if (ViewUtils3.areEqual(type, "leagues")) {
            localizedName = FbApplication.getInstance().getStringById(R.string.community_message_league);
        } else if (ViewUtils3.areEqual(type, "nations")) {
            localizedName = FbApplication.getInstance().getStringById(R.string.community_message_nation);
        }
        return String.format(FbApplication.getInstance().getStringById(R.string.community_no_players_bold_part), localizedName);
    }

    /**
     * Uses the same type mapping as buildNoPlayersBoldMessage, formatted into the plain no-players
     * text.
     */
    private String buildNoPlayersMessage() {
        if (community == null) {
            return "";
        }
        String localizedName = "";
        String type = community.getCommunityType();
        if (ViewUtils3.areEqual(type, "clubs")) {
            localizedName = FbApplication.getInstance().getStringById(R.string.community_message_club);
        } else if (ViewUtils3.areEqual(type, "leagues")) {
            localizedName = FbApplication.getInstance().getStringById(R.string.community_message_league);
        } else if (ViewUtils3.areEqual(type, "nations")) {
            localizedName = FbApplication.getInstance().getStringById(R.string.community_message_nation);
        }
        return String.format(FbApplication.getInstance().getStringById(R.string.community_no_players), localizedName);
    }

    public void setCommunity(CommunityPlayersView community) {
        this.community = community;
        // Attaching a view is also what registers this presenter on the event bus.
        super.registerEventBus();
    }
}
