/*
 * List item that wraps a MarketStockItem and a total flag; getCount returns the layout for a total
 * row when isTotal is true and the normal consumable row layout otherwise.
 */
package app.core;

import com.renvevan.R;

import lombok.AllArgsConstructor;
import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.ToString;

@AllArgsConstructor
@Getter
@EqualsAndHashCode
@ToString
public class GenericListItemImportConsumable implements Countable {

    private MarketStockItem importConsumable;
    private boolean isTotal;

    @Override
    public int getCount() {
        return isTotal ? R.layout.item_import_consumable_total : R.layout.item_import_consumable;
    }
}
