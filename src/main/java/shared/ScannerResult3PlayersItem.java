package shared;

import com.renvevan.R;

import app.core.ListItem;
import lombok.Getter;

/**
 * One row of the scan results grid: up to three scanned cards, their prices shown.
 */
@Getter
public class ScannerResult3PlayersItem implements ListItem {

    private final ScannedCard firstPlayer;
    private final ScannedCard secondPlayer;
    private final ScannedCard thirdPlayer;
    private final boolean showPrice = true;

    public ScannerResult3PlayersItem(ScannedCard firstPlayer, ScannedCard secondPlayer, ScannedCard thirdPlayer) {
        this.firstPlayer = firstPlayer;
        this.secondPlayer = secondPlayer;
        this.thirdPlayer = thirdPlayer;
    }

    @Override
    public int getCount() {
        return R.layout.item_scanner_result_3_players;
    }
}
