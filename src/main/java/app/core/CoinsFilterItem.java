package app.core;

import com.renvevan.R;

import lombok.Getter;
import lombok.Setter;

/**
 * A coins range row of the SBC analyser's filters; the last row has no divider.
 */
@Getter
public class CoinsFilterItem implements Countable {

    private SbcCoinsFilter coins;

    @Setter
    private boolean last;

    @Override
    public int getCount() {
        return R.layout.item_import_analyzer_coins;
    }

    public CoinsFilterItem(SbcCoinsFilter coins) {
        this.coins = coins;
    }

    public SbcCoinsFilter getInfo() {
        return coins;
    }
}
