package app.core;

import com.renvevan.R;

import lombok.Getter;

/**
 * A row of an SBC rating tab: one combination's player counts per rating.
 */
@Getter
public class SbcRatingListItem implements Countable {

    private final SbcRatingDataItem data;

    public SbcRatingListItem(SbcRatingDataItem data) {
        this.data = data;
    }

    @Override
    public int getCount() {
        return R.layout.item_sbc_rating;
    }
}
