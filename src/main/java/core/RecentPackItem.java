package core;

import com.renvevan.R;

import app.core.Countable;
import app.core.ScannerPack;
import lombok.Getter;

/**
 * A pack of the scanner's recent list: the newest pack has the large row, the older ones the
 * small one.
 */
@Getter
public class RecentPackItem implements Countable {
    private final ScannerPack scannerPack;

    public RecentPackItem(ScannerPack scannerPack) {
        this.scannerPack = scannerPack;
    }

    @Override
    public int getCount() {
        return scannerPack.isFirst() ? R.layout.item_scanner_pack_latest : R.layout.item_scanner_pack_previous;
    }
}
