package app.core;

import android.os.Bundle;

import com.renvevan.FbApplication;
import com.renvevan.model.not_obfuscated.Squad;
import com.renvevan.mvp.activity.GlobalActivity;
import com.renvevan.mvp.notifications.market.add_market.dialog.NotificationMarketOptionsDialog;
import com.renvevan.mvp.notifications.players.add_player.dialog.NotificationPlayerOptionsDialog;
import com.renvevan.mvp.notifications.sbc.dialog.NotificationSbcOptionsDialog;
import com.renvevan.mvp.sbc_community.SbcCommunityFragment;

import java.util.List;

/**
 * The app-wide way into the screens of the main window: callers that hold no activity open a
 * player, a squad or a screen through it, and it hands the request to the running GlobalActivity.
 * With no window running, a request is dropped. Several callers reach the same screen by other
 * names; each name says where it is called from.
 */
public class DataStore {

    private GlobalActivity getActivity() {
        return GlobalActivity.getInstance();
    }

    private String currentYear() {
        return FbApplication.getInstance().getCurrentScreenYear();
    }

    // Players

    /**
     * Opens the player page of a card in the year's database; source tells where it was opened
     * from.
     */
    public void openPlayer(String playerId, String year, int source) {
        GlobalActivity activity = getActivity();
        if (activity == null || playerId == null) {
            return;
        }
        activity.openPlayer(playerId, year, source);
    }

    /**
     * A player of an evolution list, opened from source; the player page loads its evolved card
     * and name itself, so the flag and name only say what the list showed.
     */
    public void openPlayer(int source, boolean evolution, String name, String playerId, String year) {
        openPlayer(playerId, year, source);
    }

    public void openPlayer(String playerId, String year) {
        openPlayer(playerId, year, 0);
    }

    public void openPlayer(String playerId) {
        openPlayer(playerId, currentYear(), 0);
    }

    /**
     * A player picked in a search list: opens its page.
     */
    public void onSearchChanged(String playerId, String year) {
        openPlayer(playerId, year, 0);
    }

    public void loadPlayer(String playerId, String year) {
        openPlayer(playerId, year);
    }

    public void showPlayer(String playerId, String year) {
        openPlayer(playerId, year);
    }

    public void saveSelectedPlayer(String playerId, String year) {
        openPlayer(playerId, year);
    }

    public void addViewedPlayer(String playerId, String year) {
        openPlayer(playerId, year);
    }

    public void openPlayerInfo(String playerId, String year) {
        openPlayer(playerId, year);
    }

    public void openPlayerDetails(String playerId, String year) {
        openPlayer(playerId, year);
    }

    public void handleRenvevanLink(String playerId, String year) {
        openPlayer(playerId, year);
    }

    public void selectPlayer(String playerId) {
        openPlayer(playerId);
    }

    public void setSelectedPlayer(String playerId) {
        openPlayer(playerId);
    }

    public void select(String playerId) {
        openPlayer(playerId);
    }

    /**
     * The manager prices: the items screen of the current year on the given tab (1 is the
     * managers' prices). The list shows every manager, so the id only says where it was asked
     * from.
     */
    public void openManagerPrices(String managerId, int tab) {
        GlobalActivity activity = getActivity();
        if (activity == null) {
            return;
        }
        activity.openItemsTabs(currentYear(), tab);
    }

    public void openPriceDetails(String playerId) {
        openPlayer(playerId);
    }

    /**
     * A player of a market index row.
     */
    public void applySelection(String playerId) {
        openPlayer(playerId);
    }

    public void requestPlayer(String playerId, String year, int source) {
        openPlayer(playerId, year, source);
    }

    public void search(String playerId, String year, int source) {
        openPlayer(playerId, year, source);
    }

    public void removeWatchedPlayer(String playerId, String year, int source) {
        openPlayer(playerId, year, source);
    }

    public void openPlayerById(String playerId) {
        GlobalActivity activity = getActivity();
        if (activity == null || playerId == null) {
            return;
        }
        activity.openPlayerById(playerId, currentYear());
    }

    /**
     * Opens the player's page at the comment thread of the token (null opens it plainly).
     */
    public void openPlayerPage(String playerId, String token) {
        GlobalActivity activity = getActivity();
        if (activity == null || playerId == null) {
            return;
        }
        activity.openPlayerTabs(playerId, currentYear(), token);
    }

