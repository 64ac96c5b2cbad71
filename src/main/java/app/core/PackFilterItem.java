/*
 * Wraps one SbcPackFilter as a list row; getCount returns the row's layout resource, not a count,
 * and getInfo returns the same pack as getPack.
 */
package app.core;

import com.renvevan.R;

import lombok.Getter;
import lombok.Setter;

/**
 * A pack row of the SBC analyser's filters.
 */
@Getter
@Setter
public class PackFilterItem implements Countable {

    private SbcPackFilter pack;

    public PackFilterItem(SbcPackFilter pack) {
        this.pack = pack;
    }

    public SbcPackFilter getInfo() {
        return pack;
    }

    @Override
    public int getCount() {
        return R.layout.item_import_analyzer_pack;
    }
}
