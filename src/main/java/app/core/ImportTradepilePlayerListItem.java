/*
 * Wraps one player's search data as a list row whose getCount returns the layout resource to
 * inflate; Lombok generates the constructor, getter and equality from that single field.
 */
package app.core;

import com.renvevan.R;

import lombok.AllArgsConstructor;
import lombok.EqualsAndHashCode;
import lombok.Getter;

@AllArgsConstructor
@Getter
@EqualsAndHashCode
public class ImportTradepilePlayerListItem implements Countable {
    private SearchPlayerData importTradepilePlayer;

    @Override
    public int getCount() {
        return R.layout.item_import_tradepile_player;
    }

    @Override
    public String toString() {
        return "GenericListItemImportTradepilePlayer(importTradepilePlayer=" + getImportTradepilePlayer() + ")";
    }
}
