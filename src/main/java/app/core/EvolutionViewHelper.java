/*
 * Static helpers for the evolution screens. They fill GridLayout, FlowLayout and ViewGroup
 * containers with requirement, reward, upgrade and path-option views, walk a player's evolution
 * paths, compare stats and build display strings. Every populate method removes the container's
 * existing children before adding views, so calling it again replaces the content rather than
 * appending to it. The path helpers find a path by matching the built key of its max-limit player,
 * and they change the player objects they return. The text helpers read localized format strings
 * from the application data controller.
 */
package app.core;

import android.view.ViewGroup;
import android.widget.GridLayout;

import com.renvevan.FbApplication;
import com.renvevan.R;
import com.renvevan.common.ui.EvoPathOptionView;
import com.renvevan.common.ui.EvolutionRequirementView;
import com.renvevan.common.ui.EvolutionRequirementViewNew;
import com.renvevan.common.ui.EvolutionRewardView;
import com.renvevan.common.ui.EvolutionUpgradeViewNew;
import com.renvevan.mvp.activity.GlobalActivity;
import com.renvevan.view.FlowLayout;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class EvolutionViewHelper {

    /**
     * Does nothing when either argument is null. Otherwise it replaces the grid's children with
     * one EvolutionRequirementView per requirement, in list order, and binds each view through
     * setReward after adding it.
     */
    public static void populateRequirements(GridLayout parent, List<EvolutionRequirement> requirements) {
        if (parent == null || requirements == null) {
            return;
        }
        parent.removeAllViews();
        for (EvolutionRequirement requirement : requirements) {
            EvolutionRequirementView view = new EvolutionRequirementView(parent.getContext());
            // Weight 1 on both specs plus a width of 0 lets GridLayout divide the spare width
            // equally, so every cell gets the same column share whatever its content.
            GridLayout.LayoutParams params = new GridLayout.LayoutParams(GridLayout.spec(GridLayout.UNDEFINED, 1f), GridLayout.spec(GridLayout.UNDEFINED, 1f));
            params.width = 0;
            view.setLayoutParams(params);
            parent.addView(view);
            view.setReward(requirement);
        }
    }

    /**
     * Uses the same grid sizing as populateRequirements, but builds EvolutionRequirementViewNew
     * instances and binds them through setRequirement.
     */
    public static void populateRequirementsNew(GridLayout parent, List<EvolutionRequirement> requirements) {
        if (parent == null || requirements == null) {
            return;
        }
        parent.removeAllViews();
        for (EvolutionRequirement requirement : requirements) {
            EvolutionRequirementViewNew view = new EvolutionRequirementViewNew(parent.getContext());
            GridLayout.LayoutParams params = new GridLayout.LayoutParams(GridLayout.spec(GridLayout.UNDEFINED, 1f), GridLayout.spec(GridLayout.UNDEFINED, 1f));
            params.width = 0;
            view.setLayoutParams(params);
            parent.addView(view);
            view.setRequirement(requirement);
        }
    }

    /**
     * Replaces the flow layout's children with reward views. A playstyle reward can expand into
     * several views, so there can be more views than list entries.
     */
    public static void populateRewards(FlowLayout parent, List<EvolutionReward> rewards) {
        if (parent == null || rewards == null) {
            return;
        }
        parent.removeAllViews();
        for (EvolutionReward reward : rewards) {
            // The type match ignores case and accepts both the singular and the plural spelling.
            // Each item from the split value becomes a new reward of type PlaystylePlus with the
            // plus flag set, so a value listing two playstyles adds two views.
            if (ViewUtils3.equalsIgnoreCase(reward.getType(), "PlaystylePlus") || ViewUtils3.equalsIgnoreCase(reward.getType(), "PlaystylesPlus")) {
                // one view per listed playstyle+
                String[] playstylePlusList = PlayerStatsUtil.splitList(reward.getValue());
                for (String playstylePlus : playstylePlusList) {
                    EvolutionReward pspReward = new EvolutionReward("PlaystylePlus", playstylePlus);
                    pspReward.setPlaystylePlus(true);
                    EvolutionRewardView view = new EvolutionRewardView(parent.getContext());
                    parent.addView(view);
                    view.setReward(pspReward);
                }
            } else if (ViewUtils3.equalsIgnoreCase(reward.getType(), "Playstyle") || ViewUtils3.equalsIgnoreCase(reward.getType(), "Playstyles")) {
                // one view per listed playstyle
                String[] playstyleList = PlayerStatsUtil.splitList(reward.getValue());
                for (String playstyle : playstyleList) {
                    EvolutionReward pspReward = new EvolutionReward("Playstyle", playstyle);
                    pspReward.setPlaystyle(true);
                    EvolutionRewardView view = new EvolutionRewardView(parent.getContext());
                    parent.addView(view);
                    view.setReward(pspReward);
                }
            } else {
                // Any other reward type is shown unchanged in a single view.
                EvolutionRewardView view = new EvolutionRewardView(parent.getContext());
                parent.addView(view);
                view.setReward(reward);
            }
        }
    }

    /**
     * Sizes grid cells as populateRequirements does. It passes the same playerResourceId to every
     * EvolutionUpgradeViewNew together with that view's reward.
     */
    public static void populateUpgrades(GridLayout parent, List<EvolutionReward> rewards, String playerResourceId) {
        if (parent == null || rewards == null) {
            return;
        }
        parent.removeAllViews();
        for (EvolutionReward reward : rewards) {
            EvolutionUpgradeViewNew view = new EvolutionUpgradeViewNew(parent.getContext());
            GridLayout.LayoutParams params = new GridLayout.LayoutParams(GridLayout.spec(GridLayout.UNDEFINED, 1f), GridLayout.spec(GridLayout.UNDEFINED, 1f));
            params.width = 0;
            view.setLayoutParams(params);
            parent.addView(view);
            view.setUpgrade(reward, playerResourceId);
        }
    }

    /**
     * Returns null, not an empty list, for null input. Otherwise it copies the type, value and
     * description of each source into a new EvolutionReward, keeping the order.
     */
    public static List<EvolutionReward> convertRewards(List<EvolutionRewardSource> rewards) {
        if (rewards == null) {
            return null;
        }
        List<EvolutionReward> result = new ArrayList<>();
        for (EvolutionRewardSource rewardSource : rewards) {
            result.add(new EvolutionReward(rewardSource.getType(), rewardSource.getValue(), rewardSource.getDescription()));
        }
        return result;
    }

    /**
     * Returns the value of the first non-null category whose key equals statName. It returns null
     * when either argument is null or when no key matches.
     */
    public static String findStatValue(List<EvolutionCategory> categories, String statName) {
        if (categories == null || statName == null) {
            return null;
        }
        for (EvolutionCategory category : categories) {
            if (category != null && ViewUtils3.safeEquals(category.getKey(), statName)) {
                return category.getValue();
            }
        }
        return null;
    }

    /**
     * Always returns a non-null list, which is empty when the player is null, has no evo versions
     * or the path is null.
     */
    public static List<PlayerInformationData> getLinkedPlayers(PlayerInformationData playerInfo, String path) {
        List<PlayerInformationData> result = new ArrayList<>();
        if (playerInfo == null || !playerInfo.hasEvoVersions() || path == null) {
            return result;
        }
        // The first player of the evo array, when there is one, leads the list.
        if (playerInfo.getEvoArray().getPlayers() != null && playerInfo.getEvoArray().getPlayers().size() > 0) {
            result.add(playerInfo.getEvoArray().getPlayers().get(0));
        }
        // Only the first path whose max-limit key matches the argument, ignoring case, is used.
        // Its path cards that have a non-null player come next, and the max-limit player comes
        // last. For example, a matching path with two cards gives the lead player, card one, card
        // two and then the max-limit player.
        for (SquadSummary squadSummary : playerInfo.getEvoArray().getPaths()) {
            if (squadSummary.getMaxLimit() != null && ViewUtils3.equalsIgnoreCase(squadSummary.getMaxLimit().buildKey(), path)) {
                if (squadSummary.getPathCards() != null) {
                    for (LinkedPlayer linkedPlayer : squadSummary.getPathCards()) {
                        if (linkedPlayer != null && linkedPlayer.getPlayer() != null) {
                            result.add(linkedPlayer.getPlayer());
                        }
                    }
                }
                result.add(squadSummary.getMaxLimit());
                return clearSelection(result);
            }
        }
        // No path matched, so the list holds at most the lead player.
        return clearSelection(result);
    }

    public static PlayerInformationData findLinkedPlayer(PlayerInformationData playerInfo, String upgrade) {
        if (playerInfo == null || !playerInfo.hasEvoVersions()) {
            return null;
        }
        for (SquadSummary squadSummary : playerInfo.getEvoArray().getPaths()) {
            // Unlike getLinkedPlayers, this match uses safeEquals instead of a case-insensitive
            // comparison.
            if (squadSummary.getMaxLimit() != null && ViewUtils3.safeEquals(squadSummary.getMaxLimit().buildKey(), upgrade)) {
                PlayerInformationData player = squadSummary.getMaxLimit();
                // Sets the parent's evo array on the path's own max-limit object rather than on a
                // copy, so every holder of that object sees the change.
                player.setEvoArray(playerInfo.getEvoArray());
                return player;
            }
        }
        return null;
    }

    /**
     * Returns null if either player is null. Otherwise it returns a new PlayerStatChanges in which
     * only the stats that differ between the two players are set, using the current player's
     * value. When nothing differs, the object still comes back with no stat set.
     */
    public static PlayerStatChanges buildStatChanges(PlayerInformationData parent, PlayerInformationData current) {
        if (parent == null || current == null) {
            return null;
        }
        PlayerStatChanges playerStatChanges = new PlayerStatChanges();
        // Values are compared as ints, so a parent pace of 85 and a current pace of 87 sets the
        // pace to the current value, while equal ints leave it unset.
        if (ViewUtils3.toInt(current.getPlayerPace()) != ViewUtils3.toInt(parent.getPlayerPace())) {
            playerStatChanges.setPace(current.getPlayerPace());
        }
        if (ViewUtils3.toInt(current.getPlayerShooting()) != ViewUtils3.toInt(parent.getPlayerShooting())) {
            playerStatChanges.setShooting(current.getPlayerShooting());
        }
        if (ViewUtils3.toInt(current.getPlayerPassing()) != ViewUtils3.toInt(parent.getPlayerPassing())) {
            playerStatChanges.setPassing(current.getPlayerPassing());
        }
        if (ViewUtils3.toInt(current.getPlayerDribbling()) != ViewUtils3.toInt(parent.getPlayerDribbling())) {
            playerStatChanges.setDribbling(current.getPlayerDribbling());
        }
        if (ViewUtils3.toInt(current.getPlayerDefending()) != ViewUtils3.toInt(parent.getPlayerDefending())) {
            playerStatChanges.setDefending(current.getPlayerDefending());
        }
        if (ViewUtils3.toInt(current.getPlayerHeading()) != ViewUtils3.toInt(parent.getPlayerHeading())) {
            playerStatChanges.setHeading(current.getPlayerHeading());
        }
        return playerStatChanges;
    }

    /**
     * Returns an empty string unless the pair holds a new card with a player. The format receives
     * the rating first and then the name.
     */
    public static String buildAddedPlayerText(EvolutionPair evolutionPair) {
        if (evolutionPair == null || evolutionPair.getData() == null || evolutionPair.getData().getNewCard() == null
                || evolutionPair.getData().getNewCard().getPlayer() == null) {
            return "";
        }
        // Locale.ENGLISH makes number formatting in the result independent of the device locale.
        return String.format(Locale.ENGLISH, FbApplication.getDataController().getString(R.string.evolution_hub_my_player_added),
                evolutionPair.getData().getNewCard().getPlayer().getRating(),
                evolutionPair.getData().getNewCard().getPlayer().getPlayerName());
    }

    /**
     * Needs both the old card and the new card with their players, or it returns an empty string.
     * The arguments are the old name and rating, then the new name and rating, and the format uses
     * the default locale.
     */
    public static String buildReplaceText(EvolutionPair evolutionPair) {
        if (evolutionPair == null || evolutionPair.getData() == null || evolutionPair.getData().getOldCard() == null
                || evolutionPair.getData().getNewCard() == null || evolutionPair.getData().getOldCard().getPlayer() == null
                || evolutionPair.getData().getNewCard().getPlayer() == null) {
            return "";
        }
        return String.format(FbApplication.getDataController().getString(R.string.evolution_hub_replace_description),
                evolutionPair.getData().getOldCard().getPlayer().getPlayerName(),
                evolutionPair.getData().getOldCard().getPlayer().getRating(),
                evolutionPair.getData().getNewCard().getPlayer().getPlayerName(),
                evolutionPair.getData().getNewCard().getPlayer().getRating());
    }

    /**
     * Returns 285 for a null or empty requirement set. Otherwise the first non-null requirement of
     * a listed type decides the result: 585 for chemistry, playstyle or position, and 137 for
     * squad or nation. Requirements of other types are skipped.
     */
    public static int getPathSpacing(EvolutionRequirementSet evolutionRequirementSet) {
        if (evolutionRequirementSet == null || evolutionRequirementSet.getRequirements() == null || evolutionRequirementSet.getRequirements().isEmpty()) {
            return 285;
        }
        // For example, a list of null, a SquadRequirement and then a ChemistryRequirement returns
        // 137, because the squad entry is reached first.
        for (Requirement requirement : evolutionRequirementSet.getRequirements()) {
            if (requirement == null) {
                continue;
            }
            if (requirement instanceof ChemistryRequirement) {
                return 585;
            } else if (requirement instanceof PlayStyleRequirement) {
                return 585;
            } else if (requirement instanceof PositionRequirement) {
                return 585;
            } else if (requirement instanceof SquadRequirement) {
                return 137;
            } else if (requirement instanceof NationRequirement) {
                return 137;
            }
        }
        return 285;
    }

    /**
     * Sets the expired-path flag to false on every player whose flag is non-null, changing the
     * objects in place. It then returns the same list it was given.
     */
    private static List<PlayerInformationData> clearSelection(List<PlayerInformationData> players) {
        if (players == null) {
            return players;
        }
        List<PlayerInformationData> resultPlayers = new ArrayList<>();
        for (PlayerInformationData player : players) {
            if (player.getExpiredPath() != null) {
                player.setExpiredPath(false);
            }
        }
        return players;
    }

    public static boolean isYearTitleShown() {
        // True only when the global activity exists, its search query is non-null and the query
        // contains the localized evolution year title.
        return GlobalActivity.getInstance() != null && GlobalActivity.getInstance().getSearchQuery() != null && GlobalActivity.getInstance().getSearchQuery().contains(FbApplication.getDataController().getString(R.string.evolution_year_title));
    }

    public static boolean containsYearTitle(String query) {
        if (query == null) {
            return false;
        }
        return query.contains(FbApplication.getDataController().getString(R.string.evolution_year_title));
    }

    /**
     * An id counts as custom when it contains an underscore or its int value is above 99999. For
     * example, 100000 and 12_3 are custom, while 12345 is not.
     */
    public static boolean isCustomCardId(String id) {
        if (id != null && id.contains("_")) {
            return true;
        }
        return ViewUtils3.toInt(id) > 99999;
    }

    /**
     * Returns the same object it was given, a null input included. It writes the given string into
     * the year of the card and of the upgraded card, and into the upgrade key of every player
     * entry, skipping any of these parts that are null.
     */
    public static EvolutionCardData setPlayerName(EvolutionCardData cardData, String playerName) {
        if (cardData == null) {
            return cardData;
        }
        if (cardData.getCard() != null) {
            cardData.getCard().setYear(playerName);
        }
        if (cardData.getUpgradedCard() != null) {
            cardData.getUpgradedCard().setYear(playerName);
        }
        if (cardData.getPlayers() != null) {
            for (EvolutionPlayerCards playerData2 : cardData.getPlayers()) {
                playerData2.setUpgradeKey(playerName);
            }
        }
        return cardData;
    }

    public static void populatePathOptions(ViewGroup parent, String pathOptions) {
        // Clears the parent before the empty check, so a null or empty option string leaves the
        // container empty. The parent itself must be non-null.
        parent.removeAllViews();
        if (pathOptions == null || pathOptions.isEmpty()) {
            return;
        }
        // Splitting on an empty pattern yields one entry per character, so AB produces the options
        // A and B.
        String[] options = pathOptions.split("");
        for (String option : options) {
            EvoPathOptionView evoPathOptionView = new EvoPathOptionView(parent.getContext(), 913);
            evoPathOptionView.setOptionData(option, false, true, null, false, null);
            parent.addView(evoPathOptionView);
            // Gives each option view a single 3 dp margin and passes null for the other three
            // sides.
            ViewUtils3.setMargins(evoPathOptionView, null, null, ViewUtils3.dpToPx(3.0F), null);
        }
    }
}
