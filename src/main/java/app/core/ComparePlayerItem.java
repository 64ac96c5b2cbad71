package app.core;

import com.renvevan.ui.list.compare.CompareListItem;

import com.renvevan.R;
import com.renvevan.model.not_obfuscated.SearchPlayer;

import java.util.List;

import lombok.Getter;
import lombok.Setter;

/**
 * One player card of the compare list: the searched player, the loaded record, and the display
 * state the compare screen sets on every card (selected tab, widths, layout and stat flags).
 */
@Getter
@Setter
public class ComparePlayerItem implements CompareListItem {

    private SearchPlayer searchPlayer;
    private PlayerInformationData player;
    private ItemClickListener itemListener;
    /** The slot that carries the card's chem style; null until one is chosen. */
    private SquadSlot squadSlot;
    /** Best values across the compared players, set by the screen. */
    private PlayerInformationData bestStats;
    private List<PathStat> pathStats;
    /** The selected tab (118 full stats, 764 pgp, 617 info, 590 rpp, 501 price, 693 playstyles). */
    private int selectedTab = 118;
    private int width;
    private boolean verticalLayout;
    private boolean expanded;
    private boolean ratingsEnabled = true;
    private boolean showExtendedStats;
    private boolean darkMode;
    private boolean metaRating;
    private boolean forceUpdate;
    private int primaryPlayStylesCount;
    private int secondaryPlayStylesCount;

    /**
     * displayMode is the screen's stat option: 649 shows extended stats, 69 the dark cards.
     */
    public ComparePlayerItem(SearchPlayer searchPlayer, PlayerInformationData player, ItemClickListener itemListener, int displayMode) {
        // A player restored from a saved set comes as its id and year alone: its card is the
        // record loaded for it.
        this.searchPlayer = searchPlayer != null && searchPlayer.getRating() == null && player != null ? player.toSearchPlayer() : searchPlayer;
        this.player = player;
        this.itemListener = itemListener;
        this.showExtendedStats = displayMode == 649;
        this.darkMode = displayMode == 69;
    }

    @Override
    public int getCount() {
        return verticalLayout ? R.layout.item_compare_player_vertical : R.layout.item_compare_player_horizontal;
    }

    public PlayerInformationData getPlayerInformation() {
        return player;
    }

    public SquadSlot getChemistry() {
        return squadSlot;
    }

    public PlayerInformationData getComparedPlayer() {
        return bestStats;
    }

    public int getType() {
        return selectedTab;
    }

    public int getCardWidth() {
        return width;
    }

    public boolean isCompact() {
        return verticalLayout;
    }

    public boolean isFullCard() {
        return expanded;
    }

    public boolean isHighlightEnabled() {
        return ratingsEnabled;
    }

    public boolean isDiffEnabled() {
        return showExtendedStats;
    }

    public boolean isShowPathStats() {
        return metaRating;
    }

    public int getPlaystylesPlusState() {
        return primaryPlayStylesCount;
    }

    public int getPlaystylesState() {
        return secondaryPlayStylesCount;
    }
}