    /**
     * The players of a club, league or nation (type 739, 962 or 768) that a player page links to.
     */
    public void onPlayerSelected(int type, String playerName, String id, String name) {
        GlobalActivity activity = getActivity();
        if (activity == null) {
            return;
        }
        activity.openPlayersList(type, playerName, id, name);
    }

    public void openChemistry(String playerId, String year, Integer chemistry, int rating) {
        GlobalActivity activity = getActivity();
        if (activity == null) {
            return;
        }
        activity.openPlayerChemistry(playerId, year, chemistry == null ? 0 : chemistry, rating);
    }

    public void openCompareScreen(int type, String records, String name, String year) {
        GlobalActivity activity = getActivity();
        if (activity == null) {
            return;
        }
        activity.openCompare(type, records, name, year);
    }

    public void openCompare(int type, String records, String name, String year) {
        openCompareScreen(type, records, name, year);
    }

    // Evolutions

    public void openEvolutions(String playerId, String year, String position) {
        GlobalActivity activity = getActivity();
        if (activity == null) {
            return;
        }
        activity.openPlayerEvolutions(playerId, year, position);
    }

    /**
     * Every evolution path of a player; type tells where it was opened from.
     */
    public void openPlayerDetailsScreen(int type, boolean evolution, String name, String playerId, String year) {
        GlobalActivity activity = getActivity();
        if (activity == null) {
            return;
        }
        activity.openPlayerEvolutionsAllPaths(type, evolution, name, playerId, year);
    }

    public void trackEvent(int type, boolean evolution, String name, String playerId, String year) {
        openPlayerDetailsScreen(type, evolution, name, playerId, year);
    }

    public void showEvolution(String evolutionId, String year, String title) {
        GlobalActivity activity = getActivity();
        if (activity == null || evolutionId == null) {
            return;
        }
        activity.openEvolutionDetails(evolutionId, year, title);
    }

    public void openEvolution(String evolutionId, String year, String title) {
        showEvolution(evolutionId, year, title);
    }

    /**
     * An evolution tagged in a comment.
     */
    public void onNotificationCreated(String evolutionId, String year, String serverId) {
        showEvolution(evolutionId, year, null);
    }

    /**
     * Every evolution path of a player (opened from the player's evolutions list).
     */
    public void showEvolutionPaths(String name, String playerId, String resourceId) {
        openPlayerDetailsScreen(928, true, name, playerId, currentYear());
    }

    public void showEvolutionPath(String evolutionId, String cardId) {
        showEvolution(evolutionId, currentYear(), null);
    }

    public void openEvolutionBuilder(String playerId, String year) {
        GlobalActivity activity = getActivity();
        if (activity == null) {
            return;
        }
        activity.openEvolutionBuilderWith(playerId, year);
    }

    public void openBuilder() {
        GlobalActivity activity = getActivity();
        if (activity == null) {
            return;
        }
        activity.openEvolutionBuilder();
    }

    public void openMyUpgrades(String year) {
        GlobalActivity activity = getActivity();
        if (activity == null) {
            return;
        }
        activity.openEvolutionUpgrades(year);
    }

    /**
     * The evolution hub at its "my evolutions" tab.
     */
    public void openMyEvolutions(String year) {
        GlobalActivity activity = getActivity();
        if (activity == null) {
            return;
        }
        activity.openEvolutionHubFor(year);
    }

    /**
     * The evolution hub of the previous year, at its evolutions tab.
     */
    public void openFeaturePage() {
        GlobalActivity activity = getActivity();
        if (activity == null) {
            return;
        }
        activity.openEvolutionHubWith(RenvevanUrls.getPreviousVersion());
    }

    /**
     * The user's evolution players (871) or watchlist (631) of the year.
     */
    public void openPlayersList(int type, String year) {
        GlobalActivity activity = getActivity();
        if (activity == null) {
            return;
        }
        activity.openMyPlayers(type, year);
    }

    // Squads and tactics

    /**
     * The squad builder; type is the builder's mode.
     */
    public void openSquad(int type, String squadId, Squad squad) {
        GlobalActivity activity = getActivity();
        if (activity == null) {
            return;
        }
        activity.openBuilder(type, squadId, squad);
    }

    // Opens the evolutions hub on the given game year.
    public void openPage(String year) {
        GlobalActivity activity = getActivity();
        if (activity == null) {
            return;
        }
        activity.openEvolutionHubWith(year);
    }

    public void showSquadBuilder(int type, String squadId, Squad squad) {
        openSquad(type, squadId, squad);
    }

