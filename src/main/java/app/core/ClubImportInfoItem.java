package app.core;

import com.renvevan.R;
import com.renvevan.model.not_obfuscated.Squad;

import lombok.AllArgsConstructor;
import lombok.Getter;

/**
 * The imported club's ratings row: its meta ratings and the squad's rating.
 */
@Getter
@AllArgsConstructor
public class ClubImportInfoItem implements Countable {
    private ConfigResponse config;
    private Squad squad;

    @Override
    public int getCount() {
        return R.layout.item_club_import_info;
    }
}
