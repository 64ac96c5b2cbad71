package app.core;

import com.renvevan.R;

import lombok.Data;

@Data
public class GenericListItemSbcRatingCalculatorItem extends BaseFilterItem {
    private SbcRatingCalculatorData item;

    public GenericListItemSbcRatingCalculatorItem(SbcRatingCalculatorData item) {
        this.item = item;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_sbc_rating_calculation;
    }
}