    public void save(int type, String squadId, Squad squad) {
        openSquad(type, squadId, squad);
    }

    /**
     * A squad of the feed, loaded by the builder from its id.
     */
    public void openSquad(String squadId, String name) {
        openSquad(822, squadId, null);
    }

    public void showTacticBuilder(Squad squad, SquadSaveOptions options, boolean editable, String year) {
        GlobalActivity activity = getActivity();
        if (activity == null) {
            return;
        }
        activity.openTacticBuilder(squad, options, editable, year);
    }

    /**
     * The tactics builder on a builder's squad; the builder passes the squad's formation name last,
     * and the tactics builder opens on the current screen's year.
     */
    public void showSquad(Squad squad, SquadSaveOptions options, boolean editable, String formation) {
        showTacticBuilder(squad, options, editable, FbApplication.getInstance().getCurrentScreenYear());
    }

    public void openTactics(Squad squad, SquadSaveOptions options, boolean editable, String year) {
        showTacticBuilder(squad, options, editable, year);
    }

    public void openMyTactics() {
        GlobalActivity activity = getActivity();
        if (activity == null) {
            return;
        }
        activity.openCommunityTactics();
    }

    /**
     * Records the builder mode (309 the year's builder, 520 the custom one) as the current
     * screen.
     */
    public void trackScreen(int screen) {
        FbApplication.getInstance().setCurrentScreen(screen);
    }

    // Screens by code

    /**
     * A notifications tab (409 and 996 the SBC alerts, 441 the market alerts, 152 the player
     * alerts) or the list of saved squads of a type (309 the year's, 614 the next game's, 520 the
     * custom ones).
     */
    public void openScreen(int screen) {
        GlobalActivity activity = getActivity();
        if (activity == null) {
            return;
        }
        switch (screen) {
            case 409:
            case 996:
            case 441:
            case 152:
                activity.openNotificationsTabs(screen);
                break;
            default:
                activity.openMySquads(screen);
                break;
        }
    }

    public void showScreen(int screen) {
        openScreen(screen);
    }

    public void navigate(int screen) {
        openScreen(screen);
    }

    public void openNotifications() {
        openScreen(152);
    }

    // SBC and objectives

    /**
     * Opens the SBC screen at the set: the request stays sticky until the SBC screen takes it.
     */
    public void openSbc(String sbcId) {
        GlobalActivity activity = getActivity();
        if (activity == null || sbcId == null) {
            return;
        }
        AppServices.post(new SbcOpenRequest(772, sbcId));
        activity.openSbcMain();
    }

    public void openSbcSet(String sbcId, String name, boolean refresh) {
        openSbc(sbcId);
    }

    public void handleChallengeLink(String sbcId) {
        openSbc(sbcId);
    }

    /**
     * An SBC tagged in a comment.
     */
    public void onFilterChanged(String sbcId, String name) {
        openSbc(sbcId);
    }

    public void setItemSet(SbcSetResponse set) {
        GlobalActivity activity = getActivity();
        if (activity == null) {
            return;
        }
        activity.openSbcChallenges(set);
    }

    /**
     * The community solutions of SBC challenges, narrowed to the set and the challenge handed in
     * (either may be null).
     */
    public void openSbcSolutions(String setId, String challengeId) {
        Bundle args = new Bundle();
        args.putString("KEY_SET_ID", setId);
        args.putString("KEY_CHALLENGE_ID", challengeId);
        AppServices.register(new FragmentRequest(SbcCommunityFragment.class, args));
    }

    public void openChallenge(SbcChallenge challenge) {
        GlobalActivity activity = getActivity();
        if (activity == null || challenge == null) {
            return;
        }
        activity.openObjectivesDetails(challenge);
    }

    /**
     * The favourite season objectives.
     */
    public void openFavourites() {
        GlobalActivity activity = getActivity();
        if (activity == null) {
            return;
        }
        activity.openObjectives();
    }

    /**
     * The objectives tab of a group, its details shown when openDetails is set (with objectiveId
     * selected when given).
     */
    public void openObjectiveGroup(String groupId, String objectiveId, boolean openDetails) {
        GlobalActivity activity = getActivity();
        if (activity == null) {
            return;
        }
        activity.openObjectivesTabsByFlag(groupId, objectiveId, openDetails);
    }

    /**
     * An objective known by its id alone (not among the loaded groups): opened through its group's
     * tab, its details shown when openDetails is set.
     */
    public void openChallengeById(String objectiveId, String groupId, boolean openDetails) {
        openObjectiveGroup(groupId, objectiveId, openDetails);
    }

