package app.core;

import com.renvevan.R;

import lombok.Getter;
import core.SbcRatingSelection;

/**
 * A row of the SBC rating calculations dialog: one chosen rating and how many players have it.
 */
@Getter
public class SbcRatingCalculatorListItem implements Countable {

    private final SbcRatingSelection item;

    public SbcRatingCalculatorListItem(SbcRatingSelection item) {
        this.item = item;
    }

    @Override
    public int getCount() {
        return R.layout.item_sbc_rating_calculation;
    }
}
