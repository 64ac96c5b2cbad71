package app.core;

import core.Reward;
import com.renvevan.R;

import lombok.Getter;

/**
 * A reward row of a Division Rivals rank option.
 */
@Getter
public class DivisionRankOptionDetailsItem implements Countable {

    private Reward details;

    @Override
    public int getCount() {
        return R.layout.item_division_rank_option_details;
    }

    public DivisionRankOptionDetailsItem(Reward details) {
        this.details = details;
    }
}