    /**
     * The season objectives, with the comment thread topCommentId opened when given.
     */
    public void openObjectiveSeason(String topCommentId) {
        GlobalActivity activity = getActivity();
        if (activity == null) {
            return;
        }
        activity.openObjectivesTabsByName(topCommentId);
    }

    // Alerts

    public void showPlayerOptions(PlayerPriceAlert notification, int position, NotificationPlayerOptionsDialog.Listener listener) {
        GlobalActivity activity = getActivity();
        if (activity == null) {
            return;
        }
        activity.openPlayerOptions(notification, position, listener);
    }

    public void showOptionsDialog(PlayerPriceAlert notification, int position, NotificationPlayerOptionsDialog.Listener listener) {
        showPlayerOptions(notification, position, listener);
    }

    public void showNotificationOptions(PlayerPriceAlert notification, int position, NotificationPlayerOptionsDialog.Listener listener) {
        showPlayerOptions(notification, position, listener);
    }

    public void showNotificationOptions(SbcNotification notification, int position, NotificationSbcOptionsDialog.Listener listener) {
        GlobalActivity activity = getActivity();
        if (activity == null) {
            return;
        }
        activity.openSbcOptions(notification, position, listener);
    }

    public void showSbcOptions(String sbcName, int position, NotificationSbcOptionsDialog.Listener listener) {
        GlobalActivity activity = getActivity();
        if (activity == null) {
            return;
        }
        activity.openSbcOptionsByName(sbcName, position, listener);
    }

    public void showMarketOptionsDialog(MarketNotification notification, int position, NotificationMarketOptionsDialog.Callback2 callback) {
        GlobalActivity activity = getActivity();
        if (activity == null) {
            return;
        }
        activity.openMarketOptions(notification, position, callback);
    }

    public void openAddNotification() {
        GlobalActivity activity = getActivity();
        if (activity == null) {
            return;
        }
        activity.openAddMarketNotification();
    }

    public void showAddPlayer() {
        GlobalActivity activity = getActivity();
        if (activity == null) {
            return;
        }
        activity.openAddPlayerNotification();
    }

    /**
     * The market screen at the index of an alert row.
     */
    public void openTarget(String index) {
        GlobalActivity activity = getActivity();
        if (activity == null) {
            return;
        }
        activity.openMarket(index);
    }

    // Premium

    /**
     * The subscription page; source names what opened it.
     */
    public void openSubscription(String source) {
        GlobalActivity activity = getActivity();
        if (activity == null) {
            return;
        }
        activity.openSubscription();
    }

    public void openPremiumScreen(String source) {
        openSubscription(source);
    }

    /** Premium is bought on the subscription screen, through the store. */
    public void purchasePremium(String source) {
        openSubscription(source);
    }

    public void navigateTo(String source) {
        openSubscription(source);
    }

    public void logEvent(String source) {
        openSubscription(source);
    }

    // Community, profile and the rest

    public void openUserProfile(String userName) {
        GlobalActivity activity = getActivity();
        if (activity == null || userName == null) {
            return;
        }
        activity.openOtherUserProfile(userName);
    }

    public void setSearchQuery(String userName) {
        openUserProfile(userName);
    }

    public void joinTopic(String topicId, String title) {
        GlobalActivity activity = getActivity();
        if (activity == null) {
            return;
        }
        activity.openCommunityTopic(topicId, title);
    }

    /**
     * A club, league or nation hub ("clubs", "leagues", "nations").
     */
    public void applyHubFilter(String type, String hubId, String name) {
        GlobalActivity activity = getActivity();
        if (activity == null) {
            return;
        }
        activity.openCommunityHubDetails(type, hubId, name);
    }

    /**
     * The achievements of the category just picked.
     */
    public void notifyChange() {
        GlobalActivity activity = getActivity();
        if (activity == null) {
            return;
        }
        activity.openAchievementDetails();
    }

    public void notifyChanged() {
        notifyChange();
    }

    public void openAchievements() {
        GlobalActivity activity = getActivity();
        if (activity == null) {
            return;
        }
        activity.openAchievements();
    }

    public void showAccount() {
        GlobalActivity activity = getActivity();
        if (activity == null) {
            return;
        }
        activity.openProfile();
    }

    /**
     * The home's player lists (popular, new, TOTW, cheapest, watched) at this tab.
     */
    public void selectPageTab(int tab) {
        GlobalActivity activity = getActivity();
        if (activity == null) {
            return;
        }
        activity.openPlayerCategories(tab);
    }

