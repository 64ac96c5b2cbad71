package app.core;

import com.renvevan.R;

import lombok.Getter;
import lombok.Setter;

/**
 * A full-width line of the compact stats grid (a section's total), highlighted and compared like
 * the cells.
 */
@Getter
public class CompactStatLineItem implements Countable {

    private final String name;
    private final Integer value;
    private final Integer comparedValue;
    @Setter
    private boolean highlightEnabled;
    @Setter
    private boolean diffEnabled;

    public CompactStatLineItem(String name, Integer value, Integer comparedValue) {
        this.name = name;
        this.value = value;
        this.comparedValue = comparedValue;
    }

    @Override
    public int getCount() {
        return R.layout.item_compare_compact_stat_line;
    }
}
