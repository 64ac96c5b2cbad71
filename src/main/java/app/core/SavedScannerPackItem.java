/*
 * A saved scanner pack row of a list, drawn with the item_scanner_pack_saved layout.
 */
package app.core;

import com.renvevan.R;

import lombok.Getter;
import lombok.Setter;
import java.util.ArrayList;

@Getter
@Setter
public class SavedScannerPackItem implements Countable {

    private Object pack;

    private ScannerPack scannerPack;
    /**
     * Starts null; neither constructor sets it.
     */
    private ArrayList<PlayerInformationData> players;

    public SavedScannerPackItem(Object pack) {
        this.pack = pack;
    }

    /**
     * Fills both pack and scannerPack, while the Object constructor leaves scannerPack null.
     */
    public SavedScannerPackItem(ScannerPack pack) {
        this.pack = pack;
        this.scannerPack = pack;
    }

    @Override
    public int getCount() {
        return R.layout.item_scanner_pack_saved;
    }
}
