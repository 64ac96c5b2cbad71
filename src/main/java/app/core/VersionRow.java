package app.core;

import com.renvevan.R;

import lombok.Getter;
import lombok.Setter;

/**
 * A row of the all-versions tab: up to three versions of the card that share one rating, the
 * first row of a rating carrying its heading (year), and whether the divider line shows.
 */
@Getter
@Setter
public class VersionRow implements ListItem {

    private String year;
    private PlayerInformationData player1;
    private PlayerInformationData player2;
    private PlayerInformationData player3;
    private boolean lineVisible;

    public VersionRow(String year, PlayerInformationData player1, PlayerInformationData player2, PlayerInformationData player3, boolean lineVisible) {
        this.year = year;
        this.player1 = player1;
        this.player2 = player2;
        this.player3 = player3;
        this.lineVisible = lineVisible;
    }

    @Override
    public int getCount() {
        return R.layout.item_generations;
    }
}
