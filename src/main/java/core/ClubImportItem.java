package core;

import com.renvevan.R;

import app.core.ConfigResponse;
import app.core.Countable;
import lombok.AllArgsConstructor;
import lombok.Getter;

/**
 * The imported club's value and card counts row.
 */
@Getter
@AllArgsConstructor
public class ClubImportItem implements Countable {
    private ConfigResponse config;

    @Override
    public int getCount() {
        return R.layout.item_club_import_cards_and_value;
    }
}
