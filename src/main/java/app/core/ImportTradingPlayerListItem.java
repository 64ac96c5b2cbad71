/*
 * List item that wraps one ImportPlayer for the import-trading row; getCount returns the row
 * layout id, and Lombok generates the constructor, getter, equals and hashCode.
 */
package app.core;

import com.renvevan.R;

import lombok.AllArgsConstructor;
import lombok.EqualsAndHashCode;
import lombok.Getter;

@AllArgsConstructor
@Getter
@EqualsAndHashCode
public class ImportTradingPlayerListItem implements Countable {
    private ImportPlayer importPlayer;

    @Override
    public int getCount() {
        return R.layout.item_import_trading_player;
    }

    @Override
    public String toString() {
        return "GenericListItemImportTradingPlayer(importPlayer=" + getImportPlayer() + ")";
    }
}
