package app.core;

import com.renvevan.R;

import lombok.AllArgsConstructor;
import lombok.Getter;

/**
 * A row of the import profit list.
 */
@Getter
@AllArgsConstructor
public class ImportProfitItem implements Countable {
    private ImportProfitData data;

    @Override
    public int getCount() {
        return R.layout.item_import_profit_player;
    }
}
