package app.core;

import com.renvevan.R;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.ToString;

/**
 * Response with data for consumables
 */
@Getter
@EqualsAndHashCode
@ToString
public class ConsumablesDataResponse implements Countable {
    @jpb("SubType")
    @ApiField
    private String subType;
    @jpb("LCPrice")
    @ApiField
    private String LCPrice;
    @jpb("updatedon")
    @ApiField
    private String updatedOn;

    /**
     * Returns a layout resource id rather than a count. Every instance returns the same value.
     */
    @Override
    public int getCount() {
        return R.layout.item_consumable_row;
    }
}
