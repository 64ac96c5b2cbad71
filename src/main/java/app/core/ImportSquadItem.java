package app.core;

import com.renvevan.R;

import lombok.AllArgsConstructor;
import lombok.Getter;

/**
 * A row of the imported squad list.
 */
@Getter
@AllArgsConstructor
public class ImportSquadItem implements Countable {
    private ImportSquadData data;

    @Override
    public int getCount() {
        return R.layout.item_import_squad_player;
    }
}