    /**
     * The community hub on the tab of clubs, leagues or nations.
     */
    public void openCommunity(int tab) {
        GlobalActivity activity = getActivity();
        if (activity == null) {
            return;
        }
        activity.openCommunityHub(tab);
    }

    public void openProfile() {
        showAccount();
    }

    public void openMyClub() {
        openClubDetails();
    }

    public void openSettings() {
        GlobalActivity activity = getActivity();
        if (activity == null) {
            return;
        }
        activity.openSettings();
    }

    public void openNotificationsSettings() {
        GlobalActivity activity = getActivity();
        if (activity == null) {
            return;
        }
        activity.openNotificationsSettings();
    }

    public void openOpenSourceLicenses() {
        GlobalActivity activity = getActivity();
        if (activity == null) {
            return;
        }
        activity.openLicenses();
    }

    public void openFaq() {
        GlobalActivity activity = getActivity();
        if (activity == null) {
            return;
        }
        activity.openFaq();
    }

    public void openAbout() {
        GlobalActivity activity = getActivity();
        if (activity == null) {
            return;
        }
        activity.openAbout();
    }

    public void openClubDetails() {
        GlobalActivity activity = getActivity();
        if (activity == null) {
            return;
        }
        activity.openClubImport();
    }

    public void openNews(String newsId, String year) {
        GlobalActivity activity = getActivity();
        if (activity == null || newsId == null) {
            return;
        }
        activity.openNewsDetails(newsId, year);
    }

    public void handleSwapTokensLink(String id) {
        GlobalActivity activity = getActivity();
        if (activity == null) {
            return;
        }
        activity.openSwapTracker(id);
    }

    public void openHistory() {
        GlobalActivity activity = getActivity();
        if (activity == null) {
            return;
        }
        activity.openCardCreatorHistory();
    }

    /**
     * The saved and recent filter lists of the players list.
     */
    public void registerAction() {
        GlobalActivity activity = getActivity();
        if (activity == null) {
            return;
        }
        activity.openPlayersListLoad();
    }

    public void openPromoPage() {
        GlobalActivity activity = getActivity();
        if (activity == null) {
            return;
        }
        activity.openLoadedShop();
    }

    public void openExtrasPage() {
        GlobalActivity activity = getActivity();
        if (activity == null) {
            return;
        }
        activity.openHigherOrLower();
    }

    /**
     * The items screen of the year at a tab.
     */
    public void openSquadPage(String year, int tab) {
        GlobalActivity activity = getActivity();
        if (activity == null) {
            return;
        }
        activity.openItemsTabs(year, tab);
    }

    // Links and the pack scanner

    public void openUrl(String url, String title) {
        if (url != null) {
            ViewUtils3.openUrl(url);
        }
    }

    /**
     * A scanned pack's result by its url, from the scanner (source 702, its recent packs): the recent pack with this url
     * opens in the pack screen; a url of no recent pack opens as a link.
     */
    public void openUrl(String url, int source, boolean inApp) {
        if (url == null) {
            return;
        }
        List<ScannerPack> recent = PreferencesManager.getRecentScannerPacks();
        if (recent != null) {
            for (ScannerPack pack : recent) {
                if (url.equals(pack.getUrl())) {
                    openScannerPackDetails(pack.getId(), source, false);
                    return;
                }
            }
        }
        ViewUtils3.openUrl(url);
    }

    public void openLink(String url) {
        openUrl(url, null);
    }

    /**
     * The pack list of the scanner at a tab (702 the user's packs, 964 the others').
     */
    public void openTab(int tab) {
        GlobalActivity activity = getActivity();
        if (activity == null) {
            return;
        }
        activity.openScannerPacks(tab);
    }

    public void openScannerPackDetails(String packId, int source, boolean own) {
        GlobalActivity activity = getActivity();
        if (activity == null || packId == null) {
            return;
        }
        activity.openScannerPackDetails(packId, source, own);
    }

    public void openScannerPack(String packId, int source, boolean own) {
        openScannerPackDetails(packId, source, own);
    }

    /**
     * The suggestions for the players a scan missed in a pack.
     */
    public void openScannerPack(String packName, String packRating, int squadIndex, List<String> packList, String packId, int source) {
        GlobalActivity activity = getActivity();
        if (activity == null) {
            return;
        }
        activity.openScannerMissed(packName, packRating, squadIndex, packList, packId, source);
    }
}
