/*
 * List row wrapping one PlayerChemData; getCount returns its layout resource id, and Lombok @Data
 * supplies accessors and equality, while toString is written by hand.
 */
package app.core;

import com.renvevan.R;

import lombok.AllArgsConstructor;
import lombok.Data;

@Data
@AllArgsConstructor
public class PlayerTrackerHeaderItem implements Countable {
    private PlayerChemData playerInfo;

    @Override
    public int getCount() {
        return R.layout.item_player_tracker_header;
    }

    @Override
    public String toString() {
        return "GenericListItemPlayerTrackerHeader(playerInfo=" + playerInfo + ")";
    }
}
