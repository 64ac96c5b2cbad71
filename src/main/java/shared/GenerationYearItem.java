package shared;

import com.renvevan.R;

import x.ChemistryItem;

/**
 * The header row of one year in the player generations dialog: the year, how many cards of the
 * player it has, whether an ad shows under it, and the short name of its first card.
 */
public class GenerationYearItem implements ChemistryItem {

    private final String year;
    private final int playerCount;
    private final boolean showAd;
    private final String firstName;

    public GenerationYearItem(String year, int playerCount, boolean showAd, String firstName) {
        this.year = year;
        this.playerCount = playerCount;
        this.showAd = showAd;
        this.firstName = firstName;
    }

    public String getYear() {
        return year;
    }

    public int getPlayerCount() {
        return playerCount;
    }

    public boolean isShowAd() {
        return showAd;
    }

    /** The row's layout. */
    @Override
    public int getCount() {
        return R.layout.item_generation_players_year;
    }
}
