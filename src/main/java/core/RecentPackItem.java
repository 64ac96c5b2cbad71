package core;

import app.core.Countable;

import com.renvevan.R;

import lombok.Getter;
import lombok.Setter;
import app.core.ScannerPack;

@Getter
@Setter
public class RecentPackItem implements Countable {

    private ScannerPack pack;

    private ScannerPack scannerPack;

    public RecentPackItem(ScannerPack pack) {
        this.pack = pack;
    }

    @Override
    public int getCount() {
        return R.layout.item_scanner_pack_latest;
    }
}
