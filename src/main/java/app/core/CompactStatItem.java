package app.core;

import com.renvevan.R;

import lombok.Getter;
import lombok.Setter;

/**
 * One cell of the compact stats grid of a compare card: the stat's name, its value and the value
 * it is compared with. A cell without a name is a blank spacer that keeps the columns aligned.
 * type is the stat section the cell belongs to.
 */
@Getter
public class CompactStatItem implements Countable {

    private final String name;
    private final Integer value;
    private final Integer comparedValue;
    private final int type;
    @Setter
    private boolean highlightEnabled;
    @Setter
    private boolean diffEnabled;

    public CompactStatItem(String name, Integer value, Integer comparedValue, int type) {
        this.name = name;
        this.value = value;
        this.comparedValue = comparedValue;
        this.type = type;
    }

    @Override
    public int getCount() {
        return R.layout.item_compare_compact_stat;
    }
}
