/*
 * Wraps a ScannerPack as a list item whose getCount reports the saved-pack row layout resource.
 * Lombok derives equals, hashCode and toString from both fields.
 */
package app.core;

import com.renvevan.R;

import java.util.List;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.ToString;

@EqualsAndHashCode
@ToString
public class GenericListItemSavedScannerPack implements Countable {
    @Getter
    private ScannerPack scannerPack;
    /**
     * Stays null until setPlayers is called, and the list is stored as passed.
     */
    private List<PlayerInformationData> players = null;

    public GenericListItemSavedScannerPack(ScannerPack scannerPack) {
        this.scannerPack = scannerPack;
    }

    @Override
    public int getCount() {
        return R.layout.item_scanner_pack_saved;
    }

    public List<PlayerInformationData> getPlayers() {
        return players;
    }

    public void setPlayers(List<PlayerInformationData> players) {
        this.players = players;
    }
}
